package com.valritor.lookforwords;

import static org.junit.Assert.*;
import org.junit.Test;

public class SceneRulesTest extends GameTestBase{
	static int countdown(){
		return bb_director.g_sharedPreferences.p_GetItem3("IACD",-1);
	}
	static String hinted(c_LevelTile t_tile){
		for(int t_i=0;t_i<t_tile.m_puzzleIcons.p_Size();t_i++){
			c_PuzzleIcon t_icon=t_tile.m_puzzleIcons.p_Get2(t_i);
			if(t_icon.p_centerX()==t_tile.m_tutorial.m_hand.p_x() && t_icon.p_centerY()==t_tile.m_tutorial.m_hand.p_y()){
				return t_icon.m_puzzleConfig.m_id;
			}
		}
		return null;
	}

	@Test
	public void interstitialCountdown(){
		c_PuzzleScene t_s=openPuzzle("cw1");
		// the rules popup of a first start holds the countdown back
		assertEquals(-1,countdown());
		for(int t_cycle=0;t_cycle<2;t_cycle++){
			for(int t_i=2;t_i>=0;t_i--){
				assertFalse(t_s.p_showInterstitial());
				assertEquals(t_i,countdown());
			}
			assertEquals(t_cycle==0,t_s.m_cpAdDialog==null);
			// with no ad to show the countdown restarts all the same
			assertEquals(t_cycle==0,t_s.p_showInterstitial());
			assertTrue(t_s.m_cpAdDialog.p_visible());
			assertEquals(bb_.g_INTERSTITIAL_AD_FREQUENCY,countdown());
			bb_.g_adManager.p_snoozeAd();
		}
		restart();
		assertEquals(bb_.g_INTERSTITIAL_AD_FREQUENCY,countdown());
	}

	@Test
	public void levelTileOpensFirstUnfinishedPuzzle(){
		c_LevelScene t_levels=(c_LevelScene)scene();
		assertEquals("pc1",hinted(t_levels.m_tiles[0]));
		c_ProgressManager.m_markPuzzleAsSolved("pc1",5);
		assertEquals("wc1",hinted(new c_LevelScene().m_LevelScene_new().m_tiles[0]));
		c_ProgressManager.m_unlockPuzzle("cw1");
		assertEquals("cw1",hinted(new c_LevelScene().m_LevelScene_new().m_tiles[0]));
		// with every puzzle solved a tap beside the icons opens nothing; the saved status decides
		for(String t_id:new String[]{"wc1","qc1","cw1","ws1"}){
			c_ProgressManager.m_markPuzzleAsSolved(t_id,5);
		}
		assertFalse(t_levels.m_tiles[0].p_processTouchAt(-1e6f,-1e6f));
		assertSame(t_levels,scene());
	}
}
