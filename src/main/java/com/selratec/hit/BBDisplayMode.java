/*
 * Plain width-and-height pair in pixels, filled from the display metrics by BBGame.
 */
package com.selratec.hit;

class BBDisplayMode{
	int width;
	int height;

	BBDisplayMode(int width,int height){
		this.width=width;
		this.height=height;
	}
}
