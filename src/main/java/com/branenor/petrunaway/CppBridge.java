/*
 * Calling it before the native library loads throws UnsatisfiedLinkError.
 */
package com.branenor.petrunaway;

/** The game's native side, in the library cocos2dlua, receives the pay result here. */
public class CppBridge {
	public static native void MiLiCallBack(int code);
}
