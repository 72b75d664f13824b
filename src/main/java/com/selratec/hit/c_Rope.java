/*
 * Models a rope held between two birds at x 25 and x 455, tracking the height of each end. Taps
 * push an end upward. Each update adds the end's speed plus gravity, damps the speed and clamps
 * the height. In rocket mode both ends ease toward y = 400 and emit sparks and smoke through
 * c_TapCircle. Construction resets the state and publishes the instance as m__rope. p_load must
 * run before p_draw2, because that method draws the bird image it loads.
 */
package com.selratec.hit;

class c_Rope {
	static c_Rope m__rope;
	static c_IGImage m_imgBird;
	float m_pointLeft;
	float m_pointRight;
	float m_speedLeft;
	float m_speedRight;
	int m_birdFrame;
	int m_isRocket;
	int m_birdTimer;
	/**
	 * Two tap counters that p_update2 counts down by one per call, never going below 0.
	 */
	int[] m_birdTapTimer;
	int[] m_birdTapCount;
	c_IGAudio m_sndRocket;

    public c_Rope() {
        m_pointLeft = 0.0f;
        m_pointRight = 0.0f;
        m_speedLeft = 0.0f;
        m_speedRight = 0.0f;
        m_birdFrame = 0;
        m_isRocket = 0;
        m_birdTimer = 0;
        m_birdTapTimer = new int[2];
        m_birdTapCount = new int[2];
        m_sndRocket = null;
    }

	public final int p_reset() {
		// Both ends start level at y = 400.
		m_pointLeft = 400.0f;
		m_pointRight = 400.0f;
		m_speedLeft = 0.0f;
		m_speedRight = 0.0f;
		m_birdFrame = 0;
		m_isRocket = 0;
		m_birdTimer = bb_app.g_Millisecs();
		m_birdTapTimer[0] = bb_app.g_Millisecs();
		m_birdTapTimer[1] = bb_app.g_Millisecs();
		m_birdTapCount[0] = 0;
		m_birdTapCount[1] = 0;
		return 0;
	}

	public final c_Rope m_Rope_new() {
		// The rope is reset before it is published as the shared instance.
		p_reset();
		m__rope = this;
		return this;
	}

	public final int p_load() {
		m_imgBird = c_IGGraph.m_loadAnimImage("bird.png", 64, 64, 6, 0);
		c_IGGraph.m_setImageHandle(m_imgBird, 31, 50);
		m_sndRocket = c_IGAudio.m_loadAudio("sounds/rocket.wav");
		return 0;
	}

	public final int p_update2(float t_gravity, int t_elapsed) {
		for (int t_i = 0; t_i <= 1; t_i = t_i + 1) {
			m_birdTapCount[t_i] -= 1;
			if (m_birdTapCount[t_i] <= 0) {
				m_birdTapCount[t_i] = 0;
			}
		}
		if (m_isRocket != 0) {
			int t_middle = 400;
			// In rocket mode each end moves 10% of the way to 400 per update and stops once it is
			// within 1 px. For example, an end at 600 goes to 580, then to 562.
			if (bb_math.g_Abs2(m_pointLeft - (float) t_middle) > 1.0f) {
				m_pointLeft += (((float) t_middle) - m_pointLeft) * 0.1f;
			}
			if (bb_math.g_Abs2(m_pointRight - (float) t_middle) > 1.0f) {
				m_pointRight += (((float) t_middle) - m_pointRight) * 0.1f;
			}
		} else {
			m_pointLeft += m_speedLeft + t_gravity;
			m_pointRight += m_speedRight + t_gravity;
		}
		// The speed loses 5% per update, so a tap of -10 becomes -9.5 and then -9.025.
		m_speedLeft *= 0.95f;
		m_speedRight *= 0.95f;
		// 780 is the lowest point. The 140 top limit applies only while gravity pulls downward.
		if (m_pointLeft > 780.0f) {
			m_pointLeft = 780.0f;
		}
		if (m_pointRight > 780.0f) {
			m_pointRight = 780.0f;
		}
		if (t_gravity > 0.0f) {
			if (m_pointLeft < 140.0f) {
				m_pointLeft = 140.0f;
			}
			if (m_pointRight < 140.0f) {
				m_pointRight = 140.0f;
			}
		}
		// The bird frame advances every 10 ms or more, cycling through 0 to 3. Frames 4 and 5 are
		// drawn separately by p_draw2.
		if (bb_app.g_Millisecs() - m_birdTimer > 10) {
			m_birdFrame += 1;
			if (m_birdFrame > 3) {
				m_birdFrame = 0;
			}
			m_birdTimer = bb_app.g_Millisecs();
			if (m_isRocket != 0) {
				int t_angle = bb_igfunctions.g_Rand(0, 360);
				int t_angle2 = bb_igfunctions.g_Rand(0, 360);
				// In the first 3000 ms, each side gets ten sparks spaced 36 degrees apart, one
				// full circle. Each spark is either red or pale yellow.
				if (t_elapsed < 3000) {
					for (int t_f = 0; t_f <= 9; t_f = t_f + 1) {
						int t_radius = bb_igfunctions.g_Rand(3, 10);
						int t_color = bb_igfunctions.g_Rand(0, 55)
								+ 200;
						if (bb_igfunctions.g_Rand(0, 3) > 1) {
							// Each spark is placed within 5 px of the bird horizontally and within
							// ±5 px of the rope end vertically.
							c_TapCircle.m_add(25.0f
									+ (float) Math.cos(t_angle
											* bb_std_lang.D2R)
											* 5.0f,
									m_pointLeft - bb_random.g_Rnd2(-5.0f, 5.0f), 0,
									1, t_color, 0, 0, t_radius);
						} else {
							c_TapCircle.m_add(25.0f
									+ (float) Math.cos(t_angle
											* bb_std_lang.D2R)
											* 5.0f,
									m_pointLeft - bb_random.g_Rnd2(-5.0f, 5.0f), 0,
									1, t_color, t_color,
									128, t_radius);
						}
						t_radius = bb_igfunctions.g_Rand(3, 10);
						t_color = bb_igfunctions.g_Rand(0, 55) + 200;
						if (bb_igfunctions.g_Rand(0, 3) > 1) {
							c_TapCircle.m_add(455.0f
									+ (float) Math.cos(t_angle2
											* bb_std_lang.D2R)
											* 5.0f,
									m_pointRight - bb_random.g_Rnd2(-5.0f, 5.0f), 0,
									1, t_color, 0, 0, t_radius);
						} else {
							c_TapCircle.m_add(455.0f
									+ (float) Math.cos(t_angle2
											* bb_std_lang.D2R)
											* 5.0f,
									m_pointRight - bb_random.g_Rnd2(-5.0f, 5.0f), 0,
									1, t_color, t_color,
									128, t_radius);
						}
						t_angle += 36;
						t_angle2 += 36;
					}
				}
				// The loop runs t_numSmoke + 1 times, giving 4 puffs per side up to 3000 ms and 2
				// puffs after that. At exactly 3000 ms there are no sparks but still 4 puffs.
				int t_numSmoke = 3;
				if (t_elapsed > 3000) {
					t_numSmoke = 1;
				}
				for (int t_smoke = 0; t_smoke <= t_numSmoke; t_smoke = t_smoke + 1) {
					int t_color2 = bb_igfunctions.g_Rand(32, 64);
					c_TapCircle.m_add(25.0f
							+ (float) Math.cos(bb_igfunctions.g_Rand(0, 360) * bb_std_lang.D2R)
									* 5.0f,
							m_pointLeft - bb_random.g_Rnd2(-5.0f, 5.0f), 0, 1,
							t_color2, t_color2, t_color2, 5);
					t_color2 = bb_igfunctions.g_Rand(32, 64);
					c_TapCircle.m_add(455.0f
							+ (float) Math.cos(bb_igfunctions.g_Rand(0, 360) * bb_std_lang.D2R)
									* 5.0f,
							m_pointRight - bb_random.g_Rnd2(-5.0f, 5.0f), 0, 1,
							t_color2, t_color2, t_color2, 5);
				}
			}
		}
		return 0;
	}

	public final int p_tapLeft() {
		// A tap is refused while the speed is below -15. From rest, two taps reach -20, and
		// further taps are refused until damping lifts the speed to about -14.7 six updates later.
		// The method returns 1 when the tap is accepted.
		if (m_speedLeft < -15.0f) {
			return 0;
		}
		m_speedLeft -= 10.0f;
		return 1;
	}

	public final int p_tapRight() {
		if (m_speedRight < -15.0f) {
			return 0;
		}
		m_speedRight -= 10.0f;
		return 1;
	}

	/**
	 * The rocket sound starts only when the mode is switched on.
	 */
	public final int p_setRocket(int t_state) {
		m_isRocket = t_state;
		if (m_isRocket != 0) {
			c_IGAudio.m_play(m_sndRocket, -1, 0, 1.0f);
		}
		return 0;
	}

	public final int p_draw2(c_Monkey t_monkey) {
		c_IGGraph.m_setColor(255, 255, 255);
		// In rocket mode the rope is drawn first, followed by frame 4 at each end.
		if (m_isRocket != 0) {
			c_IGGraph.m_setColor(0, 128, 0);
			c_IGGraph.m_drawThickLine(25.0f, m_pointLeft, 455.0f, m_pointRight,
					8.0f, false);
			c_IGGraph.m_setColor(255, 255, 255);
			c_IGGraph.m_drawImage(m_imgBird, 25, (int) m_pointLeft, 4);
			c_IGGraph.m_drawImage(m_imgBird, 455, (int) m_pointRight, 4);
		} else {
			// In normal mode the animated frame is drawn under the rope, and frame 5 is drawn over
			// the rope's ends.
			c_IGGraph.m_drawImage(m_imgBird, 25, (int) m_pointLeft,
					m_birdFrame);
			c_IGGraph.m_drawImage(m_imgBird, 455, (int) m_pointRight,
					m_birdFrame);
			c_IGGraph.m_setColor(0, 128, 0);
			c_IGGraph.m_drawThickLine(25.0f, m_pointLeft, 455.0f, m_pointRight,
					8.0f, false);
			c_IGGraph.m_setColor(255, 255, 255);
			c_IGGraph.m_drawImage(m_imgBird, 25, (int) m_pointLeft, 5);
			c_IGGraph.m_drawImage(m_imgBird, 455, (int) m_pointRight, 5);
		}
		return 0;
	}
}
