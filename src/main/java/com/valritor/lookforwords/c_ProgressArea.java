/*
 * Builds the status strip of a puzzle screen: a standard layer with a row of progress dots, a help
 * button and a hidden info label, plus a word label outside that layer. p_showWordLabel swaps
 * between the word label and the standard layer. p_initWith2 must run before p_updateDots or
 * p_onWordSolved, since it sets the puzzle data and creates the dot list. Dots show as many solved
 * words as the puzzle data reports, and a displayed hint is cleared once its word is solved.
 */
package com.valritor.lookforwords;

class c_ProgressArea extends c_Node2d implements c_IUserInputReceiver
{
	c_IPuzzleScene m_puzzleScene;
	c_Node2d m_standardLayer;
	/**
	 * Occupies the top 35% of the area and holds one dot per word.
	 */
	c_Node2d m_dotLayer;
	c_RoundedButton m_helpButton;
	c_Label m_infoLabel;
	c_Label m_wordLabel;
	c_PuzzleData m_puzzleData;
	c_ArrayList17 m_dots;
	boolean m_isLocked;
	/**
	 * Last non-empty hint shown, compared against each solved word.
	 */
	String m_hintWord;
	public c_ProgressArea(){
		m_puzzleScene=null;
		m_standardLayer=null;
		m_dotLayer=null;
		m_helpButton=null;
		m_infoLabel=null;
		m_wordLabel=null;
		m_puzzleData=null;
		m_dots=null;
		m_isLocked=false;
		m_hintWord="";
	}
	public final c_ProgressArea m_ProgressArea_new(float width,float height,c_IPuzzleScene puzzlescene){
		super.m_Node2d_new();
		p_setSize(width,height,true,true);
		m_puzzleScene=puzzlescene;
		m_standardLayer=new c_Node2d().m_Node2d_new();
		m_standardLayer.p_setSize(p_width(),p_height(),true,true);
		m_standardLayer.p_setPosition(p_width()*0.5f,p_height()*0.5f);
		p_addChild(m_standardLayer);
		m_dotLayer=new c_Node2d().m_Node2d_new();
		m_dotLayer.p_setSize(p_width(),p_height()*0.35f,true,true);
		m_dotLayer.p_setAnchorPoint(0.5f,0.0f);
		m_dotLayer.p_setPosition(p_width()*0.5f,0.0f);
		m_standardLayer.p_addChild(m_dotLayer);
		float buttonWidth=p_height()*0.5f;
		float buttonHeight=p_height()*0.5f;
		// The button is half the area height tall and five times that wide.
		m_helpButton=new c_RoundedButton().m_RoundedButton_new(buttonWidth*5.0f,buttonHeight,c_UIText.m_help[bb_director.g_uiLanguageId],bb_.g_thinFont,bb_std_lang.emptyIntArray,c_ImageManager.m_COLOR_A_ORANGE,bb_std_lang.emptyIntArray,0.5f,0.8f);
		m_helpButton.p_setPosition(p_width()*0.5f,p_height()*0.65f);
		m_standardLayer.p_addChild(m_helpButton);
		m_infoLabel=new c_Label().m_Label_new(c_UIText.m_nextLevelUnlocked[bb_director.g_uiLanguageId],bb_uigraphics.g_smallFont,1.0f,1,false,false,0.0f,0.0f,"");
		m_infoLabel.p_resizeBy2(p_height()*0.25f/m_infoLabel.p_height(),true,true);
		m_infoLabel.p_setAnchorPoint(0.5f,0.0f);
		// Top-anchored at 94% of the height, so the label hangs below the lower edge of the area.
		m_infoLabel.p_setPosition(p_width()*0.5f,p_height()*0.94f);
		if(!c_ImageManager.m_isNightMode){
			m_infoLabel.p_setColor2(c_UIGraphics.m_COLOR_GREY_96);
		}
		m_standardLayer.p_addChild(m_infoLabel);
		m_infoLabel.p_visible2(false);
		m_wordLabel=new c_Label().m_Label_new("",bb_uigraphics.g_boldFont,1.0f,1,false,false,0.0f,0.0f,"");
		if(!c_ImageManager.m_isNightMode){
			m_wordLabel.p_setColor2(c_UIGraphics.m_COLOR_GREY_128);
		}
		m_wordLabel.p_resizeBy2(p_height()*0.5f/m_wordLabel.p_height(),true,true);
		m_wordLabel.p_setPosition(p_width()*0.5f,p_height()*0.5f);
		// Added to the node itself, not the standard layer, so it stays visible when that layer is
		// hidden.
		p_addChild(m_wordLabel);
		m_wordLabel.p_visible2(true);
		return this;
	}
	public final c_ProgressArea m_ProgressArea_new2(){
		super.m_Node2d_new();
		return this;
	}
	/**
	 * Shows the first solved-count dots and hides the rest, so it shows progress as a count, not
	 * which words.
	 */
	public final void p_updateDots(){
		int correctWords=m_puzzleData.p_getSolvedCount2();
		for(int dotId=0;dotId<m_dots.p_Size();dotId=dotId+1){
			m_dots.p_Get2(dotId).p_show(dotId<correctWords);
		}
	}
	/**
	 * Rebuilds the dots from scratch, dropping those of any previous puzzle.
	 */
	public final void p_initWith2(c_PuzzleData puzzleData){
		m_puzzleData=puzzleData;
		m_dotLayer.p_removeAllChildren();
		m_dots=new c_ArrayList17().m_ArrayList_new();
		// The first dot takes the current palette colour, each later one the next palette colour.
		int[] dotColor=c_ImageManager.m_getCurrentPaletteColor();
		for(int wordId=0;wordId<puzzleData.m_wordList.p_Size();wordId=wordId+1){
			c_Dot dot=new c_Dot().m_Dot_new(m_dotLayer.p_height()*0.75f,dotColor);
			dotColor=c_ImageManager.m_getNextPaletteColor();
			dot.p_setAnchorPoint(0.0f,0.5f);
			// Dots are spaced one layer height apart with a diameter of 0.75 of it; for height 20
			// and three words they sit at x 0, 20 and 40 and the layer grows to 55 wide.
			dot.p_setPosition(m_dotLayer.p_height()*(float)wordId,m_dotLayer.p_height()*0.5f);
			m_dotLayer.p_addChild(dot);
			m_dotLayer.p_setSize(dot.p_right(),m_dotLayer.p_height(),false,false);
			m_dots.p_Add13(dot);
		}
		p_updateDots();
		// Recentres the widened layer; its anchor is at the horizontal middle, so the row sits
		// centred under the area.
		m_dotLayer.p_setPosition(p_width()*0.5f,m_dotLayer.p_y());
	}
	public final void p_setLocked(boolean lock){
		m_isLocked=lock;
	}
	/**
	 * Only the help button reacts, and only when unlocked and the standard layer is on screen.
	 */
	public final boolean p_receiveInput(){
		if(!m_isLocked && m_standardLayer.p_visible()){
			if(bb_input.g_TouchHit(0)!=0){
				if(m_helpButton.p_containsPoint(bb_input.g_TouchX(0),bb_input.g_TouchY(0))){
					m_puzzleScene.p_showHelpDialog();
					return true;
				}
			}
		}
		return false;
	}
	public final void p_showWordLabel(boolean show,String text){
		m_standardLayer.p_visible2(!show);
		m_wordLabel.p_visible2(show);
		if(show){
			m_wordLabel.p_setText2(text,"");
		}
	}
	/**
	 * An empty word shows the next-level text instead of a hint and leaves the stored hint word
	 * unchanged.
	 */
	public final void p_showInfoLabel(boolean show,String word){
		m_infoLabel.p_visible2(show);
		if(show){
			if(word.length()>0){
				m_infoLabel.p_setText2(c_UIText.m_hint[bb_director.g_uiLanguageId]+": "+word,"");
				m_hintWord=word;
			}else{
				m_infoLabel.p_setText2(c_UIText.m_nextLevelUnlocked[bb_director.g_uiLanguageId],"");
			}
		}
	}
	public final void p_onWordSolved(c_WordData word){
		p_updateDots();
		// Exact string match against the last hint; other solved words leave the label as it is.
		if(word.m_word.compareTo(m_hintWord)==0){
			p_showInfoLabel(false,"");
		}
	}
}
