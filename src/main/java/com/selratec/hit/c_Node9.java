/*
 * Node of a doubly linked ring holding a c_Coin, spliced in between two neighbours and later
 * unlinked.
 */
package com.selratec.hit;

class c_Node9 {
	c_Node9 m__succ;
	c_Node9 m__pred;
	c_Coin m__data;
	
    public c_Node9() {
        m__succ = null;
        m__pred = null;
        m__data = null;		
    }
	
	public final c_Node9 m_Node_new(c_Node9 t_succ,c_Node9 t_pred,c_Coin t_data) {
		m__succ=t_succ;
		m__pred=t_pred;
		m__succ.m__pred=this;
		m__pred.m__succ=this;
		m__data=t_data;
		return this;
	}
	
	public final c_Node9 m_Node_new2() {
		return this;
	}
	
	/**
	 * Only the neighbours are relinked; this node's own m__succ and m__pred still point at them
	 * afterward.
	 */
	public final int p_Remove() {
		m__succ.m__pred=m__pred;
		m__pred.m__succ=m__succ;
		return 0;
	}
}
