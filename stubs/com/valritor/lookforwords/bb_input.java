// Stand-in for the engine's input module: touch 0 is the mouse, keys are AWT key codes (set by bb_host).
package com.valritor.lookforwords;

class bb_input{
	public static int g_TouchHit(int t_index){
		return t_index==0 ? bb_host.g_touchHits : 0;
	}
	public static int g_TouchDown(int t_index){
		return t_index==0 && bb_host.g_touchDown ? 1 : 0;
	}
	public static float g_TouchX(int t_index){
		return bb_host.g_touchX;
	}
	public static float g_TouchY(int t_index){
		return bb_host.g_touchY;
	}
	public static int g_KeyHit(int t_key){
		return bb_host.g_keyHits.getOrDefault(t_key,0);
	}
	public static int g_JoyHit(int t_button,int t_unit){
		return 0;
	}
}
