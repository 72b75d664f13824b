/*
 * Wraps the platform byte buffer with an allocating constructor that raises an error on failure,
 * and a clamped byte-by-byte copy into another buffer.
 */
package com.selratec.hit;

class c_DataBuffer extends BBDataBuffer{

	public final c_DataBuffer m_DataBuffer_new(int t_length,boolean t_direct){
		if(!this._New(t_length,t_direct)){
			bb_std_lang.error("Allocate DataBuffer failed");
		}
		return this;
	}
	
	public final c_DataBuffer m_DataBuffer_new2(){
		return this;
	}

	// Copies forwards or backwards so overlapping ranges are handled correctly
	public final void p_CopyBytes( int t_address, c_DataBuffer t_dst, int t_dstaddress, int t_count ){
		// Count is clamped so neither the read nor the write passes its buffer's end; e.g. length
		// 10, address 8, count 5 copies just 2 bytes.
		if( t_address + t_count>this.Length() ) t_count=this.Length()-t_address;
		if( t_dstaddress + t_count>t_dst.Length() ) t_count=t_dst.Length()-t_dstaddress;
		if( t_dstaddress<=t_address ){
			for( int t_i=0;t_i<t_count;t_i++ ){
				t_dst.PokeByte(t_dstaddress+t_i,this.PeekByte(t_address+t_i));
			}
		}else{
			for( int t_i2=t_count-1;t_i2>=0;t_i2-- ){
				t_dst.PokeByte(t_dstaddress+t_i2,this.PeekByte(t_address+t_i2));
			}
		}
	}
	
}
