package com.selratec.hit;

/**
 * Doubly linked node for c_TapCircle that inserts itself between given neighbours; p_Remove joins
 * those neighbours and leaves this node's pointers as they were.
 */
class c_Node7
{
	c_Node7 m__succ;
	c_Node7 m__pred;
	c_TapCircle m__data;
	public final c_Node7 m_Node_new(c_Node7 t_succ,c_Node7 t_pred,c_TapCircle t_data)
	{
		this.m__succ=t_succ;
		this.m__pred=t_pred;
		this.m__succ.m__pred=this;
		this.m__pred.m__succ=this;
		this.m__data=t_data;
		return this;
	}
	public final c_Node7 m_Node_new2()
	{
		return this;
	}
	public final int p_Remove()
	{
		this.m__succ.m__pred=this.m__pred;
		this.m__pred.m__succ=this.m__succ;
		return 0;
	}
}
