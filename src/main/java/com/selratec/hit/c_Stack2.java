/*
 * Growable stack of c_DataBuffer values, where m_length counts the slots in use and any slots of
 * m_data past it are spare capacity.
 */
package com.selratec.hit;

class c_Stack2 extends Object{
	c_DataBuffer[] m_data = new c_DataBuffer[0];
	int m_length = 0;
	public final c_Stack2 m_Stack_new() {
		return this;
	}
	public final c_Stack2 m_Stack_new2(c_DataBuffer[] t_data) {
		this.m_data = (c_DataBuffer[])bb_std_lang.sliceArray(t_data,0);
		this.m_length = bb_std_lang.length(t_data);
		return this;
	}
	public final void p_Push4(c_DataBuffer t_value) {
		if (this.m_length==bb_std_lang.length(this.m_data)) {
			// Capacity grows to twice the length plus 10 (0 to 10, then 10 to 30), so repeated
			// pushes stay cheap.
			this.m_data = (c_DataBuffer[])bb_std_lang.resize(this.m_data,this.m_length*2+10,c_DataBuffer.class);
		}
		this.m_data[this.m_length]=t_value;
		this.m_length+=1;
	}
	public final void p_Push5(c_DataBuffer[] t_values,int t_offset,int t_count) {
		for(int t_i=0;t_i<t_count;t_i=t_i+1){
			this.p_Push4(t_values[t_offset+t_i]);
		}
	}
	public final void p_Push6(c_DataBuffer[] t_values,int t_offset) {
		// Pushes every element from t_offset to the end of the array.
		this.p_Push5(t_values,t_offset,bb_std_lang.length(t_values)-t_offset);
	}
	public final c_Enumerator2 p_ObjectEnumerator() {
		return new c_Enumerator2().m_Enumerator_new(this);
	}
	public final void p_Length(int t_newlength) {
		// Shrinking overwrites each dropped slot with m_NIL. Growing only enlarges the backing
		// array when needed and leaves the new slots as they are.
		if (t_newlength<this.m_length) {
			for(int t_i=t_newlength;t_i<this.m_length;t_i=t_i+1){
				this.m_data[t_i]=c_Stack2.m_NIL;
			}
		} else {
			if (t_newlength>bb_std_lang.length(this.m_data)) {
				this.m_data = (c_DataBuffer[])bb_std_lang.resize(this.m_data,bb_math.g_Max(this.m_length*2+10,t_newlength),c_DataBuffer.class);
			}
		}
		this.m_length=t_newlength;
	}
	public final int p_Length2() {
		return this.m_length;
	}
	public static c_DataBuffer m_NIL;
}
