package com.selratec.hit;

class c_Enumerator3{
	c_List11 m__list;
	c_Node13 m__curr;
	public final c_Enumerator3 m_Enumerator_new(c_List11 t_list){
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
	public final c_Rain p_NextObject(){
		c_Rain t_data=m__curr.m__data;
		m__curr=m__curr.m__succ;
		return t_data;
	}
}
