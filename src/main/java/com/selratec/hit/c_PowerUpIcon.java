/*
 * Manages a single static power-up icon. m_add places it, and m_update scrolls it down by the
 * given speed while toggling a 150 ms blink. m_draw shows it while it is active, on screen and in
 * its visible blink phase. m_collides grants the power-up when the monkey's head or body sphere
 * comes close.
 */
package com.selratec.hit;

class c_PowerUpIcon {
	static c_IGImage m_image;
	static float m_x;
	static float m_y;
	static int m_blink;
	static int m_blinkTimer;

	public static int m_reset() {
		// An x of -1 marks the icon as inactive; m_update and m_draw both test for it.
		m_x = -1.0f;
		m_y = -32.0f;
		return 0;
	}

	public static int m_load() {
		m_image = c_IGGraph.m_loadImage("powerup1.png", 0);
		c_IGGraph.m_setImageHandle(m_image, 32, 32);
		return 0;
	}

	public static int m_add(int t_ix, int t_iy) {
		m_x = (float) t_ix;
		m_y = (float) t_iy;
		m_blink = 1;
		m_blinkTimer = bb_app.g_Millisecs();
		return 0;
	}

	public static int m_update(int t_speed) {
		if (m_x > -1.0f) {
			m_y += (float) t_speed;
			// Past y = 832 the icon is parked back at the inactive position.
			if (m_y > 832.0f) {
				m_x = -1.0f;
				m_y = -32.0f;
			}
		}
		if (bb_app.g_Millisecs() - m_blinkTimer > 150) {
			m_blink = 1 - m_blink;
			m_blinkTimer = bb_app.g_Millisecs();
		}
		return 0;
	}

	public static int m_draw() {
		if (m_x <= -1.0f || m_y < -32.0f || m_y > 832.0f || m_blink == 0)
			return 0;
		c_IGGraph.m_drawImage(m_image, (int) m_x, (int) m_y, 0);
		return 0;
	}

	public static int m_collides(c_Monkey t_m) {
		// The 32 added to each radius is the icon's reach; for a head radius of 20, the icon is
		// collected within 52 pixels.
		if (bb_collision.g_getDist(t_m.m_headSphere.m_x, t_m.m_headSphere.m_y, m_x,
				m_y) <= (float) (t_m.m_headSphere.m_radius
						+ 32)
				|| bb_collision.g_getDist(t_m.m_bodySphere.m_x, t_m.m_bodySphere.m_y,
						m_x, m_y) <= (float) (t_m.m_bodySphere.m_radius
								+ 32)) {
			// y = 999 is past the 832 limit, so m_draw skips the icon and the next m_update parks
			// it.
			m_y = 999.0f;
			c_GameScreen.m_getGameScreen().p_getPowerUp();
		}
		return 0;
	}
}
