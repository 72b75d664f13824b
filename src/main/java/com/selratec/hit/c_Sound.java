/*
 * Wraps a gxtkSample: m_Sound_new stores it and m_Sound_new2 leaves it null.
 */
package com.selratec.hit;

class c_Sound extends Object{
	gxtkSample m_sample;
	public final c_Sound m_Sound_new(gxtkSample t_sample) {
		this.m_sample=t_sample;
		return this;
	}
	public final c_Sound m_Sound_new2() {
		return this;
	}
}
