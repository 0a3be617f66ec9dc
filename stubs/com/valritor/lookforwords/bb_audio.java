// Stand-in for the engine's audio module: plays nothing.
package com.valritor.lookforwords;

class bb_audio{
	public static int g_PlaySound(int t_id,int t_channel,float t_volume){
		return 0;
	}
}
