/*
 * Tap feedback circles held in the shared m_list. m_add appends one at half alpha, and m_update
 * resizes and fades each circle on every call, removing faint ones. Circles whose blue is not 255
 * are drawn by m_drawBehind; those with blue 255 are drawn by m_draw.
 */
package com.selratec.hit;

class c_TapCircle extends Object{

public c_TapCircle() {
super();
}


public static int m_reset(){
c_TapCircle.m_list.p_Clear();
return 0;
}

float m_x=.0f;

float m_y=.0f;

float m_radius=.0f;

float m_alpha=.0f;

int m_left=0;

int m_coin=0;

int m_R=0;

int m_G=0;

int m_B=0;
public final c_TapCircle m_TapCircle_new() {
return this;
}
public static int m_add(float t_x,float t_y,int t_left,int t_coin,int t_R,int t_G,int t_B,int t_radius){
c_TapCircle t_tc=new c_TapCircle().m_TapCircle_new();
t_tc.m_x=t_x;
t_tc.m_y=t_y;
t_tc.m_radius=(float)t_radius;
t_tc.m_alpha=0.5f;
t_tc.m_left=t_left;
t_tc.m_coin=t_coin;
t_tc.m_R=t_R;
t_tc.m_G=t_G;
t_tc.m_B=t_B;
c_TapCircle.m_list.p_AddLast6(t_tc);
return 0;
}

public static int m_update(float t_speed){
c_Enumerator7 t_=c_TapCircle.m_list.p_ObjectEnumerator();
while(t_.p_HasNext()){
c_TapCircle t_tc=t_.p_NextObject();
// Blue 255 marks circles that grow by 4 per update; the others shrink 2% per update.
if(t_tc.m_B!=255){
t_tc.m_radius*=0.98f;
}else{
t_tc.m_radius+=4.0f;
}
t_tc.m_alpha*=0.8f;
// A speed of -1 means the circle does not move vertically.
if(t_speed!=-1.0f){
t_tc.m_y+=t_speed;
}
// Alpha starting at 0.5 falls 20% per update, so it is about 0.054 after 10 updates and about
// 0.043 after 11, when the circle is removed.
if(t_tc.m_alpha<0.05f){
c_TapCircle.m_list.p_RemoveFirst7(t_tc);
}
}
return 0;
}

public static int m_drawBehind(){
c_Enumerator7 t_=c_TapCircle.m_list.p_ObjectEnumerator();
while(t_.p_HasNext()){
c_TapCircle t_tc=t_.p_NextObject();
if(t_tc.m_B!=255){
c_IGGraph.m_setAlpha(t_tc.m_alpha);
c_IGGraph.m_setColor(t_tc.m_R,t_tc.m_G,t_tc.m_B);
c_IGGraph.m_drawCircle(t_tc.m_x,t_tc.m_y,t_tc.m_radius);
}
}
c_IGGraph.m_setAlpha(1.0f);
c_IGGraph.m_setColor(255,255,255);
return 0;
}

public static int m_draw(c_Rope t_rope){
c_Enumerator7 t_=c_TapCircle.m_list.p_ObjectEnumerator();
while(t_.p_HasNext()){
c_TapCircle t_tc=t_.p_NextObject();
if(t_tc.m_B==255){
c_IGGraph.m_setAlpha(t_tc.m_alpha);
c_IGGraph.m_setColor(t_tc.m_R,t_tc.m_G,t_tc.m_B);
// Left circles use the rope's left point as y, right non-coin circles its right point, and coin
// circles their own y.
if(t_tc.m_left==1){
c_IGGraph.m_drawCircle(t_tc.m_x,t_rope.m_pointLeft,t_tc.m_radius);
}else{
if(t_tc.m_coin==0){
c_IGGraph.m_drawCircle(t_tc.m_x,t_rope.m_pointRight,t_tc.m_radius);
}else{
c_IGGraph.m_drawCircle(t_tc.m_x,t_tc.m_y,t_tc.m_radius);
}
}
}
}
c_IGGraph.m_setAlpha(1.0f);
c_IGGraph.m_setColor(255,255,255);
return 0;
}
static c_List6 m_list;
}
