/*
 * Makes a rows-by-cols grid of int lists; every cell starts null until the caller fills it.
 */
package com.valritor.lookforwords;

class c_ArrayUtil4{
	public static c_IntArrayList[][] m_createArray(int t_rows,int t_cols){
		return new c_IntArrayList[t_rows][t_cols];
	}
}
