/*
 * JSON object whose members keep insertion order in a LinkedHashMap. The typed adders wrap
 * primitives, the typed getters return the default only when p_GetItem gives null, and
 * p_ToJSONString writes the members in order.
 */
package com.valritor.lookforwords;

import java.util.Map;

class c_JSONObject extends c_JSONDataItem{
	c_JSONValueMap m_values=(new c_JSONValueMap()).m_JSONValueMap_new();
	public final c_JSONObject m_JSONObject_new(){
		return this;
	}
	public void p_AddItem(String t_key,c_JSONDataItem t_item){
		// Adding an existing key replaces its value but keeps its first position.
		m_values.m_map.put(t_key,t_item);
	}
	public void p_AddPrim(String t_key,boolean t_value){
		p_AddItem(t_key,(new c_JSONBool()).m_JSONBool_new(t_value));
	}
	public void p_AddPrim2(String t_key,int t_value){
		p_AddItem(t_key,(new c_JSONNumber()).m_JSONNumber_new(t_value));
	}
	public void p_AddPrim4(String t_key,String t_value){
		p_AddItem(t_key,(new c_JSONString()).m_JSONString_new(t_value));
	}
	public c_JSONDataItem p_GetItem(String t_key){
		// Gives null both for a missing key and for a member that was read as JSON null.
		return m_values.m_map.get(t_key);
	}
	public String p_GetItem2(String t_key,String t_default){
		c_JSONDataItem t_item=p_GetItem(t_key);
		// A string comes back unquoted through c_JSONString.p_ToString, while the number 3 gives
		// the text 3.
		return t_item==null?t_default:t_item.p_ToString();
	}
	public int p_GetItem3(String t_key,int t_default){
		c_JSONDataItem t_item=p_GetItem(t_key);
		// A present string member gives 0 from the base conversion, not the default: the string
		// "5" reads as 0.
		return t_item==null?t_default:t_item.p_ToInt();
	}
	public float p_GetItem4(String t_key,float t_default){
		c_JSONDataItem t_item=p_GetItem(t_key);
		return t_item==null?t_default:t_item.p_ToFloat();
	}
	public boolean p_GetItem5(String t_key,boolean t_default){
		c_JSONDataItem t_item=p_GetItem(t_key);
		return t_item==null?t_default:t_item.p_ToBool();
	}
	public void p_RemoveItem(String t_key){
		m_values.m_map.remove(t_key);
	}
	public String p_ToJSONString(){
		StringBuilder t_b=new StringBuilder("{");
		for(Map.Entry<String,c_JSONDataItem> t_e:m_values.m_map.entrySet()){
			if(t_b.length()>1){
				t_b.append(',');
			}
			t_b.append(c_JSONString.m_Quote(t_e.getKey())).append(':');
			t_b.append(t_e.getValue()==null?"null":t_e.getValue().p_ToJSONString());
		}
		return t_b.append('}').toString();
	}
}
