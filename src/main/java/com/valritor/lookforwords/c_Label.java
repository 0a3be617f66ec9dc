package com.valritor.lookforwords;

/**
 * Text in a font, one or more centred lines, stretched to the node's size.
 */
class c_Label extends c_Node2d{
	c_BitmapFont m_font=null;
	String[] m_lines=new String[0];
	float m_textWidth=0.0f;
	float m_textHeight=0.0f;
	public final c_Label m_Label_new(String t_text,c_BitmapFont t_font,float t_scale,int t_align,boolean t_b1,boolean t_b2,float t_f1,float t_f2,String t_s){
		super.m_Node2d_new();
		m_font=t_font;
		p_measure(t_text);
		p_setSize(m_textWidth*t_scale,m_textHeight*t_scale,true,true);
		return this;
	}
	public final void p_measure(String t_text){
		m_lines=bb_std_lang.split(t_text,"\n");
		m_textWidth=0.0f;
		for(int t_i=0;t_i<bb_std_lang.length(m_lines);t_i=t_i+1){
			m_textWidth=bb_math.g_Max2(m_textWidth,m_font.p_TextWidth(m_lines[t_i]));
		}
		m_textHeight=m_font.p_TextHeight()*(float)bb_std_lang.length(m_lines);
	}
	/**
	 * The label keeps its scale: its new size is the new text's size times the old height ratio.
	 */
	public final void p_setText2(String t_text,String t_s){
		float t_scale=p_height()/m_textHeight;
		p_measure(t_text);
		p_setSize(m_textWidth*t_scale,m_textHeight*t_scale,true,true);
		bb_director.g_invalidated=true;
	}
	public void p_onDraw(){
		if(m_textWidth<=0.0f){
			return;
		}
		bb_graphics.g_PushMatrix();
		bb_graphics.g_Scale(p_width()/m_textWidth,p_height()/m_textHeight);
		m_font.p_use();
		float t_lineHeight=m_textHeight/(float)bb_std_lang.length(m_lines);
		for(int t_i=0;t_i<bb_std_lang.length(m_lines);t_i=t_i+1){
			bb_graphics.g_DrawText(m_lines[t_i],(m_textWidth-bb_graphics.g_TextWidth(m_lines[t_i]))*0.5f,t_lineHeight*(float)t_i);
		}
		bb_graphics.g_PopMatrix();
	}
}
