/*
 * Reads a text atlas that lists named rectangles inside one sheet image, then draws those
 * rectangles and uses them as glyphs to draw, measure and centre bitmap text. p_loadImageAtlas
 * parses the ".atlas" rows into m_packedList, keyed by upper-case name, and loads the sheet.
 * p_drawImage looks up a name and draws its rectangle. p_textWidth2 and p_drawText2 turn each
 * character into a glyph name made from a prefix, then advance by the glyph width plus a spacing
 * fraction of the prefix's "M" glyph width, scaled by c_IGGraph.m_XScale. p_centerText measures
 * the text first and then draws it.
 */
package com.selratec.hit;

import com.monkey.LangUtil;

class c_ImageAtlas
{
	c_StringMap m_packedList=null;
	c_IGImage m_image=null;
	public final c_ImageAtlas m_ImageAtlas_new(){
		m_packedList=(new c_StringMap().m_StringMap_new());
		return this;
	}
	/**
	 * An empty t_imagename makes the sheet name come from the atlas header line instead.
	 */
	public final void p_loadImageAtlas(String t_filename,String t_imagename){
		if(m_packedList==null){
			m_packedList=new c_StringMap().m_StringMap_new();
		}
		bb_std_lang.print(">> --- loading image atlas ---"+t_filename+".atlas");
		String t_str=bb_app.g_LoadString(t_filename+".atlas");
		bb_std_lang.print("str:"+t_str);
		// An empty or unreadable atlas is reported through bb_std_lang.error before any parsing
		// starts.
		if(t_str.length()<1){
			bb_std_lang.error("atlas "+t_filename+".atlas could not be read!");
		}
		String[] t_lines=bb_std_lang.split(t_str,"\n");
		// The header line is split on spaces; its second token names the sheet image when none is
		// passed in.
		String[] t_files=bb_std_lang.split(t_lines[0]," ");
		for(int t_i=1;t_i<bb_std_lang.length(t_lines)-1;t_i=t_i+1){
			String[] t_params=bb_std_lang.split(t_lines[t_i],"\t");
			if(bb_std_lang.length(t_params)>=9){
				c_PackedData t_p=new c_PackedData().m_PackedData_new();
				// Names are upper-cased here and in every lookup, so lookups ignore case.
				t_p.m_file=t_params[0].toUpperCase();
				t_p.m_x=LangUtil.parseInt(t_params[1].trim());
				t_p.m_y=LangUtil.parseInt(t_params[2].trim());
				t_p.m_w=LangUtil.parseInt(t_params[3].trim());
				t_p.m_h=LangUtil.parseInt(t_params[4].trim());
				t_p.m_offsetX=LangUtil.parseInt(t_params[5].trim());
				t_p.m_offsetY=LangUtil.parseInt(t_params[6].trim());
				bb_std_lang.print("packed list:"+t_p.m_file+" at: ("+String.valueOf(t_p.m_x)+","+String.valueOf(t_p.m_y)+")");
				m_packedList.p_Set2(t_p.m_file,t_p);
			}
		}
		bb_std_lang.resize(t_lines,1);
		bb_std_lang.resize(t_files,1);
		if(m_image!=null){
			m_image.p_Discard();
		}
		if(t_imagename.compareTo("")!=0){
			m_image=c_IGGraph.m_loadImage(t_imagename,0);
		}else{
			// The final character of the header's second token is dropped; a 10-character token
			// gives characters 0 to 8.
			m_image=c_IGGraph.m_loadImage(bb_std_lang.slice(t_files[1],0,t_files[1].length()-1),0);
		}
		if(m_image==null){
			bb_std_lang.print("loading error");
		}else{
			bb_std_lang.print("loaded ok!");
		}
	}
	public static c_ImageAtlas m_load(String t_filename,String t_imagename){
		c_ImageAtlas t_n=new c_ImageAtlas().m_ImageAtlas_new();
		t_n.p_loadImageAtlas(t_filename,t_imagename);
		return t_n;
	}
	/**
	 * Unknown names give width 0, which the text routines use to detect a missing glyph.
	 */
	public final int p_width2(String t_imagename){
		int t_w=0;
		if(this!=null && m_packedList!=null){
			c_PackedData t_p=m_packedList.p_Get(t_imagename.toUpperCase());
			if(t_p!=null){
				t_w=t_p.m_w;
			}
		}
		return t_w;
	}
	public final int p_textWidth2(String t_txt,int t_font,String t_graphics,float t_xSpace){
		int t_x=0;
		// Characters are taken 1-based through g_Mid, one at a time.
		for(int t_i=1;t_i<=t_txt.length();t_i=t_i+1){
			String t_c=bb_igfunctions.g_Mid(t_txt,t_i,1);
			if(t_c.compareTo(" ")==0){
				// A space advances 0.75 of the "M" glyph width (M width 20, scale 1 gives 15). If
				// the prefix has no "M" glyph, it uses 0.75 of the width of the text's first
				// character as a glyph name instead.
				int t_w=(int)((float)(p_width2(t_graphics+"M.PNG"))*0.75f*c_IGGraph.m_XScale);
				if(t_w>0){
					t_x+=t_w;
				}else{
					t_x+=(float)(p_width2(t_graphics+bb_igfunctions.g_Mid(t_txt,1,1)+".PNG"))*0.75f*c_IGGraph.m_XScale;
				}
			}else{
				// These punctuation marks are looked up under word names instead of the character
				// itself.
				if(t_c.compareTo(",")==0){
					t_c="comma";
				}
				if(t_c.compareTo("?")==0){
					t_c="question";
				}
				if(t_c.compareTo(".")==0){
					t_c="point";
				}
				if(t_c.compareTo("'")==0){
					t_c="apost";
				}
				if(t_c.compareTo(":")==0){
					t_c="twopoints";
				}
				// With t_font nonzero, digits use "s"-prefixed glyphs, so "7" becomes "S7" after
				// upper-casing.
				if(t_font!=0 && (t_c.compareTo("0")==0 || t_c.compareTo("1")==0 || t_c.compareTo("2")==0 || t_c.compareTo("3")==0 || t_c.compareTo("4")==0 || t_c.compareTo("5")==0 || t_c.compareTo("6")==0 || t_c.compareTo("7")==0 || t_c.compareTo("8")==0 || t_c.compareTo("9")==0)){
					t_c="s"+t_c;
				}
				t_c=t_graphics+t_c.toUpperCase();
				// The advance is glyph width plus t_xSpace times the M width, both scaled; glyph
				// 10, M 20, t_xSpace 0.1 and scale 1 give 12. Compound assignment truncates each
				// step to int, whereas p_drawText2 adds them up as a float.
				t_x+=p_width2(t_c+".PNG")*c_IGGraph.m_XScale+p_width2(t_graphics+"M.PNG")*t_xSpace*c_IGGraph.m_XScale;
			}
		}
		return t_x;
	}
	public final int p_drawImage(String t_imagename,float t_x,float t_y){
		if(this!=null && m_packedList!=null){
			c_PackedData t_p=m_packedList.p_Get(t_imagename.toUpperCase());
			if(t_p==null){
				bb_std_lang.print("error... packed data "+t_imagename.toUpperCase()+" not  found!");
			}else{
				if(m_image!=null){
					// The stored width is clipped to the sheet's right edge and written back into
					// the entry, so later width lookups also see the clipped value.
					if(t_p.m_x+t_p.m_w>m_image.p_width()){
						t_p.m_w=m_image.p_width()-t_p.m_x;
					}
					c_IGGraph.m_drawImageArea(m_image,(int)(t_x),(int)(t_y),t_p.m_x,t_p.m_y,t_p.m_w,t_p.m_h,0);
				}
			}
		}
		return 0;
	}
	public final int p_drawText2(String t_txt,float t_x,float t_y,int t_font,String t_graphics,float t_xSpace,int t_cap){
		for(int t_i=1;t_i<=t_txt.length();t_i=t_i+1){
			String t_c=bb_igfunctions.g_Mid(t_txt,t_i,1);
			if(t_c.compareTo(" ")==0){
				float t_w=(float)(p_width2(t_graphics+"M.PNG"))*0.75f*c_IGGraph.m_XScale;
				if(t_w>0.0f){
					t_x+=t_w;
				}else{
					t_x+=(float)(p_width2(t_graphics+bb_igfunctions.g_Mid(t_txt,1,1)+".PNG"))*0.75f*c_IGGraph.m_XScale;
				}
			}else{
				if(t_c.compareTo(",")==0){
					t_c="comma";
				}
				if(t_c.compareTo("?")==0){
					t_c="question";
				}
				if(t_c.compareTo(".")==0){
					t_c="point";
				}
				if(t_c.compareTo("'")==0){
					t_c="apost";
				}
				if(t_c.compareTo(":")==0){
					t_c="twopoints";
				}
				// With t_cap nonzero, lower-case ASCII letters (97 to 122) map to "SM" glyphs, so
				// "a" becomes "SMA". p_textWidth2 has no such step, so it measures the plain
				// letter glyphs.
				if(t_cap!=0 && bb_igfunctions.g_Asc(t_c)>=97 && bb_igfunctions.g_Asc(t_c)<=122){
					t_c="SM"+t_c;
				}
				if(t_font!=0 && (t_c.compareTo("0")==0 || t_c.compareTo("1")==0 || t_c.compareTo("2")==0 || t_c.compareTo("3")==0 || t_c.compareTo("4")==0 || t_c.compareTo("5")==0 || t_c.compareTo("6")==0 || t_c.compareTo("7")==0 || t_c.compareTo("8")==0 || t_c.compareTo("9")==0)){
					t_c="s"+t_c;
				}
				t_c=t_graphics+t_c.toUpperCase();
				p_drawImage(t_c+".PNG",t_x,t_y);
				// x is advanced after the glyph is drawn at the old x, using the same formula as
				// p_textWidth2 but kept as a float.
				t_x=(float)(p_width2(t_c+".PNG"))*c_IGGraph.m_XScale+t_x+(float)(p_width2(t_graphics+"M.PNG"))*t_xSpace*c_IGGraph.m_XScale;
			}
		}
		return 0;
	}
	public final int p_centerText(String t_txt,float t_y,int t_font,String t_graphics,float t_xSpace,int t_cap){
		float t_x=(float)(p_textWidth2(t_txt,t_font,t_graphics,t_xSpace));
		// Centres within c_IGGraph.m_vWidth; with a width of 200 and text 80 wide, x is 60.
		t_x=(c_IGGraph.m_vWidth-t_x)/2.0f;
		p_drawText2(t_txt,t_x,t_y,t_font,t_graphics,t_xSpace,t_cap);
		return 0;
	}
}
