/*
 * Holds one int array, m_langActive, whose single entry is 1.
 */
package com.valritor.lookforwords;

class c_Config{
	static int[] m_langActive=new int[]{1};
}
