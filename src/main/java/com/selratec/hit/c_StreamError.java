/*
 * Base for stream errors thrown as exceptions, keeping the failing c_Stream when built with
 * m_StreamError_new.
 */
package com.selratec.hit;

abstract class c_StreamError extends ThrowableObject{
	c_Stream m__stream;
	public final c_StreamError m_StreamError_new(c_Stream t_stream) {
		this.m__stream=t_stream;
		return this;
	}
	public final c_StreamError m_StreamError_new2() {
		return this;
	}
}
