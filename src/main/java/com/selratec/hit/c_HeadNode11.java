/*
 * Makes the list head a self-linked sentinel, so an empty list loops back to it.
 */
package com.selratec.hit;

class c_HeadNode11 extends c_Node13{
	public final c_HeadNode11 m_HeadNode_new(){
		super.m_Node_new2();
		m__succ=(c_Node13)this;
		m__pred=(c_Node13)this;
		return this;
	}
}
