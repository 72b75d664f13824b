/*
 * Static mirror of the BBGame instance. It caches the device size and display modes, and forwards
 * state, timing, file and URL calls to g__game, which must be set before any of these methods run.
 */
package com.selratec.hit;

class bb_app {
	static BBGame g__game;
	static c_DisplayMode g__desktopMode;
	static int g__devWidth;
	static int g__devHeight;
	static c_App g__app;
	static c_GameDelegate g__delegate;
	static int g__updateRate;
	static c_DisplayMode[] g__displayModes;
	/**
	 * The size is stored, and p_OnResize fires, only when the width or height differs from the
	 * cached values and notifyApp is true.
	 */
	public static void g_ValidateDeviceWindow(boolean notifyApp){
		int w=g__game.GetDeviceWidth();
		int h=g__game.GetDeviceHeight();
		if((w)!=g__devWidth || (h)!=g__devHeight){
			g__devWidth=w;
			g__devHeight=h;
			if(notifyApp){
				g__app.p_OnResize();
			}
		}
	}
	public static int g_DeviceWidth(){
		return g__devWidth;
	}
	public static int g_DeviceHeight(){
		return g__devHeight;
	}
	public static void g_EnumDisplayModes(){
		BBDisplayMode[] elems=g__game.GetDisplayModes();
		c_IntMap mmap=new c_IntMap().m_IntMap_new();
		c_Stack mstack=new c_Stack().m_Stack_new();
		for(int i=0;i<bb_std_lang.length(elems);i=i+1){
			int w=elems[i].width;
			int h=elems[i].height;
			// Width goes in the high 16 bits and height in the low 16 bits. For example, 800x600
			// gives 52429400. Duplicate sizes are skipped and the first one seen is kept, in
			// order.
			int size=w << 16|h;
			if(!mmap.p_Contains(size)){
				c_DisplayMode mode=new c_DisplayMode().m_DisplayMode_new(elems[i].width,elems[i].height);
				mmap.p_Insert(size,mode);
				mstack.p_Push(mode);
			}
		}
		g__displayModes=mstack.p_ToArray();
		BBDisplayMode _default=g__game.GetDesktopMode();
		if(_default!=null){
			g__desktopMode=new c_DisplayMode().m_DisplayMode_new(_default.width,_default.height);
		}else{
			// Falls back to the cached size, which stays 0x0 unless g_ValidateDeviceWindow has
			// already run.
			g__desktopMode=new c_DisplayMode().m_DisplayMode_new(g_DeviceWidth(),g_DeviceHeight());
		}
	}
	public static void g_EndApp(){
		bb_std_lang.error("");
	}
	public static String g_LoadState(){
		return g__game.LoadState();
	}
	public static void g_SetUpdateRate(int hertz){
		g__updateRate=hertz;
		g__game.SetUpdateRate(hertz);
	}
	public static int g_Millisecs(){
		return g__game.Millisecs();
	}
	public static String g_LoadString(String path){
		// Relative paths are resolved through g_FixDataPath before loading.
		return g__game.LoadString(bb_data.g_FixDataPath(path));
	}
	public static void g_SaveState(String state){
		g__game.SaveState(state);
	}
	public static void g_OpenUrl(String url){
		g__game.OpenUrl(url);
	}
}
