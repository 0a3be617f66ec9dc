/*
 * A plain growable list of puzzle configs on a Java ArrayList, with add, indexed get and size
 * only.
 */
package com.valritor.lookforwords;

import java.util.ArrayList;

class c_ArrayList2{
	ArrayList<c_PuzzleConfig> m_items=new ArrayList<c_PuzzleConfig>();
	public final c_ArrayList2 m_ArrayList_new(){
		return this;
	}
	public final void p_Add2(c_PuzzleConfig t_o){
		m_items.add(t_o);
	}
	public final c_PuzzleConfig p_Get2(int t_index){
		return m_items.get(t_index);
	}
	public final int p_Size(){
		return m_items.size();
	}
}
