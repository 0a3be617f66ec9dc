/*
 * Holds the English texts for the rules popups, the hint warning and the coin-pack buttons as
 * static arrays; each help row and the warning hold one string.
 */
package com.valritor.lookforwords;

class c_TextManager{
	// [puzzle type][language]: 0 picture crossword, 1 word chain, 2 quote crossword, 3 crossword, 4 word search
	static String[][] m_helpText=new String[][]{
		new String[]{"Look at the picture and read the clue. Tap a word in the grid, then tap letters to fill it in.\nTap a placed letter to take it back."},
		new String[]{"Each word starts with the last letter of the word before it. Read the clue, then tap letters to fill in the word.\nTap a placed letter to take it back."},
		new String[]{"Solve the words in the grid to uncover the hidden quote. Tap a word, then tap letters to fill it in.\nTap a placed letter to take it back."},
		new String[]{"Tap a word in the grid and read its clue, then tap letters to fill it in.\nTap a placed letter to take it back."},
		new String[]{"Find the hidden words of the category. Drag along a row, column or diagonal to select a word."}
	};
	static String[] m_hintWarning=new String[]{"The revealed letter is now shown in its word and stays there."};
	// One entry per coin pack; {0} is the currency word.
	static String[][] m_pbBigText=new String[][]{new String[]{"Handful of {0}","Bag of {0}","Chest of {0}","Treasure of {0}"}};
	/**
	 * Extra tags for the same four packs as m_pbBigText; the first two packs have an empty tag, so
	 * only the third and fourth carry one.
	 */
	static String[][] m_pricePointInfo=new String[][]{new String[]{"","","Popular","Best value"}};
}
