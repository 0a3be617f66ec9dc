/*
 * Global slots for the game's managers, thin font, interstitial ad timing and rating-invitation
 * state; g_Main builds the game object and returns 0.
 */
package com.valritor.lookforwords;

class bb_{
	static c_AdManager g_adManager=null;
	static c_CurrencyManager g_currencyManager=null;
	static c_PuzzleManager g_puzzleManager=null;
	static c_BitmapFont g_thinFont=null;
	static int g_INTERSTITIAL_AD_INITIAL_COUNTDOWN=3;
	static int g_INTERSTITIAL_AD_FREQUENCY=3;
	static int g_ratingInvitationMode=0;
	static boolean g_ratingInvitationShown=false;
	public static int g_Main(){
		(new c_Game()).m_Game_new();
		return 0;
	}
}
