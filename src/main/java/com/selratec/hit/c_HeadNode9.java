/*
 * Makes a head sentinel whose two links both point to itself.
 */
package com.selratec.hit;

class c_HeadNode9 extends c_Node10{
	public final c_HeadNode9 m_HeadNode_new(){
		super.m_Node_new2();
		m__succ=(c_Node10)this;
		m__pred=(c_Node10)this;
		return this;
	}
}
