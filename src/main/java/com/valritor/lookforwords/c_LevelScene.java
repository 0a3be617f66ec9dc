/*
 * Builds the level list from the puzzle manager's level count and turns touches into tile presses.
 * The constructor puts a dark background on the viewport, stacks the tiles down the scene and
 * bounds the scroll range. p_receiveInput first checks escape, joystick button 6 and back, and any
 * of them exits the app. It then lets the base scene handle its input, and only when that declines
 * does it track a press and release pair for tile taps.
 */
package com.valritor.lookforwords;

/**
 * The level list: one tile a level, layouts alternating, scrolled by dragging. A tap is handed to
 * the tile under it when the finger lifts without having dragged.
 */
class c_LevelScene extends c_Scene{
	c_LevelTile[] m_tiles=new c_LevelTile[0];
	boolean m_pressed=false;
	public final c_LevelScene m_LevelScene_new(){
		super.m_Scene_new();
		c_Sprite t_bg=(new c_Sprite()).m_Sprite_new(bb_director.g_imagePool.p_getCached("nuts_square_white_16.png","",1,c_Image.m_DefaultFlags));
		t_bg.p_setSize(p_width(),p_height(),true,true);
		t_bg.p_setAnchorPoint(0.0f,0.0f);
		t_bg.p_setColor2(c_ImageManager.m_COLOR_P_DARK);
		m_viewport.p_addChild(t_bg);
		p_addChild2(m_viewport,-1);
		// Each tile is 40% of the scene width tall, so a 720-wide scene gives 288-high tiles.
		float t_tileHeight=p_width()*0.4f;
		m_tiles=new c_LevelTile[bb_.g_puzzleManager.p_getLevelCount()];
		for(int t_i=0;t_i<m_tiles.length;t_i=t_i+1){
			m_tiles[t_i]=(new c_LevelTile()).m_LevelTile_new(t_i,p_width(),t_tileHeight,bb_std_lang.emptyIntArray,t_i%2==1);
			m_tiles[t_i].p_setAnchorPoint(0.0f,0.0f);
			m_tiles[t_i].p_setPosition(0.0f,t_tileHeight*(float)t_i);
			p_addChild(m_tiles[t_i]);
		}
		// The scroll limit is the list height less the scene height, floored at 0 so a list
		// shorter than the screen cannot scroll. For example, 10 tiles of 288 on a 1280-high scene
		// give 2880-1280=1600.
		m_maxViewportY=bb_math.g_Max2(0.0f,t_tileHeight*(float)m_tiles.length-p_height());
		return this;
	}
	public final boolean p_receiveInput(){
		if(bb_input.g_KeyHit(27)!=0 || bb_input.g_JoyHit(6,0)!=0 || bb_director.g_activity.p_isBackPressed(false)){
			bb_director.g_activity.p_exitApp();
			return true;
		}
		if(super.p_receiveInput()){
			return true;
		}
		// A new touch only arms the press. The release is seen on a later call when TouchDown
		// reads 0, and a press that became a drag (m_dragging) yields no tap.
		if(bb_input.g_TouchHit(0)!=0){
			m_pressed=true;
		}else if(m_pressed && bb_input.g_TouchDown(0)==0){
			m_pressed=false;
			if(!m_dragging){
				float t_x=bb_input.g_TouchX(0);
				float t_y=bb_input.g_TouchY(0);
				for(int t_i=0;t_i<m_tiles.length;t_i=t_i+1){
					if(m_tiles[t_i].p_containsPoint(t_x,t_y)){
						// The first tile whose box holds the release point gets the tap, and its
						// result becomes this method's result.
						return m_tiles[t_i].p_processTouchAt(t_x,t_y);
					}
				}
			}
		}
		return false;
	}
}
