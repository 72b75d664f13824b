/*
 * Wraps one RandomAccessFile for the game's stream calls; Open maps the path through BBGame, and
 * every I/O error becomes a zero or false result rather than an exception.
 */
package com.selratec.hit;

import java.io.IOException;
import java.io.RandomAccessFile;

class BBFileStream{
	RandomAccessFile _file;

	boolean Open(String path,String mode){
		// Refuses a second open and any mode but r, w or u; w and u both open read-write, and w
		// also truncates the file to empty.
		if(_file!=null || !(mode.equals("r") || mode.equals("w") || mode.equals("u"))){
			return false;
		}
		try{
			_file=new RandomAccessFile(BBGame.Game().PathToFilePath(path),mode.equals("r") ? "r" : "rw");
			if(mode.equals("w")){
				_file.setLength(0);
			}
			return true;
		}catch(IOException ex){
			_file=null;
			return false;
		}
	}
	int Length(){
		try{
			return (int)_file.length();
		}catch(IOException ex){
			return 0;
		}
	}
	int Seek(int pos){
		try{
			_file.seek(pos);
			return (int)_file.getFilePointer();
		}catch(IOException ex){
			return 0;
		}
	}
	int Read(BBDataBuffer buf,int offset,int count){
		try{
			int n=_file.read(buf._data.array(),offset,count);
			// End of file (-1) and a zero-byte read both come back as 0.
			return n>0 ? n : 0;
		}catch(IOException ex){
			return 0;
		}
	}
	int Write(BBDataBuffer buf,int offset,int count){
		try{
			_file.write(buf._data.array(),offset,count);
			return count;
		}catch(IOException ex){
			return 0;
		}
	}
	void Close(){
		try{
			_file.close();
		}catch(IOException ex){
		}
		_file=null;
	}
}
