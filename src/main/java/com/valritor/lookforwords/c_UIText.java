/*
 * Holds the English interface strings as static arrays read at index 0; the praise lines and store
 * messages are one-row tables read as [0][i]. Texts with {0} are templates whose placeholder the
 * caller fills in.
 */
package com.valritor.lookforwords;

class c_UIText{
	static String[] m_availableIn=new String[]{"Free in {0}"};
	static String[] m_bonus=new String[]{"Bonus"};
	/**
	 * Four praise lines, valid indexes 0 to 3.
	 */
	static String[][] m_bravoText=new String[][]{new String[]{"Well done!","Bravo!","Great job!","Excellent!"}};
	static String[] m_cancelled=new String[]{"Cancelled"};
	static String[] m_coins=new String[]{"coins"};
	static String[] m_error=new String[]{"Error"};
	static String[] m_failureText=new String[]{"Not solved yet"};
	static String[] m_free=new String[]{"Free"};
	static String[] m_freeSpin=new String[]{"Free coins"};
	static String[] m_get=new String[]{"Get"};
	static String[] m_getCoins=new String[]{"Get coins"};
	static String[] m_help=new String[]{"Help"};
	static String[] m_hint=new String[]{"Hint"};
	// Indexed by the store's completion code: 0 success, 2 busy, 3 store not opened, 4 any other error.
	static String[][] m_iapMsg=new String[][]{new String[]{"Thank you! Your coins have been added.","The purchase is pending.","The store is busy. Please try again later.","The store could not be opened. Please try again later.","The payment did not go through."}};
	static String[] m_later=new String[]{"Later"};
	static String[] m_nextLevelUnlocked=new String[]{"Next level unlocked!"};
	static String[] m_notificationExplainer=new String[]{"Allow notifications and we will tell you when your free coins are ready."};
	static String[] m_notifications=new String[]{"Notifications"};
	static String[] m_notificationTitle=new String[]{"Your free coins"};
	static String[] m_nxt=new String[]{"Next"};
	static String[] m_pbPricePrefix=new String[]{"for"};
	static String[] m_rate=new String[]{"Rate"};
	// {0} is the number of coins given for rating.
	static String[] m_rateText=new String[]{"Do you enjoy the game? Rate it and get {0} coins!"};
	static String[] m_revealLetter=new String[]{"Reveal a letter"};
	static String[] m_revealWord=new String[]{"Reveal a word"};
	static String[] m_rules=new String[]{"Rules"};
	static String[] m_showWord=new String[]{"Show a word"};
	static String[] m_shuffle=new String[]{"Shuffle letters"};
	static String[] m_solveWord=new String[]{"Solve a word"};
	static String[] m_success=new String[]{"Success"};
	static String[] m_thankYou=new String[]{"Thank you for playing!"};
	static String[] m_tokens=new String[]{"tokens"};
	static String[] m_tryAgain=new String[]{"Try again"};
}
