/*
 * Spawns small bursts of feathers that drift down, swing from side to side and fade out. m_load
 * loads the shared image with its handle at 9,10, and m_add appends a random handful near a point.
 * m_update moves, swings and fades each feather and drops it once it is nearly transparent. m_draw
 * renders the feathers with per-feather rotation and alpha, then restores both.
 */
package com.selratec.hit;

class c_Feather{

	float m_x;
	float m_y;
	float m_angle;
	int m_swayDir;
	float m_sway;
	float m_alpha;
	float m_swaySize;
	float m_speed;
	float m_decay;
	
	static c_IGImage m_image;
	static c_List7 m_list;
	
	public c_Feather(){
		this.m_x=0.0F;
		this.m_y=0.0F;
		this.m_angle=0.0F;
		this.m_swayDir=0;
		this.m_sway=0.0F;
		this.m_alpha=0.0F;
		this.m_swaySize=0.0F;
		this.m_speed=0.0F;
		this.m_decay=0.0F;
	}
	
	public static int m_reset(){
		c_Feather.m_list.p_Clear();
		return 0;
	}
	
	public static int m_load(){
		c_Feather.m_image=c_IGGraph.m_loadImage("feather.png",0);
		c_IGGraph.m_setImageHandle(c_Feather.m_image,9,10);
		return 0;
	}
	
	public final c_Feather m_Feather_new(float t_x,float t_y){
		this.m_x=t_x;
		this.m_y=t_y;
		this.m_angle=bb_igfunctions.g_Rand(-25,25);
		// A 0 result is replaced by 1, so every feather swings.
		this.m_swayDir=bb_igfunctions.g_Rand(-1,1);
		if(this.m_swayDir==0){
			this.m_swayDir=1;
		}
		this.m_sway=bb_random.g_Rnd2(5.0F,10.0F);
		this.m_alpha=1.0F;
		this.m_swaySize=bb_random.g_Rnd2(10.0F,20.0F);
		this.m_speed=bb_random.g_Rnd2(2.0F,5.0F);
		this.m_decay=bb_random.g_Rnd2(0.95F,0.98F);
		return this;
	}
	
	public final c_Feather m_Feather_new2(){
		return this;
	}
	
	public static int m_add(float t_x,float t_y){
		// g_Rand(2,4) is rolled again on each pass, so the loop bound changes as it runs.
		for(int t_i=0;t_i<=bb_igfunctions.g_Rand(2,4);t_i+=1){
			c_Feather t_f=new c_Feather().m_Feather_new(t_x+bb_random.g_Rnd2(-20.0F,20.0F),t_y+bb_random.g_Rnd2(-20.0F,0.0F));
			c_Feather.m_list.p_AddLast7(t_f);
		}
		return 0;
	}
	
	public static int m_update(){
		c_Enumerator10 t_=c_Feather.m_list.p_ObjectEnumerator();
		while(t_.p_HasNext()){
			c_Feather t_f=t_.p_NextObject();
			t_f.m_y+=t_f.m_speed;
			t_f.m_angle+=t_f.m_sway*t_f.m_swayDir;
			// The angle moves by m_sway per frame and reverses only after passing ±45, so it can
			// overshoot by up to one step.
			if(t_f.m_angle>45.0F || t_f.m_angle<-45.0F){
				t_f.m_swayDir*=-1;
			}
			// Alpha shrinks geometrically: with decay 0.95 it falls below 0.05 after 59 frames,
			// and with 0.98 after 149.
			t_f.m_alpha*=t_f.m_decay;
			if(t_f.m_alpha<0.05F){
				c_Feather.m_list.p_RemoveFirst8(t_f);
			}
		}
		return 0;
	}
	
	public static int m_draw(){
		c_Enumerator10 t_=c_Feather.m_list.p_ObjectEnumerator();
		while(t_.p_HasNext()){
			c_Feather t_f=t_.p_NextObject();
			c_IGGraph.m_setRotation(-90.0F+t_f.m_angle);
			c_IGGraph.m_setAlpha(t_f.m_alpha);
			// The x offset cos(90+angle)*swaySize equals -sin(angle)*swaySize, so the feather
			// slides sideways as it tilts.
			c_IGGraph.m_drawImage(c_Feather.m_image,(int)(t_f.m_x+(float)Math.cos((90.0F+t_f.m_angle)*bb_std_lang.D2R)*t_f.m_swaySize),(int)t_f.m_y,0);
		}
		c_IGGraph.m_setRotation(0.0F);
		c_IGGraph.m_setAlpha(1.0F);
		return 0;
	}
	
}
