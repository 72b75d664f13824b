/*
 * Unchecked exception whose only constructor always sets one fixed message.
 */
package com.selratec.hit;

class ThrowableObject extends RuntimeException{
	ThrowableObject(){
		super( "Uncaught Monkey Exception" );
	}
}
