/*
 * Plain record of a file name, a rectangle (x, y, w, h) and an x/y offset, all starting empty or
 * zero.
 */
package com.selratec.hit;

class c_PackedData {
	String m_file;
	int m_x;
	int m_y;
	int m_w;
	int m_h;
	int m_offsetX;
	int m_offsetY;

	public c_PackedData() {
		m_file = "";
		m_x = 0;
		m_y = 0;
		m_w = 0;
		m_h = 0;
		m_offsetX = 0;
		m_offsetY = 0;
	}

	public final c_PackedData m_PackedData_new() {
		return this;
	}
}
