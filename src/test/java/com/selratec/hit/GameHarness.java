/*
 * Base for the Robolectric tests: start launches the activity, updates advances the main looper by
 * whole update periods so the game's timer fires that many times, and the touch helpers keep a
 * list of held pointers so each MotionEvent carries all of them. Pointers are held as {id, x, y}
 * arrays in press order.
 */
package com.selratec.hit;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the launcher activity on a 480x800 screen and plays inputs to it as a user gives them,
 * letting the game's own loop run one update at a time.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers="w480dp-h800dp-mdpi")
public abstract class GameHarness {
	ActivityController<BBActivity> controller;
	BBActivity activity;
	List<int[]> pointers=new ArrayList<>();

	void start(){
		// Every media source reports a 60-second duration so MediaPlayer can prepare music under
		// Robolectric.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000,0));
		controller=Robolectric.buildActivity(BBActivity.class).setup();
		activity=controller.get();
	}

	/**
	 * Milliseconds per game update, e.g. 33 at 30 updates per second; a rate of 0 is treated as 1,
	 * giving 1000.
	 */
	int period(){
		return 1000/Math.max(bb_app.g__updateRate,1);
	}

	void idle(long ms){
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	void updates(int n){
		// Stops early once the activity is finishing, so tests that end the game do not idle a
		// closed activity.
		for(int i=0;i<n && !activity.isFinishing();i++) idle(period());
	}

	void tap(int x,int y){
		down(0,x,y);
		up(0);
	}

	void down(int id,int x,int y){
		// The first held pointer sends ACTION_DOWN and later ones ACTION_POINTER_DOWN.
		touch(pointers.isEmpty() ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_POINTER_DOWN,new int[]{id,x,y});
	}

	void up(int id){
		// An id that is not held sends nothing; releasing the last held pointer sends ACTION_UP.
		for(int[] p:pointers){
			if(p[0]==id){
				touch(pointers.size()==1 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_POINTER_UP,p);
				return;
			}
		}
	}

	void touch(int action,int[] pointer){
		if(action==MotionEvent.ACTION_DOWN || action==MotionEvent.ACTION_POINTER_DOWN) pointers.add(pointer);
		int n=pointers.size();
		MotionEvent.PointerProperties[] props=new MotionEvent.PointerProperties[n];
		MotionEvent.PointerCoords[] coords=new MotionEvent.PointerCoords[n];
		for(int i=0;i<n;i++){
			props[i]=new MotionEvent.PointerProperties();
			props[i].id=pointers.get(i)[0];
			coords[i]=new MotionEvent.PointerCoords();
			coords[i].x=pointers.get(i)[1];
			coords[i].y=pointers.get(i)[2];
		}
		long t=SystemClock.uptimeMillis();
		// With more than one pointer, the acting pointer's index goes into the action's index
		// bits, e.g. the second pointer going down gives ACTION_POINTER_DOWN | 1<<8.
		int masked=n>1 ? action|(pointers.indexOf(pointer)<<MotionEvent.ACTION_POINTER_INDEX_SHIFT) : action;
		activity.findViewById(R.id.gameView).dispatchTouchEvent(MotionEvent.obtain(t,t,masked,n,props,coords,0,0,1,1,0,0,0,0));
		// Removing after dispatch keeps the released pointer in its own up event.
		if(action==MotionEvent.ACTION_UP || action==MotionEvent.ACTION_POINTER_UP) pointers.remove(pointer);
	}

	void key(int code){
		// Each call is one full press and release, so one hit.
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,code));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP,code));
	}

	Intent nextIntent(){
		// Pops the next started-activity intent, giving null once none is left.
		return shadowOf(activity).getNextStartedActivity();
	}
}
