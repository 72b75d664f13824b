/*
 * End-to-end tests that drive the game only through touches, keys and looper time, then read its
 * static state, save file, audio shadows and rendered frame. menu brings a fresh launch to the
 * menu, play starts a run and die waits for it to end, and most tests chain these in that order.
 * State numbers are read as the tests use them: -1 menu, 0 playing, 2 dead, 3 power-up banner, 6
 * message, 7 settings and 8 waiting for both sides.
 */
package com.selratec.hit;

import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import java.io.File;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowSoundPool;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** One test for each thing the game does, played through the launcher activity. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GameTest extends GameHarness {
	private c_GameScreen gs(){
		return c_GameScreen.m_gs;
	}

	/**
	 * Lets the logo run, taps to leave it, then waits up to 60 updates for the game screen to
	 * finish loading and two more for the menu to settle.
	 */
	private void menu(){
		start();
		updates(10);
		tap(240,400);
		for(int i=0;i<60 && (gs()==null || !gs().m_loaded);i++) updates(1);
		updates(2);
	}

	private void play(){
		// Taps the play button, then presses both sides together and releases, which starts a run.
		tap(240,645);
		updates(1);
		down(0,100,400);
		down(1,380,400);
		updates(1);
		up(0);
		up(1);
	}

	private void die(){
		// Waits up to 300 updates for the run to leave the playing state.
		for(int i=0;i<300 && gs().m_state==0;i++) updates(1);
	}

	/**
	 * Counts SoundPool playbacks of cached files whose name ends with the given sound; cached
	 * names are flattened, so a cached sounds_blip.wav is matched by blip.wav.
	 */
	private int plays(String sound){
		int n=0;
		ShadowSoundPool pool=shadowOf(bb_audio.g_device.pool);
		for(File f:activity.getCacheDir().listFiles()){
			if(f.getName().endsWith(sound)) n+=pool.getPathPlaybacks(f.getAbsolutePath()).size();
		}
		return n;
	}

	private File save(){
		return new File(activity.getFilesDir(),"savegame.dat");
	}

	private int saved(int index) throws Exception {
		// Reads the save file as little-endian ints; index 3 reads bytes 12 to 15.
		return ByteBuffer.wrap(Files.readAllBytes(save().toPath())).order(ByteOrder.LITTLE_ENDIAN).getInt(index*4);
	}

	private int pixel(int x,int y){
		// Alpha is masked off so colours compare as 0xRRGGBB.
		return BBGame.Game().GetGameView().GetFrame().getPixel(x,y)&0xffffff;
	}

	/**
	 * Expects the logo at 30 updates per second with a 480x800 virtual display and one logo sound,
	 * its scale growing each update; space (key 62) then skips to the game screen.
	 */
	@Test
	public void startRunsLogoThenGameScreen(){
		start();
		updates(10);
		c_IGLogoScreen logo=(c_IGLogoScreen)c_ScreenManager.m_curScreen;
		assertEquals(30,BBGame.Game()._updateRate);
		assertEquals(0,c_Config.m_language);
		assertEquals(480.0f,c_VirtualDisplay.m_Display.m_vwidth,0);
		assertEquals(800.0f,c_VirtualDisplay.m_Display.m_vheight,0);
		assertEquals(1,plays("igsound.wav"));
		float scale=logo.m_scale;
		updates(1);
		assertTrue(scale>0 && logo.m_scale>scale);
		key(62);
		updates(12);
		assertTrue(c_ScreenManager.m_curScreen instanceof c_GameScreen);
	}

	/**
	 * A Brazilian Portuguese device gets language 1, the Portuguese skin name and the expected
	 * pixel at (240,200); D-pad right (22) moves to a locked skin whose description is message 62.
	 */
	@Test
	@Config(qualifiers="pt-rBR-w480dp-h800dp-mdpi")
	public void menuOnPortugueseDeviceShowsPortugueseTitleAndSkin(){
		menu();
		assertEquals(-1,gs().m_state);
		assertEquals(1,c_Config.m_language);
		assertEquals(0x6aa84f,pixel(240,200));
		assertEquals("Macaco",gs().m_monkey.p_getName());
		key(22);
		updates(1);
		assertEquals(c_Texts.m_messages[62],gs().m_monkey.p_getUnlockDescription());
	}

	/**
	 * A tap on the right arrow, D-pad left (21) and gamepad L1 (102, button 4) each step the skin,
	 * wrapping from 0 back to 31, with one blip per step.
	 */
	@Test
	public void browseSkinsWithTapKeyAndGamepad(){
		menu();
		tap(400,440);
		updates(1);
		assertEquals(1,gs().m_monkey.m_skin);
		key(21);
		updates(1);
		assertEquals(0,gs().m_monkey.m_skin);
		key(102);
		updates(1);
		assertEquals(31,gs().m_monkey.m_skin);
		assertEquals(3,plays("blip.wav"));
	}

	/**
	 * With 25 coins skin 6 is out of reach and shows message 140 until dismissed; buying skin 4
	 * leaves 5 coins, saved as int 0, and its unlocked flag at int 16+2*4, the skin pairs starting
	 * after 16 header ints.
	 */
	@Test
	public void buySkinTakesCoinsOrSaysTooFew() throws Exception {
		menu();
		gs().m_coins=25;
		gs().m_monkey.m_skin=6;
		tap(240,440);
		updates(1);
		assertEquals(6,gs().m_state);
		assertEquals(c_Texts.m_messages[140],gs().m_txtMessage);
		tap(240,455);
		updates(1);
		assertEquals(-1,gs().m_state);
		gs().m_monkey.m_skin=4;
		tap(240,440);
		updates(1);
		assertEquals(1,c_Monkey.m_UNLOCKED[4]);
		assertEquals(5,gs().m_coins);
		assertEquals(5,saved(0));
		assertEquals(1,saved(16+2*4));
	}

	/**
	 * A locked skin refuses play with message 143; after returning to skin 0, play saves first and
	 * waits in state 8 until a finger is down on each side, with the ad kept hidden.
	 */
	@Test
	public void playStartsAfterBothSidesOnUnlockedSkinOnly(){
		menu();
		key(22);
		updates(1);
		key(62);
		updates(1);
		assertEquals(6,gs().m_state);
		assertEquals(c_Texts.m_messages[143],gs().m_txtMessage);
		key(96);
		updates(1);
		key(21);
		updates(1);
		assertEquals(-1,gs().m_state);
		assertFalse(save().exists());
		tap(240,645);
		updates(1);
		assertEquals(8,gs().m_state);
		assertFalse(BBAdmob.GetAdmob()._shown);
		assertTrue(save().exists());
		down(0,100,400);
		updates(1);
		assertEquals(8,gs().m_state);
		down(1,380,400);
		updates(1);
		assertEquals(0,gs().m_state);
	}

	/**
	 * Tapping left lifts the rope's left end and the monkey climbs right of centre; alternating
	 * taps every 8 updates keep it alive for 90 updates while it collects a coin placed 40 above
	 * it.
	 */
	@Test
	public void playLiftsRopeEndsAndClimbs(){
		menu();
		play();
		updates(8);
		tap(100,400);
		updates(2);
		assertTrue(gs().m_rope.m_pointLeft<gs().m_rope.m_pointRight);
		updates(10);
		assertTrue(gs().m_monkey.m_x>240);
		c_Coin.m_add((int)gs().m_monkey.m_x,(int)gs().m_monkey.m_y-40);
		for(int i=1;i<=90;i++){
			if(i%16==0) tap(100,400);
			if(i%16==8) tap(380,400);
			updates(1);
		}
		assertEquals(0,gs().m_state);
		assertEquals(1,gs().m_coins);
		assertTrue(gs().m_wallCount>=2);
		assertTrue(gs().m_height>=2 && gs().m_highScore==(int)gs().m_height);
	}

	/**
	 * A chain added beside a shielded monkey during rain must not end the run, and is left with no
	 * wall.
	 */
	@Test
	public void rainGoesOnAfterTheShieldKnocksAChainOffItsWall(){
		menu();
		play();
		c_Rain.m_start();
		gs().m_monkey.m_shield=1;
		c_BallAndChain.m_reset();
		c_BallAndChain.m_add((int)gs().m_monkey.m_x-40,(int)gs().m_monkey.m_y-49,0);
		updates(3);
		assertEquals(0,gs().m_state);
		assertNull(c_BallAndChain.m_list.p_RemoveFirst().m_wall);
	}

	/**
	 * Death plays dead.wav once, releases the music and writes 1 at save int 3; taps are ignored
	 * until 1.1 s have passed, then a tap returns to the menu.
	 */
	@Test
	public void deathShowsScreenStopsMusicSavesThenTapReturns() throws Exception {
		menu();
		play();
		assertNotNull(bb_audio.g_device.music);
		die();
		assertEquals(2,gs().m_state);
		assertEquals(1,plays("dead.wav"));
		assertNull(bb_audio.g_device.music);
		assertEquals(1,saved(3));
		tap(240,300);
		updates(1);
		assertEquals(2,gs().m_state);
		idle(1100);
		tap(240,300);
		updates(1);
		assertEquals(-1,gs().m_state);
	}

	/**
	 * The score sits between encoded spaces in both share URLs; the icons at x 204 and 276 open
	 * the sharer and tweet pages while the death screen stays.
	 */
	@Test
	public void shareIconsOpenSharerAndTweetWithScore(){
		menu();
		play();
		die();
		idle(1100);
		String score="%20"+(int)gs().m_height+"%20";
		tap(204,486);
		updates(1);
		Intent fb=nextIntent();
		assertEquals(Intent.ACTION_VIEW,fb.getAction());
		assertTrue(fb.getDataString().startsWith("https://m.facebook.com/sharer.php?"));
		assertTrue(fb.getDataString().contains(score));
		tap(276,486);
		updates(1);
		Intent tw=nextIntent();
		assertTrue(tw.getDataString().startsWith("https://twitter.com/intent/tweet?text="));
		assertTrue(tw.getDataString().contains(score));
		assertEquals(2,gs().m_state);
	}

	/**
	 * Three taps on the language button show Portuguese, Spanish and then English coin labels,
	 * ending at language -1; the music button sets music volume 0 and saves the config.
	 */
	@Test
	public void settingsCycleLanguageToggleMusicAndReturn(){
		menu();
		tap(100,615);
		updates(1);
		assertEquals(7,gs().m_state);
		String[] coins={"Moedas","Monedas","Coins"};
		for(int i=0;i<3;i++){
			tap(240,540);
			updates(1);
			assertEquals(coins[i],c_Texts.m_messages[123]);
		}
		assertEquals(-1,c_Config.m_language);
		assertEquals("Monkey",gs().m_monkey.p_getName());
		tap(240,590);
		updates(1);
		assertEquals(0.0f,bb_audio.g_device.musicVolume,0);
		// Fields run music volume, effect volume, a third field, then language.
		assertEquals("0.0,0.7,0,-1",bb_app.g_LoadState());
		tap(240,650);
		updates(1);
		assertEquals(-1,gs().m_state);
	}

	/**
	 * Music off, 7 coins and skin 30 (two left steps from 0) must come back after the activity is
	 * destroyed and started again.
	 */
	@Test
	public void progressAndConfigSurviveANewStart(){
		menu();
		tap(100,615);
		updates(1);
		tap(240,590);
		updates(1);
		tap(240,650);
		updates(1);
		gs().m_coins=7;
		key(21);
		updates(1);
		key(21);
		updates(1);
		tap(240,645);
		updates(1);
		controller.pause().stop().destroy();
		menu();
		assertEquals(0.0f,c_Config.m_musicVol,0);
		assertEquals(7,gs().m_coins);
		assertEquals(30,gs().m_monkey.m_skin);
	}

	/**
	 * Back during play saves without finishing; pausing freezes height and music and resuming
	 * restarts both; destroying saves again; back on the menu finishes the activity.
	 */
	@Test
	public void backSavesPauseResumeReachAudioAndBackOnMenuEnds(){
		menu();
		play();
		updates(10);
		save().delete();
		activity.onBackPressed();
		assertTrue(save().exists());
		assertFalse(activity.isFinishing());
		MediaPlayer mp=bb_audio.g_device.music;
		controller.pause();
		float h=gs().m_height;
		idle(1000);
		assertEquals(h,gs().m_height,0);
		assertFalse(mp.isPlaying());
		controller.resume();
		updates(3);
		assertTrue(gs().m_height>h);
		assertTrue(mp.isPlaying());
		save().delete();
		controller.pause().stop().destroy();
		assertTrue(save().exists());
		menu();
		activity.onBackPressed();
		assertTrue(activity.isFinishing());
	}

	/**
	 * Eight menu steps play on channels 0 to 7 and leave channel 8 unused; every effect plays at
	 * the default 0.7 volume, screams at a rate near but not equal to 1, and the looping music
	 * pauses while the power-up banner shows.
	 */
	@Test
	public void effectsRotateChannelsAndMusicPausesForPowerUpBanner(){
		menu();
		for(int i=0;i<8;i++){
			key(22);
			updates(1);
		}
		for(int ch=0;ch<8;ch++) assertNotEquals(0,bb_audio.g_device.streams[ch]);
		assertEquals(0,bb_audio.g_device.streams[8]);
		gs().m_monkey.m_skin=0;
		play();
		int screams=0;
		for(File f:activity.getCacheDir().listFiles()){
			for(ShadowSoundPool.Playback pb:shadowOf(bb_audio.g_device.pool).getPathPlaybacks(f.getAbsolutePath())){
				assertEquals(0.7f,pb.leftVolume,0.001f);
				if(f.getName().contains("scream")){
					screams++;
					assertTrue(pb.rate!=1.0f && pb.rate>=0.95f && pb.rate<1.05f);
				}
			}
		}
		assertTrue(screams>0);
		MediaPlayer mp=bb_audio.g_device.music;
		assertTrue(mp.isPlaying() && mp.isLooping());
		updates(3);
		c_PowerUpIcon.m_x=gs().m_monkey.m_x;
		c_PowerUpIcon.m_y=gs().m_monkey.m_y;
		updates(1);
		assertEquals(3,gs().m_state);
		assertFalse(mp.isPlaying());
		for(int i=0;i<250 && gs().m_state!=0;i++) updates(1);
		assertTrue(mp.isPlaying());
	}

	/**
	 * A 720x1000 device scales the 480x800 screen by 1.25 to 600x1000 with 60-pixel black side
	 * bars; the tap at (185,768) maps to virtual (100, 614.4), the settings button.
	 */
	@Test
	@Config(qualifiers="w720dp-h1000dp-mdpi")
	public void displayScalesVirtualScreenWithBordersAndMapsTouches(){
		menu();
		Bitmap frame=BBGame.Game().GetGameView().GetFrame();
		assertEquals(720,frame.getWidth());
		assertEquals(1000,frame.getHeight());
		assertEquals(0,pixel(30,500));
		assertEquals(0,pixel(690,500));
		assertEquals(0xe69138,pixel(360,250));
		tap(185,768);
		updates(1);
		assertEquals(7,gs().m_state);
	}

	/**
	 * The ad shows on the menu, hides during play and shows again after death.
	 */
	@Test
	public void adShownOnMenuHiddenInPlayShownAfterDeath(){
		menu();
		assertTrue(BBAdmob.GetAdmob()._shown);
		play();
		updates(20);
		assertEquals(0,gs().m_state);
		assertFalse(BBAdmob.GetAdmob()._shown);
		die();
		assertTrue(BBAdmob.GetAdmob()._shown);
	}
}
