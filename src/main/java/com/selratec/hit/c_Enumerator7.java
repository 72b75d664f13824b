package com.selratec.hit;

class c_Enumerator7{
	c_List6 m__list;
	c_Node7 m__curr;
	public final c_Enumerator7 m_Enumerator_new(c_List6 t_list){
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
	public final c_TapCircle p_NextObject(){
		c_TapCircle t_data=m__curr.m__data;
		m__curr=m__curr.m__succ;
		return t_data;
	}
}
