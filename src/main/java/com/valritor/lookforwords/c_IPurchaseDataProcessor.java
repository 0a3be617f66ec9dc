package com.valritor.lookforwords;

/**
 * Saves a bought product with its quantity and applies a list of restored products.
 */
interface c_IPurchaseDataProcessor{
	public void p_savePurchase(c_Product t_product,int t_quantity);
	public void p_restorePurchases(c_Product[] t_products);
}
