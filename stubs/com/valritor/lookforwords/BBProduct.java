// Stand-in for the platform store's product record. The store price stays empty, so the game shows
// the price it has configured.
package com.valritor.lookforwords;

class BBProduct{
	String identifier="";
	String price="";
	boolean owned=false;
	int type=0;
}
