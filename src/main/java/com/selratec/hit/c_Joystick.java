/*
 * Static joystick state. m_update samples the x and y axes of joystick 0. The hit checks return 1
 * when either the x or z flag for that side is nonzero, and m_reset clears those flags but not the
 * sampled axes. m_rumble does nothing and returns 0.
 */
package com.selratec.hit;

class c_Joystick
{
	static float m_x;
	static float m_y;
	static int m_xs;
	static int m_ys;
	static int m_zsl;
	static int m_zsr;
	static int m_xLeft;
	static int m_zLeft;
	static int m_xRight;
	static int m_zRight;
	public static int m_reset(){
		m_xs=0;
		m_ys=0;
		m_zsl=0;
		m_zsr=0;
		m_xLeft=0;
		m_zLeft=0;
		m_xRight=0;
		m_zRight=0;
		return 0;
	}
	public static int m_update(){
		m_x=bb_input.g_JoyX(0,0);
		m_y=bb_input.g_JoyY(0,0);
		return 0;
	}
	public static int m_hitLeft(){
		return (((m_xLeft!=0) || ((m_zLeft)!=0))?1:0);
	}
	public static int m_hitRight(){
		return (((m_xRight!=0) || ((m_zRight)!=0))?1:0);
	}
	public static int m_rumble(float t_force,int t_interval){
		return 0;
	}
}
