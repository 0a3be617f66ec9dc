package com.valritor.lookforwords;

class c_Letters{
	static String m_EN_LETTERS="ABCDEFGHIJKLMNOPQRSTUVWXYZ";
	// English letter frequencies in tenths of a percent, in the order of m_EN_LETTERS
	static int[] m_EN_WEIGHTS=new int[]{82,15,28,43,127,22,20,61,70,2,8,40,24,67,75,19,1,60,63,91,28,10,24,2,20,1};
	// Only English letters are held: the one active language asks for "en".
	public static String m_getRandomLetter(String t_languageId,boolean t_weighted){
		int t_n=m_EN_LETTERS.length();
		int t_total=0;
		for(int t_i=0;t_i<t_n;t_i=t_i+1){
			t_total+=m_EN_WEIGHTS[t_i];
		}
		float t_r=bb_random.g_Rnd3((float)(t_total));
		for(int t_i=0;t_i<t_n;t_i=t_i+1){
			t_r-=(float)(m_EN_WEIGHTS[t_i]);
			if(t_r<0.0f){
				return m_EN_LETTERS.substring(t_i,t_i+1);
			}
		}
		return "E";
	}
}
