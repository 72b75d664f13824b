/*
 * Stores c_FallingRocket objects in a circular chain whose sentinel head marks both ends:
 * head.m__succ is the first item and head.m__pred is the last.
 */
package com.selratec.hit;

class c_List5 extends Object{
	c_Node6 m__head=new c_HeadNode5().m_HeadNode_new();
	public final c_List5 m_List_new(){
		return this;
	}
	public final c_Node6 p_AddLast5(c_FallingRocket t_data){
		return new c_Node6().m_Node_new(m__head,m__head.m__pred,t_data);
	}
	public final c_List5 m_List_new2(c_FallingRocket[] t_data){
		int t_index=0;
		while(t_index<bb_std_lang.length(t_data)){
			c_FallingRocket t_t=t_data[t_index];
			t_index=t_index+1;
			p_AddLast5(t_t);
		}
		return this;
	}
	/**
	 * Resetting the head's two links empties the list in constant time. Enumeration and find then
	 * stop at once, because the head's successor is the head.
	 */
	public final int p_Clear(){
		m__head.m__succ=m__head;
		m__head.m__pred=m__head;
		return 0;
	}
	public final c_Enumerator6 p_ObjectEnumerator(){
		return new c_Enumerator6().m_Enumerator_new(this);
	}
	public final c_FallingRocket p_RemoveFirst(){
		c_FallingRocket t_data=m__head.m__succ.m__data;
		m__head.m__succ.p_Remove();
		return t_data;
	}
	/**
	 * Uses reference equality, so only the identical rocket instance is matched.
	 */
	public final boolean p_Equals5(c_FallingRocket t_lhs,c_FallingRocket t_rhs){
		return t_lhs==t_rhs;
	}
	public final c_Node6 p_Find9(c_FallingRocket t_value,c_Node6 t_start){
		while(t_start!=m__head){
			if(p_Equals5(t_value,t_start.m__data)){
				return t_start;
			}
			t_start=t_start.m__succ;
		}
		return null;
	}
	public final c_Node6 p_Find10(c_FallingRocket t_value){
		return p_Find9(t_value,m__head.m__succ);
	}
	/**
	 * Does nothing when the rocket is absent.
	 */
	public final void p_RemoveFirst6(c_FallingRocket t_value){
		c_Node6 t_node=p_Find10(t_value);
		if((t_node)!=null){
			t_node.p_Remove();
		}
	}
}
