package com.selratec.hit;

class gxtkSample{
	int sound;
	String file;
	gxtkSample(int sound,String file){
		this.sound=sound;
		this.file=file;
	}
}
