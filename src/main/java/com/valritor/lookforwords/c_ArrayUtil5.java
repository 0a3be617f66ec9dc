/*
 * Makes a rows-by-cols grid of cells; every cell starts null until the caller fills it.
 */
package com.valritor.lookforwords;

class c_ArrayUtil5{
	public static c_GridCell[][] m_createArray(int t_rows,int t_cols){
		return new c_GridCell[t_rows][t_cols];
	}
}
