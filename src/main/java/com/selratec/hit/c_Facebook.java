/*
 * Builds a share link from a caption and a message and opens it in the browser. m_WallPost passes
 * both strings through m_URLEncode and appends them, with the static logo URL, as query
 * parameters. m_varAppID gates the post, and m_varAppLogo supplies the u parameter.
 */
package com.selratec.hit;

class c_Facebook{
	
	static String m_varAppID;
	static String m_varAppLogo;
	
	/**
	 * Percent-encodes only %, spaces, the listed accented letters (as their UTF-8 bytes), double and
	 * single quotes, $, :, /, &, # and +. Every other character passes through unchanged.
	 */
	public static String m_URLEncode(String t_text){
		String t_txt=t_text;
		// % must go first: later passes insert % signs that would otherwise be escaped again, e.g.
		// a space would become %2520 instead of %20.
		t_txt=bb_std_lang.replace(t_txt,"%","%25");
		t_txt=bb_std_lang.replace(t_txt," ","%20");
		// Each accented letter becomes its two-byte UTF-8 escape, e.g. U+00E1 becomes %C3%A1.
		t_txt=bb_std_lang.replace(t_txt,"\u00e1","%C3%A1");
		t_txt=bb_std_lang.replace(t_txt,"\u00e9","%C3%A9");
		t_txt=bb_std_lang.replace(t_txt,"\u00ed","%C3%AD");
		t_txt=bb_std_lang.replace(t_txt,"\u00f3","%C3%B3");
		t_txt=bb_std_lang.replace(t_txt,"\u00fa","%C3%BA");
		t_txt=bb_std_lang.replace(t_txt,"\u00e7","%C3%A7");
		t_txt=bb_std_lang.replace(t_txt,"\u00c1","%C3%81");
		t_txt=bb_std_lang.replace(t_txt,"\u00c9","%C3%89");
		t_txt=bb_std_lang.replace(t_txt,"\u00cd","%C3%8D");
		t_txt=bb_std_lang.replace(t_txt,"\u00d3","%C3%93");
		t_txt=bb_std_lang.replace(t_txt,"\u00da","%C3%9A");
		t_txt=bb_std_lang.replace(t_txt,"\u00c7","%C3%87");
		t_txt=bb_std_lang.replace(t_txt,"\u00ea","%C3%AA");
		t_txt=bb_std_lang.replace(t_txt,"\u00f4","%C3%B4");
		t_txt=bb_std_lang.replace(t_txt,"\u00e3","%C3%A3");
		t_txt=bb_std_lang.replace(t_txt,"\u00f5","%C3%B5");
		t_txt=bb_std_lang.replace(t_txt,"\u00ca","%C3%8A");
		t_txt=bb_std_lang.replace(t_txt,"\u00d4","%C3%94");
		t_txt=bb_std_lang.replace(t_txt,"\u00c3","%C3%83");
		t_txt=bb_std_lang.replace(t_txt,"\u00d5","%C3%95");
		t_txt=bb_std_lang.replace(t_txt,"\u00e0","%C3%A0");
		t_txt=bb_std_lang.replace(t_txt,"\u00c0","%C3%80");
		t_txt=bb_std_lang.replace(t_txt,"\u00f1","%C3%B1");
		t_txt=bb_std_lang.replace(t_txt,"\u00d1","%C3%91");
		t_txt=bb_std_lang.replace(t_txt,"\u00bf","%C2%BF");
		t_txt=bb_std_lang.replace(t_txt,String.valueOf('"'),"%22");
		t_txt=bb_std_lang.replace(t_txt,"'","%27");
		t_txt=bb_std_lang.replace(t_txt,"$","%24");
		t_txt=bb_std_lang.replace(t_txt,":","%3A");
		t_txt=bb_std_lang.replace(t_txt,"/","%2F");
		t_txt=bb_std_lang.replace(t_txt,"&","%26");
		t_txt=bb_std_lang.replace(t_txt,"#","%23");
		// A raw + in a query string is read as a space, so it is escaped.
		t_txt=bb_std_lang.replace(t_txt,"+","%2B");
		return t_txt;
	}
	
	public static int m_WallPost(String t_Caption,String t_Message){
		String t_title=c_Facebook.m_URLEncode(t_Caption);
		String t_quote=c_Facebook.m_URLEncode(t_Message);
		// Posting depends only on the app ID being non-empty; otherwise an error is raised and
		// nothing opens.
		if(c_Facebook.m_varAppID.compareTo("")!=0){
			String t_url="https://m.facebook.com/sharer.php?";
			// Title and quote are already encoded, but the logo value is appended as is.
			bb_app.g_OpenUrl(t_url+"u="+c_Facebook.m_varAppLogo+"&title="+t_title+"&quote="+t_quote);
		}else{
			bb_std_lang.error("FACEBOOK MODULE ERROR: Cannot send message, the fb application settings are incorrect");
		}
		return 0;
	}

}
