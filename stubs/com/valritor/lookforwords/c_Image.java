// Stand-in for the engine's image: only its size is known, it is drawn as its rectangle.
package com.valritor.lookforwords;

class c_Image{
	static int m_DefaultFlags=0;
	int m_width=16;
	int m_height=16;
	public final int p_Width(){
		return m_width;
	}
	public final int p_Height(){
		return m_height;
	}
}
