// Stand-in for the phone's local notifications: the permission is granted when asked (the prompt
// shows once) and, as a phone does, that answer is remembered across starts, in a file beside the
// saved state; alarms are only kept by id and due date; none fires.
package com.valritor.lookforwords;

import java.io.File;
import java.io.IOException;

class BBLocalNotifications{
	c_PermissionCallback callback=null;
	java.util.HashMap<Integer,java.util.Date> alarms=new java.util.HashMap<Integer,java.util.Date>();
	static File answerFile(){
		return new File(bb_app.g_statePath()+".notifications");
	}
	boolean shouldAskPermission(){
		return !answerFile().exists();
	}
	void setPermissionCallback(c_PermissionCallback cb){
		callback=cb;
	}
	void askPermission(){
		try{
			answerFile().createNewFile();
		}catch(IOException t_e){
			System.out.println("Cannot save the permission: "+t_e);
		}
		callback.p_onPermissionResult(true);
	}
	boolean isPermissionGranted(){
		return answerFile().exists();
	}
	void scheduleAlarm(int id,int secondsFromNow,String title,String text){
		int[] d=bb_app.g_GetDate2();
		java.util.Calendar c=java.util.Calendar.getInstance();
		c.set(d[0],d[1]-1,d[2],d[3],d[4],d[5]);
		c.add(java.util.Calendar.SECOND,secondsFromNow);
		alarms.put(id,c.getTime());
	}
	void cancelAlarm(int id){
		alarms.remove(id);
	}
}
