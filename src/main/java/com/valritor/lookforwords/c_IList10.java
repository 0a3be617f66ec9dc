package com.valritor.lookforwords;

/**
 * Base for an indexed c_PuzzleIcon list with size, get and a modification counter.
 */
abstract class c_IList10{
	int m_modCount=0;
	public abstract c_PuzzleIcon p_Get2(int t_index);
	public abstract int p_Size();
}
