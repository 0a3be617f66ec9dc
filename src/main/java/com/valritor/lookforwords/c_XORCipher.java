/*
 * XORs value i with key character i modulo the key length, so the output keeps the input's length;
 * m_decode and m_encode2 both use the default key.
 */
package com.valritor.lookforwords;

class c_XORCipher{
	static String m_DEFAULT_KEY="wQ7#rT2pLx";
	public static int[] m_decode(int[] t_data){
		return m_decode2(t_data,m_DEFAULT_KEY);
	}
	public static int[] m_encode2(int[] t_data){
		return m_decode2(t_data,m_DEFAULT_KEY);
	}
	// XOR is its own inverse, so this also encodes
	public static int[] m_decode2(int[] t_data,String t_key){
		int[] t_result=new int[t_data.length];
		for(int t_i=0;t_i<t_data.length;t_i++){
			t_result[t_i]=t_data[t_i]^t_key.charAt(t_i%t_key.length());
		}
		return t_result;
	}
}
