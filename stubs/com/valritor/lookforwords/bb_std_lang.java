// Stand-in for the translator's language helpers.
package com.valritor.lookforwords;

import java.lang.reflect.Array;
import java.util.Arrays;
import java.util.regex.Pattern;

class bb_std_lang{
	static int[] emptyIntArray=new int[0];
	static String[] emptyStringArray=new String[0];
	static float R2D=(float)(180.0/Math.PI);
	public static <T> T as(Class<T> t_class,Object t_object){
		return t_class.isInstance(t_object) ? t_class.cast(t_object) : null;
	}
	public static int length(Object[] t_array){
		return t_array==null ? 0 : t_array.length;
	}
	public static int length(int[] t_array){
		return t_array==null ? 0 : t_array.length;
	}
	public static String slice(String t_str,int t_from){
		return slice(t_str,t_from,t_str.length());
	}
	// Negative indexes count from the end; out-of-range ones are clamped.
	public static String slice(String t_str,int t_from,int t_term){
		int t_len=t_str.length();
		if(t_from<0){
			t_from=Math.max(t_from+t_len,0);
		}else if(t_from>t_len){
			t_from=t_len;
		}
		if(t_term<0){
			t_term+=t_len;
		}else if(t_term>t_len){
			t_term=t_len;
		}
		return t_term>t_from ? t_str.substring(t_from,t_term) : "";
	}
	public static String[] split(String t_str,String t_sep){
		return t_str.split(Pattern.quote(t_sep),-1);
	}
	public static void print(String t_text){
		System.out.println(t_text);
	}
	public static Object resize(Object t_array,int t_length,Class<?> t_class){
		Object t_result=Array.newInstance(t_class,t_length);
		System.arraycopy(t_array,0,t_result,0,Math.min(Array.getLength(t_array),t_length));
		return t_result;
	}
	public static String fromChars(int[] t_chars){
		return new String(t_chars,0,t_chars.length);
	}
	public static int[] toChars(String t_str){
		return t_str.chars().toArray();
	}
	public static String[] stringArray(int t_length){
		String[] t_result=new String[t_length];
		Arrays.fill(t_result,"");
		return t_result;
	}
}
