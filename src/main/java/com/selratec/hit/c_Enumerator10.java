package com.selratec.hit;

class c_Enumerator10{
	c_List7 m__list;
	c_Node8 m__curr;
	public final c_Enumerator10 m_Enumerator_new(c_List7 t_list){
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
	public final c_Feather p_NextObject(){
		c_Feather t_data=m__curr.m__data;
		m__curr=m__curr.m__succ;
		return t_data;
	}
}
