/*
 * Fits a fixed virtual resolution onto the real device screen with one uniform scale factor,
 * centred between coloured border bars, and adds a zoom factor on top. m_VirtualDisplay_new stores
 * the virtual size and zoom and registers the instance as the static m_Display.
 * p_UpdateVirtualDisplay is meant to run every frame: it recomputes scale, borders, scissor box
 * and offsets only when the device size or the zoom has changed, then paints the border colour,
 * sets the scissor and applies the scale and translate. The VTouch/VMouse methods invert that
 * mapping using the fields from the last update, so they give meaningful results only after an
 * update has run.
 */
package com.selratec.hit;

class c_VirtualDisplay extends Object{
	float m_vwidth;
	float m_vheight;
	float m_vzoom;
	float m_lastvzoom;
	float m_vratio;
	float m_multiX;
	float m_multiY;
	int m_borderRed;
	int m_borderGreen;
	int m_borderBlue;
	float m_widthborder;
	float m_heightborder;
	float m_sx;
	float m_sw;
	float m_sy;
	float m_sh;
	float m_scaledw;
	float m_scaledh;
	float m_vxoff;
	float m_vyoff;
	c_VirtualDisplay(){
		m_vwidth=.0f;
		m_vheight=.0f;
		m_vzoom=.0f;
		m_lastvzoom=.0f;
		m_vratio=.0f;
		m_borderRed=0;
		m_borderGreen=0;
		m_borderBlue=0;
		m_device_changed=0;
		m_lastdevicewidth=0;
		m_lastdeviceheight=0;
		m_fdw=.0f;
		m_fdh=.0f;
		m_dratio=.0f;
		m_multiX=.0f;
		m_multiY=.0f;
		m_heightborder=.0f;
		m_widthborder=.0f;
		m_zoom_changed=0;
		m_realw=.0f;
		m_realh=.0f;
		m_offx=.0f;
		m_offy=.0f;
		m_sx=.0f;
		m_sw=.0f;
		m_sy=.0f;
		m_sh=.0f;
		m_scaledw=.0f;
		m_scaledh=.0f;
		m_vxoff=.0f;
		m_vyoff=.0f;
	}
	public final c_VirtualDisplay m_VirtualDisplay_new(int t_width,int t_height,float t_zoom){
		m_vwidth=(float)t_width;
		m_vheight=(float)t_height;
		m_vzoom=t_zoom;
		// Starting m_lastvzoom one away from m_vzoom makes the first update always see a zoom
		// change.
		m_lastvzoom=m_vzoom+1.0f;
		// Virtual aspect ratio as height over width, e.g. 480x800 gives about 1.667.
		m_vratio=m_vheight/m_vwidth;
		m_borderRed=0;
		m_borderGreen=0;
		m_borderBlue=0;
		c_VirtualDisplay.m_Display=this;
		return this;
	}
	public final c_VirtualDisplay m_VirtualDisplay_new2(){
		return this;
	}
	static c_VirtualDisplay m_Display;
	int m_device_changed;
	int m_lastdevicewidth;
	int m_lastdeviceheight;
	float m_fdw;
	float m_fdh;
	float m_dratio;
	int m_zoom_changed;
	float m_realw;
	float m_realh;
	float m_offx;
	float m_offy;
	public final int p_UpdateVirtualDisplay(boolean t_zoomborders,boolean t_keepborders){
		// Device size is compared with the sizes cached from the previous call, so a resize or
		// rotation triggers a full recalculation.
		if(bb_app.g_DeviceWidth()!=m_lastdevicewidth || bb_app.g_DeviceHeight()!=m_lastdeviceheight){
			m_lastdevicewidth=bb_app.g_DeviceWidth();
			m_lastdeviceheight=bb_app.g_DeviceHeight();
			m_device_changed=1;
		}
		if(m_device_changed==1){
			m_fdw=(float)bb_app.g_DeviceWidth();
			m_fdh=(float)bb_app.g_DeviceHeight();
			m_dratio=m_fdh/m_fdw;
			// A relatively taller device is fitted by width with bars above and below. Example:
			// virtual 480x800 on 1080x1920 gives dratio 1.778 > 1.667, so multiX = multiY = 2.25
			// and heightborder = (1920 - 1800) / 2 = 60.
			if(m_dratio>m_vratio){
				m_multiX=m_fdw/m_vwidth;
				m_multiY=m_multiX;
				m_heightborder=(m_fdh-m_vheight*m_multiY)*.5f;
				m_widthborder=0.0f;
			}else{
				m_multiY=m_fdh/m_vheight;
				m_multiX=m_multiY;
				m_widthborder=(m_fdw-m_vwidth*m_multiX)*.5f;
				m_heightborder=0.0f;
			}
		}
		if(m_vzoom!=m_lastvzoom){
			m_lastvzoom=m_vzoom;
			m_zoom_changed=1;
		}
		if(m_zoom_changed!=0 || m_device_changed!=0){
			if(t_zoomborders){
				m_realw=m_vwidth*m_vzoom*m_multiX;
				m_realh=m_vheight*m_vzoom*m_multiY;
				m_offx=(m_fdw-m_realw)*.5f;
				m_offy=(m_fdh-m_realh)*.5f;
				// The scissor box is the zoomed area, but is kept from reaching into the letterbox
				// bars.
				if(t_keepborders){
					if(m_offx<m_widthborder){
						bb_std_lang.print("offx < widthborder");
						m_sx=m_widthborder;
						m_sw=m_fdw-m_widthborder*2.0f;
					}else{
						m_sx=m_offx;
						m_sw=m_fdw-m_offx*2.0f;
					}
					if(m_offy<m_heightborder){
						bb_std_lang.print("offy < widthborder");
						m_sy=m_heightborder;
						m_sh=m_fdh-m_heightborder*2.0f;
					}else{
						m_sy=m_offy;
						m_sh=m_fdh-m_offy*2.0f;
					}
				}else{
					// Without kept borders, the two axes are scaled separately so the virtual area
					// stretches over the whole device.
					m_multiX=(float)bb_app.g_DeviceWidth()/m_vwidth;
					m_multiY=(float)bb_app.g_DeviceHeight()/m_vheight;
					m_offx=0.0f;
					m_offy=0.0f;
					m_sx=m_offx;
					m_sw=m_fdw-m_offx*2.0f;
					m_sy=m_offy;
					m_sh=m_fdh-m_offy*2.0f;
				}
				m_sx=bb_math.g_Max2(0.0f,m_sx);
				m_sy=bb_math.g_Max2(0.0f,m_sy);
				m_sw=bb_math.g_Min2(m_sw,m_fdw);
				m_sh=bb_math.g_Min2(m_sh,m_fdh);
			}else{
				m_sx=bb_math.g_Max2(0.0f,m_widthborder);
				m_sy=bb_math.g_Max2(0.0f,m_heightborder);
				m_sw=bb_math.g_Min2(m_fdw-m_widthborder*2.0f,m_fdw);
				m_sh=bb_math.g_Min2(m_fdh-m_heightborder*2.0f,m_fdh);
			}
			// The border fields are cleared after use; the input methods recompute their own
			// border from m_fdw and m_multiX.
			m_widthborder=0.0f;
			m_heightborder=0.0f;
			m_scaledw=m_vwidth*m_multiX*m_vzoom;
			m_scaledh=m_vheight*m_multiY*m_vzoom;
			if(!t_keepborders){
				m_vxoff=0.0f;
				m_vyoff=0.0f;
			}else{
				// The centring offset is worked out in device pixels, then divided by scale and
				// zoom below, because g_Translate is applied after g_Scale and so works in virtual
				// units.
				m_vxoff=(m_fdw-m_scaledw)*.5f;
				m_vyoff=(m_fdh-m_scaledh)*.5f;
			}
			m_vxoff/=m_multiX;
			m_vxoff/=m_vzoom;
			m_vyoff/=m_multiY;
			m_vyoff/=m_vzoom;
			m_device_changed=0;
			m_zoom_changed=0;
		}
		// The whole screen is filled with the border colour through a full-screen scissor before
		// the virtual area is clipped.
		bb_graphics.g_SetScissor(0.0f,0.0f,(float)bb_app.g_DeviceWidth(),(float)bb_app.g_DeviceHeight());
		bb_graphics.g_SetColor((float)m_borderRed,(float)m_borderGreen,(float)m_borderBlue);
		bb_graphics.g_DrawRect(0.0f,0.0f,(float)bb_app.g_DeviceWidth(),(float)bb_app.g_DeviceHeight());
		bb_graphics.g_SetColor(255.0f,255.0f,255.0f);
		if(t_keepborders){
			bb_graphics.g_SetScissor(m_sx,m_sy,m_sw,m_sh);
		}
		bb_graphics.g_Scale(m_multiX*m_vzoom,m_multiY*m_vzoom);
		// Translation is skipped at zoom 0, where the offsets came from division by zero.
		if(m_vzoom!=0.0f){
			bb_graphics.g_Translate(m_vxoff,m_vyoff);
		}
		return 0;
	}
	public final float p_VTouchX(int t_index,boolean t_limit){
		// Device X is turned into virtual X by removing the horizontal bar and dividing by scale
		// and zoom. Example: touch at 600 with fdw 1080, vwidth 480, multiX 2.25 and zoom 1 gives
		// border 0 and x of about 266.7.
		float t_hborder=(m_fdw-m_vwidth*m_multiX)*.5f;
		float t_x=(bb_input.g_TouchX(t_index)-t_hborder)/m_multiX/m_vzoom;
		// With t_limit set, the result is clamped to 0 through vwidth-1; values at or below 0
		// become 0.
		if(t_limit){
			float t_widthlimit=m_vwidth-1.0f;
			if(t_x>0.0f){
				if(!(t_x<t_widthlimit)){
					t_x=t_widthlimit;
				}
			}else{
				t_x=0.0f;
			}
		}
		return t_x;
	}
	public final float p_VMouseY(boolean t_limit){
		// Vertical counterpart of the touch mapping, reading the mouse and clamping to 0 through
		// vheight-1.
		float t_vborder=(m_fdh-m_vheight*m_multiY)*.5f;
		float t_y=(bb_input.g_MouseY()-t_vborder)/m_multiY/m_vzoom;
		if(t_limit){
			float t_heightlimit=m_vheight-1.0f;
			if(t_y>0.0f){
				if(!(t_y<t_heightlimit)){
					t_y=t_heightlimit;
				}
			}else{
				t_y=0.0f;
			}
		}
		return t_y;
	}
	public final float p_VMouseX(boolean t_limit){
		float t_hborder=(m_fdw-m_vwidth*m_multiX)*.5f;
		float t_x=(bb_input.g_MouseX()-t_hborder)/m_multiX/m_vzoom;
		if(t_limit){
			float t_widthlimit=m_vwidth-1.0f;
			if(t_x>0.0f){
				if(!(t_x<t_widthlimit)){
					t_x=t_widthlimit;
				}
			}else{
				t_x=0.0f;
			}
		}
		return t_x;
	}
}
