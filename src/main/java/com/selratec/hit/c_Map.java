package com.selratec.hit;

/**
 * Unbalanced binary search tree ordered by p_Compare; m_color is left unused.
 */
abstract class c_Map{
	c_Node m_root;
	public final c_Map m_Map_new(){
		return this;
	}
	public abstract int p_Compare(int t_lhs,int t_rhs);
	public final c_Node p_FindNode(int t_key){
		c_Node t_node=m_root;
		while(t_node!=null){
			int t_cmp=p_Compare(t_key,t_node.m_key);
			if(t_cmp==0){
				return t_node;
			}
			if(t_cmp<0){
				t_node=t_node.m_left;
			}else{
				t_node=t_node.m_right;
			}
		}
		return null;
	}
	public final boolean p_Contains(int t_key){
		return p_FindNode(t_key)!=null;
	}
	/**
	 * An existing key keeps its node and takes the new value; the result is true for a new key.
	 */
	public final boolean p_Insert(int t_key,c_DisplayMode t_value){
		c_Node t_parent=null;
		c_Node t_node=m_root;
		int t_cmp=0;
		while(t_node!=null){
			t_cmp=p_Compare(t_key,t_node.m_key);
			if(t_cmp==0){
				t_node.m_value=t_value;
				return false;
			}
			t_parent=t_node;
			if(t_cmp<0){
				t_node=t_node.m_left;
			}else{
				t_node=t_node.m_right;
			}
		}
		t_node=new c_Node().m_Node_new(t_key,t_value,0,t_parent);
		if(t_parent==null){
			m_root=t_node;
		}else if(t_cmp<0){
			t_parent.m_left=t_node;
		}else{
			t_parent.m_right=t_node;
		}
		return true;
	}
}
