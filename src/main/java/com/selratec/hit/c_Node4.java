/*
 * Doubly linked list node holding a c_BallAndChain; m_Node_new splices the node in between two
 * existing neighbours.
 */
package com.selratec.hit;

class c_Node4{
	c_Node4 m__succ;
	c_Node4 m__pred;
	c_BallAndChain m__data;
	public final c_Node4 m_Node_new(c_Node4 t_succ,c_Node4 t_pred,c_BallAndChain t_data){
		m__succ=t_succ;
		m__pred=t_pred;
		m__succ.m__pred=this;
		m__pred.m__succ=this;
		m__data=t_data;
		return this;
	}
	public final c_Node4 m_Node_new2(){
		return this;
	}
	/**
	 * Unlinks only the neighbours; this node's own links still point at them after removal.
	 */
	public final int p_Remove(){
		m__succ.m__pred=m__pred;
		m__pred.m__succ=m__succ;
		return 0;
	}
}
