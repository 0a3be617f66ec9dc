package com.valritor.lookforwords;

/**
 * Draws a 100×100 puzzle icon: a circular background with a content node inside it, styled by
 * whether the puzzle is locked and by its progress status.
 */
class c_PuzzleIcon extends c_Node2d{
	
	c_PuzzleConfig m_puzzleConfig;
	int m_status;
	c_Sprite m_bg;
	c_Node2d m_content;
	
	public c_PuzzleIcon(){ //make sure that params are passed in the proper order!!!
		m_puzzleConfig=null;
		m_status=0;
		m_bg=null;
		m_content=null;
	}
	
	public final c_PuzzleIcon m_PuzzleIcon_new(c_PuzzleConfig puzzleConfig, boolean locked){
		super.m_Node2d_new();
		
		this.p_setSize(100f, 100f, true, true);
		
		m_puzzleConfig=puzzleConfig;
		// Locked puzzles are forced to status 0. Other puzzles take their status from the progress
		// manager, using the puzzle id.
		if (locked){
			m_status=0;
		}
		else{
			m_status=c_ProgressManager.m_getPuzzleStatus(c_ProgressManager.m_getPuzzleProgress(puzzleConfig.m_id));
		}
		
		m_bg=new c_Sprite().m_Sprite_new(bb_director.g_imagePool.p_getCached("nuts_circle_white_256.png", "", 1, c_Image.m_DefaultFlags)); //back-ground
		// Scales the circle so its height is 90% of the icon, then centres it.
		m_bg.p_resizeBy2((this.p_height() * 0.9f) / m_bg.p_height(), true, true);
		m_bg.p_setPosition(this.p_width() * 0.5f, this.p_height() * 0.5f);
		this.p_addChild(m_bg);
		
		m_content=new c_Node2d().m_Node2d_new();
		m_content.p_setSize(m_bg.p_width(), m_bg.p_height(), true, true);
		// The content node is a child of the background, so it is positioned in the background's
		// own coordinates, at the background's centre.
		m_content.p_setPosition(m_bg.p_width() * 0.5f, m_bg.p_height() * 0.5f);
		m_bg.p_addChild(m_content);
		
		m_bg.p_setColor2(c_UIGraphics.m_COLOR_BLACK);
		
		// Locked icons and status-2 icons are a faint black circle (alpha 0.15) with no symbol.
		// Status 0 icons are more visible (alpha 0.25), and status 1 icons are opaque in the light
		// colour.
		if (locked){
			m_bg.p_setAlpha(0.15f, true);
		}
		else{
			if (m_status==0 || m_status==1){
				if (m_status==1){
					m_bg.p_setAlpha(1f, true);
					m_bg.p_setColor2(c_ImageManager.m_COLOR_P_LIGHT);
				}
				else{
					m_bg.p_setAlpha(0.25f, true);
				}
				// Type 4 shows the text icon at 62% of the content height. Every other type shows
				// the photo icon at 50%. For example, 90 px of content and a 200 px image give a
				// scale of 0.62·90/200 ≈ 0.28.
				if (puzzleConfig.m_type == 4){
					c_Sprite icon=new c_Sprite().m_Sprite_new(bb_director.g_imagePool.p_getCached("images/icon_text.png", "", 1, c_Image.m_DefaultFlags));
					icon.p_resizeBy2((m_content.p_height() * 0.62f) / icon.p_height(), true, true);
					icon.p_setPosition(m_content.p_width() * 0.5f, m_content.p_height() * 0.5f);
					m_content.p_addChild(icon);
				}
				else{
					c_Sprite icon=new c_Sprite().m_Sprite_new(bb_director.g_imagePool.p_getCached("images/icon_photo.png", "", 1, c_Image.m_DefaultFlags));
					icon.p_resizeBy2((m_content.p_height() * 0.5f) / icon.p_height(), true, true);
					icon.p_setPosition(m_content.p_width() * 0.5f, m_content.p_height() * 0.5f);
					m_content.p_addChild(icon);
				}
			}
			else if (m_status==2){
				m_bg.p_setAlpha(0.15f, true);
			}
		}
		
		
		return this;
	}
	
	public final c_PuzzleIcon m_PuzzleIcon_new2(){
		super.m_Node2d_new();
		
		return this;
	}
	
}
