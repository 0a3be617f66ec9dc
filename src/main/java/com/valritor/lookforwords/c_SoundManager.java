/*
 * Stores a sound-on flag and a master sound volume that playSound applies; the music methods keep
 * nothing.
 */
package com.valritor.lookforwords;

/**
 * Sound flags and volumes; the engine's audio stand-in plays nothing and there is no music.
 */
class c_SoundManager{
	boolean m_soundEnabled=true;
	float m_soundVolume=1.0f;
	public final c_SoundManager m_SoundManager_new(){
		return this;
	}
	public final void p_soundEnabled(boolean t_enabled){
		m_soundEnabled=t_enabled;
	}
	public final void p_musicEnabled(boolean t_enabled){
	}
	public final void p_masterSoundVolume(float t_volume){
		m_soundVolume=t_volume;
	}
	public final void p_masterMusicVolume(float t_volume){
	}
	public final void p_playSound(int t_id,int t_channel,float t_volume){
		if(m_soundEnabled){
			// The master volume scales each request, so 0.5 at master 0.8 plays at 0.4, and
			// nothing plays while sound is off.
			bb_audio.g_PlaySound(t_id,t_channel,t_volume*m_soundVolume);
		}
	}
	public final void p_syncMusicState(){
	}
	public final void p_pauseMusic(){
	}
	public final void p_resumeMusic(){
	}
	public final void p_stopMusic(){
	}
}
