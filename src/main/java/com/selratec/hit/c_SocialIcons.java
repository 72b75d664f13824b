/*
 * Draws two icons at positions the caller gives and remembers those positions. m_click then tests
 * the virtual mouse against a 52-pixel square at each one and returns 1, 2 or 0. m_load must run
 * before drawing, and hit-testing uses the most recent draw positions.
 */
package com.selratec.hit;

class c_SocialIcons {
	static c_IGImage m_imgFacebook;
	static c_IGImage m_imgTwitter;
	
	static int m_faceX;
	static int m_faceY;
	
	static int m_twitX;
	static int m_twitY;

	public static int m_load() {
		m_imgFacebook = c_IGGraph.m_loadImage("social/facebook.png", 0);
		m_imgTwitter = c_IGGraph.m_loadImage("social/twitter.png", 0);
		return 0;
	}
	
	public static int m_click() {
		int t_ret = 0;
		
		// The first icon is tested first, so it wins where the two squares overlap.
		if ( bb_autofit.g_VMouseY(true) >= m_faceY && bb_autofit.g_VMouseY(true) <= (m_faceY + 52)
				&& bb_autofit.g_VMouseX(true) >= m_faceX && bb_autofit.g_VMouseX(true) <= (m_faceX + 52)) {
			t_ret = 1;
		} else if (bb_autofit.g_VMouseY(true) >= m_twitY && bb_autofit.g_VMouseY(true) <= (m_twitY + 52)) {
			if (bb_autofit.g_VMouseX(true) >= m_twitX && bb_autofit.g_VMouseX(true) <= (m_twitX + 52)) {
				t_ret = 2;
			}
		}
		
		
		return t_ret;
	}
	
	public static int m_drawFacebook(int t_x, int t_y) {
		m_faceX = t_x;
		m_faceY = t_y;
		
		c_IGGraph.m_drawImage(m_imgFacebook, m_faceX, m_faceY, 0);
		return 0;
	}
	
	public static int m_drawTwitter(int t_x, int t_y) {
		m_twitX = t_x;
		m_twitY = t_y;
		
		c_IGGraph.m_drawImage(m_imgTwitter, m_twitX, m_twitY, 0);
		return 0;
	}
	
}
