/*
 * A circular doubly linked list of c_Messenger built around a sentinel head node. The list is
 * empty when the head's successor is the head itself. The c_Node2 constructor links each new node
 * between the successor and predecessor it is given, and equality means the same reference.
 */
package com.selratec.hit;

class c_List
{
	c_Node2 m__head=(new c_HeadNode().m_HeadNode_new());
	public final c_List m_List_new(){
		return this;
	}
	public final c_Node2 p_AddLast(c_Messenger t_data){
		// Linking between the head and its predecessor places the new node at the tail.
		return (new c_Node2().m_Node_new(m__head,m__head.m__pred,t_data));
	}
	public final c_List m_List_new2(c_Messenger[] t_data){
		int t_index=0;
		while(t_index<bb_std_lang.length(t_data)){
			c_Messenger t_t=t_data[t_index];
			t_index=t_index+1;
			p_AddLast(t_t);
		}
		return this;
	}
	public final int p_Clear(){
		// Clearing only points the sentinel back at itself; the old nodes are simply no longer
		// reachable from it.
		m__head.m__succ=m__head;
		m__head.m__pred=m__head;
		return 0;
	}
	public final int p_Count(){
		int t_n=0;
		c_Node2 t_node=m__head.m__succ;
		while(t_node!=m__head){
			t_node=t_node.m__succ;
			t_n+=1;
		}
		return t_n;
	}
	public final c_Messenger p_First(){
		// On an empty list the head's successor is the sentinel, so the sentinel's own data is
		// returned.
		return m__head.m__succ.m__data;
	}
	public final c_Messenger p_RemoveFirst(){
		// The data is read before unlinking, because removal detaches the node from the list.
		c_Messenger t_data=m__head.m__succ.m__data;
		m__head.m__succ.p_Remove();
		return t_data;
	}
	public final boolean p_Equals(c_Messenger t_lhs,c_Messenger t_rhs){
		return t_lhs==t_rhs;
	}
	public final c_Node2 p_Find(c_Messenger t_value,c_Node2 t_start){
		// The search starts at t_start and stops on reaching the sentinel, returning null when
		// nothing matches.
		while(t_start!=m__head){
			if(p_Equals(t_value,t_start.m__data)){
				return t_start;
			}
			t_start=t_start.m__succ;
		}
		return null;
	}
	public final c_Node2 p_Find2(c_Messenger t_value){
		return p_Find(t_value,m__head.m__succ);
	}
	public final void p_RemoveFirst2(c_Messenger t_value){
		c_Node2 t_node=p_Find2(t_value);
		if((t_node)!=null){
			t_node.p_Remove();
		}
	}
}
