/*
 * Draws each frame into one ARGB bitmap the size of the device and hands it to the game view at
 * EndRender. BeginRender must run first, since it creates the bitmap and canvas that every drawing
 * method uses. Shapes use shapePaint and images use imagePaint; SetColor, SetAlpha and SetBlend
 * update both, while SetMatrix and SetScissor change canvas state that every later draw inherits.
 */
package com.selratec.hit;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LightingColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import java.io.IOException;
import java.io.InputStream;

class gxtkGraphics{
	static final PorterDuffXfermode ADDITIVE=new PorterDuffXfermode(PorterDuff.Mode.ADD);
	Bitmap bitmap;
	Canvas canvas;
	Matrix matrix=new Matrix();
	/**
	 * Row-major 3x3 matrix for Canvas; SetMatrix rewrites only the first six entries, so the last
	 * row stays 0,0,1.
	 */
	float[] values={1,0,0,0,1,0,0,0,1};
	Paint shapePaint=new Paint();
	Paint imagePaint=new Paint(Paint.FILTER_BITMAP_FLAG);
	Path path=new Path();
	Rect src=new Rect();
	RectF dst=new RectF();

	void BeginRender(){
		// Sizes below 1 are raised to 1 because a bitmap cannot be created empty.
		int w=Math.max(1,BBGame.Game().GetDeviceWidth());
		int h=Math.max(1,BBGame.Game().GetDeviceHeight());
		// A new bitmap and canvas are made only when the size changes; the new canvas starts with
		// no matrix or clip, so those must be set again after a resize.
		if(bitmap==null || bitmap.getWidth()!=w || bitmap.getHeight()!=h){
			bitmap=Bitmap.createBitmap(w,h,Bitmap.Config.ARGB_8888);
			canvas=new Canvas(bitmap);
		}
	}
	void EndRender(){
		BBGame.Game().GetGameView().ShowFrame(bitmap);
	}
	gxtkSurface LoadSurface(String path){
		try{
			InputStream in=BBGame.Game().OpenInputStream(path);
			if(in==null){
				return null;
			}
			BitmapFactory.Options opts=new BitmapFactory.Options();
			// Keeps the image at its stored pixel size instead of scaling it for screen density.
			opts.inScaled=false;
			Bitmap loaded=BitmapFactory.decodeStream(in,null,opts);
			in.close();
			return loaded!=null ? new gxtkSurface(loaded) : null;
		}catch(IOException e){
			return null;
		}
	}
	/**
	 * Point (x,y) maps to (ix*x+jx*y+tx, iy*x+jy*y+ty); for example ix=jy=1 with tx=10 shifts
	 * everything 10 pixels right.
	 */
	void SetMatrix(float ix,float iy,float jx,float jy,float tx,float ty){
		values[0]=ix;
		values[1]=jx;
		values[2]=tx;
		values[3]=iy;
		values[4]=jy;
		values[5]=ty;
		matrix.setValues(values);
		canvas.setMatrix(matrix);
	}
	void SetColor(float r,float g,float b){
		shapePaint.setARGB(shapePaint.getAlpha(),(int)r,(int)g,(int)b);
		// Plain white removes the filter; any other colour multiplies image pixels by r/255, g/255
		// and b/255, so (255,128,0) roughly halves green and drops blue.
		imagePaint.setColorFilter(r==255 && g==255 && b==255 ? null : new LightingColorFilter(Color.rgb((int)r,(int)g,(int)b),0));
	}
	void SetAlpha(float alpha){
		// Alpha 0 to 1 becomes 0 to 255 with truncation: 0.5 gives 127, and values outside the
		// range are clamped.
		int a=Math.max(0,Math.min(255,(int)(alpha*255)));
		shapePaint.setAlpha(a);
		imagePaint.setAlpha(a);
	}
	void SetBlend(int blend){
		shapePaint.setXfermode(blend==1 ? ADDITIVE : null);
		imagePaint.setXfermode(blend==1 ? ADDITIVE : null);
	}
	void SetScissor(float x,float y,float w,float h){
		// Returning to save count 1 drops any earlier scissor before the new one is pushed, so
		// scissors replace each other instead of intersecting.
		canvas.restoreToCount(1);
		canvas.save();
		// The clip is given in device pixels under the identity matrix, then the current matrix is
		// restored for drawing.
		canvas.setMatrix(null);
		canvas.clipRect(x,y,x+w,y+h);
		canvas.setMatrix(matrix);
	}
	void Cls(float r,float g,float b){
		// Fills the whole bitmap, ignoring the current matrix, clip, alpha and blend.
		bitmap.eraseColor(Color.rgb((int)r,(int)g,(int)b));
	}
	void DrawRect(float x,float y,float w,float h){
		canvas.drawRect(x,y,x+w,y+h,shapePaint);
	}
	void DrawLine(float x1,float y1,float x2,float y2){
		canvas.drawLine(x1,y1,x2,y2,shapePaint);
	}
	void DrawOval(float x,float y,float w,float h){
		dst.set(x,y,x+w,y+h);
		canvas.drawOval(dst,shapePaint);
	}
	void DrawPoly(float[] verts){
		// verts holds x,y pairs and needs at least one pair; a trailing odd value is ignored and
		// the path closes back to the first point.
		path.rewind();
		path.moveTo(verts[0],verts[1]);
		for(int i=2;i+1<verts.length;i+=2){
			path.lineTo(verts[i],verts[i+1]);
		}
		path.close();
		canvas.drawPath(path,shapePaint);
	}
	void DrawSurface(gxtkSurface surface,float x,float y){
		canvas.drawBitmap(surface.bitmap,x,y,imagePaint);
	}
	void DrawSurface2(gxtkSurface surface,float x,float y,int srcx,int srcy,int srcw,int srch){
		src.set(srcx,srcy,srcx+srcw,srcy+srch);
		// The destination keeps the source's size, so only the current matrix scales or rotates
		// the piece.
		dst.set(x,y,x+srcw,y+srch);
		canvas.drawBitmap(surface.bitmap,src,dst,imagePaint);
	}
}
