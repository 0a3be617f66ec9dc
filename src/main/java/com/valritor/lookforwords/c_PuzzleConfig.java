package com.valritor.lookforwords;

/**
 * Holds a puzzle's id, level and position, and derives its type from the id prefix.
 */
class c_PuzzleConfig{
	
	static String[] m_TYPE_IDS=new String[]{"pc","wc","qc","cw","ws"};
	
	String m_id;
	int m_levelIndex;
	int m_puzzleIndex;
	int m_type;
	int m_tokens;
	
	public c_PuzzleConfig(){ //make sure that params are passed in the proper order!!!
		m_id="";
		m_levelIndex=0;
		m_puzzleIndex=0;
		m_type=-1;
		m_tokens=0;
	}
	
	public final c_PuzzleConfig m_PuzzleConfig_new(String id, int levelIndex, int puzzleIndex){
		m_id=id;
		m_levelIndex=levelIndex;
		m_puzzleIndex=puzzleIndex;
		// The type is the index of the first prefix in m_TYPE_IDS that the id starts with, so
		// "ws12" gives 4. When no prefix matches, the type stays -1.
		for (int i=0; i < bb_std_lang.length(m_TYPE_IDS); i++){
			if (id.startsWith(m_TYPE_IDS[i])){
				m_type=i;
				break;
			}
		}
		return this;
	}
	
	public final c_PuzzleConfig m_PuzzleConfig_new2(){
		
		return this;
	}
	
}
