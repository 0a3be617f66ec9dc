// Stand-in for the platform billing service behind c_MonkeyStore. It answers unpaid: opening
// succeeds (0) and a purchase fails (-1, the payment did not go through).
package com.valritor.lookforwords;

class BBMonkeyStore{
	int OpenStore(){
		return 0;
	}
	int BuyProduct(BBProduct product){
		return -1;
	}
}
