/*
 * Exposes a store product's price, ownership flag and identifier as read from the BBProduct base.
 */
package com.valritor.lookforwords;

class c_Product extends BBProduct
{
	public final String p_Price(){
		return price;
	}
	public final boolean p_isOwned(){
		return owned;
	}
	public final String p_Identifier(){
		return identifier;
	}
	public c_Product(){
	}
	public final c_Product m_Product_new(){
		return this;
	}
}
