/*
 * Stand-in for the Nokia UI API's DirectUtils (no registry serves it). The polygon is rasterised
 * into an ARGB image and drawn with drawImage, because MicroEmulator blends such an image at its
 * alpha while its drawRGB does not.
 */
package com.nokia.mid.ui;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class DirectUtils {
	public static DirectGraphics getDirectGraphics(final Graphics g) {
		return new DirectGraphics() {
			public void fillPolygon(int[] xs, int xOffset, int[] ys, int yOffset, int n, int argb) {
				int minX = Integer.MAX_VALUE, minY = Integer.MAX_VALUE, maxX = Integer.MIN_VALUE, maxY = Integer.MIN_VALUE;
				for (int i = 0; i < n; i++) {
					minX = Math.min(minX, xs[xOffset + i]);
					maxX = Math.max(maxX, xs[xOffset + i]);
					minY = Math.min(minY, ys[yOffset + i]);
					maxY = Math.max(maxY, ys[yOffset + i]);
				}
				int w = maxX - minX, h = maxY - minY;
				if (w <= 0 || h <= 0 || (argb >>> 24) == 0) {
					return;
				}
				int[] pixels = new int[w * h];
				for (int py = 0; py < h; py++) {
					for (int px = 0; px < w; px++) {
						// even-odd test at the pixel's centre
						double cx = minX + px + 0.5, cy = minY + py + 0.5;
						boolean inside = false;
						for (int i = 0, j = n - 1; i < n; j = i++) {
							double xi = xs[xOffset + i], yi = ys[yOffset + i];
							double xj = xs[xOffset + j], yj = ys[yOffset + j];
							if ((yi > cy) != (yj > cy) && cx < (xj - xi) * (cy - yi) / (yj - yi) + xi) {
								inside = !inside;
							}
						}
						if (inside) {
							pixels[py * w + px] = argb;
						}
					}
				}
				g.drawImage(Image.createRGBImage(pixels, w, h, true), minX, minY, Graphics.TOP | Graphics.LEFT);
			}
		};
	}
}
