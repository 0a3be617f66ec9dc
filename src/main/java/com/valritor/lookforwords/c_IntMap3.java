/*
 * Int-to-int map over a HashMap where a missing key reads as 0, so p_Contains3 is needed to tell a
 * stored 0 from an absent key.
 */
package com.valritor.lookforwords;

import java.util.HashMap;

class c_IntMap3{
	HashMap<Integer,Integer> m_map=new HashMap<Integer,Integer>();
	public final c_IntMap3 m_IntMap_new(){
		return this;
	}
	public final boolean p_Contains3(int t_key){
		return m_map.containsKey(t_key);
	}
	public final int p_Get2(int t_key){
		Integer t_v=m_map.get(t_key);
		return t_v==null?0:t_v;
	}
	public final void p_Set11(int t_key,int t_value){
		m_map.put(t_key,t_value);
	}
}
