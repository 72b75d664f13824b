/*
 * Immediate-mode 2D drawing layer over gxtkGraphics. State such as the affine matrix, colour,
 * alpha, blend and scissor lives in the shared g_context, and draw calls validate that context
 * before forwarding to g_renderDevice. g_BeginRender must come before any drawing: it captures the
 * device and resets all state to defaults, and g_EndRender releases it. State setters also work
 * outside a render pass, where they only record values until the next pass.
 */
package com.selratec.hit;

class bb_graphics {
	static gxtkGraphics g_device;
	/**
	 * Non-null only between g_BeginRender and g_EndRender; the setters test it to decide whether
	 * to forward to the device.
	 */
	static gxtkGraphics g_renderDevice;
	static c_GraphicsContext g_context;
	public static int g_SetGraphicsDevice(gxtkGraphics dev){
		g_device=dev;
		return 0;
	}
	public static int g_BeginRender(){
		g_renderDevice=g_device;
		g_device.BeginRender();
		// Resetting the stack pointer discards any pushes left unbalanced by the previous frame.
		g_context.m_matrixSp=0;
		g_SetMatrix(1.0f,0.0f,0.0f,1.0f,0.0f,0.0f);
		g_SetColor(255.0f,255.0f,255.0f);
		g_SetAlpha(1.0f);
		g_SetBlend(0);
		g_SetScissor(0.0f,0.0f,(float)bb_app.g_DeviceWidth(),(float)bb_app.g_DeviceHeight());
		return 0;
	}
	public static int g_EndRender(){
		g_renderDevice.EndRender();
		g_renderDevice=null;
		return 0;
	}
	public static c_Image g_LoadImage(String path,int frameCount,int flags){
		gxtkSurface surf=g_device.LoadSurface(bb_data.g_FixDataPath(path));
		if(surf!=null){
			// Frames sit side by side, so a 256-pixel-wide surface with frameCount 4 gives
			// 64-pixel frames; a frameCount of 0 throws ArithmeticException.
			return new c_Image().m_Image_new(surf,surf.Width()/frameCount,surf.Height(),frameCount);
		}
		return null;
	}
	public static c_Image g_LoadImage2(String path,int frameWidth,int frameHeight,int frameCount,int flags){
		gxtkSurface surf=g_device.LoadSurface(bb_data.g_FixDataPath(path));
		if(surf!=null){
			return new c_Image().m_Image_new(surf,frameWidth,frameHeight,frameCount);
		}
		return null;
	}
	public static int g_SetMatrix(float ix,float iy,float jx,float jy,float tx,float ty){
		g_context.m_ix=ix;
		g_context.m_iy=iy;
		g_context.m_jx=jx;
		g_context.m_jy=jy;
		g_context.m_tx=tx;
		g_context.m_ty=ty;
		// m_tformed flags any matrix other than the exact identity.
		g_context.m_tformed=(ix!=1.0f || iy!=0.0f || jx!=0.0f || jy!=1.0f || tx!=0.0f || ty!=0.0f)?1:0;
		g_context.m_matDirty=1;
		return 0;
	}
	/**
	 * The new matrix is current * transform: the transform applies in local coordinates first.
	 */
	public static int g_Transform(float ix,float iy,float jx,float jy,float tx,float ty){
		c_GraphicsContext c=g_context;
		// Example: after a translate of (10,20), g_Scale(2,2) gives i=(2,0), j=(0,2) and
		// t=(10,20), so the local point (1,1) lands at (12,22).
		return g_SetMatrix(c.m_ix*ix+c.m_jx*iy,c.m_iy*ix+c.m_jy*iy,c.m_ix*jx+c.m_jx*jy,c.m_iy*jx+c.m_jy*jy,c.m_ix*tx+c.m_jx*ty+c.m_tx,c.m_iy*tx+c.m_jy*ty+c.m_ty);
	}
	public static int g_Translate(float x,float y){
		return g_Transform(1.0f,0.0f,0.0f,1.0f,x,y);
	}
	public static int g_Scale(float x,float y){
		return g_Transform(x,0.0f,0.0f,y,0.0f,0.0f);
	}
	/**
	 * A positive angle (degrees) turns counter-clockwise on screen, where y points down.
	 */
	public static int g_Rotate(float angle){
		float s=(float)Math.sin(Math.toRadians(angle));
		float c=(float)Math.cos(Math.toRadians(angle));
		// At 90 degrees, s=1 and c=0 give i=(0,-1) and j=(1,0), so local +x points up the screen.
		return g_Transform(c,-s,s,c,0.0f,0.0f);
	}
	public static int g_PushMatrix(){
		// Each push stores six floats; nesting depth is limited by the length of m_matrixStack,
		// beyond which the store throws ArrayIndexOutOfBoundsException.
		int sp=g_context.m_matrixSp;
		float[] m=g_context.m_matrixStack;
		m[sp+0]=g_context.m_ix;
		m[sp+1]=g_context.m_iy;
		m[sp+2]=g_context.m_jx;
		m[sp+3]=g_context.m_jy;
		m[sp+4]=g_context.m_tx;
		m[sp+5]=g_context.m_ty;
		g_context.m_matrixSp=sp+6;
		return 0;
	}
	public static int g_PopMatrix(){
		// Popping an empty stack indexes -6 and throws, so every push needs a matching pop.
		int sp=g_context.m_matrixSp-6;
		float[] m=g_context.m_matrixStack;
		g_SetMatrix(m[sp+0],m[sp+1],m[sp+2],m[sp+3],m[sp+4],m[sp+5]);
		g_context.m_matrixSp=sp;
		return 0;
	}
	public static int g_SetColor(float r,float g,float b){
		g_context.m_color_r=r;
		g_context.m_color_g=g;
		g_context.m_color_b=b;
		if(g_renderDevice!=null){
			g_renderDevice.SetColor(r,g,b);
		}
		return 0;
	}
	public static int g_SetAlpha(float alpha){
		g_context.m_alpha=alpha;
		if(g_renderDevice!=null){
			g_renderDevice.SetAlpha(alpha);
		}
		return 0;
	}
	public static int g_SetBlend(int blend){
		g_context.m_blend=blend;
		if(g_renderDevice!=null){
			g_renderDevice.SetBlend(blend);
		}
		return 0;
	}
	/**
	 * In device pixels, whatever the matrix.
	 */
	public static int g_SetScissor(float x,float y,float width,float height){
		g_context.m_scissor_x=x;
		g_context.m_scissor_y=y;
		g_context.m_scissor_width=width;
		g_context.m_scissor_height=height;
		if(g_renderDevice!=null){
			g_renderDevice.SetScissor(x,y,width,height);
		}
		return 0;
	}
	public static int g_Cls(float r,float g,float b){
		// Needs a render pass, because g_renderDevice is null outside one.
		g_renderDevice.Cls(r,g,b);
		return 0;
	}
	public static int g_DrawRect(float x,float y,float w,float h){
		g_context.p_Validate();
		g_renderDevice.DrawRect(x,y,w,h);
		return 0;
	}
	public static int g_DrawLine(float x1,float y1,float x2,float y2){
		g_context.p_Validate();
		g_renderDevice.DrawLine(x1,y1,x2,y2);
		return 0;
	}
	public static int g_DrawCircle(float x,float y,float r){
		g_context.p_Validate();
		g_renderDevice.DrawOval(x-r,y-r,r*2.0f,r*2.0f);
		return 0;
	}
	public static int g_DrawEllipse(float x,float y,float xr,float yr){
		g_context.p_Validate();
		g_renderDevice.DrawOval(x-xr,y-yr,xr*2.0f,yr*2.0f);
		return 0;
	}
	public static int g_DrawPoly(float[] verts){
		g_context.p_Validate();
		g_renderDevice.DrawPoly(verts);
		return 0;
	}
	static int g_DrawFrame(c_Image image,float x,float y,int frame){
		c_Frame f=image.m_frames[frame];
		g_context.p_Validate();
		// A frame covering the whole surface uses the simpler DrawSurface; any offset or smaller
		// size uses DrawSurface2 with the frame's source rectangle.
		if(f.m_x==0 && f.m_y==0 && image.m_width==image.m_surface.Width() && image.m_height==image.m_surface.Height()){
			g_renderDevice.DrawSurface(image.m_surface,x,y);
		}else{
			g_renderDevice.DrawSurface2(image.m_surface,x,y,f.m_x,f.m_y,image.m_width,image.m_height);
		}
		return 0;
	}
	public static int g_DrawImage(c_Image image,float x,float y,int frame){
		// The handle is subtracted, so the image's handle point lands at (x,y).
		return g_DrawFrame(image,x-image.m_handleX,y-image.m_handleY,frame);
	}
	public static int g_DrawImage2(c_Image image,float x,float y,float rotation,float scaleX,float scaleY,int frame){
		// The order is translate, rotate, scale, so the image is scaled first, then rotated about
		// its handle, then placed at (x,y).
		g_PushMatrix();
		g_Translate(x,y);
		g_Rotate(rotation);
		g_Scale(scaleX,scaleY);
		g_DrawFrame(image,-image.m_handleX,-image.m_handleY,frame);
		g_PopMatrix();
		return 0;
	}
	public static int g_DrawImageRect2(c_Image image,float x,float y,int srcX,int srcY,int srcWidth,int srcHeight,float rotation,float scaleX,float scaleY,int frame){
		c_Frame f=image.m_frames[frame];
		g_PushMatrix();
		g_Translate(x,y);
		g_Rotate(rotation);
		g_Scale(scaleX,scaleY);
		g_context.p_Validate();
		// srcX and srcY are relative to the frame's origin, and the handle still anchors the
		// pivot.
		g_renderDevice.DrawSurface2(image.m_surface,-image.m_handleX,-image.m_handleY,f.m_x+srcX,f.m_y+srcY,srcWidth,srcHeight);
		g_PopMatrix();
		return 0;
	}
}
