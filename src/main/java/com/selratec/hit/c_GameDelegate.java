/*
 * Bridges host lifecycle events to the application. StartGame installs the graphics, audio and
 * input devices before OnCreate. Each update revalidates the window, runs OnUpdate, then calls
 * EndUpdate on the input device, and rendering wraps OnRender in a render pass. On suspend the app
 * is told before audio; on resume, audio comes first.
 */
package com.selratec.hit;

class c_GameDelegate{
	public final c_GameDelegate m_GameDelegate_new(){
		return this;
	}
	public final void p_StartGame(){
		bb_graphics.g_SetGraphicsDevice(new gxtkGraphics());
		bb_audio.g_SetAudioDevice(new gxtkAudio());
		bb_input.g_SetInputDevice(new gxtkInput());
		bb_app.g_EnumDisplayModes();
		bb_app.g_ValidateDeviceWindow(false);
		bb_app.g__app.p_OnCreate();
	}
	public final void p_UpdateGame(){
		bb_app.g_ValidateDeviceWindow(true);
		bb_app.g__app.p_OnUpdate();
		bb_input.g_device.EndUpdate();
	}
	public final void p_RenderGame(){
		bb_app.g_ValidateDeviceWindow(true);
		bb_graphics.g_BeginRender();
		bb_app.g__app.p_OnRender();
		bb_graphics.g_EndRender();
	}
	public final void p_SuspendGame(){
		bb_app.g__app.p_OnSuspend();
		bb_audio.g_device.OnSuspend();
	}
	public final void p_ResumeGame(){
		bb_audio.g_device.OnResume();
		bb_app.g__app.p_OnResume();
	}
	public final void p_BackPressed(){
		bb_app.g__app.p_OnBack();
	}
	public final void p_CloseGame(){
		bb_app.g__app.p_OnClose();
	}
}
