/*
 * Keeps the registered product list and the open and busy flags over BBMonkeyStore. p_GetProduct
 * finds products only once an open has reported result 0, while p_GetProducts2 filters by type
 * whether or not the store is open. The async methods call the native store at once and set busy.
 * They then post a closure that clears busy and reports the result, so callbacks run later from
 * the event queue and not inside the call.
 */
package com.valritor.lookforwords;

/**
 * The app store: products by SKU over the native store object; results arrive through the async
 * event queue, which the activity runs every update.
 */
class c_MonkeyStore{
	BBMonkeyStore m__store=new BBMonkeyStore();
	java.util.ArrayList<c_Product> m__products=new java.util.ArrayList<c_Product>();
	boolean m__open=false;
	boolean m__busy=false;
	public final c_MonkeyStore m_MonkeyStore_new(){
		return this;
	}
	public final void p_AddProducts(String[] t_skus,int t_type){
		for(String t_sku:t_skus){
			c_Product t_product=new c_Product().m_Product_new();
			t_product.identifier=t_sku;
			t_product.type=t_type;
			m__products.add(t_product);
		}
	}
	public final void p_OpenStoreAsync(c_IOnOpenStoreComplete t_onComplete){
		m__busy=true;
		// The result is taken now, but m__open and m__busy change only when the posted event runs.
		// Until then p_IsBusy is true and p_IsOpen keeps its old value.
		int t_result=m__store.OpenStore();
		bb_asyncevent.g_Post(()->{
			m__busy=false;
			m__open=t_result==0;
			t_onComplete.p_OnOpenStoreComplete(t_result,new c_Product[0]);
		});
	}
	public final void p_BuyProductAsync(c_Product t_product,c_IOnBuyProductComplete t_onComplete){
		m__busy=true;
		int t_result=m__store.BuyProduct(t_product);
		bb_asyncevent.g_Post(()->{
			m__busy=false;
			t_onComplete.p_OnBuyProductComplete(t_result,t_product);
		});
	}
	public final c_Product p_GetProduct(String t_sku){
		// Gives null before a successful open, or for an SKU that was never added.
		if(m__open){
			for(c_Product t_product:m__products){
				if(t_product.identifier.equals(t_sku)){
					return t_product;
				}
			}
		}
		return null;
	}
	/**
	 * A type with no products gives an empty array, not null.
	 */
	public final c_Product[] p_GetProducts2(int t_type){
		java.util.ArrayList<c_Product> t_result=new java.util.ArrayList<c_Product>();
		for(c_Product t_product:m__products){
			if(t_product.type==t_type){
				t_result.add(t_product);
			}
		}
		return t_result.toArray(new c_Product[0]);
	}
	public final boolean p_IsOpen(){
		return m__open;
	}
	public final boolean p_IsBusy(){
		return m__busy;
	}
}
