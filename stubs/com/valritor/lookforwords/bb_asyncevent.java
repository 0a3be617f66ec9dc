// Stand-in for the engine's async event module: results queued by the stand-ins run on the next update.
package com.valritor.lookforwords;

import java.util.ArrayList;

class bb_asyncevent{
	static ArrayList<Runnable> g_queue=new ArrayList<Runnable>();
	public static void g_Post(Runnable t_event){
		g_queue.add(t_event);
	}
	public static void g_UpdateAsyncEvents(){
		int t_n=g_queue.size();
		for(int t_i=0;t_i<t_n;t_i=t_i+1){
			g_queue.get(t_i).run();
		}
		g_queue.subList(0,t_n).clear();
	}
}
