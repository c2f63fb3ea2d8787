/*
 * Draws a vertical menu with entries 20 pixels apart, each centred on x in the menu bitmap font.
 * The selected entry is drawn one pixel left with mode 0 and the marker image 10 pixels left of x,
 * and the others are drawn with mode 2.
 */
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

final class MenuRenderer
{

	MenuRenderer()
	{
	}

	public static void drawMenu(Graphics g, String items[], int x, int y, byte selectedIndex,
			Image marker)
	{
		g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
		for(int l = 0; l < items.length; l++)
			if(l == selectedIndex)
			{
				g.setColor(0xffffff);
				BitmapFont.drawMenuText(g, items[l], x - 1, y + l * 20, 0, 0);
				g.drawImage(marker, x - 10, y + l * 20, 20);
			} else
			{
				g.setColor(255, 0, 0);
				BitmapFont.drawMenuText(g, items[l], x, y + l * 20, 0, 2);
			}

	}
}
