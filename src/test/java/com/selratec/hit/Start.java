/*
 * Runs the game under Robolectric from a timed script. Before each line it advances simulated time
 * to that line's absolute timestamp, then applies the input. After every time step and every
 * command it prints new intents, sound plays and music changes. The fields keep the last printed
 * music state so that only changes are reported.
 */
package com.selratec.hit;

import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSoundPool;
import org.robolectric.shadows.util.DataSource;
import static org.robolectric.Shadows.shadowOf;

/**
 * The start command: starts the game on the device named by -Dstart.device (Robolectric qualifiers) and
 * plays the script named by -Dstart.script, one input a line, "ms command args": tap x y, down pointer x y,
 * up pointer, key keycode, back, pause, resume, restart, shot file.png, end.
 */
public class Start extends GameHarness {
	/**
	 * The player seen at the last print, compared by identity to detect a swap.
	 */
	MediaPlayer music;
	/**
	 * Whether that player was printed as playing.
	 */
	boolean playing;
	/**
	 * True between pause and resume, so restart does not pause and stop a second time.
	 */
	boolean away;

	@Test
	public void play() throws Exception {
		String device=System.getProperty("start.device");
		// An empty or missing property keeps the default qualifiers.
		if(device!=null && !device.isEmpty()) RuntimeEnvironment.setQualifiers(device);
		start();
		long now=0;
		for(String line:Files.readAllLines(Paths.get(System.getProperty("start.script")))){
			String[] f=line.trim().split("\\s+");
			if(f.length<2 || f[0].startsWith("#")) continue;
			// Times are absolute milliseconds from the start. A time not later than now applies at
			// once.
			long at=Long.parseLong(f[0]);
			while(now<at){
				// Steps are capped at period(), so output is printed between frames rather than
				// once per jump.
				long step=Math.min(period(),at-now);
				idle(step);
				now+=step;
				printOutput();
			}
			// "end" stops before any later line runs. Unknown commands match no case but still
			// print output.
			if(f[1].equals("end")) break;
			switch(f[1]){
			case "tap": tap(Integer.parseInt(f[2]),Integer.parseInt(f[3])); break;
			case "down": down(Integer.parseInt(f[2]),Integer.parseInt(f[3]),Integer.parseInt(f[4])); break;
			case "up": up(Integer.parseInt(f[2])); break;
			case "key": key(Integer.parseInt(f[2])); break;
			case "back": activity.onBackPressed(); break;
			case "pause": controller.pause().stop(); away=true; break;
			case "resume": controller.restart().resume(); away=false; break;
			case "restart":
				if(!away) controller.pause().stop();
				controller.destroy();
				away=false;
				// Clears fingers held on the old activity so they do not carry into the new one.
				pointers.clear();
				start();
				break;
			case "shot":
				try(FileOutputStream out=new FileOutputStream(f[2])){
					// PNG is lossless, so the quality value of 100 is ignored.
					BBGame.Game().GetGameView().GetFrame().compress(Bitmap.CompressFormat.PNG,100,out);
				}
				System.out.println("shot "+f[2]);
				break;
			}
			printOutput();
		}
		System.out.println("activity finishing: "+activity.isFinishing());
	}

	void printOutput(){
		// Drains every queued intent.
		for(Intent intent=nextIntent();intent!=null;intent=nextIntent()){
			System.out.println("intent "+intent.getAction()+" "+intent.getData());
		}
		ShadowSoundPool pool=shadowOf(bb_audio.g_device.pool);
		MediaPlayer mp=bb_audio.g_device.music;
		boolean on=mp!=null && mp.isPlaying();
		String file="";
		// Sound plays are recorded by file path, so each cached file is checked. Its path is also
		// matched against the music player's source to find the playing file's name.
		for(File cached:activity.getCacheDir().listFiles()){
			for(ShadowSoundPool.Playback p:pool.getPathPlaybacks(cached.getAbsolutePath())){
				System.out.println("sound "+cached.getName()+" volume "+p.leftVolume+" rate "+p.rate);
			}
			if(mp!=null && DataSource.toDataSource(cached.getAbsolutePath()).equals(shadowOf(mp).getDataSource())) file=cached.getName();
		}
		// Clears recorded plays so the next call prints only new ones.
		pool.clearPlayed();
		// A different player object means the old music stopped.
		if(music!=null && mp!=music) System.out.println("music stop");
		// Prints only when the playing state differs from the last printed state for this same
		// player. A new player counts as previously not playing.
		if(mp!=null && on!=(mp==music && playing)) System.out.println(on ? "music start "+file+" volume "+bb_audio.g_device.musicVolume : "music pause");
		music=mp;
		playing=on;
	}
}
