/*
 * A plain growable list of grid tiles that the grid area keeps for reuse across puzzles; it keeps
 * no change count.
 */
package com.valritor.lookforwords;

import java.util.ArrayList;

class c_ArrayList14{
	ArrayList<c_GridTile> m_items=new ArrayList<c_GridTile>();
	public final c_ArrayList14 m_ArrayList_new(){
		return this;
	}
	public final void p_Add11(c_GridTile t_o){
		m_items.add(t_o);
	}
	public final c_GridTile p_Get2(int t_index){
		return m_items.get(t_index);
	}
	public final int p_Size(){
		return m_items.size();
	}
}
