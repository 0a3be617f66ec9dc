/*
 * Walks a chain of c_Node14 nodes by following p_NextNode, handing out each node's
 * c_AnswerContainer value until the chain reaches null.
 */
package com.valritor.lookforwords;

class c_ValueEnumerator
{
	c_Node14 m_node=null;
	public final c_ValueEnumerator m_ValueEnumerator_new(c_Node14 t_node){
		m_node=t_node;
		return this;
	}
	public final c_ValueEnumerator m_ValueEnumerator_new2(){
		return this;
	}
	public final boolean p_HasNext(){
		return m_node!=null;
	}
	public final c_AnswerContainer p_NextObject(){
		c_Node14 t_current=m_node;
		m_node=m_node.p_NextNode();
		return t_current.m_value;
	}
}
