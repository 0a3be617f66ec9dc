package com.valritor.lookforwords;

/**
 * Comparator base; subclasses implement p_Compare3 to order two objects by an int.
 */
abstract class c_IComparator{
	public final c_IComparator m_IComparator_new(){
		return this;
	}
	public abstract int p_Compare3(Object t_a,Object t_b);
}
