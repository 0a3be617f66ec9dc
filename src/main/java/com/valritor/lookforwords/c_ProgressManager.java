/*
 * Holds all saved progress in one static JSON object, stored in shared preferences under "data" as
 * JSON text run through an XOR cipher and Base64. m_loadData must run first; it also restores the
 * language from key "l", and the per-language pack "lp_<id>" stays null until a language is known.
 * Packs hold level flags "l_<n>" and puzzle entries "p_<name>" with status "s" and per-element
 * "s<i>" and "o<i>" keys. The update methods only change memory, so callers must call m_saveData
 * to persist.
 */
package com.valritor.lookforwords;

class c_ProgressManager
{
	static c_JSONObject m_data;
	static c_JSONObject m_langPack;
	/**
	 * A missing pack is created empty and attached to the data immediately, so merely asking for a
	 * language adds its key.
	 */
	public static c_JSONObject m_getLangPack(int lang){
		String id="lp_"+String.valueOf(lang);
		if(m_data.m_values.p_Contains(id)){
			return bb_std_lang.as(c_JSONObject.class,m_data.p_GetItem(id));
		}
		c_JSONObject langPack=new c_JSONObject().m_JSONObject_new();
		m_data.p_AddItem(id,langPack);
		return langPack;
	}
	public static c_JSONObject m_getLangPack2(){
		return m_getLangPack(bb_director.g_uiLanguageId);
	}
	public static void m_loadData(){
		int[] data=c_XORCipher.m_decode(c_Base64.m_decode(bb_director.g_sharedPreferences.p_GetItem2("data","")));
		String jsonText=bb_std_lang.fromChars(data);
		// Nothing stored or an empty decode falls back to an empty object.
		if(jsonText.length()==0){
			jsonText="{}";
		}
		m_data=bb_std_lang.as(c_JSONObject.class,c_JSONData.m_ReadJSON(jsonText));
		bb_director.g_uiLanguageId=m_data.p_GetItem3("l",-1);
		if(bb_director.g_uiLanguageId>=0){
			m_langPack=m_getLangPack2();
		}
	}
	public static int m_getLevelStatus(int level,c_JSONObject langPack){
		// Level 0 is always reported as status 1; other levels default to 0 when absent.
		if(level==0){
			return 1;
		}
		return langPack.p_GetItem3("l_"+String.valueOf(level),0);
	}
	public static int m_getLevelStatus2(int level){
		return m_getLevelStatus(level,m_langPack);
	}
	public static boolean m_allLevelsUnlocked(){
		for(int levelId=0;levelId<bb_.g_puzzleManager.p_getLevelCount();levelId=levelId+1){
			if(m_getLevelStatus2(levelId)==0){
				return false;
			}
		}
		return true;
	}
	public static void m_setLanguage(int lang){
		// Out-of-range ids and entries of c_Config.m_langActive set to 0 are ignored without any
		// change.
		if(lang>=0 && lang<bb_std_lang.length(c_Config.m_langActive)){
			if(c_Config.m_langActive[lang]!=0){
				bb_director.g_uiLanguageId=lang;
				m_data.p_AddPrim2("l",lang);
				m_langPack=m_getLangPack2();
				if(bb_globals.g_localNotifications.isPermissionGranted()){
					c_BonusManager.m_setNextPeriodicAlarm(false);
				}
			}
		}
	}
	public static void m_saveData(boolean logCloudMessage){
		int[] data=bb_std_lang.toChars(m_data.p_ToJSONString());
		String code=c_Base64.m_encode(c_XORCipher.m_encode2(data));
		bb_director.g_sharedPreferences.p_AddPrim4("data",code);
		// Bumps the stored "ver" counter by one before committing.
		if(logCloudMessage){
			bb_director.g_sharedPreferences.p_AddPrim2("ver",bb_director.g_sharedPreferences.p_GetItem3("ver",0)+1);
		}
		bb_director.g_sharedPreferences.p_commit(false);
	}
	public static c_JSONObject m_getPuzzleProgress(String puzzleName){
		String key="p_"+puzzleName;
		if(m_langPack.m_values.p_Contains(key)){
			return bb_std_lang.as(c_JSONObject.class,m_langPack.p_GetItem(key));
		}
		return null;
	}
	public static int m_getPuzzleStatus(c_JSONObject data){
		if(data==null){
			return 0;
		}
		return data.p_GetItem3("s",0);
	}
	/**
	 * Replaces only the current language's pack and saves right away.
	 */
	public static void m_eraseData(){
		m_langPack=new c_JSONObject().m_JSONObject_new();
		m_data.p_AddItem("lp_"+String.valueOf(bb_director.g_uiLanguageId),m_langPack);
		m_saveData(true);
	}
	/**
	 * Sets status 2 and drops every per-element status and occupancy key below the given count.
	 */
	public static void m_markPuzzleAsSolved(String puzzleName,int elements){
		c_JSONObject data=m_getPuzzleProgress(puzzleName);
		if(data==null){
			data=new c_JSONObject().m_JSONObject_new();
		}
		data.p_AddPrim2("s",2);
		for(int elementId=0;elementId<elements;elementId=elementId+1){
			data.p_RemoveItem("s"+String.valueOf(elementId));
			data.p_RemoveItem("o"+String.valueOf(elementId));
		}
		m_langPack.p_AddItem("p_"+puzzleName,data);
	}
	public static void m_unlockPuzzle(String puzzleName){
		c_JSONObject data=m_getPuzzleProgress(puzzleName);
		if(data==null){
			data=new c_JSONObject().m_JSONObject_new();
		}
		// Only status 0 becomes 1, so a puzzle already at 2 keeps its status.
		if(m_getPuzzleStatus(data)==0){
			data.p_AddPrim2("s",1);
		}
		m_langPack.p_AddItem("p_"+puzzleName,data);
	}
	public static void m_updateElementStatus(String puzzleName,String elementId,int status,int[] occupied){
		c_JSONObject data=m_getPuzzleProgress(puzzleName);
		if(data==null){
			data=new c_JSONObject().m_JSONObject_new();
		}
		if(status==0){
			data.p_RemoveItem("s"+elementId);
		}else{
			data.p_AddPrim2("s"+elementId,status);
		}
		// Status 2 or an empty array removes the occupancy entry; otherwise the indices flagged 1
		// are saved, so {0,1,1,0} is saved as [1,2].
		if(status==2 || bb_std_lang.length(occupied)==0){
			data.p_RemoveItem("o"+elementId);
		}else{
			c_JSONArray json=new c_JSONArray().m_JSONArray_new();
			for(int i=0;i<bb_std_lang.length(occupied);i=i+1){
				if(occupied[i]==1){
					json.p_AddPrim6(i);
				}
			}
			data.p_AddItem("o"+elementId,json);
		}
		m_langPack.p_AddItem("p_"+puzzleName,data);
	}
	/**
	 * Returns false if the level was already 1, true after setting it.
	 */
	public static boolean m_unlockLevel(int level){
		if(m_getLevelStatus2(level)==1){
			return false;
		}
		m_langPack.p_AddPrim2("l_"+String.valueOf(level),1);
		return true;
	}
}
