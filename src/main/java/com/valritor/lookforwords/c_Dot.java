/*
 * A round sprite of a given size and color that is either lit at full alpha or dimmed to a
 * quarter; it starts dimmed.
 */
package com.valritor.lookforwords;

class c_Dot extends c_Sprite{
	public final c_Dot m_Dot_new(float t_size,int[] t_color){
		super.m_Sprite_new(bb_director.g_imagePool.p_getCached("nuts_circle_white_256.png","",1,c_Image.m_DefaultFlags));
		p_setSize(t_size,t_size,true,true);
		p_setColor2(t_color);
		p_show(false);
		return this;
	}
	public final void p_show(boolean t_lit){
		if(t_lit){
			p_setAlpha(1.0f,true);
		}else{
			p_setAlpha(0.25f,true);
		}
	}
}
