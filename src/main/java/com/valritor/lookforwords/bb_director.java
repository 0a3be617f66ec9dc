/*
 * Shared scene state: the active scene, scene stack, font and image pools, preferences, sound and
 * UI language, plus a redraw flag that g_replaceScene sets.
 */
package com.valritor.lookforwords;

class bb_director{
	static c_Scene g_activeScene=null;
	static c_MainActivity g_activity=null;
	static c_FontPool g_fontPool=new c_FontPool();
	static c_ImagePool g_imagePool=new c_ImagePool();
	/**
	 * Starts true so the first frame is drawn.
	 */
	static boolean g_invalidated=true;
	static boolean g_onlyDrawInvalidated=false;
	static int g_NORMAL_FPS=60;
	static int g_PAUSED_FPS=5;
	static c_SceneList g_sceneStack=null;
	static float g_scrollThreshold=0.0f;
	static c_SharedPreferences g_sharedPreferences=null;
	static c_SoundManager g_soundManager=null;
	static int g_uiLanguageId=0;
	public static void g_replaceScene(c_Scene t_scene,boolean t_b1,boolean t_b2){
		g_activeScene=t_scene;
		g_invalidated=true;
	}
}
