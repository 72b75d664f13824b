/*
 * Circular list of c_TapCircle with a sentinel head. It supports tail appends, identity-based
 * search and removal, clearing, and direct access to the newest element through the head's
 * predecessor.
 */
package com.selratec.hit;

class c_List6 extends Object{
	c_Node7 m__head=new c_HeadNode6().m_HeadNode_new();
	public final c_List6 m_List_new(){
		return this;
	}
	public final c_Node7 p_AddLast6(c_TapCircle t_data){
		return new c_Node7().m_Node_new(m__head,m__head.m__pred,t_data);
	}
	public final c_List6 m_List_new2(c_TapCircle[] t_data){
		int t_index=0;
		while(t_index<bb_std_lang.length(t_data)){
			c_TapCircle t_t=t_data[t_index];
			t_index=t_index+1;
			p_AddLast6(t_t);
		}
		return this;
	}
	public final int p_Clear(){
		m__head.m__succ=m__head;
		m__head.m__pred=m__head;
		return 0;
	}
	public final c_Enumerator7 p_ObjectEnumerator(){
		return new c_Enumerator7().m_Enumerator_new(this);
	}
	/**
	 * Reads the data before unlinking the first node, then returns it. The list must hold at least
	 * one circle.
	 */
	public final c_TapCircle p_RemoveFirst(){
		c_TapCircle t_data=m__head.m__succ.m__data;
		m__head.m__succ.p_Remove();
		return t_data;
	}
	public final boolean p_Equals6(c_TapCircle t_lhs,c_TapCircle t_rhs){
		return t_lhs==t_rhs;
	}
	public final c_Node7 p_Find11(c_TapCircle t_value,c_Node7 t_start){
		while(t_start!=m__head){
			if(p_Equals6(t_value,t_start.m__data)){
				return t_start;
			}
			t_start=t_start.m__succ;
		}
		return null;
	}
	public final c_Node7 p_Find12(c_TapCircle t_value){
		return p_Find11(t_value,m__head.m__succ);
	}
	public final void p_RemoveFirst7(c_TapCircle t_value){
		c_Node7 t_node=p_Find12(t_value);
		if((t_node)!=null){
			t_node.p_Remove();
		}
	}
	/**
	 * The head's predecessor is the most recently appended node, so this returns the last circle
	 * without walking the list.
	 */
	public final c_TapCircle p_Last(){
		return m__head.m__pred.m__data;
	}
}
