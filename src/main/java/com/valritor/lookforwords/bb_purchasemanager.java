/*
 * Holds the one purchase manager, which c_Game creates at start-up.
 */
package com.valritor.lookforwords;

class bb_purchasemanager{
	static c_PurchaseManager g_purchaseManager;
}
