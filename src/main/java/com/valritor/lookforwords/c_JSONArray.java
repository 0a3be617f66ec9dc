/*
 * JSON array whose items sit in a c_List and are written out in list order.
 */
package com.valritor.lookforwords;

class c_JSONArray extends c_JSONDataItem{
	c_List m_values=(new c_List()).m_List_new();
	public final c_JSONArray m_JSONArray_new(){
		return this;
	}
	public final void p_AddPrim6(int t_value){
		m_values.p_AddLast((new c_JSONNumber()).m_JSONNumber_new(t_value));
	}
	public final String p_ToJSONString(){
		StringBuilder t_b=new StringBuilder("[");
		c_Enumerator t_e=m_values.p_ObjectEnumerator();
		while(t_e.p_HasNext()){
			// A length above one means an item already follows the bracket, so a comma goes before
			// every item but the first: [1,2]. A null item is written as null.
			if(t_b.length()>1){
				t_b.append(',');
			}
			c_JSONDataItem t_item=t_e.p_NextObject();
			t_b.append(t_item==null?"null":t_item.p_ToJSONString());
		}
		return t_b.append(']').toString();
	}
}
