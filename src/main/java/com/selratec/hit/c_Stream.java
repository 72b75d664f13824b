/*
 * Abstract byte stream whose subclasses supply Read, Write and Close. On top of these the base
 * builds all-or-error reads and writes, a read-to-end that gathers 4096-byte chunks into one
 * buffer, and 4-byte int I/O through the shared buffer m__tmp. m__tmp must hold at least 4 bytes
 * before ReadInt or WriteInt are used.
 */
package com.selratec.hit;

abstract class c_Stream extends Object{
	public final c_Stream m_Stream_new() {
		return this;
	}
	public abstract int p_Read(c_DataBuffer t_buffer,int t_offset,int t_count);
	public abstract int p_Write(c_DataBuffer t_buffer,int t_offset,int t_count);
	public abstract void p_Close();
	public final void p_ReadError() {
		throw new c_StreamReadError().m_StreamReadError_new(this);
	}
	public final void p_ReadAll(c_DataBuffer t_buffer,int t_offset,int t_count) {
		int t_n=0;
		// Loops because one Read may return fewer bytes than asked. A result of zero or less
		// throws c_StreamReadError instead of spinning forever.
		while(t_count>0){
			t_n=this.p_Read(t_buffer,t_offset,t_count);
			if(t_n<=0){
				this.p_ReadError();
			}
			t_offset+=t_n;
			t_count-=t_n;
		}
	}
	public final c_DataBuffer p_ReadAll2() {
		c_Stack2 t_bufs=new c_Stack2().m_Stack_new();
		c_DataBuffer t_buf=new c_DataBuffer().m_DataBuffer_new(4096,false);
		int t_off=0;
		int t_len=0;
		for(;;){
			int t_n=this.p_Read(t_buf,t_off,4096-t_off);
			if(t_n<=0){
				break;
			}
			t_off+=t_n;
			t_len+=t_n;
			// Each full chunk is stacked and a new one begun, so 10000 bytes give two full chunks
			// plus 1808 bytes in the last.
			if(t_off==4096){
				t_off=0;
				t_bufs.p_Push4(t_buf);
				t_buf=new c_DataBuffer().m_DataBuffer_new(4096,false);
			}
		}
		c_DataBuffer t_data=new c_DataBuffer().m_DataBuffer_new(t_len,false);
		t_off=0;
		c_Enumerator2 t_=t_bufs.p_ObjectEnumerator();
		while(t_.p_HasNext()){
			c_DataBuffer t_tbuf=t_.p_NextObject();
			t_tbuf.p_CopyBytes(0,t_data,t_off,4096);
			t_tbuf.Discard();
			t_off+=4096;
		}
		t_buf.p_CopyBytes(0,t_data,t_off,t_len-t_off);
		t_buf.Discard();
		return t_data;
	}
	public final int p_ReadInt() {
		this.p_ReadAll(c_Stream.m__tmp,0,4);
		return c_Stream.m__tmp.PeekInt(0);
	}
	public final void p_WriteError() {
		throw new c_StreamWriteError().m_StreamWriteError_new(this);
	}
	public final void p_WriteAll(c_DataBuffer t_buffer,int t_offset,int t_count) {
		int t_n=0;
		while(t_count>0){
			t_n=this.p_Write(t_buffer,t_offset,t_count);
			if(t_n<=0){
				this.p_WriteError();
			}
			t_offset+=t_n;
			t_count-=t_n;
		}
	}
	public final void p_WriteInt(int t_value) {
		c_Stream.m__tmp.PokeInt(0,t_value);
		this.p_WriteAll(c_Stream.m__tmp,0,4);
	}
	public static c_DataBuffer m__tmp;
}
