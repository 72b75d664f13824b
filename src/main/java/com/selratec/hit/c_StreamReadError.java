/*
 * Raised via c_Stream.p_ReadError, which ReadAll calls when a read returns zero or fewer bytes.
 */
package com.selratec.hit;

class c_StreamReadError extends c_StreamError{
	public final c_StreamReadError m_StreamReadError_new(c_Stream t_stream) {
		super.m_StreamError_new(t_stream);
		return this;
	}
	public final c_StreamReadError m_StreamReadError_new2() {
		super.m_StreamError_new2();
		return this;
	}
}
