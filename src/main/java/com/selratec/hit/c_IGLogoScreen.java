/*
 * Shows a logo on a black screen that widens from zero to full width, plays a sound once, holds
 * for a while, then fades out and opens a new c_GameScreen. p_OnLoad loads the image and sound,
 * resets the state and starts a fade-in. p_OnUpdate runs a three-state machine (1 growing, 0
 * holding, 2 fading out), and p_OnRender draws the logo using the current horizontal scale. A
 * mouse click or key press skips to the fade-out from either the growing or the holding state.
 */
package com.selratec.hit;

class c_IGLogoScreen extends c_IGScreen
{
	int m_state=0;
	int m_time=0;
	int m_done=0;
	float m_scale=0.0f;
	c_IGImage m_imgLogo=null;
	c_IGAudio m_sndLogo=null;
	public final int p_reset(){
		m_state=1;
		m_time=0;
		m_done=0;
		m_scale=0.0f;
		return 0;
	}
	public final c_IGLogoScreen m_IGLogoScreen_new(){
		super.m_IGScreen_new();
		p_reset();
		return this;
	}
	public final int p_unload(){
		if(m_imgLogo!=null){
			m_imgLogo.p_Discard();
		}
		m_imgLogo=null;
		m_sndLogo=null;
		return 0;
	}
	public final int p_OnLoad(){
		p_unload();
		m_imgLogo=c_IGGraph.m_loadImage("iglogo/iglogo.png",0);
		m_sndLogo=c_IGAudio.m_loadAudio("iglogo/igsound.wav");
		// The handle is placed at half the width and at the top edge, so drawing at half the
		// virtual width centres the logo and horizontal scaling shrinks it around that centre.
		c_IGGraph.m_setImageHandle(m_imgLogo,(int)((float)(m_imgLogo.p_width())/2.0f),0);
		p_reset();
		m_loaded=true;
		c_ScreenManager.m_fadeIn(0.125f);
		return 0;
	}
	public final int p_OnRender(){
		bb_graphics.g_Cls(0.0f,0.0f,0.0f);
		c_IGGraph.m_setScale(m_scale,1.0f);
		c_IGGraph.m_drawImage(m_imgLogo,(int)(bb_autofit.g_VDeviceWidth()/2.0f),(int)((bb_autofit.g_VDeviceHeight()-(float)(c_IGGraph.m_imageHeight(m_imgLogo)))/2.0f),0);
		c_IGGraph.m_setScale(1.0f,1.0f);
		return 0;
	}
	public final int p_OnUpdate(){
		if(m_state==1){
			// The step eases toward 1: at scale 0 it is 0.1, and at 0.9 it would be 0.01 but is
			// raised to the 0.02 floor, so the scale still reaches 0.99 in a bounded number of
			// updates.
			float t_spd=(1.0f-m_scale)*0.1f;
			// The scale is zero only on the first growing update after a reset, so the sound
			// starts once.
			if(m_scale<=0.0f){
				c_IGAudio.m_play(m_sndLogo,-1,0,1.0f);
			}
			if(t_spd<0.02f){
				t_spd=0.02f;
			}
			m_scale+=t_spd;
			if(bb_input.g_MouseHit(0)!=0 || bb_iglogoscreen.g_AnyKey()!=0){
				c_ScreenManager.m_fadeOut(0.125f);
				m_state=2;
			}else{
				// Holding starts only when the screen manager reports state 0 and the scale is at
				// least 0.99; snapping the scale to 1 removes the remaining gap.
				if(c_ScreenManager.m_getState()==0 && m_scale>=0.99f){
					m_scale=1.0f;
					m_state=0;
					m_time=0;
				}
			}
		}else{
			if(m_state==0){
				m_time+=1;
				// m_time counts update calls, so without input the logo holds for 100 updates.
				if(bb_input.g_MouseHit(0)!=0 || bb_iglogoscreen.g_AnyKey()!=0 || m_time>=100){
					c_ScreenManager.m_fadeOut(0.125f);
					m_state=2;
				}
			}else{
				if(m_state==2){
					// The screen is switched only once the fade-out started on entering state 2
					// reports state 0.
					if(c_ScreenManager.m_getState()==0){
						c_ScreenManager.m_setScreen(new c_GameScreen().m_GameScreen_new(),true);
					}
				}
			}
		}
		return 0;
	}
	public final int p_OnClose(){
		p_unload();
		return 0;
	}
	public final int p_OnSuspend(){
		return 0;
	}
	public final int p_OnResume(){
		return 0;
	}
	public final int p_OnBack(){
		return 0;
	}
}
