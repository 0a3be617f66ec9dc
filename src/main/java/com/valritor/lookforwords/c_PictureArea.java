/*
 * p_receiveInput ignores touches until p_initContent has set a picture. While the zoom is shown,
 * m_zoomed is set, and the scene has been given it through p_showZoomedClue. The next touch closes
 * it wherever it lands.
 */
package com.valritor.lookforwords;

/**
 * The picture clue, fitted into the area. A tap shows it zoomed above the clue shade; the next
 * tap anywhere closes it.
 */
class c_PictureArea extends c_Node2d{
	c_IPuzzleScene m_puzzleScene=null;
	c_Sprite m_picture=null;
	c_Sprite m_zoomed=null;
	public final c_PictureArea m_PictureArea_new(float t_paneWidth,float t_paneHeight,c_IPuzzleScene t_screen){
		super.m_Node2d_new();
		p_setSize(t_paneWidth,t_paneHeight,true,true);
		m_puzzleScene=t_screen;
		return this;
	}
	public final c_Sprite p_createPicture(c_Image t_image,float t_w,float t_h){
		c_Sprite t_sprite=(new c_Sprite()).m_Sprite_new(t_image);
		// The smaller ratio is used so the picture fits both limits and keeps its aspect. A
		// 400×200 image in a 300×300 area scales by 0.75 to 300×150.
		t_sprite.p_resizeBy2(bb_math.g_Min2(t_w/t_sprite.p_width(),t_h/t_sprite.p_height()),true,true);
		return t_sprite;
	}
	public final void p_initContent(c_PuzzleData t_puzzData){
		// Old children are removed first so a repeated call leaves only the new picture.
		p_removeAllChildren();
		m_picture=p_createPicture(bb_director.g_imagePool.p_getCached(t_puzzData.m_imageFolder+t_puzzData.m_imageFile,"",1,c_Image.m_DefaultFlags),p_width(),p_height());
		m_picture.p_setPosition(p_width()*0.5f,p_height()*0.5f);
		p_addChild(m_picture);
	}
	public final boolean p_receiveInput(){
		if(bb_input.g_TouchHit(0)==0 || m_picture==null){
			return false;
		}
		if(m_zoomed!=null){
			m_puzzleScene.p_showZoomedClue(m_zoomed,false);
			m_zoomed=null;
			return true;
		}
		if(m_picture.p_containsPoint(bb_input.g_TouchX(0),bb_input.g_TouchY(0))){
			// The zoom is built from the same image, fitted to 95% of the device width and 80% of
			// its height, and centred on the device.
			m_zoomed=p_createPicture(m_picture.m_image,(float)(bb_app.g_DeviceWidth())*0.95f,(float)(bb_app.g_DeviceHeight())*0.8f);
			m_zoomed.p_setPosition((float)(bb_app.g_DeviceWidth())*0.5f,(float)(bb_app.g_DeviceHeight())*0.5f);
			m_puzzleScene.p_showZoomedClue(m_zoomed,true);
			return true;
		}
		return false;
	}
}
