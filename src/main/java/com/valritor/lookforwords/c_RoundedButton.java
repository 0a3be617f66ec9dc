package com.valritor.lookforwords;

/**
 * A button box with a centred one-line label. Drawn as a plain box: the corner radius and the
 * third colour of the constructor are not drawn. An empty colour keeps the default.
 */
class c_RoundedButton extends c_Node2d{
	c_Label m_label=null;
	float m_textShare=.0f;
	public final c_RoundedButton m_RoundedButton_new(float t_width,float t_height,String t_text,c_BitmapFont t_font,int[] t_textColor,int[] t_bgColor,int[] t_pressedColor,float t_cornerShare,float t_textShare){
		super.m_Node2d_new();
		p_setSize(t_width,t_height,true,true);
		if(bb_std_lang.length(t_bgColor)>0){
			p_setColor2(t_bgColor);
		}
		m_textShare=t_textShare;
		m_label=new c_Label().m_Label_new(t_text,t_font,1.0f,1,false,false,0.0f,0.0f,"");
		if(bb_std_lang.length(t_textColor)>0){
			m_label.p_setColor2(t_textColor);
		}
		p_addChild(m_label);
		p_setText(t_text);
		return this;
	}
	public final void p_setText(String t_text){
		m_label.p_setText2(t_text,"");
		m_fitLabel(m_label,p_width()*0.9f,p_height()*m_textShare);
		m_label.p_setPosition(p_width()*0.5f,p_height()*0.5f);
	}
	public static void m_fitLabel(c_Label t_label,float t_maxWidth,float t_maxHeight){
		t_label.p_resizeBy2(bb_math.g_Min2(t_maxWidth/t_label.p_width(),t_maxHeight/t_label.p_height()),true,true);
	}
	public void p_onDraw(){
		bb_graphics.g_DrawRect(0.0f,0.0f,p_width(),p_height());
	}
}
