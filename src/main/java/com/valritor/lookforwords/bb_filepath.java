/*
 * Returns the part of a path before its last slash, so "a/b/c.png" gives "a/b"; a path with no
 * slash gives an empty string.
 */
package com.valritor.lookforwords;

class bb_filepath{
	public static String g_ExtractDir(String t_path){
		int t_i=t_path.lastIndexOf("/");
		return t_i==-1?"":t_path.substring(0,t_i);
	}
}
