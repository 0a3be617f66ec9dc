/*
 * p_emit takes a pooled particle, or makes a new one, and resets it at the emitter's origin.
 * p_update moves every live particle and returns dead ones to the pool, and p_onDraw draws each
 * particle with its own position, angle, size and alpha. Settings are read when a particle is
 * emitted, so a change affects only later particles.
 */
package com.valritor.lookforwords;

/**
 * Emits particles from its position while m_emitting, after the start delay, until
 * m_maxEmittedParticles; each particle moves, slows, fades, grows, spins and dies by the settings.
 * A setting's second value is its random variation.
 */
class c_Emitter extends c_Node2d{
	c_Image m_image=null;
	c_List2 m_particles=(new c_List2()).m_List_new();
	c_List2 m_pool=(new c_List2()).m_List_new();
	boolean m_emitting=false;
	int m_emittedParticleCount=0;
	int m_maxEmittedParticles=0;
	float m_emissionAngleVar=0.0f;
	float m_particleAngleVar=0.0f;
	float m_startDelay=0.0f;
	float m_emissionRate=0.0f;
	float m_emissionRateVar=0.0f;
	float m_emitDue=0.0f;
	float m_size=0.0f;
	float m_sizeVar=0.0f;
	float m_fadeRate=0.0f;
	float m_fadeRateVar=0.0f;
	float m_speed=0.0f;
	float m_speedVar=0.0f;
	float m_friction=1.0f;
	float m_spin=0.0f;
	float m_spinVar=0.0f;
	float m_growth=0.0f;
	float m_lifespan=0.0f;
	float m_lifespanVar=0.0f;
	public final c_Emitter m_Emitter_new(c_Image t_image,Object t_o1,Object t_o2,boolean t_b){
		super.m_Node2d_new();
		m_image=t_image;
		return this;
	}
	public final float p_vary(float t_value,float t_var){
		// Spreads values evenly from value − var up to value + var, so a value of 10 with a
		// variation of 2 gives 8 to just under 12.
		return t_value+bb_random.g_Rnd3(2.0f*t_var)-t_var;
	}
	public final void p_setStartDelay(float t_seconds){
		m_startDelay=t_seconds;
	}
	public final void p_setEmissionRate(float t_perSecond,float t_var){
		m_emissionRate=t_perSecond;
		m_emissionRateVar=t_var;
	}
	public final void p_setParticleSize(float t_size,float t_var){
		m_size=t_size;
		m_sizeVar=t_var;
	}
	public final void p_setFadeRate(float t_perSecond,float t_var){
		m_fadeRate=t_perSecond;
		m_fadeRateVar=t_var;
	}
	public final void p_setParticleSpeed(float t_speed,float t_var){
		m_speed=t_speed;
		m_speedVar=t_var;
	}
	public final void p_setFriction(float t_friction){
		m_friction=t_friction;
	}
	public final void p_setParticleAngularVelocity(float t_degPerSecond,float t_var){
		m_spin=t_degPerSecond;
		m_spinVar=t_var;
	}
	public final void p_setParticleGrowthRate2(float t_perSecond){
		m_growth=t_perSecond;
	}
	public final void p_setParticleLifespan(float t_seconds,float t_var){
		m_lifespan=t_seconds;
		m_lifespanVar=t_var;
	}
	public final void p_cacheParticles(int t_count){
		for(int t_i=0;t_i<t_count;t_i=t_i+1){
			m_pool.p_AddLast2(new c_Particle());
		}
	}
	public final void p_emit(){
		// Reuses the first pooled particle when there is one; the pool's head is a sentinel, and
		// an empty pool links that head to itself.
		c_Particle t_p=m_pool.m__head.m__succ!=m_pool.m__head ? m_pool.m__head.m__succ.m__data : new c_Particle();
		m_pool.p_Remove4(t_p);
		double t_dir=Math.toRadians(p_vary(0.0f,m_emissionAngleVar));
		float t_speed=p_vary(m_speed,m_speedVar);
		t_p.m_x=0.0f;
		t_p.m_y=0.0f;
		t_p.m_vx=(float)Math.cos(t_dir)*t_speed;
		// Screen y grows downward, so the sign flip makes positive angles point up.
		t_p.m_vy=-(float)Math.sin(t_dir)*t_speed;
		// The size variation is a fraction of the size, so a size of 20 with 0.25 gives 15 to 25.
		t_p.m_size=p_vary(m_size,m_size*m_sizeVar);
		t_p.m_alpha=1.0f;
		t_p.m_fade=p_vary(m_fadeRate,m_fadeRateVar);
		t_p.m_angle=p_vary(0.0f,m_particleAngleVar);
		t_p.m_spin=p_vary(m_spin,m_spinVar);
		t_p.m_life=p_vary(m_lifespan,m_lifespanVar);
		m_particles.p_AddLast2(t_p);
		m_emittedParticleCount+=1;
	}
	public void p_update(int t_ms){
		super.p_update(t_ms);
		float t_dt=(float)t_ms/1000.0f;
		if(m_emitting){
			m_startDelay-=t_dt;
			if(m_startDelay<=0.0f){
				// Fractional emissions carry over between frames: at 10 per second with 16 ms
				// frames, 0.16 is added each frame and one particle leaves about every seventh
				// frame.
				m_emitDue+=p_vary(m_emissionRate,m_emissionRateVar)*t_dt;
				while(m_emitDue>=1.0f && m_emittedParticleCount<m_maxEmittedParticles){
					m_emitDue-=1.0f;
					p_emit();
				}
				// Reaching the maximum ends emitting and drops any leftover fraction; the count is
				// not reset here, and emitting starts again only when m_emitting is set again.
				if(m_emittedParticleCount>=m_maxEmittedParticles){
					m_emitting=false;
					m_emitDue=0.0f;
				}
			}
		}
		// Friction is a per-second factor: 0.5 halves the speed each second whatever the frame
		// length, and the default of 1 keeps the speed unchanged.
		float t_slow=(float)Math.pow(m_friction,t_dt);
		c_Node12 t_node=m_particles.m__head.m__succ;
		while(t_node!=m_particles.m__head){
			c_Particle t_p=t_node.m__data;
			// The walk moves to the next node before a possible removal, so it survives taking
			// this particle out.
			t_node=t_node.m__succ;
			t_p.m_vx*=t_slow;
			t_p.m_vy*=t_slow;
			t_p.m_x+=t_p.m_vx*t_dt;
			t_p.m_y+=t_p.m_vy*t_dt;
			// The fade rate is added to alpha, so it must be negative for a particle to fade out.
			t_p.m_alpha+=t_p.m_fade*t_dt;
			t_p.m_size+=m_growth*t_dt;
			t_p.m_angle+=t_p.m_spin*t_dt;
			t_p.m_life-=t_dt;
			if(t_p.m_life<=0.0f || t_p.m_alpha<=0.0f || t_p.m_size<=0.0f){
				m_particles.p_Remove4(t_p);
				m_pool.p_AddLast2(t_p);
			}
			bb_director.g_invalidated=true;
		}
	}
	public void p_onDraw(){
		c_Node12 t_node=m_particles.m__head.m__succ;
		while(t_node!=m_particles.m__head){
			c_Particle t_p=t_node.m__data;
			t_node=t_node.m__succ;
			bb_graphics.g_PushMatrix();
			bb_graphics.g_Translate(t_p.m_x,t_p.m_y);
			bb_graphics.g_Rotate(t_p.m_angle);
			// Scales the image to the particle's size on both axes and draws it centered on the
			// particle.
			bb_graphics.g_Scale(t_p.m_size/(float)m_image.p_Width(),t_p.m_size/(float)m_image.p_Height());
			// A positive fade can push alpha above 1, so it is capped at 1 for drawing.
			bb_graphics.g_SetAlpha(bb_math.g_Min2(t_p.m_alpha,1.0f));
			bb_graphics.g_DrawImage(m_image,-(float)m_image.p_Width()*0.5f,-(float)m_image.p_Height()*0.5f);
			bb_graphics.g_PopMatrix();
		}
	}
}
