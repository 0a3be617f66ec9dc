/*
 * A growable list of puzzle icons on a Java ArrayList; each add increments the inherited
 * m_modCount, and an enumerator walks the list.
 */
package com.valritor.lookforwords;

import java.util.ArrayList;

class c_ArrayList10 extends c_IList10{
	ArrayList<c_PuzzleIcon> m_items=new ArrayList<c_PuzzleIcon>();
	public final c_ArrayList10 m_ArrayList_new(){
		return this;
	}
	public final void p_Add8(c_PuzzleIcon t_o){
		m_items.add(t_o);
		m_modCount+=1;
	}
	public final c_PuzzleIcon p_Get2(int t_index){
		// Throws IndexOutOfBoundsException for any index outside 0..size-1.
		return m_items.get(t_index);
	}
	public final int p_Size(){
		return m_items.size();
	}
	public final c_ListEnumerator2 p_ObjectEnumerator(){
		return (new c_ListEnumerator2()).m_ListEnumerator_new(this);
	}
}
