/*
 * A node in a circular doubly linked list of particles: the constructor splices itself between the
 * given non-null neighbours, and p_Remove5 unlinks it by joining them.
 */
package com.valritor.lookforwords;

class c_Node12{
	c_Node12 m__succ=null;
	c_Node12 m__pred=null;
	c_Particle m__data=null;
	public final c_Node12 m_Node_new(c_Node12 t_succ,c_Node12 t_pred,c_Particle t_data){
		m__succ=t_succ;
		m__pred=t_pred;
		m__succ.m__pred=this;
		m__pred.m__succ=this;
		m__data=t_data;
		return this;
	}
	public final void p_Remove5(){
		m__succ.m__pred=m__pred;
		m__pred.m__succ=m__succ;
	}
}
