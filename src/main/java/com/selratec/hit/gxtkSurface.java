/*
 * Wraps a decoded image and reports its pixel size; after Discard recycles the bitmap, the surface
 * must not be drawn.
 */
package com.selratec.hit;

import android.graphics.Bitmap;

class gxtkSurface{
	Bitmap bitmap;
	gxtkSurface(Bitmap bitmap){
		this.bitmap=bitmap;
	}
	int Width(){
		return bitmap.getWidth();
	}
	int Height(){
		return bitmap.getHeight();
	}
	void Discard(){
		bitmap.recycle();
	}
}
