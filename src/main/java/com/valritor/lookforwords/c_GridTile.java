/*
 * p_initWith3 resets a tile and binds its first word, p_addWordData may add a crossing word, and
 * p_cleanup hides the tile for reuse. Every state change ends in p_refresh, which picks the label
 * text and the background color. p_refresh also stores the focus flag, so later redraws from
 * p_flash, p_setRegularBgColor or the end of a flash keep the same focus. p_update counts the
 * flash time down each frame.
 */
package com.valritor.lookforwords;

/**
 * One letter cell of a crossword or chain, shared by at most two words. It shows the letter when
 * any of its words has it shown or is solved, otherwise the letter placed from the keyboard.
 */
class c_GridTile extends c_Node2d{
	/**
	 * Index-aligned with m_indexes: slot i holds a word and this tile's position in that word, and
	 * only the first m_wordCount slots are filled.
	 */
	c_WordData[] m_words=new c_WordData[2];
	int[] m_indexes=new int[2];
	int m_wordCount=0;
	String m_placed="";
	boolean m_focused=false;
	int m_flashMs=0;
	int[] m_regularColor=null;
	c_Sprite m_bg=null;
	c_Label m_label=null;
	public final c_GridTile m_GridTile_new(float t_w,float t_h,boolean t_b1,boolean t_b2){
		super.m_Node2d_new();
		p_setSize(t_w,t_h,true,true);
		m_bg=(new c_Sprite()).m_Sprite_new(bb_director.g_imagePool.p_getCached("nuts_square_white_16.png","",1,c_Image.m_DefaultFlags));
		m_bg.p_setSize(t_w*0.92f,t_h*0.92f,true,true);
		m_bg.p_setPosition(t_w*0.5f,t_h*0.5f);
		p_addChild(m_bg);
		m_label=(new c_Label()).m_Label_new("W",bb_uigraphics.g_boldFont,1.0f,1,false,false,0.0f,0.0f,"");
		m_label.p_resizeBy2(t_h*0.6f/m_label.p_height(),true,true);
		m_label.p_setPosition(t_w*0.5f,t_h*0.5f);
		p_addChild(m_label);
		return this;
	}
	public final void p_setTileSize(float t_w,float t_h){
		p_setSize(t_w,t_h,true,true);
	}
	public final void p_initWith3(c_WordData t_word,int t_index){
		m_wordCount=0;
		m_placed="";
		m_flashMs=0;
		// Every init restores the default grey background.
		m_regularColor=c_UIGraphics.m_COLOR_GREY_248;
		p_visible2(true);
		p_addWordData(t_word,t_index);
	}
	public final void p_addWordData(c_WordData t_word,int t_index){
		// p_initWith3 must come first to reset m_wordCount; the two slots leave room for one
		// crossing word after it.
		m_words[m_wordCount]=t_word;
		m_indexes[m_wordCount]=t_index;
		m_wordCount+=1;
		p_refresh(false);
	}
	public final void p_cleanup(){
		m_wordCount=0;
		m_words[0]=null;
		m_words[1]=null;
		m_placed="";
		p_visible2(false);
	}
	public final void p_setRegularBgColor(int[] t_color){
		m_regularColor=t_color;
		p_refresh(m_focused);
	}
	public final int p_indexOf(c_WordData t_word){
		for(int t_i=0;t_i<m_wordCount;t_i=t_i+1){
			if(m_words[t_i]==t_word){
				return m_indexes[t_i];
			}
		}
		// Gives -1 when the word does not run through this tile.
		return -1;
	}
	public final String p_letter(){
		// Reads only the first word, so a crossing word is expected to hold the same letter at its
		// own index.
		return m_words[0].m_word.substring(m_indexes[0],m_indexes[0]+1);
	}
	public final boolean p_isShown(){
		for(int t_i=0;t_i<m_wordCount;t_i=t_i+1){
			if(m_words[t_i].p_isSolved() || m_words[t_i].m_letterStatus[m_indexes[t_i]]==1){
				return true;
			}
		}
		return false;
	}
	public final void p_flash(){
		m_flashMs=400;
		p_refresh(m_focused);
	}
	public final void p_refresh(boolean t_focused){
		m_focused=t_focused;
		// The count check keeps p_letter from reading an empty slot; a shown letter also discards
		// any placed one.
		if(m_wordCount>0 && p_isShown()){
			m_placed="";
			m_label.p_setText2(p_letter(),"");
			m_label.p_setColor2(c_UIGraphics.m_COLOR_BLACK);
			m_label.p_visible2(true);
		}else{
			if(m_placed.length()>0){
				m_label.p_setText2(m_placed,"");
				m_label.p_setColor2(c_ImageManager.m_COLOR_P_DARK);
			}
			m_label.p_visible2(m_placed.length()>0);
		}
		// The orange flash wins over focus, and focus wins over the regular color.
		if(m_flashMs>0){
			m_bg.p_setColor2(c_ImageManager.m_COLOR_A_ORANGE);
		}else{
			if(t_focused){
				m_bg.p_setColor2(c_ImageManager.m_COLOR_P_LIGHT);
			}else{
				m_bg.p_setColor2(m_regularColor);
			}
		}
	}
	public void p_update(int t_ms){
		super.p_update(t_ms);
		if(m_flashMs>0){
			m_flashMs-=t_ms;
			// Refreshes once when the timer crosses zero: 400 ms at 16 ms frames reaches 0 on the
			// 25th update and restores the normal color.
			if(m_flashMs<=0){
				p_refresh(m_focused);
			}
		}
	}
}
