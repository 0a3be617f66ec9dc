/*
 * Start-up order matters: the preferences come first because the managers read them, the purchase
 * manager gets a data processor bound to the currency manager, every currency product is
 * registered before the store opens, and saved progress loads before the language default is
 * checked.
 */
package com.valritor.lookforwords;

/**
 * The game: loads the preferences, sets up fonts, managers and the store, loads progress and
 * shows the level list.
 */
class c_Game extends c_MainActivity{
	public final c_Game m_Game_new(){
		super.m_MainActivity_new();
		return this;
	}
	public final int p_OnCreate(){
		// The preferences are set before the base p_OnCreate runs, so they are in place during it.
		bb_director.g_sharedPreferences=(new c_SharedPreferences()).m_SharedPreferences_new();
		super.p_OnCreate();
		bb_.g_thinFont=(new c_BitmapFont()).m_BitmapFont_new(java.awt.Font.PLAIN,40);
		bb_uigraphics.g_boldFont=(new c_BitmapFont()).m_BitmapFont_new(java.awt.Font.BOLD,40);
		bb_uigraphics.g_smallFont=(new c_BitmapFont()).m_BitmapFont_new(java.awt.Font.PLAIN,24);
		bb_.g_currencyManager=(new c_CurrencyManager()).m_CurrencyManager_new();
		bb_.g_puzzleManager=(new c_PuzzleManager()).m_PuzzleManager_new();
		bb_purchasemanager.g_purchaseManager=(new c_PurchaseManager()).m_PurchaseManager_new((new c_PurchaseDataProcessor()).m_PurchaseDataProcessor_new(bb_.g_currencyManager));
		bb_.g_adManager=(new c_AdManager()).m_AdManager_new();
		bb_purchasemanager.g_purchaseManager.p_addProducts(bb_.g_currencyManager.p_getAllSkus(),1);
		bb_purchasemanager.g_purchaseManager.p_openStore();
		c_ProgressManager.m_loadData();
		// A negative language id after loading counts as no language chosen, and language 0 is
		// set.
		if(bb_director.g_uiLanguageId<0){
			c_ProgressManager.m_setLanguage(0);
		}
		// Makes the level list the active scene and marks the screen for redraw.
		bb_director.g_replaceScene((new c_LevelScene()).m_LevelScene_new(),true,true);
		return 0;
	}
}
