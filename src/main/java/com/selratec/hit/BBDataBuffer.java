/*
 * Fixed-size little-endian byte store for the game; addresses are absolute byte offsets, and its
 * heap array is what BBFileStream reads into and writes from.
 */
package com.selratec.hit;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

class BBDataBuffer{
	ByteBuffer _data;

	boolean _New(int length,boolean direct){
		// A negative length or an OutOfMemoryError reports false and leaves _data unchanged.
		if(length<0){
			return false;
		}
		try{
			_data=ByteBuffer.allocate(length).order(ByteOrder.LITTLE_ENDIAN);
		}catch(OutOfMemoryError ex){
			return false;
		}
		return true;
	}
	int Length(){
		return _data.capacity();
	}
	int PeekByte(int addr){
		return _data.get(addr);
	}
	void PokeByte(int addr,int value){
		_data.put(addr,(byte)value);
	}
	int PeekInt(int addr){
		return _data.getInt(addr);
	}
	void PokeInt(int addr,int value){
		_data.putInt(addr,value);
	}
	void Discard(){
		_data=null;
	}
}
