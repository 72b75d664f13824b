package com.selratec.hit;

/**
 * Tree node keyed by a string and holding c_PackedData, with a colour and a parent link. The
 * constructor leaves both children null.
 */
class c_Node12
{
	String m_key="";
	c_Node12 m_right;
	c_Node12 m_left;
	c_PackedData m_value;
	int m_color;
	c_Node12 m_parent;
	public final c_Node12 m_Node_new(String t_key,c_PackedData t_value,int t_color,c_Node12 t_parent)
	{
		this.m_key=t_key;
		this.m_value=t_value;
		this.m_color=t_color;
		this.m_parent=t_parent;
		return this;
	}
	public final c_Node12 m_Node_new2()
	{
		return this;
	}
}
