/*
 * Credits a purchased product to the player's balance via the currency manager given at
 * construction. The SKU identifier is mapped to a currency and an index into that currency's
 * quantity table; either lookup failing prints an error and changes nothing.
 */
package com.valritor.lookforwords;

class c_PurchaseDataProcessor implements c_IPurchaseDataProcessor
{
	c_CurrencyManager m_currencyManager;
	public c_PurchaseDataProcessor(){
		m_currencyManager=null;
	}
	public final void p_savePurchase(c_Product product,int quantity){
		int currency=m_currencyManager.p_getSkuCurrencyId(product.p_Identifier());
		if(!m_currencyManager.p_isValidCurrency(currency)){
			bb_std_lang.print("ERROR: cannot resolve currency from "+product.p_Identifier());
			return;
		}
		int itemIndex=m_currencyManager.p_getSkuIndex(product.p_Identifier());
		// The index must fall inside this currency's quantity array, so any negative or too large
		// value is rejected.
		if(itemIndex<0 || itemIndex>=bb_std_lang.length(m_currencyManager.m_skuQuantity[currency])){
			bb_std_lang.print("ERROR: cannot resolve item index from "+product.p_Identifier());
			return;
		}
		// Recorded only after both lookups succeed.
		bb_director.g_sharedPreferences.p_AddPrim("hadIAP",true);
		m_currencyManager.p_setBalance(currency,m_currencyManager.p_getBalance(currency)+m_currencyManager.m_skuQuantity[currency][itemIndex]);
		if(currency==1){
			// For currency 1, reaching the regeneration cap cancels bonus alarm 0.
			if(m_currencyManager.p_getBalance(currency)>=c_BonusManager.m_MAX_REGENERATION_BALANCE){
				c_BonusManager.m_cancelBonusAlarm(0);
			}
		}
	}
	public final void p_restorePurchases(c_Product[] ownedProducts){
	}
	public final c_PurchaseDataProcessor m_PurchaseDataProcessor_new(c_CurrencyManager currencyManager){
		m_currencyManager=currencyManager;
		return this;
	}
	public final c_PurchaseDataProcessor m_PurchaseDataProcessor_new2(){
		return this;
	}
}
