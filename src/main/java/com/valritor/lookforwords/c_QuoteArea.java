/*
 * Lays out the quote's space-separated tokens and handles word focus and taps on answer tokens.
 * p_initWith2 gives each token index to the word that lists it. A later word wins when two list
 * the same index, and indices past the quote are ignored. Owned tokens get a container and the
 * others a plain label; a common scale then shrinks until the lines fit, and the block is centred
 * vertically. Containers are kept in m_containers by token index, and focus, text updates and taps
 * all go through them.
 */
package com.valritor.lookforwords;

/**
 * The quote, wrapped and centred, with each answer token (an index in some word's
 * m_quoteIndices) held by a c_AnswerContainer.
 */
class c_QuoteArea extends c_Node2d{
	c_IPuzzleScene m_puzzleScene=null;
	c_IntMap4 m_containers=null;
	int m_tokenCount=0;
	c_WordData m_focusedWordData=null;
	boolean m_isLocked=false;
	public final c_QuoteArea m_QuoteArea_new(float t_paneWidth,float t_paneHeight,c_IPuzzleScene t_screen){
		super.m_Node2d_new();
		p_setSize(t_paneWidth,t_paneHeight,true,true);
		m_puzzleScene=t_screen;
		m_containers=(new c_IntMap4()).m_IntMap_new();
		return this;
	}
	public final void p_initWith2(c_PuzzleData t_puzzData){
		p_removeAllChildren();
		m_containers.p_Clear();
		String[] t_tokens=bb_std_lang.split(t_puzzData.m_quote," ");
		int t_n=bb_std_lang.length(t_tokens);
		m_tokenCount=t_n;
		c_WordData[] t_owners=new c_WordData[t_n];
		for(int t_w=0;t_w<t_puzzData.m_wordList.p_Size();t_w=t_w+1){
			c_WordData t_word=t_puzzData.m_wordList.p_Get2(t_w);
			for(int t_k=0;t_k<t_word.m_quoteIndices.length;t_k=t_k+1){
				if(t_word.m_quoteIndices[t_k]<t_n){
					t_owners[t_word.m_quoteIndices[t_k]]=t_word;
				}
			}
		}
		c_Node2d[] t_nodes=new c_Node2d[t_n];
		float[] t_widths=new float[t_n];
		for(int t_i=0;t_i<t_n;t_i=t_i+1){
			if(t_owners[t_i]!=null){
				c_AnswerContainer t_container=(new c_AnswerContainer()).m_AnswerContainer_new(t_tokens[t_i],t_owners[t_i]);
				m_containers.p_Set12(t_i,t_container);
				t_nodes[t_i]=t_container;
			}else{
				t_nodes[t_i]=(new c_Label()).m_Label_new(t_tokens[t_i],bb_.g_thinFont,1.0f,1,false,false,0.0f,0.0f,"");
			}
			t_widths[t_i]=t_nodes[t_i].p_width();
		}
		float t_lineHeight=bb_.g_thinFont.p_TextHeight()*1.2f;
		// The scale starts where three lines fill the height and shrinks by 10% until the line
		// count times the scaled line height fits. With height 300 and line height 24, the start
		// is 300/72≈4.17. If that wraps to 4 lines, 4×24×4.17=400 is over 300, so 3.75 is tried
		// next.
		float t_scale=p_height()/(t_lineHeight*3.0f);
		while((float)(p_layout(t_nodes,t_widths,t_scale,0.0f))*t_lineHeight*t_scale>p_height()){
			t_scale*=0.9f;
		}
		for(int t_i2=0;t_i2<t_n;t_i2=t_i2+1){
			// The nodes were measured at scale 1, and resizing by the final scale keeps them
			// matching the widths that p_layout scales.
			t_nodes[t_i2].p_resizeBy2(t_scale,true,true);
			p_addChild(t_nodes[t_i2]);
		}
		// A pass without nodes only counts the lines at the final scale, for centring. Two lines
		// of 24 at scale 3 in a height of 300 give a top of (300-144)/2=78.
		float t_top=(p_height()-(float)(p_layout(null,t_widths,t_scale,0.0f))*t_lineHeight*t_scale)*0.5f;
		p_layout(t_nodes,t_widths,t_scale,t_top);
		// Reapplies the previous focus to the new containers; a word not in this puzzle leaves
		// every highlight hidden.
		p_moveFocusTo(m_focusedWordData);
	}
	/**
	 * Flows the widths (unscaled) into centred lines and returns the line count; with nodes given
	 * it also places them, the first line at t_top.
	 */
	public final int p_layout(c_Node2d[] t_nodes,float[] t_widths,float t_scale,float t_top){
		// Work is done in unscaled units: the line limit is the width divided by the scale, and
		// positions are multiplied back by the scale only when they are set.
		float t_limit=p_width()/t_scale;
		float t_space=bb_.g_thinFont.p_TextWidth(" ");
		float t_lineHeight=bb_.g_thinFont.p_TextHeight()*1.2f;
		int t_lines=0;
		int t_first=0;
		float t_x=0.0f;
		for(int t_i=0;t_i<=t_widths.length;t_i=t_i+1){
			// A line breaks before a token that would pass the limit, but never while the line is
			// empty, so a token wider than the limit gets a line of its own. The extra pass at t_i
			// equal to the length flushes the last line, so an empty list still returns 1.
			if(t_i==t_widths.length || t_x>0.0f && t_x+t_widths[t_i]>t_limit){
				if(t_nodes!=null){
					// t_x holds a trailing space after the last token, so one space is added back
					// before halving. For tokens of 30 and 40 with a space of 10, t_x is 90, and
					// on a limit of 200 the line starts at (200-90+10)/2=60, which centres its 80
					// width.
					float t_lx=(t_limit-t_x+t_space)*0.5f;
					for(int t_j=t_first;t_j<t_i;t_j=t_j+1){
						// Each node is placed by its centre, half its width past the running x, on
						// the middle of its line.
						t_nodes[t_j].p_setPosition((t_lx+t_widths[t_j]*0.5f)*t_scale,t_top+((float)(t_lines)+0.5f)*t_lineHeight*t_scale);
						t_lx+=t_widths[t_j]+t_space;
					}
				}
				t_lines+=1;
				t_first=t_i;
				t_x=0.0f;
			}
			if(t_i<t_widths.length){
				t_x+=t_widths[t_i]+t_space;
			}
		}
		return t_lines;
	}
	public final void p_moveFocusTo(c_WordData t_word){
		m_focusedWordData=t_word;
		c_ValueEnumerator t_e=m_containers.p_Values().p_ObjectEnumerator();
		while(t_e.p_HasNext()){
			c_AnswerContainer t_container=t_e.p_NextObject();
			t_container.m_bg.p_visible2(t_word!=null && t_container.m_wordData==t_word);
		}
	}
	public final void p_updateWordVisibility(c_WordData t_word){
		c_ValueEnumerator t_e=m_containers.p_Values().p_ObjectEnumerator();
		while(t_e.p_HasNext()){
			t_e.p_NextObject().p_updateText();
		}
	}
	public final c_WordData p_getNextWordData(){
		int t_start=-1;
		for(int t_i=0;t_i<m_tokenCount;t_i=t_i+1){
			c_AnswerContainer t_container=m_containers.p_Get2(t_i);
			if(t_container!=null && t_container.m_wordData==m_focusedWordData){
				t_start=t_i;
				break;
			}
		}
		// The scan starts at the token after the focused word's first token, or at token 0 when no
		// container holds the focused word, since t_start stays -1. It wraps around the tokens and
		// returns the word of the first unsolved one. This can be the focused word itself if it
		// owns a later token. When no word is unsolved, or there are no tokens, the result is
		// null.
		for(int t_k=1;t_k<=m_tokenCount;t_k=t_k+1){
			c_AnswerContainer t_container2=m_containers.p_Get2((t_start+t_k+m_tokenCount)%m_tokenCount);
			if(t_container2!=null && !t_container2.m_wordData.p_isSolved()){
				return t_container2.m_wordData;
			}
		}
		return null;
	}
	public final void p_setLocked(boolean t_lock){
		m_isLocked=t_lock;
	}
	public final boolean p_receiveInput(){
		// While locked, taps pass through. Any tap on a container is consumed, even when focus
		// does not change because the word is solved or already focused.
		if(m_isLocked){
			return false;
		}
		c_ValueEnumerator t_e=m_containers.p_Values().p_ObjectEnumerator();
		while(t_e.p_HasNext()){
			c_AnswerContainer t_container=t_e.p_NextObject();
			if(t_container.p_containsPoint(bb_input.g_TouchX(0),bb_input.g_TouchY(0))){
				if(!t_container.m_wordData.p_isSolved() && t_container.m_wordData!=m_focusedWordData){
					m_puzzleScene.p_onWordFocusChanged(t_container.m_wordData,this);
				}
				return true;
			}
		}
		return false;
	}
}
