package com.selratec.hit;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

class BBGame{
	static BBGame _game;
	BBActivity _activity;
	BBGameView _view;
	c_GameDelegate _delegate;
	int _updateRate;

	static BBGame Game(){
		if(_game==null){
			_game=new BBGame();
		}
		return _game;
	}
	void SetActivity(BBActivity activity,BBGameView view){
		_activity=activity;
		_view=view;
	}
	void SetDelegate(c_GameDelegate delegate){
		_delegate=delegate;
	}
	BBActivity GetActivity(){
		return _activity;
	}
	BBGameView GetGameView(){
		return _view;
	}
	int GetDeviceWidth(){
		// Before layout the view reports 0, so the size falls back to the display metrics.
		int w=_view!=null ? _view.getWidth() : 0;
		return w>0 ? w : _activity.getResources().getDisplayMetrics().widthPixels;
	}
	int GetDeviceHeight(){
		int h=_view!=null ? _view.getHeight() : 0;
		return h>0 ? h : _activity.getResources().getDisplayMetrics().heightPixels;
	}
	BBDisplayMode GetDesktopMode(){
		DisplayMetrics metrics=_activity.getResources().getDisplayMetrics();
		return new BBDisplayMode(metrics.widthPixels,metrics.heightPixels);
	}
	BBDisplayMode[] GetDisplayModes(){
		return new BBDisplayMode[]{GetDesktopMode()};
	}
	String LoadState(){
		return _activity.getSharedPreferences("gamestate",Context.MODE_PRIVATE).getString("state","");
	}
	void SaveState(String state){
		// commit writes synchronously, so the state is stored by the time this returns.
		_activity.getSharedPreferences("gamestate",Context.MODE_PRIVATE).edit().putString("state",state).commit();
	}
	void SetUpdateRate(int hertz){
		_updateRate=hertz;
	}
	int Millisecs(){
		// uptimeMillis is narrowed to int, so the value wraps negative after 2^31 ms, about 24.8
		// days of uptime.
		return (int)SystemClock.uptimeMillis();
	}
	String LoadString(String path){
		InputStream in=OpenInputStream(path);
		if(in==null){
			return "";
		}
		try{
			ByteArrayOutputStream out=new ByteArrayOutputStream();
			byte[] buf=new byte[4096];
			int n;
			// Reads until read returns -1; the bytes are decoded as UTF-8 only once, at the end,
			// so a multibyte character split across 4096-byte chunks stays intact.
			while((n=in.read(buf))>0){
				out.write(buf,0,n);
			}
			in.close();
			return new String(out.toByteArray(),StandardCharsets.UTF_8);
		}catch(IOException ex){
			return "";
		}
	}
	void OpenUrl(String url){
		try{
			_activity.startActivity(new Intent(Intent.ACTION_VIEW,Uri.parse(url)));
		}catch(ActivityNotFoundException ex){
			bb_std_lang.print("no activity to open "+url);
		}
	}
	String PathToFilePath(String path){
		if(path.startsWith("monkey://internal/")){
			return new File(_activity.getFilesDir(),path.substring(18)).getPath();
		}
		if(path.startsWith("monkey://")){
			return "";
		}
		return path;
	}
	InputStream OpenInputStream(String path){
		try{
			if(path.startsWith("monkey://data/")){
				return _activity.getAssets().open(path.substring(14));
			}
			String file=PathToFilePath(path);
			return file.equals("") ? null : new FileInputStream(file);
		}catch(IOException ex){
			return null;
		}
	}
}
