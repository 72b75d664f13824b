/*
 * Int-keyed tree node for c_Map that holds a display mode; m_Node_new sets the parent but leaves
 * the child links for the caller to attach.
 */
package com.selratec.hit;

class c_Node{
	int m_key;
	c_Node m_right;
	c_Node m_left;
	c_DisplayMode m_value;
	int m_color;
	c_Node m_parent;
	public final c_Node m_Node_new(int t_key,c_DisplayMode t_value,int t_color,c_Node t_parent){
		m_key=t_key;
		m_value=t_value;
		m_color=t_color;
		m_parent=t_parent;
		return this;
	}
}
