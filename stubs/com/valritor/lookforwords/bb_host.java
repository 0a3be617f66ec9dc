// Stand-in for the engine's native host: runs the app in an AWT window, or headless one frame at a time for tests.
package com.valritor.lookforwords;

import java.awt.Canvas;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Toolkit;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.image.BufferedImage;
import java.util.HashMap;
import java.util.concurrent.ConcurrentLinkedQueue;

public class bb_host{
	public static c_App g_app;
	public static boolean g_headless=true;
	public static boolean g_ended=false;
	public static int g_width=540;
	public static int g_height=960;
	static int g_updateRate=60;
	static int g_clock=0;
	static long g_startNanos;
	static long g_startDate;
	static int g_touchHits=0;
	static boolean g_touchDown=false;
	static float g_touchX=0;
	static float g_touchY=0;
	static HashMap<Integer,Integer> g_keyHits=new HashMap<Integer,Integer>();
	// Window events, run on the game thread at the start of the next frame.
	static ConcurrentLinkedQueue<Runnable> g_events=new ConcurrentLinkedQueue<Runnable>();
	static BufferedImage g_buffer;

	/**
	 * In headless runs, this is the g_clock total that g_frame adds to, not real elapsed time as
	 * in the engine, so a test sets exactly how much time passes.
	 */
	static int g_millisecs(){
		return g_headless ? g_clock : (int)((System.nanoTime()-g_startNanos)/1000000L);
	}
	static void g_start(){
		g_startNanos=System.nanoTime();
		g_startDate=System.currentTimeMillis();
		bb_.g_Main();
		g_app.p_OnCreate();
	}
	public static void g_startHeadless(int t_w,int t_h){
		g_headless=true;
		g_ended=false;
		g_width=t_w;
		g_height=t_h;
		g_clock=0;
		g_touchHits=0;
		g_touchDown=false;
		g_keyHits.clear();
		bb_asyncevent.g_queue.clear();
		g_start();
	}
	public static void g_frame(int t_elapsedMs){
		g_clock+=t_elapsedMs;
		g_step(null);
	}
	static void g_step(Graphics2D t_g){
		g_app.p_OnUpdate();
		g_touchHits=0;
		g_keyHits.clear();
		bb_graphics.g_BeginRender(t_g);
		g_app.p_OnRender();
	}
	public static void g_touch(boolean t_down,float t_x,float t_y){
		if(t_down && !g_touchDown){
			g_touchHits+=1;
		}
		g_touchDown=t_down;
		g_touchX=t_x;
		g_touchY=t_y;
	}
	public static void g_key(int t_code){
		g_keyHits.merge(t_code,1,Integer::sum);
	}
	public static void main(String[] t_args) throws Exception{
		g_headless=false;
		Frame t_frame=new Frame("Words");
		Canvas t_canvas=new Canvas(){
			public void paint(Graphics t_g){
				if(g_buffer!=null){
					t_g.drawImage(g_buffer,0,0,null);
				}
			}
			public void update(Graphics t_g){
				paint(t_g);
			}
		};
		t_canvas.setPreferredSize(new Dimension(g_width,g_height));
		t_frame.add(t_canvas);
		t_frame.pack();
		t_frame.setLocationRelativeTo(null);
		MouseAdapter t_mouse=new MouseAdapter(){
			public void mousePressed(MouseEvent t_e){
				if(t_e.getButton()==MouseEvent.BUTTON1){
					g_events.add(()->g_touch(true,t_e.getX(),t_e.getY()));
				}
			}
			public void mouseReleased(MouseEvent t_e){
				if(t_e.getButton()==MouseEvent.BUTTON1){
					g_events.add(()->g_touch(false,t_e.getX(),t_e.getY()));
				}
			}
			public void mouseDragged(MouseEvent t_e){
				g_events.add(()->g_touch(g_touchDown,t_e.getX(),t_e.getY()));
			}
			public void mouseMoved(MouseEvent t_e){
				mouseDragged(t_e);
			}
		};
		t_canvas.addMouseListener(t_mouse);
		t_canvas.addMouseMotionListener(t_mouse);
		t_canvas.addKeyListener(new KeyAdapter(){
			public void keyPressed(KeyEvent t_e){
				g_events.add(()->g_key(t_e.getKeyCode()));
			}
		});
		t_canvas.addComponentListener(new ComponentAdapter(){
			public void componentResized(ComponentEvent t_e){
				int t_w=t_canvas.getWidth();
				int t_h=t_canvas.getHeight();
				g_events.add(()->{
					if(t_w>0 && t_h>0 && (t_w!=g_width || t_h!=g_height)){
						g_width=t_w;
						g_height=t_h;
						g_app.p_OnResize();
					}
				});
			}
		});
		t_frame.addWindowListener(new WindowAdapter(){
			public void windowClosing(WindowEvent t_e){
				g_events.add(()->g_app.p_OnClose());
			}
			public void windowIconified(WindowEvent t_e){
				g_events.add(()->g_app.p_OnSuspend());
			}
			public void windowDeiconified(WindowEvent t_e){
				g_events.add(()->g_app.p_OnResume());
			}
		});
		t_frame.setVisible(true);
		t_canvas.requestFocus();
		g_width=t_canvas.getWidth();
		g_height=t_canvas.getHeight();
		g_start();
		long t_next=System.nanoTime();
		while(true){
			Runnable t_event;
			while((t_event=g_events.poll())!=null){
				t_event.run();
			}
			if(g_buffer==null || g_buffer.getWidth()!=g_width || g_buffer.getHeight()!=g_height){
				g_buffer=new BufferedImage(g_width,g_height,BufferedImage.TYPE_INT_RGB);
			}
			Graphics2D t_g=g_buffer.createGraphics();
			t_g.clearRect(0,0,g_width,g_height);
			g_step(t_g);
			t_g.dispose();
			Graphics t_screen=t_canvas.getGraphics();
			if(t_screen!=null){
				t_screen.drawImage(g_buffer,0,0,null);
				t_screen.dispose();
			}
			Toolkit.getDefaultToolkit().sync();
			t_next+=1000000000L/(g_updateRate>0 ? g_updateRate : 60);
			long t_wait=t_next-System.nanoTime();
			if(t_wait>0){
				Thread.sleep(t_wait/1000000L,(int)(t_wait%1000000L));
			}else{
				t_next=System.nanoTime();
			}
		}
	}
}
