package com.valritor.lookforwords;

/**
 * Calls back after its time; a repeating timer calls back every period and never ends by itself.
 */
class c_TimerAction extends c_Action{
	int m_duration=0;
	int m_id=0;
	boolean m_repeat=false;
	public final c_TimerAction m_TimerAction_new(int t_ms,int t_id,c_IActionCallback t_callback,boolean t_repeat){
		p_init4(t_ms,t_id,t_callback,t_repeat);
		return this;
	}
	public final void p_init4(int t_ms,int t_id,c_IActionCallback t_callback,boolean t_repeat){
		m_duration=t_ms;
		m_id=t_id;
		m_callback=t_callback;
		m_repeat=t_repeat;
		m_elapsed=0;
	}
	public final int p_getId(){
		return m_id;
	}
	public final boolean p_step(int t_ms){
		m_elapsed+=t_ms;
		if(m_elapsed<m_duration){
			return false;
		}
		if(!m_repeat){
			return true;
		}
		m_elapsed=0;
		if(m_callback!=null){
			m_callback.p_onActionComplete(this,m_node);
		}
		return false;
	}
}
