/*
 * Lays a puzzle's words end to end as one chain of square tiles that spirals inward from the
 * top-left corner: right along the top, down the last column, left along the bottom, then up. It
 * turns whenever the next cell is off the grid or already holds a visible tile. Consecutive words
 * share their joining tile, found by row and column key in m_tileMap, and small arrows between
 * tiles show the reading direction. Tiles are pooled in m_tiles and reused across layouts.
 */
package com.valritor.lookforwords;

class c_WordChainArea extends c_GridArea
{
	/**
	 * Holds the arrow sprites; it is emptied at the start of each layout.
	 */
	c_Node2d m_arrowLayer=null;
	public final c_WordChainArea m_WordChainArea_new(float t_paneWidth,float t_paneHeight,c_IPuzzleScene t_screen){
		super.m_GridArea_new2();
		this.m_puzzleScene=t_screen;
		p_setSize(t_paneWidth,t_paneHeight,true,true);
		m_tiles=(new c_ArrayList14()).m_ArrayList_new();
		m_tileMap=(new c_StringMap8()).m_StringMap_new();
		m_arrowLayer=(new c_Node2d()).m_Node2d_new();
		m_arrowLayer.p_setSize(t_paneWidth,t_paneHeight,true,true);
		m_arrowLayer.p_setAnchorPoint(0.0f,0.0f);
		p_addChild2(m_arrowLayer,1);
		return this;
	}
	public final c_WordChainArea m_WordChainArea_new2(){
		super.m_GridArea_new2();
		return this;
	}
	public final void p_addArrowAt(float t_px,float t_py,float t_length,float t_angle){
		// The arrow image is scaled so its height equals t_length, which p_initWith2 sets to a
		// quarter of a tile.
		c_Sprite t_arrow=(new c_Sprite()).m_Sprite_new(bb_director.g_imagePool.p_getCached("images/triangle_rounded.png","",1,c_Image.m_DefaultFlags));
		t_arrow.p_resizeBy2(t_length/t_arrow.p_height(),true,true);
		t_arrow.p_setPosition(t_px,t_py);
		t_arrow.p_setAngle(t_angle);
		m_arrowLayer.p_addChild(t_arrow);
	}
	public final c_WordData p_initWith2(c_PuzzleData t_puzzData){
		int t_index=0;
		// Rows and columns are 1-based; t_direction is +1 for right or down and -1 for left or up.
		int t_r=1;
		int t_c=1;
		boolean t_horizontal=true;
		int t_direction=1;
		this.m_puzzleData=t_puzzData;
		m_tileMap.p_Clear();
		for(int t_i=0;t_i<m_tiles.p_Size();t_i=t_i+1){
			// Every pooled tile is cleaned up before reuse, and t_index counts how many tiles are
			// handed out in this layout.
			m_tiles.p_Get2(t_i).p_cleanup();
		}
		m_arrowLayer.p_removeAllChildren();
		// The tile size is the smallest of three values: rows fitted into 98% of the height,
		// columns fitted into the width, and 6.5% of the device height. Example: a 500 by 400 area
		// with 8 rows and 10 columns on a 1000-high device gives min(49, 50, 65) = 49.
		float t_tileSize=bb_math.g_Min2(bb_math.g_Min2(p_height()*0.98f/(float)(t_puzzData.m_rows),p_width()/(float)(t_puzzData.m_cols)),bb_app.g_DeviceHeight()*0.065f);
		float t_startX=(p_width()-(float)(t_puzzData.m_cols)*t_tileSize)*0.5f+t_tileSize*0.5f;
		float t_startY=(p_height()-(float)(t_puzzData.m_rows)*t_tileSize)*0.5f+t_tileSize*0.5f;
		for(int t_w=0;t_w<t_puzzData.m_wordList.p_Size();t_w=t_w+1){
			c_WordData t_word=t_puzzData.m_wordList.p_Get2(t_w);
			for(int t_l=0;t_l<t_word.m_word.length();t_l=t_l+1){
				String t_key=p_makeMapKey(t_r,t_c);
				// An existing tile at this key, such as the previous word's last letter, is shared
				// through p_addWordData instead of taking a new tile.
				c_GridTile t_tile=m_tileMap.p_Get(t_key);
				if(t_tile==null){
					// Tiles beyond the pool are created and added as children; otherwise a pooled
					// tile is resized and reused.
					if(t_index>=m_tiles.p_Size()){
						t_tile=(new c_GridTile()).m_GridTile_new(t_tileSize,t_tileSize,false,true);
						m_tiles.p_Add11(t_tile);
						p_addChild(t_tile);
					}else{
						t_tile=m_tiles.p_Get2(t_index);
						t_tile.p_setTileSize(t_tileSize,t_tileSize);
					}
					t_tile.p_initWith3(t_word,t_l);
					t_index+=1;
					t_tile.p_setPosition(t_startX+(float)(t_c-1)*t_tileSize,t_startY+(float)(t_r-1)*t_tileSize);
					m_tileMap.p_Set13(t_key,t_tile);
				}else{
					t_tile.p_addWordData(t_word,t_l);
				}
				t_tile.p_visible2(true);
				// The first and last letters of each word get a grey background, darker in night
				// mode.
				if(t_l==0 || t_l==t_word.m_word.length()-1){
					if(c_ImageManager.m_isNightMode){
						t_tile.p_setRegularBgColor(c_UIGraphics.m_COLOR_GREY_96);
					}else{
						t_tile.p_setRegularBgColor(c_UIGraphics.m_COLOR_GREY_160);
					}
				}
				// There is no step after a word's last letter, so the next word starts on that
				// same tile.
				if(t_l<t_word.m_word.length()-1){
					if(t_horizontal){
						boolean t_blocked=false;
						int t_nextCol=t_c+t_direction;
						if(t_nextCol>=1 && t_nextCol<=t_puzzData.m_cols){
							c_GridTile t_nextTile=m_tileMap.p_Get(p_makeMapKey(t_r,t_nextCol));
							if(t_nextTile!=null && t_nextTile.p_visible()){
								t_blocked=true;
							}
						}else{
							t_blocked=true;
						}
						// When blocked horizontally, the chain moves one row in t_direction and
						// switches to vertical travel.
						if(t_blocked){
							t_r+=t_direction;
							t_horizontal=!t_horizontal;
						}else{
							t_c=t_nextCol;
						}
					}else{
						int t_nextRow=t_r+t_direction;
						boolean t_blocked2=false;
						if(t_nextRow>=1 && t_nextRow<=t_puzzData.m_rows){
							c_GridTile t_nextTile2=m_tileMap.p_Get(p_makeMapKey(t_nextRow,t_c));
							if(t_nextTile2!=null && t_nextTile2.p_visible()){
								t_blocked2=true;
							}
						}else{
							t_blocked2=true;
						}
						// When blocked vertically, t_direction is reversed, the chain steps one
						// column that way and switches to horizontal travel.
						if(t_blocked2){
							t_direction=-t_direction;
							t_c+=t_direction;
							t_horizontal=!t_horizontal;
						}else{
							t_r=t_nextRow;
						}
					}
					if(t_horizontal){
						// The arrow sits halfway between this tile and the new cell. Its angle is
						// -90 for right, 90 for left, 180 for down and 0 for up.
						p_addArrowAt((t_tile.p_x()+(t_startX+(float)(t_c-1)*t_tileSize))*0.5f,t_tile.p_y(),0.25f*t_tileSize,(float)(-t_direction*90));
					}else{
						p_addArrowAt(t_tile.p_x(),(t_tile.p_y()+(t_startY+(float)(t_r-1)*t_tileSize))*0.5f,0.25f*t_tileSize,(float)(90+t_direction*90));
					}
				}
			}
		}
		// Focus goes to the word p_getNextUnsolvedWord returns for null, and the resulting focused
		// word is returned.
		p_setFocusTo(t_puzzData.p_getNextUnsolvedWord(null));
		return this.m_focusedWordData;
	}
}
