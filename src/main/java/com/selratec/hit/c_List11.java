/*
 * A sentinel-based circular list of c_Rain supporting append, building from an array, enumeration,
 * removing the front or the first match by reference, and counting.
 */
package com.selratec.hit;

class c_List11
{
	c_Node13 m__head=(new c_HeadNode11().m_HeadNode_new());
	public final c_List11 m_List_new(){
		return this;
	}
	public final c_Node13 p_AddLast11(c_Rain t_data){
		// The new node goes between the sentinel's predecessor and the sentinel, which is the
		// tail.
		return (new c_Node13().m_Node_new(m__head,m__head.m__pred,t_data));
	}
	public final c_List11 m_List_new2(c_Rain[] t_data){
		int t_index=0;
		while(t_index<bb_std_lang.length(t_data)){
			c_Rain t_t=t_data[t_index];
			t_index=t_index+1;
			p_AddLast11(t_t);
		}
		return this;
	}
	public final c_Enumerator3 p_ObjectEnumerator(){
		return (new c_Enumerator3().m_Enumerator_new(this));
	}
	public final c_Rain p_RemoveFirst(){
		c_Rain t_data=m__head.m__succ.m__data;
		// The front data is read before its node is unlinked, so it is still available to return.
		m__head.m__succ.p_Remove();
		return t_data;
	}
	public final boolean p_Equals11(c_Rain t_lhs,c_Rain t_rhs){
		return t_lhs==t_rhs;
	}
	public final c_Node13 p_Find21(c_Rain t_value,c_Node13 t_start){
		// Walks from t_start until it returns to the sentinel; null means no node holds t_value.
		while(t_start!=m__head){
			if(p_Equals11(t_value,t_start.m__data)){
				return t_start;
			}
			t_start=t_start.m__succ;
		}
		return null;
	}
	public final c_Node13 p_Find22(c_Rain t_value){
		return p_Find21(t_value,m__head.m__succ);
	}
	public final void p_RemoveFirst12(c_Rain t_value){
		c_Node13 t_node=p_Find22(t_value);
		if((t_node)!=null){
			t_node.p_Remove();
		}
	}
	public final int p_Count(){
		// Counting walks the whole ring, so each call takes time in proportion to the list length.
		int t_n=0;
		c_Node13 t_node=m__head.m__succ;
		while(t_node!=m__head){
			t_node=t_node.m__succ;
			t_n+=1;
		}
		return t_n;
	}
}
