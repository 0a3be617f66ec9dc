package com.valritor.lookforwords;

/**
 * A button over a nine-slice image, drawn as a plain box of the image's starting size.
 */
class c_NineSliceButton extends c_RoundedButton{
	public final c_NineSliceButton m_NineSliceButton_new(String t_text,c_BitmapFont t_font,int[] t_textColor,int[] t_bgColor,c_Image t_image,int[] t_slices,boolean t_scaleSlices,float t_cornerShare,float t_textShare){
		m_RoundedButton_new((float)t_image.p_Width(),(float)t_image.p_Height(),t_text,t_font,t_textColor,t_bgColor,bb_std_lang.emptyIntArray,t_cornerShare,t_textShare);
		return this;
	}
}
