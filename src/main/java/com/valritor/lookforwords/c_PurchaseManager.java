/*
 * Wraps the app store for in-app purchases. Results are saved through the data processor, and the
 * active scene is told about them when it acts as a purchase listener. If a purchase is requested
 * while the store is closed, the SKU is stored and the store is opened. When the store opens
 * successfully, the products it returns are saved as bought, the owned type-2 products are
 * restored, and then the pending purchase is started. If opening fails, the pending flags are
 * cleared and the listener receives result 3.
 */
package com.valritor.lookforwords;

class c_PurchaseManager implements c_IOnBuyProductComplete,c_IOnGetOwnedProductsComplete,c_IOnOpenStoreComplete
{
	c_IPurchaseDataProcessor m__dataProcessor;
	c_MonkeyStore m__store;
	String m__pendingSku;
	boolean m__hasPendingPurchase;
	boolean m__hasPendingRestore;
	public c_PurchaseManager(){ //make sure that params are passed in the proper order!!!
		m__dataProcessor=(c_IPurchaseDataProcessor)null;
		m__store=null;
		m__pendingSku="";
		m__hasPendingPurchase=false;
		m__hasPendingRestore=false;
	}
	public final c_PurchaseManager m_PurchaseManager_new(c_IPurchaseDataProcessor dataProcessor){
		this.m__dataProcessor=dataProcessor;
		c_MonkeyStore store=new c_MonkeyStore().m_MonkeyStore_new();
		m__store=store;
		return this;
	}
	public final void p_addProducts(String[] skus,int type2){
		this.m__store.p_AddProducts(skus,type2);
	}
	public final void p_openStore(){
		this.m__store.p_OpenStoreAsync(this);
	}
	public final c_Product p_getProduct(String sku){
		return this.m__store.p_GetProduct(sku);
	}
	/**
	 * Returns the active scene viewed as a purchase listener. The result is null when there is no
	 * active scene, and every caller checks for null before notifying.
	 */
	public final c_IPurchaseListener p_getListener(){
		c_IPurchaseListener t_listener=null;
		if(bb_director.g_activeScene!=null){
			t_listener=(c_IPurchaseListener)bb_std_lang.as(c_IPurchaseListener.class,bb_director.g_activeScene);
		}
		return t_listener;
	}
	public final void p_sendPurchaseRequest(String sku){
		c_IPurchaseListener t_listener=this.p_getListener();
		// While the store is busy, the request is refused at once with result 2 and nothing is
		// queued.
		if(this.m__store.p_IsBusy()){
			if(t_listener!=null){
				t_listener.p_onPurchaseComplete(2,null,0,"");
			}
			return;
		}
		if(this.m__store.p_IsOpen()){
			c_Product t_product=this.m__store.p_GetProduct(sku);
			if(t_product!=null){
				this.m__store.p_BuyProductAsync(t_product,(c_IOnBuyProductComplete)this);
			}else{
				if(t_listener!=null){
					t_listener.p_onPurchaseComplete(-1,null,0,"");
				}
				bb_std_lang.print("ERROR: product "+sku+" not found");
			}
		}else{
			// Only one pending SKU is kept, so a second request made before the store opens
			// replaces the first.
			this.m__pendingSku=sku;
			this.m__hasPendingPurchase=true;
			this.p_openStore();
		}
	}
	/**
	 * Only result 0 is persisted. The listener hears every result, including failures, together
	 * with the quantity and receipt data.
	 */
	public final void p_OnBuyProductComplete2(int result,c_Product product,int quantity,String receiptData){
		if(result==0){
			if(this.m__dataProcessor!=null){
				this.m__dataProcessor.p_savePurchase(product,quantity);
			}
		}
		c_IPurchaseListener t_listener=this.p_getListener();
		if(t_listener!=null){
			t_listener.p_onPurchaseComplete(result,product,quantity,receiptData);
		}
	}
	@Override
	public final void p_OnBuyProductComplete(int result,c_Product product){
		this.p_OnBuyProductComplete2(result,product,1,"");
	}
	@Override
	public final void p_OnOpenStoreComplete(int result,c_Product[] products){
		c_IPurchaseListener t_listener=null;
		// Every product handed back by a successful open is passed to the buy handler with result
		// 0. That handler saves each one with quantity 1 and notifies the listener.
		if(result==0){
			int i=0;
			while(i<bb_std_lang.length(products)){
				c_Product t_product=products[i];
				p_OnBuyProductComplete(0,t_product);
				i=i+1;
			}
			c_Product[] t_products=this.m__store.p_GetProducts2(2);
			c_Stack3 t_ownedProducts=new c_Stack3().m_Stack_new();
			int j=0;
			while(j<bb_std_lang.length(t_products)){
				c_Product t_product2=t_products[j];
				j=j+1;
				if(t_product2.p_isOwned()){
					t_ownedProducts.p_Push7(t_product2);
				}
			}
			// Restores the owned products and starts a purchase that waited for the store.
			this.p_OnGetOwnedProductsComplete(0,t_ownedProducts.p_ToArray());
		}else{
			t_listener=this.p_getListener();
			if(this.m__hasPendingRestore){
				this.m__hasPendingRestore=false;
				if(t_listener!=null){
					t_listener.p_onRestorePurchasesComplete(3,new c_Product[0]);
				}
			}
			if(this.m__hasPendingPurchase){
				this.m__hasPendingPurchase=false;
				if(t_listener!=null){
					t_listener.p_onPurchaseComplete(3,null,0,"");
				}
			}
		}
	}
	@Override
	public final void p_OnGetOwnedProductsComplete(int result,c_Product[] ownedProducts){
		// The pending purchase starts only after restored products have been handed to the data
		// processor, and only when the restore succeeded.
		if(result==0){
			if(this.m__dataProcessor!=null){
				this.m__dataProcessor.p_restorePurchases(ownedProducts);
			}
			if(this.m__hasPendingPurchase){
				this.m__hasPendingPurchase=false;
				this.m__store.p_BuyProductAsync(this.m__store.p_GetProduct(this.m__pendingSku),(c_IOnBuyProductComplete)this);
			}
		}
		c_IPurchaseListener t_listener=this.p_getListener();
		if(t_listener!=null){
			t_listener.p_onRestorePurchasesComplete(result,ownedProducts);
		}
	}
	public final c_PurchaseManager m_PurchaseManager_new2(){
		return this;
	}
}
