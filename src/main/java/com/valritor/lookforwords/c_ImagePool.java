/*
 * Caches images by path: the first request loads the image with bb_graphics.g_LoadImage, and later
 * requests reuse it.
 */
package com.valritor.lookforwords;

class c_ImagePool{
	java.util.HashMap<String,c_Image> m_images=new java.util.HashMap<String,c_Image>();
	public final c_Image p_getCached(String t_path,String t_s,int t_frames,int t_flags){
		return m_images.computeIfAbsent(t_path,bb_graphics::g_LoadImage);
	}
}
