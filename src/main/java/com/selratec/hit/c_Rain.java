/*
 * Runs a rain effect from a static list of drops. m_start begins with a slow 500 ms spawn
 * interval. While rain is active, m_update shortens that interval toward 10 ms and raises the
 * darkening alpha toward 0.2. After m_stop, the interval grows back and the alpha fades out. Each
 * update moves the drops by speed times gravity and removes those that fall below 800 or hit a
 * wall, a ball-and-chain wall or the ball. When the list empties, the rain becomes inactive.
 * m_drawDark paints the darkening overlay and m_draw paints the drops as short lines.
 */
package com.selratec.hit;

class c_Rain {
	static c_List11 m_list;
	static int m_active;
	static int m_ended;
	static float m_alpha;
	static int m_rainTime;
	static int m_interval;
	int m_x;
	float m_y;
	float m_length;
	float m_z;
	float m_speed;

    public c_Rain() {
        m_x = 0;
        m_y = 0.0f;
        m_length = 0.0f;
        m_z = 0.0f;
        m_speed = 0.0f;
    }

	public static int m_update() {
		if (m_ended != 0) {
			// The alpha moves by 0.001 per update, so fading from 0.2 to 0 takes 200 updates.
			m_alpha -= 0.001f;
			if (m_alpha <= 0.0f) {
				m_alpha = 0.0f;
			}
			m_interval += 1;
			if (m_interval > 500) {
				m_interval = 500;
			}
		} else if (m_active != 0) {
			m_interval -= 1;
			if (m_interval < 10) {
				m_interval = 10;
			}
			m_alpha += 0.001f;
			if (m_alpha > 0.2f) {
				m_alpha = 0.2f;
			}
		}
		// Spawning continues while the rain is running, or after m_stop until the darkening has
		// fully faded.
		if (bb_app.g_Millisecs() - m_rainTime > m_interval
				&& (m_ended == 0 && m_active != 0 || m_ended == 1 && m_alpha > 0.0f)) {
			new c_Rain().m_Rain_new((float) (bb_igfunctions.g_Rand(20, 40)), 0);
			// The second drop starts another 20 to 30 px higher, so each spawn gives a staggered
			// pair.
			new c_Rain().m_Rain_new((float) (bb_igfunctions.g_Rand(20, 40)),
					bb_igfunctions.g_Rand(20, 30));
			m_rainTime = bb_app.g_Millisecs();
		}
		float t_g = c_GameScreen.m_gravity;
		c_Enumerator3 t_ = m_list.p_ObjectEnumerator();
		while (t_.p_HasNext()) {
			c_Rain t_r = t_.p_NextObject();
			// The drop's speed is scaled by the game screen's current gravity.
			t_r.m_y += t_r.m_speed * t_g;
			if (t_r.m_y > 800.0f) {
				m_list.p_RemoveFirst12(t_r);
			}
			c_Enumerator4 t_2 = c_Wall.m_list.p_ObjectEnumerator();
			while (t_2.p_HasNext()) {
				c_Wall t_wall = t_2.p_NextObject();
				// A drop hits a wall when its x lies within the wall's width and its vertical span
				// overlaps the wall.
				if (t_r.m_x >= t_wall.m_x
						&& (float) t_r.m_x <= t_wall.m_x
								+ (float) t_wall.m_width
						&& t_r.m_y <= t_wall.m_y
								+ (float) t_wall.m_height
						&& t_r.m_y + t_r.m_length >= t_wall.m_y) {
					// The splash appears at the drop's x, up to 10 px below the wall's top edge.
					c_TapCircle.m_add((float) t_r.m_x, t_wall.m_y
							+ (float) (bb_igfunctions.g_Rand(0, 10)), 0, 1,
							250, 250, 254, 4);
					m_list.p_RemoveFirst12(t_r);
				}
			}
			c_Enumerator5 t_3 = c_BallAndChain.m_list.p_ObjectEnumerator();
			while (t_3.p_HasNext()) {
				c_BallAndChain t_bac = t_3.p_NextObject();
				if (t_bac.m_wall != null && t_r.m_x >= t_bac.m_wall.m_x
						&& (float) t_r.m_x <= t_bac.m_wall.m_x
								+ (float) t_bac.m_wall.m_width
						&& t_r.m_y <= t_bac.m_wall.m_y
								+ (float) t_bac.m_wall.m_height
						&& t_r.m_y + t_r.m_length >= t_bac.m_wall.m_y) {
					m_list.p_RemoveFirst12(t_r);
				}
				// Position of the ball at the end of the 124px chain
				float t_ballX = t_bac.m_chainX
						- (float) Math.cos((t_bac.m_angle
								+ 92.0f) * bb_std_lang.D2R) * 124.0f;
				float t_ballY = t_bac.m_chainY
						+ (float) Math.sin((t_bac.m_angle
								+ 92.0f) * bb_std_lang.D2R) * 124.0f;
				// The ball is treated as a 40 by 40 box around its computed centre.
				if (t_r.m_x >= t_ballX - 20.0f
						&& t_r.m_x <= 20.0f + t_ballX
						&& t_r.m_y <= 20.0f + t_ballY
						&& t_r.m_y + t_r.m_length >= t_ballY - 20.0f) {
					m_list.p_RemoveFirst12(t_r);
				}
			}
		}
		// Once every drop is gone the rain is inactive, so m_drawDark stops drawing and m_start
		// can begin again.
		if (m_list.p_Count() < 1) {
			m_active = 0;
		}
		return 0;
	}

	public final c_Rain m_Rain_new(float t_length, int t_offset) {
		m_x = bb_igfunctions.g_Rand(0, 479);
		// The drop starts fully above the top edge: a length of 30 with an offset of 25 begins at
		// y = -55.
		m_y = -t_length - (float) t_offset;
		m_length = t_length;
		// A depth z of 0.7 to 1.0 gives a speed of 2.8 to 4.0 and, in m_draw, an alpha of 0.63 to
		// 0.9.
		m_z = bb_random.g_Rnd2(0.7f, 1.0f);
		m_speed = 4.0f * m_z;
		m_list.p_AddLast11(this);
		return this;
	}

	public final c_Rain m_Rain_new2() {
		return this;
	}

	public static int m_start() {
		// This is ignored while rain is still active, including while it is ending after m_stop.
		if (m_active != 1) {
			m_interval = 500;
			m_rainTime = bb_app.g_Millisecs();
			m_active = 1;
			m_ended = 0;
			m_alpha = 0.0f;
			new c_Rain().m_Rain_new((float) (bb_igfunctions.g_Rand(20, 30)), 0);
			return 0;
		}
		return 0;
	}

	public static int m_stop() {
		// Only the first stop of a running rain has any effect.
		if (m_active == 1 && m_ended == 0) {
			bb_std_lang.print("STOP RAINING!");
			m_ended = 1;
			return 0;
		}
		return 0;
	}

	public static int m_drawDark() {
		if (m_active != 0) {
			c_IGGraph.m_setColor(0, 0, 0);
			c_IGGraph.m_setAlpha(m_alpha);
			c_IGGraph.m_drawRect(-2.0f, -2.0f, 484.0f, 804.0f);
			c_IGGraph.m_setColor(255, 255, 255);
			c_IGGraph.m_setAlpha(1.0f);
			return 0;
		}
		return 0;
	}

	public static int m_draw() {
		c_Enumerator3 t_ = m_list.p_ObjectEnumerator();
		while (t_.p_HasNext()) {
			c_Rain t_r = t_.p_NextObject();
			c_IGGraph.m_setAlpha(0.9f * t_r.m_z);
			c_IGGraph.m_drawLine((float) t_r.m_x, t_r.m_y,
					(float) (t_r.m_x + 2), t_r.m_y + t_r.m_length);
		}
		c_IGGraph.m_setAlpha(1.0f);
		return 0;
	}
}
