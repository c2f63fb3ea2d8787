/*
 * Stand-in for the Nokia UI API's DirectGraphics (no registry serves it): only the call the game
 * makes, a polygon filled with an ARGB colour.
 */
package com.nokia.mid.ui;

public interface DirectGraphics {
	void fillPolygon(int[] xPoints, int xOffset, int[] yPoints, int yOffset, int nPoints, int argbColor);
}
