/*
 * Collects products in push order and returns them as a fresh array in that order.
 */
package com.valritor.lookforwords;

import java.util.ArrayList;

class c_Stack3{
	ArrayList<c_Product> m_items=new ArrayList<c_Product>();
	public final c_Stack3 m_Stack_new(){
		return this;
	}
	public final void p_Push7(c_Product t_o){
		m_items.add(t_o);
	}
	public final c_Product[] p_ToArray(){
		return m_items.toArray(new c_Product[0]);
	}
}
