// Stand-in for the phone's local notifications: the permission is granted when asked (the prompt
// shows once), and alarms are only kept by id and due date; none fires.
package com.valritor.lookforwords;

class BBLocalNotifications{
	boolean asked=false;
	boolean granted=false;
	c_PermissionCallback callback=null;
	java.util.HashMap<Integer,java.util.Date> alarms=new java.util.HashMap<Integer,java.util.Date>();
	boolean shouldAskPermission(){
		return !asked;
	}
	void setPermissionCallback(c_PermissionCallback cb){
		callback=cb;
	}
	void askPermission(){
		asked=true;
		granted=true;
		callback.p_onPermissionResult(true);
	}
	boolean isPermissionGranted(){
		return granted;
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
