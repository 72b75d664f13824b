/*
 * Gives a static drawing layer over bb_graphics and bb_autofit, sharing scale, rotation, blend,
 * color, alpha and the current font across every call. m_setupVideo runs once. Each frame then
 * runs m_beginRender, the drawing, and m_endRender. Between begin and end, m_frameTimer holds the
 * start time in milliseconds; after end it holds the frame's render duration.
 */
package com.selratec.hit;

class c_IGGraph{
	static float m_XScale;
	static float m_YScale;
	static float m_alpha;
	static float m_angle;
	static int m_blend;
	static int m_curB;
	static c_IGFont m_curFont;
	static int m_curG;
	static int m_curR;
	static int m_frameTimer;
	static int m_fullscreen;
	static int m_vHeight;
	static int m_vWidth;
	public static int m_setupVideo(int t_width,int t_height,int t_full_screen){
		bb_autofit.g_SetVirtualDisplay(t_width,t_height,1.0f);
		// Clamps the fullscreen flag to 0 or 1, so 2 becomes 1 and -3 becomes 0.
		if(t_full_screen>1){
			t_full_screen=1;
		}
		if(t_full_screen<0){
			t_full_screen=0;
		}
		m_fullscreen=t_full_screen;
		m_vWidth=t_width;
		m_vHeight=t_height;
		return 0;
	}
	public static int m_setBlend(int t_blend_mode){
		// Caches the mode so bb_graphics is called only on a change. m_beginRender requests mode 0
		// every frame.
		if(m_blend!=t_blend_mode){
			bb_graphics.g_SetBlend(t_blend_mode);
			m_blend=t_blend_mode;
		}
		return 0;
	}
	public static int m_beginRender(boolean t_Borders){
		m_frameTimer=bb_app.g_Millisecs();
		bb_autofit.g_UpdateVirtualDisplay(true,t_Borders);
		m_setBlend(0);
		return 0;
	}
	public static int m_setAlpha(float t_fAlpha){
		if(t_fAlpha<0.0f){
			t_fAlpha=0.0f;
		}
		if(t_fAlpha>1.0f){
			t_fAlpha=1.0f;
		}
		m_alpha=t_fAlpha;
		bb_graphics.g_SetAlpha(m_alpha);
		return 0;
	}
	public static int m_setColor(int t_r,int t_g,int t_b){
		// Clamps each channel to 0..255, so (300,-5,128) becomes (255,0,128).
		if(t_r<0){
			t_r=0;
		}else{
			if(t_r>255){
				t_r=255;
			}
		}
		if(t_g<0){
			t_g=0;
		}else{
			if(t_g>255){
				t_g=255;
			}
		}
		if(t_b<0){
			t_b=0;
		}else{
			if(t_b>255){
				t_b=255;
			}
		}
		m_curR=t_r;
		m_curB=t_b;
		m_curG=t_g;
		bb_graphics.g_SetColor((float)t_r,(float)t_g,(float)t_b);
		return 0;
	}
	public static int m_drawRect(float t_x,float t_y,float t_width,float t_height){
		bb_graphics.g_DrawRect(t_x,t_y,t_width,t_height);
		return 0;
	}
	public static int m_endRender(int t_mx,int t_my){
		m_frameTimer=bb_app.g_Millisecs()-m_frameTimer;
		return 0;
	}
	public static c_IGImage m_loadImage(String t_file,int t_flags){
		c_IGImage t_igi=(new c_IGImage().m_IGImage_new());
		if(t_file.compareTo("")==0){
			bb_std_lang.error("You need an image name!");
		}else{
			bb_std_lang.print("loading image "+t_file+"...");
		}
		// Loads as a single frame. On failure the wrapper is returned as null; otherwise the frame
		// size equals the whole image.
		t_igi.m_image=bb_graphics.g_LoadImage(t_file,1,t_flags);
		if(t_igi.m_image==null){
			bb_std_lang.print("Imagem nao encontrada:"+t_file);
			t_igi=null;
		}else{
			t_igi.m_frameW=t_igi.m_image.p_Width();
			t_igi.m_frameH=t_igi.m_image.p_Height();
		}
		return t_igi;
	}
	public static int m_setImageHandle(c_IGImage t_img,int t_handleX,int t_handleY){
		if(t_img!=null && t_img.m_image!=null){
			t_img.m_image.p_SetHandle((float)t_handleX,(float)t_handleY);
		}
		return 0;
	}
	public static int m_setScale(float t_fSX,float t_fSY){
		m_XScale=t_fSX;
		m_YScale=t_fSY;
		return 0;
	}
	public static int m_imageHeight(c_IGImage t_img){
		if(t_img!=null && t_img.m_image!=null){
			return t_img.m_image.p_Height();
		}else{
			return 0;
		}
	}
	public static int m_drawImage(c_IGImage t_img,float t_posX,float t_posY,int t_frame){
		if(t_img!=null && t_img.m_image!=null){
			// Takes the plain draw path only when there is no scale or rotation; otherwise it uses
			// the transformed call.
			if(m_XScale==1.0f && m_YScale==1.0f && m_angle==0.0f){
				bb_graphics.g_DrawImage(t_img.m_image,t_posX,t_posY,t_frame);
			}else{
				bb_graphics.g_DrawImage2(t_img.m_image,t_posX,t_posY,m_angle,m_XScale,m_YScale,t_frame);
			}
		}
		return 0;
	}
	public static int m_textWidth(String t_txt){
		if(m_curFont!=null){
			return m_curFont.p_textWidth(t_txt);
		}else{
			return 0;
		}
	}
	public static int m_textHeight(String t_txt){
		if(m_curFont!=null){
			return m_curFont.p_textHeight(t_txt);
		}else{
			return 0;
		}
	}
	public static c_IGImage m_loadAnimImage(String t_file,int t_frameWidth,int t_frameHeight,int t_numFrames,int t_flags){
		c_IGImage t_ci=(new c_IGImage().m_IGImage_new());
		bb_std_lang.print("Loading anim image "+t_file);
		t_ci.m_image=bb_graphics.g_LoadImage2(t_file,t_frameWidth,t_frameHeight,t_numFrames,t_flags);
		if(t_ci.m_image==null){
			bb_std_lang.print("Imagem nao encontrada:"+t_file);
			t_ci=null;
		}else{
			// Frame sizes are set to -1 instead of the real per-frame size.
			t_ci.m_frameW=-1;
			t_ci.m_frameH=-1;
		}
		return t_ci;
	}
	public static int m_setRotation(float t_fAngle){
		m_angle=t_fAngle;
		return 0;
	}
	public static int m_drawImageArea(c_IGImage t_img,int t_posX,int t_posY,int t_srcX,int t_srcY,int t_width,int t_height,int t_frame){
		if(t_img!=null && t_img.m_image!=null){
			// Always applies the shared rotation and scale, even when they are neutral.
			bb_graphics.g_DrawImageRect2(t_img.m_image,(float)t_posX,(float)t_posY,t_srcX,t_srcY,t_width,t_height,m_angle,m_XScale,m_YScale,t_frame);
		}
		return 0;
	}
	public static int m_drawCircle(float t_x,float t_y,float t_radius){
		bb_graphics.g_DrawCircle(t_x,t_y,t_radius);
		return 0;
	}
	public static int m_drawThickLine(float t_x1,float t_y1,float t_x2,float t_y2,float t_thickness,boolean t_rounded){
		// Builds a quad from the unit direction (vx,vy) and its normal (vy,-vx), offset by half
		// the thickness on each side. For example, (0,0) to (10,0) with thickness 4 gives corners
		// (0,-2),(0,2),(10,2),(10,-2). When both ends coincide, d is 0 and the float divisions
		// give NaN coordinates. Rounded caps add circles of radius thickness/2 at the two ends.
		float t_dx=t_x2-t_x1;
		float t_dy=t_y2-t_y1;
		float t_d=(float)Math.sqrt(t_dx*t_dx+t_dy*t_dy);
		float t_vx=t_dx/t_d;
		float t_vy=t_dy/t_d;
		float t_nx=t_vy;
		float t_ny=-t_vx;
		float[] t_points={t_thickness/2.0f*t_nx+t_x1,t_thickness/2.0f*t_ny+t_y1,-t_nx*(t_thickness/2.0f)+t_x1,-t_ny*(t_thickness/2.0f)+t_y1,-t_nx*(t_thickness/2.0f)+t_x2,-t_ny*(t_thickness/2.0f)+t_y2,t_thickness/2.0f*t_nx+t_x2,t_thickness/2.0f*t_ny+t_y2};
		bb_graphics.g_DrawPoly(t_points);
		if(t_rounded){
			bb_graphics.g_DrawEllipse(t_x1,t_y1,t_thickness/2.0f,t_thickness/2.0f);
			bb_graphics.g_DrawEllipse(t_x2,t_y2,t_thickness/2.0f,t_thickness/2.0f);
		}
		return 0;
	}
	public static int m_drawLine(float t_x,float t_y,float t_x2,float t_y2){
		bb_graphics.g_DrawLine(t_x,t_y,t_x2,t_y2);
		return 0;
	}
	public static int m_setFont(c_IGFont t_fnt){
		// A null font is ignored, so the current font stays active.
		if(t_fnt!=null){
			m_curFont=t_fnt;
		}
		return 0;
	}
	public static int m_drawText(String t_txt,float t_x,float t_y){
		if(m_curFont!=null){
			m_curFont.p_drawText(t_txt,t_x,t_y);
		}
		return 0;
	}
}
