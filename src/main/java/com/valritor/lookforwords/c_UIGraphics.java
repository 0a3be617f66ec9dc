/*
 * Colour constants as three-number integer arrays: black and five even greys from 64 up to 248.
 */
package com.valritor.lookforwords;

class c_UIGraphics{
	static int[] m_COLOR_BLACK=new int[]{0,0,0};
	static int[] m_COLOR_GREY_64=new int[]{64,64,64};
	static int[] m_COLOR_GREY_96=new int[]{96,96,96};
	static int[] m_COLOR_GREY_128=new int[]{128,128,128};
	static int[] m_COLOR_GREY_160=new int[]{160,160,160};
	static int[] m_COLOR_GREY_248=new int[]{248,248,248};
}
