/*
 * Small helpers for the game: integer random ranges, 1-based string slicing, angles, the locale
 * and a share link.
 */
package com.selratec.hit;

import java.util.Locale;

class bb_igfunctions{
	public static int g_Rand(int t_lo,int t_hi){
		// Draws in [lo,hi+1) and floors, so Rand(1,6) gives 1 to 6; the clamp covers float
		// rounding up to hi+1.
		int t_r=(int)Math.floor(bb_random.g_Rnd2((float)t_lo,(float)(t_hi+1)));
		if(t_r>t_hi){
			t_r=t_hi;
		}
		return t_r;
	}
	public static int g_SeedRnd(int t_seed){
		bb_random.g_Seed=t_seed;
		return 0;
	}
	public static String g_Mid(String t_s,int t_pos,int t_count){
		// Positions are 1-based and clamped: Mid("hello",2,3) gives "ell", and out-of-range
		// positions or counts give a shorter or empty string instead of throwing.
		int t_from=Math.max(0,Math.min(t_pos-1,t_s.length()));
		int t_to=Math.max(t_from,Math.min(t_from+t_count,t_s.length()));
		return t_s.substring(t_from,t_to);
	}
	public static String g_Left(String t_s,int t_n){
		return t_s.substring(0,Math.max(0,Math.min(t_n,t_s.length())));
	}
	public static int g_Asc(String t_s){
		if(t_s.length()<1){
			return 0;
		}
		return t_s.charAt(0);
	}
	public static float g_angle2D(float t_x1,float t_y1,float t_x2,float t_y2){
		return (float)Math.toDegrees(Math.atan2(t_y2-t_y1,t_x2-t_x1));
	}
	public static String g_getOSLanguage(){
		return Locale.getDefault().toString();
	}
	public static int g_Twitter(String t_text,String t_url){
		bb_app.g_OpenUrl("https://twitter.com/intent/tweet?text="+c_Facebook.m_URLEncode(t_text)+"&url="+c_Facebook.m_URLEncode(t_url));
		return 0;
	}
}
