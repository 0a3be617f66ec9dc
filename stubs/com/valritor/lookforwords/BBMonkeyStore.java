// Stand-in for the platform billing service behind c_MonkeyStore. It answers unpaid: opening
// succeeds (0) and a purchase fails (-1, the payment did not go through).
package com.valritor.lookforwords;

class BBMonkeyStore{
	// Only tests set this, to let purchases succeed.
	static boolean m_paid=false;
	int OpenStore(){
		return 0;
	}
	int BuyProduct(BBProduct product){
		if(m_paid){
			product.owned=product.type==2;
			return 0;
		}
		return -1;
	}
}
