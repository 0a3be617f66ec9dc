/*
 * Before each test, runs the game headless at 540 by 960 from a deleted save file, a fresh
 * notification store and a fixed random seed, so tests do not share state. A tap is a touch-down
 * frame followed by a touch-up frame of 16 ms each, at screen points mapped up from node-local
 * ones.
 */
package com.valritor.lookforwords;

import java.awt.geom.Point2D;
import java.io.File;
import org.junit.Before;

/**
 * Starts the game headless from an empty save, and taps where a player would.
 */
abstract class GameTestBase{
	@Before
	public void startFresh(){
		// The save file's path comes from the system property lookforwords.state.
		new File(System.getProperty("lookforwords.state")).delete();
		BBLocalNotifications.answerFile().delete();
		restart();
	}
	static void restart(){
		bb_.g_ratingInvitationShown=false;
		bb_globals.g_localNotifications=new BBLocalNotifications();
		// Seed 1234 makes the letters shown at random during setup the same in every run.
		bb_random.g_Seed=1234;
		bb_host.g_startHeadless(540,960);
		frames(2);
	}
	static void frames(int t_count){
		for(int t_i=0;t_i<t_count;t_i++){
			bb_host.g_frame(50);
		}
	}
	static Point2D screenPoint(c_Node2d t_node,float t_x,float t_y){
		return t_node.p_transformUp(true).transform(new Point2D.Float(t_x,t_y),null);
	}
	static void tapAt(float t_x,float t_y){
		bb_host.g_touch(true,t_x,t_y);
		bb_host.g_frame(16);
		bb_host.g_touch(false,t_x,t_y);
		bb_host.g_frame(16);
	}
	static void tap(c_Node2d t_node){
		Point2D t_p=screenPoint(t_node,t_node.p_width()*0.5f,t_node.p_height()*0.5f);
		tapAt((float)t_p.getX(),(float)t_p.getY());
	}
	static c_Scene scene(){
		return bb_director.g_activeScene;
	}
	static c_PuzzleScene puzzleScene(){
		return (c_PuzzleScene)bb_director.g_activeScene;
	}
	/**
	 * Taps the icon of a puzzle on the level list, then closes the popups that open on a first
	 * start (rules, notification prompt).
	 */
	static c_PuzzleScene openPuzzle(String t_id){
		c_LevelScene t_levels=(c_LevelScene)scene();
		for(c_LevelTile t_tile : t_levels.m_tiles){
			for(int t_i=0;t_i<t_tile.m_puzzleIcons.p_Size();t_i++){
				c_PuzzleIcon t_icon=t_tile.m_puzzleIcons.p_Get2(t_i);
				if(t_icon.m_puzzleConfig.m_id.equals(t_id)){
					tap(t_icon);
					frames(10);
					closePopups();
					return puzzleScene();
				}
			}
		}
		// Fails the test when no icon carries the id.
		throw new AssertionError("no icon "+t_id);
	}
	static void closePopups(){
		// Closes at most four popups, the instructions before the notification prompt; the loop
		// ends once neither is visible.
		for(int t_i=0;t_i<4;t_i++){
			c_PuzzleScene t_s=puzzleScene();
			c_Popup t_p=t_s.m_instructionsPopup!=null && t_s.m_instructionsPopup.p_visible() ? t_s.m_instructionsPopup : t_s.m_notificationPermissionPopup!=null && t_s.m_notificationPermissionPopup.p_visible() ? t_s.m_notificationPermissionPopup : null;
			if(t_p==null){
				return;
			}
			tap(t_p.m_exitButton);
			frames(10);
		}
	}
	static int coins(){
		return bb_.g_currencyManager.p_getBalance(0);
	}
}
