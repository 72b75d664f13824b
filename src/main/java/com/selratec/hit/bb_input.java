package com.selratec.hit;

class bb_input {
	static gxtkInput g_device;
	public static int g_SetInputDevice(gxtkInput dev){
		g_device=dev;
		return 0;
	}
	static boolean Valid(int i,int n){
		return i>=0 && i<n;
	}
	public static int g_KeyHit(int key){
		return Valid(key,gxtkInput.KEYS) ? g_device.keyHit[key] : 0;
	}
	public static int g_KeyDown(int key){
		return Valid(key,gxtkInput.KEYS) && g_device.keyDown[key] ? 1 : 0;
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
		return Valid(index,gxtkInput.TOUCHES) ? g_device.touchHit[index] : 0;
	}
	public static int g_TouchDown(int index){
		return Valid(index,gxtkInput.TOUCHES) && g_device.touchDown[index] ? 1 : 0;
	}
	public static float g_TouchX(int index){
		return Valid(index,gxtkInput.TOUCHES) ? g_device.touchX[index] : 0.0f;
	}
	public static int g_JoyHit(int button,int unit){
		return unit==0 && Valid(button,gxtkInput.JOYS) ? g_device.joyHit[button] : 0;
	}
	public static float g_JoyX(int index,int unit){
		return unit==0 && index==0 ? g_device.joyX : 0.0f;
	}
	public static float g_JoyY(int index,int unit){
		return unit==0 && index==0 ? g_device.joyY : 0.0f;
	}
}
