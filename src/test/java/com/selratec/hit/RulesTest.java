/*
 * Unit tests for core game rules that need only JUnit and no Android runtime. They cover buffer
 * copying, stream read and write loops, collision edges, data path prefixing, removal during list
 * walks, map lookups, string splitting, seeded random numbers and monkey movement on a rope. Each
 * test starts after a fresh bbInit. Small helpers build byte buffers and print them as digit
 * strings, so each expected content reads as one string.
 */
package com.selratec.hit;

import static org.junit.Assert.*;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.junit.Test;

/** Rules that need no Android host. */
public class RulesTest {
	@Before
	public void init(){
		// Runs before every test. The rand test needs the sequence drawn right after this call to
		// match the one drawn after SeedRnd(1234).
		bb_.bbInit();
	}

	/**
	 * The buffer holds exactly bytes.length bytes, one per argument.
	 */
	static c_DataBuffer buf(int... bytes){
		c_DataBuffer b=new c_DataBuffer().m_DataBuffer_new(bytes.length,false);
		for(int i=0;i<bytes.length;i++) b.PokeByte(i,bytes[i]);
		return b;
	}

	/**
	 * Joins each byte's decimal value with no separator, so buf(1,2,3) reads "123". This only
	 * stays unambiguous while every byte is a single digit.
	 */
	static String str(c_DataBuffer b){
		StringBuilder s=new StringBuilder();
		for(int i=0;i<b.Length();i++) s.append(b.PeekByte(i));
		return s.toString();
	}

	/** Hands out at most 1000 bytes a read. */
	static class Mem extends c_Stream {
		/**
		 * Byte i starts as i*7 truncated to a byte, so any position can be checked against a
		 * formula.
		 */
		byte[] data;
		/**
		 * Reads and writes share this one cursor, so tests set it back to 0 to read back what they
		 * wrote.
		 */
		int pos;
		Mem(int n){ data=new byte[n]; for(int i=0;i<n;i++) data[i]=(byte)(i*7); }
		public int p_Read(c_DataBuffer b,int off,int count){
			// Capped at 1000 and at what is left. For example, asking for 400 with 300 left gives
			// 300, and a read at the end returns 0.
			int n=Math.min(Math.min(count,1000),data.length-pos);
			for(int i=0;i<n;i++) b.PokeByte(off+i,data[pos++]);
			return n;
		}
		public int p_Write(c_DataBuffer b,int off,int count){
			// A write either fits whole or writes nothing and returns 0.
			if(pos+count>data.length) return 0;
			for(int i=0;i<count;i++) data[pos++]=(byte)b.PeekByte(off+i);
			return count;
		}
		public void p_Close(){}
	}

	@Test
	public void copyBytesHandlesOverlapBothWaysAndClamps(){
		c_DataBuffer b=buf(1,2,3,4,5,6);
		// The destination lies after the source in the same buffer. "121234" shows the original
		// bytes were copied, not ones already overwritten.
		b.p_CopyBytes(0,b,2,4);
		assertEquals("121234",str(b));
		b=buf(1,2,3,4,5,6);
		// The source lies after the destination, giving "345656".
		b.p_CopyBytes(2,b,0,4);
		assertEquals("345656",str(b));
		c_DataBuffer d=buf(0,0,0);
		// Only 2 of the 5 requested bytes fit after index 1 of the 3-byte target, so the copy is
		// clamped to "012".
		buf(1,2,3,4,5,6).p_CopyBytes(0,d,1,5);
		assertEquals("012",str(d));
		d=buf(0,0,0);
		// Only 2 source bytes remain from offset 4, so the third target byte stays 0.
		buf(1,2,3,4,5,6).p_CopyBytes(4,d,0,3);
		assertEquals("560",str(d));
	}

	@Test
	public void streamReadsLoopOverPartialReadsAndFailOnShortData(){
		Mem m=new Mem(10000);
		// With reads capped at 1000, ReadAll2 must loop until p_Read returns 0. The checks reach
		// past the first read and the very last byte.
		c_DataBuffer all=m.p_ReadAll2();
		assertEquals(10000,all.Length());
		assertEquals((byte)(4095*7),all.PeekByte(4095));
		assertEquals((byte)(9999*7),all.PeekByte(9999));

		m=new Mem(8);
		// Two 4-byte ints fill the 8 bytes exactly.
		m.p_WriteInt(-123456789);
		m.p_WriteInt(0x01020304);
		m.pos=0;
		assertEquals(-123456789,m.p_ReadInt());
		assertEquals(0x01020304,m.p_ReadInt());
		try{
			// The stream is full, so p_Write returns 0 and WriteInt must throw.
			m.p_WriteInt(1);
			fail("write past the end");
		}catch(c_StreamWriteError e){
		}

		m=new Mem(1500);
		c_DataBuffer b=new c_DataBuffer().m_DataBuffer_new(2000,false);
		// Needs two reads, 1000 then 200.
		m.p_ReadAll(b,0,1200);
		assertEquals((byte)(1199*7),b.PeekByte(1199));
		try{
			// Only 300 of 1500 bytes remain, so asking for 400 must fail, and the error keeps the
			// stream.
			m.p_ReadAll(b,0,400);
			fail("short read");
		}catch(c_StreamReadError e){
			assertSame(m,e.m__stream);
		}
	}

	@Test
	public void collisionsAtTheirEdges(){
		// rect 100..200 x 100..150; circle radius 10
		assertFalse(bb_collision.g_CircleRectsOverlap(100,100,100,50,90,120,10));
		assertTrue(bb_collision.g_CircleRectsOverlap(100,100,100,50,91,120,10));
		// The same rule holds on the bottom edge at y 150: 160 misses and 159 hits.
		assertFalse(bb_collision.g_CircleRectsOverlap(100,100,100,50,150,160,10));
		assertTrue(bb_collision.g_CircleRectsOverlap(100,100,100,50,150,159,10));
		assertTrue(bb_collision.g_CircleRectsOverlap(100,100,100,50,150,125,10));
		// near the corner: within r on each axis, beyond r on the diagonal
		assertFalse(bb_collision.g_CircleRectsOverlap(100,100,100,50,92,92,10));
		// Returns the centre distance: 30 when exactly touching (24+6), -1 when 31 apart. At 0.7
		// apart it gives 0, not 1, so fractions are not rounded up.
		assertEquals(30,bb_collision.g_CircleCircle(0,0,24,30,0,6));
		assertEquals(-1,bb_collision.g_CircleCircle(0,0,24,31,0,6));
		assertEquals(0,bb_collision.g_CircleCircle(0,0,24,0.7f,0,6));
	}

	@Test
	public void fixDataPathPrefixesOnlyBarePaths(){
		// Bare relative paths get the data prefix. Scheme URLs, absolute paths and "./" paths pass
		// through unchanged.
		assertEquals("monkey://data/chars/cat/legs.png",bb_data.g_FixDataPath("chars/cat/legs.png"));
		assertEquals("monkey://internal/savegame.dat",bb_data.g_FixDataPath("monkey://internal/savegame.dat"));
		assertEquals("/sdcard/x.png",bb_data.g_FixDataPath("/sdcard/x.png"));
		assertEquals("./x.png",bb_data.g_FixDataPath("./x.png"));
		// A colon alone does not make a path count as a scheme URL.
		assertEquals("monkey://data/a:b.png",bb_data.g_FixDataPath("a:b.png"));
		assertEquals("monkey://data/dir/a:/b",bb_data.g_FixDataPath("dir/a:/b"));
	}

	@Test
	public void everyListSurvivesRemovingTheCurrentElementInAWalk() throws Exception {
		int checked=0;
		for(int n=1;n<=12;n++){
			// Checks c_List and c_List2 through c_List12.
			Class<?> lc=Class.forName("com.selratec.hit.c_List"+(n==1 ? "" : n));
			Method add=null,en=null;
			List<Method> removers=new ArrayList<>();
			for(Method m:lc.getDeclaredMethods()){
				if(m.getName().startsWith("p_AddLast")) add=m;
				if(m.getName().equals("p_ObjectEnumerator")) en=m;
				// Matches RemoveFirst followed by digits, Remove2 or RemoveEach.
				if(m.getName().matches("p_Remove(First\\d+|2|Each)")) removers.add(m);
			}
			// Lists with no enumerator or no matching remover are skipped and not counted.
			if(en==null || removers.isEmpty()) continue;
			// The element type is the first parameter of AddLast, built with its no-arg
			// constructor.
			Constructor<?> ec=add.getParameterTypes()[0].getDeclaredConstructor();
			ec.setAccessible(true);
			for(Method remove:removers){
				Object list=lc.getDeclaredConstructor().newInstance();
				Object[] items=new Object[4];
				for(int i=0;i<4;i++){ items[i]=ec.newInstance(); add.invoke(list,items[i]); }
				List<Object> seen=new ArrayList<>();
				Object e=en.invoke(list);
				Method has=e.getClass().getMethod("p_HasNext"),next=e.getClass().getMethod("p_NextObject");
				while((Boolean)has.invoke(e)){
					Object o=next.invoke(e);
					seen.add(o);
					// Removes items 1 and 3, including the last one, while each is current. The
					// walk must still yield all four in order.
					if(o==items[1] || o==items[3]) remove.invoke(list,o);
				}
				assertArrayEquals(lc.getSimpleName()+"."+remove.getName(),items,seen.toArray());
				seen.clear();
				e=en.invoke(list);
				while((Boolean)has.invoke(e)) seen.add(next.invoke(e));
				assertArrayEquals(lc.getSimpleName()+"."+remove.getName(),new Object[]{items[0],items[2]},seen.toArray());
				checked++;
			}
		}
		// Requires at least 10 list and remover pairs, so the reflection search cannot pass by
		// matching nothing.
		assertTrue(checked>=10);
	}

	@Test
	public void mapsFindEveryKeyWhateverTheInsertOrder(){
		c_StringMap sm=new c_StringMap().m_StringMap_new();
		String[] keys={"M","C","X","A","E","Z","W","B"};
		c_PackedData[] vals=new c_PackedData[keys.length];
		// Keys arrive out of order. Set2 returns true for a new key.
		for(int i=0;i<keys.length;i++){ vals[i]=new c_PackedData(); assertTrue(sm.p_Set2(keys[i],vals[i])); }
		for(int i=0;i<keys.length;i++) assertSame(keys[i],vals[i],sm.p_Get(keys[i]));
		assertNull(sm.p_Get("D"));
		// Lookups are case-sensitive.
		assertNull(sm.p_Get("m"));
		c_PackedData again=new c_PackedData();
		// Set2 returns false for an existing key but still stores the new value.
		assertFalse(sm.p_Set2("E",again));
		assertSame(again,sm.p_Get("E"));

		c_IntMap im=new c_IntMap().m_IntMap_new();
		c_DisplayMode a=new c_DisplayMode(),b=new c_DisplayMode();
		// Keys pack width<<16|height, so 800x480 and 480x800 are distinct.
		assertTrue(im.p_Insert(800<<16|480,a));
		assertTrue(im.p_Insert(480<<16|800,b));
		assertTrue(im.p_Contains(800<<16|480) && im.p_Contains(480<<16|800));
		assertFalse(im.p_Contains(480<<16|480));
		// Insert returns false on an existing key, yet the next line shows the value was replaced
		// with a.
		assertFalse(im.p_Insert(480<<16|800,a));
		assertSame(a,im.p_FindNode(480<<16|800).m_value);
	}

	@Test
	public void splitKeepsEmptyFieldsAndTakesTheSeparatorLiterally(){
		// Leading and trailing empty fields are kept, unlike String.split.
		assertArrayEquals(new String[]{"a",""},bb_std_lang.split("a=","="));
		assertArrayEquals(new String[]{"","b",""},bb_std_lang.split("=b=","="));
		// "." is matched literally, not as a regex.
		assertArrayEquals(new String[]{"a","","b"},bb_std_lang.split("a..b","."));
		// Empty input gives one empty field.
		assertArrayEquals(new String[]{""},bb_std_lang.split("",","));
		// Only "\n" separates, so "\r" stays in the field.
		assertArrayEquals(new String[]{"x","y\r",""},bb_std_lang.split("x\ny\r\n","\n"));
	}

	@Test
	public void randIsInclusiveAndFixedBySeed(){
		int[] first=new int[20];
		for(int i=0;i<first.length;i++) first[i]=bb_igfunctions.g_Rand(0,479);
		bb_igfunctions.g_SeedRnd(1234);
		// Reseeding with 1234 must repeat the 20 values drawn after bbInit.
		for(int i=0;i<first.length;i++) assertEquals(first[i],bb_igfunctions.g_Rand(0,479));
		bb_igfunctions.g_SeedRnd(99);
		boolean differs=false;
		for(int i=0;i<first.length;i++) differs|=first[i]!=bb_igfunctions.g_Rand(0,479);
		assertTrue(differs);
		int[] hits=new int[4];
		// The upper bound is inclusive. Each of 4 buckets expects about 500 of 2000 draws, and a
		// result of 4 would throw out of range.
		for(int i=0;i<2000;i++) hits[bb_igfunctions.g_Rand(0,3)]++;
		for(int h:hits) assertTrue(h>350);
		for(int i=0;i<200;i++){
			int r=bb_igfunctions.g_Rand(-2,2);
			assertTrue(r>=-2 && r<=2);
			float f=bb_random.g_Rnd2(1,2);
			// Rnd2 is half-open, from 1 inclusive to 2 exclusive.
			assertTrue(f>=1 && f<2);
		}
		assertEquals(5,bb_igfunctions.g_Rand(5,5));
	}

	@Test
	public void ropeSlopeSignMovesTheMonkeyDownhillOnTheLine(){
		// Angles are in degrees and positive when y grows with x.
		assertEquals(45f,bb_igfunctions.g_angle2D(0,0,10,10),1e-4);
		assertEquals(-45f,bb_igfunctions.g_angle2D(0,10,10,0),1e-4);
		c_Monkey m=new c_Monkey().m_Monkey_new(240);
		m.p_update(400,600);
		assertTrue(m.m_x>240);
		// The rope runs from (25,400) to (455,600), a span of 430. The monkey moves toward the end
		// with the larger y.
		assertEquals(400+200f/430*(m.m_x-25),m.m_y,1e-3);
		for(int i=0;i<200;i++) m.p_update(400,600);
		// Movement stops at 410, 45 short of the right end.
		assertEquals(410f,m.m_x,0);
		for(int i=0;i<200;i++) m.p_update(600,400);
		// Reversing the heights sends it left until it stops at 65, 40 past the left end. Its y
		// then sits on the reversed line.
		assertEquals(65f,m.m_x,0);
		assertEquals(600-200f/430*40,m.m_y,1e-3);
	}
}
