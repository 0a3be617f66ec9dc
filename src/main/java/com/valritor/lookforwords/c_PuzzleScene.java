/*
 * Runs one puzzle screen. The constructor lays out the areas that the puzzle's config type asks
 * for, sets up the shared dialogs and star emitters, and ends by calling p_startPuzzle, which
 * fills the areas from the current c_PuzzleData. After that, the areas report back through the
 * callback methods: focus changes, letter add and remove, word updates and solved words. The scene
 * keeps the keyboard, grid or chain, quote, clue and progress display in step. Hints, purchases,
 * ads, rating and notification prompts are all popups stacked on fixed layer indices.
 * p_receiveInput sends input to the first visible popup, in a fixed priority order, before any
 * puzzle area gets it.
 */
package com.valritor.lookforwords;

class c_PuzzleScene extends c_Scene implements c_IPuzzleScene,c_IActionCallback,c_IDialogCallback,c_IPurchaseListener,c_ICoinCounterCallback{
	c_RateUsDialog m_rateUsDialog=null;
	c_PuzzleData m_currentPuzzle=null;
	/**
	 * True when the puzzle was already solved on entry. In that case nothing is saved, no coins
	 * are added or taken, and the hint balance checks are skipped.
	 */
	boolean m_isReplay=false;
	c_Shade m_clueShade=null;
	c_Shade m_dlgShade=null;
	c_HeaderArea m_headerArea=null;
	c_PictureHelpDialog m_helpDialog=null;
	c_KeyboardArea m_keyboard=null;
	c_PictureArea m_picture=null;
	c_QuoteArea m_quote=null;
	c_ClueArea m_clue=null;
	c_ProgressArea m_progressArea=null;
	c_WSGridArea m_wsGrid=null;
	c_GridArea m_grid=null;
	c_WordChainArea m_chain=null;
	c_PurchaseDialog m_purchaseDialog=null;
	/**
	 * Six emitters. Indices 0 to 3 sit on layer 8, above the dialog shade, and p_showNextButton
	 * fires them. Indices 4 and 5 sit on layer 5, below both shades.
	 */
	c_Emitter[] m_starEmitters=new c_Emitter[6];
	c_TextPopup m_instructionsPopup=null;
	c_TutorialLayer m_tutorialLayer=null;
	c_AdDialog m_cpAdDialog=null;
	c_TextPopup m_notificationPermissionPopup=null;
	c_Label m_msgLabel=null;
	c_NineSliceButton m_nextButton=null;
	c_TextPopup m_bonusPopup=null;
	c_TextPopup m_msgPopup=null;
	c_TextPopup m_hintWarningPopup=null;
	/**
	 * The word the tutorial hand is currently dragging over. While it is non-null, a hint is on
	 * screen, and p_hideTutorialHint uses it as that flag.
	 */
	c_WordData m_tutorialWordData=null;
	public final void p_showRateUsDialog(){
		// The dialog is square, 40% of the safe height on each side, and centred in the safe area.
		// It goes on layer 11, above the ad dialog and below the purchase dialog.
		m_rateUsDialog=(new c_RateUsDialog().m_RateUsDialog_new(p_safeHeight()*0.4f,p_safeHeight()*0.4f,c_UIText.m_bonus[bb_director.g_uiLanguageId],this));
		m_rateUsDialog.p_setPosition(p_width()*0.5f,p_safeTopY()+p_safeHeight()*0.5f);
		m_rateUsDialog.p_visible2(false);
		p_addChild2(m_rateUsDialog,11);
		m_rateUsDialog.p_show(true);
		// This global flag makes p_showAdOnExit offer the dialog only once while the flag stays
		// set.
		bb_.g_ratingInvitationShown=true;
	}
	public final boolean p_showAdOnExit(){
		boolean t_canShowAd=false;
		// The rating invitation needs the mode below 2, a non-empty market URI and package id at
		// index 1, and the user not having rated yet.
		if(((bb_.g_ratingInvitationMode<2 && bb_globals.g_marketUriBase[1].length()>0) && bb_globals.g_packageId[1].length()>0) && !c_BonusManager.m_hasRated()){
			t_canShowAd=true;
		}
		if(t_canShowAd && !bb_.g_ratingInvitationShown){
			p_showRateUsDialog();
			return true;
		}
		return false;
	}
	/**
	 * Direct exits, such as the back key or finishing a replay, may be intercepted by the rate-us
	 * dialog instead of leaving. The rate-us dialog calls this itself with false, so that path
	 * always replaces the scene and the dialog does not reopen.
	 */
	public final void p_exitScene2(boolean t_direct){
		if(t_direct && p_showAdOnExit()){
			return;
		}
		bb_director.g_replaceScene(new c_LevelScene().m_LevelScene_new(),true,true);
	}
	public final boolean p_showBackendPromoScreen(){
		return false;
	}
	public final void p_showBackendSignupDialog(){
	}
	public final int p_showNetworkAd(){
		return -1;
	}
	public final boolean p_showCPAdDialog(){
		// Only builds a dialog when the ad manager is ready and has picked an ad. Otherwise it
		// returns false so the caller can fall back to a network ad.
		if(!bb_.g_adManager.p_isReady() || !bb_.g_adManager.p_chooseNextAd()){
			return false;
		}
		String t_msg=bb_.g_adManager.p_adText();
		if(bb_.g_adManager.p_adCoins()>0){
			// Adds a bonus line, naming the coin reward, only when the ad carries a positive coin
			// value.
			t_msg=t_msg+("\n"+c_UIText.m_bonus[bb_director.g_uiLanguageId]+": "+String.valueOf(bb_.g_adManager.p_adCoins())+" "+c_UIText.m_coins[bb_director.g_uiLanguageId]);
		}
		m_cpAdDialog=(new c_AdDialog().m_AdDialog_new(p_safeHeight()*0.45f,p_safeHeight()*0.45f,bb_.g_adManager.p_adTitle(),t_msg,this));
		m_cpAdDialog.p_setPosition(p_width()*0.5f,p_safeTopY()+p_safeHeight()*0.5f);
		p_addChild2(m_cpAdDialog,10);
		m_cpAdDialog.p_show(true);
		return true;
	}
	public final boolean p_showInterstitial(){
		if(p_showBackendPromoScreen()){
			return true;
		}
		// "IACD" counts down the puzzle starts left until the next interstitial
		int t_count=bb_director.g_sharedPreferences.p_GetItem3("IACD",bb_.g_INTERSTITIAL_AD_INITIAL_COUNTDOWN);
		if(t_count>0){
			bb_director.g_sharedPreferences.p_AddPrim2("IACD",t_count-1);
			bb_director.g_sharedPreferences.p_commit(false);
			return false;
		}
		boolean t_adShowing=p_showCPAdDialog();
		int t_result=-1;
		// The custom ad takes precedence. The network ad is asked for only when no custom ad could
		// be shown.
		if(!t_adShowing){
			t_result=p_showNetworkAd();
			t_adShowing=t_result==0;
		}
		// The countdown is reset when an ad is showing or when the network call returns -1. As
		// written, p_showNetworkAd always returns -1, so every attempt resets it.
		if(t_adShowing || t_result==-1){
			bb_director.g_sharedPreferences.p_AddPrim2("IACD",bb_.g_INTERSTITIAL_AD_FREQUENCY);
			bb_director.g_sharedPreferences.p_commit(false);
		}
		return t_adShowing;
	}
	/**
	 * Locks or unlocks every interactive puzzle area that exists for this puzzle type. Areas the
	 * layout did not create stay null and are skipped.
	 */
	public final void p_lockPuzzleAreas(boolean t_lock){
		if(m_keyboard!=null){
			m_keyboard.p_setLocked(t_lock);
		}
		if(m_grid!=null){
			m_grid.p_setLocked(t_lock);
		}
		if(m_quote!=null){
			m_quote.p_setLocked(t_lock);
		}
		if(m_chain!=null){
			m_chain.p_setLocked(t_lock);
		}
		if(m_wsGrid!=null){
			m_wsGrid.p_setLocked(t_lock);
		}
		if(m_progressArea!=null){
			m_progressArea.p_setLocked(t_lock);
		}
	}
	public final void p_fireEmitter(int t_index,float t_x,float t_y,float t_delay){
		m_starEmitters[t_index].p_setPosition(t_x,t_y);
		// Resetting the emitted count lets an emitter that already reached its 20-particle limit
		// fire again.
		m_starEmitters[t_index].m_emittedParticleCount=0;
		m_starEmitters[t_index].p_setStartDelay(t_delay);
		m_starEmitters[t_index].m_emitting=true;
	}
	public final void p_showNextButton(boolean t_solved){
		if(t_solved){
			// Fires emitters 0 to 3 at random points on the screen, with delays of 0, 0.25, 0.5
			// and 0.75.
			for(int t_i=0;t_i<=3;t_i=t_i+1){
				p_fireEmitter(t_i,bb_random.g_Rnd3(p_width()),bb_random.g_Rnd3(p_height()),t_i*0.25f);
			}
			bb_director.g_soundManager.p_playSound(1,-1,1.0f);
		}
		m_dlgShade.p_show(true);
		String t_text="";
		if(t_solved){
			// Picks one of the first four bravo texts at random for the current UI language.
			t_text=c_UIText.m_bravoText[bb_director.g_uiLanguageId][(int)bb_random.g_Rnd3(4.0f)];
		}else{
			t_text=c_UIText.m_failureText[bb_director.g_uiLanguageId];
		}
		// The label and the button are created on first use and reused on later calls. Each call
		// only changes the text and shows them again.
		if(m_msgLabel==null){
			m_msgLabel=(new c_Label().m_Label_new(t_text,bb_uigraphics.g_boldFont,1.0f,1,false,false,0.0f,0.0f,""));
			p_addChild2(m_msgLabel,9);
		}else{
			m_msgLabel.p_visible2(true);
			m_msgLabel.p_setText2(t_text,"");
		}
		// The scale factor is the smaller of the two fits. This keeps the label within 8% of the
		// safe height and 80% of the width, whichever limit is tighter.
		float t_f1=p_safeHeight()*0.08f/m_msgLabel.p_height();
		float t_f2=p_width()*0.8f/m_msgLabel.p_width();
		m_msgLabel.p_resizeBy2(bb_math.g_Min2(t_f1,t_f2),true,true);
		float t_height2=p_safeHeight()*0.08f;
		// The button is 8% of the safe height tall and five times that wide, capped at half the
		// screen width.
		float t_width2=bb_math.g_Min2(5.0f*t_height2,p_width()*0.5f);
		if(m_nextButton==null){
			m_nextButton=(new c_NineSliceButton().m_NineSliceButton_new(c_UIText.m_nxt[bb_director.g_uiLanguageId],bb_uigraphics.g_boldFont,bb_std_lang.emptyIntArray,bb_std_lang.emptyIntArray,bb_director.g_imagePool.p_getCached("images/square_rounded.png","",1,c_Image.m_DefaultFlags),c_ImageManager.m_SQUARE_ROUNDED_SLICES,true,0.5f,0.8f));
			m_nextButton.p_setColor2(c_ImageManager.m_COLOR_A_ORANGE);
			m_nextButton.p_setSize(t_width2,t_height2,true,true);
			p_addChild2(m_nextButton,9);
		}
		if(t_solved){
			m_nextButton.p_setText(c_UIText.m_nxt[bb_director.g_uiLanguageId]);
		}else{
			m_nextButton.p_setText(c_UIText.m_tryAgain[bb_director.g_uiLanguageId]);
		}
		m_nextButton.p_visible2(true);
		m_msgLabel.p_setPosition(p_width()*0.5f,p_safeTopY()+p_safeHeight()*0.35f);
		// The button sits one button-height below the label's bottom edge. The label's text and
		// size must be set before this line.
		m_nextButton.p_setPosition(p_width()*0.5f,m_msgLabel.p_bottom()+m_nextButton.p_height());
	}
	public final void p_endSolvedPuzzle(c_WordData t_targetWord){
		if(!m_isReplay){
			int t_level=m_currentPuzzle.m_puzzleConfig.m_levelIndex;
			int t_solvedCount=bb_.g_puzzleManager.p_getPuzzleCount(t_level);
			// The next level is unlocked once the level's puzzle count is no greater than the
			// solved count the puzzle manager reports for this level and puzzle.
			boolean t_unlockNextLevel=t_solvedCount<=bb_.g_puzzleManager.p_getSolvedCount(t_level,m_currentPuzzle,-1);
			int t_nextLevelIndex=t_level+1;
			if(t_unlockNextLevel){
				c_ProgressManager.m_unlockLevel(t_nextLevelIndex);
			}
			// When the solving word is known, the save is made with that word. When the puzzle was
			// found already solved at start, it is passed as null and the plain save is used.
			if(t_targetWord!=null){
				m_currentPuzzle.p_save2(t_targetWord,true);
			}else{
				m_currentPuzzle.p_save(true);
			}
		}
		p_showNextButton(true);
	}
	/**
	 * Fills every area from m_currentPuzzle and decides which start-up dialog, if any, appears.
	 * The constructor calls this last, after every area exists.
	 */
	public final void p_startPuzzle(){
		// Only one start-up dialog is shown. A visible instructions popup blocks the interstitial,
		// and a shown interstitial blocks the notification permission prompt.
		boolean t_activateDialog=true;
		if(m_instructionsPopup!=null && m_instructionsPopup.p_visible()){
			t_activateDialog=false;
		}
		if(t_activateDialog){
			if(p_showInterstitial()){
				t_activateDialog=false;
			}
		}
		if(t_activateDialog){
			if(bb_globals.g_localNotifications.shouldAskPermission()){
				if(m_notificationPermissionPopup==null){
					m_notificationPermissionPopup=(new c_TextPopup().m_TextPopup_new(p_safeHeight()*0.4f,p_safeHeight()*0.5f,c_UIText.m_notifications[bb_director.g_uiLanguageId],c_UIText.m_notificationExplainer[bb_director.g_uiLanguageId],this,0.035f));
					m_notificationPermissionPopup.p_setPosition(p_width()*0.5f,p_safeTopY()+p_safeHeight()*0.5f);
					p_addChild2(m_notificationPermissionPopup,14);
				}
				m_notificationPermissionPopup.p_show(true);
			}
		}
		if(m_picture!=null){
			m_picture.p_initContent(m_currentPuzzle);
		}
		if(m_grid!=null){
			// The grid returns the word it focused first. The keyboard and the quote are set up
			// for that word, so all three start on the same word.
			c_WordData t_targetWord=m_grid.p_initWith2(m_currentPuzzle);
			if(t_targetWord!=null){
				m_keyboard.p_initWith(t_targetWord);
				if(m_quote!=null){
					m_quote.p_initWith2(m_currentPuzzle);
					m_quote.p_moveFocusTo(t_targetWord);
				}
			}
		}
		if(m_chain!=null){
			c_WordData t_targetWord2=m_chain.p_initWith2(m_currentPuzzle);
			if(t_targetWord2!=null){
				m_keyboard.p_initWith(t_targetWord2);
			}
		}
		if(m_progressArea!=null){
			m_progressArea.p_initWith2(m_currentPuzzle);
		}
		if(m_wsGrid!=null){
			m_wsGrid.p_initWith2(m_currentPuzzle);
			if(m_clue!=null){
				m_clue.p_setClue(m_currentPuzzle.m_category);
			}
		}
		// The areas are unlocked only after every area has been filled, so input cannot reach a
		// half-filled area.
		p_lockPuzzleAreas(false);
		if(!m_isReplay){
			// Statuses are made consistent before the solved check. A puzzle saved with all words
			// solved then ends at once, showing the Next button.
			m_currentPuzzle.p_fixStatusConsistency();
			if(m_currentPuzzle.p_isSolved()){
				p_endSolvedPuzzle(null);
			}
		}
	}
	/**
	 * Builds the scene for one puzzle. The layout works from both ends of the safe area:
	 * t_currentEndY moves down from the header, and t_currentStartY moves up from the bottom. The
	 * main grid fills whatever space is left between them.
	 */
	public final c_PuzzleScene m_PuzzleScene_new(c_PuzzleData t_data){
		super.m_Scene_new();
		m_currentPuzzle=t_data;
		// An already solved puzzle is treated as a replay and its solved status is cleared, so it
		// can be played again from scratch.
		m_isReplay=t_data.p_isSolved();
		if(m_isReplay){
			m_currentPuzzle.p_clearSolvedStatus();
		}
		c_Sprite t_bgSprite=(new c_Sprite().m_Sprite_new(bb_director.g_imagePool.p_getCached("nuts_square_white_16.png","",1,c_Image.m_DefaultFlags)));
		t_bgSprite.p_setSize(p_width(),p_height(),true,true);
		t_bgSprite.p_setAnchorPoint(0.0f,0.0f);
		p_addChild(t_bgSprite);
		t_bgSprite.p_setColor2(c_ImageManager.m_COLOR_P_DARK);
		c_Sprite t_imgSprite=(new c_Sprite().m_Sprite_new(bb_director.g_imagePool.p_getCached("images/jelly.jpg","",1,c_Image.m_DefaultFlags)));
		float t_f0=p_height()/t_imgSprite.p_height();
		float t_f1=p_width()/t_imgSprite.p_width();
		// Scaling by the larger factor makes the image cover the whole screen, cropping on one
		// axis instead of leaving gaps.
		t_imgSprite.p_resizeBy2(bb_math.g_Max2(t_f0,t_f1),true,true);
		t_imgSprite.p_setPosition(p_width()*0.5f,p_height()*0.5f);
		p_addChild(t_imgSprite);
		t_imgSprite.p_setAlpha(0.15f,true);
		// The clue shade on layer 6 dims the puzzle under a zoomed clue. The dialog shade on layer
		// 8 dims everything under the result message and the Next button.
		m_clueShade=(new c_Shade().m_Shade_new(true));
		m_clueShade.p_setSize(p_width(),p_height(),true,true);
		m_clueShade.p_setPosition(p_width()*0.5f,p_height()*0.5f);
		p_addChild2(m_clueShade,6);
		m_clueShade.p_visible2(false);
		m_dlgShade=(new c_Shade().m_Shade_new(true));
		m_dlgShade.p_setSize(p_width(),p_height(),true,true);
		m_dlgShade.p_setPosition(p_width()*0.5f,p_height()*0.5f);
		p_addChild2(m_dlgShade,8);
		m_dlgShade.p_visible2(false);
		float t_areaPadding=p_safeHeight()*0.018f;
		float t_areaWidth=0.0f;
		// Narrow screens get 94% of the width and wider ones 90%. For example, 720 by 1280 gives a
		// ratio of 0.5625, so the areas are 676.8 wide.
		if(p_width()/p_height()<0.6f){
			t_areaWidth=p_width()*0.94f;
		}else{
			t_areaWidth=p_width()*0.9f;
		}
		m_headerArea=(new c_HeaderArea().m_HeaderArea_new(p_width(),p_safeHeight()*0.065f,this));
		m_headerArea.p_setAnchorPoint(0.0f,0.0f);
		m_headerArea.p_setPosition(0.0f,p_safeTopY());
		p_addChild(m_headerArea);
		int t_level=m_currentPuzzle.m_puzzleConfig.m_levelIndex;
		m_headerArea.p_init5(t_level,bb_.g_puzzleManager.p_getSolvedCount(t_level,null,-1),"");
		float t_currentEndY=m_headerArea.p_bottom()+t_areaPadding;
		float t_currentStartY=p_safeBottomY()-t_areaPadding;
		m_helpDialog=(new c_PictureHelpDialog().m_PictureHelpDialog_new(p_safeHeight()*0.45f,p_safeHeight()*0.4f,c_UIText.m_help[bb_director.g_uiLanguageId],m_currentPuzzle.m_puzzleConfig.m_type,this));
		m_helpDialog.p_setPosition(p_width()*0.5f,p_safeTopY()+p_safeHeight()*0.5f);
		m_helpDialog.p_visible2(false);
		p_addChild2(m_helpDialog,13);
		// Only type 4 prices a third hint button. Other types get a zero cost in that slot, which
		// p_onButtonPressed uses for a keyboard shuffle.
		if(m_currentPuzzle.m_puzzleConfig.m_type==4){
			m_helpDialog.p_setItemCosts(new int[]{c_CurrencyManager.m_HINT_COST_LETTER,c_CurrencyManager.m_HINT_COST_WORD_SHOW,c_CurrencyManager.m_HINT_COST_WORD_SOLVE,0});
		}else{
			m_helpDialog.p_setItemCosts(new int[]{c_CurrencyManager.m_HINT_COST_LETTER,c_CurrencyManager.m_HINT_COST_WORD_SHOW,0,0});
		}
		m_helpDialog.p_updateButtonStatus();
		// Every type except 4 gets a keyboard anchored at its bottom edge to the safe bottom. The
		// remaining space then moves up to just above it.
		if(m_currentPuzzle.m_puzzleConfig.m_type!=4){
			m_keyboard=(new c_KeyboardArea().m_KeyboardArea_new(t_areaWidth,p_safeHeight()*0.15f,this));
			m_keyboard.p_setAnchorPoint(0.5f,1.0f);
			m_keyboard.p_setPosition(p_width()*0.5f,t_currentStartY);
			p_addChild(m_keyboard);
			t_currentStartY=m_keyboard.p_top()-t_areaPadding;
		}
		// Type 0 adds a picture below the header and type 2 adds a quote there, both pushing
		// t_currentEndY down. Types 1, 3 and 4 add a clue above the keyboard, or above the safe
		// bottom for type 4, which moves t_currentStartY up.
		if(m_currentPuzzle.m_puzzleConfig.m_type==0){
			m_picture=(new c_PictureArea().m_PictureArea_new(p_width(),p_safeHeight()*0.25f,this));
			m_picture.p_setAnchorPoint(0.5f,0.0f);
			m_picture.p_setPosition(p_width()*0.5f,t_currentEndY);
			p_addChild(m_picture);
			t_currentEndY=m_picture.p_bottom()+t_areaPadding;
		}else{
			if(m_currentPuzzle.m_puzzleConfig.m_type==2){
				m_quote=(new c_QuoteArea().m_QuoteArea_new(t_areaWidth,p_safeHeight()*0.25f,this));
				m_quote.p_setAnchorPoint(0.5f,0.0f);
				m_quote.p_setPosition(p_width()*0.5f,t_currentEndY);
				p_addChild(m_quote);
				t_currentEndY=m_quote.p_bottom()+t_areaPadding;
			}else{
				if(m_currentPuzzle.m_puzzleConfig.m_type==1 || m_currentPuzzle.m_puzzleConfig.m_type==3 || m_currentPuzzle.m_puzzleConfig.m_type==4){
					m_clue=(new c_ClueArea().m_ClueArea_new(t_areaWidth,p_safeHeight()*0.15f,true,0.04f));
					m_clue.p_setAnchorPoint(0.5f,1.0f);
					m_clue.p_setPosition(p_width()*0.5f,t_currentStartY);
					p_addChild(m_clue);
					t_currentStartY=m_clue.p_top()-t_areaPadding;
				}
			}
		}
		if(m_currentPuzzle.m_puzzleConfig.m_type==4){
			m_progressArea=(new c_ProgressArea().m_ProgressArea_new(p_width(),p_safeHeight()*0.1f,this));
			m_progressArea.p_setAnchorPoint(0.5f,1.0f);
			// The progress area's bottom sits one padding above t_currentStartY. The grid below
			// the header gets the height left over, minus one padding on each side. For example,
			// with a top at 800 and an end at 200 and padding 18, the height is 564.
			m_progressArea.p_setPosition(p_width()*0.5f,t_currentStartY-t_areaPadding);
			p_addChild(m_progressArea);
			float t_topWSGridY=m_progressArea.p_top()-t_areaPadding;
			float t_wsHeight=t_topWSGridY-t_currentEndY-t_areaPadding*2.0f;
			m_wsGrid=(new c_WSGridArea().m_WSGridArea_new(t_areaWidth,t_wsHeight,this));
			m_wsGrid.p_setAnchorPoint(0.5f,0.0f);
			m_wsGrid.p_setPosition(p_width()*0.5f,t_currentEndY+t_areaPadding);
			p_addChild(m_wsGrid);
		}else{
			// Among the types that are not 4, type 1 uses a word chain and the rest use a grid.
			// Both fill the space between the two running coordinates.
			if(m_currentPuzzle.m_puzzleConfig.m_type!=1){
				m_grid=(new c_GridArea().m_GridArea_new(t_areaWidth,t_currentStartY-t_currentEndY,this));
				m_grid.p_setAnchorPoint(0.5f,0.0f);
				m_grid.p_setPosition(p_width()*0.5f,t_currentEndY);
				p_addChild(m_grid);
			}else{
				m_chain=(new c_WordChainArea().m_WordChainArea_new(t_areaWidth,t_currentStartY-t_currentEndY,this));
				m_chain.p_setAnchorPoint(0.5f,0.0f);
				m_chain.p_setPosition(p_width()*0.5f,t_currentEndY);
				p_addChild(m_chain);
			}
		}
		// The rewarded-ads flag is read once, when the dialog is built.
		m_purchaseDialog=(new c_PurchaseDialog().m_PurchaseDialog_new(p_safeHeight()*0.45f,p_safeHeight()*0.45f,c_UIText.m_getCoins[bb_director.g_uiLanguageId],0,this,c_BonusManager.m_canShowRewardedAds()));
		m_purchaseDialog.p_setPosition(p_width()*0.5f,p_safeTopY()+p_safeHeight()*0.5f);
		m_purchaseDialog.p_visible2(false);
		p_addChild2(m_purchaseDialog,12);
		for(int t_i=0;t_i<bb_std_lang.length(m_starEmitters);t_i=t_i+1){
			m_starEmitters[t_i]=(new c_Emitter().m_Emitter_new(bb_director.g_imagePool.p_getCached("images/star.png","",1,c_Image.m_DefaultFlags),null,null,true));
			m_starEmitters[t_i].p_setParticleSize(p_height()*0.03f,0.25f);
			m_starEmitters[t_i].p_setFadeRate(-0.5f,0.1f);
			m_starEmitters[t_i].p_setEmissionRate(2000.0f,0.0f);
			m_starEmitters[t_i].m_maxEmittedParticles=20;
			m_starEmitters[t_i].m_emissionAngleVar=180.0f;
			m_starEmitters[t_i].p_setParticleSpeed(p_height()*0.3f,p_height()*0.01f);
			m_starEmitters[t_i].p_setFriction(0.9f);
			m_starEmitters[t_i].p_setParticleAngularVelocity(0.0f,90.0f);
			m_starEmitters[t_i].p_setParticleGrowthRate2(-p_height()*0.02f);
			m_starEmitters[t_i].p_setParticleLifespan(2.0f,0.0f);
			m_starEmitters[t_i].m_particleAngleVar=180.0f;
			if(t_i<4){
				p_addChild2(m_starEmitters[t_i],8);
			}else{
				p_addChild2(m_starEmitters[t_i],5);
			}
			// Particles are pre-cached so the first burst does not have to allocate them.
			m_starEmitters[t_i].p_cacheParticles(15);
		}
		// The key holds the puzzle type and the UI language, so the rules popup appears once for
		// each type and each language.
		String t_tutKey="tut"+String.valueOf(m_currentPuzzle.m_puzzleConfig.m_type)+"_"+String.valueOf(bb_director.g_uiLanguageId);
		boolean t_seenTutorial=bb_director.g_sharedPreferences.p_GetItem5(t_tutKey,false);
		if(!t_seenTutorial && m_instructionsPopup==null){
			m_instructionsPopup=(new c_TextPopup().m_TextPopup_new(p_safeHeight()*0.4f,p_safeHeight()*0.45f,c_UIText.m_rules[bb_director.g_uiLanguageId],c_TextManager.m_helpText[m_currentPuzzle.m_puzzleConfig.m_type][bb_director.g_uiLanguageId],this,0.035f));
			m_instructionsPopup.p_setPosition(p_width()*0.5f,p_safeTopY()+p_safeHeight()*0.5f);
			p_addChild2(m_instructionsPopup,14);
			m_instructionsPopup.p_show(true);
			// The flag is saved as soon as the popup is shown, so closing the app without
			// dismissing it still counts as seen.
			bb_director.g_sharedPreferences.p_AddPrim(t_tutKey,true);
			bb_director.g_sharedPreferences.p_commit(false);
		}
		if(m_currentPuzzle.m_puzzleConfig.m_type==4){
			// The tutorial layer exists only for type 4 in level 0, when no type 4 puzzle of that
			// level is solved yet and this puzzle has fewer than two solved words.
			if(t_level==0 && bb_.g_puzzleManager.p_getSolvedCount(t_level,null,m_currentPuzzle.m_puzzleConfig.m_type)==0){
				if(m_currentPuzzle.p_getSolvedCount2()<2){
					m_tutorialLayer=(new c_TutorialLayer().m_TutorialLayer_new(p_width(),p_height(),null));
					m_tutorialLayer.p_setAnchorPoint(0.0f,0.0f);
					p_addChild(m_tutorialLayer);
				}
			}
		}
		p_startPuzzle();
		return this;
	}
	public final c_PuzzleScene m_PuzzleScene_new2(){
		super.m_Scene_new();
		return this;
	}
	/**
	 * Refreshes the header balance and the hint buttons' enabled state after any coin change.
	 */
	public final void p_updateCoinCounters(){
		m_headerArea.p_updateBalance(bb_.g_currencyManager.p_getBalance(0),0);
		if(m_helpDialog!=null){
			m_helpDialog.p_updateButtonStatus();
		}
	}
	/**
	 * Reuses the given popup by replacing its title and text, or builds one at the given layer on
	 * first use. Callers must store the returned popup, or the next call will build another.
	 */
	public final c_TextPopup p_showPopup(c_TextPopup t_popup,String t_title,String t_text,int t_layerIndex){
		if(t_popup!=null){
			t_popup.p_setMsg(t_title,t_text);
		}else{
			t_popup=(new c_TextPopup().m_TextPopup_new(p_safeHeight()*0.4f,p_safeHeight()*0.3f,t_title,t_text,this,0.035f));
			t_popup.p_setPosition(p_width()*0.5f,p_safeTopY()+p_safeHeight()*0.5f);
			t_popup.p_visible2(false);
			p_addChild2(t_popup,t_layerIndex);
		}
		t_popup.p_show(true);
		return t_popup;
	}
	public final boolean p_onResume(){
		// Only when the periodic bonus alarm pays out are the counters refreshed and the bonus
		// popup shown.
		if(c_BonusManager.m_processBonusAlarm(1)){
			p_updateCoinCounters();
			// A bonus popup that is already visible is left as it is rather than having its text
			// replaced.
			if(m_bonusPopup==null || !m_bonusPopup.p_visible()){
				String t_msg=c_UIText.m_notificationTitle[bb_director.g_uiLanguageId]+":\n"+String.valueOf(c_BonusManager.m_PERIODIC_BONUS_COINS)+" "+c_UIText.m_coins[bb_director.g_uiLanguageId]+"\n"+c_UIText.m_thankYou[bb_director.g_uiLanguageId];
				m_bonusPopup=p_showPopup(m_bonusPopup,c_UIText.m_bonus[bb_director.g_uiLanguageId],t_msg,16);
			}
		}
		return super.p_onResume();
	}
	/**
	 * The zoomed clue is added on layer 7, above the clue shade. The puzzle areas are locked while
	 * it is shown and unlocked when it is removed.
	 */
	public final void p_showZoomedClue(c_Node2d t_clue,boolean t_show){
		m_clueShade.p_show(t_show);
		p_lockPuzzleAreas(t_show);
		if(t_show){
			p_addChild2(t_clue,7);
		}else{
			p_removeChild(t_clue);
		}
	}
	public final void p_onNextButtonPressed(){
		m_dlgShade.p_show(false);
		if(m_msgLabel!=null){
			m_msgLabel.p_visible2(false);
		}
		if(m_nextButton!=null){
			m_nextButton.p_visible2(false);
		}
		// After a failure, the message and button are only hidden, so the same puzzle stays
		// playable. The rest applies only to a solved puzzle.
		if(m_currentPuzzle.p_isSolved()){
			if(m_isReplay){
				p_exitScene2(true);
			}else{
				int t_level=m_currentPuzzle.m_puzzleConfig.m_levelIndex;
				int t_puzzle=m_currentPuzzle.m_puzzleConfig.m_puzzleIndex;
				c_PuzzleData t_nextPuzzleData=bb_.g_puzzleManager.p_loadNextPuzzle(t_level,t_puzzle);
				// A null next puzzle means no further puzzle was loaded, so the scene exits.
				if(t_nextPuzzleData!=null){
					// A next puzzle with status 0 is moved to status 1 and saved before its scene
					// is built.
					if(t_nextPuzzleData.m_status==0){
						t_nextPuzzleData.m_status=1;
						t_nextPuzzleData.p_save(true);
					}
					bb_director.g_replaceScene(new c_PuzzleScene().m_PuzzleScene_new(t_nextPuzzleData),true,true);
				}else{
					p_exitScene2(true);
				}
			}
		}
	}
	/**
	 * Input goes to the first visible popup, in a fixed order from bonus down to the custom ad.
	 * The picture and the grid for type 4 come next. Only then are the cancel keys and touches
	 * handled.
	 */
	public final boolean p_receiveInput(){
		if(super.p_receiveInput()){
			return true;
		}
		if(m_bonusPopup!=null && m_bonusPopup.p_visible()){
			return m_bonusPopup.p_receiveInput();
		}
		if(m_msgPopup!=null && m_msgPopup.p_visible()){
			return m_msgPopup.p_receiveInput();
		}
		if(m_hintWarningPopup!=null && m_hintWarningPopup.p_visible()){
			return m_hintWarningPopup.p_receiveInput();
		}
		if(m_instructionsPopup!=null && m_instructionsPopup.p_visible()){
			return m_instructionsPopup.p_receiveInput();
		}
		if(m_notificationPermissionPopup!=null && m_notificationPermissionPopup.p_visible()){
			return m_notificationPermissionPopup.p_receiveInput();
		}
		if(m_helpDialog!=null && m_helpDialog.p_visible()){
			return m_helpDialog.p_receiveInput();
		}
		if(m_purchaseDialog!=null && m_purchaseDialog.p_visible()){
			return m_purchaseDialog.p_receiveInput();
		}
		if(m_rateUsDialog!=null && m_rateUsDialog.p_visible()){
			return m_rateUsDialog.p_receiveInput();
		}
		if(m_cpAdDialog!=null && m_cpAdDialog.p_visible()){
			return m_cpAdDialog.p_receiveInput();
		}
		if(m_picture!=null && m_picture.p_receiveInput()){
			return true;
		}
		if(m_wsGrid!=null && m_wsGrid.p_receiveInput()){
			return true;
		}
		boolean t_cancelPressed=false;
		// Escape (key 27), joystick button 6 or the platform back button all count as cancel,
		// which leads to a direct exit.
		if(bb_input.g_KeyHit(27)!=0 || bb_input.g_JoyHit(6,0)!=0 || bb_director.g_activity.p_isBackPressed(false)){
			t_cancelPressed=true;
		}
		if(!t_cancelPressed){
			if(bb_input.g_TouchHit(0)!=0){
				// While the Next button is visible, a touch outside it returns false without
				// reaching any area, so the finished puzzle cannot be changed.
				if(m_nextButton!=null && m_nextButton.p_visible()){
					if(m_nextButton.p_containsPoint(bb_input.g_TouchX(0),bb_input.g_TouchY(0))){
						bb_director.g_soundManager.p_playSound(0,-1,1.0f);
						p_onNextButtonPressed();
						return true;
					}else{
						// Returning here keeps the touch from reaching the areas below.
						return false;
					}
				}
				if(m_grid!=null && m_grid.p_receiveInput()){
					return true;
				}
				if(m_chain!=null && m_chain.p_receiveInput()){
					return true;
				}
				if(m_quote!=null && m_quote.p_receiveInput()){
					return true;
				}
				if(m_keyboard!=null && m_keyboard.p_receiveInput()){
					return true;
				}
				// The header is not null-checked here. The constructor always creates it.
				if(m_headerArea.p_receiveInput()){
					return true;
				}
				if(m_progressArea!=null && m_progressArea.p_receiveInput()){
					return true;
				}
			}
			return false;
		}
		p_exitScene2(true);
		return true;
	}
	public final void p_doRequestNotificationPermission(){
		bb_globals.g_localNotifications.setPermissionCallback((new c_PermissionCallback().m_PermissionCallback_new()));
		bb_globals.g_localNotifications.askPermission();
	}
	public final void p_onActionComplete(c_Action t_action,c_Node2d t_source){
		c_TimerAction t_timerAction=bb_std_lang.as(c_TimerAction.class,t_action);
		if(t_timerAction!=null){
			if(t_timerAction.p_getId()==200){
				p_doRequestNotificationPermission();
			}
		}
	}
	public final void p_showHelpDialog(){
		if(m_helpDialog!=null){
			m_helpDialog.p_show(true);
		}
	}
	/**
	 * A null word still reaches the quote, which moves its focus to null. The keyboard, clue and
	 * grid are changed only for a real word.
	 */
	public final void p_onWordFocusChanged(c_WordData t_word,c_Node2d t_source){
		if(t_word!=null){
			if(m_keyboard!=null){
				m_keyboard.p_initWith(t_word);
			}
			if(m_clue!=null){
				m_clue.p_setClue(t_word.m_clue);
			}
			// Skipping the grid when it is the source avoids setting the grid's focus back into
			// itself.
			if(m_grid!=null && t_source!=m_grid){
				m_grid.p_setFocusTo(t_word);
			}
		}
		if(m_quote!=null){
			m_quote.p_moveFocusTo(t_word);
		}
	}
	/**
	 * Letter checks and changes go to the grid when it exists and to the word chain otherwise.
	 */
	public final boolean p_canAddLetters(String t_letters){
		if(m_grid!=null){
			return m_grid.p_canAddLetters(t_letters);
		}else{
			return m_chain.p_canAddLetters(t_letters);
		}
	}
	public final void p_addLetters(String t_letters){
		if(m_grid!=null){
			m_grid.p_addLetters(t_letters);
		}else{
			m_chain.p_addLetters(t_letters);
		}
	}
	public final boolean p_canRemoveLetters(String t_letters){
		if(m_grid!=null){
			return m_grid.p_canRemoveLetters(t_letters);
		}else{
			return m_chain.p_canRemoveLetters(t_letters);
		}
	}
	/**
	 * Removal that starts elsewhere, such as at the keyboard, is passed on to the grid or chain,
	 * and their result is returned. Removal that starts in the grid or chain only deselects those
	 * letters on the keyboard, and the result is always true.
	 */
	public final boolean p_removeLetters(String t_letters,c_Node2d t_source){
		if(t_source!=m_grid && t_source!=m_chain){
			if(m_grid!=null){
				return m_grid.p_removeLetters2(t_letters);
			}else{
				return m_chain.p_removeLetters2(t_letters);
			}
		}else{
			if(m_keyboard!=null){
				m_keyboard.p_setSelected(t_letters,false,false);
			}
		}
		return true;
	}
	/**
	 * Does nothing unless a hint is showing. With t_showInfo set, it also hides the progress
	 * area's info label.
	 */
	public final void p_hideTutorialHint(boolean t_showInfo){
		if(m_tutorialWordData!=null){
			m_tutorialWordData=null;
			m_tutorialLayer.p_hideHand();
			if(t_showInfo){
				m_progressArea.p_showInfoLabel(false,"");
			}
		}
	}
	/**
	 * Shows the partly built word in the progress area. Any tutorial hint is hidden as soon as the
	 * player starts a word.
	 */
	public final void p_onWordUpdated(String t_word){
		if(m_progressArea!=null){
			m_progressArea.p_showWordLabel(true,t_word);
		}
		if(m_tutorialLayer!=null){
			p_hideTutorialHint(false);
		}
	}
	public final void p_addCoins(int t_coins){
		bb_.g_currencyManager.p_addToBalance(0,t_coins);
		p_updateCoinCounters();
	}
	/**
	 * The areas stay locked for the rest of this method. They are unlocked again only when the
	 * puzzle is still unsolved. A finished puzzle stays locked behind the Next button.
	 */
	public final void p_onWordSolved(c_WordData t_word){
		p_lockPuzzleAreas(true);
		if(m_quote!=null){
			m_quote.p_updateWordVisibility(t_word);
		}
		if(m_progressArea!=null){
			m_progressArea.p_onWordSolved(t_word);
		}
		if(m_currentPuzzle.m_puzzleConfig.m_type==4){
			if(m_tutorialWordData==t_word){
				p_hideTutorialHint(true);
			}
		}
		// Words revealed by a hint, and any word in a replay, earn no coins.
		if(!t_word.m_solvedByHint && !m_isReplay){
			p_addCoins(c_BonusManager.m_COINS_FOR_SOLVED_WORD);
		}
		if(m_currentPuzzle.p_isSolved()){
			p_endSolvedPuzzle(t_word);
		}else{
			if(!m_isReplay){
				m_currentPuzzle.p_save2(t_word,true);
			}
			// The next focus depends on the layout. With a quote, the grid moves to the quote's
			// next word. Otherwise the grid picks a random unsolved word, or the chain moves to
			// its next unsolved word.
			if(m_quote!=null){
				m_grid.p_setFocusTo(m_quote.p_getNextWordData());
			}else{
				if(m_grid!=null){
					m_grid.p_moveFocusToRandomUnsolved();
				}else{
					if(m_chain!=null){
						m_chain.p_moveFocusToNextUnsolved();
					}
				}
			}
			p_lockPuzzleAreas(false);
		}
	}
	public final void p_showTutorialHint(){
		if(m_tutorialLayer==null){
			return;
		}
		// A random unsolved word is highlighted. The tutorial hand drags over the grid points of
		// that word.
		m_tutorialWordData=m_currentPuzzle.p_getRandomUnsolvedWord();
		if(m_tutorialWordData!=null){
			m_progressArea.p_showInfoLabel(true,m_tutorialWordData.m_word);
			c_ArrayList19 t_pl=m_wsGrid.p_getPointsFor(m_tutorialWordData);
			m_tutorialLayer.p_doDrag(t_pl,true,true);
		}
	}
	public final void p_onWordFinished(c_WordData t_word){
		if(m_progressArea!=null){
			m_progressArea.p_showWordLabel(false,"");
		}
		if(t_word!=null && t_word.p_isSolved()){
			p_onWordSolved(t_word);
		}
		// Tutorial hints keep coming after each finished word until the puzzle has two solved
		// words.
		if(m_tutorialLayer!=null && m_currentPuzzle.p_getSolvedCount2()<2){
			p_showTutorialHint();
		}
	}
	public final void p_initPurchaseRequest2(int t_itemIndex){
		String t_sku=bb_.g_currencyManager.p_getSku(0,t_itemIndex);
		bb_purchasemanager.g_purchaseManager.p_sendPurchaseRequest(t_sku);
	}
	/**
	 * Dispatches every popup button. The first matching popup handles it and returns. The
	 * instructions and notification popups fall through, because they are checked last.
	 */
	public final void p_onButtonPressed(c_Popup t_popup,int t_buttonIndex){
		if(t_popup==m_helpDialog){
			c_WordData t_wd=null;
			// Button 0 reveals letters. The balance check is skipped in a replay, so hints there
			// are free and no coins are taken.
			if(t_buttonIndex==0){
				int t_balance=bb_.g_currencyManager.p_getBalance(0);
				int t_cost=c_CurrencyManager.m_HINT_COST_LETTER;
				if(t_balance<t_cost && !m_isReplay){
					m_purchaseDialog.p_show(true);
				}else{
					if(m_grid!=null){
						t_wd=m_grid.p_revealLetters(false);
					}
					if(m_chain!=null){
						t_wd=m_chain.p_revealLetters(false);
					}
					if(m_wsGrid!=null){
						t_wd=m_wsGrid.p_revealLetters(false);
					}
					// A null result means nothing was revealed. In that case no coins are charged
					// and nothing is saved.
					if(t_wd!=null){
						if(m_keyboard!=null){
							m_keyboard.p_syncWithWordData(t_wd);
						}
						if(!m_isReplay){
							p_addCoins(-t_cost);
						}
						if(t_wd.p_isSolved()){
							p_onWordSolved(t_wd);
						}else{
							if(m_quote!=null){
								m_quote.p_updateWordVisibility(t_wd);
							}
							// The hint explanation popup is shown once, the first time a letter
							// hint leaves a word unsolved. The flag is added here without a
							// commit.
							boolean t_hintExplained=bb_director.g_sharedPreferences.p_GetItem5("hint_explained",false);
							if(!t_hintExplained){
								bb_director.g_sharedPreferences.p_AddPrim("hint_explained",true);
								m_hintWarningPopup=p_showPopup(m_hintWarningPopup,c_UIText.m_hint[bb_director.g_uiLanguageId].toUpperCase(),c_TextManager.m_hintWarning[bb_director.g_uiLanguageId],15);
							}
							if(!m_isReplay){
								m_currentPuzzle.p_save2(t_wd,true);
							}
						}
					}
				}
			}else{
				// Button 1 shows a word. A grid or chain reveals it and it counts as solved at
				// once. For type 4, the word is only picked and named in the progress area, and
				// the player still has to trace it.
				if(t_buttonIndex==1){
					int t_balance2=bb_.g_currencyManager.p_getBalance(0);
					int t_cost2=c_CurrencyManager.m_HINT_COST_WORD_SHOW;
					if(t_balance2<t_cost2 && !m_isReplay){
						m_purchaseDialog.p_show(true);
					}else{
						if(m_grid!=null){
							t_wd=m_grid.p_revealLetters(true);
						}
						if(m_chain!=null){
							t_wd=m_chain.p_revealLetters(true);
						}
						if(m_wsGrid!=null){
							t_wd=m_currentPuzzle.p_getRandomUnsolvedWord();
						}
						if(t_wd!=null){
							if(m_keyboard!=null){
								m_keyboard.p_syncWithWordData(t_wd);
							}
							if(!m_isReplay){
								p_addCoins(-t_cost2);
							}
							if(m_progressArea!=null){
								m_progressArea.p_showInfoLabel(true,t_wd.m_word);
							}else{
								p_onWordSolved(t_wd);
							}
						}
					}
				}else{
					// Button 2 solves a word for type 4, at its own cost. Every other type
					// shuffles the keyboard for free, matching the zero cost set in the
					// constructor.
					if(t_buttonIndex==2){
						if(m_wsGrid!=null){
							int t_balance3=bb_.g_currencyManager.p_getBalance(0);
							int t_cost3=c_CurrencyManager.m_HINT_COST_WORD_SOLVE;
							if(t_balance3<t_cost3 && !m_isReplay){
								m_purchaseDialog.p_show(true);
							}else{
								t_wd=m_wsGrid.p_revealLetters(true);
								if(t_wd!=null){
									if(!m_isReplay){
										p_addCoins(-t_cost3);
									}
									p_onWordSolved(t_wd);
								}
							}
						}else{
							m_keyboard.p_shuffle();
						}
					}
				}
			}
			return;
		}
		if(t_popup==m_rateUsDialog){
			// Accepting marks the app as rated and adds the rating coins before any store page
			// opens. Either button then exits.
			if(t_buttonIndex==0){
				c_BonusManager.m_setRated(true);
				p_addCoins(c_BonusManager.m_COINS_FOR_RATING);
				if(bb_globals.g_marketUriBase[1].length()>0 && bb_globals.g_packageId[1].length()>0){
					bb_utilities.g_launchBrowser(bb_globals.g_marketUriBase[1]+bb_globals.g_packageId[1]);
				}
			}
			p_exitScene2(false);
			return;
		}
		if(t_popup==m_cpAdDialog){
			// Button 0 records the click, pays any coin reward and opens the advertised app's
			// store page. Button 1 snoozes the ad.
			if(t_buttonIndex==0){
				bb_.g_adManager.p_setAdClicked();
				if(bb_.g_adManager.p_adCoins()>0){
					p_addCoins(bb_.g_adManager.p_adCoins());
				}
				bb_utilities.g_launchBrowser(bb_globals.g_marketUriBase[1]+bb_.g_adManager.p_appId());
			}else{
				if(t_buttonIndex==1){
					bb_.g_adManager.p_snoozeAd();
				}
			}
			return;
		}
		if(t_popup==m_purchaseDialog){
			// Indices outside the price list for currency 0 are ignored.
			if(t_buttonIndex>=0 && t_buttonIndex<bb_std_lang.length(bb_.g_currencyManager.m_skuPrice[0])){
				p_initPurchaseRequest2(t_buttonIndex);
			}
			return;
		}
		// Closing a purchase result message reopens the help dialog, so the player can use the
		// coins just bought.
		if(t_popup==m_msgPopup){
			if(m_helpDialog!=null){
				m_helpDialog.p_show(true);
			}
			return;
		}
		if(t_popup==m_instructionsPopup){
			p_showTutorialHint();
		}
		if(t_popup==m_notificationPermissionPopup){
			// the permission request is issued when timer 200 completes (see p_onActionComplete)
			p_addAction(new c_TimerAction().m_TimerAction_new(250,200,this,false));
		}
	}
	/**
	 * The dialog shade and the area lock always switch together.
	 */
	public final void p_showDialogShade(boolean t_show){
		m_dlgShade.p_show(t_show);
		p_lockPuzzleAreas(t_show);
	}
	public final void p_onPurchaseComplete(int t_completeId,c_Product t_product,int t_purchaseId,String t_error){
		// Result 0 is success and refreshes the balance. Results 2 and 3 show cancelled messages.
		// Result 1 shows nothing. Any other value shows the generic error message at index 4.
		if(t_completeId==0){
			m_msgPopup=p_showPopup(m_msgPopup,c_UIText.m_success[bb_director.g_uiLanguageId],c_UIText.m_iapMsg[bb_director.g_uiLanguageId][t_completeId],15);
			m_headerArea.p_updateBalance(bb_.g_currencyManager.p_getBalance(0),0);
			if(m_helpDialog!=null){
				m_helpDialog.p_updateButtonStatus();
			}
		}else{
			if(t_completeId==3){
				m_msgPopup=p_showPopup(m_msgPopup,c_UIText.m_cancelled[bb_director.g_uiLanguageId],c_UIText.m_iapMsg[bb_director.g_uiLanguageId][t_completeId],15);
			}else{
				if(t_completeId!=1){
					if(t_completeId==2){
						m_msgPopup=p_showPopup(m_msgPopup,c_UIText.m_cancelled[bb_director.g_uiLanguageId],c_UIText.m_iapMsg[bb_director.g_uiLanguageId][t_completeId],15);
					}else{
						m_msgPopup=p_showPopup(m_msgPopup,c_UIText.m_error[bb_director.g_uiLanguageId],c_UIText.m_iapMsg[bb_director.g_uiLanguageId][4],15);
					}
				}
			}
		}
	}
	public final void p_onRestorePurchasesComplete(int t_completeId,c_Product[] t_products){
	}
	/**
	 * The placement id is ignored. The dialog always opens at the centred position set in the
	 * constructor.
	 */
	public final void p_showPurchaseDialog(int t_verticalPlacementId){
		m_purchaseDialog.p_show(true);
	}
}
