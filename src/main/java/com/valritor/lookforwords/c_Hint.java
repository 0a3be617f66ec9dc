package com.valritor.lookforwords;

/**
 * A marker under a word-search letter revealed by a hint.
 */
class c_Hint extends c_Sprite{
	c_WordData m_wordData=null;
	public final c_Hint m_Hint_new(float t_size,c_WordData t_word){
		super.m_Sprite_new(bb_director.g_imagePool.p_getCached("nuts_circle_white_256.png","",1,c_Image.m_DefaultFlags));
		p_setSize(t_size*0.8f,t_size*0.8f,true,true);
		p_setColor2(c_ImageManager.m_COLOR_A_ORANGE);
		p_setAlpha(0.6f,true);
		m_wordData=t_word;
		return this;
	}
}
