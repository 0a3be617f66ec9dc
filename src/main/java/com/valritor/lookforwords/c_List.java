/*
 * Circular doubly linked list of JSON items around a sentinel head node, which m__head's succ and
 * pred links join to the first and last entries.
 */
package com.valritor.lookforwords;

class c_List{
	c_Node2 m__head=(new c_HeadNode().m_HeadNode_new());
	/**
	 * Each new node gets the head as its successor and the current last node as its predecessor,
	 * so it lands at the end.
	 */
	public final c_Node2 p_AddLast(c_JSONDataItem t_data){
		return (new c_Node2()).m_Node_new(this.m__head,this.m__head.m__pred,t_data);
	}
	public final c_List m_List_new2(c_JSONDataItem[] t_data){
		c_JSONDataItem[] t_items=t_data;
		int t_i=0;
		while(t_i<bb_std_lang.length(t_items)){
			c_JSONDataItem t_item=t_items[t_i];
			t_i=t_i+1;
			this.p_AddLast(t_item);
		}
		return this;
	}
	public final c_Enumerator p_ObjectEnumerator(){
		return (new c_Enumerator()).m_Enumerator_new(this);
	}
	public final int p_Count(){
		int t_n=0;
		// The walk stops when it reaches the sentinel again, so an empty list counts 0.
		c_Node2 t_node=this.m__head.m__succ;
		while(t_node!=this.m__head){
			t_node=t_node.m__succ;
			t_n+=1;
		}
		return t_n;
	}
	public final c_List m_List_new(){
		return this;
	}
}
