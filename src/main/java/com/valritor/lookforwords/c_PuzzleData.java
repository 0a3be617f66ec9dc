/*
 * Loads one puzzle's file, decodes its text and turns it into a list of c_WordData entries plus
 * grid dimensions, then tracks and saves solving progress for those words. m_PuzzleData_new reads
 * the file and calls p_init9, which decodes the text, fetches saved progress from
 * c_ProgressManager and picks a parser by m_puzzleConfig.m_type: types 0, 2 and 3 use the
 * crossword parser, type 1 the word chain parser, and type 4 the word search parser, which also
 * generates a letter grid. Every parser adds words through p_addWord, which shares revealed
 * letters between chained or crossing words. m_puzzleConfig must be set before any parser runs,
 * because they read its type, id and level indices.
 */
package com.valritor.lookforwords;

class c_PuzzleData
{
	static String m_PUNCTUATION=".,;:!?\"'()-";
	static String m_PUNCTUATION_WITH_SPACE;
	
	c_PuzzleConfig m_puzzleConfig;
	/**
	 * 2 marks the whole puzzle solved, as set and tested by p_isSolved; p_clearSolvedStatus turns
	 * 2 back into 1, and p_save unlocks the puzzle while it is 1.
	 */
	int m_status;
	String m_imageFolder;
	String m_imageFile;
	c_ArrayList11 m_wordList;
	int m_cols;
	int m_rows;
	String m_author;
	String m_quote;
	String m_category;
	/**
	 * One string per grid row; it is only filled by p_createGrid, for word search puzzles.
	 */
	String[] m_grid;
	/**
	 * Linear scan with an exact, case-sensitive compareTo, so "Cat" and "CAT" count as different
	 * words.
	 */
	public final boolean p_hasWord(String t_word)
	{
		c_IEnumerator3 t_iter = m_wordList.p_ObjectEnumerator();
		while (t_iter.p_HasNext()) {
			c_WordData t_wd = t_iter.p_NextObject();
			if (t_wd.m_word.compareTo(t_word) == 0) {
				return true;
			}
		}
		return false;
	}
	/**
	 * Must be called in file order, because the chain rule only looks at the last word added so
	 * far. A chain word whose first letter is already revealed (status 1) reveals the last letter
	 * of the previous word, since the two share that letter. For other types, each crossing with
	 * an earlier word is checked both ways: m_x indexes the new word and m_y the existing one, and
	 * a solved word or a revealed crossing letter reveals the other word's letter. The new word is
	 * appended only afterwards, so it is never compared with itself.
	 */
	public final void p_addWord(c_WordData t_wd2)
	{
		if (m_puzzleConfig.m_type == 1) {
			if (m_wordList.p_Size() > 0 && t_wd2.m_letterStatus[0] == 1) {
				c_WordData t_wdPrev = m_wordList.p_GetLast();
				t_wdPrev.m_letterStatus[bb_std_lang.length(t_wdPrev.m_letterStatus) - 1] = 1;
			}
		} else {
			for (int t_i = 0; t_i < m_wordList.p_Size(); t_i = t_i + 1) {
				c_WordData t_wd = m_wordList.p_Get2(t_i);
				c_PointInt t_intersection = t_wd2.p_getIntersection(t_wd);
				if (t_intersection != null) {
					if (t_wd2.p_isSolved() || t_wd2.m_letterStatus[t_intersection.m_x] == 1) {
						t_wd.m_letterStatus[t_intersection.m_y] = 1;
					}
					if (t_wd.p_isSolved() || t_wd.m_letterStatus[t_intersection.m_y] == 1) {
						t_wd2.m_letterStatus[t_intersection.m_x] = 1;
					}
				}
			}
		}
		m_wordList.p_Add9(t_wd2);
	}
	/**
	 * Computes the bounding box of all words, where an across word reaches m_col + length - 1 and
	 * a down word reaches m_row + length - 1. It then shifts every word so the box starts at
	 * column 1 and row 1. Example: words spanning columns 3..7 and rows 2..5 give colShift -2 and
	 * rowShift -1, m_cols 5 and m_rows 4.
	 */
	public final void p_trimGrid()
	{
		int t_minCol = 999999;
		int t_minRow = 999999;
		int t_maxCol = 0;
		int t_maxRow = 0;
		for (int t_i = 0; t_i < m_wordList.p_Size(); t_i = t_i + 1) {
			c_WordData t_wd = m_wordList.p_Get2(t_i);
			if (t_wd.m_col < t_minCol) {
				t_minCol = t_wd.m_col;
			}
			if (t_wd.m_row < t_minRow) {
				t_minRow = t_wd.m_row;
			}
			if (t_wd.m_isAcross) {
				if (t_wd.m_col + t_wd.m_word.length() - 1 > t_maxCol) {
					t_maxCol = t_wd.m_col + t_wd.m_word.length() - 1;
				}
				if (t_wd.m_row > t_maxRow) {
					t_maxRow = t_wd.m_row;
				}
			} else {
				if (t_wd.m_row + t_wd.m_word.length() - 1 > t_maxRow) {
					t_maxRow = t_wd.m_row + t_wd.m_word.length() - 1;
				}
				if (t_wd.m_col > t_maxCol) {
					t_maxCol = t_wd.m_col;
				}
			}
		}
		int t_colShift = 1 - t_minCol;
		int t_rowShift = 1 - t_minRow;
		m_rows = t_maxRow - t_minRow + 1;
		m_cols = t_maxCol - t_minCol + 1;
		if (t_colShift != 0 || t_rowShift != 0) {
			for (int t_i2 = 0; t_i2 < m_wordList.p_Size(); t_i2 = t_i2 + 1) {
				c_WordData t_wd3 = m_wordList.p_Get2(t_i2);
				t_wd3.m_col += t_colShift;
				t_wd3.m_row += t_rowShift;
			}
		}
	}
	/**
	 * Blank lines and lines starting with ';' are ignored. A line starting with '*' switches to
	 * the Across (1) or Down (2) section. Before any section, "Key: value" lines set Width,
	 * Height, Author and Quote. Inside a section, a line reads "word : col,row : clue". Word ids
	 * are consecutive indices that only count words actually created.
	 */
	public final void p_initCrosswordData(String t_content, c_JSONObject t_progressData)
	{
		m_wordList = (new c_ArrayList11()).m_ArrayList_new();
		String[] t_lines = bb_std_lang.split(t_content, "\n");
		int t_currentSection = 0;
		int t_nextWordIndex = 0;
		for (int t_i = 0; t_i < bb_std_lang.length(t_lines); t_i = t_i + 1) {
			String t_line = t_lines[t_i].trim();
			if (t_line.length() == 0 || t_line.startsWith(";")) {
				continue;
			}
			if (t_line.startsWith("*")) {
				if (t_line.indexOf("Across") != -1) {
					t_currentSection = 1;
				} else {
					if (t_line.indexOf("Down") != -1) {
						t_currentSection = 2;
					}
				}
			}
			String[] t_part = bb_std_lang.split(t_line, ":");
			if (bb_std_lang.length(t_part) >= 2) {
				if (t_currentSection == 0) {
					String t_var = t_part[0];
					if (t_var.compareTo("Width") == 0) {
						m_cols = Integer.parseInt(t_part[1].trim());
					} else {
						if (t_var.compareTo("Height") == 0) {
							m_rows = Integer.parseInt(t_part[1].trim());
						} else {
							if (t_var.compareTo("Author") == 0) {
								m_author = t_part[1].trim();
							} else {
								if (t_var.compareTo("Quote") == 0) {
									// The quote is taken from everything after the first colon, so
									// the quote text may itself contain colons.
									int t_qIndex = t_line.indexOf(":", 0);
									m_quote = bb_std_lang.slice(t_line, t_qIndex + 1).trim();
								}
							}
						}
					}
				} else {
					String[] t_coords = bb_std_lang.split(t_part[1].trim(), ",");
					// A line with a malformed coordinate pair is reported and skipped, and it does
					// not use up a word index.
					if (bb_std_lang.length(t_coords) != 2) {
						bb_std_lang.print("Error: Incomplete coordinates in " + t_content);
					} else {
						c_WordData t_wd = (new c_WordData()).m_WordData_new();
						t_wd.m_id = String.valueOf(t_nextWordIndex);
						t_wd.m_puzzleId = m_puzzleConfig.m_id;
						t_wd.m_col = Integer.parseInt(t_coords[0].trim());
						t_wd.m_row = Integer.parseInt(t_coords[1].trim());
						t_wd.m_isAcross = t_currentSection == 1;
						c_JSONArray t_letterProgressData = null;
						// Saved progress is keyed by word index: "o<index>" holds the per-letter
						// array and "s<index>" the word status, which defaults to 0.
						if (t_progressData != null) {
							if (t_progressData.m_values.p_Contains("o" + String.valueOf(t_nextWordIndex))) {
								t_letterProgressData = bb_std_lang.as(c_JSONArray.class, t_progressData.p_GetItem("o" + String.valueOf(t_nextWordIndex)));
							}
							t_wd.m_status = t_progressData.p_GetItem3("s" + String.valueOf(t_nextWordIndex), 0);
						}
						// Example for non-type-2 puzzles: level 0, puzzle 0 gives 0.3/1 + 0.3/1 =
						// 0.6. Level 2, puzzle 3 gives total 23, so 0.1 + 0.0125 = 0.1125, which
						// is raised to the 0.15 floor. For type 2, level 5 gives 0.70, and every
						// level from 25 up gets 0.5.
						int t_totalDiffLevel = m_puzzleConfig.m_levelIndex * 10 + m_puzzleConfig.m_puzzleIndex;
						float t_maxRemovePercentage;
						if (m_puzzleConfig.m_type == 2) {
							t_maxRemovePercentage = bb_math.g_Max2(0.75f - (float)(m_puzzleConfig.m_levelIndex) * 0.01f, 0.5f);
						} else {
							t_maxRemovePercentage = bb_math.g_Max2(0.3f / (float)(m_puzzleConfig.m_levelIndex + 1) + 0.3f / (float)(t_totalDiffLevel + 1), 0.15f);
						}
						t_wd.p_setWord(t_part[0].trim(), t_part[2].trim(), t_letterProgressData, t_maxRemovePercentage);
						if (m_puzzleConfig.m_type == 2) {
							t_wd.p_splitClue();
						}
						// A duplicate is only reported; the word is still added.
						if (p_hasWord(t_wd.m_word)) {
							bb_std_lang.print("ERROR: duplicate word " + t_wd.m_word + " in " + m_puzzleConfig.m_id);
						}
						p_addWord(t_wd);
						t_nextWordIndex += 1;
					}
				}
			}
		}
		// Runs after all words are read, so m_cols and m_rows end up as the words' bounding box,
		// replacing any Width and Height header values.
		p_trimGrid();
	}
	/**
	 * Only lines containing '|' are read, as "word|clue", and words keep file order because each
	 * link shares its boundary letter with the next.
	 */
	public final void p_initWordChainData(String t_content, c_JSONObject t_progressData)
	{
		m_wordList = (new c_ArrayList11()).m_ArrayList_new();
		String[] t_lines = bb_std_lang.split(t_content, "\n");
		int t_nextWordIndex = 0;
		int t_wordLengths = 0;
		for (int t_i = 0; t_i < bb_std_lang.length(t_lines); t_i = t_i + 1) {
			String t_line = t_lines[t_i].trim();
			if (t_line.indexOf("|") == -1) {
				continue;
			}
			String[] t_part = bb_std_lang.split(t_line, "|");
			c_WordData t_wd = (new c_WordData()).m_WordData_new();
			t_wd.m_id = String.valueOf(t_nextWordIndex);
			t_wd.m_puzzleId = m_puzzleConfig.m_id;
			c_JSONArray t_letterProgressData = null;
			if (t_progressData != null) {
				if (t_progressData.m_values.p_Contains("o" + String.valueOf(t_nextWordIndex))) {
					t_letterProgressData = bb_std_lang.as(c_JSONArray.class, t_progressData.p_GetItem("o" + String.valueOf(t_nextWordIndex)));
				}
				t_wd.m_status = t_progressData.p_GetItem3("s" + String.valueOf(t_nextWordIndex), 0);
			}
			int t_totalDiffLevel = m_puzzleConfig.m_levelIndex * 10 + m_puzzleConfig.m_puzzleIndex;
			// Like the crossword formula but with 0.2 in the first term; for example, level 0,
			// puzzle 0 gives 0.2 + 0.3 = 0.5.
			float t_maxRemovePercentage = bb_math.g_Max2(0.2f / (float)(m_puzzleConfig.m_levelIndex + 1) + 0.3f / (float)(t_totalDiffLevel + 1), 0.15f);
			t_wd.p_setWord(t_part[0].trim(), t_part[1].trim(), t_letterProgressData, t_maxRemovePercentage);
			if (p_hasWord(t_wd.m_word)) {
				bb_std_lang.print("ERROR: duplicate word " + t_wd.m_word + " in " + m_puzzleConfig.m_id);
			}
			p_addWord(t_wd);
			// consecutive words in a chain share their boundary letter
			if (t_wordLengths > 0) {
				t_wordLengths += t_wd.m_word.length() - 1;
			} else {
				t_wordLengths += t_wd.m_word.length();
			}
			t_nextWordIndex += 1;
		}
		// Grows a near-square grid, adding a column when square and a row otherwise, until it
		// holds every letter. Example: CAT, TOP, PEN give 3 + 2 + 2 = 7 letters; 2x3 = 6 is too
		// small, so the grid becomes 3x3.
		m_rows = 2;
		m_cols = 2;
		while (m_rows * m_cols < t_wordLengths) {
			if (m_rows == m_cols) {
				m_cols += 1;
			} else {
				m_rows += 1;
			}
		}
	}
	/**
	 * Sorts a copy with c_WordComparator, so m_wordList keeps its order. It needs at least one
	 * word, and that word must have two or more characters, because they seed the generator. Words
	 * are placed one by one, and if any word cannot be placed, the whole grid is cleared and every
	 * word is retried. There is no limit on retries. Unused cells are then filled with random
	 * letters, and the rows are written into m_grid.
	 */
	public final void p_createGrid(int t_rows, int t_cols, boolean t_useRareLetters)
	{
		c_ArrayList11 t_wordsCopy = (new c_ArrayList11()).m_ArrayList_new();
		t_wordsCopy.p_AddAll(m_wordList);
		t_wordsCopy.p_Sort(true, (new c_WordComparator()).m_WordComparator_new());
		String[][] t_grid = c_ArrayUtil3.m_createArray(t_rows, t_cols);
		// Per cell, the ids of the words placed through it; an entry stays null until a word first
		// covers it.
		c_IntArrayList[][] t_wordIndices = c_ArrayUtil4.m_createArray(t_rows, t_cols);
		int t_seedPrev = bb_random.g_Seed;
		// seed from the first word so the same puzzle always produces the same grid
		bb_random.g_Seed = t_wordsCopy.p_Get2(0).m_word.charAt(0) + t_wordsCopy.p_Get2(0).m_word.charAt(1);
		boolean t_allWordsFit = false;
		do {
			boolean t_retry = false;
			c_IEnumerator3 t_wdIter = t_wordsCopy.p_ObjectEnumerator();
			while (t_wdIter.p_HasNext()) {
				c_WordData t_wd = t_wdIter.p_NextObject();
				// Base 7 plus a truncated random 0..3 gives 7, 8, 9 or 10, wrapped by the modulo
				// to 7, 0, 1 or 2. When t_useRareLetters is set, a 1% chance uses base 3 instead,
				// giving 3..6.
				float t_baseDirIndex = 7.0f;
				if (t_useRareLetters) {
					if (bb_random.g_Rnd() < 0.01f) {
						t_baseDirIndex = 3.0f;
					}
				}
				int t_dirIndex = (int)(t_baseDirIndex + bb_random.g_Rnd3(4.0f));
				if (t_dirIndex > 7) {
					t_dirIndex %= 8;
				}
				int t_startDirIndex = t_dirIndex;
				boolean t_placed = false;
				do {
					// A random start cell; cells are then scanned in row-major order, wrapping
					// around, until the scan returns to this start.
					int t_startRow = (int)(bb_random.g_Rnd3((float)t_rows));
					int t_startCol = (int)(bb_random.g_Rnd3((float)t_cols));
					int t_row = t_startRow;
					int t_col = t_startCol;
					do {
						c_PointInt t_dir = c_WordData.m_directions[t_dirIndex];
						int t_endRow = t_row + t_dir.m_y * (t_wd.m_word.length() - 1);
						int t_endCol = t_col + t_dir.m_x * (t_wd.m_word.length() - 1);
						if (t_endRow >= 0 && t_endCol >= 0 && t_endRow < t_rows && t_endCol < t_cols) {
							// Counts, for each placed word, how many cells the candidate would
							// share with it. A second shared cell with the same word cancels the
							// candidate, so two words meet in at most one cell. Crossing is
							// allowed only where the letters are equal.
							c_IntMap3 t_sharedCellsByWord = (new c_IntMap3()).m_IntMap_new();
							boolean t_cancelWord = false;
							int t_j = 0;
							while (t_j < t_wd.m_word.length()) {
								int t_cellCol = t_col + t_dir.m_x * t_j;
								int t_cellRow = t_row + t_dir.m_y * t_j;
								if (t_grid[t_cellRow][t_cellCol].length() > 0) {
									if (t_grid[t_cellRow][t_cellCol].compareTo(bb_std_lang.slice(t_wd.m_word, t_j, t_j + 1)) != 0) {
										t_cancelWord = true;
										break;
									}
									c_IEnumerator4 t_intIter = t_wordIndices[t_cellRow][t_cellCol].p_ObjectEnumerator();
									while (t_intIter.p_HasNext()) {
										int t_wordIndex = t_intIter.p_NextObject().p_ToInt();
										int t_duplicateCount = 1;
										if (t_sharedCellsByWord.p_Contains3(t_wordIndex)) {
											t_duplicateCount = t_sharedCellsByWord.p_Get2(t_wordIndex) + 1;
										}
										if (t_duplicateCount > 1) {
											t_cancelWord = true;
											break;
										}
										t_sharedCellsByWord.p_Set11(t_wordIndex, t_duplicateCount);
									}
								}
								t_j += 1;
							}
							if (!t_cancelWord) {
								t_wd.m_col = t_col;
								t_wd.m_row = t_row;
								t_wd.m_direction = t_dir;
								int t_j2 = 0;
								while (t_j2 < t_wd.m_word.length()) {
									int t_cellCol = t_col + t_dir.m_x * t_j2;
									int t_cellRow = t_row + t_dir.m_y * t_j2;
									t_grid[t_cellRow][t_cellCol] = bb_std_lang.slice(t_wd.m_word, t_j2, t_j2 + 1);
									if (t_wordIndices[t_cellRow][t_cellCol] == null) {
										t_wordIndices[t_cellRow][t_cellCol] = (new c_IntArrayList()).m_IntArrayList_new();
									}
									t_wordIndices[t_cellRow][t_cellCol].p_AddInt(Integer.parseInt(t_wd.m_id.trim()));
									t_j2 += 1;
								}
								t_placed = true;
							}
						}
						// Moves to the next cell, wrapping from the last column to the next row
						// and from the last row back to row 0.
						if (!t_placed) {
							t_col += 1;
							if (t_col >= t_cols) {
								t_col = 0;
								t_row += 1;
								if (t_row >= t_rows) {
									t_row = 0;
								}
							}
							if (t_row == t_startRow && t_col == t_startCol) {
								break;
							}
						}
					} while (!(t_placed));
					// Direction indices cycle within their own group, so a word never moves
					// between the 7, 0, 1, 2 group and the 3..6 group. Each change of direction
					// also picks a new random start cell. Once all four directions of the group
					// have failed, the word is given up.
					if (!t_placed) {
						// straight directions (7, 0, 1, 2) and slanted ones (3..6) are cycled separately
						if (t_dirIndex == 7 || t_dirIndex < 3) {
							t_dirIndex += 1;
							if (t_dirIndex == 8) {
								t_dirIndex = 0;
							}
							if (t_dirIndex == 3) {
								t_dirIndex = 7;
							}
						} else {
							t_dirIndex += 1;
							if (t_dirIndex == 7) {
								t_dirIndex = 3;
							}
						}
						if (t_dirIndex == t_startDirIndex) {
							break;
						}
					}
				} while (!(t_placed));
				if (!t_placed) {
					t_retry = true;
					break;
				}
			}
			// Fresh arrays discard every word placed so far in this attempt, and the random
			// sequence continues from where it is, so the next attempt differs.
			if (t_retry) {
				t_grid = c_ArrayUtil3.m_createArray(t_rows, t_cols);
				t_wordIndices = c_ArrayUtil4.m_createArray(t_rows, t_cols);
			} else {
				t_allWordsFit = true;
			}
		} while (!(t_allWordsFit));
		// Filler letters are Russian when g_uiLanguageId is 2 and English otherwise. m_grid must
		// already have t_rows entries, as p_initWordSearchData allocates.
		String t_languageId = "en";
		if (bb_director.g_uiLanguageId == 2) {
			t_languageId = "ru";
		}
		for (int t_row3 = 0; t_row3 < t_rows; t_row3 = t_row3 + 1) {
			String t_rowText = "";
			for (int t_col3 = 0; t_col3 < t_cols; t_col3 = t_col3 + 1) {
				if (t_grid[t_row3][t_col3].length() == 0) {
					t_grid[t_row3][t_col3] = c_Letters.m_getRandomLetter(t_languageId, true);
				}
				t_rowText += t_grid[t_row3][t_col3];
			}
			m_grid[t_row3] = t_rowText;
		}
		// Restores the seed saved before placement, so the fixed grid seed does not change random
		// values used elsewhere.
		bb_random.g_Seed = t_seedPrev;
	}
	/**
	 * The first non-empty line becomes the category, provided m_category is still empty, and each
	 * later non-empty line is one word. Words are upper-cased, have no clue, and are passed 0.0 as
	 * the last p_setWord argument. The grid is 10 columns wide and has as many rows as the longest
	 * word, but at least 10; for example, a longest word of 12 letters gives 12 rows by 10
	 * columns.
	 */
	public final void p_initWordSearchData(String t_content, c_JSONObject t_progressData)
	{
		m_wordList = (new c_ArrayList11()).m_ArrayList_new();
		String[] t_lines = bb_std_lang.split(t_content, "\n");
		int t_maxWordLength = 0;
		int t_nextWordIndex = 0;
		for (int t_i = 0; t_i < bb_std_lang.length(t_lines); t_i = t_i + 1) {
			String t_line = t_lines[t_i].trim();
			if (t_line.length() == 0) {
				continue;
			}
			// the first non-empty line holds the category name
			if (m_category.length() == 0) {
				m_category = t_line;
				continue;
			}
			c_JSONArray t_letterProgressData = null;
			int t_status = 0;
			if (t_progressData != null) {
				if (t_progressData.m_values.p_Contains("o" + String.valueOf(t_nextWordIndex))) {
					t_letterProgressData = bb_std_lang.as(c_JSONArray.class, t_progressData.p_GetItem("o" + String.valueOf(t_nextWordIndex)));
				}
				t_status = t_progressData.p_GetItem3("s" + String.valueOf(t_nextWordIndex), 0);
			}
			c_WordData t_wd = (new c_WordData()).m_WordData_new();
			t_wd.m_id = String.valueOf(t_nextWordIndex);
			t_wd.m_puzzleId = m_puzzleConfig.m_id;
			t_wd.p_setWord(t_line.toUpperCase(), "", t_letterProgressData, 0.0f);
			t_wd.m_status = t_status;
			p_addWord(t_wd);
			t_nextWordIndex += 1;
			if (t_wd.m_word.length() > t_maxWordLength) {
				t_maxWordLength = t_wd.m_word.length();
			}
		}
		m_rows = bb_math.g_Max(t_maxWordLength, 10);
		m_cols = 10;
		m_grid = bb_std_lang.stringArray(m_rows);
		// An empty word list leaves the grid rows allocated but unfilled, because p_createGrid
		// seeds from the first word.
		if (m_wordList.p_Size() > 0) {
			p_createGrid(m_rows, m_cols, false);
		}
	}
	/**
	 * The file text is Base64-decoded, XOR-decoded with p_SKUPrefix() as the key, then
	 * UTF-8-decoded before parsing. Type 0 also records the file's directory, with a trailing
	 * slash, and "1.jpg" as its image. For any type other than 0 to 4, no parser runs and
	 * m_wordList stays null.
	 */
	public final void p_init9(c_PuzzleConfig t_puzzleConfig, String t_filePath, String t_content)
	{
		m_puzzleConfig = t_puzzleConfig;
		int[] t_bytes = c_Base64.m_decode(t_content);
		int[] t_bytes2 = c_XORCipher.m_decode2(t_bytes, bb_.g_currencyManager.p_SKUPrefix());
		int[] t_bytes3 = c_UTF8.m_decode(t_bytes2);
		t_content = bb_std_lang.fromChars(t_bytes3);
		c_JSONObject t_progressData = c_ProgressManager.m_getPuzzleProgress(m_puzzleConfig.m_id);
		m_status = c_ProgressManager.m_getPuzzleStatus(t_progressData);
		if (m_puzzleConfig.m_type == 0) {
			m_imageFolder = bb_filepath.g_ExtractDir(t_filePath) + "/";
			m_imageFile = "1.jpg";
			p_initCrosswordData(t_content, t_progressData);
		} else if (m_puzzleConfig.m_type == 2) {
			p_initCrosswordData(t_content, t_progressData);
		} else if (m_puzzleConfig.m_type == 1) {
			p_initWordChainData(t_content, t_progressData);
		} else if (m_puzzleConfig.m_type == 3) {
			p_initCrosswordData(t_content, t_progressData);
		} else if (m_puzzleConfig.m_type == 4) {
			p_initWordSearchData(t_content, t_progressData);
		}
	}
	/**
	 * Loads the text with g_LoadString and hands it to p_init9 unchanged; p_init9 does the
	 * decoding.
	 */
	public final c_PuzzleData m_PuzzleData_new(c_PuzzleConfig t_puzzleConfig, String t_filePath)
	{
		String t_content = bb_app.g_LoadString(t_filePath);
		p_init9(t_puzzleConfig, t_filePath, t_content);
		return this;
	}
	/**
	 * The result is cached: once m_status is 2, the words are not checked again. Otherwise every
	 * word must be solved, and then m_status becomes 2. An empty word list therefore counts as
	 * solved. With no word list, only m_status decides.
	 */
	public final boolean p_isSolved()
	{
		if (m_status == 2) {
			return true;
		}
		if (m_wordList != null) {
			for (int t_i = 0; t_i < m_wordList.p_Size(); t_i = t_i + 1) {
				c_WordData t_word = m_wordList.p_Get2(t_i);
				if (!t_word.p_isSolved()) {
					return false;
				}
			}
			m_status = 2;
		}
		return m_status == 2;
	}
	/**
	 * A solved puzzle is recorded with its word count; an unsolved one with m_status 1 is
	 * unlocked. Nothing is written to storage unless t_writeToDisk is set.
	 */
	public final void p_save(boolean t_writeToDisk)
	{
		if (p_isSolved()) {
			c_ProgressManager.m_markPuzzleAsSolved(m_puzzleConfig.m_id, m_wordList.p_Size());
		} else {
			if (m_status == 1) {
				c_ProgressManager.m_unlockPuzzle(m_puzzleConfig.m_id);
			}
		}
		if (t_writeToDisk) {
			c_ProgressManager.m_saveData(true);
		}
	}
	/**
	 * Records only the given word's status and letter states, unless the whole puzzle is now
	 * solved, in which case the puzzle-level record is written instead.
	 */
	public final void p_save2(c_WordData t_word, boolean t_writeToDisk)
	{
		if (p_isSolved()) {
			c_ProgressManager.m_markPuzzleAsSolved(m_puzzleConfig.m_id, m_wordList.p_Size());
		} else {
			c_ProgressManager.m_updateElementStatus(m_puzzleConfig.m_id, t_word.m_id, t_word.m_status, t_word.m_letterStatus);
		}
		if (t_writeToDisk) {
			c_ProgressManager.m_saveData(true);
		}
	}
	/**
	 * Drops a solved puzzle back to status 1, so it stays unlocked but unsolved, and clears every
	 * word's solved state.
	 */
	public final void p_clearSolvedStatus()
	{
		if (m_status == 2) {
			m_status = 1;
		}
		if (m_wordList != null) {
			for (int t_i = 0; t_i < m_wordList.p_Size(); t_i = t_i + 1) {
				c_WordData t_word = m_wordList.p_Get2(t_i);
				t_word.p_clearSolvedStatus();
			}
		}
	}
	/**
	 * Counts words whose m_status is exactly 1, rather than calling p_isSolved on each word.
	 */
	public final int p_getSolvedCount2()
	{
		if (m_wordList != null) {
			int t_solvedCount = 0;
			for (int t_i = 0; t_i < m_wordList.p_Size(); t_i = t_i + 1) {
				if (m_wordList.p_Get2(t_i).m_status == 1) {
					t_solvedCount += 1;
				}
			}
			return t_solvedCount;
		}
		return 0;
	}
	/**
	 * Picks uniformly among unsolved words; returns null when every word is solved.
	 */
	public final c_WordData p_getRandomUnsolvedWord()
	{
		c_ArrayList11 t_unsolvedWordList = (new c_ArrayList11()).m_ArrayList_new();
		for (int t_i = 0; t_i < m_wordList.p_Size(); t_i = t_i + 1) {
			c_WordData t_word = m_wordList.p_Get2(t_i);
			if (!t_word.p_isSolved()) {
				t_unsolvedWordList.p_Add9(t_word);
			}
		}
		if (t_unsolvedWordList.p_Size() > 0) {
			return t_unsolvedWordList.p_Get2((int)(bb_random.g_Rnd3((float)t_unsolvedWordList.p_Size())));
		}
		return null;
	}
	/**
	 * Starts after prevWord, or at index 0 if it is null or not in the list. prevWord itself is
	 * never returned. Null once every word has been looked at.
	 */
	public final c_WordData p_getNextUnsolvedWord(c_WordData t_prevWord)
	{
		int t_nextIndex;
		int t_i = -1;
		if (t_prevWord != null) {
			for (int t_j = 0; t_j < m_wordList.p_Size(); t_j = t_j + 1) {
				if (m_wordList.p_Get2(t_j) == t_prevWord) {
					t_i = t_j;
					break;
				}
			}
		}
		// g_wrapNumber keeps the index within 0..size-1. For example, with five words and the
		// previous word at index 4, the search starts again at index 0.
		t_nextIndex = bb_utilities.g_wrapNumber(t_i + 1, 0, m_wordList.p_Size() - 1);
		do {
			c_WordData t_word = m_wordList.p_Get2(t_nextIndex);
			if (!t_word.p_isSolved()) {
				return t_word;
			}
			t_nextIndex += 1;
			t_nextIndex = bb_utilities.g_wrapNumber(t_nextIndex, 0, m_wordList.p_Size() - 1);
		} while (!(t_nextIndex == t_i || t_i == -1 && t_nextIndex == 0));
		return null;
	}
	/**
	 * First marks a word solved once all its letters are revealed. Word search (type 4) goes no
	 * further. Chains reveal the shared boundary letter between neighbours in both directions.
	 * Other types do the same across every crossing, and a word that becomes solved this way is
	 * processed again.
	 */
	public final void p_fixStatusConsistency()
	{
		for (int t_wi = 0; t_wi < m_wordList.p_Size(); t_wi = t_wi + 1) {
			c_WordData t_word = m_wordList.p_Get2(t_wi);
			if (t_word.p_getRevealedLetterCount() >= t_word.m_word.length()) {
				t_word.m_status = 1;
			}
			if (m_puzzleConfig.m_type == 4) {
				continue;
			}
			if (m_puzzleConfig.m_type == 1) {
				// A chain word's first letter is the previous word's last letter, so revealing
				// either one reveals the other.
				if (t_wi > 0 && (t_word.p_isSolved() || t_word.m_letterStatus[0] == 1)) {
					c_WordData t_prevWord = m_wordList.p_Get2(t_wi - 1);
					if (!t_prevWord.p_isSolved()) {
						t_prevWord.m_letterStatus[t_prevWord.m_word.length() - 1] = 1;
						if (t_prevWord.p_isSolvedOrRevealed()) {
							t_prevWord.m_status = 1;
						}
					}
				}
				if (t_wi < m_wordList.p_Size() - 1 && (t_word.p_isSolved() || t_word.m_letterStatus[t_word.m_word.length() - 1] == 1)) {
					c_WordData t_nextWord = m_wordList.p_Get2(t_wi + 1);
					if (!t_nextWord.p_isSolved()) {
						t_nextWord.m_letterStatus[0] = 1;
						if (t_nextWord.p_isSolvedOrRevealed()) {
							t_nextWord.m_status = 1;
						}
					}
				}
			} else {
				boolean t_needsRecheck = false;
				for (int t_wi2 = 0; t_wi2 < m_wordList.p_Size(); t_wi2 = t_wi2 + 1) {
					if (t_wi == t_wi2) {
						continue;
					}
					c_WordData t_word2 = m_wordList.p_Get2(t_wi2);
					c_PointInt t_intersection = t_word.p_getIntersection(t_word2);
					if (t_intersection == null) {
						continue;
					}
					if (t_word.p_isSolved() || t_word.m_letterStatus[t_intersection.m_x] == 1) {
						t_word2.m_letterStatus[t_intersection.m_y] = 1;
						if (t_word2.p_isSolvedOrRevealed()) {
							t_word2.m_status = 1;
						}
					}
					if (t_word2.p_isSolved() || t_word2.m_letterStatus[t_intersection.m_y] == 1) {
						t_word.m_letterStatus[t_intersection.m_x] = 1;
						if (!t_word.p_isSolved() && t_word.p_getRevealedLetterCount() >= t_word.m_word.length()) {
							t_word.m_status = 1;
							t_needsRecheck = true;
						}
					}
				}
				// the word just became solved, so process it again to propagate its letters
				if (t_needsRecheck) {
					// Decrementing before the loop's increment reprocesses the same word on the
					// next pass. This only happens when the word has just become solved, so each
					// word can repeat at most once through this path.
					t_wi -= 1;
				}
			}
		}
	}
	/**
	 * Matches a selection from (row1, col1) to (row2, col2) against the word list. Selections
	 * shorter than two letters are refused, which also keeps the step division below from dividing
	 * by zero. If the first word with matching text starts at row1, col1, it is solved directly;
	 * if that word is already solved, the call returns null.
	 */
	public final c_WordData p_checkAndMarkSolved(String t_word, int t_row1, int t_col1, int t_row2, int t_col2)
	{
		if (t_word.length() < 2) {
			return null;
		}
		c_IEnumerator3 t_iter = m_wordList.p_ObjectEnumerator();
		while (t_iter.p_HasNext()) {
			c_WordData t_currWord = t_iter.p_NextObject();
			if (t_currWord.m_word.compareTo(t_word) == 0) {
				if (t_currWord.p_isSolved()) {
					return null;
				}
				if (t_currWord.m_row == t_row1 && t_currWord.m_col == t_col1) {
					t_currWord.m_status = 1;
					return t_currWord;
				}
			}
		}
		// cells of the submitted selection, encoded as row * 1000 + col
		c_IntArrayList t_submittedIndices = (new c_IntArrayList()).m_IntArrayList_new();
		// The step per letter in each axis; for example, rows 2 to 6 for a five-letter word give
		// dRow (6 - 2) / 4 = 1.
		int t_dRow = (t_row2 - t_row1) / (t_word.length() - 1);
		int t_dCol = (t_col2 - t_col1) / (t_word.length() - 1);
		for (int t_i = 0; t_i < t_word.length(); t_i = t_i + 1) {
			t_submittedIndices.p_AddInt((t_row1 + t_i * t_dRow) * 1000 + (t_col1 + t_i * t_dCol));
		}
		// A selection that runs along two or more cells of any placed word is refused, so letters
		// that only happen to spell a word there cannot cover another placed word.
		t_iter = m_wordList.p_ObjectEnumerator();
		while (t_iter.p_HasNext()) {
			c_WordData t_currWord2 = t_iter.p_NextObject();
			int t_matchCount = 0;
			for (int t_j = 0; t_j < t_currWord2.m_word.length(); t_j = t_j + 1) {
				int t_cellKey = (t_currWord2.m_row + t_currWord2.m_direction.m_y * t_j) * 1000 + (t_currWord2.m_col + t_currWord2.m_direction.m_x * t_j);
				if (t_submittedIndices.p_ContainsInt(t_cellKey)) {
					t_matchCount += 1;
					if (t_matchCount > 1) {
						return null;
					}
				}
			}
		}
		// Otherwise the first unsolved word with the same text is solved, even though the
		// selection lies elsewhere in the grid.
		t_iter = m_wordList.p_ObjectEnumerator();
		while (t_iter.p_HasNext()) {
			c_WordData t_currWord3 = t_iter.p_NextObject();
			if (t_currWord3.p_isSolved()) {
				continue;
			}
			if (t_currWord3.m_word.compareTo(t_word) == 0) {
				t_currWord3.m_status = 1;
				return t_currWord3;
			}
		}
		return null;
	}
	/**
	 * Defaults leave every text field empty and m_wordList null until an init method runs.
	 */
	public c_PuzzleData()
	{
		m_puzzleConfig = null;
		m_status = 0;
		m_imageFolder = "";
		m_imageFile = "";
		m_wordList = null;
		m_cols = 0;
		m_rows = 0;
		m_author = "";
		m_quote = "";
		m_category = "";
		m_grid = bb_std_lang.emptyStringArray;
	}
	/**
	 * Returns the object as built by the no-argument constructor, without loading any puzzle.
	 */
	public final c_PuzzleData m_PuzzleData_new2()
	{
		return this;
	}
}
