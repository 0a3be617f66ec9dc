/*
 * A 2D node sized to its scene and anchored at its top-left corner, whose position is clamped to
 * the scene's viewport limits on every move.
 */
package com.valritor.lookforwords;

class c_Viewport extends c_Node2d
{
	public final c_Viewport m_Viewport_new(){
		super.m_Node2d_new();
		p_setAnchorPoint(0.0f,0.0f);
		return this;
	}
	public final void p_setPosition(float t_px,float t_py){
		super.p_setPosition(bb_math.g_Clamp2(t_px,p_scene().m_minViewportX,p_scene().m_maxViewportX),bb_math.g_Clamp2(t_py,p_scene().m_minViewportY,p_scene().m_maxViewportY));
	}
	public final void p_setScene(c_Scene t_scn){
		super.p_setScene(t_scn);
		p_setSize(t_scn.p_width(),t_scn.p_height(),true,true);
	}
}
