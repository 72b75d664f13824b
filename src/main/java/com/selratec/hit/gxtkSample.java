/*
 * Holds the SoundPool sound id that LoadSample produced, for PlaySample to use.
 */
package com.selratec.hit;

class gxtkSample{
	int sound;
	gxtkSample(int sound){
		this.sound=sound;
	}
}
