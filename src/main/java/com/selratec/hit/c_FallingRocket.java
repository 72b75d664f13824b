/*
 * Spawns a pair of sprites at a rope's left and right heights that tip over and fall away. m_add
 * appends both to the shared list, and m_update moves and rotates each with a speed that grows
 * every frame. m_draw renders frame 4 of c_Rope's bird image at each sprite's rotation, then
 * resets the rotation to 0.
 */
package com.selratec.hit;

class c_FallingRocket{
	
	int m_angleDir;
	float m_x;
	float m_angleSpeed;
	float m_y;
	float m_angle;

	static c_List5 m_list;
	
	public c_FallingRocket(){
		this.m_angleDir = 0;
		this.m_x = 0.0F;
		this.m_angleSpeed = 0.0F;
		this.m_y = 0.0F;
		this.m_angle = 0.0F;
	}

	public static int m_reset(){
		c_FallingRocket.m_list.p_Clear();
		return 0;
	}
	
	public static int m_update(){
		c_Enumerator6 t_=c_FallingRocket.m_list.p_ObjectEnumerator();
		while(t_.p_HasNext()){
			c_FallingRocket t_fr=t_.p_NextObject();
			// The sprite with dir 1 drifts left and its angle rises toward 90; the one with dir -1
			// drifts right toward -90.
			t_fr.m_x-=(float)(t_fr.m_angleDir*1);
			t_fr.m_y+=t_fr.m_angleSpeed*5.0F;
			t_fr.m_angle+=t_fr.m_angleSpeed*t_fr.m_angleDir;
			// Speed compounds by 1.1 each frame, so the y steps are 5, 5.5, 6.05 and so on.
			t_fr.m_angleSpeed*=1.1F;
			if(t_fr.m_angleDir==-1 && t_fr.m_angle<-90.0F){
				t_fr.m_angle=-90.0F;
			}
			if(t_fr.m_angleDir==1 && t_fr.m_angle>90.0F){
				t_fr.m_angle=90.0F;
			}
			// Dropped once past either side edge or below y 832.
			if(t_fr.m_x<-32.0F || t_fr.m_x>520.0F || t_fr.m_y>832.0F){
				c_FallingRocket.m_list.p_RemoveFirst6(t_fr);
			}
		}
		return 0;
	}
	
	public final c_FallingRocket m_FallingRocket_new(){
		return this;
	}
	
	public static int m_add(c_Rope t_rope){
		c_FallingRocket t_fr=new c_FallingRocket().m_FallingRocket_new();
		t_fr.m_x=25.0F;
		t_fr.m_y=t_rope.m_pointLeft;
		t_fr.m_angle=0.0F;
		t_fr.m_angleDir=1;
		t_fr.m_angleSpeed=1.0F;
		c_FallingRocket.m_list.p_AddLast5(t_fr);
		t_fr=new c_FallingRocket().m_FallingRocket_new();
		t_fr.m_x=455.0F;
		t_fr.m_y=t_rope.m_pointRight;
		t_fr.m_angle=0.0F;
		t_fr.m_angleDir=-1;
		t_fr.m_angleSpeed=1.0F;
		c_FallingRocket.m_list.p_AddLast5(t_fr);
		return 0;
	}
	
	public static int m_draw(){
		c_Enumerator6 t_=c_FallingRocket.m_list.p_ObjectEnumerator();
		while(t_.p_HasNext()){
			c_FallingRocket t_fr=t_.p_NextObject();
			c_IGGraph.m_setRotation(t_fr.m_angle);
			c_IGGraph.m_drawImage(c_Rope.m_imgBird,(int)t_fr.m_x,(int)t_fr.m_y,4);
		}
		c_IGGraph.m_setRotation(0.0F);
		return 0;
	}
	
}
