/*
 * Integer circle (centre and radius) used as a collision bound.
 */
package com.selratec.hit;

class c_BoundSphere{
	int m_x=0;
	int m_y=0;
	int m_radius=0;
	public final c_BoundSphere m_BoundSphere_new(int t_ix,int t_iy,int t_radius){
		this.m_x=t_ix;
		this.m_y=t_iy;
		this.m_radius=t_radius;
		return this;
	}
	public final c_BoundSphere m_BoundSphere_new2(){
		return this;
	}
}
