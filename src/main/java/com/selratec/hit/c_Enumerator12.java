package com.selratec.hit;

class c_Enumerator12{
	c_List12 m__list;
	c_Node14 m__curr;
	public final c_Enumerator12 m_Enumerator_new(c_List12 t_list){
		m__list=t_list;
		m__curr=t_list.m__head.m__succ;
		return this;
	}
	public final boolean p_HasNext(){
		return m__curr!=m__list.m__head;
	}
	/**
	 * Steps past the returned node first, so the caller may remove it.
	 */
	public final c_Star p_NextObject(){
		c_Star t_data=m__curr.m__data;
		m__curr=m__curr.m__succ;
		return t_data;
	}
}
