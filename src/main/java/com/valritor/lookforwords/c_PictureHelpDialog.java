package com.valritor.lookforwords;

/**
 * The hint dialog, one button per hint: 0 reveals a letter, 1 reveals a word (shows one in word
 * search), 2 solves a word in word search and shuffles the keyboard otherwise. Each button shows
 * its cost and is dimmed while the balance is below it, but stays pressable (the scene then offers
 * coins). A press hides the dialog and calls back with the button's index.
 */
class c_PictureHelpDialog extends c_Popup{
	c_MenuButtonWithCoins[] m_buttons=new c_MenuButtonWithCoins[3];
	int[] m_costs=new int[3];
	public final c_PictureHelpDialog m_PictureHelpDialog_new(float t_width,float t_height,String t_title,int t_puzzleType,c_IDialogCallback t_callback){
		m_Popup_new(t_width,t_height,t_title,t_callback);
		int t_lang=bb_director.g_uiLanguageId;
		String[] t_texts=new String[]{c_UIText.m_revealLetter[t_lang],c_UIText.m_revealWord[t_lang],c_UIText.m_shuffle[t_lang]};
		if(t_puzzleType==4){
			t_texts=new String[]{c_UIText.m_revealLetter[t_lang],c_UIText.m_showWord[t_lang],c_UIText.m_solveWord[t_lang]};
		}
		int[][] t_colors=new int[][]{c_ImageManager.m_COLOR_A_GREEN,c_ImageManager.m_COLOR_A_BLUE,c_ImageManager.m_COLOR_A_PURPLE};
		float t_step=(t_height-m_headerBg.p_bottom())/3.0f;
		for(int t_i=0;t_i<3;t_i=t_i+1){
			m_buttons[t_i]=new c_MenuButtonWithCoins().m_MenuButtonWithCoins_new(t_i,t_width*0.9f,t_step*0.8f,t_colors[t_i],t_texts[t_i],c_UIText.m_free[t_lang],0,c_ImageManager.m_CURRENCY_COLOR[0],false,"","");
			m_buttons[t_i].p_setPosition(t_width*0.5f,m_headerBg.p_bottom()+t_step*((float)t_i+0.5f));
			p_addChild(m_buttons[t_i]);
		}
		return this;
	}
	public final void p_setItemCosts(int[] t_costs){
		m_costs=t_costs;
		for(int t_i=0;t_i<3;t_i=t_i+1){
			if(t_costs[t_i]>0){
				m_buttons[t_i].m_smallLabel.p_setText2(String.valueOf(t_costs[t_i])+" "+c_UIText.m_coins[bb_director.g_uiLanguageId],"");
			}else{
				m_buttons[t_i].m_smallLabel.p_setText2(c_UIText.m_free[bb_director.g_uiLanguageId],"");
			}
		}
	}
	public final void p_updateButtonStatus(){
		int t_balance=bb_.g_currencyManager.p_getBalance(0);
		for(int t_i=0;t_i<3;t_i=t_i+1){
			m_buttons[t_i].p_setAlpha(t_balance<m_costs[t_i]?0.5f:1.0f,true);
		}
	}
	public final boolean p_receiveInput(){
		if(super.p_receiveInput()){
			return true;
		}
		if(bb_input.g_TouchHit(0)!=0){
			for(int t_i=0;t_i<3;t_i=t_i+1){
				if(m_buttons[t_i].p_containsPoint(bb_input.g_TouchX(0),bb_input.g_TouchY(0))){
					bb_director.g_soundManager.p_playSound(0,-1,1.0f);
					p_show(false);
					m_callback.p_onButtonPressed(this,t_i);
					return true;
				}
			}
		}
		return false;
	}
}
