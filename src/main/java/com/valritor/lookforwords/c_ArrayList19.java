/*
 * A plain growable list of points on a Java ArrayList, with add, indexed get and size only.
 */
package com.valritor.lookforwords;

import java.util.ArrayList;

class c_ArrayList19{
	ArrayList<c_Point> m_items=new ArrayList<c_Point>();
	public final c_ArrayList19 m_ArrayList_new(){
		return this;
	}
	public final void p_Add14(c_Point t_o){
		m_items.add(t_o);
	}
	public final c_Point p_Get2(int t_index){
		return m_items.get(t_index);
	}
	public final int p_Size(){
		return m_items.size();
	}
}
