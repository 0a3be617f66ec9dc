package com.valritor.lookforwords;

/**
 * Shows a promotion: get is button 0, later is button 1.
 */
class c_AdDialog extends c_TextPopup{
	public final c_AdDialog m_AdDialog_new(float t_width,float t_height,String t_title,String t_text,c_IDialogCallback t_callback){
		m_TextPopup_new2(t_width,t_height,t_title,t_text,t_callback,0.035f,new String[]{c_UIText.m_get[bb_director.g_uiLanguageId],c_UIText.m_later[bb_director.g_uiLanguageId]});
		return this;
	}
}
