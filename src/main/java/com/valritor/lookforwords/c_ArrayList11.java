/*
 * A list of word data on a Java ArrayList; every change, a sort included, increments the inherited
 * m_modCount, and enumerators walk the list.
 */
package com.valritor.lookforwords;

import java.util.ArrayList;

class c_ArrayList11 extends c_IList11{
	ArrayList<c_WordData> m_items=new ArrayList<c_WordData>();
	public final c_ArrayList11 m_ArrayList_new(){
		return this;
	}
	public final void p_Add9(c_WordData t_o){
		m_items.add(t_o);
		m_modCount+=1;
	}
	public final void p_AddAll(c_ArrayList11 t_list){
		// Appends the other list's words in their order and leaves the other list unchanged.
		m_items.addAll(t_list.m_items);
		m_modCount+=1;
	}
	public final void p_Clear(){
		m_items.clear();
		m_modCount+=1;
	}
	public final c_WordData p_Get2(int t_index){
		return m_items.get(t_index);
	}
	public final c_WordData p_GetLast(){
		// On an empty list this throws IndexOutOfBoundsException.
		return m_items.get(m_items.size()-1);
	}
	public final int p_Size(){
		return m_items.size();
	}
	// a stable sort, so equal words keep their order and the result is always the same
	public final void p_Sort(boolean t_ascending,c_IComparator t_comp){
		// Descending order flips the comparator's sign instead of reversing the list, so tied
		// words still keep their order.
		int t_dir=t_ascending?1:-1;
		m_items.sort((t_a,t_b)->t_dir*t_comp.p_Compare3(t_a,t_b));
		m_modCount+=1;
	}
	public final c_ListEnumerator3 p_ObjectEnumerator(){
		return (new c_ListEnumerator3()).m_ListEnumerator_new(this);
	}
}
