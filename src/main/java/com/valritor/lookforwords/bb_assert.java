/*
 * A failed check ends in an unchecked RuntimeException that carries the given message.
 */
package com.valritor.lookforwords;

class bb_assert{
	public static void g_AssertError(String t_msg){
		throw new RuntimeException(t_msg);
	}
}
