/*
 * Circular doubly linked list of particles around a sentinel head, built from an array in order
 * and able to remove entries by identity.
 */
package com.valritor.lookforwords;

class c_List2{
	c_Node12 m__head=(new c_HeadNode2().m_HeadNode_new());
	public final c_Node12 p_AddLast2(c_Particle t_data){
		return (new c_Node12()).m_Node_new(this.m__head,this.m__head.m__pred,t_data);
	}
	public final c_List2 m_List_new2(c_Particle[] t_data){
		c_Particle[] t_items=t_data;
		int t_i=0;
		while(t_i<bb_std_lang.length(t_items)){
			c_Particle t_item=t_items[t_i];
			t_i=t_i+1;
			this.p_AddLast2(t_item);
		}
		return this;
	}
	public final int p_RemoveEach2(c_Particle t_value){
		c_Node12 t_node=this.m__head.m__succ;
		while(t_node!=this.m__head){
			// The successor is saved before removal so the walk can continue after the current
			// node is unlinked.
			c_Node12 t_succ=t_node.m__succ;
			// The comparison is by reference, so only the same particle object matches, and every
			// matching node is removed, not just the first.
			if(this.p_Equals7(t_node.m__data,t_value)){
				t_node.p_Remove5();
			}
			t_node=t_succ;
		}
		return 0;
	}
	public final void p_Remove4(c_Particle t_value){
		this.p_RemoveEach2(t_value);
	}
	public final c_List2 m_List_new(){
		return this;
	}
	public final boolean p_Equals7(c_Particle t_lhs,c_Particle t_rhs){
		return t_lhs==t_rhs;
	}
}
