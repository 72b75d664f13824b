/*
 * Declares an empty class holding no fields or methods.
 */
package com.selratec.hit;

class bb_gametarget {
}
