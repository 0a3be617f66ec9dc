package com.valritor.lookforwords;

class bb_random{
	static int g_Seed=1234;
	// a linear congruential generator: the same seed gives the same numbers on every run
	public static float g_Rnd(){
		g_Seed=g_Seed*1664525+1013904223;
		return (float)((g_Seed>>>8)&0xffffff)/16777216.0f;
	}
	public static float g_Rnd3(float t_range){
		return g_Rnd()*t_range;
	}
}
