package com.valritor.lookforwords;

/**
 * The game's settings and saved data: one JSON object kept with the engine's LoadState/SaveState.
 */
class c_SharedPreferences extends c_JSONObject{
	public final c_SharedPreferences m_SharedPreferences_new(){
		super.m_JSONObject_new();
		String t_state=bb_app.g_LoadState();
		if(t_state.length()>0){
			m_values=bb_std_lang.as(c_JSONObject.class,c_JSONData.m_ReadJSON(t_state)).m_values;
		}
		return this;
	}
	public final void p_commit(boolean t_b){
		bb_app.g_SaveState(p_ToJSONString());
	}
}
