/*
 * A plain growable list of dots on a Java ArrayList, with add, indexed get and size only.
 */
package com.valritor.lookforwords;

import java.util.ArrayList;

class c_ArrayList17{
	ArrayList<c_Dot> m_items=new ArrayList<c_Dot>();
	public final c_ArrayList17 m_ArrayList_new(){
		return this;
	}
	public final void p_Add13(c_Dot t_o){
		m_items.add(t_o);
	}
	public final c_Dot p_Get2(int t_index){
		return m_items.get(t_index);
	}
	public final int p_Size(){
		return m_items.size();
	}
}
