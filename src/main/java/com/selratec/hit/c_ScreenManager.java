/*
 * Keeps one static current screen and runs transitions through m_igsState: 0 is plain running, 1
 * is a crossfade to m_newScreen, 2 fades to black, 3 fades in from black and 4 fades to white.
 * m_update loads screens through OnLoad before any OnUpdate and advances m_animAlpha by
 * m_animSpeed. m_render draws the screens and overlays. In states 2 to 4, m_render returns to
 * state 0 once the alpha reaches 1, so both methods must run every frame for a fade to finish.
 * m_animDone reports whether the last transition completed.
 */
package com.selratec.hit;

class c_ScreenManager {
	static c_IGScreen m_curScreen;
	static c_IGScreen m_newScreen;
	static float m_animAlpha;
	static int m_igsState;
	static float m_animSpeed;
	static int m_animDone;

	/**
	 * The previous screen gets OnClose only when t_close is true.
	 */
	public static int m_setScreen(c_IGScreen t_screen, boolean t_close) {
		m_animDone = 0;
		if (m_curScreen != null) {
			if (t_close) {
				m_curScreen.p_OnClose();
			}
			m_curScreen = null;
		}
		m_curScreen = t_screen;
		return 0;
	}

	public static int m_update() {
		if (m_curScreen != null) {
			if (m_igsState == 0) {
				if (m_curScreen == null)
					return 0;
				// An unloaded screen is loaded instead of updated on that call; updates start once
				// its m_loaded flag is set.
				if (!m_curScreen.m_loaded) {
					m_animDone = 0;
					m_curScreen.p_OnLoad();
				} else {
					m_curScreen.p_OnUpdate();
				}
			} else if (m_igsState == 1) {
				if (m_curScreen == null || m_newScreen == null)
					return 0;
				// A crossfade loads one screen per update and only starts blending once both
				// screens are loaded.
				if (!m_curScreen.m_loaded) {
					m_curScreen.p_OnLoad();
					m_animDone = 0;
				} else if (!m_newScreen.m_loaded) {
					m_newScreen.p_OnLoad();
					m_animDone = 0;
				} else if (!m_curScreen.m_loaded
						|| !m_newScreen.m_loaded) {
				} else {
					// Blending speed follows m_animSpeed; at 0.05 a crossfade takes 20 updates.
					m_animAlpha += m_animSpeed;
					if (m_animAlpha > 1.0f) {
						m_animAlpha = 1.0f;
						m_animDone = 1;
					}
					if (m_animAlpha >= 1.0f) {
						// On completion the new screen becomes current, the old one is closed and
						// the manager returns to state 0.
						m_setScreen(m_newScreen, true);
						m_newScreen = null;
						m_animAlpha = 0.0f;
						m_igsState = 0;
						m_animDone = 1;
						bb_std_lang.print("crossfade: done");
					}
				}
			} else if (m_curScreen == null) {
				return 0;
			} else {
				if (!m_curScreen.m_loaded) {
					m_curScreen.p_OnLoad();
					m_animDone = 0;
					return 0;
				}
				// For the fade states this method only advances the alpha; m_render ends the fade.
				m_animAlpha += m_animSpeed;
				if (m_animAlpha > 1.0f) {
					m_animAlpha = 1.0f;
					m_animDone = 1;
				}
			}
		}
		return 0;
	}

	public static int m_render() {
		// A screen whose own m_igsstate is -1 is not rendered in any state.
		if (m_curScreen == null || m_curScreen.m_igsstate == -1)
			return 0;
		if (m_igsState == 0) {
			if (m_curScreen == null || !m_curScreen.m_loaded) {
				return 0;
			}
			m_curScreen.p_OnRender();
		} else if (m_igsState == 1) {
			// The old screen is drawn at 1 - alpha and the new screen at alpha.
			c_IGGraph.m_setAlpha(1.0f - m_animAlpha);
			if (m_curScreen != null && m_curScreen.m_loaded) {
				m_curScreen.p_OnRender();
			}
			bb_graphics.g_SetAlpha(m_animAlpha);
			if (m_newScreen != null && m_newScreen.m_loaded) {
				m_newScreen.p_OnRender();
			}
			c_IGGraph.m_setAlpha(1.0f);
		} else if (m_igsState == 2) {
			if (m_curScreen != null && m_curScreen.m_loaded) {
				m_curScreen.p_OnRender();
			}
			// The black overlay grows from transparent to opaque and extends 1 px past the virtual
			// device edges.
			c_IGGraph.m_setAlpha(m_animAlpha);
			c_IGGraph.m_setColor(0, 0, 0);
			c_IGGraph.m_drawRect(-1.0f, -1.0f,
					bb_autofit.g_VDeviceWidth() + 2.0f,
					bb_autofit.g_VDeviceHeight() + 2.0f);
			c_IGGraph.m_setColor(255, 255, 255);
			c_IGGraph.m_setAlpha(1.0f);
			// The state resets only after a frame has been drawn with a fully opaque overlay.
			if (m_animAlpha >= 1.0f) {
				m_animAlpha = 0.0f;
				m_igsState = 0;
				m_animDone = 1;
			}
		} else if (m_igsState == 3) {
			if (m_curScreen != null && m_curScreen.m_loaded) {
				m_curScreen.p_OnRender();
			}
			// For a fade-in the overlay starts opaque and clears as the alpha rises.
			c_IGGraph.m_setAlpha(1.0f - m_animAlpha);
			c_IGGraph.m_setColor(0, 0, 0);
			c_IGGraph.m_drawRect(-1.0f, -1.0f,
					bb_autofit.g_VDeviceWidth() + 2.0f,
					bb_autofit.g_VDeviceHeight() + 2.0f);
			c_IGGraph.m_setColor(255, 255, 255);
			c_IGGraph.m_setAlpha(1.0f);
			if (m_animAlpha >= 1.0f) {
				m_animAlpha = 0.0f;
				m_igsState = 0;
				m_animDone = 1;
			}
		} else if (m_igsState == 4) {
			if (m_curScreen != null && m_curScreen.m_loaded) {
				m_curScreen.p_OnRender();
			}
			c_IGGraph.m_setAlpha(m_animAlpha);
			c_IGGraph.m_setColor(255, 255, 255);
			c_IGGraph.m_drawRect(-1.0f, -1.0f,
					bb_autofit.g_VDeviceWidth() + 2.0f,
					bb_autofit.g_VDeviceHeight() + 2.0f);
			c_IGGraph.m_setColor(255, 255, 255);
			c_IGGraph.m_setAlpha(1.0f);
			if (m_animAlpha >= 1.0f) {
				m_animAlpha = 0.0f;
				m_igsState = 0;
				m_animDone = 1;
			}
		}
		return 0;
	}

	public static int m_suspend() {
		if (m_curScreen != null) {
			m_curScreen.p_OnSuspend();
		}
		return 0;
	}

	public static int m_resume() {
		if (m_curScreen != null) {
			m_curScreen.p_OnResume();
		}
		return 0;
	}

	public static int m_back() {
		if (m_curScreen != null) {
			m_curScreen.p_OnBack();
		}
		return 0;
	}

	public static int m_close() {
		if (m_curScreen != null) {
			m_curScreen.p_OnClose();
		}
		m_animDone = 0;
		return 0;
	}

	public static int m_fadeIn(float t_speed) {
		// m_fadeIn and m_fadeOut both restart the alpha at 0 and clear m_animDone.
		m_igsState = 3;
		m_animSpeed = t_speed;
		m_animAlpha = 0.0f;
		m_animDone = 0;
		return 0;
	}

	public static int m_fadeOut(float t_speed) {
		m_igsState = 2;
		m_animSpeed = t_speed;
		m_animAlpha = 0.0f;
		m_animDone = 0;
		return 0;
	}

	public static int m_getState() {
		return m_igsState;
	}
}
