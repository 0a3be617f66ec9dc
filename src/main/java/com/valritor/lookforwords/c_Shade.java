package com.valritor.lookforwords;

/**
 * A semi-transparent dark box that dims what lies under it; the owner sets its size.
 */
class c_Shade extends c_Node2d{
	public final c_Shade m_Shade_new(boolean t_dark){
		super.m_Node2d_new();
		p_setColor2(c_UIGraphics.m_COLOR_BLACK);
		p_setAlpha(t_dark?0.6f:0.3f,false);
		return this;
	}
	public final void p_show(boolean t_show){
		p_visible2(t_show);
	}
	public void p_onDraw(){
		bb_graphics.g_DrawRect(0.0f,0.0f,p_width(),p_height());
	}
}
