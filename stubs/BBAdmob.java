// Stand-in for the ad service (AdMob banner): no network, no views; it only keeps and prints whether the banner is shown.
package com.selratec.hit;

class BBAdmob{
	static BBAdmob _admob;
	boolean _shown;
	int _style;
	int _layout;

	static BBAdmob GetAdmob(){
		if(_admob==null){
			_admob=new BBAdmob();
		}
		return _admob;
	}
	void ShowAdView(int style,int layout){
		_shown=true;
		_style=style;
		_layout=layout;
		bb_std_lang.print("ad banner shown (style "+style+", layout "+layout+")");
	}
	void HideAdView(){
		_shown=false;
		bb_std_lang.print("ad banner hidden");
	}
}
