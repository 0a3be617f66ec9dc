/*
 * A white-square sprite that, once p_animate2 has recorded its current size, grows and shrinks
 * back over 300 ms after the delay, then returns to exactly that recorded size.
 */
package com.valritor.lookforwords;

/**
 * The word-search selection bar. p_animate2 gives it one short pulse after a delay in seconds.
 */
class c_Cursor extends c_Sprite{
	float m_pulse=0.0f;
	int m_delay=0;
	int m_time=-1;
	float m_baseWidth=0.0f;
	float m_baseHeight=0.0f;
	public final c_Cursor m_Cursor_new(){
		super.m_Sprite_new(bb_director.g_imagePool.p_getCached("nuts_square_white_16.png","",1,c_Image.m_DefaultFlags));
		return this;
	}
	public final void p_animate2(float t_scale,float t_delay){
		m_pulse=t_scale;
		m_delay=(int)(t_delay*1000.0f);
		m_time=0;
		m_baseWidth=p_width();
		m_baseHeight=p_height();
	}
	public void p_update(int t_ms){
		super.p_update(t_ms);
		if(m_time<0){
			return;
		}
		m_time+=t_ms;
		// Progress runs from 0 to 1 over the 300 ms after the delay; with a pulse of 1, halfway
		// through the factor is 1 + 0.2 × sin(π/2) = 1.2.
		float t_t=(float)(m_time-m_delay)/300.0f;
		if(t_t<0.0f){
			return;
		}
		float t_f=1.0f;
		if(t_t<1.0f){
			t_f=1.0f+0.2f*m_pulse*(float)Math.sin(Math.PI*(double)t_t);
		}else{
			// When the pulse is done, a factor of 1 is applied one last time and m_time goes to
			// -1, which stops the animation until the next p_animate2.
			m_time=-1;
		}
		p_setSize(m_baseWidth*t_f,m_baseHeight*t_f,true,true);
		bb_director.g_invalidated=true;
	}
}
