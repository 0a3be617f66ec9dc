/*
 * Sizes itself to the device, anchors at its top left and owns a viewport whose position offsets
 * everything drawn and hit-tested. A new touch records the finger and viewport positions. While
 * the finger stays down, its distance from that start decides whether a drag begins, and a drag
 * places the viewport relative to where it was when the touch began.
 */
package com.valritor.lookforwords;

import java.awt.geom.AffineTransform;

/**
 * A screen-sized root node seen through a viewport. A scene with room to scroll moves its
 * viewport once a drag passes the director's scroll threshold.
 */
class c_Scene extends c_Node2d{
	float m_minViewportX=0.0f;
	float m_maxViewportX=0.0f;
	float m_minViewportY=0.0f;
	float m_maxViewportY=0.0f;
	c_Viewport m_viewport=null;
	boolean m_dragging=false;
	float m__touchStartX=0.0f;
	float m__touchStartY=0.0f;
	float m__viewStartX=0.0f;
	float m__viewStartY=0.0f;
	public final c_Scene m_Scene_new(){
		super.m_Node2d_new();
		p_setAnchorPoint(0.0f,0.0f);
		p_setSize((float)bb_app.g_DeviceWidth(),(float)bb_app.g_DeviceHeight(),true,true);
		p_setScene(this);
		m_viewport=(new c_Viewport()).m_Viewport_new();
		m_viewport.p_setScene(this);
		return this;
	}
	public final float p_safeTopY(){
		return 0.0f;
	}
	public final float p_safeHeight(){
		return p_height();
	}
	public final float p_safeBottomY(){
		return p_safeTopY()+p_safeHeight();
	}
	public AffineTransform p_transform(){
		// Shifting by the negative viewport position turns scene coordinates into screen ones.
		return AffineTransform.getTranslateInstance(-m_viewport.p_x(),-m_viewport.p_y());
	}
	public boolean p_receiveInput(){
		if(m_maxViewportX<=m_minViewportX && m_maxViewportY<=m_minViewportY){
			return false;
		}
		if(bb_input.g_TouchHit(0)!=0){
			// Each new touch clears the drag flag, so a touch counts as a tap until it moves past
			// the threshold.
			m_dragging=false;
			m__touchStartX=bb_input.g_TouchX(0);
			m__touchStartY=bb_input.g_TouchY(0);
			m__viewStartX=m_viewport.p_x();
			m__viewStartY=m_viewport.p_y();
		}else if(bb_input.g_TouchDown(0)!=0){
			float t_dx=bb_input.g_TouchX(0)-m__touchStartX;
			float t_dy=bb_input.g_TouchY(0)-m__touchStartY;
			if(!m_dragging && bb_utilities.g_distanceBetween(0.0f,0.0f,t_dx,t_dy)>bb_director.g_scrollThreshold){
				m_dragging=true;
			}
			if(m_dragging){
				// The viewport moves against the finger: a finger moved from y 300 to 200 gives dy
				// -100 and puts the viewport 100 below its start.
				m_viewport.p_setPosition(m__viewStartX-t_dx,m__viewStartY-t_dy);
				bb_director.g_invalidated=true;
				return true;
			}
		}
		return false;
	}
	public boolean p_onPause(){
		return true;
	}
	public boolean p_onResume(){
		return true;
	}
	public void p_onLayoutChanged(){
		p_setSize((float)bb_app.g_DeviceWidth(),(float)bb_app.g_DeviceHeight(),true,true);
		m_viewport.p_setScene(this);
		bb_director.g_invalidated=true;
	}
	public void p_draw(){
		bb_graphics.g_Cls(0.0f,0.0f,0.0f);
		bb_graphics.g_PushMatrix();
		bb_graphics.g_Translate(-m_viewport.p_x(),-m_viewport.p_y());
		for(int t_i=0;t_i<m_children.p_Size();t_i=t_i+1){
			m_children.p_Get2(t_i).p_draw();
		}
		bb_graphics.g_PopMatrix();
	}
}
