/*
 * Map from int keys to c_AnswerContainer values, each held in a c_Node14 inside a TreeMap ordered
 * by key.
 */
package com.valritor.lookforwords;

import java.util.TreeMap;

class c_IntMap4{
	TreeMap<Integer,c_Node14> m_nodes=new TreeMap<Integer,c_Node14>();
	public final c_IntMap4 m_IntMap_new(){
		return this;
	}
	public final void p_Set12(int t_key,c_AnswerContainer t_value){
		// An existing node is reused and only its value is replaced, so the node outlives later
		// updates.
		c_Node14 t_node=m_nodes.get(t_key);
		if(t_node==null){
			t_node=(new c_Node14()).m_Node_new(this,t_key);
			m_nodes.put(t_key,t_node);
		}
		t_node.m_value=t_value;
	}
	public final c_AnswerContainer p_Get2(int t_key){
		c_Node14 t_node=m_nodes.get(t_key);
		// Gives null for a missing key.
		return t_node==null?null:t_node.m_value;
	}
	public final void p_Clear(){
		m_nodes.clear();
	}
	public final c_MapValues p_Values(){
		return (new c_MapValues()).m_MapValues_new(this);
	}
}
