/*
 * Keeps a style and a size for a SansSerif font; each measurement first makes this font current,
 * so results never depend on the font set before, and the font stays set afterwards.
 */
package com.valritor.lookforwords;

/**
 * A font drawn and measured through the engine's text calls.
 */
class c_BitmapFont{
	int m_style=0;
	int m_size=0;
	public final c_BitmapFont m_BitmapFont_new(int t_style,int t_size){
		m_style=t_style;
		m_size=t_size;
		return this;
	}
	public final void p_use(){
		bb_graphics.g_SetFont("SansSerif",m_style,m_size);
	}
	public final float p_TextWidth(String t_text){
		p_use();
		return bb_graphics.g_TextWidth(t_text);
	}
	public final float p_TextHeight(){
		p_use();
		return bb_graphics.g_TextHeight();
	}
}
