package com.selratec.hit;

/**
 * Unbalanced binary search tree ordered by p_Compare2; m_color is left unused.
 */
abstract class c_Map2{
	c_Node12 m_root;
	public final c_Map2 m_Map_new(){
		return this;
	}
	public abstract int p_Compare2(String t_lhs,String t_rhs);
	public final c_Node12 p_FindNode(String t_key){
		c_Node12 t_node=m_root;
		while(t_node!=null){
			int t_cmp=p_Compare2(t_key,t_node.m_key);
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
	/**
	 * An existing key keeps its node and takes the new value; the result is true for a new key.
	 */
	public final boolean p_Set2(String t_key,c_PackedData t_value){
		c_Node12 t_parent=null;
		c_Node12 t_node=m_root;
		int t_cmp=0;
		while(t_node!=null){
			t_cmp=p_Compare2(t_key,t_node.m_key);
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
		t_node=new c_Node12().m_Node_new(t_key,t_value,0,t_parent);
		if(t_parent==null){
			m_root=t_node;
		}else if(t_cmp<0){
			t_parent.m_left=t_node;
		}else{
			t_parent.m_right=t_node;
		}
		return true;
	}
	/**
	 * An unknown key gives null.
	 */
	public final c_PackedData p_Get(String t_key){
		c_Node12 t_node=p_FindNode(t_key);
		if(t_node==null){
			return null;
		}
		return t_node.m_value;
	}
}
