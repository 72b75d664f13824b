/*
 * Holds c_MagnetEffect rings in a circular list whose sentinel head links to itself when empty.
 * c_MagnetEffect adds, enumerates, clears and removes its rings through it.
 */
package com.selratec.hit;

class c_List9 extends Object{
	c_Node10 m__head=new c_HeadNode9().m_HeadNode_new();
	public final c_List9 m_List_new(){
		return this;
	}
	/**
	 * Gets the head and the current last node (head.m__pred), so the new ring becomes the tail.
	 */
	public final c_Node10 p_AddLast9(c_MagnetEffect t_data){
		return new c_Node10().m_Node_new(m__head,m__head.m__pred,t_data);
	}
	public final c_List9 m_List_new2(c_MagnetEffect[] t_data){
		int t_index=0;
		while(t_index<bb_std_lang.length(t_data)){
			c_MagnetEffect t_t=t_data[t_index];
			t_index=t_index+1;
			p_AddLast9(t_t);
		}
		return this;
	}
	public final int p_Clear(){
		m__head.m__succ=m__head;
		m__head.m__pred=m__head;
		return 0;
	}
	public final c_Enumerator p_ObjectEnumerator(){
		return new c_Enumerator().m_Enumerator_new(this);
	}
	public final c_MagnetEffect p_RemoveFirst(){
		c_MagnetEffect t_data=m__head.m__succ.m__data;
		m__head.m__succ.p_Remove();
		return t_data;
	}
	public final boolean p_Equals9(c_MagnetEffect t_lhs,c_MagnetEffect t_rhs){
		return t_lhs==t_rhs;
	}
	/**
	 * The loop ends only when t_start reaches the head, so t_start must be a node of this list.
	 * Returns null if no node matches by reference.
	 */
	public final c_Node10 p_Find17(c_MagnetEffect t_value,c_Node10 t_start){
		while(t_start!=m__head){
			if(p_Equals9(t_value,t_start.m__data)){
				return t_start;
			}
			t_start=t_start.m__succ;
		}
		return null;
	}
	public final c_Node10 p_Find18(c_MagnetEffect t_value){
		return p_Find17(t_value,m__head.m__succ);
	}
	public final void p_RemoveFirst10(c_MagnetEffect t_value){
		c_Node10 t_node=p_Find18(t_value);
		if((t_node)!=null){
			t_node.p_Remove();
		}
	}
}
