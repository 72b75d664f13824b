/*
 * Runtime support used across the game: logging to both logcat and standard output, the throw used
 * for errors and for ending the app, and string and array helpers that clamp instead of throwing
 * or fill new slots with empty strings.
 */
package com.selratec.hit;

import android.util.Log;
import java.lang.reflect.Array;
import java.util.Arrays;
import java.util.regex.Pattern;

class bb_std_lang{
	static final float D2R=0.017453292519943295f;
	static final int[] emptyIntArray=new int[0];
	static final String[] emptyStringArray=new String[0];
	public static void print(String t_s){
		Log.i("hit",t_s);
		System.out.println(t_s);
	}
	/**
	 * Always throws; an empty message asks the loop to end the app.
	 */
	public static RuntimeException error(String t_err){
		throw new RuntimeException(t_err);
	}
	public static int length(int[] t_arr){
		return t_arr.length;
	}
	public static int length(Object[] t_arr){
		return t_arr.length;
	}
	public static String[] split(String t_str,String t_sep){
		// The separator is matched literally, and the -1 limit keeps trailing empty fields, so
		// split("a,,b,",",") gives four parts, the last one empty.
		return t_str.split(Pattern.quote(t_sep),-1);
	}
	public static String replace(String t_str,String t_find,String t_rep){
		return t_str.replace(t_find,t_rep);
	}
	public static String slice(String t_str,int t_from,int t_to){
		int t_len=t_str.length();
		// Both ends are clamped into [0,length] and to is never below from, so slice("abc",2,10)
		// gives "c" and reversed bounds give an empty string.
		t_from=Math.max(0,Math.min(t_from,t_len));
		t_to=Math.max(t_from,Math.min(t_to,t_len));
		return t_str.substring(t_from,t_to);
	}
	public static String[] stringArray(int t_n){
		String[] t_arr=new String[t_n];
		Arrays.fill(t_arr,"");
		return t_arr;
	}
	public static String[] resize(String[] t_arr,int t_n){
		String[] t_res=Arrays.copyOf(t_arr,t_n);
		// Slots past the old length get "" rather than null; shrinking simply truncates.
		for(int t_i=t_arr.length;t_i<t_n;t_i=t_i+1){
			t_res[t_i]="";
		}
		return t_res;
	}
	public static Object[] resize(Object[] t_arr,int t_n,Class<?> t_elem){
		Object[] t_res=(Object[])Array.newInstance(t_elem,t_n);
		System.arraycopy(t_arr,0,t_res,0,Math.min(t_arr.length,t_n));
		return t_res;
	}
	public static Object[] sliceArray(Object[] t_arr,int t_from){
		return Arrays.copyOfRange(t_arr,t_from,t_arr.length);
	}
}
