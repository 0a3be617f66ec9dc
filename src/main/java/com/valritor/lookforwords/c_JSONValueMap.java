/*
 * Insertion-ordered holder for JSON object members; p_Contains tells a member stored as null from
 * a missing key.
 */
package com.valritor.lookforwords;

import java.util.LinkedHashMap;

class c_JSONValueMap{
	LinkedHashMap<String,c_JSONDataItem> m_map=new LinkedHashMap<String,c_JSONDataItem>();
	public final c_JSONValueMap m_JSONValueMap_new(){
		return this;
	}
	public final boolean p_Contains(String t_key){
		return m_map.containsKey(t_key);
	}
}
