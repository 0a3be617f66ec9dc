/*
 * Builds a purchase popup for one currency, with one priced button per store pack of that currency
 * and, optionally, a trailing free button that counts down to its next availability. The
 * constructor lays the buttons out evenly under the header, taking each price from the store
 * product and otherwise from the configured price. p_show syncs the free button's visibility and
 * cooldown before the popup appears. A repeating timer action then updates that button's label in
 * p_onActionComplete until the cooldown ends. A touch on an enabled, visible button hides the
 * popup and reports the button index to the callback.
 */
package com.valritor.lookforwords;

class c_PurchaseDialog extends c_Popup{
	
	boolean m_withFreeOption;
	int m_currencyId;
	c_MenuButtonWithCoins[] m_buttons;
	int m_countToMs;
	c_TimerAction m_timer;
	
	public c_PurchaseDialog(){ //make sure that params are passed in the proper order!!!
		m_withFreeOption=false;
		m_currencyId=0;
		m_buttons = new c_MenuButtonWithCoins[0];
		m_countToMs=0;
		m_timer=null;
	}
	
	/**
	 * Grows or shrinks the popup by amount and records it in m_standardHeight. The background and
	 * shadow get the same change and are placed again at their anchor fractions of the new size,
	 * so they stay aligned with the resized popup.
	 */
	public final void p_adjustDialogHeightBy(float amount){
		this.p_setSize(this.p_width(), this.p_height()+amount, false, false);
		m_standardHeight+=amount;
		//resize bg
		m_bg.p_setSize(m_bg.p_width(), m_bg.p_height()+amount, false, false);
		m_bg.p_setPosition(this.p_width() * m_bg.p_anchorX(), this.p_height() * m_bg.p_anchorY());
		m_shadow.p_setSize(m_shadow.p_width(), m_shadow.p_height()+amount, false, false);
		m_shadow.p_setPosition(this.p_width() * m_shadow.p_anchorX(), this.p_height() * m_shadow.p_anchorY());
	}
	
	//optionally with a free option
	public final c_PurchaseDialog m_PurchaseDialog_new(float width, float height, String title, int currencyId, c_IDialogCallback callback, boolean hasFreeOption){
		super.m_Popup_new(width, height, title, callback);
		
		m_withFreeOption=hasFreeOption;
		m_currencyId=currencyId;
		
		// posOffset is the space below the header. With n packs each button takes one unit plus a
		// gap of 0.1 units, and one extra gap is left. For example, 460 px and 4 packs gives 460 /
		// (0.1 + 4.4) ≈ 102.2 px per button.
		float posOffset=this.p_height() - m_headerBg.p_bottom();
		float gap=0.1f;
		int buttonCount=bb_std_lang.length(bb_.g_currencyManager.m_skuQuantity[currencyId]);
		float buttonHeight=posOffset / (gap + buttonCount * (1f+gap));
		
		float buttonWidth = width * 0.95f;
		
		// The free button adds one more slot of 1.1 button heights (≈112.4 px in the example
		// above) and grows the popup to fit it, so the priced buttons keep their size.
		if (hasFreeOption){
			buttonCount+=1;
			float extraHeight=(1f+gap) * buttonHeight;
			posOffset+=extraHeight;
			this.p_adjustDialogHeightBy(extraHeight);
		}
		// Centres the stack in the space that is left. For 460 px and 4 buttons: (460 −
		// 3·1.1·102.2 − 102.2) / 2 ≈ 10.2 px, which is half of the spare gap.
		float startOffsetY = (posOffset - (1f+gap) * (buttonCount-1) * buttonHeight - buttonHeight) * 0.5f ;

		float startPosY = m_headerBg.p_bottom() + startOffsetY;
		
		m_buttons=new c_MenuButtonWithCoins[buttonCount];
		
		// The store's localised price string is preferred. When the store has no such product or
		// the price string is empty, the price falls back to "$" plus the configured price.
		String[] priceList=bb_std_lang.stringArray(bb_std_lang.length(bb_.g_currencyManager.m_skuPrice[currencyId]));
		for (int i=0; i < bb_std_lang.length(priceList); i++){
			c_Product product = bb_purchasemanager.g_purchaseManager.p_getProduct(bb_.g_currencyManager.p_getSku(currencyId, i));
			if (product != null && product.p_Price().length() > 0){
				priceList[i] = product.p_Price();
			}
			else{
				priceList[i] = "$" + bb_.g_currencyManager.m_skuPrice[currencyId][i];
			}
		}
		
		String currencyText="";
		if (currencyId==0){
			currencyText=c_UIText.m_coins[bb_director.g_uiLanguageId].toUpperCase();
		}
		else if (currencyId==1){
			currencyText=c_UIText.m_tokens[bb_director.g_uiLanguageId].toUpperCase();
		}
		int[][] colorBg= new int[][]{c_ImageManager.m_COLOR_A_YELLOW, c_ImageManager.m_COLOR_A_ORANGE, c_ImageManager.m_COLOR_A_GREEN, c_ImageManager.m_COLOR_A_BLUE, c_ImageManager.m_COLOR_A_PURPLE};
		String buttonText, buttonSmallText;
		for (int i=0; i < bb_std_lang.length(m_buttons); i++){
			// Indices below the length of the big-text table become priced packs that use the
			// matching quantity, colour and info text. The remaining index, the appended free
			// option, gets the free-spin labels, quantity 0 and "?".
			if (i < bb_std_lang.length(c_TextManager.m_pbBigText[bb_director.g_uiLanguageId])){
				buttonText = bb_utilities.g_formatString(c_TextManager.m_pbBigText[bb_director.g_uiLanguageId][i], new String[]{currencyText});
				buttonSmallText = c_UIText.m_pbPricePrefix[bb_director.g_uiLanguageId] + " " + priceList[i];
				m_buttons[i] = new c_MenuButtonWithCoins().m_MenuButtonWithCoins_new(i, buttonWidth, buttonHeight, colorBg[i], 
						buttonText, buttonSmallText, bb_.g_currencyManager.m_skuQuantity[currencyId][i], 
						c_ImageManager.m_CURRENCY_COLOR[currencyId], true, "",  c_TextManager.m_pricePointInfo[bb_director.g_uiLanguageId][i]);
			}
			else{
				buttonText = c_UIText.m_freeSpin[bb_director.g_uiLanguageId];
				buttonSmallText = c_UIText.m_free[bb_director.g_uiLanguageId];
				m_buttons[i] = new c_MenuButtonWithCoins().m_MenuButtonWithCoins_new(i, buttonWidth, buttonHeight, colorBg[i], 
						buttonText, buttonSmallText, 0, c_ImageManager.m_CURRENCY_COLOR[currencyId], 
						true, "?", "");
			}
			// Buttons are anchored top-centre, and each one moves down by one slot (1.1 button
			// heights).
			m_buttons[i].p_setAnchorPoint(0.5f, 0f);
			m_buttons[i].p_setPosition(width * 0.5f, startPosY);
			startPosY += buttonHeight * (1f+gap);
			this.p_addChild(m_buttons[i]);
		}
		return this;
	}
	
	public final c_PurchaseDialog m_PurchaseDialog_new2(){
		super.m_Popup_new2();
		return this;
	}
	
	/**
	 * Only currency 1 may show the free option. For other currencies p_show hides the free button
	 * even if the popup was built with it.
	 */
	public final boolean p_canHaveFreeOption(){
		return m_currencyId==1;
	}
	
	/**
	 * The height changes only when visibility actually flips, so repeated calls with the same
	 * value never change the popup size twice. Adding or removing the button adds or removes one
	 * slot of 1.1 times the button height.
	 */
	public final void p_showFreeOption(boolean showIt){
		if (!m_withFreeOption) return;
		
		if (m_buttons[bb_std_lang.length(m_buttons)-1].p_visible() != showIt){
			m_buttons[bb_std_lang.length(m_buttons)-1].p_visible2(showIt);
			float amount = m_buttons[0].p_height() * (1f + 0.1f);
			if (!showIt) amount=-amount;
			this.p_adjustDialogHeightBy(amount);
		}
	}
	
	/**
	 * An existing timer is re-initialised rather than replaced. The timer is added only when it is
	 * not already attached, so enabling twice leaves a single ticking timer.
	 */
	public final void p_turnTimer(boolean enabled){
		if (enabled){
			if (m_timer != null){
				m_timer.p_init4(250, 0, this, true);
			}
			else{
				m_timer = new c_TimerAction().m_TimerAction_new(250, 0, this, true);
			}
			if (!this.p_hasAction(m_timer)) this.p_addAction(m_timer);
		}
		else{
			this.p_removeAction(m_timer);
		}
	}
	
	public final void p_activateFreeOption(boolean active){
		if (active){
			// Each currency uses its own bonus alarm id, 3 for currency 0 and 2 for currency 1, to
			// find when the free option returns.
			c_Date nextBonus = null;
			if (m_currencyId==0){
				nextBonus = c_BonusManager.m_getBonusAlarm(3);
			}
			else if (m_currencyId==1){
				nextBonus = c_BonusManager.m_getBonusAlarm(2);
			}
			
			// -1 marks "no cooldown". If the alarm lies 90 s ahead and Millisecs is 10000, the
			// target becomes 10000 + 90000 = 100000, and the button stays disabled while the timer
			// runs.
			int msDelta=-1;
			m_countToMs=msDelta;
			if (nextBonus != null){
				int secondsDelta= c_Date.m_diffInSeconds(new c_Date().m_Date_new2(bb_app.g_GetDate2()), nextBonus);
				if (secondsDelta > 0){
					m_countToMs = bb_app.g_Millisecs() + secondsDelta * 1000;
				}
			}
			if (m_countToMs != msDelta){ //still on cooldown period
				m_buttons[bb_std_lang.length(m_buttons)-1].p_setEnabled(false); //disabled button
				this.p_turnTimer(true);
				
			}
			else{
				m_buttons[bb_std_lang.length(m_buttons)-1].p_setEnabled(true); //enabled button
				this.p_turnTimer(false);
			}
		}
		else{
			this.p_turnTimer(false);
		}
	}
	
	@Override
	public final void p_show(boolean doShow){
		// Visibility is settled before the cooldown check, and both happen before super.p_show, so
		// the popup appears already at its final size and state.
		if (doShow && m_withFreeOption){
			this.p_showFreeOption(this.p_canHaveFreeOption());
		}
		if (m_withFreeOption){
			this.p_activateFreeOption(doShow);
		}
		super.p_show(doShow);
	}
	
	@Override
	public final boolean p_receiveInput(){
		if (super.p_receiveInput()) return true;
		if (bb_input.g_TouchHit(0) != 0){
			for (int i=0; i < bb_std_lang.length(m_buttons); i++){
				// Only the first button that is enabled, visible and contains the touch point
				// responds. The popup is hidden before the callback runs, and the callback
				// receives the button's m_index, which is its array position.
				if (m_buttons[i].m_isEnabled && m_buttons[i].p_visible() && m_buttons[i].p_containsPoint(bb_input.g_TouchX(0), bb_input.g_TouchY(0))){
					bb_director.g_soundManager.p_playSound(0, -1, 1.0f);
					this.p_show(false);
					m_callback.p_onButtonPressed(this, m_buttons[i].m_index);
					return true;
				}
			}
		}
		return false;
	}
	
	@Override
	public final void p_onActionComplete(c_Action anAction, c_Node2d anActor){
		//update the countdown of the free option
		if (anAction == m_timer){
			c_MenuButtonWithCoins button = m_buttons[bb_std_lang.length(m_buttons)-1];
			// msDelta is the time left before the free option returns. For example, 125400 ms
			// gives 125 s, shown as 2 minutes 5 seconds. At zero or below, the timer stops, the
			// label resets to the free text and the button is re-enabled.
			int msDelta = m_countToMs - bb_app.g_Millisecs();
			if (msDelta <= 0){
				this.p_turnTimer(false);
				button.m_smallLabel.p_setText2(c_UIText.m_free[bb_director.g_uiLanguageId], "");
				button.p_setEnabled(true);
				
			}
			else{
				int totalSeconds=msDelta / 1000;
				int minutes=totalSeconds / 60;
				int seconds=totalSeconds % 60;
				button.m_smallLabel.p_setText2(bb_utilities.g_formatString(c_UIText.m_availableIn[bb_director.g_uiLanguageId], new String[]{bb_utilities.g_formatTime(minutes, seconds)}), "");
			}
		}
		else{
			super.p_onActionComplete(anAction, anActor);
		}
	}
	
}
