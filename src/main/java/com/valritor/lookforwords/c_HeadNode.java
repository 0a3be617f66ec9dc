/*
 * Empty-list sentinel whose successor and predecessor both start as itself.
 */
package com.valritor.lookforwords;

class c_HeadNode extends c_Node2{
	public final c_HeadNode m_HeadNode_new(){
		m__succ=this;
		m__pred=this;
		return this;
	}
}
