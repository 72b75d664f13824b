/*
 * Builds a list head linked to itself, standing for the empty list.
 */
package com.selratec.hit;

class c_HeadNode4 extends c_Node5{
	public final c_HeadNode4 m_HeadNode_new(){
		super.m_Node_new2();
		m__succ=(c_Node5)this;
		m__pred=(c_Node5)this;
		return this;
	}
}
