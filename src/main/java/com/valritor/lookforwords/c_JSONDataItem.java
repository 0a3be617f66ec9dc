/*
 * Base JSON value: the conversions default to 0, 0.0 and false, and p_ToString falls back to the
 * JSON text.
 */
package com.valritor.lookforwords;

abstract class c_JSONDataItem{
	public int p_ToInt(){
		return 0;
	}
	public float p_ToFloat(){
		return 0.0f;
	}
	public boolean p_ToBool(){
		return false;
	}
	public String p_ToString(){
		return p_ToJSONString();
	}
	public abstract String p_ToJSONString();
}
