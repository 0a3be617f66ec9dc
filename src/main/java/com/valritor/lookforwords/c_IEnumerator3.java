package com.valritor.lookforwords;

/**
 * Abstract iterator that yields c_WordData items through p_HasNext and p_NextObject.
 */
abstract class c_IEnumerator3{
	public final c_IEnumerator3 m_IEnumerator_new(){
		return this;
	}
	public abstract boolean p_HasNext();
	public abstract c_WordData p_NextObject();
}
