/*
 * Maps string keys to grid tiles in a hash map: a missing key gives null, and setting a key again
 * replaces its tile.
 */
package com.valritor.lookforwords;

import java.util.HashMap;

class c_StringMap8{
	HashMap<String,c_GridTile> m_map=new HashMap<String,c_GridTile>();
	public final c_StringMap8 m_StringMap_new(){
		return this;
	}
	public final c_GridTile p_Get(String t_key){
		return m_map.get(t_key);
	}
	public final void p_Set13(String t_key,c_GridTile t_value){
		m_map.put(t_key,t_value);
	}
	public final void p_Clear(){
		m_map.clear();
	}
}
