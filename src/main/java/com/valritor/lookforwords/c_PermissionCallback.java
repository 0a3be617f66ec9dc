/*
 * Reacts to a permission answer: only when it is granted is the next periodic bonus alarm
 * scheduled.
 */
package com.valritor.lookforwords;

class c_PermissionCallback{
	public final c_PermissionCallback m_PermissionCallback_new(){
		return this;
	}
	public final void p_onPermissionResult(boolean t_granted){
		if(t_granted){
			c_BonusManager.m_setNextPeriodicAlarm(false);
		}
	}
}
