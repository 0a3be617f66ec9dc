/*
 * Makes a rows-by-cols string grid in which every cell holds the empty string rather than null.
 */
package com.valritor.lookforwords;

import java.util.Arrays;

class c_ArrayUtil3{
	public static String[][] m_createArray(int t_rows,int t_cols){
		String[][] t_a=new String[t_rows][t_cols];
		for(String[] t_row:t_a){
			Arrays.fill(t_row,"");
		}
		return t_a;
	}
}
