// Stand-in for the engine's app module: device size, clock, resources and the saved state file.
package com.valritor.lookforwords;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Calendar;

class bb_app{
	public static int g_DeviceWidth(){
		return bb_host.g_width;
	}
	public static int g_DeviceHeight(){
		return bb_host.g_height;
	}
	public static int g_Millisecs(){
		return bb_host.g_millisecs();
	}
	public static void g_SetUpdateRate(int t_rate){
		bb_host.g_updateRate=t_rate;
	}
	public static void g_EndApp(){
		if(bb_host.g_headless){
			bb_host.g_ended=true;
		}else{
			System.exit(0);
		}
	}
	/**
	 * Unlike the engine's GetDate, which reads the system clock, this returns the start time plus
	 * g_Millisecs, so in headless runs the date moves only as frames advance the clock.
	 */
	public static int[] g_GetDate2(){
		Calendar t_c=Calendar.getInstance();
		t_c.setTimeInMillis(bb_host.g_startDate+bb_host.g_millisecs());
		return new int[]{t_c.get(Calendar.YEAR),t_c.get(Calendar.MONTH)+1,t_c.get(Calendar.DAY_OF_MONTH),t_c.get(Calendar.HOUR_OF_DAY),t_c.get(Calendar.MINUTE),t_c.get(Calendar.SECOND),t_c.get(Calendar.MILLISECOND)};
	}
	public static String g_LoadString(String t_path){
		try(InputStream t_in=bb_app.class.getClassLoader().getResourceAsStream(t_path)){
			return t_in==null ? "" : new String(t_in.readAllBytes(),StandardCharsets.UTF_8);
		}catch(IOException t_e){
			return "";
		}
	}
	static Path g_statePath(){
		return Paths.get(System.getProperty("lookforwords.state",Paths.get(System.getProperty("user.home"),"lookforwords-state.txt").toString()));
	}
	public static String g_LoadState(){
		try{
			return Files.readString(g_statePath());
		}catch(IOException t_e){
			return "";
		}
	}
	public static void g_SaveState(String t_state){
		try{
			Files.writeString(g_statePath(),t_state);
		}catch(IOException t_e){
			System.out.println("Cannot save state: "+t_e);
		}
	}
	public static void g_OpenUrl(String t_url){
		System.out.println("Open URL: "+t_url);
	}
}
