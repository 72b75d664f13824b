/*
 * Sentinel-headed circular list of c_ExplodingWall. Items are appended before the head, removal by
 * value finds the first node holding that same instance, and clearing just relinks the head to
 * itself.
 */
package com.selratec.hit;

class c_List4 extends Object{
	c_Node5 m__head=new c_HeadNode4().m_HeadNode_new();
	public final c_List4 m_List_new(){
		return this;
	}
	public final c_Node5 p_AddLast4(c_ExplodingWall t_data){
		return new c_Node5().m_Node_new(m__head,m__head.m__pred,t_data);
	}
	/**
	 * Appends the array's elements in index order, so enumeration returns them in the same order.
	 */
	public final c_List4 m_List_new2(c_ExplodingWall[] t_data){
		int t_index=0;
		while(t_index<bb_std_lang.length(t_data)){
			c_ExplodingWall t_t=t_data[t_index];
			t_index=t_index+1;
			p_AddLast4(t_t);
		}
		return this;
	}
	public final int p_Clear(){
		m__head.m__succ=m__head;
		m__head.m__pred=m__head;
		return 0;
	}
	public final c_Enumerator9 p_ObjectEnumerator(){
		return new c_Enumerator9().m_Enumerator_new(this);
	}
	public final c_ExplodingWall p_RemoveFirst(){
		c_ExplodingWall t_data=m__head.m__succ.m__data;
		m__head.m__succ.p_Remove();
		return t_data;
	}
	public final boolean p_Equals4(c_ExplodingWall t_lhs,c_ExplodingWall t_rhs){
		return t_lhs==t_rhs;
	}
	/**
	 * t_start must belong to this list, because the loop ends only when it reaches the head.
	 * Returns null when no node matches.
	 */
	public final c_Node5 p_Find7(c_ExplodingWall t_value,c_Node5 t_start){
		while(t_start!=m__head){
			if(p_Equals4(t_value,t_start.m__data)){
				return t_start;
			}
			t_start=t_start.m__succ;
		}
		return null;
	}
	public final c_Node5 p_Find8(c_ExplodingWall t_value){
		return p_Find7(t_value,m__head.m__succ);
	}
	public final void p_RemoveFirst5(c_ExplodingWall t_value){
		c_Node5 t_node=p_Find8(t_value);
		if((t_node)!=null){
			t_node.p_Remove();
		}
	}
}
