package com.valritor.lookforwords;

/**
 * The header calls this with 0 when its coin counter is tapped.
 */
interface c_ICoinCounterCallback{
	void p_showPurchaseDialog(int t_verticalPlacementId);
}
