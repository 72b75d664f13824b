package com.selratec.hit;

class c_Image{
	static int m_DefaultFlags;
	gxtkSurface m_surface;
	int m_width;
	int m_height;
	c_Frame[] m_frames;
	float m_handleX;
	float m_handleY;
	/**
	 * Frames of t_width x t_height run left to right across the surface, then on to the next row.
	 */
	public final c_Image m_Image_new(gxtkSurface t_surface,int t_width,int t_height,int t_count){
		m_surface=t_surface;
		m_width=t_width;
		m_height=t_height;
		m_frames=new c_Frame[t_count];
		int t_cols=Math.max(1,t_surface.Width()/t_width);
		for(int t_i=0;t_i<t_count;t_i=t_i+1){
			m_frames[t_i]=new c_Frame().m_Frame_new(t_i%t_cols*t_width,t_i/t_cols*t_height);
		}
		return this;
	}
	public final int p_Width(){
		return m_width;
	}
	public final int p_Height(){
		return m_height;
	}
	public final int p_SetHandle(float t_x,float t_y){
		m_handleX=t_x;
		m_handleY=t_y;
		return 0;
	}
	public final int p_Discard(){
		if(m_surface!=null){
			m_surface.Discard();
			m_surface=null;
		}
		return 0;
	}
}
