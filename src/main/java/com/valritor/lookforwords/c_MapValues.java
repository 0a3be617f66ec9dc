/*
 * Wraps an int map so its values can be walked: the enumerator starts at the lowest-key node, or
 * at null when the map is empty.
 */
package com.valritor.lookforwords;

class c_MapValues{
	c_IntMap4 m_map=null;
	public final c_MapValues m_MapValues_new(c_IntMap4 t_map){
		m_map=t_map;
		return this;
	}
	public final c_ValueEnumerator p_ObjectEnumerator(){
		c_Node14 t_first=m_map.m_nodes.isEmpty()?null:m_map.m_nodes.firstEntry().getValue();
		return (new c_ValueEnumerator()).m_ValueEnumerator_new(t_first);
	}
}
