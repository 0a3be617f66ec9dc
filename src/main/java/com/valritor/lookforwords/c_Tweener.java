/*
 * Eases a value from start by change over duration, given elapsed time.
 */
package com.valritor.lookforwords;

interface c_Tweener{
	public float p_Do(float t_t,float t_b,float t_c,float t_d);
}
