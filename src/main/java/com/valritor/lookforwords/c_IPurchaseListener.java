package com.valritor.lookforwords;

/**
 * Receives purchase results with quantity and error text, and also restore results.
 */
interface c_IPurchaseListener{
	public void p_onPurchaseComplete(int t_result,c_Product t_product,int t_quantity,String t_error);
	public void p_onRestorePurchasesComplete(int t_result,c_Product[] t_products);
}
