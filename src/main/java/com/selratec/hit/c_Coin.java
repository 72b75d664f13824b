/*
 * Coins live in a shared list. m_load loads a 6-frame 48x48 animation and a pickup sound. m_update
 * scrolls and animates the coins, pulls them toward a live monkey that has the magnet, and drops
 * coins past 824. m_collides removes at most one touched coin per call and returns 1 for it.
 */
package com.selratec.hit;

class c_Coin{
	int m_x=0;
	int m_y=0;
	int m_frame=0;
	int m_counter=0;
	static c_IGImage m_image;
	static c_List8 m_list;
	static c_IGAudio m_sndCoin;
	public static int m_reset(){
		m_list.p_Clear();
		return 0;
	}
	public static int m_load(){
		m_image=c_IGGraph.m_loadAnimImage("coin.png",48,48,6,0);
		c_IGGraph.m_setImageHandle(m_image,24,24);
		m_sndCoin=c_IGAudio.m_loadAudio("sounds/coin.wav");
		return 0;
	}
	public final c_Coin m_Coin_new(){
		return this;
	}
	public static int m_add(int t_x,int t_y){
		c_Coin t_c=new c_Coin().m_Coin_new();
		t_c.m_x=t_x;
		t_c.m_y=t_y;
		// A random start frame from 0 to 3 keeps coins from animating in lockstep.
		t_c.m_frame=bb_igfunctions.g_Rand(0,3);
		t_c.m_counter=0;
		m_list.p_AddLast8(t_c);
		return 0;
	}
	public static int m_update(int t_speed){
		c_Monkey t_m=c_GameScreen.m_getGameScreen().m_monkey;
		// The flag is cleared every call, so it ends up set only when some coin is within 350 px
		// vertically during the magnet pull.
		t_m.m_coinNear=0;
		c_Coin t_c=null;
		c_Enumerator11 t_=m_list.p_ObjectEnumerator();
		while(t_.p_HasNext()){
			t_c=t_.p_NextObject();
			if(t_m.m_magnet!=0 && t_m.m_dead==0){
				if(bb_math.g_Abs2(t_c.m_y-t_m.m_y)<=350.0f){
					t_m.m_coinNear=1;
					// The pull covers 25% of the gap with the rocket, 10% otherwise. A coin 100 px
					// away moves 10 px, truncated to int.
					if(t_m.m_rocket!=0){
						t_c.m_x=(int)(t_c.m_x+(t_m.m_x-t_c.m_x)*0.25f);
						t_c.m_y=(int)(t_c.m_y+(t_m.m_y-t_c.m_y)*0.25f);
					}else{
						t_c.m_x=(int)(t_c.m_x+(t_m.m_x-t_c.m_x)*0.1f);
						t_c.m_y=(int)(t_c.m_y+(t_m.m_y-t_c.m_y)*0.1f);
					}
				}
			}
			t_c.m_y+=t_speed;
			t_c.m_counter+=1;
			// The frame advances every second call and cycles through 0..5.
			if(t_c.m_counter>1){
				t_c.m_frame+=1;
				if(t_c.m_frame>5){
					t_c.m_frame=0;
				}
				t_c.m_counter=0;
			}
			if(t_c.m_y>824){
				m_list.p_RemoveFirst9(t_c);
			}
		}
		return 0;
	}
	public static int m_draw(){
		c_Coin t_c=null;
		c_Enumerator11 t_=m_list.p_ObjectEnumerator();
		while(t_.p_HasNext()){
			t_c=t_.p_NextObject();
			c_IGGraph.m_drawImage(m_image,(float)t_c.m_x,(float)t_c.m_y,t_c.m_frame);
		}
		return 0;
	}
	public static int m_collides(c_Monkey t_m){
		c_Coin t_c=null;
		c_Enumerator11 t_=m_list.p_ObjectEnumerator();
		while(t_.p_HasNext()){
			t_c=t_.p_NextObject();
			// A CircleCircle result above -1 counts as a touch against the coin's 24 px radius,
			// and the head is tested before the body.
			if(bb_collision.g_CircleCircle((float)t_c.m_x,(float)t_c.m_y,24.0f,(float)t_m.m_headSphere.m_x,(float)t_m.m_headSphere.m_y,t_m.m_headSphere.m_radius)>-1){
				m_list.p_RemoveFirst9(t_c);
				c_TapCircle.m_add(t_c.m_x,t_c.m_y,0,1,255,255,255,20);
				c_IGAudio.m_play(m_sndCoin,-1,0,1.0f);
				return 1;
			}
			if(bb_collision.g_CircleCircle((float)t_c.m_x,(float)t_c.m_y,24.0f,(float)t_m.m_bodySphere.m_x,(float)t_m.m_bodySphere.m_y,t_m.m_bodySphere.m_radius)>-1){
				m_list.p_RemoveFirst9(t_c);
				c_TapCircle.m_add(t_c.m_x,t_c.m_y,0,1,255,255,255,20);
				c_IGAudio.m_play(m_sndCoin,-1,0,1.0f);
				return 1;
			}
		}
		return 0;
	}
}
