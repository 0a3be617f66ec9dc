/*
 * Scene hooks for puzzle widgets: the keyboard asks p_canAddLetters or p_canRemoveLetters before
 * it calls p_addLetters or p_removeLetters, and the header calls p_showHelpDialog.
 */
package com.valritor.lookforwords;

interface c_IPuzzleScene{
	void p_onWordFinished(c_WordData t_word);
	void p_onWordUpdated(String t_word);
	void p_showHelpDialog();
	void p_onWordFocusChanged(c_WordData t_word,c_Node2d t_source);
	boolean p_canAddLetters(String t_letters);
	void p_addLetters(String t_letters);
	boolean p_canRemoveLetters(String t_letters);
	boolean p_removeLetters(String t_letters,c_Node2d t_source);
	void p_onWordSolved(c_WordData t_word);
	void p_showZoomedClue(c_Node2d t_clue,boolean t_show);
}
