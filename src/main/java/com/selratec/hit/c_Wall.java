/*
 * Manages the scrolling wall obstacles through static state: a shared list, images and a sound
 * loaded by m_load, and a counter that spaces out decorated variants. m_add creates walls,
 * m_update moves them down by the scroll speed and bounces moving walls sideways, m_draw draws the
 * ones on screen, and m_collides tests the monkey's head and body circles against each wall.
 * m_reset clears the list and restarts the variant counter.
 */
package com.selratec.hit;

class c_Wall extends Object{
	static int m_count;
	static int m_nextRand;
	int m_x;
	int m_y;
	int m_index;
	int m_width;
	int m_height;
	int m_moving;
	int m_moveDir;
	float m_moveSpeed;
	public static int m_reset(){
		m_count=0;
		// Sets when the first decorated variant can appear: a value from g_Rand(0,3), plus 3.
		m_nextRand=bb_igfunctions.g_Rand(0,3)+3;
		m_list.p_Clear();
		return 0;
	}
	public static int m_load(){
		for(int t_f=0;t_f<=5;t_f=t_f+1){
			// Images 0 to 5 are loaded and chosen through m_index; 0 is the plain wall and 4 is
			// the moving wall.
			c_Wall.m_image[t_f]=c_IGGraph.m_loadImage("wall"+String.valueOf(t_f)+".png",0);
		}
		c_Wall.m_sndBoom=c_IGAudio.m_loadAudio("sounds/boom.wav");
		return 0;
	}
	c_Wall(){
		m_x=0;
		m_y=0;
		m_index=0;
		m_width=0;
		m_height=0;
		m_moving=0;
		m_moveDir=0;
		m_moveSpeed=.0f;
	}
	public final c_Wall m_Wall_new(int t_x,int t_y,int t_width,int t_height){
		m_x=t_x;
		m_y=t_y;
		m_index=0;
		// When the running count reaches m_nextRand, this wall gets image 1–3 and the next variant
		// is scheduled a random distance further on.
		if(m_count>=m_nextRand){
			m_index=bb_igfunctions.g_Rand(1,3);
			m_nextRand=m_count+bb_igfunctions.g_Rand(0,5);
		}
		m_width=t_width;
		m_height=t_height;
		m_count+=1;
		return this;
	}
	public final c_Wall m_Wall_new2(){
		return this;
	}
	public static int m_add(int t_x,int t_y,int t_width,int t_height,int t_moving){
		c_Wall t_w=new c_Wall().m_Wall_new(t_x,t_y,t_width,t_height);
		t_w.m_moving=t_moving;
		if(t_moving!=0){
			if(bb_igfunctions.g_Rand(0,99)<50){
				t_w.m_moveDir=-1;
			}else{
				t_w.m_moveDir=1;
			}
			t_w.m_moveSpeed=4.0f;
			// Moving walls always use image 4, replacing any variant picked in the constructor.
			t_w.m_index=4;
		}
		c_Wall.m_list.p_AddLast10(t_w);
		return 0;
	}
	static c_List10 m_list;
	static c_IGAudio m_sndBoom;
	public static int m_update(int t_speed){
		c_GameScreen t_gs=c_GameScreen.m_getGameScreen();
		c_Wall t_w=null;
		c_Enumerator4 t_=c_Wall.m_list.p_ObjectEnumerator();
		while(t_.p_HasNext()){
			t_w=t_.p_NextObject();
			t_w.m_y+=t_speed;
			// Walls whose top has passed y 800 leave the list.
			if(t_w.m_y>800){
				c_Wall.m_list.p_Remove2(t_w);
			}
			if(t_w.m_moving!=0){
				// Moving walls shift 4 pixels per update and reverse when they reach x 0 or 400,
				// where they are held at that edge.
				t_w.m_x=(int)((float)t_w.m_x+t_w.m_moveSpeed*(float)t_w.m_moveDir);
				if(t_w.m_x<=0){
					t_w.m_x=0;
					t_w.m_moveDir*=-1;
				}
				if(t_w.m_x>=400){
					t_w.m_x=400;
					t_w.m_moveDir*=-1;
				}
			}
		}
		// t_w ends as the last enumerated wall, and the game screen records a Y position 300 above
		// it.
		if(t_w!=null){
			t_gs.m_lastWallY=t_w.m_y-300;
		}
		return 0;
	}
	static c_IGImage[] m_image;
	public static int m_draw(){
		c_Enumerator4 t_=c_Wall.m_list.p_ObjectEnumerator();
		while(t_.p_HasNext()){
			c_Wall t_w=t_.p_NextObject();
			// Only walls that overlap the vertical range 0 to 800 are drawn.
			if(t_w.m_y+t_w.m_height>=0 && t_w.m_y<=800){
				c_IGGraph.m_drawImage(c_Wall.m_image[t_w.m_index],t_w.m_x,t_w.m_y,0);
			}
		}
		return 0;
	}
	public static int m_collides(c_Monkey t_m){
		c_Enumerator4 t_=c_Wall.m_list.p_ObjectEnumerator();
		while(t_.p_HasNext()){
			c_Wall t_w=t_.p_NextObject();
			if(bb_collision.g_CircleRectsOverlap(t_w.m_x,t_w.m_y,t_w.m_width,t_w.m_height,t_m.m_headSphere.m_x,t_m.m_headSphere.m_y,t_m.m_headSphere.m_radius)){
				// A head below the wall's bottom edge shakes vertically; otherwise the shake
				// direction depends on which half of the wall the head is on.
				if(t_m.m_headSphere.m_y>=t_w.m_y+t_w.m_height){
					c_ScreenShake.m_start(0,-1,50,500);
				}else{
					if(t_m.m_headSphere.m_x>t_w.m_x+t_w.m_width/2){
						c_ScreenShake.m_start(-1,0,50,500);
					}else{
						c_ScreenShake.m_start(1,0,50,500);
					}
				}
				// An immortal or shielded monkey destroys the wall, playing the explosion and
				// sound, but the call still reports a hit.
				if(t_m.m_immortal!=0 || t_m.m_shield!=0){
					new c_ExplodingWall().m_ExplodingWall_new(t_w);
					c_IGAudio.m_play(c_Wall.m_sndBoom,-1,0,1.0f);
					c_Wall.m_list.p_RemoveFirst11(t_w);
				}
				return 1;
			}else{
				// The body circle is tested with its radius reduced by 4, and only when the head
				// does not touch this wall.
				if(bb_collision.g_CircleRectsOverlap(t_w.m_x,t_w.m_y,t_w.m_width,t_w.m_height,t_m.m_bodySphere.m_x,t_m.m_bodySphere.m_y,t_m.m_bodySphere.m_radius-4)){
					if(t_m.m_bodySphere.m_y>=t_w.m_y+t_w.m_height){
						c_ScreenShake.m_start(0,-1,50,500);
					}else{
						if(t_m.m_bodySphere.m_x>=t_w.m_x+t_w.m_width/2){
							c_ScreenShake.m_start(-1,0,50,500);
						}else{
							c_ScreenShake.m_start(1,0,50,500);
						}
					}
					if(t_m.m_immortal!=0 || t_m.m_shield!=0){
						new c_ExplodingWall().m_ExplodingWall_new(t_w);
						c_IGAudio.m_play(c_Wall.m_sndBoom,-1,0,1.0f);
						c_Wall.m_list.p_RemoveFirst11(t_w);
					}
					return 1;
				}
			}
		}
		return 0;
	}
}
