package com.valritor.lookforwords;

import java.util.Base64;

class c_Base64{
	public static int[] m_decode(String t_text){
		// the MIME decoder skips line breaks and other characters outside the alphabet
		byte[] t_bytes=Base64.getMimeDecoder().decode(t_text);
		int[] t_data=new int[t_bytes.length];
		for(int t_i=0;t_i<t_bytes.length;t_i++){
			t_data[t_i]=t_bytes[t_i]&255;
		}
		return t_data;
	}
	public static String m_encode(int[] t_data){
		byte[] t_bytes=new byte[t_data.length];
		for(int t_i=0;t_i<t_data.length;t_i++){
			t_bytes[t_i]=(byte)t_data[t_i];
		}
		return Base64.getEncoder().encodeToString(t_bytes);
	}
}
