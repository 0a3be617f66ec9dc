/*
 * Plain state of one particle: position, velocity, size, alpha and its fade, angle and its spin,
 * and life.
 */
package com.valritor.lookforwords;

class c_Particle{
	float m_x=0.0f;
	float m_y=0.0f;
	float m_vx=0.0f;
	float m_vy=0.0f;
	float m_size=0.0f;
	float m_alpha=1.0f;
	float m_fade=0.0f;
	float m_angle=0.0f;
	float m_spin=0.0f;
	float m_life=0.0f;
}
