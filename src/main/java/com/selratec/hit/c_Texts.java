/*
 * Chooses a language code and fills m_messages from texts.txt. The file is scanned for a line
 * beginning with a four-character tag such as [en], and the value of each key=value line after it
 * is stored in order until the next bracketed line. m_messages must already have enough slots.
 */
package com.selratec.hit;

class c_Texts {
	static String[] m_messages;
	static String m_supportedLanguages[];

	public static String m_getLanguage() {
		String t_lang = "";
		int t_found = 0;
		
		if (c_Config.m_language == -1) {
			t_lang = bb_igfunctions.g_getOSLanguage();
		
			// Every supported code is tried as a substring of the OS language, so the last match
			// wins; if none matches, en is used.
			for(int t_f = 0; t_f < bb_std_lang.length(m_supportedLanguages); t_f++) {
				if (t_lang.indexOf(m_supportedLanguages[t_f]) != -1) {
					t_lang = m_supportedLanguages[t_f];
					t_found = 1;
				}
			}
		
			if (t_found == 0) {
				t_lang = "en";
			}
		} else {
			if (c_Config.m_language < bb_std_lang.length(m_supportedLanguages) && c_Config.m_language >= 0) {
				t_lang = m_supportedLanguages[c_Config.m_language];
			} else {
				t_lang = "en";
			}
		}
		
		return t_lang;
	}
	
	public static int m_load(String t_lang) {
		String t_tmpStr[] = bb_std_lang.emptyStringArray;
		int t_msgCount = 0;
		int t_i;
		
		String t_str = bb_app.g_LoadString("texts.txt");
		if (t_str.length() < 1) {
			bb_std_lang.print("Erro: nao carregou mensagens!");
		}
		String[] t_lines = bb_std_lang.split(t_str, "\n");
		if (bb_std_lang.length(t_lines) < 1) {
			bb_std_lang.print("Erro: tamanho das linhas = " + String.valueOf(bb_std_lang.length(t_lines)));
			return 0;
		}
		
		for (t_i = 0; t_i < bb_std_lang.length(t_lines); t_i++) {
			// Drops the last character of any line containing a carriage return, which handles
			// CRLF files.
			if (t_lines[t_i].indexOf("\r") != -1) {
				t_lines[t_i] = bb_igfunctions.g_Left(t_lines[t_i], t_lines[t_i].length() - 1);
			}	
		}
		
		int t_fr = 0;
		int t_done = 0;
		int t_langFound = 0;
		while (t_done == 0) {
			// Lines shorter than four characters are skipped, including any short key=value line.
			if (t_lines[t_fr].length() >= 4) {
				bb_std_lang.print(bb_igfunctions.g_Left(t_lines[t_fr], 4) + "==[" + t_lang + "]");
				
				if (bb_igfunctions.g_Left(t_lines[t_fr], 4).compareTo("[" + t_lang + "]") == 0) {
					t_langFound = 1;
				} else if (t_langFound == 1 && t_lines[t_fr].length() > 1) {
					if (bb_igfunctions.g_Left(t_lines[t_fr], 1).compareTo("[") == 0) {
						t_done = 1;
					} else {
						t_tmpStr = bb_std_lang.split(t_lines[t_fr], "=");
						// Keys are ignored and only the text between the first and second equals
						// sign is kept, so messages are placed by their order in the file.
						m_messages[t_msgCount] = t_tmpStr[1];
						t_msgCount++;
					}
				}
			}
			
			t_fr++;
			if (t_fr > bb_std_lang.length(t_lines) - 1) {
				t_done = 1;
			}
		}
		
		if (t_langFound == 0) {
			bb_std_lang.error("Messages for language [" + t_lang + "] not found!");
		}
		
		return 0;
	}
	
	public static int m_loadFromConfig() {
		// Settings 0 and 1 are fixed to en and pt rather than read from m_supportedLanguages.
		switch(c_Config.m_language) {
			case -1:
				m_load(m_getLanguage());
				break;
			case 0:
				m_load("en");
				break;
			case 1:
				m_load("pt");
				break;
			default:
				if (c_Config.m_language < bb_std_lang.length(m_supportedLanguages)) {
					m_load(m_supportedLanguages[c_Config.m_language]);
				}
		}
		
		return 0;
	}
	
}
