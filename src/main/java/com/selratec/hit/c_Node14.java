/*
 * Doubly linked list node; m_Node_new splices itself between t_pred and t_succ, which must both be
 * non-null, and m_Node_new2 sets nothing.
 */
package com.selratec.hit;

class c_Node14{
	c_Node14 m__succ;
	c_Node14 m__pred;
	c_Star m__data;
	public final c_Node14 m_Node_new(c_Node14 t_succ,c_Node14 t_pred,c_Star t_data){
		m__succ=t_succ;
		m__pred=t_pred;
		m__succ.m__pred=this;
		m__pred.m__succ=this;
		m__data=t_data;
		return this;
	}
	public final c_Node14 m_Node_new2(){
		return this;
	}
}
