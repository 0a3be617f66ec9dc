/*
 * Parses the level file once in the constructor and answers questions about it. Each puzzle gets a
 * config with its id, its level, its index within the level and its token count. p_loadPuzzle
 * builds the puzzle data from puzzles/<id>/puzzle.txt. p_loadNextPuzzle moves on within a level,
 * and into the next level only when progress marks that level.
 */
package com.valritor.lookforwords;

/**
 * The level list from levels.txt: one level a line, puzzle entries "id:tokens" separated by
 * spaces.
 */
class c_PuzzleManager{
	c_ArrayList2[] m_levels=new c_ArrayList2[0];
	public final c_PuzzleManager m_PuzzleManager_new(){
		// Trimming the whole file drops a trailing newline that would otherwise add an empty last
		// level. Within a line, empty entries from doubled spaces are skipped, so "a1:5  b2:3"
		// gives two configs.
		String[] t_lines=bb_std_lang.split(bb_app.g_LoadString("levels.txt").trim(),"\n");
		m_levels=new c_ArrayList2[bb_std_lang.length(t_lines)];
		for(int t_level=0;t_level<bb_std_lang.length(t_lines);t_level=t_level+1){
			m_levels[t_level]=(new c_ArrayList2()).m_ArrayList_new();
			String[] t_entries=bb_std_lang.split(t_lines[t_level].trim()," ");
			for(int t_i=0;t_i<bb_std_lang.length(t_entries);t_i=t_i+1){
				if(t_entries[t_i].length()==0){
					continue;
				}
				String[] t_part=bb_std_lang.split(t_entries[t_i],":");
				c_PuzzleConfig t_config=(new c_PuzzleConfig()).m_PuzzleConfig_new(t_part[0],t_level,m_levels[t_level].p_Size());
				// An entry without a colon, or with no number after it, throws here and stops the
				// load.
				t_config.m_tokens=Integer.parseInt(t_part[1].trim());
				m_levels[t_level].p_Add2(t_config);
			}
		}
		return this;
	}
	public final int p_getLevelCount(){
		return bb_std_lang.length(m_levels);
	}
	public final c_ArrayList2 p_getLevelConfig(int t_level){
		return m_levels[t_level];
	}
	public final int p_getPuzzleCount(int t_level){
		return m_levels[t_level].p_Size();
	}
	/**
	 * Puzzles of the level with saved status 2, plus the given puzzle; only those of the type
	 * unless it is -1.
	 */
	public final int p_getSolvedCount(int t_level,c_PuzzleData t_puzzle,int t_type){
		int t_count=0;
		for(int t_i=0;t_i<m_levels[t_level].p_Size();t_i=t_i+1){
			c_PuzzleConfig t_config=m_levels[t_level].p_Get2(t_i);
			if(t_type!=-1 && t_config.m_type!=t_type){
				continue;
			}
			// && binds tighter than ||. A puzzle counts if it is the given puzzle, whatever its
			// saved status, or if its saved status is 2.
			if(t_puzzle!=null && t_puzzle.m_puzzleConfig.m_id.compareTo(t_config.m_id)==0 || c_ProgressManager.m_getPuzzleStatus(c_ProgressManager.m_getPuzzleProgress(t_config.m_id))==2){
				t_count+=1;
			}
		}
		return t_count;
	}
	public final c_PuzzleData p_loadPuzzle(c_PuzzleConfig t_config){
		return (new c_PuzzleData()).m_PuzzleData_new(t_config,"puzzles/"+t_config.m_id+"/puzzle.txt");
	}
	public final c_PuzzleData p_loadNextPuzzle(int t_level,int t_puzzleIndex){
		if(t_puzzleIndex+1<p_getPuzzleCount(t_level)){
			return p_loadPuzzle(m_levels[t_level].p_Get2(t_puzzleIndex+1));
		}
		// After the last puzzle of a level, the next level's first puzzle is returned only if that
		// level's status is not 0. Otherwise, and after the last level, the result is null.
		if(t_level+1<p_getLevelCount() && c_ProgressManager.m_getLevelStatus2(t_level+1)!=0){
			return p_loadPuzzle(m_levels[t_level+1].p_Get2(0));
		}
		return null;
	}
}
