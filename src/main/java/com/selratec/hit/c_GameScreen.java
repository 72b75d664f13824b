/*
 * Runs a vertical climbing game screen in which taps on the left or right half of the screen are
 * passed to a rope carrying the monkey, while walls, ball-and-chains, electric barriers, coins and
 * power-up icons are moved by m_upSpeed each frame. m_state selects the mode for both p_OnUpdate
 * and p_OnRender: -1 is the character menu, 8 waits for a two-sided start input, 0 is normal play,
 * 3 announces a power-up, 4 runs the rocket, 1, 2 and 5 follow the three kinds of hit, 6 shows a
 * message box and 7 the settings. During play a millisecond timer calls p_createWall, which picks
 * a layout from m_wallCount and m_lastWall, places it at a smaller y than the previous one through
 * m_lastWallY, and often calls p_createCoin. Coins, high score and the monkey's own data share one
 * save file through p_loadData and p_saveData, and p_reset returns every subsystem to the menu
 * between runs. A single shared instance is kept in m_gs.
 */
package com.selratec.hit;

/**
 * The On-prefixed methods are its per-frame and lifecycle entry points; none of them is called
 * from inside this class.
 */
class c_GameScreen extends c_IGScreen{
	c_Monkey m_monkey;
	c_Rope m_rope;
	/**
	 * Speed passed to the moving objects each frame: 4 at reset, raised by 0.001 per normal-play
	 * frame up to 7, and multiplied by 4 while the rocket runs.
	 */
	float m_upSpeed;
	/**
	 * Layout index of the previous wall, used to reroll an identical next layout; -1 lets any
	 * layout through and is set after barriers and ball-and-chain groups.
	 */
	int m_lastWall;
	static float m_gravity;
	/**
	 * y of the most recent layout; each p_createWall lowers it by at least 300, so new layouts
	 * always sit at smaller y values than older ones.
	 */
	int m_lastWallY;
	/**
	 * Milliseconds of play between p_createWall calls: 2500 at reset, one less per wall, never
	 * below 900.
	 */
	int m_wallInterval;
	/**
	 * Starts a fresh run in menu state -1: every static hazard and effect list is cleared, the
	 * rope and monkey are reset, and the monkey is placed on the rope points at once so the menu
	 * already shows it in place. m_coins, m_highScore and m_nightCount are left alone, so they
	 * carry over from run to run.
	 */
	public final int p_reset(){
		c_Joystick.m_reset();
		c_Messenger.m_reset();
		c_EletricBarrier.m_reset();
		c_BallAndChain.m_reset();
		c_ExplodingWall.m_reset();
		c_FallingRocket.m_reset();
		c_PowerUpIcon.m_reset();
		c_TapCircle.m_reset();
		c_Feather.m_reset();
		c_Coin.m_reset();
		m_monkey.p_reset();
		m_rope.p_reset();
		m_monkey.p_update(m_rope.m_pointLeft,m_rope.m_pointRight);
		m_upSpeed=4.0f;
		m_lastWall=-1;
		// Starts at -300 so that the first p_createWall, which subtracts 300 before placing
		// anything, puts its layout at y -600.
		m_lastWallY=-300;
		m_wallInterval=2500;
		m_wallCount=0;
		c_Wall.m_reset();
		m_height=0.0f;
		// Start position of the power-up bar; only state 3 moves it, halving it each frame down to
		// 0.
		m_barX=410.0f;
		m_textX=-100.0f;
		m_powerText="";
		m_selPowerUp=-1;
		m_screenAlpha=0.0f;
		m_slowdown=0;
		m_wallsToBallChain=0;
		m_state=-1;
		m_txtMessage="";
		// An ad is shown whenever the screen returns to the menu; the start path in state -1 hides
		// it again.
		bb_.g_showAd();
		return 0;
	}
	int m_wallCount;
	int m_wallsToBallChain;
	/**
	 * Score: grows by 0.025 per normal-play frame and 0.1 per rocket frame, and is truncated to
	 * int for display, the high score and the unlocks.
	 */
	float m_height;
	float m_barX;
	int m_state;
	float m_textX;
	String m_powerText;
	int m_selPowerUp;
	/**
	 * Opacity of a full-screen rectangle drawn over play; set to 1 when a power-up is applied or
	 * 0.5 when the rocket ends, then faded in p_OnUpdate.
	 */
	float m_screenAlpha;
	int m_slowdown;
	String m_txtMessage;
	int m_coins;
	int m_highScore;
	/**
	 * Runs without night since the last night run; p_startGame forces night once it reaches a
	 * random threshold.
	 */
	int m_nightCount;
	c_Button m_btnPlay;
	c_Button m_btnGear;
	c_Button m_btnBuy;
	c_Button m_btnOk;
	c_Button m_btnConfig;
	c_IGImage m_imgBack;
	c_ImageAtlas m_fntAtlas;
	c_IGImage m_imgTitle;
	c_IGImage m_imgTitleBr;
	static c_IGImage m_imgBar;
	c_IGImage m_imgGear;
	static c_IGImage m_imgBlackBar;
	c_IGAudio m_sndScream;
	c_IGAudio m_sndScream2;
	c_IGAudio m_sndScream3;
	c_IGAudio m_sndDead;
	c_IGAudio m_sndPowerUp;
	c_IGAudio m_sndPuff;
	c_IGAudio m_sndSlowDown;
	c_IGAudio m_sndCash;
	c_IGAudio m_sndArrows;
	c_IGAudio m_sndButton;
	c_IGAudio m_sndMagnet;
	c_IGAudio m_sndShield;
	/**
	 * Reads ints in sequence: coins, then high score, then the monkey's own block, so the order
	 * must match p_saveData exactly. If the file cannot be opened the current values stay, which
	 * on first launch are the zeros set in m_GameScreen_new.
	 */
	public final int p_loadData(){
		c_FileStream t_file=c_FileStream.m_Open("monkey://internal/savegame.dat","r");
		if(t_file!=null){
			m_coins=t_file.p_ReadInt();
			bb_std_lang.print("coins:"+String.valueOf(m_coins));
			m_highScore=t_file.p_ReadInt();
			bb_std_lang.print("highscore:"+String.valueOf(m_highScore));
			m_monkey.p_loadData2(t_file);
			t_file.p_Close();
		}
		return 0;
	}
	/**
	 * Writes in the same order p_loadData reads; if the stream cannot be opened nothing is saved
	 * and nothing is reported.
	 */
	public final int p_saveData(){
		c_FileStream t_file=c_FileStream.m_Open("monkey://internal/savegame.dat","w");
		if(t_file!=null){
			t_file.p_WriteInt(m_coins);
			t_file.p_WriteInt(m_highScore);
			m_monkey.p_saveData2(t_file);
			t_file.p_Close();
		}
		return 0;
	}
	/**
	 * Does the real setup: the monkey and rope must exist before p_reset, which calls into both.
	 * m_gs is set so m_getGameScreen returns this instance, and p_loadData runs last so saved
	 * coins and high score replace the zeros assigned just above.
	 */
	public final c_GameScreen m_GameScreen_new(){
		super.m_IGScreen_new();
		m_monkey=(new c_Monkey()).m_Monkey_new(240.0f);
		m_rope=(new c_Rope()).m_Rope_new();
		p_reset();
		m_monkey.m_skin=0;
		m_coins=0;
		m_gs=this;
		m_highScore=0;
		m_nightCount=0;
		// Every button gets the same two green shades; p_OnRender switches m_btnPlay to grey while
		// the current skin is locked.
		m_btnPlay=(new c_Button()).m_Button_new("start",240.0f,640.0f,80,80,null,"");
		m_btnPlay.p_setColor2(126,245,165);
		m_btnPlay.p_setColor(86,205,125);
		m_btnGear=(new c_Button()).m_Button_new("gear",100.0f,610.0f,64,64,null,"");
		m_btnGear.p_setColor2(126,245,165);
		m_btnGear.p_setColor(86,205,125);
		m_btnBuy=(new c_Button()).m_Button_new("buy",240.0f,440.0f,140,45,null,"");
		m_btnBuy.p_setColor2(126,245,165);
		m_btnBuy.p_setColor(86,205,125);
		m_btnOk=(new c_Button()).m_Button_new("ok",240.0f,455.0f,100,35,null,"");
		m_btnOk.p_setColor2(126,245,165);
		m_btnOk.p_setColor(86,205,125);
		m_btnConfig=(new c_Button()).m_Button_new("cok",240.0f,646.0f,100,35,null,"");
		m_btnConfig.p_setColor2(126,245,165);
		m_btnConfig.p_setColor(86,205,125);
		p_loadData();
		return this;
	}
	/**
	 * Places pickups beside the layout just created, using m_lastWallY as the reference y.
	 * t_pattern picks a column; for coins 1 is x 240, 2 is 400, 3 is 80, 4 is 120 and 5 is 340,
	 * and 0 places nothing. A roll of 4 on Rand(0,5) skips everything, power-up icon included.
	 */
	public final int p_createCoin(int t_pattern){
		int t_r1=bb_igfunctions.g_Rand(0,3);
		if(bb_igfunctions.g_Rand(0,5)==4){
		}else{
			// When m_wallCount is a nonzero multiple of 10 and no icon is present (m_x of -1), a
			// power-up icon is placed at m_lastWallY+150 instead of coins; its columns differ from
			// the coin ones for patterns 2, 3 and 5 (430, 50 and 350).
			if(m_wallCount>0 && m_wallCount%10==0 && c_PowerUpIcon.m_x==-1.0f){
				if(t_pattern==1){
					c_PowerUpIcon.m_add(240,m_lastWallY+150);
				}else{
					if(t_pattern==3){
						c_PowerUpIcon.m_add(50,m_lastWallY+150);
					}else{
						if(t_pattern==2){
							c_PowerUpIcon.m_add(430,m_lastWallY+150);
						}else{
							if(t_pattern==4){
								c_PowerUpIcon.m_add(120,m_lastWallY+150);
							}else{
								if(t_pattern==5){
									c_PowerUpIcon.m_add(350,m_lastWallY+150);
								}
							}
						}
					}
				}
				bb_std_lang.print(" POWER UP!!! "+String.valueOf(c_PowerUpIcon.m_x)+","+String.valueOf(c_PowerUpIcon.m_y));
			}else{
				// t_r1 of 2 gives a column of three coins, t_r1 of 3 gives two, and any other
				// value a single coin.
				if(t_r1==2){
					if(t_pattern==0){
					}else{
						if(t_pattern==1){
							c_Coin.m_add(240,m_lastWallY+250+bb_igfunctions.g_Rand(0,50));
							c_Coin.m_add(240,m_lastWallY+150+bb_igfunctions.g_Rand(0,50));
							c_Coin.m_add(240,m_lastWallY+100-bb_igfunctions.g_Rand(0,50));
						}else{
							if(t_pattern==2){
								c_Coin.m_add(400,m_lastWallY+250+bb_igfunctions.g_Rand(0,50));
								c_Coin.m_add(400,m_lastWallY+150+bb_igfunctions.g_Rand(0,50));
								c_Coin.m_add(400,m_lastWallY+100-bb_igfunctions.g_Rand(0,50));
							}else{
								if(t_pattern==3){
									c_Coin.m_add(80,m_lastWallY+250+bb_igfunctions.g_Rand(0,50));
									c_Coin.m_add(80,m_lastWallY+150+bb_igfunctions.g_Rand(0,50));
									c_Coin.m_add(80,m_lastWallY+100-bb_igfunctions.g_Rand(0,50));
								}else{
									if(t_pattern==4){
										c_Coin.m_add(120,m_lastWallY+250+bb_igfunctions.g_Rand(0,50));
										c_Coin.m_add(120,m_lastWallY+150+bb_igfunctions.g_Rand(0,50));
										c_Coin.m_add(120,m_lastWallY+100-bb_igfunctions.g_Rand(0,50));
									}else{
										if(t_pattern==5){
											c_Coin.m_add(340,m_lastWallY+250+bb_igfunctions.g_Rand(0,50));
											c_Coin.m_add(340,m_lastWallY+150+bb_igfunctions.g_Rand(0,50));
											c_Coin.m_add(340,m_lastWallY+100-bb_igfunctions.g_Rand(0,50));
										}
									}
								}
							}
						}
					}
				}else{
					// Example: with m_lastWallY -900 and pattern 1, the two coins land at x 240,
					// one between y -750 and -700 and the other between -850 and -800.
					if(t_r1==3){
						if(t_pattern==0){
						}else{
							if(t_pattern==1){
								c_Coin.m_add(240,m_lastWallY+150+bb_igfunctions.g_Rand(0,50));
								c_Coin.m_add(240,m_lastWallY+100-bb_igfunctions.g_Rand(0,50));
							}else{
								if(t_pattern==2){
									c_Coin.m_add(400,m_lastWallY+150+bb_igfunctions.g_Rand(0,50));
									c_Coin.m_add(400,m_lastWallY+100-bb_igfunctions.g_Rand(0,50));
								}else{
									if(t_pattern==3){
										c_Coin.m_add(80,m_lastWallY+150+bb_igfunctions.g_Rand(0,50));
										c_Coin.m_add(80,m_lastWallY+100-bb_igfunctions.g_Rand(0,50));
									}else{
										if(t_pattern==4){
											c_Coin.m_add(120,m_lastWallY+150+bb_igfunctions.g_Rand(0,50));
											c_Coin.m_add(120,m_lastWallY+100-bb_igfunctions.g_Rand(0,50));
										}else{
											if(t_pattern==5){
												c_Coin.m_add(340,m_lastWallY+150+bb_igfunctions.g_Rand(0,50));
												c_Coin.m_add(340,m_lastWallY+100-bb_igfunctions.g_Rand(0,50));
											}
										}
									}
								}
							}
						}
					}else{
						if(t_pattern==0){
						}else{
							if(t_pattern==1){
								// Subtracting Rand(-100,100) spreads the single coin from
								// m_lastWallY+50 to +250; with m_lastWallY -900 it lands between
								// -850 and -650.
								c_Coin.m_add(240,m_lastWallY+150-bb_igfunctions.g_Rand(-100,100));
							}else{
								if(t_pattern==2){
									c_Coin.m_add(400,m_lastWallY+150-bb_igfunctions.g_Rand(-100,100));
								}else{
									if(t_pattern==3){
										c_Coin.m_add(80,m_lastWallY+150-bb_igfunctions.g_Rand(-100,100));
									}else{
										if(t_pattern==4){
											c_Coin.m_add(120,m_lastWallY+150-bb_igfunctions.g_Rand(-100,100));
										}else{
											if(t_pattern==5){
												c_Coin.m_add(340,m_lastWallY+150-bb_igfunctions.g_Rand(-100,100));
											}
										}
									}
								}
							}
						}
					}
				}
			}
		}
		return 0;
	}
	/**
	 * Adds the next obstacle layout. Blocks are tried in order: an electric barrier after wall 50,
	 * a ball-and-chain group after wall 40, then wall layouts by m_wallCount band (over 9, 5 to 9,
	 * 0 to 4); t_mustComeOut stops the later blocks once one of the first two has placed
	 * something. Every call ends by counting the wall and shortening m_wallInterval.
	 */
	public final int p_createWall(){
		boolean t_mustComeOut=false;
		// Each layout sits 300 above the last; taller layouts subtract more below so the next one
		// does not overlap them.
		m_lastWallY-=300;
		// After wall 50 a roll of 3 on Rand(0,4) places a barrier instead, with an extra 300 gap;
		// clearing m_lastWall lets the following layout be any index.
		if(m_wallCount>50 && bb_igfunctions.g_Rand(0,4)==3){
			c_EletricBarrier.m_add(m_lastWallY+100,1,1500);
			t_mustComeOut=true;
			m_lastWallY-=300;
			m_lastWall=-1;
		}
		if(m_wallCount>40 && !t_mustComeOut){
			// m_wallsToBallChain counts down the walls until the next ball-and-chain group. It is
			// only decremented here, and only after wall 40 when no barrier was placed.
			if(m_wallsToBallChain==0){
				// The roll range widens at walls 45, 50 and 55, so only later walls reach the
				// two-chain layouts (t_b 5 to 10).
				int t_b=bb_igfunctions.g_Rand(0,3);
				if(m_wallCount>=45){
					t_b=bb_igfunctions.g_Rand(0,6);
				}
				if(m_wallCount>=50){
					t_b=bb_igfunctions.g_Rand(0,8);
				}
				if(m_wallCount>=55){
					t_b=bb_igfunctions.g_Rand(0,10);
				}
				// t_b 0 is a lone chain; 1 to 4 pair a chain with a wall on the other side; 5 and
				// 6 put chains at both sides with a random pair of third arguments; 7 to 10 add a
				// middle wall above the two chains and lift m_lastWallY by that offset (250, or
				// 150 for 9).
				if(t_b==0){
					c_BallAndChain.m_add(200,m_lastWallY,0);
				}else{
					if(t_b==1 || t_b==2){
						c_BallAndChain.m_add(80,m_lastWallY,0);
						c_Wall.m_add(400,m_lastWallY,80,300,0);
					}else{
						if(t_b==3 || t_b==4){
							c_BallAndChain.m_add(380,m_lastWallY,0);
							c_Wall.m_add(70,m_lastWallY,80,300,0);
						}else{
							if(t_b==5 || t_b==6){
								if(bb_igfunctions.g_Rand(0,99)>50){
									c_BallAndChain.m_add(0,m_lastWallY,1);
									c_BallAndChain.m_add(400,m_lastWallY,-1);
								}else{
									c_BallAndChain.m_add(0,m_lastWallY,-1);
									c_BallAndChain.m_add(400,m_lastWallY,1);
								}
							}else{
								if(t_b==7 || t_b==8 || t_b==10){
									c_BallAndChain.m_add(0,m_lastWallY,1);
									c_BallAndChain.m_add(400,m_lastWallY,-1);
									c_Wall.m_add(200,m_lastWallY-250,80,300,0);
									m_lastWallY-=250;
								}else{
									if(t_b==9){
										c_BallAndChain.m_add(0,m_lastWallY,1);
										c_BallAndChain.m_add(400,m_lastWallY,-1);
										c_Wall.m_add(200,m_lastWallY-150,80,300,0);
										m_lastWallY-=150;
									}
								}
							}
						}
					}
				}
				// The next countdown is 3 to 5 before wall 50 but may be 0 afterwards, in which
				// case the next call that places no barrier makes another group; the extra 600
				// leaves room under the next layout.
				if(m_wallCount<50){
					m_wallsToBallChain=bb_igfunctions.g_Rand(3,5);
				}else{
					m_wallsToBallChain=bb_igfunctions.g_Rand(0,5);
				}
				m_lastWall=-1;
				m_lastWallY-=600;
				t_mustComeOut=true;
			}else{
				if(m_wallsToBallChain>0){
					m_wallsToBallChain-=1;
				}
			}
		}
		// Walls 10 and up. After wall 30 a roll of 3 on Rand(0,3) leads to the harder layouts;
		// otherwise a two-wall layout with coins is used.
		if(m_wallCount>9 && !t_mustComeOut){
			int t_r3=bb_igfunctions.g_Rand(0,5);
			if(m_wallCount>30 && bb_igfunctions.g_Rand(0,3)==3){
				// Three outcomes chosen by nested rolls: gate rows below, staircases in the first
				// else, and moving walls in the outer else. Past walls 35 and 45 an extra roll
				// must also pass, which moves more picks toward the moving wall and the staircase.
				if(bb_igfunctions.g_Rand(0,5)<4 && (m_wallCount<=35 || bb_igfunctions.g_Rand(0,1)==0)){
					if(bb_igfunctions.g_Rand(0,3)!=2 && (m_wallCount<=45 || bb_igfunctions.g_Rand(0,3)<=1)){
						// Values 0, 4 and 5 fold into 2, 1 and 3, so t_r3 always ends as 1, 2 or
						// 3; the loop folds each reroll the same way until the value differs from
						// m_lastWall.
						if(t_r3==0){
							t_r3=2;
						}
						if(t_r3==4){
							t_r3=1;
						}
						if(t_r3==5){
							t_r3=3;
						}
						while(t_r3==m_lastWall){
							t_r3=bb_igfunctions.g_Rand(0,5);
							if(t_r3==0){
								t_r3=2;
							}
							if(t_r3==4){
								t_r3=1;
							}
							if(t_r3==5){
								t_r3=3;
							}
						}
						// Every gate row has edge walls at 0 and 400 plus one or two inner walls;
						// a roll of 90 or more on Rand(0,100) lifts the inner walls 100 above the
						// edge walls, as in the other layouts that use the same roll.
						if(t_r3==0 || t_r3==2){
							c_Wall.m_add(0,m_lastWallY,80,300,0);
							c_Wall.m_add(400,m_lastWallY,80,300,0);
							if(bb_igfunctions.g_Rand(0,100)>=90){
								m_lastWallY-=100;
							}
							c_Wall.m_add(90,m_lastWallY,80,300,0);
						}else{
							if(t_r3==1 || t_r3==4){
								c_Wall.m_add(0,m_lastWallY,80,300,0);
								c_Wall.m_add(400,m_lastWallY,80,300,0);
								if(bb_igfunctions.g_Rand(0,100)>=90){
									m_lastWallY-=100;
								}
								c_Wall.m_add(310,m_lastWallY,80,300,0);
							}else{
								if(t_r3==3 || t_r3==5){
									c_Wall.m_add(0,m_lastWallY,80,300,0);
									c_Wall.m_add(400,m_lastWallY,80,300,0);
									if(bb_igfunctions.g_Rand(0,100)>=90){
										m_lastWallY-=100;
									}
									c_Wall.m_add(90,m_lastWallY,80,300,0);
									c_Wall.m_add(310,m_lastWallY,80,300,0);
								}
							}
						}
						m_lastWall=t_r3;
					}else{
						// Staircase: four walls stepping 100 up and about 80 across, followed,
						// unless Rand(0,5) returns 0, by a mirrored staircase 850 higher. With
						// m_lastWallY -3000 the mirror starts at -3850 and the final 300 leaves it
						// at -4150.
						if(bb_igfunctions.g_Rand(0,99)>50){
							c_Wall.m_add(0,m_lastWallY,80,300,0);
							c_Wall.m_add(90,m_lastWallY-100,80,300,0);
							c_Wall.m_add(170,m_lastWallY-200,80,300,0);
							c_Wall.m_add(250,m_lastWallY-300,80,300,0);
							if(bb_igfunctions.g_Rand(0,5)>0){
								m_lastWallY-=850;
								c_Wall.m_add(400,m_lastWallY,80,300,0);
								c_Wall.m_add(310,m_lastWallY-100,80,300,0);
								c_Wall.m_add(230,m_lastWallY-200,80,300,0);
								c_Wall.m_add(150,m_lastWallY-300,80,300,0);
							}
						}else{
							c_Wall.m_add(400,m_lastWallY,80,300,0);
							c_Wall.m_add(310,m_lastWallY-100,80,300,0);
							c_Wall.m_add(230,m_lastWallY-200,80,300,0);
							c_Wall.m_add(150,m_lastWallY-300,80,300,0);
							if(bb_igfunctions.g_Rand(0,5)>0){
								m_lastWallY-=850;
								c_Wall.m_add(0,m_lastWallY,80,300,0);
								c_Wall.m_add(90,m_lastWallY-100,80,300,0);
								c_Wall.m_add(170,m_lastWallY-200,80,300,0);
								c_Wall.m_add(250,m_lastWallY-300,80,300,0);
							}
						}
						m_lastWallY-=300;
					}
				}else{
					// Narrow walls (height 98, last argument 1 instead of 0) at a random x; past
					// wall 50 a second one may follow 150 higher.
					c_Wall.m_add(bb_igfunctions.g_Rand(0,400),m_lastWallY,80,98,1);
					if(bb_igfunctions.g_Rand(0,5)>=3 && m_wallCount>50){
						// second moving wall runs opposite to the first
						c_Wall tmpWall=c_Wall.m_list.p_Last();
						// Reading p_Last right after m_add takes the last list entry as the wall
						// just added.
						int t_moveDir=tmpWall.m_moveDir;
						m_lastWallY-=150;
						c_Wall.m_add(bb_igfunctions.g_Rand(0,400),m_lastWallY,80,98,1);
						tmpWall=c_Wall.m_list.p_Last();
						tmpWall.m_moveDir=-t_moveDir;
					}
				}
			}else{
				// Two-wall layouts: 4 and 5 fold into 1 and 2, so those come up more often than 0,
				// 3 or 6. The reroll against m_lastWall is skipped whenever Rand(0,5) returns 5,
				// so a repeat is occasionally allowed.
				t_r3=bb_igfunctions.g_Rand(0,6);
				if(t_r3==4){
					t_r3=1;
				}
				if(t_r3==5){
					t_r3=2;
				}
				if(bb_igfunctions.g_Rand(0,5)<5){
					while(t_r3==m_lastWall){
						t_r3=bb_igfunctions.g_Rand(0,6);
						if(t_r3==4){
							t_r3=1;
						}
						if(t_r3==5){
							t_r3=2;
						}
					}
				}
				// m_lastWall is stored before any wall is placed; each layout then calls
				// p_createCoin with one of the patterns listed for it.
				m_lastWall=t_r3;
				if(t_r3==0){
					c_Wall.m_add(0,m_lastWallY,80,300,0);
					if(bb_igfunctions.g_Rand(0,100)>=90){
						m_lastWallY-=100;
					}
					c_Wall.m_add(400,m_lastWallY,80,300,0);
					int t_c=bb_igfunctions.g_Rand(0,5);
					if(t_c==0 || t_c==5){
						p_createCoin(1);
					}else{
						if(t_c==1 || t_c==3){
							p_createCoin(4);
						}else{
							if(t_c==2 || t_c==4){
								p_createCoin(5);
							}
						}
					}
				}else{
					if(t_r3==1 || t_r3==4){
						c_Wall.m_add(200,m_lastWallY,80,300,0);
						if(bb_igfunctions.g_Rand(0,100)>=90){
							m_lastWallY-=100;
						}
						c_Wall.m_add(400,m_lastWallY,80,300,0);
						int t_c=bb_igfunctions.g_Rand(0,5);
						if(t_c==0 || t_c==5){
							p_createCoin(5);
						}else{
							if(t_c==1 || t_c==3){
								p_createCoin(3);
							}else{
								if(t_c==2 || t_c==4){
									p_createCoin(4);
								}
							}
						}
					}else{
						if(t_r3==2 || t_r3==5){
							c_Wall.m_add(0,m_lastWallY,80,300,0);
							if(bb_igfunctions.g_Rand(0,100)>=90){
								m_lastWallY-=100;
							}
							c_Wall.m_add(200,m_lastWallY,80,300,0);
							int t_c=bb_igfunctions.g_Rand(0,4);
							if(t_c==0 || t_c==5){
								p_createCoin(4);
							}else{
								if(t_c==1 || t_c==3){
									p_createCoin(5);
								}else{
									if(t_c==2 || t_c==4){
										p_createCoin(2);
									}
								}
							}
						}else{
							if(t_r3==3){
								// Layout 3 uses walls at 100 and 300 once m_height passes 70 and
								// at 90 and 310 before; the earlier form always takes coin pattern
								// 1.
								if(m_height>70.0f){
									c_Wall.m_add(100,m_lastWallY,80,300,0);
									if(bb_igfunctions.g_Rand(0,100)>=90){
										m_lastWallY-=100;
									}
									c_Wall.m_add(300,m_lastWallY,80,300,0);
									int t_c=bb_igfunctions.g_Rand(0,3);
									if(t_c==0 || t_c==2){
										p_createCoin(1);
									}else{
										if(t_c==1 || t_c==3){
											p_createCoin(2);
										}
									}
								}else{
									c_Wall.m_add(90,m_lastWallY,80,300,0);
									if(bb_igfunctions.g_Rand(0,100)>=90){
										m_lastWallY-=100;
									}
									c_Wall.m_add(310,m_lastWallY,80,300,0);
									p_createCoin(1);
								}
							}else{
								if(t_r3==6){
									c_Wall.m_add(160,m_lastWallY,80,300,0);
									if(bb_igfunctions.g_Rand(0,100)>=90){
										m_lastWallY-=100;
									}
									c_Wall.m_add(240,m_lastWallY,80,300,0);
									int t_c=bb_igfunctions.g_Rand(0,3);
									if(t_c==0 || t_c==2){
										p_createCoin(3);
									}else{
										if(t_c==1 || t_c==3){
											p_createCoin(2);
										}
									}
								}
							}
						}
					}
				}
			}
		}else{
			// Walls 5 to 9: one wall at one of five x positions (0, 200, 400, 90, 310 for indices
			// 0 to 4), never the same index twice running, with a coin pattern chosen per
			// position.
			if(m_wallCount>4){
				int t_r6=bb_igfunctions.g_Rand(0,4);
				while(t_r6==m_lastWall){
					t_r6=bb_igfunctions.g_Rand(0,4);
				}
				m_lastWall=t_r6;
				if(m_lastWall==0){
					c_Wall.m_add(0,m_lastWallY,80,300,0);
					if(bb_igfunctions.g_Rand(0,1)==1){
						p_createCoin(bb_igfunctions.g_Rand(1,2));
					}else{
						p_createCoin(bb_igfunctions.g_Rand(4,5));
					}
				}else{
					if(m_lastWall==1){
						c_Wall.m_add(200,m_lastWallY,80,300,0);
						int t_r=bb_igfunctions.g_Rand(0,3);
						if(t_r==0){
							p_createCoin(2);
						}else{
							if(t_r==1){
								p_createCoin(5);
							}else{
								if(t_r==2){
									p_createCoin(4);
								}else{
									if(t_r==3){
										p_createCoin(3);
									}
								}
							}
						}
					}else{
						if(m_lastWall==2){
							c_Wall.m_add(400,m_lastWallY,80,300,0);
							int t_r=bb_igfunctions.g_Rand(0,3);
							if(t_r==0){
								p_createCoin(3);
							}else{
								if(t_r==1){
									p_createCoin(4);
								}else{
									if(t_r==2){
										p_createCoin(5);
									}else{
										if(t_r==3){
											p_createCoin(1);
										}
									}
								}
							}
						}else{
							if(m_lastWall==3){
								c_Wall.m_add(90,m_lastWallY,80,300,0);
								int t_r=bb_igfunctions.g_Rand(0,3);
								if(t_r==0){
									p_createCoin(2);
								}else{
									if(t_r==1 || t_r==3){
										p_createCoin(1);
									}else{
										if(t_r==2){
											p_createCoin(5);
										}
									}
								}
							}else{
								if(m_lastWall==4){
									c_Wall.m_add(310,m_lastWallY,80,300,0);
									int t_r=bb_igfunctions.g_Rand(0,3);
									if(t_r==0){
										p_createCoin(3);
									}else{
										if(t_r==1){
											p_createCoin(4);
										}else{
											if(t_r==2 || t_r==3){
												p_createCoin(1);
											}
										}
									}
								}
							}
						}
					}
				}
			}else{
				// Walls 0 to 4: one wall at x 0, 200 or 400; rolls of 3 and 4 fold into 1 and 2,
				// so x 200 and 400 come up more often than x 0, and repeats are rerolled.
				int t_r6=bb_igfunctions.g_Rand(0,4);
				if(t_r6==3){
					t_r6=1;
				}
				if(t_r6==4){
					t_r6=2;
				}
				while(t_r6==m_lastWall){
					t_r6=bb_igfunctions.g_Rand(0,4);
					if(t_r6==3){
						t_r6=1;
					}
					if(t_r6==4){
						t_r6=2;
					}
				}
				if(t_r6==0){
					c_Wall.m_add(0,m_lastWallY,80,300,0);
					p_createCoin(bb_igfunctions.g_Rand(1,2));
				}else{
					if(t_r6==1){
						c_Wall.m_add(200,m_lastWallY,80,300,0);
						if(bb_igfunctions.g_Rand(0,1)==0){
							p_createCoin(3);
						}else{
							p_createCoin(2);
						}
					}else{
						if(t_r6==2){
							c_Wall.m_add(400,m_lastWallY,80,300,0);
							if(bb_igfunctions.g_Rand(0,1)==0){
								p_createCoin(3);
							}else{
								p_createCoin(1);
							}
						}
					}
				}
				m_lastWall=t_r6;
			}
		}
		// Example: after 1600 walls the interval has dropped from 2500 to 900 and stays there.
		m_wallInterval-=1;
		m_wallCount+=1;
		if(m_wallInterval<900){
			m_wallInterval=900;
		}
		return 0;
	}
	/**
	 * Loads the text tables first, then each subsystem's assets, then this screen's images and
	 * sounds. The final p_createWall places a layout and advances m_wallCount and m_lastWallY like
	 * any later call, and m_loaded is set only after all of it.
	 */
	public final int p_OnLoad(){
		c_Texts.m_loadFromConfig();
		c_Messenger.m_load();
		c_SocialIcons.m_load();
		c_EletricBarrier.m_load();
		c_BallAndChain.m_load();
		c_PowerUpIcon.m_load();
		c_Wall.m_load();
		c_Feather.m_load();
		c_Coin.m_load();
		c_Night.m_load();
		m_monkey.p_load();
		m_rope.p_load();
		m_imgBack=c_IGGraph.m_loadImage("bg.png",0);
		m_fntAtlas=c_ImageAtlas.m_load("font","font.png");
		m_imgTitle=c_IGGraph.m_loadImage("title.png",0);
		m_imgTitleBr=c_IGGraph.m_loadImage("titleptbr.png",0);
		m_imgBar=c_IGGraph.m_loadImage("bar.png",0);
		m_imgGear=c_IGGraph.m_loadImage("gear.png",0);
		c_IGGraph.m_setImageHandle(m_imgGear,32,32);
		m_imgBlackBar=c_IGGraph.m_loadImage("blackbar.png",0);
		m_sndScream=c_IGAudio.m_loadAudio("sounds/scream.wav");
		m_sndScream2=c_IGAudio.m_loadAudio("sounds/scream2.wav");
		m_sndScream3=c_IGAudio.m_loadAudio("sounds/scream3.wav");
		m_sndDead=c_IGAudio.m_loadAudio("sounds/dead.wav");
		m_sndPowerUp=c_IGAudio.m_loadAudio("sounds/powerup.wav");
		m_sndPuff=c_IGAudio.m_loadAudio("sounds/puff.wav");
		m_sndSlowDown=c_IGAudio.m_loadAudio("sounds/slowdown.wav");
		m_sndCash=c_IGAudio.m_loadAudio("sounds/cash.wav");
		m_sndArrows=c_IGAudio.m_loadAudio("sounds/blip.wav");
		m_sndButton=c_IGAudio.m_loadAudio("sounds/button.wav");
		m_sndMagnet=c_IGAudio.m_loadAudio("sounds/magnet.wav");
		m_sndShield=c_IGAudio.m_loadAudio("sounds/shield.wav");
		p_createWall();
		m_loaded=true;
		return 0;
	}
	int m_blinkTime;
	int m_blink;
	int m_wallTimer;
	/**
	 * Time of the last hit or power-up pick; death input waits 1000 ms after it and the power-up
	 * is applied 1500 ms after it.
	 */
	int m_pauseTimer;
	static c_GameScreen m_gs;
	/**
	 * Creates the shared instance on first use; m_GameScreen_new also stores itself in m_gs, so an
	 * instance built directly is returned here too.
	 */
	public static c_GameScreen m_getGameScreen(){
		if(m_gs==null){
			m_gs=(new c_GameScreen()).m_GameScreen_new();
		}
		return m_gs;
	}
	/**
	 * Plays one of three scream sounds picked by Rand(0,2), each with a random last argument
	 * between 0.95 and 1.05.
	 */
	public final int p_scream(){
		int t_r=bb_igfunctions.g_Rand(0,2);
		if(t_r==0){
			c_IGAudio.m_play(m_sndScream,5,0,bb_random.g_Rnd2(0.95f,1.05f));
		}else{
			if(t_r==1){
				c_IGAudio.m_play(m_sndScream2,5,0,bb_random.g_Rnd2(0.95f,1.05f));
			}else{
				if(t_r==2){
					c_IGAudio.m_play(m_sndScream3,5,0,bb_random.g_Rnd2(0.95f,1.05f));
				}
			}
		}
		return 0;
	}
	/**
	 * Forwards a left tap to the rope; the tap circle, feather at the left edge (x 25) and scream
	 * happen only when m_rope.p_tapLeft returns nonzero.
	 */
	public final int p_hitLeft(){
		if(m_rope.p_tapLeft()!=0){
			c_TapCircle.m_add(25.0f,m_rope.m_pointLeft,1,0,255,255,255,20);
			c_Feather.m_add(25.0f,m_rope.m_pointLeft);
			p_scream();
		}
		return 0;
	}
	/**
	 * Mirror of p_hitLeft for the right side, with its effects at x 455.
	 */
	public final int p_hitRight(){
		if(m_rope.p_tapRight()!=0){
			c_TapCircle.m_add(455.0f,m_rope.m_pointRight,0,0,255,255,255,20);
			c_Feather.m_add(455.0f,m_rope.m_pointRight);
			p_scream();
		}
		return 0;
	}
	/**
	 * Moves from state 8 into play. m_wallTimer is set now, so the first timed wall of the run
	 * comes m_wallInterval ms later, and the random generator is reseeded from the clock. Two
	 * rounds of left and right taps go to the rope before play, then the joystick state is reset.
	 */
	public final int p_startGame(){
		if(c_Config.m_musicVol>0.0f){
			c_IGAudio.m_loadMusic("music/game",1,0);
		}
		m_state=0;
		m_wallTimer=bb_app.g_Millisecs();
		bb_igfunctions.g_SeedRnd(bb_app.g_Millisecs());
		for(int t_f=0;t_f<=1;t_f=t_f+1){
			p_hitLeft();
			p_hitRight();
		}
		c_Joystick.m_reset();
		int t_r0=bb_igfunctions.g_Rand(0,6);
		if(t_r0==2 || t_r0==4){
			c_Rain.m_start();
		}else{
			c_Rain.m_stop();
		}
		// Night comes on a roll of 3 or once m_nightCount reaches a fresh Rand(3,7) threshold,
		// which also clears the count; after 7 straight runs without night the threshold is always
		// met.
		if(bb_igfunctions.g_Rand(0,5)==3 || m_nightCount>=bb_igfunctions.g_Rand(3,7)){
			c_Night.m_start();
			m_nightCount=0;
		}else{
			c_Night.m_stop();
			m_nightCount+=1;
		}
		return 0;
	}
	int m_powerUpTimer;
	/**
	 * Enters state 4 with the monkey flagged immortal and rocket; p_OnUpdate ends it 4000 ms after
	 * m_powerUpTimer, and the hit methods ignore hits meanwhile because they act only in state 0.
	 */
	public final int p_activateRocket(){
		m_state=4;
		m_rope.p_setRocket(1);
		m_monkey.m_immortal=1;
		m_monkey.m_rocket=1;
		m_powerUpTimer=bb_app.g_Millisecs();
		return 0;
	}
	/**
	 * Called every play frame with 0 and on each hit with 1. The high score follows the truncated
	 * height, every threshold is checked on every call, and a message is posted whenever
	 * m_unlockChar returns nonzero for that name.
	 */
	public final int p_checkScore(int t_death){
		if((int)(m_height)>m_highScore){
			m_highScore=(int)(m_height);
		}
		// The two arrays are parallel: name i unlocks at height t_newUnlocks[i] (20 gives the
		// first), and the loop runs on t_newUnlocks' length, so both must grow together.
		int[] t_newUnlocks={20,30,50,60,70,80,90,110,120,130,140,150,160,170};
		String[] t_names={"tarzan","ninja","supaida","bombo","ultra","steve","frank","indian","charles","capitao","tcat","mrtea","sghost","pan"};
		for(int t_i=0;t_i<bb_std_lang.length(t_newUnlocks);t_i=t_i+1){
			if(m_height>=(float)t_newUnlocks[t_i] && c_Monkey.m_unlockChar(t_names[t_i])!=0){
				c_Messenger.m_addMessage(c_Monkey.m_getCharName(t_names[t_i])+" "+c_Texts.m_messages[142]);
			}
		}
		// Death-count unlocks are checked only on a hit, against the monkey's m_deathCount.
		if(t_death!=0){
			int[] t_deathsR={20,30};
			String[] t_deathsC={"saci","lonny"};
			for(int t_i2=0;t_i2<bb_std_lang.length(t_deathsR);t_i2=t_i2+1){
				if(m_monkey.m_deathCount>=t_deathsR[t_i2] && c_Monkey.m_unlockChar(t_deathsC[t_i2])!=0){
					c_Messenger.m_addMessage(c_Monkey.m_getCharName(t_deathsC[t_i2])+" "+c_Texts.m_messages[142]);
				}
			}
		}
		// Seven power-ups, counted in m_monkey.m_powerCount by p_getPowerUp, unlock this
		// character.
		if(m_monkey.m_powerCount>=7 && c_Monkey.m_UNLOCKED[23]==0){
			if(c_Monkey.m_unlockChar("saia")!=0){
				c_Messenger.m_addMessage("saia "+c_Texts.m_messages[142]);
			}
		}
		return 0;
	}
	/**
	 * One frame of logic, chosen by m_state in the nested ifs below; joystick, rain and night
	 * advance in every state. t_start and t_continue gather start or continue requests from
	 * several input sources before they are acted on.
	 */
	public final int p_OnUpdate(){
		c_Joystick.m_update();
		c_Rain.m_update();
		c_Night.m_update();
		boolean t_start=false;
		boolean t_continue=false;
		// From 1.0 the flash needs 59 frames to fall to 0.05 and snap to 0 (0.95^59 is about
		// 0.048).
		if(m_screenAlpha>0.0f){
			m_screenAlpha*=0.95f;
			if(m_screenAlpha<=0.05f){
				m_screenAlpha=0.0f;
			}
		}
		// State 8: rope and monkey idle while text blinks every 100 ms; play starts only on both
		// sides at once, from the joystick, both keys held, or two touches on opposite halves of
		// the virtual screen in either order.
		if(m_state==8){
			if(bb_app.g_Millisecs()-m_blinkTime>100){
				m_blink=1-m_blink;
				m_blinkTime=bb_app.g_Millisecs();
			}
			m_rope.p_update2(0.0f,0);
			m_monkey.p_update(m_rope.m_pointLeft,m_rope.m_pointRight);
			int t_startGame=0;
			if(c_Joystick.m_hitLeft()!=0 && c_Joystick.m_hitRight()!=0){
				t_startGame=1;
			}
			if(bb_input.g_KeyDown(37)!=0 && bb_input.g_KeyDown(39)!=0){
				t_startGame=1;
			}
			if(bb_input.g_TouchDown(0)!=0 && bb_input.g_TouchDown(1)!=0){
				int t_middle=(int)(bb_autofit.g_VDeviceWidth()/2.0f);
				if(bb_autofit.g_VTouchX(0,true)<(float)t_middle && bb_autofit.g_VTouchX(1,true)>=(float)t_middle){
					t_startGame=1;
				}
				if(bb_autofit.g_VTouchX(1,true)<(float)t_middle && bb_autofit.g_VTouchX(0,true)>=(float)t_middle){
					t_startGame=1;
				}
			}
			if(t_startGame!=0){
				p_startGame();
			}
		}else{
			// State 7 (settings): clicks are tested against two y bands matching the bars drawn in
			// p_OnRender, 524 to 556 for language and 575 to 607 for music, and every change is
			// saved at once.
			if(m_state==7){
				m_btnConfig.p_update3();
				m_rope.p_update2(0.0f,0);
				m_monkey.p_update(m_rope.m_pointLeft,m_rope.m_pointRight);
				if(bb_input.g_MouseHit(0)!=0){
					if(bb_autofit.g_VMouseY(true)>=524.0f && bb_autofit.g_VMouseY(true)<=556.0f){
						c_IGAudio.m_play(m_sndButton,-1,0,1.0f);
						// Language wraps past the last supported one to -1, so with three
						// languages it cycles 0, 1, 2, -1, 0; p_OnRender reads
						// messages[language+145], so -1 uses entry 144.
						c_Config.m_language+=1;
						if(c_Config.m_language>bb_std_lang.length(c_Texts.m_supportedLanguages)-1){
							c_Config.m_language=-1;
						}
						c_Config.m_save();
						// Texts are reloaded and monkey names set again so the new language shows
						// at once.
						c_Texts.m_loadFromConfig();
						m_monkey.p_setNames();
					}else{
						if(bb_autofit.g_VMouseY(true)>=575.0f && bb_autofit.g_VMouseY(true)<=607.0f){
							c_IGAudio.m_play(m_sndButton,-1,0,1.0f);
							// Music is an on/off toggle between volume 0 and 10.
							if(c_Config.m_musicVol>0.0f){
								c_Config.m_musicVol=0.0f;
							}else{
								c_Config.m_musicVol=10.0f;
							}
							c_Config.m_updateVol();
							c_Config.m_save();
						}else{
							if(m_btnConfig.p_click((int)(bb_autofit.g_VMouseX(true)),(int)(bb_autofit.g_VMouseY(true)))!=0){
								c_IGAudio.m_play(m_sndButton,-1,0,1.0f);
								m_state=-1;
							}
						}
					}
				}
			}else{
				// State 6 closes its message on the OK button or the start input and returns to
				// the menu.
				if(m_state==6){
					m_btnOk.p_update3();
					if(bb_input.g_KeyHit(32)!=0 || bb_input.g_JoyHit(0,0)!=0){
						t_start=true;
					}
					if(bb_input.g_MouseHit(0)!=0 || t_start){
						if(m_btnOk.p_click((int)(bb_autofit.g_VMouseX(true)),(int)(bb_autofit.g_VMouseY(true)))!=0 || t_start){
							c_IGAudio.m_play(m_sndButton,-1,0,1.0f);
							m_state=-1;
							m_txtMessage="";
						}
					}
				}else{
					// State 3 runs no world updates, so play is frozen during the announcement.
					// m_barX halves each frame; from 410 it falls below 0.5 after 10 frames and
					// snaps to 0, and only then does the text move.
					if(m_state==3){
						m_barX*=0.5f;
						if(m_barX<0.5f){
							m_barX=0.0f;
						}
						if(m_barX<=0.0f){
							// t_toX is 240 minus the measured text width; each frame adds a
							// quarter of t_toX, and on arrival the text snaps to it. The puff
							// plays only if the arriving value is still below t_toX, so it does
							// not repeat on later frames, which overshoot and snap back.
							int t_toX=240-m_fntAtlas.p_textWidth2(m_powerText,0,"",0.0f);
							m_textX+=(float)t_toX*0.25f;
							if(m_textX>=(float)t_toX-0.5f){
								if(m_textX<(float)t_toX){
									c_IGAudio.m_play(m_sndPuff,-1,0,1.0f);
								}
								m_textX=(float)t_toX;
								// 1500 ms after p_getPowerUp set m_pauseTimer, the chosen power-up
								// is applied; shield, slowdown and magnet resume the music and
								// return to state 0 here, while the rocket goes through state 4
								// and resumes music when it ends.
								if(bb_app.g_Millisecs()-m_pauseTimer>1500){
									if(m_selPowerUp==1){
										p_activateRocket();
									}else{
										if(m_selPowerUp==4){
											m_monkey.m_shield=1;
											m_state=0;
											c_IGAudio.m_play(m_sndShield,-1,0,1.0f);
											c_IGAudio.m_playMusic();
										}else{
											if(m_selPowerUp==5){
												c_IGAudio.m_play(m_sndSlowDown,-1,0,1.0f);
												c_IGAudio.m_playMusic();
												m_slowdown=1;
												m_state=0;
											}else{
												if(m_selPowerUp==2){
													m_monkey.m_magnet=1;
													c_MagnetEffect.m_start();
													c_IGAudio.m_play(m_sndMagnet,-1,0,1.0f);
													c_IGAudio.m_playMusic();
													m_state=0;
												}
											}
										}
									}
									m_screenAlpha=1.0f;
								}
							}
						}
					}else{
						// State -1 (menu): idle rope and monkey, skin browsing, the buy and gear
						// buttons, and starting.
						if(m_state==-1){
							boolean t_right=false;
							boolean t_left=false;
							m_btnPlay.p_update3();
							m_btnBuy.p_update3();
							m_btnGear.p_update3();
							m_rope.p_update2(0.0f,0);
							m_monkey.p_update(m_rope.m_pointLeft,m_rope.m_pointRight);
							if(c_Joystick.m_hitLeft()!=0){
								t_left=true;
							}
							if(c_Joystick.m_hitRight()!=0){
								t_right=true;
							}
							if(bb_input.g_KeyHit(37)!=0|| bb_input.g_JoyHit(8,0)!=0 || bb_input.g_JoyHit(4,0)!=0){
								t_left=true;
							}
							if(bb_input.g_KeyHit(39)!=0|| bb_input.g_JoyHit(10,0)!=0 || bb_input.g_JoyHit(5,0)!=0){
								t_right=true;
							}
							if(bb_input.g_KeyHit(32)!=0 || bb_input.g_JoyHit(0,0)!=0){
								t_start=true;
								c_IGAudio.m_play(m_sndButton,-1,0,1.0f);
							}
							if(bb_input.g_MouseHit(0)!=0){
								if(m_btnPlay.p_click((int)(bb_autofit.g_VMouseX(true)),(int)(bb_autofit.g_VMouseY(true)))!=0){
									t_start=true;
									c_IGAudio.m_play(m_sndButton,-1,0,1.0f);
								}
								if(m_btnGear.p_click((int)(bb_autofit.g_VMouseX(true)),(int)(bb_autofit.g_VMouseY(true)))!=0){
									c_IGAudio.m_play(m_sndButton,-1,0,1.0f);
									m_state=7;
								}
								// Buying applies only to a locked skin with a positive price;
								// without enough coins nothing is taken and state 6 shows a
								// message instead.
								if(m_monkey.p_unlocked()==0){
									int t_price=c_Monkey.m_getCharPrice(m_monkey.m_skin);
									if(t_price>0){
										if(m_btnBuy.p_click((int)(bb_autofit.g_VMouseX(true)),(int)(bb_autofit.g_VMouseY(true)))!=0){
											c_IGAudio.m_play(m_sndButton,-1,0,1.0f);
											if(m_coins>=t_price){
												m_coins-=t_price;
												c_Monkey.m_unlockChar(c_Monkey.m_SKINS[m_monkey.m_skin]);
												c_IGAudio.m_play(m_sndCash,-1,0,1.0f);
												p_saveData();
											}else{
												m_state=6;
												m_txtMessage=c_Texts.m_messages[140];
											}
										}
									}
								}
								// Clicks in the 420 to 460 band act as the skin arrows p_OnRender
								// draws there: x 300 and over is next, x 200 and under is
								// previous.
								if(bb_autofit.g_VMouseY(true)>=420.0f && bb_autofit.g_VMouseY(true)<=460.0f){
									if(bb_autofit.g_VMouseX(true)>=300.0f){
										t_right=true;
									}
									if(bb_autofit.g_VMouseX(true)<=200.0f){
										t_left=true;
									}
								}
							}
							if(t_right==true){
								m_monkey.p_nextSkin();
								c_IGAudio.m_play(m_sndArrows,-1,0,1.0f);
							}
							if(t_left==true){
								m_monkey.p_prevSkin();
								c_IGAudio.m_play(m_sndArrows,-1,0,1.0f);
							}
							// A locked skin cannot start; an unlocked one hides the ad, saves, and
							// moves to state 8 to wait for the two-sided start.
							if(t_start){
								if(m_monkey.p_unlocked()!=0){
									bb_.g_hideAd();
									p_saveData();
									m_blinkTime=bb_app.g_Millisecs();
									m_blink=1;
									m_state=8;
								}else{
									m_state=6;
									m_txtMessage=c_Texts.m_messages[143];
								}
							}
						}else{
							// States 1, 2 and 5 take the else below; inside, state 0 is play and
							// state 4 the rocket.
							if(m_state!=1 && m_state!=2 && m_state!=5){
								// State 0: hazards and effects advance by the int part of
								// m_upSpeed, the rope updates with m_gravity, and the monkey
								// follows the rope's two points.
								if(m_state==0){
									c_Messenger.m_update();
									c_FallingRocket.m_update();
									c_TapCircle.m_update(-1.0f);
									c_Feather.m_update();
									c_Coin.m_update((int)(m_upSpeed));
									c_ExplodingWall.m_update(0.0f);
									c_EletricBarrier.m_update((int)(m_upSpeed));
									c_PowerUpIcon.m_update((int)(m_upSpeed));
									m_rope.p_update2(m_gravity,0);
									m_monkey.p_update(m_rope.m_pointLeft,m_rope.m_pointRight);
									// Each touch pointer that hits this frame counts as a left or
									// right tap by the half of the virtual width it lands in.
									int t_middle=(int)(bb_autofit.g_VDeviceWidth()/2.0f);
									if(bb_input.g_TouchHit(0)!=0){
										if(bb_autofit.g_VTouchX(0,true)<(float)t_middle){
											p_hitLeft();
										}else{
											p_hitRight();
										}
									}
									if(bb_input.g_TouchHit(1)!=0){
										if(bb_autofit.g_VTouchX(1,true)<(float)t_middle){
											p_hitLeft();
										}else{
											p_hitRight();
										}
									}
									c_Wall.m_update((int)(m_upSpeed));
									c_BallAndChain.m_update((int)(m_upSpeed));
									// Slowdown multiplies the speed by 0.9 per frame while above
									// 4, then sets it to 4, clears itself and resumes music; from
									// 7 that is six slowing frames and the reset on the seventh.
									// Otherwise speed rises 0.001 per frame, reaching the cap of 7
									// from 4 after 3000 frames.
									if(m_slowdown!=0){
										if(m_upSpeed>4.0f){
											m_upSpeed*=0.9f;
										}else{
											m_upSpeed=4.0f;
											m_slowdown=0;
											c_IGAudio.m_playMusic();
										}
									}else{
										m_upSpeed+=0.001f;
										if(m_upSpeed>7.0f){
											m_upSpeed=7.0f;
										}
									}
									// 40 frames of play add one to the shown height.
									m_height+=0.025f;
									p_checkScore(0);
									// Walls are timed in milliseconds rather than frames;
									// m_wallTimer restarts only when a wall is made.
									if(bb_app.g_Millisecs()-m_wallTimer>m_wallInterval){
										p_createWall();
										m_wallTimer=bb_app.g_Millisecs();
									}
								}else{
									// State 4: objects move at four times m_upSpeed, the rope gets
									// 0 as its first argument and the milliseconds since the
									// rocket started as its second, and height grows four times
									// faster than in state 0.
									if(m_state==4){
										c_Messenger.m_update();
										c_FallingRocket.m_update();
										c_EletricBarrier.m_update((int)(m_upSpeed*4.0f));
										c_TapCircle.m_update(m_upSpeed*4.0f);
										c_Feather.m_update();
										c_Coin.m_update((int)(m_upSpeed*4.0f));
										m_rope.p_update2(0.0f,bb_app.g_Millisecs()-m_powerUpTimer);
										m_monkey.p_update(m_rope.m_pointLeft,m_rope.m_pointRight);
										c_Wall.m_update((int)(m_upSpeed*4.0f));
										c_ExplodingWall.m_update(0.0f);
										c_BallAndChain.m_update((int)(m_upSpeed*4.0f));
										m_height+=0.1f;
										p_checkScore(0);
										if(bb_app.g_Millisecs()-m_wallTimer>m_wallInterval){
											p_createWall();
											m_wallTimer=bb_app.g_Millisecs();
										}
										// After 4000 ms the rocket ends: the immortal and rocket
										// flags clear, a falling rocket is spawned from the rope,
										// a half-strength flash starts, and play resumes in state
										// 0.
										if(bb_app.g_Millisecs()-m_powerUpTimer>4000){
											m_rope.p_setRocket(0);
											c_IGAudio.m_playMusic();
											m_monkey.m_immortal=0;
											m_monkey.m_rocket=0;
											c_FallingRocket.m_add(m_rope);
											m_screenAlpha=0.5f;
											m_state=0;
										}
									}
								}
							}else{
								// Death states 1, 2 and 5: barriers, chains and coins update with
								// speed 0 and walls not at all, while the rope points ease toward
								// -100 and -200 by 5% of the remaining distance each frame (a
								// point at 300 moves to 280). The monkey stays at the points saved
								// at the hit.
								c_Messenger.m_update();
								c_FallingRocket.m_update();
								c_TapCircle.m_update(-1.0f);
								c_EletricBarrier.m_update(0);
								c_BallAndChain.m_update(0);
								c_ExplodingWall.m_update(0.0f);
								m_rope.m_pointLeft-=(m_rope.m_pointLeft+100.0f)*0.05f;
								m_rope.m_pointRight-=(m_rope.m_pointRight+200.0f)*0.05f;
								m_rope.p_update2(0.0f,0);
								c_Feather.m_update();
								c_Coin.m_update(0);
								m_monkey.p_update(m_deadLeft,m_deadRight);
								// Input is ignored for the first 1000 ms after the hit. Social
								// icon 0 continues, icons 1 and 2 share the truncated height, and
								// continuing calls p_reset, which returns to the menu.
								if(bb_app.g_Millisecs()-m_pauseTimer>1000){
									if(bb_input.g_KeyHit(32)!=0 || bb_input.g_JoyHit(0,0)!=0){
										t_continue=true;
									}else{
										if(bb_input.g_MouseHit(0)!=0){
											int t_btnPressed=c_SocialIcons.m_click();
											if(t_btnPressed==0){
												t_continue=true;
											}else{
												if(t_btnPressed==1){
													c_Facebook.m_WallPost(c_Texts.m_messages[135],c_Texts.m_messages[136]+" "+String.valueOf((int)(m_height))+" "+c_Texts.m_messages[137]);
												}else{
													if(t_btnPressed==2){
														bb_igfunctions.g_Twitter("("+c_Texts.m_messages[135]+") "+c_Texts.m_messages[136]+" "+String.valueOf((int)(m_height))+" "+c_Texts.m_messages[137],"http://studio.example/");
													}
												}
											}
										}
									}
									if(t_continue){
										p_reset();
									}
								}
							}
						}
					}
				}
			}
		}
		return 0;
	}
	/**
	 * Ends the run only from state 0, so further hits during a death state or the rocket change
	 * nothing. It saves the rope points for drawing, starts the pause timer, checks death unlocks
	 * and saves; p_hitSpikes and p_hitEletricBarrier differ only in the state they set.
	 */
	public final int p_hitWall(){
		if(m_state==0){
			bb_.g_showAd();
			m_pauseTimer=bb_app.g_Millisecs();
			m_deadLeft=m_rope.m_pointLeft;
			m_deadRight=m_rope.m_pointRight;
			c_IGAudio.m_play(m_sndDead,-1,0,1.0f);
			m_state=1;
			p_checkScore(1);
			p_saveData();
		}
		return 0;
	}
	/**
	 * Same steps as p_hitWall, entering state 2.
	 */
	public final int p_hitSpikes(){
		if(m_state==0){
			bb_.g_showAd();
			m_pauseTimer=bb_app.g_Millisecs();
			m_deadLeft=m_rope.m_pointLeft;
			m_deadRight=m_rope.m_pointRight;
			c_IGAudio.m_play(m_sndDead,-1,0,1.0f);
			m_state=2;
			p_checkScore(1);
			p_saveData();
		}
		return 0;
	}
	/**
	 * Same steps as p_hitWall, entering state 5, which p_OnRender draws with a flickering colour
	 * on the monkey.
	 */
	public final int p_hitEletricBarrier(){
		if(m_state==0){
			bb_.g_showAd();
			m_pauseTimer=bb_app.g_Millisecs();
			m_deadLeft=m_rope.m_pointLeft;
			m_deadRight=m_rope.m_pointRight;
			c_IGAudio.m_play(m_sndDead,-1,0,1.0f);
			m_state=5;
			p_checkScore(1);
			p_saveData();
		}
		return 0;
	}
	/**
	 * Picks m_selPowerUp among 1, 2, 4 and 5, which p_OnUpdate applies as rocket, magnet, shield
	 * and slowdown. It avoids a magnet or shield the monkey already has, and in two of its
	 * branches avoids slowdown below height 45.
	 */
	public final int p_getPowerUp(){
		int t_r=bb_igfunctions.g_Rand(0,6);
		if(t_r==0){
			m_selPowerUp=1;
		}else{
			if(t_r==1 || t_r==4){
				if(m_monkey.m_magnet==1){
					if(bb_igfunctions.g_Rand(0,99)>50){
						m_selPowerUp=5;
					}else{
						m_selPowerUp=1;
					}
				}else{
					m_selPowerUp=2;
				}
			}else{
				if(t_r==2 || t_r==5){
					if(m_height<45.0f){
						if(bb_igfunctions.g_Rand(0,99)<50){
							m_selPowerUp=1;
						}else{
							m_selPowerUp=2;
						}
					}else{
						m_selPowerUp=5;
					}
				}else{
					if(t_r==3 || t_r==6){
						if(m_monkey.m_shield==0){
							m_selPowerUp=4;
						}else{
							int t_r2=bb_igfunctions.g_Rand(0,2);
							if(t_r2==0){
								if(m_monkey.m_magnet==0){
									m_selPowerUp=2;
								}else{
									m_selPowerUp=1;
								}
							}else{
								if(t_r2==1){
									if(m_height<45.0f){
										m_selPowerUp=1;
									}else{
										m_selPowerUp=5;
									}
								}else{
									if(t_r2==2){
										m_selPowerUp=1;
									}
								}
							}
						}
					}
				}
			}
		}
		// Sets the banner text and bumps that power-up's count on the monkey, capped at 1000; any
		// other value is treated as a rocket.
		if(m_selPowerUp==1){
			m_powerText=c_Texts.m_messages[131];
			m_monkey.m_rocketCount+=1;
			if(m_monkey.m_rocketCount>1000){
				m_monkey.m_rocketCount=1000;
			}
		}else{
			if(m_selPowerUp==2){
				m_powerText=c_Texts.m_messages[133];
				m_monkey.m_magnetCount+=1;
				if(m_monkey.m_magnetCount>1000){
					m_monkey.m_magnetCount=1000;
				}
			}else{
				if(m_selPowerUp==4){
					m_powerText=c_Texts.m_messages[134];
					m_monkey.m_shieldCount+=1;
					if(m_monkey.m_shieldCount>1000){
						m_monkey.m_shieldCount=1000;
					}
				}else{
					if(m_selPowerUp==5){
						m_powerText=c_Texts.m_messages[132];
						m_monkey.m_slowDownCount+=1;
						if(m_monkey.m_slowDownCount>1000){
							m_monkey.m_slowDownCount=1000;
						}
					}else{
						m_powerText=c_Texts.m_messages[131];
						m_monkey.m_rocketCount+=1;
						if(m_monkey.m_rocketCount>1000){
							m_monkey.m_rocketCount=1000;
						}
					}
				}
			}
		}
		// Entering state 3 pauses the music; m_textX starts at minus twice the text width so the
		// text begins off to the left, and m_pauseTimer starts the 1500 ms wait checked in
		// p_OnUpdate.
		m_state=3;
		m_monkey.m_powerCount+=1;
		if(m_monkey.m_powerCount>1000){
			m_monkey.m_powerCount=1000;
		}
		m_textX=m_fntAtlas.p_textWidth2(m_powerText,0,"",0.0f)*-2;
		c_IGAudio.m_pauseMusic();
		c_IGAudio.m_play(m_sndPowerUp,-1,0,1.0f);
		m_pauseTimer=bb_app.g_Millisecs();
		return 0;
	}
	/**
	 * Draws one frame: the world layer inside a PushMatrix and PopMatrix pair, then weather, then
	 * overlays chosen by m_state. HUD, menus and dialogs are drawn after c_ScreenShake.m_clear.
	 */
	public final int p_OnRender(){
		c_ScreenShake.m_shake();
		// During the rocket the frame is offset sideways by Rand(-4,4) each frame.
		if(m_state==4){
			bb_graphics.g_Translate((float)(bb_igfunctions.g_Rand(-4,4)),0.0f);
		}
		// The background is skipped once the night alpha reaches 1.
		if(c_Night.m_alpha<1.0f){
			c_IGGraph.m_drawImage(m_imgBack,0,0,0);
		}
		c_Night.m_drawDark();
		c_Rain.m_drawDark();
		bb_graphics.g_PushMatrix();
		c_Wall.m_draw();
		c_EletricBarrier.m_draw();
		c_BallAndChain.m_draw();
		c_ExplodingWall.m_draw();
		c_Coin.m_draw();
		c_Feather.m_draw();
		c_TapCircle.m_drawBehind();
		m_rope.p_draw2(m_monkey);
		c_TapCircle.m_draw(m_rope);
		c_PowerUpIcon.m_draw();
		c_FallingRocket.m_draw();
		// Dead states draw the monkey at the saved hit positions; state 5 picks one of two colours
		// at random each frame.
		if(m_state==1 || m_state==2 || m_state==5){
			if(m_state==5){
				if(bb_igfunctions.g_Rand(0,99)>50){
					c_IGGraph.m_setColor(255,255,128);
				}else{
					c_IGGraph.m_setColor(0,0,0);
				}
			}
			m_monkey.p_draw(m_deadLeft,m_deadRight,1);
			c_IGGraph.m_setColor(255,255,255);
		}else{
			if(m_state==4){
				m_monkey.p_draw(m_rope.m_pointLeft,m_rope.m_pointRight,0);
			}else{
				m_monkey.p_draw(m_rope.m_pointLeft,m_rope.m_pointRight,1);
			}
		}
		// A row of 24 triangles, each 20 wide, along the bottom with bases at y 800 and tips at
		// 740, covering x 0 to 480; the first spans 0 to 20 with its tip at 10.
		for(int t_f2=0;t_f2<=23;t_f2=t_f2+1){
			bb_graphics.g_DrawPoly(new float[]{(float)(t_f2*20),800.0f,(float)(t_f2*20+10),740.0f,(float)(t_f2*20)+20.0f,800.0f});
		}
		bb_graphics.g_PopMatrix();
		c_Rain.m_draw();
		c_Night.m_draw();
		c_ScreenShake.m_clear();
		// State 8: translucent circles at x 80 and 400 with blinking labels centred under them.
		if(m_state==8){
			c_IGGraph.m_setAlpha(0.35f);
			c_IGGraph.m_drawCircle(80.0f,700.0f,60.0f);
			c_IGGraph.m_drawCircle(400.0f,700.0f,60.0f);
			c_IGGraph.m_setAlpha(1.0f);
			m_fntAtlas.p_centerText(c_Texts.m_messages[155],270.0f,0,"",0.0f,0);
			if(m_blink!=0){
				c_IGGraph.m_setColor(255,255,128);
				m_fntAtlas.p_centerText(c_Texts.m_messages[156],310.0f,0,"",0.0f,0);
				c_IGGraph.m_setColor(255,255,255);
				m_fntAtlas.p_drawText2(c_Texts.m_messages[162],80.0f-m_fntAtlas.p_textWidth2(c_Texts.m_messages[162],0,"",0.0f)/2.0f,685.0f,0,"",0.0f,0);
				m_fntAtlas.p_drawText2(c_Texts.m_messages[163],400.0f-m_fntAtlas.p_textWidth2(c_Texts.m_messages[163],0,"",0.0f)/2.0f,685.0f,0,"",0.0f,0);
			}
			m_fntAtlas.p_centerText(c_Texts.m_messages[157],350.0f,0,"",0.0f,0);
		}
		// Menu, message and settings states share the title image, chosen by language 1.
		if(m_state==-1 || m_state==6 || m_state==7){
			if(c_Config.m_language==1){
				c_IGGraph.m_drawImage(m_imgTitleBr,22,110,0);
			}else{
				c_IGGraph.m_drawImage(m_imgTitle,22,110,0);
			}
			// Outside settings: skin arrows at the 420 to 460 band used by the click test in
			// p_OnUpdate, the skin name and unlock text, and the play button greyed while the skin
			// is locked.
			if(m_state!=7){
				bb_graphics.g_DrawPoly(new float[]{50.0f,440.0f,80.0f,420.0f,80.0f,460.0f});
				bb_graphics.g_DrawPoly(new float[]{430.0f,440.0f,400.0f,420.0f,400.0f,460.0f});
				m_fntAtlas.p_centerText(m_monkey.p_getName(),500.0f,0,"",0.0f,0);
				c_IGGraph.m_setScale(0.8f,0.8f);
				c_IGGraph.m_setColor(220,220,84);
				m_fntAtlas.p_centerText(m_monkey.p_getUnlockDescription(),530.0f,0,"",0.0f,0);
				c_IGGraph.m_setColor(255,255,255);
				c_IGGraph.m_setScale(1.0f,1.0f);
				if(m_monkey.p_unlocked()!=0){
					m_btnPlay.p_setColor2(126,245,165);
					m_btnPlay.p_setColor(86,205,125);
				}else{
					m_btnPlay.p_setColor2(126,126,126);
					m_btnPlay.p_setColor(86,86,86);
				}
				m_btnPlay.p_draw3();
				bb_graphics.g_DrawPoly(new float[]{260.0f,645.0f,230.0f,625.0f,230.0f,665.0f});
				m_btnGear.p_draw3();
				// The gear image follows the button's scaleY, so it grows and shrinks with the
				// button.
				c_IGGraph.m_setScale(1.0f*m_btnGear.m_scaleY,1.0f*m_btnGear.m_scaleY);
				c_IGGraph.m_drawImage(m_imgGear,102,615,0);
				c_IGGraph.m_setScale(1.0f,1.0f);
			}else{
				// These bars sit at y 524 and 575, the tops of the click bands tested in state 7;
				// moving one means moving the other.
				c_IGGraph.m_drawImage(m_imgBlackBar,0,524,0);
				c_IGGraph.m_drawImage(m_imgBlackBar,0,575,0);
				m_fntAtlas.p_drawText2(c_Texts.m_messages[158],10.0f,528.0f,0,"",0.0f,0);
				m_fntAtlas.p_drawText2(c_Texts.m_messages[159],10.0f,579.0f,0,"",0.0f,0);
				String t_lang=c_Texts.m_messages[c_Config.m_language+145];
				m_fntAtlas.p_drawText2(t_lang,470-m_fntAtlas.p_textWidth2(t_lang,0,"",0.0f),528.0f,0,"",0.0f,0);
				if(c_Config.m_musicVol>0.0f){
					t_lang=c_Texts.m_messages[160];
				}else{
					t_lang=c_Texts.m_messages[161];
				}
				m_fntAtlas.p_drawText2(t_lang,470-m_fntAtlas.p_textWidth2(t_lang,0,"",0.0f),579.0f,0,"",0.0f,0);
				m_btnConfig.p_draw3();
				m_fntAtlas.p_centerText(c_Texts.m_messages[141],639.0f,0,"",0.0f,0);
			}
		}
		// Power-up banner: a half-dark cover, the bar image at m_barX and the text at double
		// scale.
		if(m_state==3){
			c_IGGraph.m_setColor(0,0,0);
			c_IGGraph.m_setAlpha(0.5f);
			c_IGGraph.m_drawRect(-2.0f,-2.0f,484.0f,804.0f);
			c_IGGraph.m_setAlpha(1.0f);
			c_IGGraph.m_setColor(255,255,255);
			c_IGGraph.m_drawImage(m_imgBar,(int)(m_barX),300,0);
			c_IGGraph.m_setScale(2.0f,2.0f);
			m_fntAtlas.p_drawText2(m_powerText,m_textX,305.0f,0,"",0.0f,0);
			c_IGGraph.m_setScale(1.0f,1.0f);
		}
		// Menus show coins and high score at 0.75 scale; play and death states show the centred
		// height, the same counters, messages and the flash.
		if(m_state==-1 || m_state==6 || m_state==7){
			c_IGGraph.m_setScale(0.75f,0.75f);
			m_fntAtlas.p_drawText2(c_Texts.m_messages[123],10.0f,10.0f,0,"",0.0f,0);
			c_IGGraph.m_setColor(255,255,128);
			// Centres the coin count under its label: a label 100 wide and a number 20 wide put
			// the number 40 to the right of x 10.
			float t_nX=(m_fntAtlas.p_textWidth2(c_Texts.m_messages[123],0,"",0.0f)-m_fntAtlas.p_textWidth2(String.valueOf(m_coins),0,"",0.0f))/2;
			m_fntAtlas.p_drawText2(String.valueOf(m_coins),10.0f+t_nX,40.0f,0,"",0.0f,0);
			c_IGGraph.m_setColor(255,255,255);
			// The high score is centred under its label, which is right-aligned to x 470.
			int t_trW=m_fntAtlas.p_textWidth2(c_Texts.m_messages[124],0,"",0.0f);
			int t_HX=470-t_trW;
			t_HX+=(t_trW-m_fntAtlas.p_textWidth2(String.valueOf(m_highScore),0,"",0.0f))/2;
			m_fntAtlas.p_drawText2(c_Texts.m_messages[124],470-m_fntAtlas.p_textWidth2(c_Texts.m_messages[124],0,"",0.0f),10.0f,0,"",0.0f,0);
			if(m_highScore==(int)(m_height) && (int)(m_height)>0){
				c_IGGraph.m_setColor(255,255,128);
			}
			m_fntAtlas.p_drawText2(String.valueOf(m_highScore),t_HX,40.0f,0,"",0.0f,0);
			c_IGGraph.m_setColor(255,255,255);
			c_IGGraph.m_setScale(1.0f,1.0f);
		}else{
			m_fntAtlas.p_centerText(c_Texts.m_messages[122],10.0f,0,"",0.0f,0);
			m_fntAtlas.p_centerText(String.valueOf((int)(m_height)),40.0f,0,"",0.0f,0);
			m_fntAtlas.p_drawText2(c_Texts.m_messages[123],10.0f,10.0f,0,"",0.0f,0);
			c_IGGraph.m_setColor(255,255,128);
			float t_nX2=(m_fntAtlas.p_textWidth2(c_Texts.m_messages[123],0,"",0.0f)-m_fntAtlas.p_textWidth2(String.valueOf(m_coins),0,"",0.0f))/2;
			m_fntAtlas.p_drawText2(String.valueOf(m_coins),10.0f+t_nX2,40.0f,0,"",0.0f,0);
			c_IGGraph.m_setColor(255,255,255);
			int t_trW2=m_fntAtlas.p_textWidth2(c_Texts.m_messages[124],0,"",0.0f);
			int t_HX2=470-t_trW2;
			t_HX2+=(t_trW2-m_fntAtlas.p_textWidth2(String.valueOf(m_highScore),0,"",0.0f))/2;
			m_fntAtlas.p_drawText2(c_Texts.m_messages[124],470-m_fntAtlas.p_textWidth2(c_Texts.m_messages[124],0,"",0.0f),10.0f,0,"",0.0f,0);
			// Marks a run that currently stands at the high score.
			if(m_highScore==(int)(m_height) && (int)(m_height)>0){
				c_IGGraph.m_setColor(255,255,128);
			}
			m_fntAtlas.p_drawText2(String.valueOf(m_highScore),t_HX2,40.0f,0,"",0.0f,0);
			c_IGGraph.m_setColor(255,255,255);
			c_Messenger.m_draw();
			// Drawn last in the play HUD so the flash covers everything under it.
			if(m_screenAlpha>0.0f){
				c_IGGraph.m_setAlpha(m_screenAlpha);
				c_IGGraph.m_drawRect(-2.0f,-2.0f,484.0f,804.0f);
				c_IGGraph.m_setAlpha(1.0f);
			}
		}
		// Death overlay, with the two share icons whose clicks p_OnUpdate reads through
		// c_SocialIcons.m_click.
		if(m_state==1 || m_state==2 || m_state==5){
			c_IGGraph.m_setScale(2.0f,2.0f);
			c_IGGraph.m_setColor(200,0,0);
			m_fntAtlas.p_centerText(c_Texts.m_messages[125],310.0f,0,"",0.0f,0);
			c_IGGraph.m_setColor(255,255,255);
			c_IGGraph.m_setScale(1.0f,1.0f);
			m_fntAtlas.p_centerText(c_Texts.m_messages[126],365.0f,0,"",0.0f,0);
			c_IGGraph.m_setAlpha(0.5f);
			c_IGGraph.m_setColor(0,0,0);
			c_IGGraph.m_drawRect(-2.0f,430.0f,484.0f,90.0f);
			c_IGGraph.m_setColor(255,255,255);
			c_IGGraph.m_setAlpha(1.0f);
			c_IGGraph.m_setScale(0.75f,0.75f);
			m_fntAtlas.p_centerText(c_Texts.m_messages[138],435.0f,0,"",0.0f,0);
			c_IGGraph.m_setScale(1.0f,1.0f);
			c_SocialIcons.m_drawFacebook(178,460);
			c_SocialIcons.m_drawTwitter(250,460);
		}
		// Menu hint lines, plus the buy button under the same condition p_OnUpdate uses to accept
		// a buy click.
		if((m_state==-1 || m_state==6) && m_state!=7){
			m_fntAtlas.p_centerText(c_Texts.m_messages[128],310.0f,0,"",0.0f,0);
			m_fntAtlas.p_centerText(c_Texts.m_messages[129],340.0f,0,"",0.0f,0);
			if(c_Monkey.m_getCharPrice(m_monkey.m_skin)>0 && m_monkey.p_unlocked()==0){
				m_btnBuy.p_draw3();
				c_IGGraph.m_setScale(0.75f*m_btnBuy.m_scaleY,0.75f*m_btnBuy.m_scaleY);
				m_fntAtlas.p_centerText(c_Texts.m_messages[139],434.0f,0,"",0.0f,0);
				c_IGGraph.m_setScale(1.0f,1.0f);
			}
		}
		// State 6 draws m_txtMessage in a dark box over the menu, with the OK button.
		if(m_state==6){
			c_IGGraph.m_setColor(0,0,0);
			c_IGGraph.m_setAlpha(0.7f);
			c_IGGraph.m_drawRect(-2.0f,400.0f,484.0f,90.0f);
			c_IGGraph.m_setAlpha(1.0f);
			c_IGGraph.m_setColor(255,0,0);
			c_IGGraph.m_setScale(1.0f,1.0f);
			m_fntAtlas.p_centerText(m_txtMessage,410.0f,0,"",0.0f,0);
			c_IGGraph.m_setScale(1.0f,1.0f);
			c_IGGraph.m_setColor(255,255,255);
			m_btnOk.p_draw3();
			c_IGGraph.m_setScale(0.8f*m_btnOk.m_scaleY,0.8f*m_btnOk.m_scaleY);
			m_fntAtlas.p_centerText(c_Texts.m_messages[141],450.0f,0,"",0.0f,0);
			c_IGGraph.m_setScale(1.0f,1.0f);
		}
		return 0;
	}
	public final int p_OnSuspend(){
		return 0;
	}
	public final int p_OnResume(){
		return 0;
	}
	/**
	 * Saves on every back press; only the menu state also ends the app.
	 */
	public final int p_OnBack(){
		bb_std_lang.print("closing...");
		p_saveData();
		if(m_state==-1){
			bb_app.g_EndApp();
		}
		return 0;
	}
	/**
	 * Saves coins, high score and monkey data when closing.
	 */
	public final int p_OnClose(){
		bb_std_lang.print("closing...");
		p_saveData();
		return 0;
	}
	/**
	 * Rope point positions taken at the moment of a hit; used to update and draw the monkey in
	 * states 1, 2 and 5.
	 */
	float m_deadLeft;
	float m_deadRight;
	/**
	 * Only zeroes the fields; m_GameScreen_new must follow to build the monkey, rope and buttons
	 * and to load the save.
	 */
	public c_GameScreen(){
		m_monkey=null;
		m_rope=null;
		m_upSpeed=0.0f;
		m_lastWall=0;
		m_lastWallY=0;
		m_wallInterval=0;
		m_wallCount=0;
		m_height=0.0f;
		m_barX=0.0f;
		m_textX=0.0f;
		m_powerText="";
		m_selPowerUp=0;
		m_screenAlpha=0.0f;
		m_slowdown=0;
		m_wallsToBallChain=0;
		m_state=0;
		m_txtMessage="";
		m_coins=0;
		m_highScore=0;
		m_nightCount=0;
		m_btnPlay=null;
		m_btnGear=null;
		m_btnBuy=null;
		m_btnOk=null;
		m_btnConfig=null;
		m_imgBack=null;
		m_fntAtlas=null;
		m_imgTitle=null;
		m_imgTitleBr=null;
		m_imgGear=null;
		m_sndScream=null;
		m_sndScream2=null;
		m_sndScream3=null;
		m_sndDead=null;
		m_sndPowerUp=null;
		m_sndPuff=null;
		m_sndSlowDown=null;
		m_sndCash=null;
		m_sndArrows=null;
		m_sndButton=null;
		m_sndMagnet=null;
		m_sndShield=null;
		m_blinkTime=0;
		m_blink=0;
		m_wallTimer=0;
		m_pauseTimer=0;
		m_powerUpTimer=0;
		m_deadLeft=0.0f;
		m_deadRight=0.0f;
	}
}
