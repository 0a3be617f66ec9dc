package com.valritor.lookforwords;

/**
 * Callback given a result code and the owned products after a query.
 */
interface c_IOnGetOwnedProductsComplete{
	public void p_OnGetOwnedProductsComplete(int t_result,c_Product[] t_products);
}
