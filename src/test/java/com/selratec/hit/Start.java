package com.selratec.hit;

import android.content.Intent;
import android.graphics.Bitmap;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import org.junit.Test;

/**
 * The start command: starts the game and plays the script named by -Dstart.script, one input a line,
 * "ms command args": tap x y, down pointer x y, up pointer, key keycode, back, shot file.png, end.
 */
public class Start extends GameHarness {
	@Test
	public void play() throws Exception {
		start();
		long now=0;
		for(String line:Files.readAllLines(Paths.get(System.getProperty("start.script")))){
			String[] f=line.trim().split("\\s+");
			if(f.length<2 || f[0].startsWith("#")) continue;
			long at=Long.parseLong(f[0]);
			while(now<at && !activity.isFinishing()){
				long step=Math.min(period(),at-now);
				idle(step);
				now+=step;
				printIntents();
			}
			if(f[1].equals("end")) break;
			switch(f[1]){
			case "tap": tap(Integer.parseInt(f[2]),Integer.parseInt(f[3])); break;
			case "down": down(Integer.parseInt(f[2]),Integer.parseInt(f[3]),Integer.parseInt(f[4])); break;
			case "up": up(Integer.parseInt(f[2])); break;
			case "key": key(Integer.parseInt(f[2])); break;
			case "back": activity.onBackPressed(); break;
			case "shot":
				try(FileOutputStream out=new FileOutputStream(f[2])){
					BBGame.Game().GetGameView().GetFrame().compress(Bitmap.CompressFormat.PNG,100,out);
				}
				System.out.println("shot "+f[2]);
				break;
			}
			printIntents();
		}
		System.out.println("activity finishing: "+activity.isFinishing());
	}

	void printIntents(){
		for(Intent intent=nextIntent();intent!=null;intent=nextIntent()){
			System.out.println("intent "+intent.getAction()+" "+intent.getData());
		}
	}
}
