/*
 * Plain stand-in for the Nokia tone player (no registry serves it): it takes the sound's data and
 * plays nothing.
 */
package com.nokia.mid.sound;

public class Sound {
	public Sound(byte[] data, int type) {
	}

	public void play(int loop) {
	}

	public void stop() {
	}
}
