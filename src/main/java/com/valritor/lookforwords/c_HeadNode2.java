/*
 * Sentinel for a c_Node12 ring; when new, it links only to itself.
 */
package com.valritor.lookforwords;

class c_HeadNode2 extends c_Node12{
	public final c_HeadNode2 m_HeadNode_new(){
		m__succ=this;
		m__pred=this;
		return this;
	}
}
