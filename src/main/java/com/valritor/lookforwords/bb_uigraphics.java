/*
 * Holds the bold and small fonts, which c_Game fills in at start-up.
 */
package com.valritor.lookforwords;

class bb_uigraphics{
	static c_BitmapFont g_boldFont=null;
	static c_BitmapFont g_smallFont=null;
}
