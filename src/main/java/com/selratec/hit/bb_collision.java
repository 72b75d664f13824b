package com.selratec.hit;

class bb_collision {
	/**
	 * Clamps the circle centre into the rectangle at x1,y1 of size w1 by h1 and compares
	 * squared distances. Touching at exactly r2 counts as no overlap.
	 */
	public static boolean g_CircleRectsOverlap(float x1,float y1,float w1,float h1,float x2,float y2,float r2){
		float testX=x2;
		float testY=y2;
		if(testX<x1){
			testX=x1;
		}
		if(testX>x1+w1){
			testX=x1+w1;
		}
		if(testY<y1){
			testY=y1;
		}
		if(testY>y1+h1){
			testY=y1+h1;
		}
		return ((x2-testX)*(x2-testX)+(y2-testY)*(y2-testY))<r2*r2;
	}
	public static float g_getDist(float x1,float y1,float x2,float y2){
		float xres=x2-x1;
		float yres=y2-y1;
		return (float)Math.sqrt(xres*xres+yres*yres);
	}
	public static int g_CircleCircle(float c1X,float c1Y,float c1Radius,float c2X,float c2Y,float c2Radius){
		float dx=c1X-c2X;
		float dy=c1Y-c2Y;
		float dist=(float)Math.sqrt(dx*dx+dy*dy);
		// Returns the distance cut to an int when the circles touch or overlap, else -1; a
		// distance of 0.7 returns 0.
		return (dist)<=(c1Radius+c2Radius) ? (int)(dist) : -1;
	}
}
