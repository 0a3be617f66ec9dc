/*
 * Fills the rating coin reward into the localized text and hands it to the text popup with the
 * rate and later labels.
 */
package com.valritor.lookforwords;

/**
 * Invites a rating: rate is button 0, later is button 1.
 */
class c_RateUsDialog extends c_TextPopup{
	public final c_RateUsDialog m_RateUsDialog_new(float t_width,float t_height,String t_title,c_IDialogCallback t_callback){
		int t_lang=bb_director.g_uiLanguageId;
		String t_text=bb_utilities.g_formatString(c_UIText.m_rateText[t_lang],new String[]{String.valueOf(c_BonusManager.m_COINS_FOR_RATING)});
		m_TextPopup_new2(t_width,t_height,t_title,t_text,t_callback,0.035f,new String[]{c_UIText.m_rate[t_lang],c_UIText.m_later[t_lang]});
		return this;
	}
}
