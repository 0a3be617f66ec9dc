/*
 * Builds each store product id from a prefix, a currency name and a one-based index, and maps an
 * id back by scanning every id. Balances are read with a starting default and written with an
 * immediate commit.
 */
package com.valritor.lookforwords;

/**
 * Balances of coins (currency 0) and tokens (currency 1), kept in the preferences, and the store
 * products that buy them.
 */
class c_CurrencyManager{
	static int m_HINT_COST_LETTER=10;
	static int m_HINT_COST_WORD_SHOW=30;
	static int m_HINT_COST_WORD_SOLVE=40;
	static String[] m_CURRENCY_NAMES=new String[]{"coins","tokens"};
	// the balance when nothing is stored, so hints can be tried at once
	static int[] m_START_BALANCE=new int[]{100,0};
	/**
	 * Units per product for each currency, in the same order as m_skuPrice; the row lengths give
	 * the product counts, four coin packs and three token packs.
	 */
	int[][] m_skuQuantity=new int[][]{new int[]{200,500,1200,3000},new int[]{5,15,40}};
	String[][] m_skuPrice=new String[][]{new String[]{"0.99","1.99","3.99","7.99"},new String[]{"0.99","1.99","3.99"}};
	public final c_CurrencyManager m_CurrencyManager_new(){
		return this;
	}
	public final String p_SKUPrefix(){
		return "com.valritor.lookforwords.";
	}
	public final String p_getSku(int t_currency,int t_index){
		// The index is zero-based here but one-based in the id, so currency 1 with index 2 gives
		// "com.valritor.lookforwords.tokens_3".
		return p_SKUPrefix()+m_CURRENCY_NAMES[t_currency]+"_"+String.valueOf(t_index+1);
	}
	public final String[] p_getAllSkus(){
		// The array is sized for exactly the two currencies' products; coin ids come first and
		// then token ids, seven in all.
		String[] t_skus=bb_std_lang.stringArray(bb_std_lang.length(m_skuQuantity[0])+bb_std_lang.length(m_skuQuantity[1]));
		int t_n=0;
		for(int t_c=0;t_c<bb_std_lang.length(m_skuQuantity);t_c=t_c+1){
			for(int t_i=0;t_i<bb_std_lang.length(m_skuQuantity[t_c]);t_i=t_i+1){
				t_skus[t_n]=p_getSku(t_c,t_i);
				t_n+=1;
			}
		}
		return t_skus;
	}
	public final int p_getSkuCurrencyId(String t_sku){
		for(int t_c=0;t_c<bb_std_lang.length(m_skuQuantity);t_c=t_c+1){
			// Returns -1 when no currency has a matching id.
			if(p_getSkuIndex2(t_c,t_sku)!=-1){
				return t_c;
			}
		}
		return -1;
	}
	public final int p_getSkuIndex2(int t_currency,String t_sku){
		for(int t_i=0;t_i<bb_std_lang.length(m_skuQuantity[t_currency]);t_i=t_i+1){
			if(p_getSku(t_currency,t_i).compareTo(t_sku)==0){
				return t_i;
			}
		}
		return -1;
	}
	public final int p_getSkuIndex(String t_sku){
		int t_currency=p_getSkuCurrencyId(t_sku);
		if(t_currency==-1){
			return -1;
		}
		return p_getSkuIndex2(t_currency,t_sku);
	}
	public final boolean p_isValidCurrency(int t_currency){
		return t_currency>=0 && t_currency<bb_std_lang.length(m_skuQuantity);
	}
	public final int p_getBalance(int t_currency){
		// Reads under the currency's name key; a currency index outside 0..1 throws
		// ArrayIndexOutOfBoundsException.
		return bb_director.g_sharedPreferences.p_GetItem3(m_CURRENCY_NAMES[t_currency],m_START_BALANCE[t_currency]);
	}
	public final void p_setBalance(int t_currency,int t_balance){
		bb_director.g_sharedPreferences.p_AddPrim2(m_CURRENCY_NAMES[t_currency],t_balance);
		bb_director.g_sharedPreferences.p_commit(false);
	}
	public final void p_addToBalance(int t_currency,int t_amount){
		// Reads, adds and writes in one step, so a negative amount spends; nothing here stops the
		// balance from going below zero.
		p_setBalance(t_currency,p_getBalance(t_currency)+t_amount);
	}
}
