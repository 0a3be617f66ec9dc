package com.valritor.lookforwords;

/**
 * Callback given the result code and the product once a purchase attempt ends.
 */
interface c_IOnBuyProductComplete{
	public void p_OnBuyProductComplete(int t_result,c_Product t_product);
}
