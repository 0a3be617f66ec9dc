/*
 * p_initWith gathers the letters of the word that are not yet revealed and hands them to
 * p_shuffle, which permutes them and rebuilds every key node from scratch. p_receiveInput turns a
 * tap on a free key into a letter added to the scene, and a tap on a dimmed key into a removal.
 * Each of these happens only when the scene allows it. p_setSelected lets the scene dim or restore
 * keys by letter, and p_setLocked stops all taps.
 */
package com.valritor.lookforwords;

/**
 * One key per letter the focused word still needs, shuffled. A used key is dimmed until its
 * letter is given back.
 */
class c_KeyboardArea extends c_Node2d{
	c_IPuzzleScene m_puzzleScene=null;
	c_WordData m_wordData=null;
	/**
	 * Index-aligned with m_used and m_keys: key i shows m_letters[i] and is dimmed while m_used[i]
	 * is true.
	 */
	String[] m_letters=new String[0];
	boolean[] m_used=new boolean[0];
	c_Node2d[] m_keys=new c_Node2d[0];
	boolean m_isLocked=false;
	public final c_KeyboardArea m_KeyboardArea_new(float t_paneWidth,float t_paneHeight,c_IPuzzleScene t_screen){
		super.m_Node2d_new();
		p_setSize(t_paneWidth,t_paneHeight,true,true);
		m_puzzleScene=t_screen;
		return this;
	}
	public final void p_initWith(c_WordData t_word){
		m_wordData=t_word;
		String t_needed="";
		if(t_word!=null && !t_word.p_isSolved()){
			for(int t_i=0;t_i<t_word.m_word.length();t_i=t_i+1){
				// Letters with status 1 get no key: CAT with its A revealed yields keys C and T.
				if(t_word.m_letterStatus[t_i]!=1){
					t_needed=t_needed+t_word.m_word.substring(t_i,t_i+1);
				}
			}
		}
		// New arrays, so every key starts free.
		m_letters=new String[t_needed.length()];
		m_used=new boolean[t_needed.length()];
		for(int t_i2=0;t_i2<t_needed.length();t_i2=t_i2+1){
			m_letters[t_i2]=t_needed.substring(t_i2,t_i2+1);
		}
		p_shuffle();
	}
	public final void p_syncWithWordData(c_WordData t_word){
		// Rebuilds from the stored word, so all used marks are cleared.
		p_initWith(m_wordData);
	}
	public final void p_shuffle(){
		// Swaps the letter and its used flag together so the arrays stay aligned.
		for(int t_i=m_letters.length-1;t_i>0;t_i=t_i-1){
			int t_j=(int)(bb_random.g_Rnd3((float)(t_i+1)));
			String t_letter=m_letters[t_i];
			m_letters[t_i]=m_letters[t_j];
			m_letters[t_j]=t_letter;
			boolean t_used=m_used[t_i];
			m_used[t_i]=m_used[t_j];
			m_used[t_j]=t_used;
		}
		p_removeAllChildren();
		int t_n=m_letters.length;
		int t_rows=1;
		// More than 8 keys use two rows of ceil(n/2) keys: 11 keys give rows of 6 and 5.
		if(t_n>8){
			t_rows=2;
		}
		int t_perRow=(t_n+t_rows-1)/t_rows;
		// The width is split into at least 5 slots: a pane of 600 by 200 with 3 keys gives a key
		// size of 120.
		float t_size=bb_math.g_Min2(p_width()/(float)(bb_math.g_Max(t_perRow,5)),p_height()/(float)(t_rows));
		m_keys=new c_Node2d[t_n];
		for(int t_i2=0;t_i2<t_n;t_i2=t_i2+1){
			int t_row=t_i2/t_perRow;
			// The last row may be short, and it is centered on its own count.
			int t_inRow=Math.min(t_perRow,t_n-t_row*t_perRow);
			c_Node2d t_key=(new c_Node2d()).m_Node2d_new();
			t_key.p_setSize(t_size*0.9f,t_size*0.9f,true,true);
			c_Sprite t_bg=(new c_Sprite()).m_Sprite_new(bb_director.g_imagePool.p_getCached("nuts_square_white_16.png","",1,c_Image.m_DefaultFlags));
			t_bg.p_setSize(t_key.p_width(),t_key.p_height(),true,true);
			t_bg.p_setColor2(c_UIGraphics.m_COLOR_GREY_248);
			t_bg.p_setPosition(t_key.p_width()*0.5f,t_key.p_height()*0.5f);
			t_key.p_addChild(t_bg);
			t_key.p_setPosition((p_width()-(float)(t_inRow)*t_size)*0.5f+t_size*((float)(t_i2%t_perRow)+0.5f),(p_height()-(float)(t_rows)*t_size)*0.5f+t_size*((float)(t_row)+0.5f));
			c_Label t_label=(new c_Label()).m_Label_new(m_letters[t_i2],bb_uigraphics.g_boldFont,1.0f,1,false,false,0.0f,0.0f,"");
			t_label.p_resizeBy2(t_size*0.55f/t_label.p_height(),true,true);
			t_label.p_setColor2(c_UIGraphics.m_COLOR_BLACK);
			t_label.p_setPosition(t_key.p_width()*0.5f,t_key.p_height()*0.5f);
			t_key.p_addChild(t_label);
			p_addChild(t_key);
			m_keys[t_i2]=t_key;
			p_setUsed(t_i2,m_used[t_i2]);
		}
	}
	public final void p_setUsed(int t_index,boolean t_used){
		m_used[t_index]=t_used;
		if(t_used){
			m_keys[t_index].p_setAlpha(0.3f,true);
		}else{
			m_keys[t_index].p_setAlpha(1.0f,true);
		}
	}
	public final void p_setSelected(String t_letters,boolean t_selected,boolean t_b){
		for(int t_i=0;t_i<t_letters.length();t_i=t_i+1){
			for(int t_k=0;t_k<m_letters.length;t_k=t_k+1){
				// Each letter flips the first matching key whose flag differs, so AA marks two
				// separate A keys.
				if(m_used[t_k]!=t_selected && m_letters[t_k].charAt(0)==t_letters.charAt(t_i)){
					p_setUsed(t_k,t_selected);
					break;
				}
			}
		}
	}
	public final void p_setLocked(boolean t_lock){
		m_isLocked=t_lock;
	}
	public final boolean p_receiveInput(){
		if(m_isLocked){
			return false;
		}
		for(int t_i=0;t_i<m_keys.length;t_i=t_i+1){
			if(m_keys[t_i].p_containsPoint(bb_input.g_TouchX(0),bb_input.g_TouchY(0))){
				String t_letter=m_letters[t_i];
				if(!m_used[t_i]){
					if(m_puzzleScene.p_canAddLetters(t_letter)){
						// Marked first: adding the last letter may refuse the word or move the focus.
						p_setUsed(t_i,true);
						m_puzzleScene.p_addLetters(t_letter);
					}
				}else{
					if(m_puzzleScene.p_canRemoveLetters(t_letter) && m_puzzleScene.p_removeLetters(t_letter,this)){
						p_setUsed(t_i,false);
					}
				}
				// A hit key consumes the touch even when the scene refuses the change.
				return true;
			}
		}
		return false;
	}
}
