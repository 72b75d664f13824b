/*
 * The same sentinel-based circular list, holding c_Wall, with insertion at the front, access to
 * the last element, enumeration, and removal of either every match or the first match.
 */
package com.selratec.hit;

class c_List10
{
	c_Node11 m__head=(new c_HeadNode10().m_HeadNode_new());
	public final c_List10 m_List_new(){
		return this;
	}
	public final c_Node11 p_AddLast10(c_Wall t_data){
		return (new c_Node11().m_Node_new(m__head,m__head.m__pred,t_data));
	}
	public final c_List10 m_List_new2(c_Wall[] t_data){
		int t_index=0;
		while(t_index<bb_std_lang.length(t_data)){
			c_Wall t_t=t_data[t_index];
			t_index=t_index+1;
			p_AddLast10(t_t);
		}
		return this;
	}
	public final int p_Clear(){
		m__head.m__succ=m__head;
		m__head.m__pred=m__head;
		return 0;
	}
	public final c_Wall p_Last(){
		// The sentinel's predecessor is the tail, so an empty list yields the sentinel's data.
		return m__head.m__pred.m__data;
	}
	public final c_Enumerator4 p_ObjectEnumerator(){
		// The enumerator is given this list and walks its nodes.
		return (new c_Enumerator4().m_Enumerator_new(this));
	}
	public final boolean p_Equals10(c_Wall t_lhs,c_Wall t_rhs){
		return t_lhs==t_rhs;
	}
	public final int p_RemoveEach(c_Wall t_value){
		c_Node11 t_succ=null;
		c_Node11 t_node=m__head.m__succ;
		while(t_node!=m__head){
			// The successor is saved before any removal so the walk can continue past an unlinked
			// node.
			t_succ=t_node.m__succ;
			if(p_Equals10(t_node.m__data,t_value)){
				t_node.p_Remove();
			}
			t_node=t_succ;
		}
		return 0;
	}
	public final void p_Remove2(c_Wall t_value){
		// Removes every entry equal to t_value, while p_RemoveFirst11 removes only the first.
		p_RemoveEach(t_value);
	}
	public final c_Wall p_RemoveFirst(){
		// The front data is captured before its node is unlinked.
		c_Wall t_data=m__head.m__succ.m__data;
		m__head.m__succ.p_Remove();
		return t_data;
	}
	public final c_Node11 p_Find19(c_Wall t_value,c_Node11 t_start){
		// Matches by reference from t_start onward; reaching the sentinel means not found.
		while(t_start!=m__head){
			if(p_Equals10(t_value,t_start.m__data)){
				return t_start;
			}
			t_start=t_start.m__succ;
		}
		return null;
	}
	public final c_Node11 p_Find20(c_Wall t_value){
		return p_Find19(t_value,m__head.m__succ);
	}
	public final void p_RemoveFirst11(c_Wall t_value){
		c_Node11 t_node=p_Find20(t_value);
		if((t_node)!=null){
			t_node.p_Remove();
		}
	}
	public final c_Node11 p_AddFirst(c_Wall t_data){
		// Linking between the sentinel and its successor puts the new node at the front.
		return (new c_Node11().m_Node_new(m__head.m__succ,m__head,t_data));
	}
}
