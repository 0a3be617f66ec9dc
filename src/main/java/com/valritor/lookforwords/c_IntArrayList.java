/*
 * List of boxed ints kept in an ArrayList, with a linear membership test and an enumerator over
 * the c_IntObject items.
 */
package com.valritor.lookforwords;

import java.util.ArrayList;

class c_IntArrayList extends c_IList12{
	ArrayList<c_IntObject> m_items=new ArrayList<c_IntObject>();
	public final c_IntArrayList m_IntArrayList_new(){
		return this;
	}
	public final void p_AddInt(int t_value){
		m_items.add((new c_IntObject()).m_IntObject_new(t_value));
		// Each add counts as one change in the inherited m_modCount.
		m_modCount+=1;
	}
	public final boolean p_ContainsInt(int t_value){
		for(c_IntObject t_o:m_items){
			if(t_o.m_value==t_value){
				return true;
			}
		}
		return false;
	}
	public final c_IntObject p_Get2(int t_index){
		// An index outside 0 to size-1 throws IndexOutOfBoundsException.
		return m_items.get(t_index);
	}
	public final int p_Size(){
		return m_items.size();
	}
	public final c_ListEnumerator4 p_ObjectEnumerator(){
		return (new c_ListEnumerator4()).m_ListEnumerator_new(this);
	}
}
