/*
 * Wraps a platform file stream as a c_Stream. m_OpenStream opens the file, mapping mode a to u and
 * seeking to the end. The constructor raises an error when that fails, while m_Open returns null
 * instead. Read and write forward to the wrapped stream, and p_Close closes it and clears the
 * reference.
 */
package com.selratec.hit;

class c_FileStream extends c_Stream{
	
	BBFileStream m__stream;
	
	public c_FileStream(){
		super();
		this.m__stream = null;
	}

	public static BBFileStream m_OpenStream(String t_path,String t_mode){
		BBFileStream t_stream=new BBFileStream();
		String t_fmode=t_mode;
		// Append mode opens for update and seeks to the end
		if(t_fmode.compareTo("a")==0){
			t_fmode="u";
		}
		if(!t_stream.Open(t_path,t_fmode)){
			// A failed open yields null, and each caller handles it its own way.
			t_stream=null;
		}else{
			// Checks the caller's mode, because t_fmode has already been rewritten.
			if(t_mode.compareTo("a")==0){
				t_stream.Seek(t_stream.Length());
			}
		}
		return t_stream;
	}
	
	public final c_FileStream m_FileStream_new(String t_path,String t_mode){
		super.m_Stream_new();
		this.m__stream = c_FileStream.m_OpenStream(t_path,t_mode);
		if(this.m__stream==null){
			bb_std_lang.error("Failed to open stream");
		}
		return this;
	}
	
	public final c_FileStream m_FileStream_new2(BBFileStream t_stream){
		super.m_Stream_new();
		this.m__stream=t_stream;
		return this;
	}
	
	public final c_FileStream m_FileStream_new3(){
		super.m_Stream_new();
		return this;
	}
	
	public static c_FileStream m_Open(String t_path,String t_mode){
		BBFileStream t_stream=c_FileStream.m_OpenStream(t_path,t_mode);
		return (t_stream != null) ? new c_FileStream().m_FileStream_new2(t_stream) : null;
	}
	
	@Override
	public final void p_Close(){
		if(this.m__stream != null){
			this.m__stream.Close();
			// Clearing the field makes a second close do nothing.
			this.m__stream=null;
		}
	}
	
	@Override
	public final int p_Read( c_DataBuffer t_buffer, int t_offset, int t_count ){
		return this.m__stream.Read(t_buffer,t_offset,t_count);
	}
	
	@Override
	public final int p_Write( c_DataBuffer t_buffer, int t_offset, int t_count ){
		return this.m__stream.Write(t_buffer,t_offset,t_count);
	}
	
}
