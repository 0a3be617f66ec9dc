/*
 * Square node that shows one letter in a bold label centered in it; p_setLetter stores the letter
 * and puts it on the label.
 */
package com.valritor.lookforwords;

class c_GridCell extends c_Node2d{
	int m_row=0;
	int m_col=0;
	String m_letter="";
	c_Label m_label=null;
	public final c_GridCell m_GridCell_new(float t_size,int t_row,int t_col){
		super.m_Node2d_new();
		p_setSize(t_size,t_size,true,true);
		m_row=t_row;
		m_col=t_col;
		m_label=(new c_Label()).m_Label_new("W",bb_uigraphics.g_boldFont,1.0f,1,false,false,0.0f,0.0f,"");
		// Scales the label so its height is 55% of the cell: a cell of 100 with a label 20 high
		// gives a factor of 2.75.
		m_label.p_resizeBy2(t_size*0.55f/m_label.p_height(),true,true);
		m_label.p_setPosition(t_size*0.5f,t_size*0.5f);
		p_addChild(m_label);
		return this;
	}
	public final void p_setLetter(String t_letter){
		m_letter=t_letter;
		m_label.p_setText2(t_letter,"");
	}
}
