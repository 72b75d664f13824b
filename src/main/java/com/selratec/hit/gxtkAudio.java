/*
 * Plays short effects through a 32-stream SoundPool and one MediaPlayer track, copying each asset
 * into the app cache first because both players are loaded from a file path. The per-channel
 * volume and rate arrays are the settings the next PlaySample on that channel uses, while streams
 * holds the id of the stream last started there. Music state is split between musicPlaying, what
 * the game asked for, and suspended, whether the activity is paused, so OnSuspend and OnResume can
 * pause and restart the player without losing the game's request.
 */
package com.selratec.hit;

import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.media.SoundPool;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

class gxtkAudio{
	static final int CHANNELS=32;
	SoundPool pool;
	/**
	 * Stream id last started on each channel, 0 while none has been; channel numbers index these
	 * arrays directly, so they must be 0 to 31.
	 */
	int[] streams=new int[CHANNELS];
	float[] volumes=new float[CHANNELS];
	float[] rates=new float[CHANNELS];
	MediaPlayer music;
	float musicVolume=1.0f;
	boolean musicPlaying;
	boolean suspended;

	gxtkAudio(){
		pool=new SoundPool.Builder().setMaxStreams(CHANNELS).setAudioAttributes(new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_GAME).setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION).build()).build();
		for(int i=0;i<CHANNELS;i++){
			volumes[i]=1.0f;
			rates[i]=1.0f;
		}
	}

	static float Clamp(float v,float lo,float hi){
		return v<lo ? lo : (v>hi ? hi : v);
	}

	/**
	 * Returns the copy's absolute path, or null when the asset cannot be opened or any step
	 * throws. Characters other than letters, digits, dot, underscore and dash become underscores,
	 * so sounds/blip.wav is stored as sounds_blip.wav, and the same path overwrites the same copy.
	 */
	String CacheFile(String path){
		try(InputStream in=BBGame.Game().OpenInputStream(path)){
			if(in==null) return null;
			File f=new File(BBGame.Game().GetActivity().getCacheDir(),path.replaceAll("[^A-Za-z0-9._-]","_"));
			try(OutputStream out=new FileOutputStream(f)){
				byte[] buf=new byte[8192];
				int n;
				while((n=in.read(buf))>0) out.write(buf,0,n);
			}
			return f.getAbsolutePath();
		}catch(Exception e){
			return null;
		}
	}

	gxtkSample LoadSample(String path){
		String file=CacheFile(path);
		if(file==null) return null;
		// A zero sound id is treated as a failed load and yields null.
		int sound=pool.load(file,1);
		if(sound==0) return null;
		return new gxtkSample(sound);
	}

	int PlaySample(gxtkSample sample,int channel,int flags){
		// Stops whatever still sounds on this channel, so each channel carries at most one stream.
		if(streams[channel]!=0) pool.stop(streams[channel]);
		float v=volumes[channel];
		// Bit 1 of flags loops forever (-1); the channel's stored volume goes to both sides and
		// its stored rate is applied here.
		streams[channel]=pool.play(sample.sound,v,v,1,(flags&1)!=0 ? -1 : 0,rates[channel]);
		return 0;
	}

	int SetVolume(int channel,float volume){
		volumes[channel]=Clamp(volume,0.0f,1.0f);
		// A new volume also reaches the stream already on the channel, unlike a new rate, which
		// waits for the next PlaySample.
		if(streams[channel]!=0) pool.setVolume(streams[channel],volumes[channel],volumes[channel]);
		return 0;
	}

	int SetRate(int channel,float rate){
		// Limited to 0.5 to 2.0, so a request of 3.0 plays at double speed.
		rates[channel]=Clamp(rate,0.5f,2.0f);
		return 0;
	}

	int SetMusicVolume(float volume){
		musicVolume=Clamp(volume,0.0f,1.0f);
		if(music!=null) music.setVolume(musicVolume,musicVolume);
		return 0;
	}

	int PlayMusic(String path,int flags){
		// Any earlier track is released first, so a failed load leaves no music at all.
		StopMusic();
		String file=CacheFile(path);
		if(file==null) return -1;
		MediaPlayer mp=new MediaPlayer();
		try{
			mp.setDataSource(file);
			mp.setLooping((flags&1)!=0);
			mp.setVolume(musicVolume,musicVolume);
			mp.prepare();
		}catch(Exception e){
			mp.release();
			return -1;
		}
		// When a non-looping track ends, the player is released and music becomes null.
		mp.setOnCompletionListener(p -> StopMusic());
		music=mp;
		musicPlaying=true;
		// While suspended the track is prepared and marked playing but not started; OnResume
		// starts it.
		if(!suspended) mp.start();
		return 0;
	}

	int PauseMusic(){
		if(music!=null && musicPlaying){
			// During suspension only the flag changes, which keeps OnResume from restarting a
			// track the game paused.
			if(!suspended) music.pause();
			musicPlaying=false;
		}
		return 0;
	}

	int ResumeMusic(){
		if(music!=null && !musicPlaying){
			if(!suspended) music.start();
			musicPlaying=true;
		}
		return 0;
	}

	int StopMusic(){
		if(music!=null){
			music.release();
			music=null;
		}
		musicPlaying=false;
		return 0;
	}

	void OnSuspend(){
		// Repeated calls are ignored so autoPause and autoResume stay paired.
		if(suspended) return;
		suspended=true;
		pool.autoPause();
		if(music!=null && musicPlaying) music.pause();
	}

	void OnResume(){
		if(!suspended) return;
		suspended=false;
		pool.autoResume();
		if(music!=null && musicPlaying) music.start();
	}
}
