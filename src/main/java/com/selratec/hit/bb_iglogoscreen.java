/*
 * Passes through the input device's AnyKeyHit result for the current update.
 */
package com.selratec.hit;

class bb_iglogoscreen {
	public static int g_AnyKey(){
		return bb_input.g_device.AnyKeyHit();
	}
}
