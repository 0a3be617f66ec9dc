package com.valritor.lookforwords;

/**
 * Told which action finished and on which node it ran.
 */
interface c_IActionCallback{
	public void p_onActionComplete(c_Action t_action,c_Node2d t_node);
}
