/*
 * Shows a coloured circle that either pulses in place or slides from the first to the last of its
 * points. It repeats each 1500 ms cycle while looping and hides after one cycle otherwise; update
 * drives all of this.
 */
package com.valritor.lookforwords;

/**
 * A finger marker that taps at a point or moves along points (in the layer's space, which is the
 * scene's when the layer covers the scene from its top left), once a second and a half.
 */
class c_TutorialLayer extends c_Node2d{
	c_Sprite m_hand=null;
	float m_handSize=0.0f;
	/**
	 * 0 idle, 1 tap, 2 drag.
	 */
	int m_mode=0;
	boolean m_loop=false;
	int m_time=0;
	c_ArrayList19 m_points=null;
	public final c_TutorialLayer m_TutorialLayer_new(float t_w,float t_h,Object t_o){
		super.m_Node2d_new();
		p_setSize(t_w,t_h,true,true);
		m_handSize=(float)(bb_app.g_DeviceHeight())*0.06f;
		m_hand=(new c_Sprite()).m_Sprite_new(bb_director.g_imagePool.p_getCached("nuts_circle_white_256.png","",1,c_Image.m_DefaultFlags));
		m_hand.p_setSize(m_handSize,m_handSize,true,true);
		m_hand.p_setColor2(c_ImageManager.m_COLOR_A_ORANGE);
		m_hand.p_setAlpha(0.7f,true);
		m_hand.p_visible2(false);
		p_addChild(m_hand);
		return this;
	}
	public final void p_start(int t_mode,boolean t_loop){
		m_mode=t_mode;
		m_loop=t_loop;
		m_time=0;
		m_hand.p_visible2(true);
	}
	public final void p_doTapAt(float t_x,float t_y,boolean t_loop){
		m_hand.p_setPosition(t_x,t_y);
		p_start(1,t_loop);
	}
	public final void p_doDrag(c_ArrayList19 t_points,boolean t_loop,boolean t_b){
		m_points=t_points;
		m_hand.p_setPosition(t_points.p_Get2(0).m_x,t_points.p_Get2(0).m_y);
		p_start(2,t_loop);
	}
	public final void p_hideHand(){
		m_mode=0;
		m_hand.p_visible2(false);
	}
	public void p_update(int t_ms){
		super.p_update(t_ms);
		if(m_mode==0){
			return;
		}
		m_time+=t_ms;
		if(!m_loop && m_time>=1500){
			p_hideHand();
			return;
		}
		// Position within the current cycle: 2250 ms gives 750/1500 = 0.5.
		float t_t=(float)(m_time%1500)/1500.0f;
		if(m_mode==1){
			// The circle shrinks to 70% at mid-cycle and is back to full size at both ends of the
			// cycle.
			float t_scale=1.0f-0.3f*(float)Math.sin(Math.PI*t_t);
			m_hand.p_setSize(m_handSize*t_scale,m_handSize*t_scale,true,true);
		}else{
			c_Point t_from=m_points.p_Get2(0);
			c_Point t_to=m_points.p_Get2(m_points.p_Size()-1);
			// The slide ends at two thirds of the cycle (1000 ms), then rests on the last point;
			// points in between are not visited.
			float t_progress=bb_math.g_Min2(t_t*1.5f,1.0f);
			m_hand.p_setPosition(t_from.m_x+(t_to.m_x-t_from.m_x)*t_progress,t_from.m_y+(t_to.m_y-t_from.m_y)*t_progress);
		}
		// Requests a redraw on every active frame.
		bb_director.g_invalidated=true;
	}
}
