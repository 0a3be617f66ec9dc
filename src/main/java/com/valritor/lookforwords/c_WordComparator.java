/*
 * Orders c_WordData items by word length, shortest first, and by String.compareTo among words of
 * equal length. For example, "CAT" sorts before "BIRD", and "ANT" before "BEE".
 */
package com.valritor.lookforwords;

class c_WordComparator extends c_IComparator
{
	public final c_WordComparator m_WordComparator_new(){
		super.m_IComparator_new();
		return this;
	}
	public final int p_Compare3(Object t_a,Object t_b){
		String t_lhs=bb_std_lang.as(c_WordData.class,t_a).m_word;
		String t_rhs=bb_std_lang.as(c_WordData.class,t_b).m_word;
		if(t_lhs.length()==t_rhs.length()){
			return t_lhs.compareTo(t_rhs);
		}else{
			return t_lhs.length()-t_rhs.length();
		}
	}
}
