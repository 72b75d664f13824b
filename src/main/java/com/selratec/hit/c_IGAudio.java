/*
 * Wraps sound effects and music around bb_audio, keeping both volumes in c_Config. Each instance
 * holds a loaded c_Sound and the channel it last played on. m_play uses a fixed channel or a
 * rotating one shared by all instances through m_curChannel. Music is played by file name, then
 * paused, resumed or stopped through static helpers.
 */
package com.selratec.hit;

class c_IGAudio{
	/**
	 * Highest channel index. Both the rotation in m_play and the volume loop in m_setAudioVol
	 * include it.
	 */
	static int m_MAX_CHANNELS;
	static int m_curChannel;
	c_Sound m_sound;
	int m_channel;
	public static int m_setupAudio(){
		// Only writes defaults into c_Config; nothing reaches bb_audio here, and OnCreate calls
		// this before c_Config.m_load.
		c_Config.m_audioVol=1.0f;
		c_Config.m_musicVol=0.7f;
		return 0;
	}
	public static int m_setAudioVol(float t_vol){
		c_Config.m_audioVol=t_vol;
		for(int t_f=0;t_f<=m_MAX_CHANNELS;t_f=t_f+1){
			bb_audio.g_SetChannelVolume(t_f,t_vol);
		}
		return 0;
	}
	public static int m_setMusicVol(float t_vol){
		c_Config.m_musicVol=t_vol;
		bb_audio.g_SetMusicVolume(t_vol);
		return 0;
	}
	public c_IGAudio(){
		m_sound=null;
		m_channel=0;
	}
	public final c_IGAudio m_IGAudio_new(){
		return this;
	}
	public static c_IGAudio m_loadAudio(String t_file){
		String t_Extension=".wav";
		c_IGAudio t_iga=(new c_IGAudio().m_IGAudio_new());
		// A dot anywhere in the name counts as an extension, so only dotless names get .wav
		// appended. A failed load still returns an instance with a null m_sound, which m_play
		// reports instead of playing.
		if(t_file.indexOf(".",0)!=-1){
			bb_std_lang.print("loading:"+t_file);
			t_iga.m_sound=bb_audio.g_LoadSound(t_file);
			if(t_iga.m_sound==null){
				bb_std_lang.print("Error loading sound "+t_file);
			}else{
				bb_std_lang.print("Loaded sound "+t_file);
			}
		}else{
			bb_std_lang.print("loading:"+t_file+t_Extension);
			t_iga.m_sound=bb_audio.g_LoadSound(t_file+t_Extension);
			if(t_iga.m_sound==null){
				bb_std_lang.print("Error loading sound "+t_file);
			}else{
				bb_std_lang.print("Loaded sound "+t_file+t_Extension);
			}
		}
		return t_iga;
	}
	/**
	 * A channel of 0 or above plays there. A negative channel uses the rotating m_curChannel, which
	 * wraps to 0 after MAX_CHANNELS. Zero volume plays nothing.
	 */
	public static int m_play(c_IGAudio t_audio,int t_channel,int t_flags,float t_rate){
		if(t_audio==null){
			bb_std_lang.print("Audio inexistente!");
			t_channel=0;
		}else{
			if(c_Config.m_audioVol>0.0f){
				if(t_audio.m_sound==null){
					bb_std_lang.print("Erro ao tocar audio!");
				}else{
					if(t_channel>=0){
						t_audio.m_channel=t_channel;
						// Both branches set the rate, so a rate left on the channel by an earlier
						// play is reset to 1 when none is asked for.
						if(t_rate!=1.0f){
							bb_audio.g_SetChannelRate(t_channel,t_rate);
						}else{
							bb_audio.g_SetChannelRate(t_channel,1.0f);
						}
						bb_audio.g_PlaySound(t_audio.m_sound,t_channel,t_flags);
						return t_channel;
					}
					t_audio.m_channel=m_curChannel;
					if(t_rate!=1.0f){
						bb_audio.g_SetChannelRate(m_curChannel,t_rate);
					}else{
						bb_audio.g_SetChannelRate(m_curChannel,1.0f);
					}
					bb_audio.g_PlaySound(t_audio.m_sound,m_curChannel,t_flags);
					m_curChannel+=1;
					if(m_curChannel>m_MAX_CHANNELS){
						m_curChannel=0;
					}
				}
			}
			// Reached on the rotating path or when nothing played, and returns the channel the
			// next rotating play will use. For example, with MAX_CHANNELS 3, playing on 3 wraps
			// m_curChannel to 0 and returns 0, while the sound's m_channel keeps 3.
			t_channel=m_curChannel;
		}
		return t_channel;
	}
	public static void m_loadMusic(String t_filename,int t_loop,int t_pause){
		String t_fname;
		String t_Extension="ogg";
		bb_std_lang.print(">>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>");
		bb_std_lang.print("Music Extension:"+t_Extension);
		bb_audio.g_SetMusicVolume(c_Config.m_musicVol);
		// Uses the same dot rule as m_loadAudio but adds .ogg, and any nonzero t_loop loops. With
		// t_pause 1 the track pauses right after starting and waits for m_playMusic.
		if(t_filename.indexOf(".",0)!=-1){
			bb_std_lang.print("name has . - playing:"+t_filename);
			if(t_loop==0){
				bb_audio.g_PlayMusic(t_filename,0);
			}else{
				bb_audio.g_PlayMusic(t_filename,1);
			}
		}else{
			t_fname=t_filename+"."+t_Extension;
			bb_std_lang.print("playing:"+t_fname);
			if(t_loop==0){
				bb_audio.g_PlayMusic(t_fname,0);
			}else{
				bb_audio.g_PlayMusic(t_fname,1);
			}
		}
		if(t_pause==1){
			bb_audio.g_PauseMusic();
		}
	}
	public static int m_playMusic(){
		bb_audio.g_ResumeMusic();
		return 0;
	}
	public static int m_stopMusic(){
		bb_audio.g_StopMusic();
		return 0;
	}
	public static int m_pauseMusic(){
		bb_audio.g_PauseMusic();
		return 0;
	}
}
