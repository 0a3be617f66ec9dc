/*
 * String padding, placeholder formatting, time text, distance, sign and wrap-around helpers.
 */
package com.valritor.lookforwords;

class bb_utilities{
	public static String g_padString(String t_str,String t_padChar,int t_length,boolean t_padRight){
		// Adds the pad string on each pass until the target length is reached; "7" padded on the
		// left with "0" to length 2 gives "07", and a longer string comes back unchanged.
		while(t_str.length()<t_length){
			t_str=t_padRight?t_str+t_padChar:t_padChar+t_str;
		}
		return t_str;
	}
	public static String g_formatString(String t_fmt,String[] t_args){
		for(int t_i=0;t_i<t_args.length;t_i++){
			// Replaces every "{i}" with argument i, so "{0} of {1}" with "3" and "5" gives "3 of
			// 5".
			t_fmt=t_fmt.replace("{"+String.valueOf(t_i)+"}",t_args[t_i]);
		}
		return t_fmt;
	}
	public static String g_formatTime(int t_minutes,int t_seconds){
		// Seconds are padded to two digits, so 2 and 5 give "2:05".
		return String.valueOf(t_minutes)+":"+g_padString(String.valueOf(t_seconds),"0",2,false);
	}
	public static float g_distanceBetween(float t_x1,float t_y1,float t_x2,float t_y2){
		return (float)Math.sqrt((t_x2-t_x1)*(t_x2-t_x1)+(t_y2-t_y1)*(t_y2-t_y1));
	}
	public static int g_sign(int t_x){
		return Integer.signum(t_x);
	}
	public static int g_wrapNumber(int t_value,int t_min,int t_max){
		// Wraps a value into min..max inclusive; floorMod keeps the remainder non-negative, so 8
		// in 1..7 gives 1 and 0 gives 7.
		return t_min+Math.floorMod(t_value-t_min,t_max-t_min+1);
	}
	public static void g_launchBrowser(String t_url){
		bb_app.g_OpenUrl(t_url);
	}
}
