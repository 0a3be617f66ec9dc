package com.valritor.lookforwords;

/**
 * Polled for input; implementers return true when they took the current touch.
 */
interface c_IUserInputReceiver{
	public boolean p_receiveInput();
}
