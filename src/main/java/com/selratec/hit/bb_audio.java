/*
 * Static wrappers over one shared gxtkAudio device. g_SetAudioDevice must set it before any other
 * call, because bbInit leaves it null. File paths go through bb_data.g_FixDataPath.
 */
package com.selratec.hit;

class bb_audio {
	static gxtkAudio g_device;
	public static int g_SetAudioDevice(gxtkAudio dev){
		g_device=dev;
		return 0;
	}
	public static int g_SetChannelVolume(int channel,float volume){
		g_device.SetVolume(channel,volume);
		return 0;
	}
	public static int g_SetMusicVolume(float volume){
		g_device.SetMusicVolume(volume);
		return 0;
	}
	public static c_Sound g_LoadSound(String path){
		gxtkSample sample=g_device.LoadSample(bb_data.g_FixDataPath(path));
		// A failed load returns null instead of a c_Sound. g_PlaySound skips a null sound or
		// sample, so a missing file stays silent.
		if((sample)!=null){
			return new c_Sound().m_Sound_new(sample);
		}
		return null;
	}
	public static int g_SetChannelRate(int channel,float rate){
		g_device.SetRate(channel,rate);
		return 0;
	}
	public static int g_PlaySound(c_Sound sound,int channel,int flags){
		if(sound!=null && sound.m_sample!=null){
			g_device.PlaySample(sound.m_sample,channel,flags);
		}
		return 0;
	}
	public static int g_PlayMusic(String path,int flags){
		return g_device.PlayMusic(bb_data.g_FixDataPath(path),flags);
	}
	public static int g_PauseMusic(){
		g_device.PauseMusic();
		return 0;
	}
	public static int g_ResumeMusic(){
		g_device.ResumeMusic();
		return 0;
	}
	public static int g_StopMusic(){
		g_device.StopMusic();
		return 0;
	}
}
