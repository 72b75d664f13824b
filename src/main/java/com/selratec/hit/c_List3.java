/*
 * Circular doubly linked list of c_BallAndChain built around a sentinel head node. An empty list
 * is the head linked to itself, and every walk stops when it returns to the head.
 */
package com.selratec.hit;

class c_List3 extends Object{
	c_Node4 m__head=new c_HeadNode3().m_HeadNode_new();
	public final c_List3 m_List_new(){
		return this;
	}
	/**
	 * Hands the new node the head and the head's predecessor, which is the current last node, so
	 * the item is appended at the tail.
	 */
	public final c_Node4 p_AddLast3(c_BallAndChain t_data){
		return new c_Node4().m_Node_new(m__head,m__head.m__pred,t_data);
	}
	public final c_List3 m_List_new2(c_BallAndChain[] t_data){
		int t_index=0;
		while(t_index<bb_std_lang.length(t_data)){
			c_BallAndChain t_t=t_data[t_index];
			t_index=t_index+1;
			p_AddLast3(t_t);
		}
		return this;
	}
	public final int p_Clear(){
		m__head.m__succ=m__head;
		m__head.m__pred=m__head;
		return 0;
	}
	public final c_Enumerator5 p_ObjectEnumerator(){
		return new c_Enumerator5().m_Enumerator_new(this);
	}
	/**
	 * Expects a non-empty list, because the first element is the head's successor.
	 */
	public final c_BallAndChain p_RemoveFirst(){
		c_BallAndChain t_data=m__head.m__succ.m__data;
		m__head.m__succ.p_Remove();
		return t_data;
	}
	public final boolean p_Equals3(c_BallAndChain t_lhs,c_BallAndChain t_rhs){
		// This compares identity, not contents.
		return t_lhs==t_rhs;
	}
	public final c_Node4 p_Find5(c_BallAndChain t_value,c_Node4 t_start){
		while(t_start!=m__head){
			if(p_Equals3(t_value,t_start.m__data)){
				return t_start;
			}
			t_start=t_start.m__succ;
		}
		return null;
	}
	public final c_Node4 p_Find6(c_BallAndChain t_value){
		return p_Find5(t_value,m__head.m__succ);
	}
	public final void p_RemoveFirst4(c_BallAndChain t_value){
		c_Node4 t_node=p_Find6(t_value);
		if((t_node)!=null){
			t_node.p_Remove();
		}
	}
}
