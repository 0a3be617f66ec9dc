package com.valritor.lookforwords;

/**
 * Something a node runs each update until p_step reports it done.
 */
abstract class c_Action{
	c_Node2d m_node=null;
	c_IActionCallback m_callback=null;
	int m_elapsed=0;
	public abstract boolean p_step(int t_ms);
}
