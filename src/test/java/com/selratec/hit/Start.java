package com.selratec.hit;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import static org.robolectric.Shadows.shadowOf;

/**
 * The start command: starts the launcher activity in Robolectric and plays a script of inputs,
 * one a line, "ms command args": tap x y, down pointer x y, up pointer, key keycode, back, shot file.png, end.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers="w480dp-h800dp-mdpi")
public class Start {
	BBActivity activity;
	List<int[]> pointers=new ArrayList<>();

	@Test
	public void play() throws Exception {
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000,0));
		activity=Robolectric.buildActivity(BBActivity.class).setup().get();
		long now=0;
		for(String line:Files.readAllLines(Paths.get(System.getProperty("start.script")))){
			String[] f=line.trim().split("\\s+");
			if(f.length<2 || f[0].startsWith("#")) continue;
			long at=Long.parseLong(f[0]);
			while(now<at && !activity.isFinishing()){
				long step=Math.min(1000/Math.max(bb_app.g__updateRate,1),at-now);
				shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(step));
				now+=step;
				printIntents();
			}
			if(f[1].equals("end")) break;
			switch(f[1]){
			case "tap":
				touch(MotionEvent.ACTION_DOWN,new int[]{0,Integer.parseInt(f[2]),Integer.parseInt(f[3])});
				touch(MotionEvent.ACTION_UP,null);
				break;
			case "down":
				touch(pointers.isEmpty() ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_POINTER_DOWN,new int[]{Integer.parseInt(f[2]),Integer.parseInt(f[3]),Integer.parseInt(f[4])});
				break;
			case "up":
				int[] up=pointers.stream().filter(p -> p[0]==Integer.parseInt(f[2])).findFirst().orElse(null);
				if(up!=null) touch(pointers.size()==1 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_POINTER_UP,up);
				break;
			case "key":
				int code=Integer.parseInt(f[2]);
				activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,code));
				activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP,code));
				break;
			case "back":
				activity.onBackPressed();
				break;
			case "shot":
				Bitmap frame=BBGame.Game().GetGameView().GetFrame();
				try(FileOutputStream out=new FileOutputStream(f[2])){
					frame.compress(Bitmap.CompressFormat.PNG,100,out);
				}
				System.out.println("shot "+f[2]);
				break;
			}
			printIntents();
		}
		System.out.println("activity finishing: "+activity.isFinishing());
	}

	void touch(int action,int[] pointer){
		if(action==MotionEvent.ACTION_DOWN || action==MotionEvent.ACTION_POINTER_DOWN) pointers.add(pointer);
		int index=action==MotionEvent.ACTION_UP ? 0 : pointers.indexOf(pointer);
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
		int masked=n>1 ? action|(index<<MotionEvent.ACTION_POINTER_INDEX_SHIFT) : action;
		activity.findViewById(R.id.gameView).dispatchTouchEvent(MotionEvent.obtain(t,t,masked,n,props,coords,0,0,1,1,0,0,0,0));
		if(action==MotionEvent.ACTION_UP) pointers.clear();
		if(action==MotionEvent.ACTION_POINTER_UP) pointers.remove(pointer);
	}

	void printIntents(){
		Intent intent;
		while((intent=shadowOf(activity).getNextStartedActivity())!=null){
			System.out.println("intent "+intent.getAction()+" "+intent.getData());
		}
	}
}
