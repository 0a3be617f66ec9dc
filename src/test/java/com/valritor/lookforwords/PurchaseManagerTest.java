/*
 * Checks which result codes c_PurchaseManager hands to a listening scene, and that coins are added
 * only for a purchase that succeeds.
 */
package com.valritor.lookforwords;

import static org.junit.Assert.*;
import org.junit.Test;

public class PurchaseManagerTest extends GameTestBase{
	static class Listener extends c_Scene implements c_IPurchaseListener{
		/**
		 * Collects each result code followed by a space, in the order the calls arrive.
		 */
		String m_codes="";
		public void p_onPurchaseComplete(int t_result,c_Product t_product,int t_quantity,String t_error){
			m_codes+=t_result+" ";
		}
		public void p_onRestorePurchasesComplete(int t_result,c_Product[] t_products){
		}
	}

	@Test
	public void purchaseResultCodes(){
		Listener t_l=new Listener();
		t_l.m_Scene_new();
		bb_director.g_activeScene=t_l;
		c_PurchaseManager t_pm=bb_purchasemanager.g_purchaseManager;
		String t_sku=bb_.g_currencyManager.p_getSku(0,1);
		int t_coins=coins();
		t_pm.p_sendPurchaseRequest("no.such.sku");
		t_pm.p_sendPurchaseRequest(t_sku);
		t_pm.p_sendPurchaseRequest(t_sku);
		frames(1);
		// The unknown SKU gets -1, and the second request for the same SKU, made before any frame
		// runs, gets 2. The last -1 comes from the default BBMonkeyStore, whose BuyProduct returns
		// -1.
		assertEquals("-1 2 -1 ",t_l.m_codes);
		assertEquals(t_coins,coins());
		// With BuyProduct answering 0, the purchase reports 0 and adds 500 coins for the product
		// of getSku(0,1).
		t_pm.m__store.m__store=new BBMonkeyStore(){
			int BuyProduct(BBProduct t_product){
				return 0;
			}
		};
		t_pm.p_sendPurchaseRequest(t_sku);
		frames(1);
		assertEquals("-1 2 -1 0 ",t_l.m_codes);
		assertEquals(t_coins+500,coins());
		// a purchase asked before the store opens waits for it; a store that cannot open reports 3
		for(int t_fail=0;t_fail<2;t_fail++){
			t_pm=new c_PurchaseManager().m_PurchaseManager_new(null);
			t_pm.p_addProducts(new String[]{t_sku},1);
			if(t_fail==1){
				t_pm.m__store.m__store=new BBMonkeyStore(){
					int OpenStore(){
						return 1;
					}
				};
			}
			t_pm.p_sendPurchaseRequest(t_sku);
			frames(2);
		}
		assertEquals("-1 2 -1 0 -1 3 ",t_l.m_codes);
	}
}
