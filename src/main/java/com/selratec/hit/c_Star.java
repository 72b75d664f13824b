/*
 * Places a star at a random x between 0 and 480, with a y limit that depends on the x band. It
 * draws the star with a flickering alpha scaled by the night alpha.
 */
package com.selratec.hit;

class c_Star extends Object {

int m_x = 0;

int m_y = 0;
float m_scale = .0f;
float m_alpha = .0f;

public c_Star() {
super();
}


public final c_Star m_Star_new() {
m_x=bb_igfunctions.g_Rand(0,480);
// Bands are tested from narrowest outward: x 142–242 allows y up to 290, 107–293 up to 260, below
// 340 up to 190, else 160.
if(m_x>=142 && (m_x<=242)){
this.m_y=bb_igfunctions.g_Rand(0,290);
}else{
if(m_x>=107 && (m_x<=293)){
this.m_y=bb_igfunctions.g_Rand(0,260);
}else{
if(m_x<340){
this.m_y=bb_igfunctions.g_Rand(0,190);
}else{
this.m_y=bb_igfunctions.g_Rand(0,160);
}
}
}
m_scale=bb_random.g_Rnd2(.05f,.2f);
m_alpha=bb_random.g_Rnd2(.5f,1.0f);
return this;
}

public final int p_draw4(float t_nightAlpha) {
float t_a=m_alpha+bb_random.g_Rnd2(0.0f,0.5f);
t_a*=t_nightAlpha;
// Blend mode 1 is used only when alpha is clamped, and it is reset to 0 after drawing.
if(t_a>1.0f){
t_a=1.0f;
c_IGGraph.m_setBlend(1);
}
c_IGGraph.m_setAlpha(t_a);
c_IGGraph.m_setScale(m_scale,m_scale);
c_IGGraph.m_drawImage(c_Night.m_imgStar,m_x,m_y,0);
c_IGGraph.m_setScale(1.0f,1.0f);
c_IGGraph.m_setAlpha(1.0f);
c_IGGraph.m_setBlend(0);
return 0;
}
}
