/*
 * An int map entry holding an answer container; p_NextNode steps to the entry with the next higher
 * key in the map's ordered table, or null after the last.
 */
package com.valritor.lookforwords;

import java.util.Map;

class c_Node14{
	c_IntMap4 m_map=null;
	int m_key=0;
	c_AnswerContainer m_value=null;
	public final c_Node14 m_Node_new(c_IntMap4 t_map,int t_key){
		m_map=t_map;
		m_key=t_key;
		return this;
	}
	public final c_Node14 p_NextNode(){
		Map.Entry<Integer,c_Node14> t_e=m_map.m_nodes.higherEntry(m_key);
		return t_e==null?null:t_e.getValue();
	}
}
