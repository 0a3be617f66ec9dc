/*
 * Fail-fast index enumerator over a list of nodes: it records the list's modCount at creation and
 * asserts on any change before each step.
 */
package com.valritor.lookforwords;

class c_ListEnumerator extends c_IEnumerator{
	c_IList6 m_lst=null;
	int m_expectedModCount=0;
	int m_index=0;
	int m_lastIndex=0;
	public final c_ListEnumerator m_ListEnumerator_new(c_IList6 t_lst){
		super.m_IEnumerator_new();
		this.m_lst=t_lst;
		this.m_expectedModCount=t_lst.m_modCount;
		return this;
	}
	public final c_ListEnumerator m_ListEnumerator_new2(){
		super.m_IEnumerator_new();
		return this;
	}
	public final void p_CheckConcurrency(){
		if(this.m_lst.m_modCount!=this.m_expectedModCount){
			bb_assert.g_AssertError("ListEnumerator.CheckConcurrency: Concurrent list modification");
		}
	}
	public boolean p_HasNext(){
		this.p_CheckConcurrency();
		// NextObject does no bounds check of its own, so callers check HasNext first.
		return this.m_index<this.m_lst.p_Size();
	}
	public c_Node2d p_NextObject(){
		this.p_CheckConcurrency();
		this.m_lastIndex=this.m_index;
		this.m_index+=1;
		return this.m_lst.p_Get2(this.m_lastIndex);
	}
}
