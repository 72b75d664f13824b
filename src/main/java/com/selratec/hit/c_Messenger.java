/*
 * Shows queued text messages one at a time, updating and drawing only the list's first entry. Each
 * message slides in from x 800 to a centred target and blinks for 2000 ms. It then stays lit while
 * fading until it is removed.
 */
package com.selratec.hit;

class c_Messenger extends Object{
	float m_x;
	int m_targetX;
	int m_time;
	int m_blink;
	float m_alpha;
	int m_blinkTime;
	float m_y;
	String m_text;
	public c_Messenger(){
		m_x=.0f;
		m_targetX=0;
		m_time=0;
		m_blink=0;
		m_alpha=.0f;
		m_blinkTime=0;
		m_y=.0f;
		m_text="";
	}
	static c_List m_list;
	static c_IGAudio m_sndUnlock;
	public static int m_reset(){
		m_list.p_Clear();
		return 0;
	}
	public static int m_load(){
		m_sndUnlock=c_IGAudio.m_loadAudio("sounds/unlock.wav");
		return 0;
	}
	public static int m_update(){
		if(m_list!=null && m_list.p_Count()>0){
			c_Messenger t_msg=m_list.p_First();
			// x starts at 800 and each slide step moves it toward the smaller target, so the sound
			// plays on the message's first update.
			if(t_msg.m_x>=800.0f){
				c_IGAudio.m_play(m_sndUnlock,-1,0,1.0f);
			}
			if(t_msg.m_x>(float)(t_msg.m_targetX)+0.5f){
				t_msg.m_x+=((float)(t_msg.m_targetX)-t_msg.m_x)*0.1f;
				// Refreshing m_time on every slide step makes the 2000 ms hold count from the
				// moment the message arrives.
				t_msg.m_time=bb_app.g_Millisecs();
			}else{
				t_msg.m_x=(float)(t_msg.m_targetX);
				if(bb_app.g_Millisecs()-t_msg.m_time>2000){
					t_msg.m_blink=1;
					// Alpha shrinks by a factor of 0.8 per update, so it falls below 0.1 after 11
					// updates (0.8^11 ≈ 0.086).
					t_msg.m_alpha*=0.8f;
					if(t_msg.m_alpha<0.1f){
						m_list.p_RemoveFirst2(t_msg);
					}
				}else{
					if(bb_app.g_Millisecs()-t_msg.m_blinkTime>150){
						t_msg.m_blink=1-t_msg.m_blink;
						t_msg.m_blinkTime=bb_app.g_Millisecs();
					}
				}
			}
		}
		return 0;
	}
	public final c_Messenger m_Messenger_new(){
		return this;
	}
	public static int m_addMessage(String t_text){
		c_Messenger t_msg=new c_Messenger().m_Messenger_new();
		t_msg.m_x=800.0f;
		t_msg.m_y=120.0f;
		t_msg.m_text=t_text;
		c_IGGraph.m_setScale(0.8f,0.8f);
		// Centres the text in a 480-wide area, measured at draw's 0.8 scale. For example, a width
		// of 200 gives a target of 140.
		t_msg.m_targetX=(int)((float)(480-c_GameScreen.m_getGameScreen().m_fntAtlas.p_textWidth2(t_text,0,"",.0f))/2.0f);
		c_IGGraph.m_setScale(1.0f,1.0f);
		t_msg.m_alpha=1.0f;
		t_msg.m_blink=1;
		m_list.p_AddLast(t_msg);
		return 0;
	}
	public static int m_draw(){
		if(m_list!=null && m_list.p_Count()>0){
			c_Messenger t_msg=m_list.p_First();
			if(t_msg.m_blink==1){
				c_IGGraph.m_setScale(0.8f,0.8f);
				c_IGGraph.m_setAlpha(t_msg.m_alpha);
				c_GameScreen.m_getGameScreen().m_fntAtlas.p_drawText2(t_msg.m_text,t_msg.m_x,t_msg.m_y,0,"",.0f,0);
				c_IGGraph.m_setAlpha(1.0f);
				c_IGGraph.m_setScale(1.0f,1.0f);
			}
		}
		return 0;
	}
}
