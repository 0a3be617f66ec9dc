/*
 * JSON boolean: numeric conversions give 1 or 0, and its text is true or false.
 */
package com.valritor.lookforwords;

class c_JSONBool extends c_JSONDataItem{
	boolean m_value=false;
	public final c_JSONBool m_JSONBool_new(boolean t_value){
		m_value=t_value;
		return this;
	}
	public final int p_ToInt(){
		return m_value?1:0;
	}
	public final float p_ToFloat(){
		return m_value?1.0f:0.0f;
	}
	public final boolean p_ToBool(){
		return m_value;
	}
	public final String p_ToJSONString(){
		return m_value?"true":"false";
	}
}
