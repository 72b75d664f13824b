/*
 * Shakes the view by pushing a graphics matrix every frame and, while the shake set by m_start is
 * within its period and still has force, translating it by a random offset. m_clear pops that
 * matrix, so each m_shake call needs a matching m_clear after drawing.
 */
package com.selratec.hit;

class c_ScreenShake {
	static int m_shakeX;
	static int m_shakeY;
	static float m_force;
	static int m_period;
	static int m_timer;
	
	public static int m_shake() {
		bb_graphics.g_PushMatrix();
		
		if ( (bb_app.g_Millisecs() - m_timer) < m_period && m_force > 0) {
		
			float t_rx;
			float t_ry;
			
			int t_minX;
			int t_maxX;
			int t_minY;
			int t_maxY;

			if (m_shakeX > 0) {
				t_minX = 0;
				t_maxX = m_shakeX;
			} else {
				t_minX = m_shakeX;
				t_maxX = 0;
			}
			
			if (m_shakeY > 0) {
				t_minY = 0;
				t_maxY = m_shakeY;
			} else {
				t_minY = m_shakeY;
				t_maxY = 0;
			}
			

			
			t_rx = bb_random.g_Rnd2(t_minX, t_maxX) * m_force;
			t_ry = bb_random.g_Rnd2(t_minY, t_maxY) * m_force;
			
			bb_graphics.g_Translate(t_rx,t_ry);
			// Force drops 10% per shaken frame (10, then 9, then 8.1), so the shake fades out.
			m_force *= 0.9f;
		}
		
		
		return 0;
	}
	
	
	public static int m_start(int t_dirX, int t_dirY, int t_iForce, int t_time) {
		m_period = t_time;
		m_shakeX = t_dirX;
		m_shakeY = t_dirY;
		m_force = t_iForce;
		m_timer = bb_app.g_Millisecs();
		return 0;
	}
	
	public static int m_clear() {
		bb_graphics.g_PopMatrix();
		
		
		return 0;
	}

}
