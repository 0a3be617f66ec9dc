/*
 * Lays out one tile per distinct cell, keyed "row,col", so a crossing cell is a single tile that
 * knows both words and each word's letter index. Tiles are kept and reused across puzzles. The
 * scene hears about focus changes, solved words and returned letters through m_puzzleScene, while
 * m_isLocked or a missing puzzle blocks touch input.
 */
package com.valritor.lookforwords;

/**
 * Crossword grid of shared letter tiles. Letters placed from the keyboard belong to the focused
 * word only: a focus change or a hint gives them all back.
 */
class c_GridArea extends c_Node2d{
	c_IPuzzleScene m_puzzleScene=null;
	c_PuzzleData m_puzzleData=null;
	c_ArrayList14 m_tiles=null;
	c_StringMap8 m_tileMap=null;
	c_WordData m_focusedWordData=null;
	boolean m_isLocked=false;
	public final c_GridArea m_GridArea_new(float t_paneWidth,float t_paneHeight,c_IPuzzleScene t_screen){
		super.m_Node2d_new();
		p_setSize(t_paneWidth,t_paneHeight,true,true);
		m_puzzleScene=t_screen;
		m_tiles=(new c_ArrayList14()).m_ArrayList_new();
		m_tileMap=(new c_StringMap8()).m_StringMap_new();
		return this;
	}
	/**
	 * Sets up only the node itself, with no size, scene, tile list or tile map.
	 */
	public final c_GridArea m_GridArea_new2(){
		super.m_Node2d_new();
		return this;
	}
	public final String p_makeMapKey(int t_row,int t_col){
		return String.valueOf(t_row)+","+String.valueOf(t_col);
	}
	public c_WordData p_initWith2(c_PuzzleData t_puzzData){
		m_puzzleData=t_puzzData;
		// Every existing tile is cleaned up first; then only as many tiles as the new puzzle needs
		// are set up again, in list order.
		m_tileMap.p_Clear();
		for(int t_i=0;t_i<m_tiles.p_Size();t_i=t_i+1){
			m_tiles.p_Get2(t_i).p_cleanup();
		}
		// The tile size is the smallest of the height per row, the width per column and 8% of the
		// device height: a 600×400 pane with 10 columns and 8 rows on a 1000-pixel device gives
		// min(50, 60, 80) = 50.
		float t_tileSize=bb_math.g_Min2(bb_math.g_Min2(p_height()/(float)(t_puzzData.m_rows),p_width()/(float)(t_puzzData.m_cols)),bb_app.g_DeviceHeight()*0.08f);
		// The grid is centered and positions are tile centers; rows and columns count from 1, so
		// with the numbers above column 1 sits at x = (600 − 500) / 2 + 25 = 75.
		float t_startX=(p_width()-(float)(t_puzzData.m_cols)*t_tileSize)*0.5f+t_tileSize*0.5f;
		float t_startY=(p_height()-(float)(t_puzzData.m_rows)*t_tileSize)*0.5f+t_tileSize*0.5f;
		int t_index=0;
		for(int t_w=0;t_w<t_puzzData.m_wordList.p_Size();t_w=t_w+1){
			c_WordData t_word=t_puzzData.m_wordList.p_Get2(t_w);
			for(int t_l=0;t_l<t_word.m_word.length();t_l=t_l+1){
				int t_r=t_word.m_row;
				int t_c=t_word.m_col;
				if(t_word.m_isAcross){
					t_c+=t_l;
				}else{
					t_r+=t_l;
				}
				String t_key=p_makeMapKey(t_r,t_c);
				c_GridTile t_tile=m_tileMap.p_Get(t_key);
				if(t_tile==null){
					// A new tile is created, and added as a child once, only when the reusable
					// tiles run out.
					if(t_index>=m_tiles.p_Size()){
						t_tile=(new c_GridTile()).m_GridTile_new(t_tileSize,t_tileSize,false,true);
						m_tiles.p_Add11(t_tile);
						p_addChild(t_tile);
					}else{
						t_tile=m_tiles.p_Get2(t_index);
						t_tile.p_setTileSize(t_tileSize,t_tileSize);
					}
					t_index+=1;
					t_tile.p_initWith3(t_word,t_l);
					t_tile.p_setPosition(t_startX+(float)(t_c-1)*t_tileSize,t_startY+(float)(t_r-1)*t_tileSize);
					m_tileMap.p_Set13(t_key,t_tile);
				}else{
					// A cell that an earlier word already made becomes shared; this word and its
					// letter index are recorded on the same tile.
					t_tile.p_addWordData(t_word,t_l);
				}
			}
		}
		// Focus starts on the first unsolved word, which is returned to the caller; the result is
		// null when every word is solved.
		p_setFocusTo(null);
		return m_focusedWordData;
	}
	public final c_GridTile p_getTile(c_WordData t_word,int t_index){
		for(int t_i=0;t_i<m_tiles.p_Size();t_i=t_i+1){
			// A linear scan that returns the first tile holding the word at that index, or null if
			// none does.
			if(m_tiles.p_Get2(t_i).p_indexOf(t_word)==t_index){
				return m_tiles.p_Get2(t_i);
			}
		}
		return null;
	}
	public final void p_refreshTiles(){
		for(int t_i=0;t_i<m_tiles.p_Size();t_i=t_i+1){
			c_GridTile t_tile=m_tiles.p_Get2(t_i);
			if(t_tile.m_wordCount>0){
				// Only tiles in use are refreshed, and each is marked focused when it holds the
				// focused word.
				t_tile.p_refresh(m_focusedWordData!=null && t_tile.p_indexOf(m_focusedWordData)>=0);
			}
		}
	}
	public final String p_clearPlaced(){
		// Letters come back in tile-list order, not word order, and every placed letter is
		// cleared, whether its tile is focused or not.
		String t_letters="";
		for(int t_i=0;t_i<m_tiles.p_Size();t_i=t_i+1){
			t_letters=t_letters+m_tiles.p_Get2(t_i).m_placed;
			m_tiles.p_Get2(t_i).m_placed="";
		}
		return t_letters;
	}
	public final c_WordData p_firstUnsolved(){
		for(int t_i=0;t_i<m_puzzleData.m_wordList.p_Size();t_i=t_i+1){
			if(!m_puzzleData.m_wordList.p_Get2(t_i).p_isSolved()){
				return m_puzzleData.m_wordList.p_Get2(t_i);
			}
		}
		return null;
	}
	public final void p_setFocusTo(c_WordData t_word){
		// Clearing comes before the consistency fix and the refresh, so the new focus starts with
		// no placed letters.
		p_clearPlaced();
		m_puzzleData.p_fixStatusConsistency();
		if(t_word==null || t_word.p_isSolved()){
			// A null or solved target moves focus to the first unsolved word in list order, or to
			// null when none are left.
			t_word=p_firstUnsolved();
		}
		m_focusedWordData=t_word;
		p_refreshTiles();
		m_puzzleScene.p_onWordFocusChanged(t_word,this);
	}
	public final void p_moveFocusToRandomUnsolved(){
		p_setFocusTo(m_puzzleData.p_getRandomUnsolvedWord());
	}
	public final void p_moveFocusToNextUnsolved(){
		if(m_focusedWordData==null){
			p_setFocusTo(null);
		}else{
			p_setFocusTo(m_puzzleData.p_getNextUnsolvedWord(m_focusedWordData));
		}
	}
	public final void p_setLocked(boolean t_lock){
		m_isLocked=t_lock;
	}
	public final boolean p_receiveInput(){
		if(m_isLocked || m_puzzleData==null){
			return false;
		}
		for(int t_i=0;t_i<m_tiles.p_Size();t_i=t_i+1){
			c_GridTile t_tile=m_tiles.p_Get2(t_i);
			if(t_tile.m_wordCount>0 && t_tile.p_containsPoint(bb_input.g_TouchX(0),bb_input.g_TouchY(0))){
				// A tap on a placed letter takes back only that letter and hands it to the scene.
				if(t_tile.m_placed.length()>0){
					String t_letter=t_tile.m_placed;
					t_tile.m_placed="";
					t_tile.p_refresh(t_tile.m_focused);
					m_puzzleScene.p_removeLetters(t_letter,this);
					return true;
				}
				// An unsolved word other than the focused one wins, so tapping a crossing switches
				// direction.
				c_WordData t_word=null;
				for(int t_k=0;t_k<t_tile.m_wordCount;t_k=t_k+1){
					if(!t_tile.m_words[t_k].p_isSolved() && (t_word==null || t_word==m_focusedWordData)){
						t_word=t_tile.m_words[t_k];
					}
				}
				// Tapping a tile of the focused word alone, or a tile whose words are all solved,
				// changes nothing but still counts as handled.
				if(t_word!=null && t_word!=m_focusedWordData){
					p_setFocusTo(t_word);
				}
				return true;
			}
		}
		return false;
	}
	public final int p_emptyCount(){
		int t_count=0;
		// Counts the focused word's tiles that are neither revealed nor filled; the count is zero
		// with no focus or a solved word.
		if(m_focusedWordData!=null && !m_focusedWordData.p_isSolved()){
			for(int t_i=0;t_i<m_focusedWordData.m_word.length();t_i=t_i+1){
				c_GridTile t_tile=p_getTile(m_focusedWordData,t_i);
				if(!t_tile.p_isShown() && t_tile.m_placed.length()==0){
					t_count+=1;
				}
			}
		}
		return t_count;
	}
	public final boolean p_canAddLetters(String t_letters){
		// The letters fit only if each one has an empty tile of the focused word.
		return p_emptyCount()>=t_letters.length();
	}
	public final void p_addLetters(String t_letters){
		c_WordData t_word=m_focusedWordData;
		int t_next=0;
		// Needs a focused word; fills its empty tiles left to right, skips revealed ones, and
		// stops when the letters run out.
		for(int t_i=0;t_i<t_word.m_word.length() && t_next<t_letters.length();t_i=t_i+1){
			c_GridTile t_tile=p_getTile(t_word,t_i);
			if(!t_tile.p_isShown() && t_tile.m_placed.length()==0){
				t_tile.m_placed=t_letters.substring(t_next,t_next+1);
				t_next+=1;
				t_tile.p_refresh(true);
			}
		}
		// The word is checked only once it has no empty tile left.
		if(p_emptyCount()>0){
			return;
		}
		String t_text="";
		for(int t_i2=0;t_i2<t_word.m_word.length();t_i2=t_i2+1){
			c_GridTile t_tile2=p_getTile(t_word,t_i2);
			if(t_tile2.p_isShown()){
				t_text=t_text+t_tile2.p_letter();
			}else{
				t_text=t_text+t_tile2.m_placed;
			}
		}
		// With CAT, A revealed and letters "CT", the tiles read C, A, T and the word is solved;
		// with "TC" they read TAC, so every tile flashes and T and C go back to the scene.
		if(t_text.compareTo(t_word.m_word)==0){
			t_word.m_status=1;
			m_puzzleData.p_fixStatusConsistency();
			p_clearPlaced();
			p_refreshTiles();
			m_puzzleScene.p_onWordSolved(t_word);
		}else{
			String t_placed=p_clearPlaced();
			for(int t_i3=0;t_i3<t_word.m_word.length();t_i3=t_i3+1){
				p_getTile(t_word,t_i3).p_flash();
			}
			m_puzzleScene.p_removeLetters(t_placed,this);
		}
	}
	public final String p_placedLetters(){
		String t_letters="";
		if(m_focusedWordData!=null){
			for(int t_i=0;t_i<m_focusedWordData.m_word.length();t_i=t_i+1){
				t_letters=t_letters+p_getTile(m_focusedWordData,t_i).m_placed;
			}
		}
		return t_letters;
	}
	public final boolean p_canRemoveLetters(String t_letters){
		String t_placed=p_placedLetters();
		for(int t_i=0;t_i<t_letters.length();t_i=t_i+1){
			// Checks the letters as a multiset, cutting each match from the copy, so placed "AAB"
			// allows "AA" but not "AAA".
			int t_at=t_placed.indexOf(t_letters.charAt(t_i));
			if(t_at==-1){
				return false;
			}
			t_placed=t_placed.substring(0,t_at)+t_placed.substring(t_at+1);
		}
		return true;
	}
	public final boolean p_removeLetters2(String t_letters){
		if(!p_canRemoveLetters(t_letters)){
			return false;
		}
		for(int t_i=0;t_i<t_letters.length();t_i=t_i+1){
			String t_letter=t_letters.substring(t_i,t_i+1);
			// Each letter comes off the last matching tile of the focused word, scanning from the
			// word's end.
			for(int t_l=m_focusedWordData.m_word.length()-1;t_l>=0;t_l=t_l-1){
				c_GridTile t_tile=p_getTile(m_focusedWordData,t_l);
				if(t_tile.m_placed.compareTo(t_letter)==0){
					t_tile.m_placed="";
					t_tile.p_refresh(true);
					break;
				}
			}
		}
		return true;
	}
	/**
	 * Reveals one hidden letter of the focused word (or a random unsolved one), or the whole word.
	 * Placed letters are given back first; the scene then resets the keyboard.
	 */
	public final c_WordData p_revealLetters(boolean t_revealFullWord){
		c_WordData t_word=m_focusedWordData;
		if(t_word==null || t_word.p_isSolved()){
			t_word=m_puzzleData.p_getRandomUnsolvedWord();
		}
		if(t_word==null){
			return null;
		}
		p_clearPlaced();
		int t_n=t_word.m_word.length();
		if(t_revealFullWord){
			for(int t_i=0;t_i<t_n;t_i=t_i+1){
				if(t_word.m_letterStatus[t_i]!=1){
					t_word.p_revealLetter(t_i);
				}
			}
			t_word.m_status=1;
		}else{
			// Picks a random start and steps forward, wrapping around, to the next letter not yet
			// shown: with length 5 and start 3, if letter 3 is already shown it tries 4 and then
			// 0.
			int t_idx=(int)(bb_random.g_Rnd3((float)(t_n)));
			while(t_word.m_letterStatus[t_idx]==1){
				t_idx=(t_idx+1)%t_n;
			}
			t_word.p_revealLetter(t_idx);
		}
		if(t_word.p_isSolved()){
			// Marks the word as finished by a hint whenever it counts as solved after this reveal,
			// including when a single letter completes it.
			t_word.m_solvedByHint=true;
		}
		m_puzzleData.p_fixStatusConsistency();
		p_refreshTiles();
		return t_word;
	}
}
