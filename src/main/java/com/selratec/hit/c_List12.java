/*
 * A sentinel-based circular list of c_Star with append, building from an array, clearing and
 * enumeration.
 */
package com.selratec.hit;

class c_List12
{
	c_Node14 m__head=(new c_HeadNode12().m_HeadNode_new());
	public final c_List12 m_List_new(){
		return this;
	}
	public final c_Node14 p_AddLast12(c_Star t_data){
		return (new c_Node14().m_Node_new(m__head,m__head.m__pred,t_data));
	}
	public final c_List12 m_List_new2(c_Star[] t_data){
		int t_index=0;
		// Array entries are appended in index order, so the list keeps the array's order.
		while(t_index<bb_std_lang.length(t_data)){
			c_Star t_t=t_data[t_index];
			t_index=t_index+1;
			p_AddLast12(t_t);
		}
		return this;
	}
	public final int p_Clear(){
		// The sentinel is pointed back at itself, which makes the list empty.
		m__head.m__succ=m__head;
		m__head.m__pred=m__head;
		return 0;
	}
	public final c_Enumerator12 p_ObjectEnumerator(){
		return (new c_Enumerator12().m_Enumerator_new(this));
	}
}
