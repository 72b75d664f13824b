/*
 * Wraps a c_Image together with its frame sizes. p_Discard releases and nulls the image, so a
 * second call does nothing, and p_width and p_height then return -1.
 */
package com.selratec.hit;

class c_IGImage{
	c_Image m_image;
	int m_frameW;
	int m_frameH;
	public final int p_Discard(){
		if(m_image!=null){
			m_image.p_Discard();
			m_image=null;
		}
		return 0;
	}
	public c_IGImage(){
		m_image=null;
		m_frameW=0;
		m_frameH=0;
	}
	public final c_IGImage m_IGImage_new(){
		return this;
	}
	public final int p_width(){
		if(m_image!=null){
			return m_image.p_Width();
		}else{
			return -1;
		}
	}
	public final int p_height(){
		if(m_image!=null){
			return m_image.p_Height();
		}else{
			return -1;
		}
	}
}
