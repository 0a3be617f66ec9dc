/*
 * Holds a font-height multiplier, 1.0 by default.
 */
package com.valritor.lookforwords;

class bb_manager_text{
	static float g_FONT_HEIGHT_MULTIPLIER=1.0f;
}
