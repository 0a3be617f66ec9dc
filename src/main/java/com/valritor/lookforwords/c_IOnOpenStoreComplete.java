package com.valritor.lookforwords;

/**
 * Callback given a result code and any interrupted products once the store opens.
 */
interface c_IOnOpenStoreComplete{
	public void p_OnOpenStoreComplete(int t_result,c_Product[] t_interrupted);
}
