package com.valritor.lookforwords;

import java.time.LocalDateTime;
import java.time.ZoneOffset;

/**
 * A moment as whole seconds since 1970, the date fields read as UTC.
 */
class c_Date{
	int m_seconds=0;
	public final c_Date m_Date_new2(int[] t_d){
		m_seconds=(int)LocalDateTime.of(t_d[0],t_d[1],t_d[2],t_d[3],t_d[4],t_d[5]).toEpochSecond(ZoneOffset.UTC);
		return this;
	}
	public final c_Date m_Date_new3(int t_seconds){
		m_seconds=t_seconds;
		return this;
	}
	public final int p_toSeconds(){
		return m_seconds;
	}
	public static int m_diffInSeconds(c_Date t_a,c_Date t_b){
		return t_b.m_seconds-t_a.m_seconds;
	}
}
