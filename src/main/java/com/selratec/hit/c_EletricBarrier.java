/*
 * Manages horizontal electric barriers that scroll down the screen and switch on and off on a
 * timer. m_load fills the shared images and sounds, and m_add appends a barrier to the static
 * list. Each frame, m_update moves, animates and toggles every barrier, m_draw renders those near
 * the screen, and m_collides tests the monkey against live beams. About 250 ms before a barrier
 * switches on, it spawns two tap circles at its end devices and keeps them level with itself while
 * the beam is on. m_reset empties the list between runs.
 */
package com.selratec.hit;

class c_EletricBarrier{
	
	/**
	 * Vertical position in pixels; each update adds the scroll speed.
	 */
	float m_y;
	/**
	 * 1 while the beam is live, 0 while off; flipped with 1 - m_on.
	 */
	int m_on;
	int m_interval;
	int m_frame;
	int m_animTime;
	int m_intervalTime;
	/**
	 * Set to 1 once the warning has fired in the current off phase, so it fires at most once;
	 * cleared on every toggle.
	 */
	int m_hint;
	/**
	 * Circles made by the warning, held so update can move them with the barrier; dropped when it
	 * switches off.
	 */
	c_TapCircle m_tap1;
	c_TapCircle m_tap2;
	
	static c_IGImage m_imgEletric;
	static c_IGImage m_imgDeviceLeft;
	static c_IGImage m_imgDeviceRight;
	static c_IGAudio m_sndVolt;
	static c_IGAudio m_sndCharge;
	static c_IGAudio m_sndDie;
	static c_List2 m_list;
	
	
	public c_EletricBarrier(){
		this.m_y = 0.0F;
		this.m_on = 0;
		this.m_interval = 0;
		this.m_frame = 0;
		this.m_animTime = 0;
		this.m_intervalTime = 0;
		this.m_hint = 0;
		this.m_tap1 = null;
		this.m_tap2 = null;
	}
	
	public static int m_reset(){
		c_EletricBarrier.m_list.p_Clear();
		return 0;
	}

	public static int m_load(){
		c_EletricBarrier.m_imgEletric = c_IGGraph.m_loadAnimImage("eletric.png",512,80,4,0);
		c_EletricBarrier.m_imgDeviceLeft = c_IGGraph.m_loadImage("deviceleft.png",0);
		c_EletricBarrier.m_imgDeviceRight = c_IGGraph.m_loadImage("deviceright.png",0);
		c_EletricBarrier.m_sndVolt = c_IGAudio.m_loadAudio("sounds/volt.wav");
		c_EletricBarrier.m_sndCharge = c_IGAudio.m_loadAudio("sounds/charge.wav");
		c_EletricBarrier.m_sndDie = c_IGAudio.m_loadAudio("sounds/dievolt.wav");
		return 0;
	}
	
	public final c_EletricBarrier m_EletricBarrier_new(){
		return this;
	}
	
	public static int m_add(int t_y,int t_initState,int t_interval){
		c_EletricBarrier t_eb=new c_EletricBarrier().m_EletricBarrier_new();
		t_eb.m_y=(float)t_y;
		t_eb.m_on=t_initState;
		t_eb.m_interval=t_interval;
		// Random start frame for the beam animation, which cycles through frames 0 to 3.
		t_eb.m_frame=bb_igfunctions.g_Rand(0,3);
		t_eb.m_animTime=bb_app.g_Millisecs();
		t_eb.m_intervalTime=bb_app.g_Millisecs();
		t_eb.m_hint=0;
		c_EletricBarrier.m_list.p_AddLast2(t_eb);
		return 0;
	}
	
	public static int m_update(int t_speed){
		c_Enumerator8 t_=c_EletricBarrier.m_list.p_ObjectEnumerator();
		while(t_.p_HasNext()){
			c_EletricBarrier t_eb=t_.p_NextObject();
			t_eb.m_y+=(float)t_speed;
			// Advances the beam frame every 50 ms, wrapping after frame 3.
			if(bb_app.g_Millisecs()-t_eb.m_animTime>=50){
				t_eb.m_frame+=1;
				if(t_eb.m_frame>3){
					t_eb.m_frame=0;
				}
				t_eb.m_animTime=bb_app.g_Millisecs();
			}
			// Shortly before switching on, show a warning at both devices
			if(t_eb.m_on==0 && t_eb.m_hint==0 && bb_app.g_Millisecs()-t_eb.m_intervalTime>=t_eb.m_interval-250){
				// Circles and the charge sound appear only near the visible area, but m_hint is
				// still set, so a barrier that was off screen does not warn later in the same
				// phase.
				if(t_eb.m_y>=-60.0F && t_eb.m_y<=800.0F){
					c_TapCircle.m_add(38.0F,t_eb.m_y+22.0F,0,1,255,255,64,20);
					// p_Last returns the circle m_add just appended, giving the barrier a
					// reference it can move.
					t_eb.m_tap1=c_TapCircle.m_list.p_Last();
					c_TapCircle.m_add(440.0F,t_eb.m_y+22.0F,0,1,255,255,64,20);
					t_eb.m_tap2=c_TapCircle.m_list.p_Last();
					c_IGAudio.m_play(c_EletricBarrier.m_sndCharge,-1,0,1.0F);
				}
				t_eb.m_hint=1;
			}
			if(t_eb.m_tap1!=null){
				t_eb.m_tap1.m_y=t_eb.m_y+22.0F;
			}
			if(t_eb.m_tap2!=null){
				t_eb.m_tap2.m_y=t_eb.m_y+22.0F;
			}
			// Toggles once the interval has passed; e.g. interval 2000 gives 2000 ms off with the
			// warning from 1750 ms, then 2000 ms on.
			if(bb_app.g_Millisecs()-t_eb.m_intervalTime>=t_eb.m_interval){
				t_eb.m_on=1-t_eb.m_on;
				t_eb.m_intervalTime=bb_app.g_Millisecs();
				t_eb.m_hint=0;
				if(t_eb.m_on==0){
					t_eb.m_tap1=null;
					t_eb.m_tap2=null;
				}else{
					// The volt sound uses a wider top margin (-150) than drawing and collision
					// (-60).
					if(t_eb.m_y>=-150.0F && t_eb.m_y<=800.0F){
						c_IGAudio.m_play(c_EletricBarrier.m_sndVolt,-1,0,1.0F);
					}
				}
			}
			// Barriers below y 820 leave the list.
			if(t_eb.m_y>820.0F){
				c_EletricBarrier.m_list.p_RemoveFirst3(t_eb);
			}
		}
		return 0;
	}
	
	public static int m_draw(){
		c_Enumerator8 t_=c_EletricBarrier.m_list.p_ObjectEnumerator();
		while(t_.p_HasNext()){
			c_EletricBarrier t_eb=t_.p_NextObject();
			if(t_eb.m_y>=-60.0F && t_eb.m_y<=800.0F){
				if(t_eb.m_on!=0){
					// The beam is drawn at x 18 only while on; both end devices are drawn whenever
					// the barrier is in range.
					c_IGGraph.m_drawImage(c_EletricBarrier.m_imgEletric,18,(int)t_eb.m_y,t_eb.m_frame);
				}
				c_IGGraph.m_drawImage(c_EletricBarrier.m_imgDeviceLeft,0,(int)t_eb.m_y,0);
				c_IGGraph.m_drawImage(c_EletricBarrier.m_imgDeviceRight,460,(int)t_eb.m_y,0);
			}
		}
		return 0;
	}
	
	/**
	 * Tests the head circle, then the body circle, against the rectangle given by 18, y+10, 450,
	 * 25 for each live barrier in range. The first overlap decides the result: 1 if the monkey is
	 * neither immortal nor shielded, otherwise 0 without checking later barriers.
	 */
	public static int m_collides(c_Monkey t_m){
		c_Enumerator8 t_=c_EletricBarrier.m_list.p_ObjectEnumerator();
		while(t_.p_HasNext()){
			c_EletricBarrier t_eb=t_.p_NextObject();
			if(t_eb.m_on!=0 && t_eb.m_y>=-60.0F && t_eb.m_y<=800.0F){
				if(bb_collision.g_CircleRectsOverlap(18.0F,t_eb.m_y+10.0F,450.0F,25.0F,t_m.m_headSphere.m_x,t_m.m_headSphere.m_y,t_m.m_headSphere.m_radius)){
					if(t_m.m_immortal==0 && t_m.m_shield==0){
						return 1;
					}
					return 0;
				}
				if(bb_collision.g_CircleRectsOverlap(18.0F,t_eb.m_y+10.0F,450.0F,25.0F,t_m.m_bodySphere.m_x,t_m.m_bodySphere.m_y,t_m.m_bodySphere.m_radius)){
					if(t_m.m_immortal==0 && t_m.m_shield==0){
						return 1;
					}
					return 0;
				}
			}
		}
		return 0;
	}
	
}
