/*
 * Tests host-backed pieces one at a time: texts, config, file streams, the save layout, share
 * intents, display scaling, the screen manager, image transforms, input hits and effect channels.
 * Most start the activity and then call the game's static methods directly instead of playing
 * through menus. writeSave and screen build save files and bare game screens for the save tests,
 * while Probe and Rec record lifecycle calls and draw positions.
 */
package com.selratec.hit;

import static org.junit.Assert.*;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.KeyEvent;
import java.io.File;
import java.util.Arrays;
import java.util.Locale;
import org.junit.Test;
import org.robolectric.annotation.Config;

/** Rules that need the Android host. */
public class HostTest extends GameHarness {
	/**
	 * m_load fills only the chosen language's entries, leaving others such as 164 as they were;
	 * language -1 follows the device locale, unknown locales and indexes fall back to en, and a
	 * missing section throws.
	 */
	@Test
	public void textsLoadOneSectionAndFailOnAMissingLanguage(){
		start();
		Locale saved=Locale.getDefault();
		try{
			c_Texts.m_messages[164]="untouched";
			c_Texts.m_load("en");
			assertEquals("My record",c_Texts.m_messages[135]);
			assertEquals("untouched",c_Texts.m_messages[164]);
			c_Config.m_language=2;
			c_Texts.m_loadFromConfig();
			assertEquals("Mi record",c_Texts.m_messages[135]);
			c_Config.m_language=-1;
			Locale.setDefault(new Locale("pt","BR"));
			c_Texts.m_loadFromConfig();
			assertEquals("Meu recorde",c_Texts.m_messages[135]);
			Locale.setDefault(Locale.GERMANY);
			assertEquals("en",c_Texts.m_getLanguage());
			c_Config.m_language=7;
			assertEquals("en",c_Texts.m_getLanguage());
			try{
				c_Texts.m_load("de");
				fail("missing language");
			}catch(RuntimeException e){
				assertEquals("Messages for language [de] not found!",e.getMessage());
			}
		}finally{
			Locale.setDefault(saved);
		}
	}

	/**
	 * Exactly four comma-separated fields are applied, the effect volume reaching every channel;
	 * three, five or no fields reset to 0.5 music, 0.7 effects and language -1.
	 */
	@Test
	public void configKeepsDefaultsUnlessFourFieldsAreStored(){
		start();
		bb_app.g_SaveState("0.25,0.5,1,2");
		c_Config.m_load();
		assertEquals(0.25f,c_Config.m_musicVol,0);
		assertEquals(0.5f,bb_audio.g_device.volumes[7],0);
		assertEquals(2,c_Config.m_language);
		for(String bad:new String[]{"0.25,0.5,1","0.25,0.5,1,2,3",""}){
			bb_app.g_SaveState(bad);
			c_Config.m_load();
			assertEquals(bad,0.5f,c_Config.m_musicVol,0);
			assertEquals(bad,0.7f,c_Config.m_audioVol,0);
			assertEquals(bad,-1,c_Config.m_language);
			assertEquals(0.7f,bb_audio.g_device.volumes[0],0);
		}
		c_Config.m_musicVol=0;
		c_Config.m_audioVol=0.3f;
		c_Config.m_fullscreen=0;
		c_Config.m_language=1;
		c_Config.m_save();
		c_Config.m_load();
		assertEquals(0f,c_Config.m_musicVol,0);
		assertEquals(0.3f,c_Config.m_audioVol,0);
		assertEquals(1,c_Config.m_language);
	}

	/**
	 * m_Open returns null where the constructor throws; append adds 4 bytes to 8 for 12; a read at
	 * the end returns 0 while ReadInt throws; closing twice is allowed and reopening with w
	 * truncates.
	 */
	@Test
	public void fileStreamOpenFailureAppendAndReadPastTheEnd(){
		start();
		String p="monkey://internal/t.dat";
		File f=new File(activity.getFilesDir(),"t.dat");
		assertNull(c_FileStream.m_Open(p,"r"));
		try{
			new c_FileStream().m_FileStream_new(p,"r");
			fail("open of a missing file");
		}catch(RuntimeException e){
			assertEquals("Failed to open stream",e.getMessage());
		}
		c_FileStream s=c_FileStream.m_Open(p,"w");
		s.p_WriteInt(1);
		s.p_WriteInt(2);
		s.p_Close();
		s=c_FileStream.m_Open(p,"a");
		s.p_WriteInt(3);
		s.p_Close();
		assertEquals(12,f.length());
		s=c_FileStream.m_Open(p,"r");
		assertEquals(1,s.p_ReadInt());
		assertEquals(2,s.p_ReadInt());
		assertEquals(3,s.p_ReadInt());
		assertEquals(0,s.p_Read(new c_DataBuffer().m_DataBuffer_new(4,false),0,4));
		try{
			s.p_ReadInt();
			fail("read past the end");
		}catch(c_StreamReadError e){
		}
		s.p_Close();
		s.p_Close();
		c_FileStream.m_Open(p,"w").p_Close();
		assertEquals(0,f.length());
	}

	/**
	 * Writes 15 header ints with 6 at index 1, the declared skin count at index 15, then the given
	 * number of (unlocked 1, price 7) pairs.
	 */
	static void writeSave(int size,int pairs){
		c_FileStream s=c_FileStream.m_Open("monkey://internal/savegame.dat","w");
		for(int i=0;i<15;i++) s.p_WriteInt(i==1 ? 6 : 0);
		s.p_WriteInt(size);
		for(int i=0;i<pairs;i++){ s.p_WriteInt(1); s.p_WriteInt(7); }
		s.p_Close();
	}

	/**
	 * A game screen with only a monkey, enough for saving and loading.
	 */
	static c_GameScreen screen(){
		c_GameScreen gs=new c_GameScreen();
		gs.m_monkey=new c_Monkey().m_Monkey_new(240);
		return gs;
	}

	/**
	 * A save is 16 header ints plus 32 skin pairs, 320 bytes; a declared count of 40 stops at skin
	 * 31, a count of 3 leaves skin 4 alone, and a count of 32 with only 2 pairs is expected to
	 * give skin 4 price 0 and skin 31 unlocked.
	 */
	@Test
	public void saveDataRoundTripsAndCapsTheSkinTable(){
		start();
		c_GameScreen gs=screen();
		gs.m_coins=77;
		gs.m_highScore=1234;
		gs.m_monkey.m_skin=5;
		gs.m_monkey.m_destroyedWallCount=9;
		c_Monkey.m_UNLOCKED[4]=1;
		c_Monkey.m_PRICES[4]=0;
		gs.p_saveData();
		assertEquals((2+14+64)*4,new File(activity.getFilesDir(),"savegame.dat").length());
		c_Monkey.m_UNLOCKED[4]=0;
		gs=screen();
		gs.p_loadData();
		assertEquals(77,gs.m_coins);
		assertEquals(1234,gs.m_highScore);
		assertEquals(5,gs.m_monkey.m_skin);
		assertEquals(9,gs.m_monkey.m_destroyedWallCount);
		assertEquals(1,c_Monkey.m_UNLOCKED[4]);

		writeSave(40,40);
		screen().p_loadData();
		assertEquals(7,c_Monkey.m_PRICES[31]);
		Arrays.fill(c_Monkey.m_UNLOCKED,0);
		Arrays.fill(c_Monkey.m_PRICES,20);
		writeSave(3,3);
		screen().p_loadData();
		assertEquals(7,c_Monkey.m_PRICES[2]);
		assertEquals(1,c_Monkey.m_UNLOCKED[2]);
		assertEquals(20,c_Monkey.m_PRICES[4]);
		assertEquals(0,c_Monkey.m_UNLOCKED[4]);
		writeSave(32,2);
		gs=screen();
		gs.p_loadData();
		assertEquals(6,gs.m_highScore);
		assertEquals(7,c_Monkey.m_PRICES[1]);
		assertEquals(0,c_Monkey.m_PRICES[4]);
		assertEquals(1,c_Monkey.m_UNLOCKED[31]);
	}

	/**
	 * Accents, quotes and symbols must survive URL encoding exactly; an empty app id throws before
	 * any intent starts.
	 */
	@Test
	public void shareUrlsCarryTheExactTextsThroughTheIntent(){
		start();
		String quote="Cheguei na altura 12: ação \"já\" 'x' $5/ok";
		c_Facebook.m_WallPost("Meu recorde",quote);
		Intent i=nextIntent();
		assertEquals(Intent.ACTION_VIEW,i.getAction());
		Uri u=i.getData();
		assertEquals("/sharer.php",u.getPath());
		assertEquals("http://www.studio.example/hit/hit.png",u.getQueryParameter("u"));
		assertEquals("Meu recorde",u.getQueryParameter("title"));
		assertEquals(quote,u.getQueryParameter("quote"));
		String tweet="(Meu recorde) Cheguei na altura 12: ação 'já' ¿Ñ?";
		bb_igfunctions.g_Twitter(tweet,"http://studio.example/");
		u=nextIntent().getData();
		assertEquals("twitter.com",u.getHost());
		assertEquals(tweet,u.getQueryParameter("text"));
		assertEquals("http://studio.example/",u.getQueryParameter("url"));
		c_Facebook.m_varAppID="";
		try{
			c_Facebook.m_WallPost("a","b");
			fail("empty app id");
		}catch(RuntimeException e){
			assertTrue(e.getMessage().startsWith("FACEBOOK MODULE ERROR"));
		}
		assertNull(nextIntent());
	}

	/**
	 * On 800x800 the scale is 1 and the 480-wide screen sits 160 pixels in; device x 400 maps to
	 * 240, while x 100 (-60) and 700 (540) clamp to 0 and 479 when clamping is asked for.
	 */
	@Test
	@Config(qualifiers="w800dp-h800dp-mdpi")
	public void widerDeviceGetsSideBordersAndTouchesMapBack(){
		start();
		updates(1);
		c_VirtualDisplay d=c_VirtualDisplay.m_Display;
		assertEquals(800,bb_app.g_DeviceWidth());
		assertArrayEquals(new float[]{160,0,480,800},new float[]{d.m_sx,d.m_sy,d.m_sw,d.m_sh},0.01f);
		assertEquals(160f,d.m_vxoff*d.m_multiX,0.01f);
		tap(400,300);
		assertEquals(240f,bb_autofit.g_VMouseX(true),0.01f);
		assertEquals(300f,bb_autofit.g_VMouseY(true),0.01f);
		assertEquals(240f,bb_autofit.g_VTouchX(0,true),0.01f);
		tap(100,300);
		assertEquals(-60f,bb_autofit.g_VMouseX(false),0.01f);
		assertEquals(0f,bb_autofit.g_VMouseX(true),0);
		tap(700,300);
		assertEquals(479f,bb_autofit.g_VMouseX(true),0);
	}

	/**
	 * On 480x1000 the 800-tall screen starts 100 pixels down; y 500 maps to 400, and 50 and 950
	 * clamp to 0 and 799.
	 */
	@Test
	@Config(qualifiers="w480dp-h1000dp-mdpi")
	public void tallerDeviceGetsTopBordersAndTouchesMapBack(){
		start();
		updates(1);
		c_VirtualDisplay d=c_VirtualDisplay.m_Display;
		assertEquals(1000,bb_app.g_DeviceHeight());
		assertArrayEquals(new float[]{0,100,480,800},new float[]{d.m_sx,d.m_sy,d.m_sw,d.m_sh},0.01f);
		tap(240,500);
		assertEquals(400f,bb_autofit.g_VMouseY(true),0.01f);
		assertEquals(240f,bb_autofit.g_VMouseX(true),0.01f);
		tap(240,50);
		assertEquals(0f,bb_autofit.g_VMouseY(true),0);
		tap(240,950);
		assertEquals(799f,bb_autofit.g_VMouseY(true),0);
	}

	/**
	 * Counts lifecycle calls; loading still runs the base p_OnLoad.
	 */
	static class Probe extends c_IGScreen {
		int loads,updates,renders,closes;
		public int p_OnLoad(){ loads++; return super.p_OnLoad(); }
		public int p_OnUpdate(){ updates++; return 0; }
		public int p_OnRender(){ renders++; return 0; }
		public int p_OnClose(){ closes++; return 0; }
	}

	/**
	 * A new screen loads and renders on its first update without updating; fadeOut(0.25) stops
	 * updates, shows alpha 0.75 after three updates and finishes on the fourth with graphics alpha
	 * back at 1; switching with true closes the old screen, with false it neither closes nor
	 * reloads.
	 */
	@Test
	public void screenManagerLoadsFadesAndSwitches(){
		start();
		Probe a=new Probe(),b=new Probe();
		c_ScreenManager.m_setScreen(a,true);
		updates(1);
		assertEquals(1,a.loads);
		assertEquals(0,a.updates);
		assertEquals(1,a.renders);
		updates(1);
		assertEquals(1,a.updates);
		c_ScreenManager.m_fadeOut(0.25f);
		updates(3);
		assertEquals(2,c_ScreenManager.m_getState());
		assertEquals(0.75f,c_ScreenManager.m_animAlpha,0);
		assertEquals(1,a.updates);
		assertEquals(5,a.renders);
		updates(1);
		assertEquals(0,c_ScreenManager.m_getState());
		assertEquals(1,c_ScreenManager.m_animDone);
		assertEquals(1f,bb_graphics.g_context.m_alpha,0);
		c_ScreenManager.m_fadeIn(0.5f);
		updates(2);
		assertEquals(0,c_ScreenManager.m_getState());
		updates(1);
		assertEquals(2,a.updates);
		c_ScreenManager.m_setScreen(b,true);
		assertEquals(1,a.closes);
		c_ScreenManager.m_setScreen(a,false);
		assertEquals(0,b.closes);
		assertEquals(1,a.loads);
	}

	/**
	 * Records the matrix set before each image draw and the draw position; map applies that matrix
	 * to an image point offset by the position, using the same ix,iy,jx,jy,tx,ty layout as
	 * gxtkGraphics.
	 */
	static class Rec extends gxtkGraphics {
		float[] m=new float[]{1,0,0,1,0,0},at;
		float x,y;
		int sx,sy;
		void SetMatrix(float ix,float iy,float jx,float jy,float tx,float ty){ m=new float[]{ix,iy,jx,jy,tx,ty}; }
		void DrawSurface(gxtkSurface s,float x,float y){ at=m; this.x=x; this.y=y; }
		void DrawSurface2(gxtkSurface s,float x,float y,int srcx,int srcy,int w,int h){ DrawSurface(s,x,y); sx=srcx; sy=srcy; }
		float[] map(float u,float v){ u+=x; v+=y; return new float[]{at[0]*u+at[2]*v+at[4],at[1]*u+at[3]*v+at[5]}; }
	}

	/**
	 * A 40x10 image in two 20x10 frames with handle (10,5), drawn at (100,200) rotated 90 with x
	 * scale 2: the handle lands on (100,200) and a point 10 right of it ends 20 up, so rotation is
	 * counter-clockwise on screen; frame 1's source x is 20+3=23.
	 */
	@Test
	public void imagesTurnCounterClockwiseAboutTheirHandle(){
		start();
		Rec r=new Rec();
		bb_graphics.g_renderDevice=r;
		bb_graphics.g_SetMatrix(1,0,0,1,0,0);
		c_Image img=new c_Image().m_Image_new(new gxtkSurface(Bitmap.createBitmap(40,10,Bitmap.Config.ARGB_8888)),20,10,2);
		img.p_SetHandle(10,5);
		bb_graphics.g_DrawImage2(img,100,200,90,2,1,0);
		assertArrayEquals(new float[]{100,200},r.map(10,5),1e-3f);
		assertArrayEquals(new float[]{100,180},r.map(20,5),1e-3f);
		assertArrayEquals(new float[]{105,200},r.map(10,10),1e-3f);
		assertEquals(0,bb_graphics.g_context.m_matrixSp);
		assertEquals(0f,bb_graphics.g_context.m_tx,0);
		bb_graphics.g_DrawImageRect2(img,100,200,3,2,5,5,-90,1,1,1);
		assertEquals(23,r.sx);
		assertEquals(2,r.sy);
		assertArrayEquals(new float[]{100,205},r.map(15,5),1e-3f);
	}

	/**
	 * Hits build up between updates: two taps, two spaces and one gamepad A count 2, 2 and 1, and
	 * one update clears them while a held finger stays down.
	 */
	@Test
	public void hitsCountPressesUntilTheNextUpdate(){
		start();
		tap(100,100);
		tap(120,130);
		key(KeyEvent.KEYCODE_SPACE);
		key(KeyEvent.KEYCODE_SPACE);
		key(KeyEvent.KEYCODE_BUTTON_A);
		assertEquals(2,bb_input.g_MouseHit(0));
		assertEquals(120f,bb_input.g_MouseX(),0);
		assertEquals(2,bb_input.g_KeyHit(32));
		assertEquals(1,bb_input.g_JoyHit(0,0));
		assertEquals(1,bb_iglogoscreen.g_AnyKey());
		down(0,50,60);
		updates(1);
		assertEquals(0,bb_input.g_MouseHit(0));
		assertEquals(0,bb_input.g_KeyHit(32));
		assertEquals(0,bb_input.g_JoyHit(0,0));
		assertEquals(0,bb_iglogoscreen.g_AnyKey());
		assertEquals(1,bb_input.g_TouchDown(0));
		up(0);
		assertEquals(0,bb_input.g_TouchDown(0));
	}

	/**
	 * Channel -1 rotates through 0 to 7 and wraps; an explicit channel returns itself, resets its
	 * rate to 1 and leaves the rotation alone; with effect volume 0 nothing plays and nothing
	 * changes.
	 */
	@Test
	public void effectsRotateOverEightChannelsAndResetTheirRate(){
		start();
		c_IGAudio s=c_IGAudio.m_loadAudio("sounds/blip");
		assertNotNull(s.m_sound);
		c_IGAudio.m_curChannel=0;
		for(int i=0;i<8;i++){
			c_IGAudio.m_play(s,-1,0,1.5f);
			assertEquals(i,s.m_channel);
		}
		assertEquals(0,c_IGAudio.m_curChannel);
		assertEquals(1.5f,bb_audio.g_device.rates[7],0);
		assertEquals(3,c_IGAudio.m_play(s,3,0,1));
		assertEquals(1f,bb_audio.g_device.rates[3],0);
		assertEquals(0,c_IGAudio.m_curChannel);
		c_Config.m_audioVol=0;
		c_IGAudio.m_play(s,-1,0,1);
		assertEquals(0,c_IGAudio.m_curChannel);
		assertEquals(3,s.m_channel);
	}
}
