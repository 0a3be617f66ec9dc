package com.valritor.lookforwords;

/**
 * Told which popup button index was pressed, and asked to toggle the shade.
 */
interface c_IDialogCallback{
	public void p_onButtonPressed(c_Popup t_popup,int t_buttonIndex);
	public void p_showDialogShade(boolean t_show);
}
