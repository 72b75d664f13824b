/*
 * Holds an integer x and y pair, set through m_Frame_new.
 */
package com.selratec.hit;

class c_Frame{
	
	int m_x;
	int m_y;
	
	public c_Frame(){
		this.m_x = 0;
		this.m_y = 0;
	}

	public final c_Frame m_Frame_new(int t_x,int t_y){
		this.m_x=t_x;
		this.m_y=t_y;
		return this;
	}
	
	public final c_Frame m_Frame_new2(){
		return this;
	}
	
}
