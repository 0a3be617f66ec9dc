/*
 * Resizes the node from its size at the first step to that size times the factor, following the
 * tween; a step returns true once the elapsed time reaches the duration.
 */
package com.valritor.lookforwords;

/**
 * Scales its node, children included, by a factor over the given time.
 */
class c_ScaleAction extends c_Action{
	float m_factor=1.0f;
	int m_duration=0;
	float m_startWidth=-1.0f;
	float m_startHeight=0.0f;
	c_Tweener m_tween=(new c_LinearTween()).m_LinearTween_new();
	public final c_ScaleAction m_ScaleAction_new(float t_factor,int t_ms,c_IActionCallback t_callback,int t_ease){
		m_factor=t_factor;
		m_duration=t_ms;
		m_callback=t_callback;
		return this;
	}
	public final boolean p_step(int t_ms){
		// A negative width means the start size has not been read yet.
		if(m_startWidth<0.0f){
			m_startWidth=m_node.p_width();
			m_startHeight=m_node.p_height();
		}
		m_elapsed=bb_math.g_Max(0,Math.min(m_elapsed+t_ms,m_duration));
		float t_f=m_tween.p_Do((float)m_elapsed,1.0f,m_factor-1.0f,(float)bb_math.g_Max(m_duration,1));
		m_node.p_setSize(m_startWidth*t_f,m_startHeight*t_f,true,true);
		return m_elapsed>=m_duration;
	}
}
