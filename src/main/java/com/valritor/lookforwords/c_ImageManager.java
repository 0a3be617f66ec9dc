/*
 * Shared RGB colors stored as three-int arrays, plus a palette of six colors walked by a static
 * index.
 */
package com.valritor.lookforwords;

class c_ImageManager{
	static int[] m_COLOR_A_BLUE=new int[]{66,165,245};
	static int[] m_COLOR_A_GREEN=new int[]{102,187,106};
	static int[] m_COLOR_A_ORANGE=new int[]{255,152,0};
	static int[] m_COLOR_A_PURPLE=new int[]{171,71,188};
	static int[] m_COLOR_A_YELLOW=new int[]{255,202,40};
	static int[] m_COLOR_P_DARK=new int[]{40,53,147};
	static int[] m_COLOR_P_DEEP=new int[]{57,73,171};
	static int[] m_COLOR_P_MED=new int[]{92,107,192};
	static int[] m_COLOR_P_LIGHT=new int[]{197,202,233};
	static int[][] m_CURRENCY_COLOR=new int[][]{new int[]{255,193,7},new int[]{3,169,244}};
	static boolean m_isNightMode=false;
	static int[] m_SQUARE_ROUNDED_SLICES=new int[]{8,8,8,8};
	static int[][] m_PALETTE=new int[][]{new int[]{239,83,80},new int[]{102,187,106},new int[]{66,165,245},new int[]{255,167,38},new int[]{171,71,188},new int[]{38,198,218}};
	/**
	 * Starts at 0, so the first palette color is current until p_getNextPaletteColor is called.
	 */
	static int m_paletteIndex=0;
	/**
	 * Returns the entry at the index without moving the index.
	 */
	public static int[] m_getCurrentPaletteColor(){
		return m_PALETTE[m_paletteIndex];
	}
	public static int[] m_getNextPaletteColor(){
		// Advances first and then wraps: from index 0 it returns the second color, and from index
		// 5 it returns to the first.
		m_paletteIndex=(m_paletteIndex+1)%m_PALETTE.length;
		return m_PALETTE[m_paletteIndex];
	}
}
