/*
 * Drives the headless game through taps, drags, key presses, suspends and restarts, then checks
 * the scene tree, the coin balance and saved progress. Helpers type a word on the on-screen
 * keyboard, drag across word-search cells, play a puzzle to its end and read a puzzle's status.
 * restart reloads saved data, so checks made after it test what was stored.
 */
package com.valritor.lookforwords;

import static org.junit.Assert.*;

import java.awt.geom.Point2D;
import org.junit.Test;

/**
 * Each thing a player can do, played through the level list as a player would.
 */
public class GameplayTest extends GameTestBase{
	/**
	 * Returns the first key showing the letter whose used flag matches, or fails the test.
	 */
	static int keyOf(c_PuzzleScene t_s,char t_letter,boolean t_used){
		c_KeyboardArea t_k=t_s.m_keyboard;
		for(int t_i=0;t_i<t_k.m_letters.length;t_i++){
			if(t_k.m_used[t_i]==t_used && t_k.m_letters[t_i].charAt(0)==t_letter){
				return t_i;
			}
		}
		throw new AssertionError("no key "+t_letter);
	}
	/** Types the hidden letters of the focused word, in the given order of its letter indexes. */
	static void type(c_PuzzleScene t_s,c_WordData t_w,boolean t_reversed){
		int t_n=t_w.m_word.length();
		for(int t_j=0;t_j<t_n;t_j++){
			int t_i=t_reversed ? t_n-1-t_j : t_j;
			// Letters already shown are skipped, and each tap takes the first unused key for that
			// letter.
			if(t_w.m_letterStatus[t_i]!=1){
				tap(t_s.m_keyboard.m_keys[keyOf(t_s,t_w.m_word.charAt(t_i),false)]);
			}
		}
	}
	static c_WordData focused(c_PuzzleScene t_s){
		return t_s.m_grid!=null ? t_s.m_grid.m_focusedWordData : t_s.m_chain.m_focusedWordData;
	}
	static Point2D cell(c_PuzzleScene t_s,int t_row,int t_col){
		c_GridCell t_c=t_s.m_wsGrid.m_cells[t_row][t_col];
		return screenPoint(t_c,t_c.p_width()*0.5f,t_c.p_height()*0.5f);
	}
	static void drag(c_PuzzleScene t_s,c_WordData t_w,int t_length){
		Point2D t_a=cell(t_s,t_w.m_row,t_w.m_col);
		// The last cell is the start plus direction times length minus one, with direction x
		// stepping columns and y stepping rows.
		Point2D t_b=cell(t_s,t_w.m_row+t_w.m_direction.m_y*(t_length-1),t_w.m_col+t_w.m_direction.m_x*(t_length-1));
		// The touch stays down across both frames, so the game sees one drag from the first cell
		// to the last; release ends it.
		bb_host.g_touch(true,(float)t_a.getX(),(float)t_a.getY());
		bb_host.g_frame(16);
		bb_host.g_touch(true,(float)t_b.getX(),(float)t_b.getY());
		bb_host.g_frame(16);
	}
	static void release(){
		bb_host.g_touch(false,0,0);
		bb_host.g_frame(16);
	}
	/** Plays the open puzzle to its end. */
	static void solve(c_PuzzleScene t_s){
		// For grid and chain puzzles this relies on focus moving to an unsolved word after each
		// solve.
		while(!t_s.m_currentPuzzle.p_isSolved()){
			if(t_s.m_wsGrid!=null){
				c_WordData t_w=t_s.m_currentPuzzle.p_getRandomUnsolvedWord();
				drag(t_s,t_w,t_w.m_word.length());
				release();
			}else{
				type(t_s,focused(t_s),false);
			}
		}
		frames(2);
	}
	static int status(String t_id){
		// The tests read 1 once a puzzle has been opened and 2 once it is solved.
		return c_ProgressManager.m_getPuzzleStatus(c_ProgressManager.m_getPuzzleProgress(t_id));
	}
	static void escape(){
		// Key code 27 is Escape.
		bb_host.g_key(27);
		frames(10);
	}

	@Test
	public void startShowsLevelListAndScrolls(){
		c_LevelScene t_levels=(c_LevelScene)scene();
		assertEquals(bb_.g_puzzleManager.p_getLevelCount(),t_levels.m_tiles.length);
		assertFalse(t_levels.m_tiles[0].m_isLocked);
		assertTrue(t_levels.m_tiles[1].m_isLocked);
		assertNotNull(t_levels.m_tiles[0].m_tutorial);
		// Restarting at height 400 makes the level list taller than the screen, so it has room to
		// scroll.
		bb_host.g_startHeadless(540,400);
		t_levels=(c_LevelScene)scene();
		bb_host.g_touch(true,270,300);
		bb_host.g_frame(16);
		// Half the threshold is too short a move to start a drag.
		bb_host.g_touch(true,270,300-bb_director.g_scrollThreshold*0.5f);
		bb_host.g_frame(16);
		assertEquals(0.0f,t_levels.m_viewport.p_y(),0.01f);
		// Moving the finger 100 up from its start scrolls the viewport 100 down.
		bb_host.g_touch(true,270,200);
		bb_host.g_frame(16);
		release();
		assertEquals(100.0f,t_levels.m_viewport.p_y(),0.01f);
		assertTrue(scene() instanceof c_LevelScene);
	}

	@Test
	public void openPuzzleFromIconOrTileButNotLockedTile(){
		c_PuzzleScene t_s=openPuzzle("cw1");
		assertEquals("cw1",t_s.m_currentPuzzle.m_puzzleConfig.m_id);
		assertEquals(1,status("cw1"));
		// With the rating flag set, Escape returns to the level list without the rating dialog.
		bb_.g_ratingInvitationShown=true;
		escape();
		c_LevelScene t_levels=(c_LevelScene)scene();
		c_LevelTile t_locked=t_levels.m_tiles[1];
		tapAt(t_locked.p_centerX(),t_locked.p_centerY());
		frames(2);
		assertSame(t_levels,scene());
		// With pc1 solved, a tap on the first tile near its right edge opens wc1.
		c_ProgressManager.m_markPuzzleAsSolved("pc1",5);
		tapAt(t_levels.m_tiles[0].p_right()-10,t_levels.m_tiles[0].p_centerY());
		frames(2);
		assertEquals("wc1",puzzleScene().m_currentPuzzle.m_puzzleConfig.m_id);
		// After the restart wc1 still reads as opened, so opening it was saved.
		restart();
		assertEquals(1,status("wc1"));
	}

	@Test
	public void pictureCrosswordZoomsItsPicture(){
		c_PuzzleScene t_s=openPuzzle("pc1");
		assertNotNull(t_s.m_grid);
		assertNotNull(t_s.m_keyboard);
		// Tapping the picture shows the shade and puts the zoomed copy in the tree; a tap at the
		// corner closes it again.
		tap(t_s.m_picture.m_picture);
		assertTrue(t_s.m_clueShade.p_visible());
		assertNotNull(t_s.m_picture.m_zoomed.m_parent);
		tapAt(10,10);
		frames(10);
		assertFalse(t_s.m_clueShade.p_visible());
		c_WordData t_w=focused(t_s);
		type(t_s,t_w,false);
		assertTrue(t_w.p_isSolved());
	}

	@Test
	public void wordChainSolvesAWordWithArrowsAndClue(){
		c_PuzzleScene t_s=openPuzzle("wc1");
		assertNotNull(t_s.m_clue);
		assertTrue(t_s.m_chain.m_arrowLayer.m_children.p_Size()>0);
		c_WordData t_w=focused(t_s);
		int t_coins=coins();
		type(t_s,t_w,false);
		assertTrue(t_w.p_isSolved());
		assertEquals(t_coins+c_BonusManager.m_COINS_FOR_SOLVED_WORD,coins());
		assertNotSame(t_w,focused(t_s));
	}

	@Test
	public void quoteHidesWordsUntilSolved(){
		c_PuzzleScene t_s=openPuzzle("qc1");
		c_WordData t_w=focused(t_s);
		// The answer slot at the word's first quote index shows underscores until the word is
		// solved.
		c_AnswerContainer t_slot=t_s.m_quote.m_containers.p_Get2(t_w.m_quoteIndices[0]);
		assertTrue(t_slot.p_text(t_w.p_isSolved()).contains("_"));
		type(t_s,t_w,false);
		assertTrue(t_w.p_isSolved());
		assertFalse(t_slot.p_text(t_w.p_isSolved()).contains("_"));
	}

	@Test
	public void crosswordFocusesFillsGivesBackSolvesAndRefuses(){
		c_PuzzleScene t_s=openPuzzle("cw1");
		assertNotNull(t_s.m_clue);
		c_WordData t_target=null;
		for(int t_i=0;t_i<t_s.m_currentPuzzle.m_wordList.p_Size();t_i++){
			c_WordData t_w=t_s.m_currentPuzzle.m_wordList.p_Get2(t_i);
			// Keeps the last unsolved, unfocused word that has at least two hidden letters.
			if(!t_w.p_isSolved() && t_w!=focused(t_s) && t_w.m_word.length()-t_w.p_getRevealedLetterCount()>=2){
				t_target=t_w;
			}
		}
		for(int t_i=0;t_i<t_target.m_word.length();t_i++){
			// Taps a tile that belongs to this word alone, so the tap cannot focus a crossing
			// word.
			if(t_s.m_grid.p_getTile(t_target,t_i).m_wordCount==1){
				tap(t_s.m_grid.p_getTile(t_target,t_i));
				break;
			}
		}
		assertSame(t_target,focused(t_s));
		assertSame(t_target,t_s.m_keyboard.m_wordData);
		int t_hidden=0;
		while(t_target.m_letterStatus[t_hidden]==1){
			t_hidden++;
		}
		int t_key=keyOf(t_s,t_target.m_word.charAt(t_hidden),false);
		tap(t_s.m_keyboard.m_keys[t_key]);
		c_GridTile t_tile=t_s.m_grid.p_getTile(t_target,t_hidden);
		assertEquals(t_target.m_word.substring(t_hidden,t_hidden+1),t_tile.m_placed);
		// Tapping a placed letter takes it back: the tile empties and its key is free again.
		tap(t_tile);
		assertEquals("",t_tile.m_placed);
		assertFalse(t_s.m_keyboard.m_used[t_key]);
		int t_coins=coins();
		// Typing the hidden letters in reverse gives a wrong word here, so the grid clears them
		// and pays nothing.
		type(t_s,t_target,true);
		assertFalse(t_target.p_isSolved());
		assertEquals("",t_s.m_grid.p_placedLetters());
		assertEquals(t_coins,coins());
		type(t_s,t_target,false);
		assertTrue(t_target.p_isSolved());
		assertEquals(t_coins+c_BonusManager.m_COINS_FOR_SOLVED_WORD,coins());
		assertNotSame(t_target,focused(t_s));
		restart();
		// After the restart, the progress record holds 1 under s plus the word id.
		assertEquals(1,c_ProgressManager.m_getPuzzleProgress("cw1").p_GetItem3("s"+t_target.m_id,0));
	}

	@Test
	public void wordSearchSolvesDraggedWordsAndRefusesPartialLines(){
		c_PuzzleScene t_s=openPuzzle("ws1");
		assertNotNull(t_s.m_tutorialLayer);
		assertNotNull(t_s.m_tutorialWordData);
		c_WordData t_w=t_s.m_currentPuzzle.m_wordList.p_Get2(4);
		int t_coins=coins();
		// A drag that stops one cell short leaves the word unsolved.
		drag(t_s,t_w,t_w.m_word.length()-1);
		release();
		assertFalse(t_w.p_isSolved());
		drag(t_s,t_w,t_w.m_word.length());
		// While the touch is held, the progress area shows the dragged letters.
		assertEquals(t_w.m_word,t_s.m_progressArea.m_wordLabel.m_lines[0]);
		release();
		assertTrue(t_w.p_isSolved());
		assertEquals(t_coins+c_BonusManager.m_COINS_FOR_SOLVED_WORD,coins());
		// The first progress dot is fully opaque and the second stays at 0.25.
		assertEquals(1.0f,t_s.m_progressArea.m_dots.p_Get2(0).m__alpha,0.0f);
		assertEquals(0.25f,t_s.m_progressArea.m_dots.p_Get2(1).m__alpha,0.0f);
	}

	@Test
	public void hintsCostCoinsAndOpenTheShopWhenShort(){
		c_PuzzleScene t_s=openPuzzle("cw1");
		tap(t_s.m_headerArea.m_helpButton);
		frames(10);
		assertTrue(t_s.m_helpDialog.p_visible());
		c_WordData t_w=focused(t_s);
		int t_shown=t_w.p_getRevealedLetterCount();
		int t_coins=coins();
		// Button 0 reveals one letter for the letter hint cost.
		tap(t_s.m_helpDialog.m_buttons[0]);
		frames(10);
		assertEquals(t_coins-c_CurrencyManager.m_HINT_COST_LETTER,coins());
		assertEquals(t_shown+1,t_w.p_getRevealedLetterCount());
		closePopups();
		// The hint warning is closed separately because closePopups handles only the rules and
		// notification popups.
		tap(t_s.m_hintWarningPopup.m_exitButton);
		frames(10);
		// One coin short of the word hint, button 1 opens the coin shop instead and charges
		// nothing.
		bb_.g_currencyManager.p_setBalance(0,c_CurrencyManager.m_HINT_COST_WORD_SHOW-1);
		tap(t_s.m_headerArea.m_helpButton);
		frames(10);
		tap(t_s.m_helpDialog.m_buttons[1]);
		frames(10);
		assertTrue(t_s.m_purchaseDialog.p_visible());
		assertEquals(c_CurrencyManager.m_HINT_COST_WORD_SHOW-1,coins());
	}

	@Test
	public void coinShopBuysThroughTheStoreWhichAnswersUnpaid(){
		c_PuzzleScene t_s=openPuzzle("cw1");
		tap(t_s.m_headerArea.m_coinCounter);
		frames(10);
		assertTrue(t_s.m_purchaseDialog.p_visible());
		// The shop has one button per entry of the first quantity table.
		assertEquals(bb_std_lang.length(bb_.g_currencyManager.m_skuQuantity[0]),t_s.m_purchaseDialog.m_buttons.length);
		assertTrue(t_s.m_purchaseDialog.m_buttons[0].m_smallLabel.m_lines[0].endsWith("$"+bb_.g_currencyManager.m_skuPrice[0][0]));
		int t_coins=coins();
		tap(t_s.m_purchaseDialog.m_buttons[0]);
		frames(10);
		assertTrue(t_s.m_msgPopup.p_visible());
		// Joining the wrapped lines with spaces rebuilds the message, since TextPopup breaks lines
		// only at spaces.
		assertEquals(c_UIText.m_iapMsg[0][4],String.join(" ",t_s.m_msgPopup.m_textLabel.m_lines));
		assertEquals(t_coins,coins());
	}

	@Test
	public void solvingTheLastPuzzleOfALevelUnlocksTheNextAndNextOpensIt(){
		// With the first four puzzles solved, ws1 is the last unsolved puzzle of the first level.
		for(String t_id : new String[]{"pc1","wc1","qc1","cw1"}){
			c_ProgressManager.m_markPuzzleAsSolved(t_id,5);
		}
		bb_.g_ratingInvitationShown=true;
		c_PuzzleScene t_s=openPuzzle("ws1");
		solve(t_s);
		assertTrue(t_s.m_nextButton.p_visible());
		assertTrue(t_s.m_starEmitters[0].m_emittedParticleCount>0);
		assertEquals(2,status("ws1"));
		// Level index 1 reads 1 once ws1 is solved.
		assertEquals(1,c_ProgressManager.m_getLevelStatus2(1));
		tap(t_s.m_nextButton);
		frames(2);
		closePopups();
		assertEquals("cw2",puzzleScene().m_currentPuzzle.m_puzzleConfig.m_id);
		for(String t_id : new String[]{"cw2","ws2"}){
			c_ProgressManager.m_markPuzzleAsSolved(t_id,8);
		}
		// Loads the fourth puzzle of level index 2 directly and makes it the active scene.
		c_PuzzleScene t_last=(new c_PuzzleScene()).m_PuzzleScene_new(bb_.g_puzzleManager.p_loadPuzzle(bb_.g_puzzleManager.p_getLevelConfig(2).p_Get2(3)));
		bb_director.g_replaceScene(t_last,true,true);
		frames(10);
		closePopups();
		solve(t_last);
		tap(t_last.m_nextButton);
		frames(2);
		assertTrue(scene() instanceof c_LevelScene);
	}

	@Test
	public void replayStartsEmptySavesNothingAndHintsAreFree(){
		c_ProgressManager.m_markPuzzleAsSolved("cw1",5);
		// Saving before opening makes cw1 a replay.
		c_ProgressManager.m_saveData(false);
		c_PuzzleScene t_s=openPuzzle("cw1");
		assertTrue(t_s.m_isReplay);
		for(int t_i=0;t_i<t_s.m_currentPuzzle.m_wordList.p_Size();t_i++){
			assertEquals(0,t_s.m_currentPuzzle.m_wordList.p_Get2(t_i).p_getRevealedLetterCount());
		}
		int t_coins=coins();
		tap(t_s.m_headerArea.m_helpButton);
		frames(10);
		tap(t_s.m_helpDialog.m_buttons[0]);
		frames(10);
		closePopups();
		assertEquals(t_coins,coins());
		type(t_s,focused(t_s),false);
		assertEquals(t_coins,coins());
		restart();
		// No word state was written under s0, and the status is still solved.
		assertFalse(c_ProgressManager.m_getPuzzleProgress("cw1").m_values.p_Contains("s0"));
		assertEquals(2,status("cw1"));
	}

	@Test
	public void progressCoinsAndSeenRulesSurviveARestart(){
		c_PuzzleScene t_s=openPuzzle("wc1");
		type(t_s,focused(t_s),false);
		int t_coins=coins();
		restart();
		assertEquals(1,status("wc1"));
		assertEquals(t_coins,coins());
		t_s=openPuzzle("wc1");
		// The rules popup does not come back once seen, and the solved word is restored.
		assertNull(t_s.m_instructionsPopup);
		assertEquals(1,t_s.m_currentPuzzle.p_getSolvedCount2());
	}

	@Test
	public void leavingOffersRatingOnceThenEscapeQuits(){
		c_PuzzleScene t_s=openPuzzle("cw1");
		int t_coins=coins();
		escape();
		// The first Escape from a puzzle offers the rating dialog; its first button pays the
		// rating bonus and leaves the puzzle.
		assertTrue(t_s.m_rateUsDialog.p_visible());
		tap(t_s.m_rateUsDialog.m_buttons[0]);
		frames(2);
		assertEquals(t_coins+c_BonusManager.m_COINS_FOR_RATING,coins());
		assertTrue(c_BonusManager.m_hasRated());
		assertTrue(scene() instanceof c_LevelScene);
		// Once the player has rated, Escape from a puzzle goes straight to the list, and Escape on
		// the list ends the app.
		openPuzzle("cw1");
		escape();
		assertTrue(scene() instanceof c_LevelScene);
		assertFalse(bb_host.g_ended);
		escape();
		assertTrue(bb_host.g_ended);
	}

	@Test
	public void promotionShowsAfterTheCountdownAndGetPays(){
		bb_.g_ratingInvitationShown=true;
		c_PuzzleScene t_s=openPuzzle("cw1");
		// The loop runs the countdown plus one times with no promotion dialog; the opening after
		// the last Escape shows it.
		for(int t_i=0;t_i<=bb_.g_INTERSTITIAL_AD_INITIAL_COUNTDOWN;t_i++){
			assertNull(t_s.m_cpAdDialog);
			escape();
			t_s=openPuzzle("cw1");
		}
		assertTrue(t_s.m_cpAdDialog.p_visible());
		int t_coins=coins();
		tap(t_s.m_cpAdDialog.m_buttons[0]);
		frames(10);
		// The dialog's first button pays the ad's coins, and no further ad is chosen after that.
		assertEquals(t_coins+bb_.g_adManager.p_adCoins(),coins());
		assertFalse(bb_.g_adManager.p_chooseNextAd());
	}

	@Test
	public void notificationPermissionThenBonusOnReturn(){
		bb_director.g_sharedPreferences.p_AddPrim("tut3_0",true);
		c_PuzzleScene t_s=openPuzzle("cw1");
		// After opening, no prompt is pending, permission reads as granted and bonus alarm 1
		// exists.
		assertFalse(bb_globals.g_localNotifications.shouldAskPermission());
		assertTrue(bb_globals.g_localNotifications.isPermissionGranted());
		assertNotNull(c_BonusManager.m_getBonusAlarm(1));
		int t_coins=coins();
		// Suspending, running one frame a second past the bonus period and resuming pays the
		// periodic bonus and shows its popup.
		bb_host.g_app.p_OnSuspend();
		bb_host.g_frame(c_BonusManager.m_PERIODIC_BONUS_SECONDS*1000+1000);
		bb_host.g_app.p_OnResume();
		frames(10);
		assertEquals(t_coins+c_BonusManager.m_PERIODIC_BONUS_COINS,coins());
		assertTrue(t_s.m_bonusPopup.p_visible());
		// the answer is remembered: after a restart the prompt does not show again
		restart();
		assertNull(openPuzzle("cw1").m_notificationPermissionPopup);
	}

	@Test
	public void rulesShowOnceForEachKind(){
		c_PuzzleScene t_s=openPuzzle("cw1");
		assertNotNull(t_s.m_instructionsPopup);
		bb_.g_ratingInvitationShown=true;
		escape();
		// The rules show once per puzzle kind: a second crossword opening has none, while ws1
		// still does.
		assertNull(openPuzzle("cw1").m_instructionsPopup);
		escape();
		assertNotNull(openPuzzle("ws1").m_instructionsPopup);
	}

	@Test
	public void suspendStopsUpdatesResizeRelaysCloseQuits(){
		// Opens the fourth icon of the first tile with a bare tap, so its rules popup stays open.
		tap(((c_LevelScene)scene()).m_tiles[0].m_puzzleIcons.p_Get2(3));
		c_PuzzleScene t_s=puzzleScene();
		float t_width=t_s.m_instructionsPopup.p_width();
		bb_host.g_app.p_OnSuspend();
		// While the app is suspended, frames leave the popup's width unchanged, and its exit tap
		// leaves it locked until resume hides it.
		frames(10);
		assertEquals(t_width,t_s.m_instructionsPopup.p_width(),0.0f);
		tap(t_s.m_instructionsPopup.m_exitButton);
		assertTrue(t_s.m_instructionsPopup.m_isLocked);
		bb_host.g_app.p_OnResume();
		frames(10);
		assertFalse(t_s.m_instructionsPopup.p_visible());
		// A wider host and a resize event make the scene 600 wide.
		bb_host.g_width=600;
		bb_host.g_app.p_OnResize();
		assertEquals(600.0f,t_s.p_width(),0.0f);
		bb_host.g_app.p_OnClose();
		assertTrue(bb_host.g_ended);
	}
}
