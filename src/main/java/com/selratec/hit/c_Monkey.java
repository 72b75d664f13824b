/*
 * The player character: p_update slides it along a straight line between height t_yc at x=25 and
 * height t_yi at x=455, and p_draw places its head and body collision spheres, resolves hits
 * against walls, spikes, ball-and-chain, electric barriers, coins and power-ups, then draws the
 * current skin. Death and pickups happen only inside p_draw, so it must run every frame, not just
 * p_update. The static tables, one slot per skin for 32 skins, are shared by all instances and are
 * filled by p_load, p_setNames and p_loadData2. p_saveData2 and p_loadData2 use one layout: eight
 * stat ints, five padding ints, a count, then an unlocked/price pair per skin.
 */
package com.selratec.hit;

class c_Monkey
{
	static String[] m_SKINS;
	static String[] m_NAMES;
	static String[] m_UNLOCK_TEXTS;
	/**
	 * Per-skin flag indexed by skin number: 1 means unlocked, 0 locked; drawing and unlock checks
	 * compare against exactly these values.
	 */
	static int[] m_UNLOCKED;
	static int[] m_PRICES;
	float m_x;
	float m_y;
	float m_speed;
	/**
	 * Nonzero after a fatal hit. p_update then stops steering and lets the body fall, and p_draw
	 * skips all collision checks and shows the dead image.
	 */
	int m_dead;
	/**
	 * Set to 20 on death and multiplied by 0.98 each update. The vertical step is -upForce*2.5 +
	 * gravity*4, so the first step is -50 plus gravity*4, which makes the body jump up before
	 * gravity takes over.
	 */
	float m_upForce;
	int m_skin;
	/**
	 * While nonzero, hits neither kill nor use up the shield. While only m_shield is set, the
	 * first hit clears the shield instead of killing.
	 */
	int m_immortal;
	c_BoundSphere m_headSphere;
	c_BoundSphere m_bodySphere;
	int m_magnet;
	float m_magnetScale;
	static int m_DEBUG_COLLISION;
	int m_coinNear;
	int m_rocket;
	int m_shield;
	float m_shieldFrame;
	int m_deathCount;
	int m_powerCount;
	int m_rocketCount;
	int m_magnetCount;
	int m_slowDownCount;
	int m_shieldCount;
	int m_destroyedWallCount;
	/**
	 * One image per skin, indexed by m_skin, so m_skin must stay in 0..31.
	 */
	c_IGImage[] m_imgTorso=new c_IGImage[32];
	c_IGImage[] m_imgLegs=new c_IGImage[32];
	c_IGImage[] m_imgDead=new c_IGImage[32];
	static c_IGImage m_imgRing;
	c_IGImage m_imgShield;
	public final c_Monkey m_Monkey_new(float t_x)
	{
		this.m_x=t_x;
		this.m_speed=.0f;
		this.m_dead=0;
		this.m_upForce=.0f;
		this.m_skin=0;
		this.m_immortal=0;
		// The spheres start far outside the 0..480 play width, so nothing can collide before
		// p_draw first positions them.
		this.m_headSphere=(new c_BoundSphere()).m_BoundSphere_new(10000,10000,10);
		this.m_bodySphere=(new c_BoundSphere()).m_BoundSphere_new(10000,10000,10);
		this.m_magnet=0;
		this.m_magnetScale=1.0f;
		this.m_immortal=0;
		this.m_coinNear=0;
		this.m_rocket=0;
		this.m_shield=0;
		this.m_shieldFrame=.0f;
		this.m_deathCount=0;
		this.m_powerCount=0;
		this.m_rocketCount=0;
		this.m_magnetCount=0;
		this.m_slowDownCount=0;
		this.m_shieldCount=0;
		this.m_destroyedWallCount=0;
		return this;
	}
	public final c_Monkey m_Monkey_new2()
	{
		return this;
	}
	/**
	 * Restores per-run state only. Skin and lifetime counters are kept, so stats add up across
	 * runs.
	 */
	public final int p_reset()
	{
		this.m_x=240.0f;
		this.m_speed=.0f;
		this.m_upForce=.0f;
		this.m_dead=0;
		this.m_headSphere=(new c_BoundSphere()).m_BoundSphere_new(10000,10000,10);
		this.m_bodySphere=(new c_BoundSphere()).m_BoundSphere_new(10000,10000,10);
		this.m_immortal=0;
		this.m_magnet=0;
		this.m_magnetScale=1.0f;
		this.m_rocket=0;
		this.m_coinNear=0;
		this.m_shield=0;
		c_MagnetEffect.m_reset();
		return 0;
	}
	public final int p_update(float t_yc,float t_yi)
	{
		// t_angle2 is the slope angle of the line from (25,t_yc) to (455,t_yi), and it drives the
		// slide.
		float t_angle2=bb_igfunctions.g_angle2D(25.0f,t_yc,455.0f,t_yi);
		if(this.m_dead!=0){
			this.m_y+=(-this.m_upForce*2.5f+c_GameScreen.m_gravity*4.0f);
			this.m_upForce*=0.98f;
		}else{
			// Acceleration is 2*sin(angle), doubled past 35 degrees. Because of the 0.8 damping
			// below, speed settles at 4a and x moves 5a per frame. At 30 degrees a=1, so x moves 5
			// px per frame.
			this.m_speed+=(float)Math.sin(t_angle2*bb_std_lang.D2R)*2.0f;
			if(bb_math.g_Abs2(t_angle2)>35.0f){
				this.m_speed+=(float)Math.sin(t_angle2*bb_std_lang.D2R)*2.0f;
			}
			this.m_x+=this.m_speed;
			// The clamps keep x inside the 25..455 span, so y below always lies on the segment.
			if(this.m_x<65.0f){
				this.m_x=65.0f;
			}
			if(this.m_x>410.0f){
				this.m_x=410.0f;
			}
			this.m_speed*=0.8f;
			float t_diff;
			float t_step;
			// Both branches compute the same linear interpolation: y equals t_yc at x=25 and t_yi
			// at x=455. For t_yc=100, t_yi=530 and x=240, the step is 1 and y is 315.
			if(t_yc<=t_yi){
				t_diff=t_yi-t_yc;
				t_step=(t_diff)/430.0f;
				this.m_y=t_step*(this.m_x-25.0f)+t_yc;
			}else{
				t_diff=t_yc-t_yi;
				t_step=(t_diff)/430.0f;
				this.m_y=t_yc-t_step*(this.m_x-25.0f);
			}
		}
		if(this.m_magnet!=0){
			c_MagnetEffect.m_update();
		}
		if(this.m_shield!=0){
			// The frame advances half a step per update, so each of the four shield frames stays
			// on screen for two updates.
			this.m_shieldFrame+=0.5f;
			if(this.m_shieldFrame>=4.0f){
				this.m_shieldFrame=.0f;
			}
		}
		return 0;
	}
	/**
	 * This must mirror p_saveData2 field for field. The five reads after the stats skip padding.
	 */
	public final int p_loadData2(c_FileStream t_file)
	{
		this.m_skin=t_file.p_ReadInt();
		this.m_deathCount=t_file.p_ReadInt();
		this.m_powerCount=t_file.p_ReadInt();
		this.m_rocketCount=t_file.p_ReadInt();
		this.m_magnetCount=t_file.p_ReadInt();
		this.m_slowDownCount=t_file.p_ReadInt();
		this.m_shieldCount=t_file.p_ReadInt();
		this.m_destroyedWallCount=t_file.p_ReadInt();
		t_file.p_ReadInt();
		t_file.p_ReadInt();
		t_file.p_ReadInt();
		t_file.p_ReadInt();
		t_file.p_ReadInt();
		int t_size=t_file.p_ReadInt();
		// Capping the count at 32 keeps writes inside the tables. A smaller count leaves the
		// remaining skins as they were.
		if(t_size>32){
			t_size=32;
		}
		int t_i=0;
		do{
			if(t_i<t_size){
			}else{
				break;
			}
			try{
				m_UNLOCKED[t_i]=t_file.p_ReadInt();
				m_PRICES[t_i]=t_file.p_ReadInt();
			}catch(c_StreamReadError exc){
				m_UNLOCKED[t_i]=1;
				m_PRICES[t_i]=0;
			}
			t_i+=1;
		}while(!(false));
		return 0;
	}
	public final int p_setNames()
	{
		int t_f=0;
		do{
			if(t_f<32){
			}else{
				break;
			}
			// Names come from message entries 1..32 and unlock texts from 61..92, so
			// c_Texts.m_messages must already be filled.
			m_NAMES[t_f]=c_Texts.m_messages[t_f+1];
			m_UNLOCK_TEXTS[t_f]=c_Texts.m_messages[t_f+61];
			t_f+=1;
		}while(!(false));
		return 0;
	}
	public final int p_load()
	{
		int t_f2=0;
		do{
			if(t_f2<32){
			}else{
				break;
			}
			this.m_imgTorso[t_f2]=c_IGGraph.m_loadImage((("chars/")+m_SKINS[t_f2])+("/torso.png"),0);
			// Torso and dead images pivot at (43,3) and legs at (45,58); p_draw rotates each image
			// around these points.
			c_IGGraph.m_setImageHandle(this.m_imgTorso[t_f2],43,3);
			this.m_imgLegs[t_f2]=c_IGGraph.m_loadImage((("chars/")+m_SKINS[t_f2])+("/legs.png"),0);
			c_IGGraph.m_setImageHandle(this.m_imgLegs[t_f2],45,58);
			this.m_imgDead[t_f2]=c_IGGraph.m_loadImage((("chars/")+m_SKINS[t_f2])+("/dead.png"),0);
			c_IGGraph.m_setImageHandle(this.m_imgDead[t_f2],43,3);
			t_f2+=1;
		}while(!(false));
		m_imgRing=c_IGGraph.m_loadImage(("ring.png"),0);
		c_IGGraph.m_setImageHandle(m_imgRing,32,32);
		// Four 64x64 frames. m_shieldFrame cycles 0 to 3.5, so (int)m_shieldFrame is 0..3.
		this.m_imgShield=c_IGGraph.m_loadAnimImage(("shield.png"),64,64,4,0);
		c_IGGraph.m_setImageHandle(this.m_imgShield,32,32);
		this.p_setNames();
		return 0;
	}
	public final int p_unlocked()
	{
		return m_UNLOCKED[this.m_skin];
	}
	public static int m_getCharPrice(int t_s2)
	{
		return m_PRICES[t_s2];
	}
	/**
	 * Returns 1 only if a skin with this name was locked and is now unlocked. It returns 0 for an
	 * unknown name or one already unlocked, so callers can show a message once.
	 */
	public static int m_unlockChar(String t_skin)
	{
		int t_s=0;
		do{
			if(t_s<32){
			}else{
				break;
			}
			if(t_skin.compareTo(m_SKINS[t_s])==0 && m_UNLOCKED[t_s]==0){
				m_UNLOCKED[t_s]=1;
				return 1;
			}
			t_s+=1;
		}while(!(false));
		return 0;
	}
	public final int p_saveData2(c_FileStream t_file)
	{
		t_file.p_WriteInt(this.m_skin);
		t_file.p_WriteInt(this.m_deathCount);
		t_file.p_WriteInt(this.m_powerCount);
		t_file.p_WriteInt(this.m_rocketCount);
		t_file.p_WriteInt(this.m_magnetCount);
		t_file.p_WriteInt(this.m_slowDownCount);
		t_file.p_WriteInt(this.m_shieldCount);
		t_file.p_WriteInt(this.m_destroyedWallCount);
		t_file.p_WriteInt(0);
		t_file.p_WriteInt(0);
		t_file.p_WriteInt(0);
		t_file.p_WriteInt(0);
		t_file.p_WriteInt(0);
		// The count is always 32 here, which the loader's cap accepts in full.
		t_file.p_WriteInt(32);
		int t_i=0;
		do{
			if(t_i<32){
			}else{
				break;
			}
			t_file.p_WriteInt(m_UNLOCKED[t_i]);
			t_file.p_WriteInt(m_PRICES[t_i]);
			t_i+=1;
		}while(!(false));
		return 0;
	}
	public final int p_nextSkin()
	{
		this.m_skin+=1;
		// Wraps around, so 31 goes to 0 and, in p_prevSkin, 0 goes to 31.
		if(this.m_skin>31){
			this.m_skin=0;
		}
		return 0;
	}
	public final int p_prevSkin()
	{
		this.m_skin-=1;
		if(this.m_skin<0){
			this.m_skin=31;
		}
		return 0;
	}
	public static String m_getCharName(String t_skin2)
	{
		int t_s3=0;
		do{
			if(t_s3<32){
			}else{
				break;
			}
			if(t_skin2.compareTo(m_SKINS[t_s3])==0){
				return m_NAMES[t_s3];
			}
			t_s3+=1;
		}while(!(false));
		// Returns an empty string when no skin name matches.
		return "";
	}
	public final int p_draw(float t_yc2,float t_yi2,int t_collisionDetection)
	{
		float t_angle2=bb_igfunctions.g_angle2D(25.0f,t_yc2,455.0f,t_yi2);
		if(this.m_dead==0){
			// The head sphere sits 22 px and the body sphere 46 px from (m_x, m_y), along a
			// direction 95 degrees off the slope, with radii 16 and 20.
			this.m_headSphere.m_x=(int)(this.m_x-22.0f*(float)Math.cos((-t_angle2+95.0f)*bb_std_lang.D2R));
			this.m_headSphere.m_y=(int)(this.m_y+22.0f*(float)Math.sin((-t_angle2+95.0f)*bb_std_lang.D2R));
			this.m_headSphere.m_radius=16;
			this.m_bodySphere.m_x=(int)(this.m_x-46.0f*(float)Math.cos((-t_angle2+95.0f)*bb_std_lang.D2R));
			this.m_bodySphere.m_y=(int)(this.m_y+46.0f*(float)Math.sin((-t_angle2+95.0f)*bb_std_lang.D2R));
			this.m_bodySphere.m_radius=20;
			if(c_Wall.m_collides(this)==1){
				// When t_collisionDetection is 0 a wall contact only rumbles, so the caller can
				// draw the character without a wall killing it.
				if(t_collisionDetection!=0){
					c_IGGraph.m_setColor(255,128,128);
					if(this.m_immortal==0 && this.m_shield==0){
						c_Joystick.m_rumble(0.7f,300);
						(c_GameScreen.m_getGameScreen()).p_hitWall();
						this.m_upForce=20.0f;
						this.m_dead=1;
						this.m_deathCount+=1;
						// Death counts are capped at 9999.
						if(this.m_deathCount>9999){
							this.m_deathCount=9999;
						}
						c_IGAudio.m_stopMusic();
					}else{
						c_Joystick.m_rumble(1.0f,300);
						if(this.m_shield==1 && this.m_immortal==0){
							this.m_shield=0;
						}
					}
				}else{
					c_Joystick.m_rumble(1.0f,300);
				}
			}
			// Spikes are the rectangle x 0..480, y 740..820. They ignore shield, immortality and
			// t_collisionDetection, and on a spike death skin index 1 is unlocked if still locked,
			// then game data is saved.
			if((bb_collision.g_CircleRectsOverlap(0.0f,740.0f,480.0f,80.0f,this.m_headSphere.m_x,this.m_headSphere.m_y,this.m_headSphere.m_radius) || bb_collision.g_CircleRectsOverlap(0.0f,740.0f,480.0f,80.0f,this.m_bodySphere.m_x,this.m_bodySphere.m_y,this.m_bodySphere.m_radius)) && this.m_dead==0){
				c_IGGraph.m_setColor(255,128,128);
				(c_GameScreen.m_getGameScreen()).p_hitSpikes();
				this.m_dead=1;
				this.m_deathCount+=1;
				if(this.m_deathCount>9999){
					this.m_deathCount=9999;
				}
				this.m_upForce=20.0f;
				c_IGAudio.m_stopMusic();
				if(this.m_UNLOCKED[1]==0){
					m_unlockChar(("skully"));
					c_Messenger.m_addMessage((this.m_NAMES[1]+(" ")+c_Texts.m_messages[142]));
				}
				(c_GameScreen.m_getGameScreen()).p_saveData();
			}
			// Ball-and-chain hits follow the wall rules but are not gated by t_collisionDetection.
			if(this.m_dead==0 && c_BallAndChain.m_collides(this)!=0){
				c_IGGraph.m_setColor(255,128,128);
				if(this.m_immortal==0 && this.m_shield==0){
					c_Joystick.m_rumble(0.7f,300);
					(c_GameScreen.m_getGameScreen()).p_hitWall();
					this.m_upForce=20.0f;
					this.m_dead=1;
					this.m_deathCount+=1;
					if(this.m_deathCount>9999){
						this.m_deathCount=9999;
					}
					c_IGAudio.m_stopMusic();
				}else{
					if(this.m_shield==1 && this.m_immortal==0){
						this.m_shield=0;
					}
					c_Joystick.m_rumble(1.0f,300);
				}
			}
			// Electric barrier hits also play the barrier death sound; a shielded hit here gives
			// no rumble.
			if(this.m_dead==0 && c_EletricBarrier.m_collides(this)!=0){
				c_IGGraph.m_setColor(255,255,64);
				if(this.m_immortal==0 && this.m_shield==0){
					c_Joystick.m_rumble(0.7f,300);
					(c_GameScreen.m_getGameScreen()).p_hitEletricBarrier();
					this.m_upForce=20.0f;
					c_IGAudio.m_play(c_EletricBarrier.m_sndDie,-1,0,1.0f);
					this.m_dead=1;
					this.m_deathCount+=1;
					if(this.m_deathCount>9999){
						this.m_deathCount=9999;
					}
					c_IGAudio.m_stopMusic();
				}else{
					if(this.m_shield==1 && this.m_immortal==0){
						this.m_shield=0;
					}
				}
			}
			if(c_Coin.m_collides(this)!=0){
				(c_GameScreen.m_getGameScreen()).m_coins+=1;
			}
			c_PowerUpIcon.m_collides(this);
		}
		// The lean is speed*2, clamped to -4..3, and scaled by 9 into rotation. A speed of 1 gives
		// a lean of 2, which tilts the legs by a further -18 degrees.
		float t_monkeyAngle=m_speed*2.0f;
		if(t_monkeyAngle>3.0f){
			t_monkeyAngle=3.0f;
		}
		if(t_monkeyAngle<-4.0f){
			t_monkeyAngle=-4.0f;
		}
		c_IGGraph.m_setRotation(-t_angle2-9.0f*t_monkeyAngle);
		if(this.m_dead==0){
			// The back shield layer is drawn at scale 1.5 with its frame running forward. The
			// front layer below uses scale 1.25, half alpha and frame 3 minus that frame, so the
			// two layers animate in opposite directions.
			if(this.m_shield!=0){
				c_IGGraph.m_setAlpha(1.0f);
				c_IGGraph.m_setScale(1.5f,1.5f);
				c_IGGraph.m_drawImage(this.m_imgShield,(int)(this.m_x-(float)Math.sin((t_angle2-5.0f)*bb_std_lang.D2R)*35.0f),(int)(this.m_y+(float)Math.cos((t_angle2-5.0f)*bb_std_lang.D2R)*35.0f),((int)this.m_shieldFrame));
				c_IGGraph.m_setAlpha(1.0f);
				c_IGGraph.m_setScale(1.0f,1.0f);
			}
			if(this.m_magnet!=0 && this.m_coinNear!=0){
				c_MagnetEffect.m_draw((int)this.m_x,(int)this.m_y,(int)(t_angle2+t_monkeyAngle));
			}
			c_IGGraph.m_drawImage(this.m_imgLegs[this.m_skin],(int)(this.m_x-(float)Math.sin((t_angle2+t_monkeyAngle)*bb_std_lang.D2R)*55.0f),(int)(this.m_y+(float)Math.cos((t_angle2+t_monkeyAngle)*bb_std_lang.D2R)*55.0f),0);
			c_IGGraph.m_setRotation(0.0f);
			c_IGGraph.m_setRotation(-t_angle2);
			c_IGGraph.m_drawImage(this.m_imgTorso[this.m_skin],(int)this.m_x,(int)this.m_y,0);
			// A locked skin is drawn again in black at 0.65 alpha over itself, which darkens the
			// preview.
			if(this.m_UNLOCKED[this.m_skin]==0){
				c_IGGraph.m_setColor(0,0,0);
				c_IGGraph.m_setAlpha(0.65f);
				c_IGGraph.m_setRotation(-t_angle2-9.0f*t_monkeyAngle);
				c_IGGraph.m_drawImage(this.m_imgLegs[this.m_skin],(int)(this.m_x-(float)Math.sin((t_angle2+t_monkeyAngle)*bb_std_lang.D2R)*55.0f),(int)(this.m_y+(float)Math.cos((t_angle2+t_monkeyAngle)*bb_std_lang.D2R)*55.0f),0);
				c_IGGraph.m_setRotation(0.0f);
				c_IGGraph.m_setRotation(-t_angle2);
				c_IGGraph.m_drawImage(this.m_imgTorso[this.m_skin],(int)this.m_x,(int)this.m_y,0);
				c_IGGraph.m_setAlpha(1.0f);
				c_IGGraph.m_setColor(255,255,255);
			}
			if(this.m_shield!=0){
				c_IGGraph.m_setRotation(0.0f);
				c_IGGraph.m_setAlpha(0.5f);
				c_IGGraph.m_setScale(1.25f,1.25f);
				c_IGGraph.m_drawImage(this.m_imgShield,(int)(this.m_x-(float)Math.sin((t_angle2-5.0f)*bb_std_lang.D2R)*35.0f),(int)(this.m_y+(float)Math.cos((t_angle2-5.0f)*bb_std_lang.D2R)*35.0f),(3-(int)this.m_shieldFrame));
				c_IGGraph.m_setAlpha(1.0f);
				c_IGGraph.m_setScale(1.0f,1.0f);
			}
		}else{
			c_IGGraph.m_drawImage(this.m_imgDead[this.m_skin],(int)this.m_x,(int)this.m_y,0);
		}
		// Resets the rotation and the hit tint so later drawing is not affected.
		c_IGGraph.m_setRotation(0.0f);
		c_IGGraph.m_setColor(255,255,255);
		if(m_DEBUG_COLLISION!=0){
			c_IGGraph.m_setAlpha(0.5f);
			c_IGGraph.m_drawCircle(this.m_headSphere.m_x,this.m_headSphere.m_y,this.m_headSphere.m_radius);
			c_IGGraph.m_drawCircle(this.m_bodySphere.m_x,this.m_bodySphere.m_y,this.m_bodySphere.m_radius);
			c_IGGraph.m_setAlpha(1.0f);
		}
		return 0;
	}
	public final String p_getName()
	{
		return m_NAMES[this.m_skin];
	}
	public final String p_getUnlockDescription()
	{
		if(this.m_UNLOCKED[this.m_skin]==1){
			return "";
		}
		return this.m_UNLOCK_TEXTS[this.m_skin];
	}
}
