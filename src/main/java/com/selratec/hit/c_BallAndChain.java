/*
 * Keeps a shared list of ball-and-chain hazards. Each one is a stationary wall block plus a chain
 * image that rotates about a pivot. m_load must set the static image before m_draw runs. m_add
 * appends entries, and m_update scrolls them down and turns each chain 4 degrees per call.
 * m_collides tests the monkey against the walls and the swinging ball. Once an entry's wall is set
 * to null, either exploded or handed to c_Wall's list, m_update moves that chain along its angle
 * until it leaves the bounds and is removed.
 */
package com.selratec.hit;

class c_BallAndChain{
	c_Wall m_wall=null;
	int m_x=0;
	int m_y=0;
	int m_chainX=0;
	int m_chainY=0;
	int m_rotDir=0;
	float m_angle=0.0f;
	static c_IGImage m_image;
	static c_List3 m_list;
	public static int m_reset(){
		m_list.p_Clear();
		return 0;
	}
	public static int m_load(){
		m_image=c_IGGraph.m_loadImage("ballchain.png",0);
		c_IGGraph.m_setImageHandle(m_image,40,0);
		return 0;
	}
	public final c_BallAndChain m_BallAndChain_new(){
		return this;
	}
	public static int m_add(int t_x,int t_y,int t_direction){
		c_BallAndChain t_bac=new c_BallAndChain().m_BallAndChain_new();
		// The wall is an 80x98 block at the entry's position. Index 5 picks which c_Wall image
		// m_draw uses for it.
		t_bac.m_wall=new c_Wall().m_Wall_new(t_x,t_y,80,98);
		t_bac.m_wall.m_moving=0;
		t_bac.m_wall.m_index=5;
		t_bac.m_x=t_x;
		t_bac.m_y=t_y;
		// The chain pivot sits at offset (38,62) inside the wall, so a wall at (100,0) gets its
		// pivot at (138,62).
		t_bac.m_chainX=t_x+38;
		t_bac.m_chainY=t_y+62;
		// Rand(0,99) above 50 picks a rotation direction of 1, otherwise -1. Any non-zero
		// t_direction overrides the random choice.
		if(bb_igfunctions.g_Rand(0,99)>50){
			t_bac.m_rotDir=1;
		}else{
			t_bac.m_rotDir=-1;
		}
		if(t_direction!=0){
			t_bac.m_rotDir=t_direction;
		}
		m_list.p_AddLast3(t_bac);
		return 0;
	}
	public static int m_update(int t_speed){
		c_BallAndChain t_bac=null;
		c_Enumerator5 t_=m_list.p_ObjectEnumerator();
		while(t_.p_HasNext()){
			t_bac=t_.p_NextObject();
			if(t_bac.m_wall!=null){
				t_bac.m_wall.m_y+=t_speed;
			}
			t_bac.m_y+=t_speed;
			t_bac.m_chainY+=t_speed;
			// Each call adds 4 degrees times the rotation direction, and the angle is then wrapped
			// back into the 0..360 range.
			t_bac.m_angle+=(float)(t_bac.m_rotDir*4);
			if(t_bac.m_angle>360.0f){
				t_bac.m_angle-=360.0f;
			}
			if(t_bac.m_angle<0.0f){
				t_bac.m_angle+=360.0f;
			}
			if(t_bac.m_wall==null){
				// This only runs after the wall is gone. The pivot moves 20 px per call along the
				// current angle, signed by the rotation direction. The compound assignment
				// truncates the float sum back into the int fields.
				t_bac.m_chainX+=(float)Math.cos(t_bac.m_angle*bb_std_lang.D2R)*20.0f*(float)t_bac.m_rotDir;
				t_bac.m_chainY+=-(float)Math.sin(t_bac.m_angle*bb_std_lang.D2R)*20.0f*(float)t_bac.m_rotDir;
				// The chain is dropped when it is past an edge while heading outward at the listed
				// angles, or more than 170 px beyond the 0..480 by 0..800 area.
				if(t_bac.m_chainX<=0 && t_bac.m_angle>=270.0f || t_bac.m_chainX>=480 && t_bac.m_angle>=90.0f && t_bac.m_angle<=145.0f || t_bac.m_chainY>=800 && (t_bac.m_angle>=315.0f || t_bac.m_angle<=45.0f) || t_bac.m_chainX<=-170 || t_bac.m_chainX>=650 || t_bac.m_chainY<=-170 || t_bac.m_chainY>=970){
					m_list.p_RemoveFirst4(t_bac);
				}
			}
		}
		return 0;
	}
	public static int m_draw(){
		c_BallAndChain t_bac=null;
		c_Enumerator5 t_=m_list.p_ObjectEnumerator();
		while(t_.p_HasNext()){
			t_bac=t_.p_NextObject();
			if(t_bac.m_wall!=null){
				// The wall is drawn only while it vertically overlaps the 0..800 range.
				if(t_bac.m_wall.m_y+t_bac.m_wall.m_height>=0 && t_bac.m_wall.m_y<=800){
					c_IGGraph.m_drawImage(c_Wall.m_image[t_bac.m_wall.m_index],(float)t_bac.m_wall.m_x,(float)t_bac.m_wall.m_y,0);
				}
			}
			// Rotation is reset to 0 after the chain is drawn, so later drawing is not rotated.
			c_IGGraph.m_setRotation(t_bac.m_angle);
			c_IGGraph.m_drawImage(m_image,t_bac.m_chainX,t_bac.m_chainY,0);
			c_IGGraph.m_setRotation(0.0f);
		}
		return 0;
	}
	/**
	 * Returns 1 on the first hit found and 0 otherwise. The head is tested before the body, and
	 * both walls are tested before balls.
	 */
	public static int m_collides(c_Monkey t_m){
		c_BallAndChain t_bac=null;
		c_Enumerator5 t_=m_list.p_ObjectEnumerator();
		while(t_.p_HasNext()){
			t_bac=t_.p_NextObject();
			if(t_bac.m_wall!=null){
				if(bb_collision.g_CircleRectsOverlap((float)t_bac.m_wall.m_x,(float)t_bac.m_wall.m_y,t_bac.m_wall.m_width,t_bac.m_wall.m_height,(float)t_m.m_headSphere.m_x,(float)t_m.m_headSphere.m_y,t_m.m_headSphere.m_radius)){
					// Shake direction: head below the wall's bottom gives (0,-1), right of the
					// wall's centre gives (-1,0), otherwise (1,0).
					if(t_m.m_headSphere.m_y>=t_bac.m_wall.m_y+t_bac.m_wall.m_height){
						c_ScreenShake.m_start(0,-1,50,500);
					}else{
						if(t_m.m_headSphere.m_x>t_bac.m_wall.m_x+t_bac.m_wall.m_width/2){
							c_ScreenShake.m_start(-1,0,50,500);
						}else{
							c_ScreenShake.m_start(1,0,50,500);
						}
					}
					// When the monkey is immortal or shielded, the wall explodes and is set to
					// null, which frees the chain in m_update. The hit still returns 1.
					if(t_m.m_immortal!=0 || t_m.m_shield!=0){
						new c_ExplodingWall().m_ExplodingWall_new(t_bac.m_wall);
						c_IGAudio.m_play(c_Wall.m_sndBoom,-1,0,1.0f);
						t_bac.m_wall=null;
					}
					return 1;
				}else{
					// The body test uses a radius 4 px smaller than the body sphere.
					if(bb_collision.g_CircleRectsOverlap((float)t_bac.m_wall.m_x,(float)t_bac.m_wall.m_y,t_bac.m_wall.m_width,t_bac.m_wall.m_height,(float)t_m.m_bodySphere.m_x,(float)t_m.m_bodySphere.m_y,t_m.m_bodySphere.m_radius-4)){
						if(t_m.m_bodySphere.m_y>=t_bac.m_wall.m_y+t_bac.m_wall.m_height){
							c_ScreenShake.m_start(0,-1,50,500);
						}else{
							if(t_m.m_bodySphere.m_x>=t_bac.m_wall.m_x+t_bac.m_wall.m_width/2){
								c_ScreenShake.m_start(-1,0,50,500);
							}else{
								c_ScreenShake.m_start(1,0,50,500);
							}
						}
						if(t_m.m_immortal!=0 || t_m.m_shield!=0){
							new c_ExplodingWall().m_ExplodingWall_new(t_bac.m_wall);
							c_IGAudio.m_play(c_Wall.m_sndBoom,-1,0,1.0f);
							t_bac.m_wall=null;
						}
						return 1;
					}
				}
			}
			if(t_bac.m_wall!=null){
				// The ball lies 124 px from the pivot at angle+92 degrees. At angle 0 it sits at
				// about chainX+4.3, chainY+123.9.
				float t_ballX=(float)t_bac.m_chainX-(float)Math.cos((t_bac.m_angle+92.0f)*bb_std_lang.D2R)*124.0f;
				float t_ballY=(float)t_bac.m_chainY+(float)Math.sin((t_bac.m_angle+92.0f)*bb_std_lang.D2R)*124.0f;
				// A hit is a head or body circle within its radius plus 40 of the ball centre.
				if(bb_collision.g_getDist((float)t_m.m_headSphere.m_x,(float)t_m.m_headSphere.m_y,t_ballX,t_ballY)<=t_m.m_headSphere.m_radius+40 || bb_collision.g_getDist((float)t_m.m_bodySphere.m_x,(float)t_m.m_bodySphere.m_y,t_ballX,t_ballY)<=t_m.m_bodySphere.m_radius+40){
					if(t_m.m_headSphere.m_y>=30.0f+t_ballY){
						c_ScreenShake.m_start(0,-1,50,500);
					}else{
						if(t_m.m_headSphere.m_x>=30.0f+t_ballX){
							c_ScreenShake.m_start(-1,0,50,500);
						}else{
							c_ScreenShake.m_start(1,0,50,500);
						}
					}
					if(t_m.m_immortal!=0 || t_m.m_shield!=0){
						// The rotation is reversed, and the pivot is stepped 2 px at a time until
						// both spheres are clear of the ball by a margin 4 px tighter than the hit
						// test.
						t_bac.m_rotDir*=-1;
						t_ballX=(float)t_bac.m_chainX-(float)Math.cos((t_bac.m_angle+92.0f)*bb_std_lang.D2R)*124.0f;
						t_ballY=(float)t_bac.m_chainY+(float)Math.sin((t_bac.m_angle+92.0f)*bb_std_lang.D2R)*124.0f;
						while(bb_collision.g_getDist((float)t_m.m_headSphere.m_x,(float)t_m.m_headSphere.m_y,t_ballX,t_ballY)<=t_m.m_headSphere.m_radius-4+40 || bb_collision.g_getDist((float)t_m.m_bodySphere.m_x,(float)t_m.m_bodySphere.m_y,t_ballX,t_ballY)<=t_m.m_bodySphere.m_radius-4+40){
							t_bac.m_chainX+=(float)Math.cos(t_bac.m_angle*bb_std_lang.D2R)*2.0f*(float)t_bac.m_rotDir;
							t_bac.m_chainY+=-(float)Math.sin(t_bac.m_angle*bb_std_lang.D2R)*2.0f*(float)t_bac.m_rotDir;
							t_ballX=(float)t_bac.m_chainX-(float)Math.cos((t_bac.m_angle+92.0f)*bb_std_lang.D2R)*124.0f;
							t_ballY=(float)t_bac.m_chainY+(float)Math.sin((t_bac.m_angle+92.0f)*bb_std_lang.D2R)*124.0f;
						}
						c_IGAudio.m_play(c_Wall.m_sndBoom,-1,0,1.0f);
						// The wall becomes a stationary entry in c_Wall's list. The chain is then
						// detached and flies off in m_update.
						if(t_bac.m_wall!=null){
							t_bac.m_wall.m_moving=0;
							c_Wall.m_list.p_AddFirst(t_bac.m_wall);
							t_bac.m_wall=null;
						}
					}
					return 1;
				}
			}
		}
		return 0;
	}
}
