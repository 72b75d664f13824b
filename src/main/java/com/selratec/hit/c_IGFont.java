/*
 * Draws bitmap text from one image. Each character code below 256 indexes arrays of source
 * position, width and height, and codes of 256 or above are skipped.
 */
package com.selratec.hit;

class c_IGFont{
	int[] m_width;
	float m_spacing;
	int[] m_height;
	c_IGImage m_Image;
	int[] m_posX;
	int[] m_posY;
	public c_IGFont(){
		m_width=bb_std_lang.emptyIntArray;
		m_spacing=0.0f;
		m_height=bb_std_lang.emptyIntArray;
		m_Image=null;
		m_posX=bb_std_lang.emptyIntArray;
		m_posY=bb_std_lang.emptyIntArray;
	}
	public final int p_textWidth(String t_texto){
		int t_size=0;
		for(int t_f=0;t_f<t_texto.length();t_f=t_f+1){
			int t_v=bb_igfunctions.g_Asc(bb_igfunctions.g_Mid(t_texto,t_f+1,1));
			if(t_v<256){
				// Truncates to int at every character. For example, with width 10 and spacing 1.5,
				// one character gives 11 and two give int(10+11+1.5)=22.
				t_size=(int)(m_width[t_v]+t_size+m_spacing);
			}
		}
		return t_size;
	}
	public final int p_textHeight(String t_texto){
		int t_size=0;
		for(int t_f=0;t_f<t_texto.length();t_f=t_f+1){
			int t_v=bb_igfunctions.g_Asc(bb_igfunctions.g_Mid(t_texto,t_f+1,1));
			if(t_v<256){
				if(m_height[t_v]>t_size){
					t_size=m_height[t_v];
				}
			}
		}
		return t_size;
	}
	public final void p_drawText(String t_texto,float t_x,float t_y){
		if(m_Image!=null){
			for(int t_f=0;t_f<t_texto.length();t_f=t_f+1){
				int t_v=bb_igfunctions.g_Asc(bb_igfunctions.g_Mid(t_texto,t_f+1,1));
				if(t_v<256){
					// A space is not drawn but still advances the pen. Each advance is scaled by
					// c_IGGraph.m_XScale, and the source rectangle is one pixel wider and taller
					// than the stored size.
					if(t_v!=32){
						c_IGGraph.m_drawImageArea(m_Image,(int)(float)Math.floor(t_x),(int)(float)Math.floor(t_y),m_posX[t_v],m_posY[t_v],m_width[t_v]+1,m_height[t_v]+1,0);
					}
					t_x=t_x+(m_width[t_v]+m_spacing)*c_IGGraph.m_XScale;
				}
			}
		}
	}
}
