/*
 * Draws its image scaled so that the image's own size fills the node's current box.
 */
package com.valritor.lookforwords;

/**
 * An image stretched over the node's box.
 */
class c_Sprite extends c_Node2d{
	c_Image m_image=null;
	public final c_Sprite m_Sprite_new(c_Image t_image){
		super.m_Node2d_new();
		m_image=t_image;
		p_setSize((float)t_image.p_Width(),(float)t_image.p_Height(),true,true);
		return this;
	}
	public void p_onDraw(){
		bb_graphics.g_PushMatrix();
		// A 64-wide node with a 256-wide image scales by 0.25.
		bb_graphics.g_Scale(p_width()/(float)m_image.p_Width(),p_height()/(float)m_image.p_Height());
		bb_graphics.g_DrawImage(m_image,0.0f,0.0f);
		bb_graphics.g_PopMatrix();
	}
}
