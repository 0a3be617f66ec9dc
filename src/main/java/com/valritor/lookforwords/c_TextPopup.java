/*
 * Builds a popup whose body text is greedily wrapped to 90% of its width and scaled from a share
 * of the screen height, then shrunk if it would not fit between the header and the button row or
 * the bottom. setMsg can be called again to replace the title and text. Button touches are checked
 * only after the base popup declines the touch, and a press plays sound 0 first.
 */
package com.valritor.lookforwords;

/**
 * A popup with a title and a text wrapped to its width, and optionally a row of buttons at the
 * bottom: a press hides the popup and calls back with the button's index.
 */
class c_TextPopup extends c_Popup{
	float m_fontHeightShare=.0f;
	float m_textBottomShare=.0f;
	c_Label m_textLabel=null;
	c_RoundedButton[] m_buttons=new c_RoundedButton[0];
	public final c_TextPopup m_TextPopup_new(float t_width,float t_height,String t_title,String t_text,c_IDialogCallback t_callback,float t_fontHeightShare){
		return m_TextPopup_new2(t_width,t_height,t_title,t_text,t_callback,t_fontHeightShare,bb_std_lang.emptyStringArray);
	}
	public final c_TextPopup m_TextPopup_new2(float t_width,float t_height,String t_title,String t_text,c_IDialogCallback t_callback,float t_fontHeightShare,String[] t_buttonTexts){
		m_Popup_new(t_width,t_height,t_title,t_callback);
		m_fontHeightShare=t_fontHeightShare;
		// Without buttons the text may reach 97% of the height; the loop lowers this to 78% as
		// soon as one button exists.
		m_textBottomShare=0.97f;
		m_buttons=new c_RoundedButton[bb_std_lang.length(t_buttonTexts)];
		for(int t_i=0;t_i<bb_std_lang.length(m_buttons);t_i=t_i+1){
			// Buttons share 90% of the width in equal slots: width 500 with two buttons gives
			// 225-wide slots and 202.5-wide buttons centred at x 137.5 and 362.5.
			float t_slot=t_width*0.9f/(float)bb_std_lang.length(m_buttons);
			m_buttons[t_i]=new c_RoundedButton().m_RoundedButton_new(t_slot*0.9f,t_height*0.14f,t_buttonTexts[t_i],bb_uigraphics.g_boldFont,bb_std_lang.emptyIntArray,t_i==0?c_ImageManager.m_COLOR_A_ORANGE:c_UIGraphics.m_COLOR_GREY_160,bb_std_lang.emptyIntArray,0.5f,0.6f);
			m_buttons[t_i].p_setPosition(t_width*0.05f+t_slot*((float)t_i+0.5f),t_height*0.88f);
			p_addChild(m_buttons[t_i]);
			m_textBottomShare=0.78f;
		}
		p_setMsg(t_title,t_text);
		return this;
	}
	public final void p_setMsg(String t_title,String t_text){
		m_headerLabel.p_setText2(t_title,"");
		m_headerLabel.p_resizeBy2(bb_math.g_Min2(m_headerBg.p_height()*0.8f*bb_manager_text.g_FONT_HEIGHT_MULTIPLIER/m_headerLabel.p_height(),(m_headerBg.p_width()-m_headerBg.p_height()*1.2f)/m_headerLabel.p_width()),true,true);
		if(m_textLabel!=null){
			// The old text label is removed first, so repeated calls keep a single label.
			p_removeChild(m_textLabel);
		}
		// The line height is a share of the screen height, taken at the popup's current scale.
		c_BitmapFont t_font=bb_.g_thinFont;
		float t_scale=(float)bb_app.g_DeviceHeight()*m_fontHeightShare*p_width()/m_standardWidth/t_font.p_TextHeight();
		String t_wrapped="";
		for(String t_paragraph:bb_std_lang.split(t_text,"\n")){
			String t_line="";
			for(String t_word:bb_std_lang.split(t_paragraph," ")){
				// A word that alone is wider than the limit still gets its own line, because a
				// break needs a non-empty line before it.
				if(t_line.length()>0 && t_font.p_TextWidth(t_line+" "+t_word)*t_scale>p_width()*0.9f){
					t_wrapped=t_wrapped+t_line+"\n";
					t_line=t_word;
				}else{
					t_line=(t_line+" "+t_word).trim();
				}
			}
			t_wrapped=t_wrapped+t_line+"\n";
		}
		m_textLabel=new c_Label().m_Label_new(t_wrapped.substring(0,t_wrapped.length()-1),t_font,1.0f,1,false,false,0.0f,0.0f,"");
		m_textLabel.p_setColor2(c_UIGraphics.m_COLOR_GREY_64);
		float t_space=p_height()*m_textBottomShare-m_headerBg.p_bottom();
		// The text keeps the screen-based scale unless the wrapped block would fill more than 95%
		// of the space below the header; then it shrinks to fit.
		m_textLabel.p_resizeBy2(bb_math.g_Min2(t_scale,t_space*0.95f/m_textLabel.p_height()),true,true);
		m_textLabel.p_setPosition(p_width()*0.5f,m_headerBg.p_bottom()+t_space*0.5f);
		p_addChild(m_textLabel);
	}
	public final boolean p_receiveInput(){
		if(super.p_receiveInput()){
			return true;
		}
		if(bb_input.g_TouchHit(0)!=0){
			for(int t_i=0;t_i<bb_std_lang.length(m_buttons);t_i=t_i+1){
				if(m_buttons[t_i].p_containsPoint(bb_input.g_TouchX(0),bb_input.g_TouchY(0))){
					bb_director.g_soundManager.p_playSound(0,-1,1.0f);
					p_show(false);
					m_callback.p_onButtonPressed(this,t_i);
					return true;
				}
			}
		}
		return false;
	}
}
