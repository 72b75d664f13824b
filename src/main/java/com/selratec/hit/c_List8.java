/*
 * Circular list of c_Coin anchored by a sentinel head, so the first, last and empty states need no
 * null checks. Items are appended before the head and found by reference.
 */
package com.selratec.hit;

class c_List8 extends Object{
	c_Node9 m__head=new c_HeadNode8().m_HeadNode_new();
	public final c_List8 m_List_new(){
		return this;
	}
	public final c_Node9 p_AddLast8(c_Coin t_data){
		return new c_Node9().m_Node_new(m__head,m__head.m__pred,t_data);
	}
	public final c_List8 m_List_new2(c_Coin[] t_data){
		int t_index=0;
		while(t_index<bb_std_lang.length(t_data)){
			c_Coin t_t=t_data[t_index];
			t_index=t_index+1;
			p_AddLast8(t_t);
		}
		return this;
	}
	public final int p_Clear(){
		m__head.m__succ=m__head;
		m__head.m__pred=m__head;
		return 0;
	}
	public final c_Enumerator11 p_ObjectEnumerator(){
		return new c_Enumerator11().m_Enumerator_new(this);
	}
	/**
	 * Only valid when a coin is present, since the first coin sits at the head's successor.
	 */
	public final c_Coin p_RemoveFirst(){
		c_Coin t_data=m__head.m__succ.m__data;
		m__head.m__succ.p_Remove();
		return t_data;
	}
	public final boolean p_Equals8(c_Coin t_lhs,c_Coin t_rhs){
		return t_lhs==t_rhs;
	}
	public final c_Node9 p_Find15(c_Coin t_value,c_Node9 t_start){
		while(t_start!=m__head){
			if(p_Equals8(t_value,t_start.m__data)){
				return t_start;
			}
			t_start=t_start.m__succ;
		}
		return null;
	}
	/**
	 * Starts from the head's successor, the first coin. On an empty list that successor is the
	 * head itself, so the result is null.
	 */
	public final c_Node9 p_Find16(c_Coin t_value){
		return p_Find15(t_value,m__head.m__succ);
	}
	public final void p_RemoveFirst9(c_Coin t_value){
		c_Node9 t_node=p_Find16(t_value);
		if((t_node)!=null){
			t_node.p_Remove();
		}
	}
}
