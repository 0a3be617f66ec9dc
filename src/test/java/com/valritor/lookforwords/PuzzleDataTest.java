/*
 * Exercises how c_PuzzleData reads the five puzzles of level config 0 and small hand-written
 * files. It covers word places and grid size, saved word state, the word search grid, checking a
 * selection, spreading shown letters between words, finding the next unsolved word and UTF-8
 * decoding.
 */
package com.valritor.lookforwords;

import static org.junit.Assert.*;
import org.junit.Test;

public class PuzzleDataTest extends GameTestBase{
	static c_PuzzleData load(int t_index){
		return bb_.g_puzzleManager.p_loadPuzzle(bb_.g_puzzleManager.p_getLevelConfig(0).p_Get2(t_index));
	}
	/**
	 * Encodes the bytes with XORCipher keyed by p_SKUPrefix() and then Base64, and passes that to
	 * p_init9 with a config for t_id. This lets a test feed plain text as puzzle content.
	 */
	static c_PuzzleData fromBytes(String t_id,int[] t_utf8){
		c_PuzzleData t_data=new c_PuzzleData();
		t_data.p_init9(new c_PuzzleConfig().m_PuzzleConfig_new(t_id,0,0),"",c_Base64.m_encode(c_XORCipher.m_decode2(t_utf8,bb_.g_currencyManager.p_SKUPrefix())));
		return t_data;
	}
	/**
	 * Masks each signed byte with 255, so é becomes 195,169 rather than -61,-87.
	 */
	static int[] utf8(String t_text){
		byte[] t_b=t_text.getBytes(java.nio.charset.StandardCharsets.UTF_8);
		int[] t_r=new int[t_b.length];
		for(int t_i=0;t_i<t_b.length;t_i++){
			t_r[t_i]=t_b[t_i]&255;
		}
		return t_r;
	}
	/**
	 * Writes each word as id, word, - for across or | for down, then column,row; 0CAT-1,1 is word
	 * 0, CAT, across from column 1, row 1.
	 */
	static String words(c_PuzzleData t_data){
		String t_s="";
		for(int t_i=0;t_i<t_data.m_wordList.p_Size();t_i++){
			c_WordData t_w=t_data.m_wordList.p_Get2(t_i);
			t_s+=t_w.m_id+t_w.m_word+(t_w.m_isAcross ? "-" : "|")+t_w.m_col+","+t_w.m_row+" ";
		}
		return t_s.trim();
	}

	@Test
	public void readsEachKind(){
		c_PuzzleData t_pc=load(0);
		assertEquals("puzzles/pc1/",t_pc.m_imageFolder);
		assertEquals("1.jpg",t_pc.m_imageFile);
		assertTrue(t_pc.m_wordList.p_Size()>0);
		c_PuzzleData t_wc=load(1);
		// Every wc1 word is reported at 0,0 and not across. The words link only by their end
		// letters, as EAGLE starts with the E that ends APPLE.
		assertEquals("0APPLE|0,0 1EAGLE|0,0 2EAR|0,0 3RAIN|0,0 4NEST|0,0",words(t_wc));
		// 17 letters (shared boundary letters counted once) grow 2x2 to 4 rows by 5 columns
		assertEquals(4,t_wc.m_rows);
		assertEquals(5,t_wc.m_cols);
		assertTrue(t_wc.m_wordList.p_Get2(0).m_clue.length()>0);
		c_PuzzleData t_qc=load(2);
		assertTrue(t_qc.m_quote.length()>0);
		c_WordData t_qw=t_qc.m_wordList.p_Get2(0);
		assertEquals("",t_qw.m_clue);
		assertTrue(t_qw.m_quoteIndices.length>0);
		c_PuzzleData t_cw=load(3);
		assertEquals("0CAT-1,1 1PAY-1,3 2CUP|1,1 3TOY|3,1 4ANT|2,3",words(t_cw));
		// Columns 1 to 3 and rows 1 to 5 are used, with ANT running down from row 3 to row 5,
		// hence 3 columns and 5 rows.
		assertEquals(3,t_cw.m_cols);
		assertEquals(5,t_cw.m_rows);
		c_PuzzleData t_ws=load(4);
		assertEquals("Animals",t_ws.m_category);
		assertEquals(8,t_ws.m_wordList.p_Size());
		assertEquals(0,t_ws.m_wordList.p_Get2(4).p_getRevealedLetterCount());
		// saved word state is applied by word index while reading
		c_ProgressManager.m_updateElementStatus("cw1","4",1,new int[]{1,1,1});
		c_ProgressManager.m_updateElementStatus("ws1","2",0,new int[]{0,1,0,0,1});
		c_ProgressManager.m_updateElementStatus("ws1","3",1,new int[0]);
		t_cw=load(3);
		assertTrue(t_cw.m_wordList.p_Get2(4).p_isSolved());
		assertFalse(t_cw.m_wordList.p_Get2(3).p_isSolved());
		// PAY's letter 1 was never saved, yet it shows: it is the A that PAY shares with the
		// solved ANT.
		assertEquals(1,t_cw.m_wordList.p_Get2(1).m_letterStatus[1]);
		t_ws=load(4);
		assertArrayEquals(new int[]{0,1,0,0,1},t_ws.m_wordList.p_Get2(2).m_letterStatus);
		assertTrue(t_ws.m_wordList.p_Get2(3).p_isSolved());
		assertFalse(t_ws.m_wordList.p_Get2(2).p_isSolved());
	}

	@Test
	public void trimsGridToWords(){
		c_PuzzleData t_data=fromBytes("cw9",utf8("Width: 20\nHeight: 20\n; a comment\nQuote: Time: money\n\n*Across\nHAT:3,5:a\nPEN:5,7:b\n*Down\nTOP:5,5:c\n"));
		assertEquals("Time: money",t_data.m_quote);
		// Words move so the first used column and row become 1. HAT goes from 3,5 to 1,1, and PEN
		// and TOP shift by the same 2 columns and 4 rows.
		assertEquals("0HAT-1,1 1PEN-3,3 2TOP|3,1",words(t_data));
		// The 20 by 20 header size gives way to the words' extent: columns 3 to 7 make 5, and rows
		// 5 to 7 make 3.
		assertEquals(5,t_data.m_cols);
		assertEquals(3,t_data.m_rows);
	}

	@Test
	public void wordSearchGridHoldsEveryWordAndRepeats(){
		bb_random.g_Seed=99;
		c_PuzzleData t_data=load(4);
		// Loading leaves the shared seed untouched, and the grid built later must not change when
		// that seed does.
		assertEquals(99,bb_random.g_Seed);
		assertEquals(10,t_data.m_grid.length);
		for(int t_i=0;t_i<t_data.m_wordList.p_Size();t_i++){
			c_WordData t_w=t_data.m_wordList.p_Get2(t_i);
			c_PointInt t_d=t_w.m_direction;
			assertTrue(t_w.m_word,t_d.m_x==0 || t_d.m_y==0);
			for(int t_j=0;t_j<t_w.m_word.length();t_j++){
				// Letter j of each word sits at row plus dy times j and column plus dx times j.
				assertEquals(t_w.m_word,t_w.m_word.charAt(t_j),t_data.m_grid[t_w.m_row+t_d.m_y*t_j].charAt(t_w.m_col+t_d.m_x*t_j));
			}
		}
		for(String t_row:t_data.m_grid){
			assertEquals(10,t_row.length());
		}
		bb_random.g_Seed=7;
		assertArrayEquals(t_data.m_grid,load(4).m_grid);
	}

	@Test
	public void checkAndMarkSolved(){
		c_PuzzleData t_data=load(4);
		c_WordData t_cat=t_data.m_wordList.p_Get2(0);
		c_WordData t_horse=t_data.m_wordList.p_Get2(2);
		int t_dx=t_horse.m_direction.m_x;
		int t_dy=t_horse.m_direction.m_y;
		// a partial line, and the word's own cells taken from the wrong end, are refused
		assertNull(t_data.p_checkAndMarkSolved("HORS",t_horse.m_row,t_horse.m_col,t_horse.m_row+3*t_dy,t_horse.m_col+3*t_dx));
		assertNull(t_data.p_checkAndMarkSolved("HORSE",t_horse.m_row+4*t_dy,t_horse.m_col+4*t_dx,t_horse.m_row,t_horse.m_col));
		assertNull(t_data.p_checkAndMarkSolved("H",t_horse.m_row,t_horse.m_col,t_horse.m_row,t_horse.m_col));
		assertFalse(t_horse.p_isSolved());
		// t_end is the offset of the last letter, 2 for CAT, so the end cell lies two steps along
		// CAT's direction.
		int t_end=t_cat.m_word.length()-1;
		assertSame(t_cat,t_data.p_checkAndMarkSolved("CAT",t_cat.m_row,t_cat.m_col,t_cat.m_row+t_end*t_cat.m_direction.m_y,t_cat.m_col+t_end*t_cat.m_direction.m_x));
		assertTrue(t_cat.p_isSolved());
		assertNull(t_data.p_checkAndMarkSolved("CAT",t_cat.m_row,t_cat.m_col,t_cat.m_row+t_end*t_cat.m_direction.m_y,t_cat.m_col+t_end*t_cat.m_direction.m_x));
	}

	@Test
	public void fixStatusSpreadsRevealedLetters(){
		c_PuzzleData t_cw=load(3);
		t_cw.p_clearSolvedStatus();
		c_WordData[] t_w=new c_WordData[5];
		for(int t_i=0;t_i<5;t_i++){
			t_w[t_i]=t_cw.m_wordList.p_Get2(t_i);
		}
		t_w[0].m_status=1;
		t_w[1].m_letterStatus[0]=1;
		t_w[2].m_letterStatus[1]=1;
		t_w[4].m_letterStatus=new int[]{1,1,1};
		t_cw.p_fixStatusConsistency();
		// solved CAT gives C to CUP and T to TOY; P from PAY completes CUP; ANT fully shown is
		// solved and gives A to PAY
		assertTrue(t_w[2].p_isSolved());
		assertTrue(t_w[4].p_isSolved());
		// TOY gets only the T from CAT; its Y meets PAY's Y, which is not shown.
		assertArrayEquals(new int[]{1,0,0},t_w[3].m_letterStatus);
		assertArrayEquals(new int[]{1,1,0},t_w[1].m_letterStatus);
		assertFalse(t_w[1].p_isSolved());
		c_PuzzleData t_wc=load(1);
		t_wc.p_clearSolvedStatus();
		t_wc.m_wordList.p_Get2(0).m_status=1;
		t_wc.m_wordList.p_Get2(4).m_letterStatus[0]=1;
		t_wc.p_fixStatusConsistency();
		assertEquals(1,t_wc.m_wordList.p_Get2(1).m_letterStatus[0]);
		// NEST's shown N is RAIN's last letter, index 3, just as APPLE's last E is EAGLE's first.
		assertEquals(1,t_wc.m_wordList.p_Get2(3).m_letterStatus[3]);
		// Sharing reaches only touching ends. EAGLE shows just its first E, and EAR gets nothing,
		// because its E and R touch letters that are not shown.
		assertEquals(1,t_wc.m_wordList.p_Get2(1).p_getRevealedLetterCount());
		assertEquals(0,t_wc.m_wordList.p_Get2(2).p_getRevealedLetterCount());
	}

	@Test(timeout=5000)
	public void nextUnsolvedWordWrapsAndEndsWhenAllSolved(){
		c_PuzzleData t_wc=load(1);
		t_wc.p_clearSolvedStatus();
		t_wc.m_wordList.p_Get2(0).m_status=1;
		// Starting from word 4, the last, the search is expected to give word 1, not word 4 itself
		// or the solved word 0.
		assertSame(t_wc.m_wordList.p_Get2(1),t_wc.p_getNextUnsolvedWord(t_wc.m_wordList.p_Get2(4)));
		for(int t_i=1;t_i<5;t_i++){
			t_wc.m_wordList.p_Get2(t_i).m_status=1;
		}
		assertNull(t_wc.p_getNextUnsolvedWord(null));
	}

	@Test
	public void utf8RejectsTruncatedSequence(){
		assertArrayEquals(new int[]{65,0xE9,0x20AC},c_UTF8.m_decode(new int[]{65,0xC3,0xA9,0xE2,0x82,0xAC}));
		assertEquals(0,c_UTF8.m_decode(new int[]{65,0xC3}).length);
		assertEquals(0,c_UTF8.m_decode(new int[]{65,0xE2,0x82}).length);
		// a file cut inside a character gives no words at all
		assertEquals("Pets \u00e9",fromBytes("ws9",utf8("Pets \u00e9\nCAT")).m_category);
		// The text is 11 bytes; keeping 10 drops the second byte of é and leaves a lone 0xC3.
		int[] t_cut=java.util.Arrays.copyOf(utf8("Pets\nCAT\n\u00e9"),10);
		c_PuzzleData t_data=fromBytes("ws9",t_cut);
		assertEquals("",t_data.m_category);
		assertEquals(0,t_data.m_wordList.p_Size());
	}
}
