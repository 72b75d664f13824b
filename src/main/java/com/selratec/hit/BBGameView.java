/*
 * View that shows whatever bitmap the game last handed it, drawn unscaled at the top-left, and
 * that passes every touch to the input device.
 */
package com.selratec.hit;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class BBGameView extends View{
	Bitmap _frame;

	public BBGameView(Context context,AttributeSet attrs){
		super(context,attrs);
	}
	void ShowFrame(Bitmap frame){
		_frame=frame;
		invalidate();
	}
	Bitmap GetFrame(){
		return _frame;
	}
	@Override
	protected void onDraw(Canvas canvas){
		if(_frame!=null){
			canvas.drawBitmap(_frame,0,0,null);
		}
	}
	@Override
	public boolean onTouchEvent(MotionEvent event){
		if(bb_input.g_device!=null){
			bb_input.g_device.OnTouchEvent(event);
		}
		// Always claims the touch, so the view keeps receiving the rest of the gesture.
		return true;
	}
}
