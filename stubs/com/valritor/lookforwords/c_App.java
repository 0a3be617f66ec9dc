// Stand-in for the engine's app base class: the lifecycle the host calls.
package com.valritor.lookforwords;

class c_App{
	public c_App(){
	}
	public final c_App m_App_new(){
		bb_host.g_app=this;
		return this;
	}
	public int p_OnCreate(){
		return 0;
	}
	public int p_OnUpdate(){
		return 0;
	}
	public int p_OnRender(){
		return 0;
	}
	public int p_OnSuspend(){
		return 0;
	}
	public int p_OnResume(){
		return 0;
	}
	public int p_OnClose(){
		return 0;
	}
	public int p_OnResize(){
		return 0;
	}
}
