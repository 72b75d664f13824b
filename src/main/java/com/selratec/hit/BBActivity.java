/*
 * Android host that drives the game from a main-thread timer. onCreate binds the shared BBGame to
 * this activity and its view, runs the game's init and main code, then starts the loop. Each Tick
 * updates, then renders, and reposts itself while _running holds. Lifecycle and input callbacks
 * stop, restart or forward to the delegate and the input device, and every call into game code
 * passes through Call.
 */
package com.selratec.hit;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;

public class BBActivity extends Activity{
	Handler _handler=new Handler(Looper.getMainLooper());
	Runnable _tick=this::Tick;
	/**
	 * _running gates reposting; _suspended records that onPause stopped a running loop, so
	 * onResume restarts it only in that case.
	 */
	boolean _running;
	boolean _suspended;

	@Override
	protected void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		BBGame.Game().SetActivity(this,(BBGameView)findViewById(R.id.gameView));
		Call(()->{
			bb_.bbInit();
			bb_.bbMain();
			BBGame.Game()._delegate.p_StartGame();
			StartLoop();
		});
	}
	@Override
	protected void onPause(){
		super.onPause();
		if(_running){
			StopLoop();
			_suspended=true;
			Call(()->BBGame.Game()._delegate.p_SuspendGame());
		}
	}
	@Override
	protected void onResume(){
		super.onResume();
		if(_suspended){
			_suspended=false;
			Call(()->{
				BBGame.Game()._delegate.p_ResumeGame();
				StartLoop();
			});
		}
	}
	@Override
	public void onBackPressed(){
		Call(()->BBGame.Game()._delegate.p_BackPressed());
	}
	@Override
	protected void onDestroy(){
		super.onDestroy();
		StopLoop();
		if(BBGame.Game()._activity==this){
			Call(()->BBGame.Game()._delegate.p_CloseGame());
		}
	}
	@Override
	public boolean onKeyDown(int keyCode,KeyEvent event){
		// Back is left to the framework so that onBackPressed reaches the game; other keys go to
		// the input device first and fall through if it declines them.
		if(keyCode!=KeyEvent.KEYCODE_BACK && bb_input.g_device!=null && bb_input.g_device.OnKeyDown(keyCode,event)){
			return true;
		}
		return super.onKeyDown(keyCode,event);
	}
	@Override
	public boolean onKeyUp(int keyCode,KeyEvent event){
		if(keyCode!=KeyEvent.KEYCODE_BACK && bb_input.g_device!=null && bb_input.g_device.OnKeyUp(keyCode,event)){
			return true;
		}
		return super.onKeyUp(keyCode,event);
	}
	@Override
	public boolean dispatchGenericMotionEvent(MotionEvent event){
		if(bb_input.g_device!=null && bb_input.g_device.OnGenericMotionEvent(event)){
			return true;
		}
		return super.dispatchGenericMotionEvent(event);
	}
	void StartLoop(){
		if(!_running){
			_running=true;
			_handler.postDelayed(_tick,Period());
		}
	}
	void StopLoop(){
		_running=false;
		_handler.removeCallbacks(_tick);
	}
	int Period(){
		int rate=BBGame.Game()._updateRate;
		// A rate of 0 or less falls back to 60 Hz; with integer division, 30 Hz gives 1000/30 = 33
		// ms.
		return 1000/(rate>0 ? rate : 60);
	}
	void Tick(){
		Call(()->{
			BBGame.Game()._delegate.p_UpdateGame();
			BBGame.Game()._delegate.p_RenderGame();
		});
		// If Call caught an end request, it has already cleared _running, so the chain of ticks
		// stops here instead of reposting.
		if(_running){
			_handler.postDelayed(_tick,Period());
		}
	}
	// The one place a RuntimeException from the game lands: "" (bb_app.g_EndApp) finishes the activity, any other ends the app.
	void Call(Runnable r){
		try{
			r.run();
		}catch(RuntimeException ex){
			StopLoop();
			if("".equals(ex.getMessage())){
				if(!isFinishing()){
					finish();
				}
				return;
			}
			bb_std_lang.print(ex.toString());
			throw ex;
		}
	}
}
