/*
 * A UI button centred on m_x/m_y, where m_w/m_h act as half extents in the hit test and drawing.
 * It is drawn from an image or as two rectangles, with optional text. p_click shrinks the scale to
 * 0.8 and sets state 1. p_update3 eases the scale back to 1 and then clears the state, and p_draw3
 * applies the scale and mirroring.
 */
package com.selratec.hit;

class c_Button{
	float m_x=0.0f;
	float m_y=0.0f;
	float m_fromX=0.0f;
	float m_fromY=0.0f;
	c_IGImage m_image=null;
	String m_text="";
	/**
	 * State 1 marks a press animation in progress. In rectangular mode, state -1 makes p_isOver
	 * report no hit.
	 */
	int m_state=0;
	String m_id="";
	int m_visible=0;
	int m_mirror=0;
	float m_scaleX=0.0f;
	float m_scaleY=0.0f;
	int m_R=0;
	int m_G=0;
	int m_B=0;
	float m_animSpeed=0.0f;
	float m_moveSpeed=0.0f;
	int m_hover=0;
	int m_isRound=0;
	int m_radius=0;
	int m_R2=0;
	int m_G2=0;
	int m_B2=0;
	int m_fontR=0;
	int m_fontG=0;
	int m_fontB=0;
	int m_w=0;
	int m_h=0;
	c_IGFont m_font=null;
	public final c_Button m_Button_new(String t_id,float t_x,float t_y,int t_w,int t_h,c_IGImage t_image,String t_text){
		this.m_x=t_x;
		this.m_y=t_y;
		this.m_fromX=t_x;
		this.m_fromY=t_y;
		this.m_image=t_image;
		this.m_text=t_text;
		this.m_state=0;
		this.m_id=t_id;
		this.m_visible=1;
		this.m_mirror=0;
		this.m_scaleX=1.0f;
		this.m_scaleY=1.0f;
		this.m_R=255;
		this.m_G=255;
		this.m_B=255;
		this.m_animSpeed=0.25f;
		this.m_moveSpeed=0.0f;
		this.m_hover=0;
		this.m_isRound=0;
		this.m_radius=0;
		// A value of -1 in the second colour means none is set, and p_draw3 then keeps the main
		// colour.
		this.m_R2=-1;
		this.m_G2=-1;
		this.m_B2=-1;
		this.m_fontR=255;
		this.m_fontG=255;
		this.m_fontB=255;
		if(t_image!=null){
			// For image buttons, -1 gives half the image size, but an explicit size is stored
			// unhalved. An image 200 wide gives m_w 100, while t_w 200 gives m_w 200.
			if(t_w==-1){
				this.m_w=(int)((float)t_image.p_width()/2.0f);
			}else{
				this.m_w=t_w;
			}
			if(t_h==-1){
				this.m_h=(int)((float)t_image.p_height()/2.0f);
			}else{
				this.m_h=t_h;
			}
		}else{
			if(t_w==-1){
				// For text buttons, -1 means text size plus 10% halved, so text 100 px wide gives
				// m_w 55. An explicit size is halved.
				this.m_w=(int)((float)c_IGGraph.m_textWidth(t_text)*1.1f/2.0f);
			}else{
				this.m_w=(int)(t_w/2.0f);
			}
			if(t_h==-1){
				this.m_h=(int)((float)c_IGGraph.m_textHeight(t_text)*1.1f/2.0f);
			}else{
				this.m_h=(int)(t_h/2.0f);
			}
			bb_std_lang.print("h:"+String.valueOf(this.m_h));
		}
		return this;
	}
	public final c_Button m_Button_new2(){
		return this;
	}
	public final int p_setColor2(int t_R,int t_G,int t_B){
		this.m_R2=t_R;
		this.m_G2=t_G;
		this.m_B2=t_B;
		return 0;
	}
	public final int p_setColor(int t_R,int t_G,int t_B){
		this.m_R=t_R;
		this.m_G=t_G;
		this.m_B=t_B;
		return 0;
	}
	public final int p_update3(){
		if(this.m_visible!=0){
			if(this.m_moveSpeed!=0.0f){
				// Each call adds moveSpeed times the current offset from fromX. Once the offset is
				// within 0.01, fromX snaps to x.
				if(bb_math.g_Abs2(this.m_x-this.m_fromX)>0.01f){
					this.m_x+=(this.m_x-this.m_fromX)*this.m_moveSpeed;
				}else{
					this.m_fromX=this.m_x;
				}
				if(bb_math.g_Abs2(this.m_y-this.m_fromY)>0.01f){
					this.m_y+=(this.m_y-this.m_fromY)*this.m_moveSpeed;
				}else{
					this.m_fromY=this.m_y;
				}
			}
			if(this.m_scaleX<1.0f){
				// The scale eases toward 1 by animSpeed of the gap. From 0.8 at 0.25 it goes 0.85,
				// 0.8875 and so on, reaching the 0.995 snap after 13 calls.
				this.m_scaleX+=(1.0f-this.m_scaleX)*this.m_animSpeed;
			}
			if(this.m_scaleY<1.0f){
				this.m_scaleY+=(1.0f-this.m_scaleY)*this.m_animSpeed;
			}
			if(this.m_scaleX>=0.995f){
				this.m_scaleX=1.0f;
			}
			if(this.m_scaleY>=0.995f){
				this.m_scaleY=1.0f;
			}
			// The press state clears only after both scales are back at exactly 1.
			if(this.m_scaleX>=1.0f && this.m_scaleY>=1.0f && this.m_state==1){
				this.m_state=0;
			}
		}
		return 0;
	}
	public final int p_isOver(int t_mx,int t_my){
		if(this.m_isRound!=0){
			// Round mode tests a square of half side m_radius, not a circle, and ignores
			// visibility and state.
			if(bb_math.g_Abs2(t_mx-this.m_x)<=this.m_radius && bb_math.g_Abs2(t_my-this.m_y)<=this.m_radius){
				return 1;
			}
		}else{
			if(t_mx>=this.m_x-this.m_w && t_mx<=this.m_x+this.m_w){
				if(t_my>=this.m_y-this.m_h && t_my<=this.m_y+this.m_h){
					if(this.m_visible!=0){
						if(this.m_state!=-1){
							return 1;
						}
					}
				}
			}
		}
		return 0;
	}
	public final int p_click(int t_mx,int t_my){
		if(this.p_isOver(t_mx,t_my)!=0){
			this.m_scaleX=0.8f;
			this.m_scaleY=0.8f;
			this.m_state=1;
			return 1;
		}
		return 0;
	}
	public final int p_draw3(){
		if(this.m_visible!=0){
			c_IGGraph.m_setColor(this.m_R,this.m_G,this.m_B);
			if(this.m_mirror!=0){
				c_IGGraph.m_setScale(-this.m_scaleX,this.m_scaleY);
			}else{
				c_IGGraph.m_setScale(this.m_scaleX,this.m_scaleY);
			}
			if(this.m_image!=null){
				if(this.m_mirror!=0){
					// Mirroring flips the x scale, so the image is placed from the right edge at x
					// plus the scaled half width. Positions are truncated to whole pixels.
					c_IGGraph.m_drawImage(this.m_image,(float)((int)(this.m_x+(float)this.m_w*this.m_scaleX)),(float)((int)(this.m_y-(float)this.m_h*this.m_scaleY)),0);
				}else{
					c_IGGraph.m_drawImage(this.m_image,(float)((int)(this.m_x-(float)this.m_w*this.m_scaleX)),(float)((int)(this.m_y-(float)this.m_h*this.m_scaleY)),0);
				}
				if(this.m_hover!=0){
					// Hover highlighting redraws the image with blend mode 1 while the virtual
					// mouse is over the button.
					if(this.p_isOver((int)bb_autofit.g_VMouseX(true),(int)bb_autofit.g_VMouseY(true))!=0){
						c_IGGraph.m_setBlend(1);
						if(this.m_mirror!=0){
							c_IGGraph.m_drawImage(this.m_image,(float)((int)(this.m_x+(float)this.m_w*this.m_scaleX)),(float)((int)(this.m_y-(float)this.m_h*this.m_scaleY)),0);
						}else{
							c_IGGraph.m_drawImage(this.m_image,(float)((int)(this.m_x-(float)this.m_w*this.m_scaleX)),(float)((int)(this.m_y-(float)this.m_h*this.m_scaleY)),0);
						}
						c_IGGraph.m_setBlend(0);
					}
				}
			}else{
				// Without an image, one rectangle is drawn in the main colour. A wider rectangle,
				// shifted down 4 px, is drawn over it in the second colour when all three
				// components are set.
				c_IGGraph.m_drawRect(this.m_x-(float)(this.m_w-4)*this.m_scaleX,this.m_y-(float)(this.m_h-4)*this.m_scaleY,(float)(this.m_w-4)*2.0f*this.m_scaleX,(float)this.m_h*2.0f*this.m_scaleY);
				if(this.m_R2!=-1 && this.m_G2!=-1 && this.m_B2!=-1){
					c_IGGraph.m_setColor(this.m_R2,this.m_G2,this.m_B2);
				}
				c_IGGraph.m_drawRect(this.m_x-(float)this.m_w*this.m_scaleX,this.m_y-(float)(this.m_h-8)*this.m_scaleY,(float)this.m_w*2.0f*this.m_scaleX,(float)(this.m_h-4)*2.0f*this.m_scaleY);
			}
			c_IGGraph.m_setColor(this.m_fontR,this.m_fontG,this.m_fontB);
			if(this.m_text.compareTo("")!=0){
				c_IGGraph.m_setFont(this.m_font);
				// Text is centred horizontally by its scaled width and raised by a quarter of its
				// scaled height.
				c_IGGraph.m_drawText(this.m_text,this.m_x-(float)c_IGGraph.m_textWidth(this.m_text)*this.m_scaleX/2.0f,this.m_y-(float)c_IGGraph.m_textHeight(this.m_text)*this.m_scaleY/4.0f);
			}
			// The scale is reset so later drawing is unaffected. The colour is left at the font
			// colour.
			c_IGGraph.m_setScale(1.0f,1.0f);
		}
		return 0;
	}
}
