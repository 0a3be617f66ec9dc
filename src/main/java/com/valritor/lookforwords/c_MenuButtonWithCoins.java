/*
 * Each label is sized and placed as a share of the button's size, so one set of fractions serves
 * any button size. m_smallLabel is kept so its text can be changed after construction.
 * p_setEnabled dims the whole button, labels included, to half alpha.
 */
package com.valritor.lookforwords;

/**
 * A wide button: its text over a small text on the left, and on the right the coin amount (or a
 * given coin text in its place) over an optional info text.
 */
class c_MenuButtonWithCoins extends c_Node2d{
	int m_index=0;
	boolean m_isEnabled=true;
	c_Label m_smallLabel=null;
	public final c_MenuButtonWithCoins m_MenuButtonWithCoins_new(int t_index,float t_width,float t_height,int[] t_bgColor,String t_text,String t_smallText,int t_coins,int[] t_coinColor,boolean t_showCoins,String t_coinText,String t_info){
		super.m_Node2d_new();
		p_setSize(t_width,t_height,true,true);
		p_setColor2(t_bgColor);
		m_index=t_index;
		p_addLabel(t_text,bb_uigraphics.g_boldFont,0.05f,0.35f,0.0f,0.6f,0.4f);
		m_smallLabel=p_addLabel(t_smallText,bb_.g_thinFont,0.05f,0.75f,0.0f,0.6f,0.25f);
		if(t_showCoins){
			// An empty coin text falls back to the coin count, so 50 coins show "50".
			if(t_coinText.length()==0){
				t_coinText=String.valueOf(t_coins);
			}
			p_addLabel(t_coinText,bb_uigraphics.g_boldFont,0.95f,0.35f,1.0f,0.3f,0.4f).p_setColor2(t_coinColor);
		}
		if(t_info.length()>0){
			p_addLabel(t_info,bb_.g_thinFont,0.95f,0.75f,1.0f,0.3f,0.25f);
		}
		return this;
	}
	/**
	 * The label is scaled, keeping its aspect, to fit t_maxWidth and t_maxHeight times the
	 * button's size, then placed at the given fractions, vertically centred. An anchor of 1 makes
	 * the point its right edge, which right-aligns the coin texts at 95% of the width.
	 */
	public final c_Label p_addLabel(String t_text,c_BitmapFont t_font,float t_x,float t_y,float t_anchorX,float t_maxWidth,float t_maxHeight){
		c_Label t_label=new c_Label().m_Label_new(t_text,t_font,1.0f,1,false,false,0.0f,0.0f,"");
		c_RoundedButton.m_fitLabel(t_label,p_width()*t_maxWidth,p_height()*t_maxHeight);
		t_label.p_setAnchorPoint(t_anchorX,0.5f);
		t_label.p_setPosition(p_width()*t_x,p_height()*t_y);
		p_addChild(t_label);
		return t_label;
	}
	public final void p_setEnabled(boolean t_enabled){
		m_isEnabled=t_enabled;
		// The alpha is passed down to every label as well.
		p_setAlpha(t_enabled?1.0f:0.5f,true);
	}
	public void p_onDraw(){
		bb_graphics.g_DrawRect(0.0f,0.0f,p_width(),p_height());
	}
}
