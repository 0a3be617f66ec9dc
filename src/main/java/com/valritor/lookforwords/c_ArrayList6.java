/*
 * A list of scene nodes on a Java ArrayList with insertion at a position, removal and clearing;
 * each change increments the inherited m_modCount.
 */
package com.valritor.lookforwords;

import java.util.ArrayList;

class c_ArrayList6 extends c_IList6{
	ArrayList<c_Node2d> m_items=new ArrayList<c_Node2d>();
	public final c_ArrayList6 m_ArrayList_new(){
		return this;
	}
	public final void p_Insert(int t_index,c_Node2d t_o){
		// Later items shift up by one, and an index equal to the size appends.
		m_items.add(t_index,t_o);
		m_modCount+=1;
	}
	public final void p_Remove6(c_Node2d t_o){
		// Removes only the first equal entry; an absent node changes nothing but still increments
		// the change count.
		m_items.remove(t_o);
		m_modCount+=1;
	}
	public final void p_Clear(){
		m_items.clear();
		m_modCount+=1;
	}
	public final c_Node2d p_Get2(int t_index){
		return m_items.get(t_index);
	}
	public final int p_Size(){
		return m_items.size();
	}
	public final c_ListEnumerator p_ObjectEnumerator(){
		return (new c_ListEnumerator()).m_ListEnumerator_new(this);
	}
}
