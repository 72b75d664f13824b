/*
 * Animates a set of shrinking rings whose state lives in static fields shared by all of them.
 * Update shrinks each ring, drops tiny ones, and spawns a new one once more than 125 ms have
 * passed since the last spawn. Draw renders the rings with blend mode 1 at one offset point, then
 * restores blend, scale and alpha.
 */
package com.selratec.hit;

class c_MagnetEffect extends Object{
	float m_decrease;
	float m_scale;
	static c_List9 m_list;
	static int m_timer;
	public c_MagnetEffect(){
		m_decrease=.0f;
		m_scale=.0f;
	}
	public static int m_reset(){
		m_list.p_Clear();
		return 0;
	}
	public final c_MagnetEffect m_MagnetEffect_new(){
		return this;
	}
	public static int m_add(){
		c_MagnetEffect t_me=new c_MagnetEffect().m_MagnetEffect_new();
		t_me.m_scale=1.5f;
		t_me.m_decrease=0.9f;
		m_list.p_AddLast9(t_me);
		m_timer=bb_app.g_Millisecs();
		return 0;
	}
	public static int m_update(){
		c_Enumerator t_=m_list.p_ObjectEnumerator();
		while(t_.p_HasNext()){
			c_MagnetEffect t_me=t_.p_NextObject();
			// Starting from scale 1.5 with factor 0.9, the first step gives scale 1.35 and factor
			// 0.9025. The factor then rises to at most 0.95, and the ring is dropped once its
			// scale falls below 0.2.
			t_me.m_scale*=t_me.m_decrease;
			t_me.m_decrease+=0.0025f;
			if(t_me.m_decrease>0.95f){
				t_me.m_decrease=0.95f;
			}
			if(t_me.m_scale<0.2f){
				m_list.p_RemoveFirst10(t_me);
			}
		}
		if(bb_app.g_Millisecs()-m_timer>125){
			m_add();
		}
		return 0;
	}
	public static int m_start(){
		m_add();
		return 0;
	}
	public static int m_draw(int t_x,int t_y,int t_angle){
		c_IGGraph.m_setBlend(1);
		c_Enumerator t_=m_list.p_ObjectEnumerator();
		while(t_.p_HasNext()){
			c_MagnetEffect t_me=t_.p_NextObject();
			// Alpha is the scale minus 0.5, capped at 0.5, then divided by 4. A fresh ring at
			// scale 1.5 therefore draws at alpha 0.125.
			float t_a=t_me.m_scale-0.5f;
			if(t_a>0.5f){
				t_a=0.5f;
			}
			c_IGGraph.m_setAlpha(t_a/4.0f);
			c_IGGraph.m_setScale(t_me.m_scale,t_me.m_scale);
			c_IGGraph.m_drawImage(c_Monkey.m_imgRing,(int)((float)(t_x)-(float)Math.sin((double)((float)(t_angle)*bb_std_lang.D2R))*25.0f),(int)((float)(t_y)+(float)Math.cos((double)((float)(t_angle)*bb_std_lang.D2R))*25.0f),0);
		}
		c_IGGraph.m_setBlend(0);
		c_IGGraph.m_setScale(1.0f,1.0f);
		c_IGGraph.m_setAlpha(1.0f);
		return 0;
	}
}
