/*
 * The constructor lays out every part in units of the pane height and shows the current balance of
 * currency 0. p_init5 then writes the level line, and p_updateBalance keeps the counter current.
 * p_receiveInput tests a new touch against the coin counter first and then the help button, and
 * returns true when one of them took it. For the help tap the callback is cast to c_IPuzzleScene,
 * so it must implement that interface as well.
 */
package com.valritor.lookforwords;

/**
 * Level number and solved puzzles on the left, the help button, the coin counter on the right;
 * tapping the counter opens the coin shop.
 */
class c_HeaderArea extends c_Node2d{
	c_ICoinCounterCallback m_callback=null;
	c_Label m_levelLabel=null;
	c_Node2d m_coinCounter=null;
	c_Label m_balanceLabel=null;
	c_RoundedButton m_helpButton=null;
	public final c_HeaderArea m_HeaderArea_new(float t_paneWidth,float t_paneHeight,c_ICoinCounterCallback t_callback){
		super.m_Node2d_new();
		p_setSize(t_paneWidth,t_paneHeight,true,true);
		m_callback=t_callback;
		m_levelLabel=(new c_Label()).m_Label_new("Level",bb_uigraphics.g_boldFont,1.0f,1,false,false,0.0f,0.0f,"");
		// The label height becomes 45% of the pane: a pane 80 high gives a label 36 high.
		m_levelLabel.p_resizeBy2(t_paneHeight*0.45f/m_levelLabel.p_height(),true,true);
		m_levelLabel.p_setAnchorPoint(0.0f,0.5f);
		m_levelLabel.p_setPosition(t_paneHeight*0.4f,t_paneHeight*0.5f);
		p_addChild(m_levelLabel);
		m_coinCounter=(new c_Node2d()).m_Node2d_new();
		m_coinCounter.p_setSize(t_paneHeight*3.0f,t_paneHeight,true,true);
		m_coinCounter.p_setAnchorPoint(1.0f,0.5f);
		// Anchored at its right middle: a pane of 720 by 80 puts the counter's right edge at 696
		// and its left edge at 456.
		m_coinCounter.p_setPosition(t_paneWidth-t_paneHeight*0.3f,t_paneHeight*0.5f);
		p_addChild(m_coinCounter);
		c_Sprite t_coin=(new c_Sprite()).m_Sprite_new(bb_director.g_imagePool.p_getCached("nuts_circle_white_256.png","",1,c_Image.m_DefaultFlags));
		t_coin.p_setSize(t_paneHeight*0.6f,t_paneHeight*0.6f,true,true);
		t_coin.p_setColor2(c_ImageManager.m_COLOR_A_YELLOW);
		// The coin sits at 0.4 pane heights inside the counter and the balance text starts at
		// 0.85, so the two do not overlap.
		t_coin.p_setPosition(t_paneHeight*0.4f,t_paneHeight*0.5f);
		m_coinCounter.p_addChild(t_coin);
		m_balanceLabel=(new c_Label()).m_Label_new("0",bb_uigraphics.g_boldFont,1.0f,1,false,false,0.0f,0.0f,"");
		m_balanceLabel.p_resizeBy2(t_paneHeight*0.45f/m_balanceLabel.p_height(),true,true);
		m_balanceLabel.p_setAnchorPoint(0.0f,0.5f);
		m_balanceLabel.p_setPosition(t_paneHeight*0.85f,t_paneHeight*0.5f);
		m_coinCounter.p_addChild(m_balanceLabel);
		p_updateBalance(bb_.g_currencyManager.p_getBalance(0),0);
		m_helpButton=(new c_RoundedButton()).m_RoundedButton_new(t_paneHeight*1.8f,t_paneHeight*0.7f,c_UIText.m_help[bb_director.g_uiLanguageId],bb_.g_thinFont,bb_std_lang.emptyIntArray,c_ImageManager.m_COLOR_A_ORANGE,bb_std_lang.emptyIntArray,0.5f,0.8f);
		m_helpButton.p_setPosition(t_paneWidth*0.5f,t_paneHeight*0.5f);
		p_addChild(m_helpButton);
		return this;
	}
	public final void p_init5(int t_level,int t_solvedCount,String t_s){
		// The level is zero-based here: level 0 with 3 of 20 puzzles solved reads "Level 1
		// 3/20".
		m_levelLabel.p_setText2("Level "+String.valueOf(t_level+1)+"   "+String.valueOf(t_solvedCount)+"/"+String.valueOf(bb_.g_puzzleManager.p_getPuzzleCount(t_level)),"");
	}
	public final void p_updateBalance(int t_balance,int t_currencyId){
		// Only currency 0 is shown; any other id leaves the label unchanged.
		if(t_currencyId==0){
			m_balanceLabel.p_setText2(String.valueOf(t_balance),"");
		}
	}
	public final boolean p_receiveInput(){
		if(bb_input.g_TouchHit(0)!=0 && m_coinCounter.p_containsPoint(bb_input.g_TouchX(0),bb_input.g_TouchY(0))){
			// Returns right after opening the shop, so one tap never reaches the help button as
			// well.
			m_callback.p_showPurchaseDialog(0);
			return true;
		}
		if(bb_input.g_TouchHit(0)!=0 && m_helpButton.p_containsPoint(bb_input.g_TouchX(0),bb_input.g_TouchY(0))){
			bb_std_lang.as(c_IPuzzleScene.class,m_callback).p_showHelpDialog();
			return true;
		}
		return false;
	}
}
