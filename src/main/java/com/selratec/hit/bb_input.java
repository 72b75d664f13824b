/*
 * Static facade over the single gxtkInput device: hit values come from per-update arrays, and down
 * states become 1 or 0. The mouse is touch slot 0, only button 0 ever reports hits, and the
 * joystick unit and index arguments are not consulted.
 */
package com.selratec.hit;

class bb_input {
	static gxtkInput g_device;
	public static int g_SetInputDevice(gxtkInput dev){
		g_device=dev;
		return 0;
	}
	public static int g_KeyHit(int key){
		return g_device.keyHit[key];
	}
	public static int g_KeyDown(int key){
		return g_device.keyDown[key] ? 1 : 0;
	}
	public static int g_MouseHit(int button){
		return button==0 ? g_device.touchHit[0] : 0;
	}
	public static float g_MouseX(){
		return g_device.touchX[0];
	}
	public static float g_MouseY(){
		return g_device.touchY[0];
	}
	public static int g_TouchHit(int index){
		return g_device.touchHit[index];
	}
	public static int g_TouchDown(int index){
		return g_device.touchDown[index] ? 1 : 0;
	}
	public static float g_TouchX(int index){
		return g_device.touchX[index];
	}
	public static int g_JoyHit(int button,int unit){
		return g_device.joyHit[button];
	}
	public static float g_JoyX(int index,int unit){
		return g_device.joyX;
	}
	public static float g_JoyY(int index,int unit){
		return g_device.joyY;
	}
}
