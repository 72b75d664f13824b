/*
 * Breaks a destroyed wall into pieces that fly apart and fall. The constructor cuts the wall's
 * image into a grid of source rectangles and gives each piece a launch velocity. It then appends
 * itself to the shared list, spawns three tap circles at the wall's centre and bumps the monkey's
 * destroyed-wall count. Each frame, m_update moves and damps every piece, and m_draw blits each
 * piece's slice of c_Wall.m_image for the wall's index. m_reset clears the list.
 */
package com.selratec.hit;

class c_ExplodingWall{

	/**
	 * Per-piece arrays sized for 20 pieces; walls with m_index above 3 use only the first four.
	 */
	float[] m_speedX;
	float[] m_x;
	float[] m_speedY;
	float[] m_y;
	int m_index;
	int[] m_srcX;
	int[] m_srcY;
	int m_w;
	int m_h;
	
	static c_List4 m_list;
	
	public c_ExplodingWall(){
		this.m_speedX=new float[20];
		this.m_x=new float[20];
		this.m_speedY=new float[20];
		this.m_y=new float[20];
		this.m_index=0;
		this.m_srcX=new int[20];
		this.m_srcY=new int[20];
		this.m_w=0;
		this.m_h=0;
	}
	
	public static int m_reset(){
		c_ExplodingWall.m_list.p_Clear();
		return 0;
	}
	
	public static int m_update(float t_speed){
		c_Enumerator9 t_=c_ExplodingWall.m_list.p_ObjectEnumerator();
		while(t_.p_HasNext()){
			c_ExplodingWall t_ew=t_.p_NextObject();
			int t_done=1;
			for(int t_f=0;t_f<20;t_f+=1){
				t_ew.m_x[t_f]+=t_ew.m_speedX[t_f];
				// Vertical speed decays by 0.9 each frame while gravity times 4 is added each
				// frame, so an upward launch slows and turns into a fall; e.g. -120, then -108,
				// then about -97.2, each plus gravity.
				t_ew.m_y[t_f]+=t_ew.m_speedY[t_f]+c_GameScreen.m_gravity*4.0F;
				t_ew.m_speedY[t_f]*=0.9F;
				// Any piece still within y 0 to 800 keeps the wall in the list.
				if(t_ew.m_y[t_f]>=0.0F && t_ew.m_y[t_f]<=800.0F){
					t_done=0;
				}
			}
			// Remove once every piece has left the screen
			if(t_done!=0){
				c_ExplodingWall.m_list.p_RemoveFirst5(t_ew);
			}
		}
		return 0;
	}
	
	public static int m_draw(){
		c_Enumerator9 t_=c_ExplodingWall.m_list.p_ObjectEnumerator();
		while(t_.p_HasNext()){
			c_ExplodingWall t_ew=t_.p_NextObject();
			int t_numPieces=20;
			// Only four pieces are drawn for index above 3, matching the 2x2 split.
			if(t_ew.m_index>3){
				t_numPieces=4;
			}
			for(int t_f=0;t_f<t_numPieces;t_f+=1){
				c_IGGraph.m_drawImageArea(c_Wall.m_image[t_ew.m_index],(int)t_ew.m_x[t_f],(int)t_ew.m_y[t_f],t_ew.m_srcX[t_f],t_ew.m_srcY[t_f],t_ew.m_w,t_ew.m_h,0);
			}
		}
		return 0;
	}
	
	public final c_ExplodingWall m_ExplodingWall_new(c_Wall t_wall){
		this.m_index=t_wall.m_index;
		if(this.m_index>3){
			// Split into a 2x2 grid; unused pieces are parked off screen
			this.m_w=t_wall.m_width/2;
			this.m_h=t_wall.m_height/2;
			int t_cx=0;
			int t_cy=0;
			float t_forceUp=-40.0F;
			for(int t_f=0;t_f<4;t_f+=1){
				this.m_srcX[t_f]=this.m_w*t_cx;
				this.m_srcY[t_f]=this.m_h*t_cy;
				this.m_x[t_f]=t_wall.m_x+this.m_srcX[t_f];
				this.m_y[t_f]=t_wall.m_y+this.m_srcY[t_f];
				// cos(0°)=1 and cos(180°)=-1, so the left column gets x speed -20 and the right
				// +20; the first row launches at -120 and the second at -90 after forceUp is
				// scaled by 0.75.
				this.m_speedX[t_f]=(float)Math.cos(t_cx*180*bb_std_lang.D2R)*t_forceUp/2.0F;
				this.m_speedY[t_f]=3.0F*t_forceUp;
				t_cx+=1;
				if(t_cx>1){
					t_cx=0;
					t_cy+=1;
					t_forceUp*=0.75F;
				}
			}
			for(int t_f2=4;t_f2<20;t_f2+=1){
				this.m_x[t_f2]=1000.0F;
				this.m_y[t_f2]=1000.0F;
			}
		}else{
			// Split into a 4x5 grid
			this.m_w=t_wall.m_width/4;
			this.m_h=t_wall.m_height/5;
			int t_cx2=0;
			int t_cy2=0;
			float t_forceUp2=-40.0F;
			for(int t_f3=0;t_f3<20;t_f3+=1){
				this.m_srcX[t_f3]=this.m_w*t_cx2;
				this.m_srcY[t_f3]=this.m_h*t_cy2;
				this.m_x[t_f3]=t_wall.m_x+this.m_srcX[t_f3];
				this.m_y[t_f3]=t_wall.m_y+this.m_srcY[t_f3];
				// Same scheme over four columns: columns 0 and 2 drift left, 1 and 3 drift right,
				// and the rows launch at -120, -90, -67.5 and so on.
				this.m_speedX[t_f3]=(float)Math.cos(t_cx2*180*bb_std_lang.D2R)*t_forceUp2/2.0F;
				this.m_speedY[t_f3]=3.0F*t_forceUp2;
				t_cx2+=1;
				if(t_cx2>3){
					t_cx2=0;
					t_cy2+=1;
					t_forceUp2*=0.75F;
				}
			}
		}
		c_ExplodingWall.m_list.p_AddLast4(this);
		c_TapCircle.m_add(t_wall.m_x+t_wall.m_width/2,t_wall.m_y+t_wall.m_height/2,0,1,255,255,255,40);
		c_TapCircle.m_add(t_wall.m_x+t_wall.m_width/2,t_wall.m_y+t_wall.m_height/2,0,1,255,255,255,30);
		c_TapCircle.m_add(t_wall.m_x+t_wall.m_width/2,t_wall.m_y+t_wall.m_height/2,0,1,255,255,128,15);
		// Each explosion adds one to the current game screen monkey's destroyed-wall count.
		c_GameScreen.m_getGameScreen().m_monkey.m_destroyedWallCount+=1;
		return this;
	}
	
	public final c_ExplodingWall m_ExplodingWall_new2(){
		return this;
	}
	
}
