/*
 * Runs a night phase. m_start activates it and spawns 30 stars, m_stop only clears the flag,
 * m_update eases m_alpha toward 1 or 0, m_drawDark draws the night background and stars at that
 * alpha, and m_draw lays a blue tint over everything. m_load must run before drawing.
 */
package com.selratec.hit;

class c_Night
{
	static c_List12 m_stars;
	static float m_alpha;
	static c_IGImage m_image;
	static c_IGImage m_imgStar;
	static int m_active;
	public static int m_load()
	{
		m_image=c_IGGraph.m_loadImage(("bgnight.png"),0);
		m_imgStar=c_IGGraph.m_loadImage(("star.png"),0);
		c_IGGraph.m_setImageHandle(m_imgStar,32,32);
		return 0;
	}
	public static int m_update()
	{
		if(m_active!=0){
			if(m_alpha<0.99f){
				// Closing 2.5% of the gap per update takes about 182 updates to go from 0 to 0.99.
				m_alpha+=(1.0f-m_alpha)*0.025f;
			}else{
				m_alpha=1.0f;
			}
		}else{
			if(m_alpha>0.05f){
				// A 5% decay per update takes about 59 updates to drop from 1 below 0.05.
				m_alpha*=0.95f;
			}else{
				m_alpha=.0f;
			}
		}
		return 0;
	}
	public static int m_start()
	{
		bb_std_lang.print("NOITE!!!!!!!!!!!!!!!!");
		// Calling m_start while night is active changes nothing, so stars are not respawned.
		if(m_active==0){
			m_active=1;
			m_alpha=.0f;
			m_stars.p_Clear();
			int t_i=0;
			do{
				if(t_i<30){
				}else{
					break;
				}
				m_stars.p_AddLast12((new c_Star()).m_Star_new());
				t_i+=1;
			}while(!(false));
		}
		return 0;
	}
	public static int m_stop()
	{
		m_active=0;
		return 0;
	}
	public static int m_drawDark()
	{
		if(m_active!=0 || m_alpha>0.05f){
			c_IGGraph.m_setAlpha(m_alpha);
			c_IGGraph.m_drawImage(m_image,0,0,0);
			c_IGGraph.m_setAlpha(1.0f);
			c_Enumerator12 t_=m_stars.p_ObjectEnumerator();
			while(t_.p_HasNext()){
				c_Star t_s=t_.p_NextObject();
				t_s.p_draw4(m_alpha);
			}
		}
		return 0;
	}
	public static int m_draw()
	{
		if(m_alpha>0.01f){
			c_IGGraph.m_setColor(0,0,128);
			c_IGGraph.m_setAlpha(0.4f*m_alpha);
			c_IGGraph.m_drawRect(-2.0f,-2.0f,484.0f,804.0f);
			c_IGGraph.m_setColor(255,255,255);
			c_IGGraph.m_setAlpha(1.0f);
		}
		return 0;
	}
}
