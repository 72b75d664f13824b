/*
 * Builds a list sentinel whose successor and predecessor both point to itself.
 */
package com.selratec.hit;

class c_HeadNode extends c_Node2{
	public final c_HeadNode m_HeadNode_new(){
		super.m_Node_new2();
		m__succ=(c_Node2)this;
		m__pred=(c_Node2)this;
		return this;
	}
}
