/*
 * Turns Android key, joystick and touch callbacks into input state the game polls. Hit arrays
 * count presses since the last EndUpdate while down arrays hold the current state, so EndUpdate
 * must run once after each game update for hits to mean pressed since then. Keys are translated to
 * the game's own codes, and touches are stored by pointer id.
 */
package com.selratec.hit;

import android.view.InputDevice;
import android.view.KeyEvent;
import android.view.MotionEvent;

class gxtkInput{
	static final int KEYS=256;
	static final int JOYS=32;
	static final int TOUCHES=32;
	/**
	 * Indexed by translated codes: keys by KeyCode results, joystick buttons by JoyButton results,
	 * touches by pointer id.
	 */
	int[] keyHit=new int[KEYS];
	boolean[] keyDown=new boolean[KEYS];
	int[] joyHit=new int[JOYS];
	boolean[] joyDown=new boolean[JOYS];
	int[] touchHit=new int[TOUCHES];
	boolean[] touchDown=new boolean[TOUCHES];
	float[] touchX=new float[TOUCHES];
	float[] touchY=new float[TOUCHES];
	float joyX;
	float joyY;

	static boolean IsSource(int source,int kind){
		// True only when every bit of kind is present in source, since composite source values
		// share bits.
		return (source&kind)==kind;
	}

	/**
	 * Only Escape, Space and the left and right arrows are mapped, to 27, 32, 37 and 39; any other
	 * key returns -1 and OnKey reports it unhandled.
	 */
	static int KeyCode(int keyCode){
		switch(keyCode){
		case KeyEvent.KEYCODE_ESCAPE: return 27;
		case KeyEvent.KEYCODE_SPACE: return 32;
		case KeyEvent.KEYCODE_DPAD_LEFT: return 37;
		case KeyEvent.KEYCODE_DPAD_RIGHT: return 39;
		}
		return -1;
	}

	static int JoyButton(int keyCode){
		switch(keyCode){
		case KeyEvent.KEYCODE_BUTTON_A: return 0;
		case KeyEvent.KEYCODE_BUTTON_L1: return 4;
		case KeyEvent.KEYCODE_BUTTON_R1: return 5;
		case KeyEvent.KEYCODE_DPAD_LEFT: return 8;
		case KeyEvent.KEYCODE_DPAD_RIGHT: return 10;
		}
		return -1;
	}

	boolean OnKey(int keyCode,KeyEvent event,boolean down){
		int source=event!=null ? event.getSource() : 0;
		boolean repeat=event!=null && event.getRepeatCount()>0;
		// Gamepad buttons and any event from a gamepad or joystick device use the button table, so
		// a gamepad D-pad left counts as button 8 while a keyboard one counts as key 37.
		if(KeyEvent.isGamepadButton(keyCode) || IsSource(source,InputDevice.SOURCE_GAMEPAD) || IsSource(source,InputDevice.SOURCE_JOYSTICK)){
			int b=JoyButton(keyCode);
			if(b<0) return false;
			// Auto-repeat events keep the key down but add no further hit.
			if(down && !repeat) joyHit[b]++;
			joyDown[b]=down;
			return true;
		}
		int k=KeyCode(keyCode);
		if(k<0) return false;
		if(down && !repeat) keyHit[k]++;
		keyDown[k]=down;
		return true;
	}

	boolean OnKeyDown(int keyCode,KeyEvent event){
		return OnKey(keyCode,event,true);
	}

	boolean OnKeyUp(int keyCode,KeyEvent event){
		return OnKey(keyCode,event,false);
	}

	boolean OnGenericMotionEvent(MotionEvent event){
		// Only joystick moves are taken; the X and Y axes replace the previous stick position.
		if(!IsSource(event.getSource(),InputDevice.SOURCE_JOYSTICK) || event.getActionMasked()!=MotionEvent.ACTION_MOVE) return false;
		joyX=event.getAxisValue(MotionEvent.AXIS_X);
		joyY=event.getAxisValue(MotionEvent.AXIS_Y);
		return true;
	}

	boolean OnTouchEvent(MotionEvent event){
		int action=event.getActionMasked();
		switch(action){
		case MotionEvent.ACTION_DOWN:
		case MotionEvent.ACTION_POINTER_DOWN:
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_POINTER_UP:{
			int i=event.getActionIndex();
			int id=event.getPointerId(i);
			// Pointer ids 32 and above are dropped.
			if(id<0 || id>=TOUCHES) break;
			boolean down=action==MotionEvent.ACTION_DOWN || action==MotionEvent.ACTION_POINTER_DOWN;
			// The first finger and later ones all count as hits; the position is recorded on
			// release as well.
			if(down) touchHit[id]++;
			touchDown[id]=down;
			touchX[id]=event.getX(i);
			touchY[id]=event.getY(i);
			break;
		}
		case MotionEvent.ACTION_MOVE:
			// A move event carries every active pointer, so each one's position is refreshed.
			for(int i=0;i<event.getPointerCount();i++){
				int id=event.getPointerId(i);
				if(id<0 || id>=TOUCHES) continue;
				touchX[id]=event.getX(i);
				touchY[id]=event.getY(i);
			}
			break;
		case MotionEvent.ACTION_CANCEL:
			// A cancelled gesture releases all touches but keeps their last positions and hit
			// counts.
			for(int i=0;i<TOUCHES;i++) touchDown[i]=false;
			break;
		}
		return true;
	}

	void EndUpdate(){
		for(int i=0;i<KEYS;i++) keyHit[i]=0;
		for(int i=0;i<JOYS;i++) joyHit[i]=0;
		for(int i=0;i<TOUCHES;i++) touchHit[i]=0;
	}

	/**
	 * Touch hits are not counted here, only key and joystick hits.
	 */
	int AnyKeyHit(){
		for(int i=0;i<KEYS;i++) if(keyHit[i]!=0) return 1;
		for(int i=0;i<JOYS;i++) if(joyHit[i]!=0) return 1;
		return 0;
	}
}
