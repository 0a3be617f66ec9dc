/*
 * Records word states, a solve and unlocks through c_ProgressManager, saves them, and checks both
 * the stored items and what reads back after restart(), including the status a loaded puzzle gets.
 */
package com.valritor.lookforwords;

import static org.junit.Assert.*;
import org.junit.Test;

public class ProgressManagerTest extends GameTestBase{
	/**
	 * Turns a puzzle's stored progress object into its status number; qc1, never touched, is
	 * expected to give 0 and the unlocked wc1 gives 1.
	 */
	static int status(String t_id){
		return c_ProgressManager.m_getPuzzleStatus(c_ProgressManager.m_getPuzzleProgress(t_id));
	}

	@Test
	public void progressSurvivesRestart(){
		// Word 1 of cw1 is unsolved, with letters 1 and 2 shown. It is expected back as key o1
		// holding [1,2], with no s1 key.
		c_ProgressManager.m_updateElementStatus("cw1","1",0,new int[]{0,1,1});
		c_ProgressManager.m_updateElementStatus("pc1","0",1,new int[]{1,1});
		c_ProgressManager.m_markPuzzleAsSolved("pc1",5);
		c_ProgressManager.m_unlockPuzzle("pc1");
		c_ProgressManager.m_unlockPuzzle("wc1");
		assertTrue(c_ProgressManager.m_unlockLevel(1));
		assertFalse(c_ProgressManager.m_unlockLevel(1));
		int t_ver=bb_director.g_sharedPreferences.p_GetItem3("ver",0);
		c_ProgressManager.m_saveData(true);
		assertEquals(t_ver+1,bb_director.g_sharedPreferences.p_GetItem3("ver",0));
		String t_saved=bb_director.g_sharedPreferences.p_GetItem2("data","");
		// Undoing Base64 and then the cipher must give back the exact JSON of m_data.
		assertEquals(c_ProgressManager.m_data.p_ToJSONString(),bb_std_lang.fromChars(c_XORCipher.m_decode(c_Base64.m_decode(t_saved))));
		restart();
		assertEquals(0,bb_director.g_uiLanguageId);
		// solving replaces the word keys and is never downgraded by a later unlock
		assertEquals("{\"s\":2}",c_ProgressManager.m_getPuzzleProgress("pc1").p_ToJSONString());
		assertEquals(1,status("wc1"));
		assertEquals(0,status("qc1"));
		assertEquals("[1,2]",c_ProgressManager.m_getPuzzleProgress("cw1").p_GetItem("o1").p_ToJSONString());
		assertFalse(c_ProgressManager.m_getPuzzleProgress("cw1").m_values.p_Contains("s1"));
		assertEquals(1,c_ProgressManager.m_getLevelStatus2(1));
		assertEquals(0,c_ProgressManager.m_getLevelStatus2(2));
		// Entry 0 of level config 0 is pc1, so the loaded puzzle carries status 2, matching its
		// saved {"s":2}.
		assertEquals(2,bb_.g_puzzleManager.p_loadPuzzle(bb_.g_puzzleManager.p_getLevelConfig(0).p_Get2(0)).m_status);
	}
}
