/*
 * Drives the app's life cycle: creation sets up a 480x800 virtual display, audio defaults and
 * c_Config, then opens the logo screen. Every other callback forwards to c_ScreenManager, and
 * rendering is wrapped between c_IGGraph's begin and end calls.
 */
package com.selratec.hit;

class c_Game extends c_App{
	public final c_Game m_Game_new(){
		super.m_App_new();
		return this;
	}
	static int m_UPDATE_RATE;
	public final int p_OnCreate(){
		c_IGGraph.m_setupVideo(480,800,1);
		c_IGAudio.m_setupAudio();
		c_Config.m_load();
		// A stored language of -1 means none is set; a device language of "pt" picks 1, and
		// anything else picks 0.
		if(c_Config.m_language==-1){
			if(c_Texts.m_getLanguage().compareTo("pt")==0){
				c_Config.m_language=1;
			}else{
				c_Config.m_language=0;
			}
		}
		bb_app.g_SetUpdateRate(m_UPDATE_RATE);
		c_ScreenManager.m_setScreen((new c_IGLogoScreen().m_IGLogoScreen_new()),true);
		return 0;
	}
	public final int p_OnUpdate(){
		c_ScreenManager.m_update();
		if(bb_input.g_KeyHit(27)!=0){
			bb_app.g_EndApp();
		}
		return 0;
	}
	public final int p_OnRender(){
		c_IGGraph.m_beginRender(true);
		c_ScreenManager.m_render();
		c_IGGraph.m_endRender(2,5);
		return 0;
	}
	public final int p_OnSuspend(){
		c_ScreenManager.m_suspend();
		return 0;
	}
	public final int p_OnResume(){
		c_ScreenManager.m_resume();
		return 0;
	}
	public final int p_OnBack(){
		c_ScreenManager.m_back();
		return 0;
	}
	public final int p_OnClose(){
		c_ScreenManager.m_close();
		bb_app.g_EndApp();
		return 0;
	}
}
