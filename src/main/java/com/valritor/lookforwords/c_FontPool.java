/*
 * Caches one font per path, created on first request as a plain font at size 100; later requests
 * return the same object.
 */
package com.valritor.lookforwords;

class c_FontPool{
	java.util.HashMap<String,c_BitmapFont> m_fonts=new java.util.HashMap<String,c_BitmapFont>();
	public final c_BitmapFont p_getCached3(String t_path,String t_s,Object t_o){
		return m_fonts.computeIfAbsent(t_path,t_p->(new c_BitmapFont()).m_BitmapFont_new(java.awt.Font.PLAIN,100));
	}
}
