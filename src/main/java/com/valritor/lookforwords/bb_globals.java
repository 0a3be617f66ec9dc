/*
 * Two-entry store-link parts and the local-notification service that schedules and cancels the
 * bonus alarms.
 */
package com.valritor.lookforwords;

class bb_globals{
	static String[] g_marketUriBase=new String[]{"","https://play.google.com/store/apps/details?id="};
	static String[] g_packageId=new String[]{"","com.valritor.lookforwords"};
	static BBLocalNotifications g_localNotifications=new BBLocalNotifications();
}
