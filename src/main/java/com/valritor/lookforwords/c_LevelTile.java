/*
 * Builds one row of a level list: a background band and a bottom stroke, a two-row grid of puzzle
 * icons, the level number or a lock, and an optional tutorial tap aimed at the next puzzle to
 * play. The constructor reads the lock state and each icon's status once. p_processTouchAt later
 * uses the stored icons to pick a puzzle, and p_launchPuzzle marks it started and replaces the
 * current scene.
 */
package com.valritor.lookforwords;

class c_LevelTile extends c_Node2d{
	/**
	 * The zero-based level index; the label shows t_index+1, so index 0 appears as level 1.
	 */
	int m_index=0;
	boolean m_isLocked=false;
	c_Node2d m_content=null;
	/**
	 * Icons are added row 0 left to right, then row 1, so list position i always holds puzzle
	 * config i.
	 */
	c_ArrayList10 m_puzzleIcons=(new c_ArrayList10().m_ArrayList_new());
	/**
	 * Set only for an unlocked tile whose every icon has status 2; locked tiles keep false.
	 */
	boolean m_isComplete=false;
	c_TutorialLayer m_tutorial=null;
	public final c_LevelTile m_LevelTile_new(int t_index,float t_width,float t_height,int[] t_colors,boolean t_useReverseLayout){
		super.m_Node2d_new();
		this.m_index=t_index;
		this.p_setSize(t_width,t_height,true,true);
		// A level status of 0 means locked, and each icon is also built with this flag.
		this.m_isLocked=c_ProgressManager.m_getLevelStatus2(t_index)==0;
		c_Sprite t_background=(new c_Sprite()).m_Sprite_new(bb_director.g_imagePool.p_getCached("nuts_square_white_16.png","",1,c_Image.m_DefaultFlags));
		// The band spans the full device width, centred on the tile, and takes the top 94% of the
		// height; the stroke below fills the remaining 6%.
		t_background.p_setSize(bb_app.g_DeviceWidth(),t_height*0.94f,true,true);
		// Even and odd indexes alternate colours, so neighbouring rows stay distinct.
		t_background.p_setColor2(t_index%2==0 ? c_ImageManager.m_COLOR_P_MED : c_ImageManager.m_COLOR_P_DEEP);
		t_background.p_setAnchorPoint(0.5f,0.0f);
		t_background.p_setPosition(t_width*0.5f,0.0f);
		t_background.p_setAlpha(0.85f,true);
		this.p_addChild(t_background);
		c_Sprite t_stroke=(new c_Sprite()).m_Sprite_new(bb_director.g_imagePool.p_getCached("nuts_square_white_16.png","",1,c_Image.m_DefaultFlags));
		t_stroke.p_setSize(bb_app.g_DeviceWidth(),t_height*0.06f,true,true);
		t_stroke.p_setColor2(c_ImageManager.m_COLOR_P_LIGHT);
		t_stroke.p_setAnchorPoint(0.5f,1.0f);
		t_stroke.p_setPosition(t_width*0.5f,t_height);
		this.p_addChild(t_stroke);
		this.m_content=new c_Node2d().m_Node2d_new();
		// Content takes the band's height, which is 94% of the tile, so every later proportion
		// refers to that height.
		this.m_content.p_setSize(t_width,t_background.p_height(),true,true);
		this.m_content.p_setAnchorPoint(0.5f,0.0f);
		this.m_content.p_setPosition(t_width*0.5f,0.0f);
		this.p_addChild(this.m_content);
		c_ArrayList2 t_puzzles=bb_.g_puzzleManager.p_getLevelConfig(t_index);
		// With no puzzles the tile keeps only its band and stroke, with no icons, indicator or
		// tutorial, and an unlocked empty tile answers every touch with false.
		if(t_puzzles!=null && t_puzzles.p_Size()!=0){
			c_Node2d t_container=new c_Node2d().m_Node2d_new();
			float t_maxHeight=this.m_content.p_height()*0.85f;
			// The width is the column count, ceil(size/2), times the icon width (half the height).
			// For example, 5 puzzles at a height of 100 gives 150, which is three columns of 50.
			t_container.p_setSize((float)(t_puzzles.p_Size()/2+t_puzzles.p_Size()%2)*(t_maxHeight*0.5f),t_maxHeight,true,true);
			float t_padding=this.m_content.p_height()*0.15f;
			// Reverse layout mirrors the row: the grid goes to the right edge and the indicator to
			// the left.
			if(t_useReverseLayout){
				t_container.p_setAnchorPoint(1.0f,0.5f);
				t_container.p_setPosition(this.m_content.p_width()-t_padding,this.m_content.p_height()*0.5f);
			}else{
				t_container.p_setAnchorPoint(0.0f,0.5f);
				t_container.p_setPosition(t_padding,this.m_content.p_height()*0.5f);
			}
			this.m_content.p_addChild(t_container);
			// The column count is ceil(size/2). For example, 5 puzzles gives 3 columns, and the
			// size guard below leaves the last slot of row 1 empty.
			int t_cols=t_puzzles.p_Size()/2+t_puzzles.p_Size()%2;
			for(int t_row=0;t_row<2;t_row=t_row+1){
				for(int t_col=0;t_col<t_cols;t_col=t_col+1){
					// With an odd count the final slot of row 1 fails this check and stays empty.
					if(this.m_puzzleIcons.p_Size()<t_puzzles.p_Size()){
						c_PuzzleIcon t_icon=(new c_PuzzleIcon()).m_PuzzleIcon_new(t_puzzles.p_Get2(this.m_puzzleIcons.p_Size()),this.m_isLocked);
						// Each icon is scaled to half the container height, so the two rows
						// exactly fill it.
						t_icon.p_resizeBy2(t_container.p_height()*0.5f/t_icon.p_height(),true,true);
						t_icon.p_setAnchorPoint(0.0f,0.0f);
						t_icon.p_setPosition((float)(t_col)*t_icon.p_width(),(float)(t_row)*t_icon.p_height());
						t_container.p_addChild(t_icon);
						this.m_puzzleIcons.p_Add8(t_icon);
					}
				}
			}
			c_Node2d t_levelIndicator=null;
			if(this.m_isLocked){
				c_Sprite t_lock=(new c_Sprite()).m_Sprite_new(bb_director.g_imagePool.p_getCached("images/lock.png","",1,c_Image.m_DefaultFlags));
				t_levelIndicator=t_lock;
				// Lock and label are both scaled to 70% of the content height and placed 10% down
				// from its top.
				t_lock.p_resizeBy2(this.m_content.p_height()*0.7f/t_lock.p_height(),true,true);
				t_lock.p_setColor2(c_UIGraphics.m_COLOR_BLACK);
				t_lock.p_setAlpha(0.15f,true);
			}else{
				c_BitmapFont t_digitFont=bb_director.g_fontPool.p_getCached3("fonts/tenor/tenor_sans_digits_100.txt","",null);
				c_Label t_label=(new c_Label()).m_Label_new(bb_utilities.g_padString(String.valueOf(t_index+1),"0",2,false),t_digitFont,1.0f,1,false,false,0.0f,0.0f,"");
				t_levelIndicator=t_label;
				t_label.p_resizeBy2(this.m_content.p_height()*0.7f/t_label.p_height(),true,true);
			}
			if(t_useReverseLayout){
				t_levelIndicator.p_setAnchorPoint(0.0f,0.0f);
				t_levelIndicator.p_setPosition(t_padding,this.m_content.p_height()*0.1f);
			}else{
				t_levelIndicator.p_setAnchorPoint(1.0f,0.0f);
				t_levelIndicator.p_setPosition(this.m_content.p_width()-t_padding,this.m_content.p_height()*0.1f);
			}
			this.m_content.p_addChild(t_levelIndicator);
			c_PuzzleIcon t_incompleteIcon=null;
			// Scan rule: a status-1 icon is taken at once and ends the choice; until then the
			// status-0 icon with the fewest tokens wins, and the earlier icon wins a tie. For
			// statuses [0 with 3 tokens, 1, 0 with 1 token] the choice is the second icon.
			if(!this.m_isLocked){
				this.m_isComplete=true;
				c_IEnumerator2 t_enumerator=this.m_puzzleIcons.p_ObjectEnumerator();
				boolean t_inProgress=false;
				while(t_enumerator.p_HasNext()){
					c_PuzzleIcon t_icon2=t_enumerator.p_NextObject();
					if(t_icon2.m_status!=2){
						this.m_isComplete=false;
					}
					if(!t_inProgress){
						if(t_icon2.m_status==1){
							t_incompleteIcon=t_icon2;
							t_inProgress=true;
						}else{
							if(t_icon2.m_status==0){
								if(t_incompleteIcon==null || t_icon2.m_puzzleConfig.m_tokens<t_incompleteIcon.m_puzzleConfig.m_tokens){
									t_incompleteIcon=t_icon2;
								}
							}
						}
					}
				}
			}
			if(!this.m_isComplete && !this.m_isLocked){
				boolean t_showTut=false;
				// The hint shows while either the tut0_ or the tut4_ flag is unset or false for
				// the current UI language id.
				if(!bb_director.g_sharedPreferences.p_GetItem5("tut0_"+String.valueOf(bb_director.g_uiLanguageId),false)){
					t_showTut=true;
				}else{
					if(!bb_director.g_sharedPreferences.p_GetItem5("tut4_"+String.valueOf(bb_director.g_uiLanguageId),false)){
						t_showTut=true;
					}
				}
				if(t_showTut){
					this.p_setZOrder(1);
					this.m_tutorial=(new c_TutorialLayer()).m_TutorialLayer_new(t_container.p_width(),t_container.p_height(),null);
					this.m_tutorial.p_setAnchorPoint(0.0f,0.0f);
					t_container.p_addChild(this.m_tutorial);
					// The tap point is the icon's centre in container coordinates, which is valid
					// because both the icons and the overlay are children of the container and the
					// overlay is anchored at 0,0.
					this.m_tutorial.p_doTapAt(t_incompleteIcon.p_centerX(),t_incompleteIcon.p_centerY(),true);
				}
			}
		}
		return this;
	}
	/**
	 * Bare constructor with no layout; the fields keep their defaults and no icons exist.
	 */
	public final c_LevelTile m_LevelTile_new2(){
		super.m_Node2d_new();
		return this;
	}
	/**
	 * A status-0 puzzle is set to 1 and saved before the scene swap, so the rebuilt list treats it
	 * as in progress.
	 */
	public final void p_launchPuzzle(c_PuzzleIcon t_icon){
		c_PuzzleData t_puzzleData=bb_.g_puzzleManager.p_loadPuzzle(t_icon.m_puzzleConfig);
		if(t_puzzleData.m_status==0){
			t_puzzleData.m_status=1;
			t_puzzleData.p_save(true);
		}
		bb_director.g_replaceScene((new c_PuzzleScene()).m_PuzzleScene_new(t_puzzleData),true,true);
	}
	/**
	 * A direct hit launches that icon. Otherwise the first puzzle whose status, read fresh from
	 * ProgressManager rather than the icon's stored m_status, is not 2 launches. False comes back
	 * only for a locked tile or when no icon qualifies.
	 */
	public final boolean p_processTouchAt(float t_x,float t_y){
		if(this.m_isLocked){
			return false;
		}
		int t_i=0;
		for(t_i=0;t_i<this.m_puzzleIcons.p_Size();t_i=t_i+1){
			c_PuzzleIcon t_icon=this.m_puzzleIcons.p_Get2(t_i);
			if(t_icon.p_containsPoint(t_x,t_y)){
				this.p_launchPuzzle(t_icon);
				return true;
			}
		}
		for(t_i=0;t_i<this.m_puzzleIcons.p_Size();t_i=t_i+1){
			c_PuzzleIcon t_icon2=this.m_puzzleIcons.p_Get2(t_i);
			int t_status=c_ProgressManager.m_getPuzzleStatus(c_ProgressManager.m_getPuzzleProgress(t_icon2.m_puzzleConfig.m_id));
			if(t_status!=2){
				this.p_launchPuzzle(t_icon2);
				return true;
			}
		}
		return false;
	}
}
