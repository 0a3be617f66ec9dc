/*
 * Word-search board: lays out a grid of letter cells from puzzle data, turns touch drags into
 * straight-line selections and reports them to the puzzle scene. Cells, the translucent cursor
 * bars and hint markers each live on their own child layer. p_initWith2 must run before input,
 * since it builds m_cells and the live cursor. p_receiveInput then sets m_cursorStart on
 * touch-down, moves m_cursorEnd while the touch is held, and checks the spelled word on release. A
 * matched word keeps its cursor on screen, and a fresh cursor is created for the next selection.
 */
package com.valritor.lookforwords;

class c_WSGridArea extends c_Node2d implements c_IUserInputReceiver
{
	c_IPuzzleScene m_puzzleScene=null;
	c_Node2d m_cellLayer=null;
	c_Node2d m_cursorLayer=null;
	c_Node2d m_hintLayer=null;
	c_PuzzleData m_puzzleData=null;
	c_GridCell[][] m_cells=new c_GridCell[0][];
	c_Cursor m_cursor=null;
	c_GridCell m_cursorStart=null;
	c_GridCell m_cursorEnd=null;
	/**
	 * When true, each input pass clears any selection and does nothing else.
	 */
	boolean m_isLocked=false;
	public final c_WSGridArea m_WSGridArea_new(float t_paneWidth,float t_paneHeight,c_IPuzzleScene t_screen){
		super.m_Node2d_new();
		p_setSize(t_paneWidth,t_paneHeight,true,true);
		this.m_puzzleScene=t_screen;
		m_cellLayer=(new c_Node2d()).m_Node2d_new();
		m_cellLayer.p_setSize(p_width(),p_height(),true,true);
		m_cellLayer.p_setPosition(p_width()*0.5f,p_height()*0.5f);
		p_addChild2(m_cellLayer,3);
		m_cursorLayer=(new c_Node2d()).m_Node2d_new();
		m_cursorLayer.p_setSize(p_width(),p_height(),true,true);
		m_cursorLayer.p_setPosition(p_width()*0.5f,p_height()*0.5f);
		p_addChild2(m_cursorLayer,2);
		m_hintLayer=(new c_Node2d()).m_Node2d_new();
		m_hintLayer.p_setSize(p_width(),p_height(),true,true);
		m_hintLayer.p_setPosition(p_width()*0.5f,p_height()*0.5f);
		p_addChild2(m_hintLayer,1);
		return this;
	}
	public final c_WSGridArea m_WSGridArea_new2(){
		super.m_Node2d_new();
		return this;
	}
	/**
	 * Each call builds a new cursor bar in the next palette colour and replaces m_cursor. The old
	 * bar stays in the cursor layer, which is how solved words keep their highlight.
	 */
	public final void p_createCursor(){
		m_cursor=new c_Cursor().m_Cursor_new();
		m_cursor.p_setColor2(c_ImageManager.m_getNextPaletteColor());
		if(c_ImageManager.m_isNightMode){
			m_cursor.p_setAlpha(0.5f,true);
		}else{
			m_cursor.p_setAlpha(0.25f,true);
		}
		m_cursor.p_visible2(false);
		m_cursorLayer.p_addChild(m_cursor);
	}
	public final void p_adjustCursorSize(){
		// The bar's length spans centre to centre plus one cell height, so both end cells are
		// covered; its thickness is three quarters of a cell. Example: cells 40 high and three
		// columns apart (centres 120 apart) give a bar 160 by 30.
		m_cursor.p_setSize(bb_utilities.g_distanceBetween(m_cursorStart.p_x(),m_cursorStart.p_y(),m_cursorEnd.p_x(),m_cursorEnd.p_y())+m_cursorStart.p_height(),m_cursorStart.p_height()*0.75f,true,true);
		m_cursor.p_setPosition((m_cursorStart.p_x()+m_cursorEnd.p_x())*0.5f,(m_cursorStart.p_y()+m_cursorEnd.p_y())*0.5f);
		if(m_cursorStart==m_cursorEnd){
			m_cursor.p_setAngle(0.0f);
		}else{
			// The y difference is taken as start minus end because screen y grows downward. atan2
			// returns radians, which R2D turns into degrees; a drag straight down gives
			// atan2(-h,0) = -90.
			m_cursor.p_setAngle((float)(Math.atan2((double)(m_cursorStart.p_y()-m_cursorEnd.p_y()),(double)(m_cursorEnd.p_x()-m_cursorStart.p_x()))*bb_std_lang.R2D));
		}
	}
	public final void p_showHint(c_WordData t_wd,int t_letterIndex){
		// The cell holding letter t_letterIndex is found by stepping from the word's start along
		// its direction, with x for columns and y for rows.
		int t_cellRow=t_wd.m_row+t_letterIndex*t_wd.m_direction.m_y;
		int t_cellCol=t_wd.m_col+t_letterIndex*t_wd.m_direction.m_x;
		c_Hint t_hint=(new c_Hint()).m_Hint_new(m_cells[t_cellRow][t_cellCol].p_height(),t_wd);
		t_hint.p_setPosition(m_cells[t_cellRow][t_cellCol].p_x(),m_cells[t_cellRow][t_cellCol].p_y());
		m_hintLayer.p_addChild(t_hint);
	}
	public final void p_clearSelection(){
		m_cursorStart=null;
		m_cursorEnd=null;
		m_cursor.p_visible2(false);
	}
	public final void p_initWith2(c_PuzzleData t_puzz){
		m_puzzleData=t_puzz;
		m_cellLayer.p_removeAllChildren();
		m_cursorLayer.p_removeAllChildren();
		m_hintLayer.p_removeAllChildren();
		// The square tile size is the smaller of the two fits, so the whole grid fits, and the
		// spare space on the other axis is split evenly. Example: a 400 by 300 area with 10 rows
		// and 8 columns gives min(30,50) = 30, a left edge of (400-240)/2 = 80 and a top edge of
		// 0.
		float t_tileWH=bb_math.g_Min2(p_height()/(float)(t_puzz.m_rows),p_width()/(float)(t_puzz.m_cols));
		float t_leftEdge=(p_width()-(float)(t_puzz.m_cols)*t_tileWH)*0.5f;
		float t_topEdge=(p_height()-(float)(t_puzz.m_rows)*t_tileWH)*0.5f;
		m_cells=c_ArrayUtil5.m_createArray(t_puzz.m_rows,t_puzz.m_cols);
		for(int t_r=0;t_r<t_puzz.m_rows;t_r=t_r+1){
			for(int t_c=0;t_c<t_puzz.m_cols;t_c=t_c+1){
				m_cells[t_r][t_c]=(new c_GridCell()).m_GridCell_new(t_tileWH,t_r,t_c);
				m_cells[t_r][t_c].p_setPosition((float)(t_c)*t_tileWH+t_tileWH*0.5f+t_leftEdge,(float)(t_r)*t_tileWH+t_tileWH*0.5f+t_topEdge);
				// Each grid row is a string, and the cell takes its one-character slice at column
				// t_c.
				m_cells[t_r][t_c].p_setLetter(bb_std_lang.slice(t_puzz.m_grid[t_r],t_c,t_c+1));
				m_cellLayer.p_addChild(m_cells[t_r][t_c]);
			}
		}
		c_IEnumerator3 t_iter=t_puzz.m_wordList.p_ObjectEnumerator();
		while(t_iter.p_HasNext()){
			c_WordData t_wd=t_iter.p_NextObject();
			// A solved word gets its own lasting cursor from its first to its last letter. An
			// unsolved word gets a hint marker for each letter whose status is 1.
			if(t_wd.p_isSolved()){
				p_createCursor();
				m_cursorStart=m_cells[t_wd.m_row][t_wd.m_col];
				m_cursorEnd=m_cells[t_wd.m_row+(t_wd.m_word.length()-1)*t_wd.m_direction.m_y][t_wd.m_col+(t_wd.m_word.length()-1)*t_wd.m_direction.m_x];
				p_adjustCursorSize();
				m_cursor.p_visible2(true);
			}else{
				for(int t_idx=0;t_idx<bb_std_lang.length(t_wd.m_letterStatus);t_idx=t_idx+1){
					if(t_wd.m_letterStatus[t_idx]==1){
						p_showHint(t_wd,t_idx);
					}
				}
			}
		}
		// The cursor made last is the live one for the next drag, and it stays hidden until used.
		p_createCursor();
		p_clearSelection();
	}
	public final void p_setLocked(boolean t_lock){
		m_isLocked=t_lock;
	}
	public final c_GridCell p_getCellAt(float t_px,float t_py){
		// Scans every cell in turn and returns null when the point lies outside all cells.
		for(int t_r=0;t_r<bb_std_lang.length(m_cells);t_r=t_r+1){
			for(int t_c=0;t_c<bb_std_lang.length(m_cells[t_r]);t_c=t_c+1){
				if(m_cells[t_r][t_c].p_containsPoint(t_px,t_py)){
					return m_cells[t_r][t_c];
				}
			}
		}
		return null;
	}
	public final void p_hideHints(c_WordData t_word){
		for(int t_i=0;t_i<m_hintLayer.m_children.p_Size();t_i=t_i+1){
			c_Hint t_hint=bb_std_lang.as(c_Hint.class,m_hintLayer.m_children.p_Get2(t_i));
			if(t_hint.m_wordData==t_word){
				m_hintLayer.p_removeChild(t_hint);
				// The index is stepped back after a removal, so the hint that moved into this
				// index is checked as well.
				t_i-=1;
			}
		}
	}
	public final void p_processSelection(boolean t_isFinal){
		if(m_cursorStart!=null && m_cursorEnd!=null){
			// Each step is -1, 0 or 1 per axis. p_moveCursorEnd only accepts straight or exact
			// diagonal offsets, so repeated steps land on the end cell.
			int t_rs=bb_utilities.g_sign(m_cursorEnd.m_row-m_cursorStart.m_row);
			int t_cs=bb_utilities.g_sign(m_cursorEnd.m_col-m_cursorStart.m_col);
			c_GridCell t_cell=null;
			String t_currentWord="";
			do{
				if(t_cell!=null){
					int t_nextRow=t_cell.m_row+t_rs;
					int t_nextCol=t_cell.m_col+t_cs;
					// Leaving the grid before reaching m_cursorEnd drops the selection without
					// notifying the scene.
					if(t_nextRow<0 || t_nextRow>=bb_std_lang.length(m_cells) || t_nextCol<0 || t_nextCol>=bb_std_lang.length(m_cells[t_nextRow])){
						if(t_isFinal){
							p_clearSelection();
						}
						return;
					}
					t_cell=m_cells[t_nextRow][t_nextCol];
				}else{
					t_cell=m_cursorStart;
				}
				t_currentWord=t_currentWord+t_cell.m_letter;
			}while(!(t_cell==m_cursorEnd));
			if(t_isFinal){
				// On release, the spelled word and its endpoints go to the puzzle data. A match
				// animates the used cursor, creates a new one and removes that word's hints. The
				// scene is told either way, receiving null when nothing matched.
				c_WordData t_selectedWord=m_puzzleData.p_checkAndMarkSolved(t_currentWord,m_cursorStart.m_row,m_cursorStart.m_col,m_cursorEnd.m_row,m_cursorEnd.m_col);
				if(t_selectedWord!=null){
					m_cursor.p_animate2(1.0f,0.0f);
					p_createCursor();
					p_hideHints(t_selectedWord);
				}
				m_puzzleScene.p_onWordFinished(t_selectedWord);
			}else{
				// While dragging, the scene only gets the letters spelled so far.
				m_puzzleScene.p_onWordUpdated(t_currentWord);
			}
		}
		// Release always clears the selection, even when no start or end cell was set.
		if(t_isFinal){
			p_clearSelection();
		}
	}
	public final void p_moveCursorEnd(float t_px,float t_py){
		if(m_cursorStart==null){
			return;
		}
		c_GridCell t_cell=p_getCellAt(t_px,t_py);
		if(t_cell==null){
			return;
		}
		int t_rs=t_cell.m_row-m_cursorStart.m_row;
		int t_cs=t_cell.m_col-m_cursorStart.m_col;
		// Only horizontal, vertical or exact 45-degree offsets are accepted. For example, an
		// offset of 2 rows and 3 columns is ignored, and the end cell stays where it was.
		if(t_rs!=0 && t_cs!=0 && bb_math.g_Abs(t_rs)!=bb_math.g_Abs(t_cs)){
			return;
		}
		// Resizing and the scene update only happen when the end moves to a different cell.
		if(m_cursorEnd!=t_cell){
			m_cursorEnd=t_cell;
			p_adjustCursorSize();
			m_cursor.p_visible2(true);
			p_processSelection(false);
		}
	}
	public final boolean p_receiveInput(){
		if(m_isLocked){
			p_clearSelection();
			return false;
		}
		// A new touch starts a selection (null when it falls off the grid), a held touch drags the
		// end, and no touch finalises. With no touch, the selection is already empty, so
		// p_processSelection only clears it again.
		if(bb_input.g_TouchHit(0)!=0){
			m_cursorStart=p_getCellAt(bb_input.g_TouchX(0),bb_input.g_TouchY(0));
		}else{
			if(bb_input.g_TouchDown(0)!=0){
				p_moveCursorEnd(bb_input.g_TouchX(0),bb_input.g_TouchY(0));
			}else{
				p_processSelection(true);
			}
		}
		return false;
	}
	public final c_ArrayList19 p_getPointsFor(c_WordData t_wd){
		c_ArrayList19 t_points=(new c_ArrayList19()).m_ArrayList_new();
		c_GridCell t_start=m_cells[t_wd.m_row][t_wd.m_col];
		c_GridCell t_end=m_cells[t_wd.m_row+t_wd.m_direction.m_y*(t_wd.m_word.length()-1)][t_wd.m_col+t_wd.m_direction.m_x*(t_wd.m_word.length()-1)];
		// Both endpoints are converted from the cell layer's coordinates to scene coordinates.
		c_Point t_startMark=m_cellLayer.p_toScene(t_start.p_x(),t_start.p_y());
		t_points.p_Add14((new c_Point()).m_Point_new2(t_startMark.m_x,t_startMark.m_y));
		c_Point t_endMark=m_cellLayer.p_toScene(t_end.p_x(),t_end.p_y());
		t_points.p_Add14((new c_Point()).m_Point_new2(t_endMark.m_x,t_endMark.m_y));
		return t_points;
	}
	/**
	 * For a full reveal this picks the last unsolved word with no revealed letters; otherwise it
	 * picks the last unsolved word that already has revealed letters. Either way it falls back to
	 * a random unsolved word and returns null when none is left.
	 */
	public final c_WordData p_revealLetters(boolean t_revealFullWord){
		int t_letterCount=0;
		c_WordData t_solvableWord=null;
		c_IEnumerator3 t_iter=m_puzzleData.m_wordList.p_ObjectEnumerator();
		while(t_iter.p_HasNext()){
			c_WordData t_word=t_iter.p_NextObject();
			if(t_word.p_isSolved()){
				continue;
			}
			t_letterCount=0;
			for(int t_idx=0;t_idx<bb_std_lang.length(t_word.m_letterStatus);t_idx=t_idx+1){
				if(t_word.m_letterStatus[t_idx]==1){
					t_letterCount+=1;
				}
			}
			if(t_revealFullWord && t_letterCount==0){
				t_solvableWord=t_word;
			}
			if(!t_revealFullWord && t_letterCount>0){
				t_solvableWord=t_word;
			}
		}
		if(t_solvableWord==null){
			t_solvableWord=m_puzzleData.p_getRandomUnsolvedWord();
		}
		if(t_solvableWord==null){
			return null;
		}
		if(!t_revealFullWord){
			// Starts at a random index and walks forward, wrapping from the last index back to 0,
			// until it reaches a letter whose status is not 1.
			int t_idx=(int)(bb_random.g_Rnd3((float)(bb_std_lang.length(t_solvableWord.m_letterStatus))));
			while(t_solvableWord.m_letterStatus[t_idx]==1){
				t_idx=bb_utilities.g_wrapNumber(t_idx+1,0,bb_std_lang.length(t_solvableWord.m_letterStatus)-1);
			}
			t_solvableWord.p_revealLetter(t_idx);
			// If that letter did not complete the word, only a hint marker is added.
			if(!t_solvableWord.p_isSolved()){
				p_showHint(t_solvableWord,t_idx);
				return t_solvableWord;
			}
		}
		// Whole word revealed, either on request or because its last letter was just uncovered
		t_solvableWord.m_status=1;
		// The live cursor is stretched over the whole word and animated, then kept on the board by
		// creating a new cursor for later selections.
		m_cursorStart=m_cells[t_solvableWord.m_row][t_solvableWord.m_col];
		m_cursorEnd=m_cells[t_solvableWord.m_row+t_solvableWord.m_direction.m_y*(t_solvableWord.m_word.length()-1)][t_solvableWord.m_col+t_solvableWord.m_direction.m_x*(t_solvableWord.m_word.length()-1)];
		p_adjustCursorSize();
		m_cursor.p_visible2(true);
		t_solvableWord.m_solvedByHint=true;
		p_hideHints(t_solvableWord);
		m_cursor.p_animate2(1.5f,0.5f);
		p_createCursor();
		p_clearSelection();
		return t_solvableWord;
	}
}
