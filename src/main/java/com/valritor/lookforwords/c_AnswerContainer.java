/*
 * Builds a label that shows the word as spaced blanks until it is solved, sized to the wider of
 * its blank and solved forms, with a hidden orange square behind it; p_updateText refreshes the
 * text from the word's current state.
 */
package com.valritor.lookforwords;

/**
 * One quote token filled by a word: blanks (and the letters already shown) until the word is
 * solved. Punctuation around the word stays visible.
 */
class c_AnswerContainer extends c_Node2d{
	c_WordData m_wordData=null;
	String m_prefix="";
	String m_core="";
	String m_suffix="";
	c_Sprite m_bg=null;
	c_Label m_label=null;
	public final c_AnswerContainer m_AnswerContainer_new(String t_token,c_WordData t_word){
		super.m_Node2d_new();
		m_wordData=t_word;
		int t_s=0;
		int t_e=t_token.length();
		// Peels punctuation off both ends: if "(", "!" and ")" are in m_PUNCTUATION, the token
		// "(Yes!)" splits into prefix "(", core "Yes" and suffix "!)".
		while(t_s<t_e && c_PuzzleData.m_PUNCTUATION.indexOf(t_token.charAt(t_s))!=-1){
			t_s+=1;
		}
		// This loop stops at t_s, so a token made only of punctuation leaves an empty core and
		// goes wholly into the prefix.
		while(t_e>t_s && c_PuzzleData.m_PUNCTUATION.indexOf(t_token.charAt(t_e-1))!=-1){
			t_e-=1;
		}
		m_prefix=t_token.substring(0,t_s);
		m_core=t_token.substring(t_s,t_e);
		m_suffix=t_token.substring(t_e);
		m_label=(new c_Label()).m_Label_new(p_text(false),bb_.g_thinFont,1.0f,1,false,false,0.0f,0.0f,"");
		// The width is the larger of the blank and solved text, so the container does not resize
		// when the word is solved.
		p_setSize(bb_math.g_Max2(m_label.p_width(),bb_.g_thinFont.p_TextWidth(p_text(true))),m_label.p_height(),true,true);
		m_bg=(new c_Sprite()).m_Sprite_new(bb_director.g_imagePool.p_getCached("nuts_square_white_16.png","",1,c_Image.m_DefaultFlags));
		m_bg.p_setSize(p_width(),p_height(),true,true);
		m_bg.p_setPosition(p_width()*0.5f,p_height()*0.5f);
		m_bg.p_setColor2(c_ImageManager.m_COLOR_A_ORANGE);
		m_bg.p_setAlpha(0.5f,true);
		// The background starts hidden.
		m_bg.p_visible2(false);
		p_addChild(m_bg);
		m_label.p_setPosition(p_width()*0.5f,p_height()*0.5f);
		p_addChild(m_label);
		p_updateText();
		return this;
	}
	public final String p_text(boolean t_solved){
		String t_body=m_core;
		if(!t_solved){
			t_body="";
			for(int t_i=0;t_i<m_core.length();t_i=t_i+1){
				if(t_i>0){
					t_body=t_body+" ";
				}
				// A shown letter comes from m_core, so it keeps the token's own case, and only
				// when the core length matches the word; otherwise every position is a blank. Core
				// "cat" with letter 1 shown gives "_ a _".
				if(m_core.length()==m_wordData.m_word.length() && m_wordData.m_letterStatus[t_i]==1){
					t_body=t_body+m_core.substring(t_i,t_i+1);
				}else{
					t_body=t_body+"_";
				}
			}
		}
		return m_prefix+t_body+m_suffix;
	}
	public final void p_updateText(){
		m_label.p_setText2(p_text(m_wordData.p_isSolved()),"");
	}
}
