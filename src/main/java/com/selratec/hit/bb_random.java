package com.selratec.hit;

class bb_random{
	static int g_Seed;
	/**
	 * A linear congruential step on g_Seed; its top 24 bits give a fraction in [0,1).
	 */
	public static float g_Rnd2(float t_lo,float t_hi){
		g_Seed=g_Seed*1664525+1013904223;
		double t_f=(double)(g_Seed>>>8)/16777216.0;
		float t_r=(float)(t_lo+(t_hi-t_lo)*t_f);
		if(t_r>=t_hi && t_hi>t_lo){
			t_r=Math.nextDown(t_hi);
		}
		return t_r;
	}
}
