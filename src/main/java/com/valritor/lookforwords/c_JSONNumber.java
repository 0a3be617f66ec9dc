/*
 * JSON number held as a double; p_ToInt truncates toward zero.
 */
package com.valritor.lookforwords;

class c_JSONNumber extends c_JSONDataItem{
	double m_value=0.0;
	public final c_JSONNumber m_JSONNumber_new(double t_value){
		m_value=t_value;
		return this;
	}
	public final int p_ToInt(){
		return (int)m_value;
	}
	public final float p_ToFloat(){
		return (float)m_value;
	}
	public final boolean p_ToBool(){
		return m_value!=0.0;
	}
	public final String p_ToJSONString(){
		// Whole values below 1e15 in size print without a fraction: 3.0 gives 3, while 2.5 stays
		// 2.5.
		if(m_value==Math.rint(m_value) && Math.abs(m_value)<1e15){
			return String.valueOf((long)m_value);
		}
		return String.valueOf(m_value);
	}
}
