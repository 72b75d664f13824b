/*
 * Walks a c_Stack2's data array from index 0 up to its current length.
 */
package com.selratec.hit;

class c_Enumerator2{
	
	c_Stack2 m_stack;
	int m_index;

	public c_Enumerator2(){
		this.m_stack = null;
		this.m_index = 0;
	}

	public final c_Enumerator2 m_Enumerator_new(c_Stack2 t_stack){
		this.m_stack=t_stack;
		return this;
	}
	
	public final c_Enumerator2 m_Enumerator_new2(){
		return this;
	}
	
	public final boolean p_HasNext(){
		return this.m_index<this.m_stack.p_Length2();
	}
	
	public final c_DataBuffer p_NextObject(){
		// Index moves first, so the element returned is the one at the old index.
		this.m_index+=1;
		return this.m_stack.m_data[this.m_index-1];
	}
	
}
