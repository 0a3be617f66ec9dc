/*
 * Holds one word of a puzzle: its text, clue, grid start, direction, solved status and a flag per
 * letter for whether it is shown. Letters become shown from saved data, from a random share at
 * setup, or one at a time through revealLetter, and showing the last letter marks the word solved.
 */
package com.valritor.lookforwords;

class c_WordData{
	// 7, 0, 1, 2 are the straight directions (up, right, down, left), 3..6 the diagonals
	static c_PointInt[] m_directions=new c_PointInt[]{(new c_PointInt()).m_PointInt_new(1,0),(new c_PointInt()).m_PointInt_new(0,1),(new c_PointInt()).m_PointInt_new(-1,0),(new c_PointInt()).m_PointInt_new(1,1),(new c_PointInt()).m_PointInt_new(-1,1),(new c_PointInt()).m_PointInt_new(-1,-1),(new c_PointInt()).m_PointInt_new(1,-1),(new c_PointInt()).m_PointInt_new(0,-1)};
	String m_word="";
	String m_clue="";
	String m_id="";
	String m_puzzleId="";
	int m_row=0;
	int m_col=0;
	boolean m_isAcross=false;
	c_PointInt m_direction=null;
	/**
	 * 1 means solved; any other value means unsolved.
	 */
	int m_status=0;
	int[] m_letterStatus=bb_std_lang.emptyIntArray;
	boolean m_solvedByHint=false;
	int[] m_quoteIndices=bb_std_lang.emptyIntArray;
	public final c_WordData m_WordData_new(){
		return this;
	}
	/**
	 * Without saved letters, shows the given share of the letters (rounded down, never all) at
	 * random positions.
	 */
	public final void p_setWord(String t_word,String t_clue,c_JSONArray t_savedLetters,float t_share){
		m_word=t_word;
		m_clue=t_clue;
		// Across words step one column per letter and down words one row, given as (x, y) offsets.
		if(m_isAcross){
			m_direction=m_directions[0];
		}else{
			m_direction=m_directions[1];
		}
		m_letterStatus=new int[t_word.length()];
		if(t_savedLetters!=null){
			c_Enumerator t_e=t_savedLetters.m_values.p_ObjectEnumerator();
			while(t_e.p_HasNext()){
				// Each saved entry is the index of a letter to show and must lie inside the word.
				m_letterStatus[t_e.p_NextObject().p_ToInt()]=1;
			}
		}else{
			// Length 5 with share 0.5 shows 2 letters; share 1.0 gives 5, capped to 4; a
			// one-letter word shows none.
			int t_count=(int)((float)(t_word.length())*t_share);
			if(t_count>=t_word.length()){
				t_count=t_word.length()-1;
			}
			while(t_count>0){
				int t_i=(int)(bb_random.g_Rnd3((float)(t_word.length())));
				if(m_letterStatus[t_i]==0){
					m_letterStatus[t_i]=1;
					t_count-=1;
				}
			}
		}
	}
	public final void p_splitClue(){
		String[] t_parts=bb_std_lang.split(m_clue,",");
		m_quoteIndices=new int[bb_std_lang.length(t_parts)];
		for(int t_i=0;t_i<bb_std_lang.length(t_parts);t_i=t_i+1){
			// A quote word's clue lists indexes into the quote, so "3, 7" becomes {3, 7}; each
			// part must parse as an integer.
			m_quoteIndices[t_i]=Integer.parseInt(t_parts[t_i].trim());
		}
		m_clue="";
	}
	/**
	 * The shared cell of an across and a down word: m_x its index in this word, m_y in the other.
	 */
	public final c_PointInt p_getIntersection(c_WordData t_other){
		if(m_isAcross==t_other.m_isAcross){
			return null;
		}
		int t_i;
		int t_j;
		if(m_isAcross){
			// An across word at row 2, column 1 and a down word at row 0, column 4 give i = 3 and
			// j = 2, both pointing at row 2, column 4.
			t_i=t_other.m_col-m_col;
			t_j=m_row-t_other.m_row;
		}else{
			t_i=t_other.m_row-m_row;
			t_j=m_col-t_other.m_col;
		}
		if(t_i<0 || t_i>=m_word.length() || t_j<0 || t_j>=t_other.m_word.length()){
			return null;
		}
		return (new c_PointInt()).m_PointInt_new(t_i,t_j);
	}
	public final boolean p_isSolved(){
		return m_status==1;
	}
	public final int p_getRevealedLetterCount(){
		int t_count=0;
		for(int t_i=0;t_i<bb_std_lang.length(m_letterStatus);t_i=t_i+1){
			if(m_letterStatus[t_i]==1){
				t_count+=1;
			}
		}
		return t_count;
	}
	public final boolean p_isSolvedOrRevealed(){
		return p_isSolved() || p_getRevealedLetterCount()>=m_word.length();
	}
	public final void p_revealLetter(int t_index){
		m_letterStatus[t_index]=1;
		if(p_getRevealedLetterCount()>=m_word.length()){
			m_status=1;
		}
	}
	public final void p_clearSolvedStatus(){
		m_status=0;
		m_solvedByHint=false;
		m_letterStatus=new int[m_word.length()];
	}
}
