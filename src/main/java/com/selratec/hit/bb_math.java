/*
 * Minimal int and float max, min and absolute value. With a NaN argument every comparison fails,
 * so Max2 and Min2 return t_y and Abs2 returns NaN.
 */
package com.selratec.hit;

class bb_math{
	public static float g_Abs2(float t_x){
		if(t_x<0.0f){
			return -t_x;
		}
		return t_x;
	}
	public static int g_Max(int t_x,int t_y){
		if(t_x>t_y){
			return t_x;
		}
		return t_y;
	}
	public static float g_Max2(float t_x,float t_y){
		if(t_x>t_y){
			return t_x;
		}
		return t_y;
	}
	public static float g_Min2(float t_x,float t_y){
		if(t_x<t_y){
			return t_x;
		}
		return t_y;
	}
}
