// Stand-in for the cross-promotion ad service: one placeholder promotion, offered until it has been
// taken (get) or snoozed (later).
package com.valritor.lookforwords;

class c_AdManager{
	boolean m_done=false;
	boolean m_snoozed=false;
	public final c_AdManager m_AdManager_new(){
		return this;
	}
	public final boolean p_isReady(){
		return true;
	}
	public final boolean p_chooseNextAd(){
		return !m_done && !m_snoozed;
	}
	public final String p_adTitle(){
		return "Placeholder promotion";
	}
	public final String p_adText(){
		return "A placeholder for another app's promotion.";
	}
	public final int p_adCoins(){
		return 25;
	}
	public final String p_appId(){
		return "com.example.promotion";
	}
	public final void p_setAdClicked(){
		m_done=true;
	}
	public final void p_snoozeAd(){
		m_snoozed=true;
	}
}
