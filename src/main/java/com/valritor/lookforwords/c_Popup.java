/*
 * Builds a modal dialog node: a white panel over a slightly larger grey half-transparent shadow, a
 * header bar with a scaled title and a cross exit button. p_show animates it in from a tenth of
 * its size or shrinks it out, toggling the dialog shade through the callback. Input is taken
 * through p_receiveInput, which swallows everything while locked and closes the popup on a
 * back-type key or a touch on the cross. Closing reports button -1 to the callback, and
 * p_onActionComplete hides the node once the shrink finishes.
 */
package com.valritor.lookforwords;

class c_Popup extends c_Node2d implements c_IUserInputReceiver, c_IActionCallback
{
	/**
	 * Optional listener for the dialog shade and button presses; every use is null-checked.
	 */
	c_IDialogCallback m_callback;
	/**
	 * Full size from the constructor; p_show and p_onActionComplete rescale back to it.
	 */
	float m_standardWidth;
	float m_standardHeight;
	c_Sprite m_bg;
	c_Sprite m_shadow;
	c_Sprite m_headerBg;
	c_Label m_headerLabel;
	c_Sprite m_exitButton;
	/**
	 * True while hiding, so input is consumed but ignored until the next show.
	 */
	boolean m_isLocked;
	/**
	 * The animation currently running, kept so a new show or hide can cancel it and completion can
	 * be matched.
	 */
	c_ScaleAction m_scaleAction;
	public c_Popup(){
		m_callback=null;
		m_standardWidth=.0f;
		m_standardHeight=.0f;
		m_bg=null;
		m_shadow=null;
		m_headerBg=null;
		m_headerLabel=null;
		m_exitButton=null;
		m_isLocked=false;
		m_scaleAction=null;
	}
	public final c_Popup m_Popup_new(float width,float height,String header,c_IDialogCallback cb){
		super.m_Node2d_new();
		m_callback=cb;
		p_setSize(width,height,true,true);
		m_standardWidth=width;
		m_standardHeight=height;
		m_bg=new c_Sprite().m_Sprite_new(bb_director.g_imagePool.p_getCached("nuts_square_white_16.png","",1,c_Image.m_DefaultFlags));
		m_bg.p_setSize(width,height,true,true);
		m_bg.p_setPosition(width*.5f,height*.5f);
		p_addChild(m_bg);
		m_shadow=new c_Sprite().m_Sprite_new(bb_director.g_imagePool.p_getCached("nuts_square_white_16.png","",1,c_Image.m_DefaultFlags));
		// Two units larger than the panel and added at depth -1, so a one-unit grey border shows
		// behind it.
		m_shadow.p_setSize(width+2.0f,height+2.0f,true,true);
		m_shadow.p_setPosition(width*.5f,height*.5f);
		m_shadow.p_setAlpha(.5f,true);
		m_shadow.p_setColor2(c_UIGraphics.m_COLOR_GREY_64);
		p_addChild2(m_shadow,-1);
		m_headerBg=new c_Sprite().m_Sprite_new(bb_director.g_imagePool.p_getCached("nuts_square_white_16.png","",1,c_Image.m_DefaultFlags));
		m_headerBg.p_setColor2(c_UIGraphics.m_COLOR_GREY_248);
		// Header sizes derive from the width only: for width 500 the bar is 490 by 50, placed 5
		// down from the top edge.
		m_headerBg.p_setSize(width*0.98f,width*0.10f,true,true);
		m_headerBg.p_setAnchorPoint(.5f,.0f);
		m_headerBg.p_setPosition(width*.5f,width*0.01f);
		p_addChild(m_headerBg);
		m_headerLabel=new c_Label().m_Label_new(header,bb_.g_thinFont,1.0f,1,false,false,0.0f,0.0f,"");
		// The smaller of two factors wins: one fits the label to 80% of the bar height, the other
		// to the bar width minus 1.2 bar heights kept free for the cross. For a 490 by 50 bar the
		// label may span at most 430 wide.
		float headerResizeFactor=bb_math.g_Min2(m_headerBg.p_height()*0.8f*bb_manager_text.g_FONT_HEIGHT_MULTIPLIER/m_headerLabel.p_height(),(m_headerBg.p_width()-m_headerBg.p_height()*1.2f)/m_headerLabel.p_width());
		m_headerLabel.p_resizeBy2(headerResizeFactor,true,true);
		m_headerLabel.p_setColor2(c_UIGraphics.m_COLOR_GREY_64);
		m_headerLabel.p_setAnchorPoint(0.0f,0.5f);
		m_headerLabel.p_setPosition(m_headerBg.p_height()*0.1f,m_headerBg.p_height()*0.5f);
		m_headerBg.p_addChild(m_headerLabel);
		m_exitButton=new c_Sprite().m_Sprite_new(bb_director.g_imagePool.p_getCached("images/cross.png","",1,c_Image.m_DefaultFlags));
		m_exitButton.p_setColor2(c_UIGraphics.m_COLOR_GREY_96);
		// Scales the cross to 60% of the header height and centres it half a header height in from
		// the right end.
		m_exitButton.p_resizeBy2(m_headerBg.p_height()*0.6f/m_exitButton.p_height(),true,true);
		m_exitButton.p_setPosition(m_headerBg.p_width()-m_headerBg.p_height()*0.5f,m_headerBg.p_height()*0.5f);
		m_headerBg.p_addChild(m_exitButton);
		return this;
	}
	public final c_Popup m_Popup_new2(){
		super.m_Node2d_new();
		return this;
	}
	/**
	 * Any running scale is removed first so an earlier show and a new hide cannot fight over the
	 * node's size.
	 */
	public void p_show(boolean show){
		if(m_scaleAction!=null){
			p_removeAction(m_scaleAction);
		}
		m_isLocked=!show;
		if(show){
			p_visible2(true);
			// Starts at 10% and scales by 10 back to full size; this action has no callback, so
			// completion is ignored.
			p_setSize(m_standardWidth*0.1f,m_standardHeight*0.1f,true,true);
			m_scaleAction=new c_ScaleAction().m_ScaleAction_new(10.0f,250,null,23);
			p_addAction(m_scaleAction);
			if(m_callback!=null){
				m_callback.p_showDialogShade(true);
			}
		}else{
			// The shrink registers this popup as callback, so p_onActionComplete hides it and
			// restores the standard size.
			m_scaleAction=new c_ScaleAction().m_ScaleAction_new(0.1f,250,this,22);
			p_addAction(m_scaleAction);
			if(m_callback!=null){
				m_callback.p_showDialogShade(false);
			}
		}
	}
	/**
	 * Closes via a sound, the shrink animation, and then button id -1 to the callback.
	 */
	public final void p_exitPopup(){
		bb_director.g_soundManager.p_playSound(0,-1,1.0f);
		p_show(false);
		if(m_callback!=null){
			m_callback.p_onButtonPressed(this,-1);
		}
	}
	/**
	 * Returns true when input is consumed; a locked popup consumes all input so nothing beneath
	 * reacts during the shrink.
	 */
	public boolean p_receiveInput(){
		if(m_isLocked){
			return true;
		}
		if(bb_input.g_KeyHit(27)!=0 || bb_input.g_JoyHit(6,0)!=0 || bb_director.g_activity.p_isBackPressed(false)){
			p_exitPopup();
			return true;
		}
		if(bb_input.g_TouchHit(0)!=0){
			// The hit test pads the cross by a quarter of its width and height to make it easier
			// to touch.
			if(m_exitButton.p_containsPoint2(bb_input.g_TouchX(0),bb_input.g_TouchY(0),m_exitButton.p_width()*0.25f,m_exitButton.p_height()*0.25f)){
				p_exitPopup();
				return true;
			}
		}
		return false;
	}
	public void p_onActionComplete(c_Action action,c_Node2d object){
		if(action==m_scaleAction){
			p_visible2(false);
			p_setSize(m_standardWidth,m_standardHeight,true,true);
		}
	}
}
