/*
 * Entry points and shared setup for the game. bbInit assigns starting values to the static fields
 * that many game classes share: counters, timers, colours, lists, per-skin tables and the graphics
 * context. bbMain then constructs c_Game. Each call to bbInit creates new lists and arrays, so any
 * state built before it is dropped. The two ad methods forward fixed arguments to the BBAdmob
 * singleton, and every method here returns 0.
 */
package com.selratec.hit;

class bb_ {
	public static int bbMain(){
		// The new c_Game is not kept in this method; only its constructor's effects remain.
		new c_Game().m_Game_new();
		return 0;
	}
	public static int g_showAd(){
		// Arguments 2 and 5 go to BBAdmob unchanged.
		BBAdmob.GetAdmob().ShowAdView(2,5);
		return 0;
	}
	public static int g_hideAd(){
		BBAdmob.GetAdmob().HideAdView();
		return 0;
	}
	public static int bbInit(){
		bb_app.g__app=null;
		bb_app.g__delegate=null;
		// Stores the current BBGame so that bb_app's wrappers have an instance to forward to.
		bb_app.g__game=BBGame.Game();
		bb_graphics.g_device=null;
		bb_graphics.g_context=new c_GraphicsContext().m_GraphicsContext_new();
		c_Image.m_DefaultFlags=0;
		bb_audio.g_device=null;
		bb_input.g_device=null;
		bb_app.g__devWidth=0;
		bb_app.g__devHeight=0;
		// Starts as an empty array rather than null; bb_app.g_EnumDisplayModes later replaces it
		// with the device's modes.
		bb_app.g__displayModes=new c_DisplayMode[0];
		bb_app.g__desktopMode=null;
		bb_graphics.g_renderDevice=null;
		c_VirtualDisplay.m_Display=null;
		bb_autofit.g_border=false;
		c_IGGraph.m_fullscreen=0;
		c_IGGraph.m_vWidth=0;
		c_IGGraph.m_vHeight=0;
		c_Config.m_audioVol=.0f;
		c_Config.m_musicVol=.0f;
		c_Config.m_language=0;
		c_Config.m_fullscreen=0;
		c_IGAudio.m_MAX_CHANNELS=7;
		c_Texts.m_supportedLanguages=new String[]{"en","pt","es"};
		c_Game.m_UPDATE_RATE=30;
		// Stays 0 until bb_app.g_SetUpdateRate runs, while c_Game.m_UPDATE_RATE separately holds
		// 30.
		bb_app.g__updateRate=0;
		c_ScreenManager.m_animDone=0;
		c_ScreenManager.m_curScreen=null;
		c_ScreenManager.m_igsState=0;
		c_ScreenManager.m_newScreen=null;
		c_ScreenManager.m_animAlpha=.0f;
		c_ScreenManager.m_animSpeed=.25f;
		c_IGGraph.m_frameTimer=0;
		c_IGGraph.m_blend=-1;
		c_IGGraph.m_alpha=1.0f;
		c_IGGraph.m_curR=255;
		c_IGGraph.m_curB=255;
		c_IGGraph.m_curG=255;
		c_IGGraph.m_XScale=1.0f;
		c_IGGraph.m_YScale=1.0f;
		c_IGGraph.m_angle=.0f;
		c_IGAudio.m_curChannel=0;
		c_Rope.m__rope=null;
		c_Joystick.m_xs=0;
		c_Joystick.m_ys=0;
		c_Joystick.m_zsl=0;
		c_Joystick.m_zsr=0;
		c_Joystick.m_xLeft=0;
		c_Joystick.m_zLeft=0;
		c_Joystick.m_xRight=0;
		c_Joystick.m_zRight=0;
		c_Messenger.m_list=new c_List().m_List_new();
		c_EletricBarrier.m_list=new c_List2().m_List_new();
		c_BallAndChain.m_list=new c_List3().m_List_new();
		c_ExplodingWall.m_list=new c_List4().m_List_new();
		c_FallingRocket.m_list=new c_List5().m_List_new();
		c_PowerUpIcon.m_x=-1.0f;
		c_PowerUpIcon.m_y=999.0f;
		c_TapCircle.m_list=new c_List6().m_List_new();
		c_Feather.m_list=new c_List7().m_List_new();
		c_Coin.m_list=new c_List8().m_List_new();
		c_MagnetEffect.m_list=new c_List9().m_List_new();
		c_GameScreen.m_gravity=9.8f;
		c_MagnetEffect.m_timer=0;
		c_Wall.m_count=0;
		// A fixed seed, so bb_random produces the same sequence on every start unless it is
		// reseeded.
		bb_random.g_Seed=1234;
		c_Wall.m_nextRand=0;
		c_Wall.m_list=new c_List10().m_List_new();
		c_GameScreen.m_gs=null;
		c_IGGraph.m_curFont=null;
		// A single 4096-byte buffer, shared through a static field of c_Stream.
		c_Stream.m__tmp=new c_DataBuffer().m_DataBuffer_new(4096,false);
		c_Stack2.m_NIL=null;
		c_Monkey.m_UNLOCKED=new int[]{1,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,1,1};
		// m_PRICES, m_SKINS, m_NAMES and m_UNLOCK_TEXTS each have 32 entries. The same index
		// therefore reaches all of them: index 4 finds "cat" in m_SKINS and 20 in m_PRICES.
		c_Monkey.m_PRICES=new int[]{0,0,0,0,20,0,50,0,0,100,0,0,150,200,0,250,0,300,0,0,350,0,0,0,400,0,450,0,500,0,0,0};
		c_Texts.m_messages=bb_std_lang.stringArray(999);
		c_Messenger.m_sndUnlock=null;
		c_SocialIcons.m_imgFacebook=null;
		c_SocialIcons.m_imgTwitter=null;
		c_EletricBarrier.m_imgEletric=null;
		c_EletricBarrier.m_imgDeviceLeft=null;
		c_EletricBarrier.m_imgDeviceRight=null;
		c_EletricBarrier.m_sndVolt=null;
		c_EletricBarrier.m_sndCharge=null;
		c_EletricBarrier.m_sndDie=null;
		c_BallAndChain.m_image=null;
		c_PowerUpIcon.m_image=null;
		// Six slots, all null as in any new Java object array, until images are assigned.
		c_Wall.m_image=new c_IGImage[6];
		c_Wall.m_sndBoom=null;
		c_Feather.m_image=null;
		c_Coin.m_image=null;
		c_Coin.m_sndCoin=null;
		c_Night.m_image=null;
		c_Night.m_imgStar=null;
		c_Monkey.m_SKINS=new String[]{"monkey","skully","tarzan","ninja","cat","supaida","pirata","bombo","ultra","iara","steve","frank","sailor","pop","indian","vamp","charles","monka","capitao","saci","ghost","tcat","lonny","saia","spark","mrtea","she","sghost","sneak","pan","presidente","santa"};
		c_Monkey.m_imgRing=null;
		c_Monkey.m_NAMES=bb_std_lang.stringArray(32);
		c_Monkey.m_UNLOCK_TEXTS=bb_std_lang.stringArray(32);
		c_Rope.m_imgBird=null;
		c_GameScreen.m_imgBar=null;
		c_GameScreen.m_imgBlackBar=null;
		c_PowerUpIcon.m_blink=0;
		c_PowerUpIcon.m_blinkTimer=0;
		c_Joystick.m_x=.0f;
		c_Joystick.m_y=.0f;
		c_Rain.m_ended=0;
		c_Rain.m_alpha=.0f;
		c_Rain.m_interval=0;
		c_Rain.m_active=0;
		c_Rain.m_rainTime=0;
		c_Rain.m_list=new c_List11().m_List_new();
		c_Night.m_active=0;
		c_Night.m_alpha=.0f;
		c_Night.m_stars=new c_List12().m_List_new();
		c_SocialIcons.m_faceY=0;
		c_SocialIcons.m_faceX=0;
		c_SocialIcons.m_twitY=0;
		c_SocialIcons.m_twitX=0;
		c_Facebook.m_varAppID="YOUR_FACEBOOK_APP_ID";
		c_Facebook.m_varAppLogo="http%3A%2F%2Fwww.studio.example%2Fhit%2Fhit.png";
		c_ScreenShake.m_timer=0;
		c_ScreenShake.m_period=0;
		c_ScreenShake.m_force=.0f;
		c_ScreenShake.m_shakeX=0;
		c_ScreenShake.m_shakeY=0;
		c_Monkey.m_DEBUG_COLLISION=0;
		return 0;
	}
}
