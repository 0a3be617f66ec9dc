// Stand-in for the engine's graphics module: draws with Java2D into the host's frame buffer.
package com.valritor.lookforwords;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.geom.AffineTransform;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.io.InputStream;
import java.util.ArrayDeque;
import javax.imageio.ImageIO;

class bb_graphics{
	static Graphics2D g_canvas;
	static AffineTransform g_matrix=new AffineTransform();
	static ArrayDeque<AffineTransform> g_stack=new ArrayDeque<AffineTransform>();
	static int g_red=255;
	static int g_green=255;
	static int g_blue=255;
	static int g_alpha=255;
	static Font g_font=new Font(Font.SANS_SERIF,Font.PLAIN,12);
	static Graphics2D g_measure=g_hints(new BufferedImage(1,1,BufferedImage.TYPE_INT_ARGB).createGraphics());
	static Graphics2D g_hints(Graphics2D t_g){
		t_g.setRenderingHint(RenderingHints.KEY_ANTIALIASING,RenderingHints.VALUE_ANTIALIAS_ON);
		t_g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING,RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
		return t_g;
	}
	// Called by the host before each OnRender; t_g is null without a window.
	static void g_BeginRender(Graphics2D t_g){
		g_canvas=t_g==null ? null : g_hints(t_g);
		g_matrix=new AffineTransform();
		g_stack.clear();
		g_SetColor(255,255,255);
		g_SetAlpha(1);
	}
	static int g_channel(float t_value){
		return Math.max(0,Math.min(255,Math.round(t_value)));
	}
	static Graphics2D g_target(){
		g_canvas.setTransform(g_matrix);
		g_canvas.setColor(new Color(g_red,g_green,g_blue,g_alpha));
		return g_canvas;
	}
	public static void g_Cls(float t_r,float t_g,float t_b){
		if(g_canvas!=null){
			g_canvas.setTransform(new AffineTransform());
			g_canvas.setColor(new Color(g_channel(t_r),g_channel(t_g),g_channel(t_b)));
			g_canvas.fillRect(0,0,bb_host.g_width,bb_host.g_height);
		}
	}
	public static void g_PushMatrix(){
		g_stack.push(new AffineTransform(g_matrix));
	}
	public static void g_PopMatrix(){
		g_matrix=g_stack.pop();
	}
	public static void g_Translate(float t_x,float t_y){
		g_matrix.translate(t_x,t_y);
	}
	// Positive degrees turn counter-clockwise on screen (y points down).
	public static void g_Rotate(float t_degrees){
		g_matrix.rotate(-Math.toRadians(t_degrees));
	}
	public static void g_Scale(float t_x,float t_y){
		g_matrix.scale(t_x,t_y);
	}
	public static void g_SetColor(float t_r,float t_g,float t_b){
		g_red=g_channel(t_r);
		g_green=g_channel(t_g);
		g_blue=g_channel(t_b);
	}
	public static void g_SetAlpha(float t_alpha){
		g_alpha=g_channel(t_alpha*255);
	}
	public static void g_DrawRect(float t_x,float t_y,float t_w,float t_h){
		if(g_canvas!=null){
			g_target().fill(new Rectangle2D.Float(t_x,t_y,t_w,t_h));
		}
	}
	/**
	 * Unlike the engine's DrawImage, which draws the image's pixels, this fills a rectangle of the
	 * image's size in the current color and alpha.
	 */
	public static void g_DrawImage(c_Image t_image,float t_x,float t_y){
		g_DrawRect(t_x,t_y,t_image.m_width,t_image.m_height);
	}
	public static void g_SetFont(String t_family,int t_style,int t_size){
		g_font=new Font(t_family,t_style,t_size);
	}
	static FontMetrics g_metrics(){
		return g_measure.getFontMetrics(g_font);
	}
	public static void g_DrawText(String t_text,float t_x,float t_y){
		if(g_canvas!=null){
			Graphics2D t_g=g_target();
			t_g.setFont(g_font);
			t_g.drawString(t_text,t_x,t_y+g_metrics().getAscent());
		}
	}
	public static float g_TextWidth(String t_text){
		return (float)g_metrics().getStringBounds(t_text,g_measure).getWidth();
	}
	public static float g_TextHeight(){
		FontMetrics t_m=g_metrics();
		return t_m.getAscent()+t_m.getDescent();
	}
	/**
	 * Unlike the engine's LoadImage, this reads only the width and height and keeps no pixels,
	 * which is all the rectangle drawn by DrawImage here needs.
	 */
	public static c_Image g_LoadImage(String t_path){
		c_Image t_image=new c_Image();
		try(InputStream t_in=bb_graphics.class.getClassLoader().getResourceAsStream(t_path)){
			BufferedImage t_data=t_in==null ? null : ImageIO.read(t_in);
			if(t_data!=null){
				t_image.m_width=t_data.getWidth();
				t_image.m_height=t_data.getHeight();
				return t_image;
			}
		}catch(Exception t_e){
		}
		System.out.println("WARNING: cannot load image "+t_path);
		return t_image;
	}
}
