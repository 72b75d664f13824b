/*
 * A sentinel-based circular list of c_EletricBarrier with append, building from an array,
 * clearing, enumeration, removing the front, and removing the first match by reference.
 */
package com.selratec.hit;

class c_List2
{
	c_Node3 m__head=(new c_HeadNode2().m_HeadNode_new());
	public final c_List2 m_List_new(){
		return this;
	}
	public final c_Node3 p_AddLast2(c_EletricBarrier t_data){
		// The new node goes between the sentinel's predecessor and the sentinel, placing it at the
		// tail.
		return (new c_Node3().m_Node_new(m__head,m__head.m__pred,t_data));
	}
	public final c_List2 m_List_new2(c_EletricBarrier[] t_data){
		int t_index=0;
		while(t_index<bb_std_lang.length(t_data)){
			c_EletricBarrier t_t=t_data[t_index];
			t_index=t_index+1;
			p_AddLast2(t_t);
		}
		return this;
	}
	public final int p_Clear(){
		// Pointing the sentinel at itself empties the list without visiting its nodes.
		m__head.m__succ=m__head;
		m__head.m__pred=m__head;
		return 0;
	}
	public final c_Enumerator8 p_ObjectEnumerator(){
		return (new c_Enumerator8().m_Enumerator_new(this));
	}
	public final c_EletricBarrier p_RemoveFirst(){
		// The data is taken before the front node unlinks itself.
		c_EletricBarrier t_data=m__head.m__succ.m__data;
		m__head.m__succ.p_Remove();
		return t_data;
	}
	public final boolean p_Equals2(c_EletricBarrier t_lhs,c_EletricBarrier t_rhs){
		return t_lhs==t_rhs;
	}
	public final c_Node3 p_Find3(c_EletricBarrier t_value,c_Node3 t_start){
		// Matches by reference starting at t_start; reaching the sentinel ends the search with
		// null.
		while(t_start!=m__head){
			if(p_Equals2(t_value,t_start.m__data)){
				return t_start;
			}
			t_start=t_start.m__succ;
		}
		return null;
	}
	public final c_Node3 p_Find4(c_EletricBarrier t_value){
		return p_Find3(t_value,m__head.m__succ);
	}
	public final void p_RemoveFirst3(c_EletricBarrier t_value){
		c_Node3 t_node=p_Find4(t_value);
		// Only the first matching node is removed, and a missing value leaves the list unchanged.
		if((t_node)!=null){
			t_node.p_Remove();
		}
	}
}
