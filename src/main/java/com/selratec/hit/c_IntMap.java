/*
 * A map with int keys, ordered by the left key minus the right key.
 */
package com.selratec.hit;

class c_IntMap extends c_Map
{
	public final c_IntMap m_IntMap_new(){
		super.m_Map_new();
		return this;
	}
	public final int p_Compare(int t_lhs,int t_rhs){
		return t_lhs-t_rhs;
	}
}
