package com.valritor.lookforwords;

/**
 * The type of the director's scene stack, which nothing pushes here.
 */
abstract class c_SceneList{
	public abstract c_Scene p_Get2(int t_index);
	public abstract int p_Size();
}
