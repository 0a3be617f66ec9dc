package com.valritor.lookforwords;

/**
 * Rating reward and bonus alarms. Alarm ids: 0 token regeneration, 1 the periodic bonus, 2 and 3
 * the free-option cooldowns; each is kept as its due date in seconds in the preferences.
 */
class c_BonusManager{
	static int m_COINS_FOR_RATING=50;
	static int m_COINS_FOR_SOLVED_WORD=2;
	static int m_MAX_REGENERATION_BALANCE=5;
	static int m_PERIODIC_BONUS_COINS=25;
	static int m_PERIODIC_BONUS_SECONDS=86400;
	public static boolean m_hasRated(){
		return bb_director.g_sharedPreferences.p_GetItem5("rated",false);
	}
	public static void m_setRated(boolean t_rated){
		bb_director.g_sharedPreferences.p_AddPrim("rated",t_rated);
		bb_director.g_sharedPreferences.p_commit(false);
	}
	public static boolean m_canShowRewardedAds(){
		// The rewarded-ad service is not here (a stand-in, as those in stubs/): no rewarded ad can show.
		return false;
	}
	public static c_Date m_getBonusAlarm(int t_id){
		String t_key="alarm"+String.valueOf(t_id);
		if(bb_director.g_sharedPreferences.m_values.p_Contains(t_key)){
			return (new c_Date()).m_Date_new3(bb_director.g_sharedPreferences.p_GetItem3(t_key,0));
		}
		return null;
	}
	public static void m_cancelBonusAlarm(int t_id){
		bb_director.g_sharedPreferences.p_RemoveItem("alarm"+String.valueOf(t_id));
		bb_director.g_sharedPreferences.p_commit(false);
		bb_globals.g_localNotifications.cancelAlarm(t_id);
	}
	/**
	 * A due alarm is cleared and pays its bonus; the periodic one is then set again.
	 */
	public static boolean m_processBonusAlarm(int t_id){
		c_Date t_due=m_getBonusAlarm(t_id);
		if(t_due==null || c_Date.m_diffInSeconds((new c_Date()).m_Date_new2(bb_app.g_GetDate2()),t_due)>0){
			return false;
		}
		m_cancelBonusAlarm(t_id);
		if(t_id==1){
			bb_.g_currencyManager.p_addToBalance(0,m_PERIODIC_BONUS_COINS);
			m_setNextPeriodicAlarm(true);
		}
		return true;
	}
	/**
	 * Sets the periodic bonus alarm one period ahead; without replace an existing one is kept.
	 */
	public static void m_setNextPeriodicAlarm(boolean t_replace){
		if(!t_replace && m_getBonusAlarm(1)!=null){
			return;
		}
		c_Date t_now=(new c_Date()).m_Date_new2(bb_app.g_GetDate2());
		bb_director.g_sharedPreferences.p_AddPrim2("alarm1",t_now.p_toSeconds()+m_PERIODIC_BONUS_SECONDS);
		bb_director.g_sharedPreferences.p_commit(false);
		bb_globals.g_localNotifications.scheduleAlarm(1,m_PERIODIC_BONUS_SECONDS,c_UIText.m_notificationTitle[bb_director.g_uiLanguageId],String.valueOf(m_PERIODIC_BONUS_COINS)+" "+c_UIText.m_coins[bb_director.g_uiLanguageId]);
	}
}
