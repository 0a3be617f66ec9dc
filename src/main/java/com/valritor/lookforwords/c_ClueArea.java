/*
 * Fills a fixed-size pane with one centered label; each p_setClue replaces the previous label and
 * works out the wrapping and scale again from the device height and the pane size.
 */
package com.valritor.lookforwords;

class c_ClueArea extends c_Node2d{
	float m_textSize=0.0f;
	c_Label m_label=null;
	public final c_ClueArea m_ClueArea_new(float t_paneWidth,float t_paneHeight,boolean t_b,float t_textSize){
		super.m_Node2d_new();
		p_setSize(t_paneWidth,t_paneHeight,true,true);
		m_textSize=t_textSize;
		return this;
	}
	/**
	 * Wraps the text at spaces to the area's width, shrinking it until all lines fit the height.
	 */
	public final void p_setClue(String t_text){
		if(m_label!=null){
			p_removeChild(m_label);
		}
		c_BitmapFont t_font=bb_.g_thinFont;
		String[] t_words=bb_std_lang.split(t_text," ");
		// The starting scale makes a line m_textSize of the device height tall: a device height of
		// 800, a size of 0.05 and a 40-pixel font line give a scale of 1.
		float t_scale=(float)(bb_app.g_DeviceHeight())*m_textSize/t_font.p_TextHeight();
		String t_wrapped="";
		while(true){
			String t_line="";
			int t_lines=1;
			t_wrapped="";
			for(int t_i=0;t_i<bb_std_lang.length(t_words);t_i=t_i+1){
				// A word moves to a new line only if the current line already has text, so a
				// single word wider than the pane still sits alone on its own line.
				if(t_line.length()>0 && t_font.p_TextWidth(t_line+" "+t_words[t_i])*t_scale>p_width()){
					t_wrapped=t_wrapped+t_line+"\n";
					t_line=t_words[t_i];
					t_lines+=1;
				}else{
					if(t_line.length()>0){
						t_line=t_line+" ";
					}
					t_line=t_line+t_words[t_i];
				}
			}
			t_wrapped=t_wrapped+t_line;
			// Only the height decides: if the lines do not fit, the scale drops by a tenth and
			// wrapping starts over, because narrower text can fit more words on each line.
			if((float)(t_lines)*t_font.p_TextHeight()*t_scale<=p_height()){
				break;
			}
			t_scale*=0.9f;
		}
		m_label=(new c_Label()).m_Label_new(t_wrapped,t_font,1.0f,1,false,false,0.0f,0.0f,"");
		m_label.p_resizeBy2(t_scale,true,true);
		m_label.p_setPosition(p_width()*0.5f,p_height()*0.5f);
		p_addChild(m_label);
	}
}
