/*
 * Lenient number parsing for both int and float: surrounding whitespace is trimmed first, and text
 * that fails to parse yields zero.
 */
package com.monkey;

public class LangUtil{
	/**
	 * Text that is not a number gives 0.
	 */
	public static int parseInt(String t_str){
		try{
			return Integer.parseInt(t_str.trim());
		}catch(NumberFormatException t_e){
			return 0;
		}
	}
	public static float parseFloat(String t_str){
		try{
			return Float.parseFloat(t_str.trim());
		}catch(NumberFormatException t_e){
			return 0.0f;
		}
	}
}
