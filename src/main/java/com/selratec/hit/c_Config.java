/*
 * Saves and restores music volume, audio volume, fullscreen flag and language as one
 * comma-separated state string. m_load sets defaults, overrides them only when exactly four fields
 * are present, and always applies the volumes to the audio system.
 */
package com.selratec.hit;

import com.monkey.LangUtil;

class c_Config{
	static float m_musicVol;
	static float m_audioVol;
	static int m_fullscreen;
	static int m_language;
	public static int m_load(){
		m_musicVol=0.5f;
		m_audioVol=0.7f;
		m_language=-1;
		// An empty state string leaves the defaults. m_fullscreen gets no default here, so it
		// keeps its current value.
		String t_str=bb_app.g_LoadState();
		if(t_str.compareTo("")!=0){
			String[] t_params=bb_std_lang.split(t_str,",");
			if(bb_std_lang.length(t_params)==4){
				m_musicVol=LangUtil.parseFloat(t_params[0].trim());
				m_audioVol=LangUtil.parseFloat(t_params[1].trim());
				m_fullscreen=LangUtil.parseInt(t_params[2].trim());
				m_language=LangUtil.parseInt(t_params[3].trim());
				bb_std_lang.print("configuration loaded!");
				bb_std_lang.print("musicVol:"+String.valueOf(m_musicVol));
				bb_std_lang.print("audioVol:"+String.valueOf(m_audioVol));
			}else{
				bb_std_lang.print("config file with incorrect size!");
			}
		}else{
			bb_std_lang.print("could not load config file...");
		}
		c_IGAudio.m_setAudioVol(m_audioVol);
		c_IGAudio.m_setMusicVol(m_musicVol);
		return 0;
	}
	public static int m_save(){
		// The field order must match the indices m_load reads.
		String t_str=String.valueOf(m_musicVol)+","+String.valueOf(m_audioVol)+","+String.valueOf(m_fullscreen)+","+String.valueOf(m_language);
		bb_app.g_SaveState(t_str);
		return 0;
	}
	/**
	 * Applies the current volumes without saving them.
	 */
	public static int m_updateVol(){
		c_IGAudio.m_setAudioVol(m_audioVol);
		c_IGAudio.m_setMusicVol(m_musicVol);
		return 0;
	}
}
