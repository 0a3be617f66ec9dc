/*
 * Walks a circular linked list of JSON items, starting after the head sentinel and stopping when
 * it reaches the head again.
 */
package com.valritor.lookforwords;

class c_Enumerator{
	c_List m_list=null;
	c_Node2 m_curr=null;
	public final c_Enumerator m_Enumerator_new(c_List t_list){
		m_list=t_list;
		m_curr=t_list.m__head.m__succ;
		return this;
	}
	public final boolean p_HasNext(){
		return m_curr!=m_list.m__head;
	}
	public final c_JSONDataItem p_NextObject(){
		c_JSONDataItem t_data=m_curr.m__data;
		m_curr=m_curr.m__succ;
		return t_data;
	}
}
