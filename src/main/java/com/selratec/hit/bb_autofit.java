/*
 * Wraps the single c_VirtualDisplay.m_Display. bbInit leaves that field null, and every method
 * except g_SetVirtualDisplay dereferences it.
 */
package com.selratec.hit;

class bb_autofit {
	static boolean g_border;
	public static int g_SetVirtualDisplay(int width,int height,float zoom){
		new c_VirtualDisplay().m_VirtualDisplay_new(width,height,zoom);
		g_border=true;
		return 0;
	}
	public static int g_UpdateVirtualDisplay(boolean zoomBorders,boolean keepBorders){
		// A keepBorders value that differs from g_border marks the device as changed before the
		// update. g_border is set only, to true, by g_SetVirtualDisplay.
		if(keepBorders!=g_border){
			c_VirtualDisplay.m_Display.m_device_changed=1;
		}
		c_VirtualDisplay.m_Display.p_UpdateVirtualDisplay(zoomBorders,keepBorders);
		return 0;
	}
	public static float g_VDeviceWidth(){
		return c_VirtualDisplay.m_Display.m_vwidth;
	}
	public static float g_VDeviceHeight(){
		return c_VirtualDisplay.m_Display.m_vheight;
	}
	public static float g_VTouchX(int index,boolean clamp){
		return c_VirtualDisplay.m_Display.p_VTouchX(index,clamp);
	}
	public static float g_VMouseY(boolean clamp){
		return c_VirtualDisplay.m_Display.p_VMouseY(clamp);
	}
	public static float g_VMouseX(boolean clamp){
		return c_VirtualDisplay.m_Display.p_VMouseX(clamp);
	}
}
