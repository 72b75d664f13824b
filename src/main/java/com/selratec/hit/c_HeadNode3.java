/*
 * Makes a sentinel whose successor and predecessor links both point back to itself.
 */
package com.selratec.hit;

class c_HeadNode3 extends c_Node4{
	public final c_HeadNode3 m_HeadNode_new(){
		super.m_Node_new2();
		m__succ=(c_Node4)this;
		m__pred=(c_Node4)this;
		return this;
	}
}
