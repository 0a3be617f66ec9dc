/*
 * Connects the app's lifecycle callbacks to the director's active scene. Creation sets the frame
 * rate and restores sound settings from shared preferences. Each update pumps async events, passes
 * input to the scene and then advances it by the scaled elapsed time unless paused. Pause and
 * resume let the scene refuse, and they switch between the normal and paused update rates.
 * Rendering can skip frames when nothing has been invalidated.
 */
package com.valritor.lookforwords;

class c_MainActivity extends c_App{
	public c_MainActivity(){
	}
	boolean m__isPaused=false;
	int m__lastUpdateTime=0;
	boolean m__isBackPressed=false;
	/**
	 * Multiplies each frame's elapsed time: 16 ms at 1.0 stays 16, and at 2.0 it becomes 32.
	 */
	float m__accelerator=1.0f;
	public final c_MainActivity m_MainActivity_new(){
		super.m_App_new();
		bb_director.g_activity=this;
		return this;
	}
	public int p_OnCreate(){
		bb_app.g_SetUpdateRate(bb_director.g_NORMAL_FPS);
		bb_director.g_soundManager=(new c_SoundManager()).m_SoundManager_new();
		bb_director.g_soundManager.p_soundEnabled(bb_director.g_sharedPreferences.p_GetItem5("sound_enabled",true));
		bb_director.g_soundManager.p_musicEnabled(bb_director.g_sharedPreferences.p_GetItem5("music_enabled",true));
		bb_director.g_soundManager.p_masterSoundVolume(bb_director.g_sharedPreferences.p_GetItem4("sound_volume",1.0f));
		bb_director.g_soundManager.p_masterMusicVolume(bb_director.g_sharedPreferences.p_GetItem4("music_volume",1.0f));
		// The threshold is 1% of the longer screen side, so 1920 gives 19.2.
		bb_director.g_scrollThreshold=bb_math.g_Max(bb_app.g_DeviceHeight(),bb_app.g_DeviceWidth())*0.01f;
		return 0;
	}
	public final int p_OnSuspend(){
		p_pause(true);
		return 0;
	}
	public int p_OnResume(){
		// Resetting the timestamp keeps the time spent suspended out of the first delta after
		// resuming.
		this.m__lastUpdateTime=bb_app.g_Millisecs();
		p_resume(true);
		bb_director.g_invalidated=true;
		return 0;
	}
	public final int p_OnBack(){
		if(bb_director.g_activeScene!=null){
			// Back is only flagged here; the scene sees it through p_isBackPressed while it takes
			// input.
			this.m__isBackPressed=true;
		}else{
			p_exitApp();
		}
		return 0;
	}
	public final int p_OnClose(){
		p_exitApp();
		return 0;
	}
	public final int p_OnUpdate(){
		bb_asyncevent.g_UpdateAsyncEvents();
		int t_now=bb_app.g_Millisecs();
		int t_delta=(int)((float)(t_now-this.m__lastUpdateTime)*this.m__accelerator);
		this.m__lastUpdateTime=t_now;
		if(bb_director.g_activeScene!=null){
			// Input is still passed on while paused, and the back flag is cleared right after, so
			// a press lasts for one input pass.
			bb_director.g_activeScene.p_receiveInput();
		}
		this.m__isBackPressed=false;
		if(this.m__isPaused){
			return 0;
		}
		if(bb_director.g_activeScene!=null){
			bb_director.g_activeScene.p_update(t_delta);
		}
		return 0;
	}
	public final void p_pause(boolean t_pauseMusic){
		if(this.m__isPaused){
			return;
		}
		boolean t_result=true;
		if(bb_director.g_activeScene!=null){
			// A scene returning false refuses the pause; nothing changes, and a later call tries
			// again.
			t_result=bb_director.g_activeScene.p_onPause();
		}
		if(t_result){
			this.m__isPaused=true;
			if(bb_director.g_soundManager!=null && t_pauseMusic){
				bb_director.g_soundManager.p_syncMusicState();
				bb_director.g_soundManager.p_pauseMusic();
			}
			bb_app.g_SetUpdateRate(bb_director.g_PAUSED_FPS);
		}
	}
	public final void p_resume(boolean t_playMusic){
		if(this.m__isPaused){
			boolean t_result=true;
			if(bb_director.g_activeScene!=null){
				t_result=bb_director.g_activeScene.p_onResume();
			}
			if(t_result){
				this.m__isPaused=false;
				if(bb_director.g_soundManager!=null && t_playMusic){
					bb_director.g_soundManager.p_resumeMusic();
				}
				bb_app.g_SetUpdateRate(bb_director.g_NORMAL_FPS);
			}
			// A redraw is requested even if the scene refused to resume.
			bb_director.g_invalidated=true;
		}
	}
	int m__drawCount=0;
	public final int p_OnRender(){
		if(bb_director.g_activeScene!=null){
			boolean t_willDraw=true;
			if(bb_director.g_onlyDrawInvalidated){
				// After any invalidated frame the counter restarts at 0, and drawing continues for
				// 300 more frames before stopping until the next invalidation.
				t_willDraw=bb_director.g_invalidated || this.m__drawCount<300;
				if(bb_director.g_invalidated){
					this.m__drawCount=0;
				}else{
					if(this.m__drawCount<300){
						this.m__drawCount+=1;
					}
				}
			}
			if(t_willDraw){
				bb_director.g_activeScene.p_draw();
				bb_director.g_invalidated=false;
			}
		}
		return 0;
	}
	public final void p_exitApp(){
		// This relies on OnCreate having already created the sound manager.
		bb_director.g_soundManager.p_stopMusic();
		bb_app.g_EndApp();
	}
	public final int p_OnResize(){
		if(bb_director.g_activeScene!=null){
			bb_director.g_activeScene.p_onLayoutChanged();
		}
		// Scenes on the stack get the layout change as well as the active one, so they are up to
		// date when shown again.
		if(bb_director.g_sceneStack!=null){
			for(int t_i=0;t_i<bb_director.g_sceneStack.p_Size();t_i=t_i+1){
				bb_director.g_sceneStack.p_Get2(t_i).p_onLayoutChanged();
			}
		}
		return 0;
	}
	/**
	 * This returns the flag, and clears it unless t_peek is true.
	 */
	public final boolean p_isBackPressed(boolean t_peek){
		boolean t_result=this.m__isBackPressed;
		if(!t_peek){
			this.m__isBackPressed=false;
		}
		return t_result;
	}
}
