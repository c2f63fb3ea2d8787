/*
 * Draws text from two bitmap font strips by clipping to one glyph cell and drawing the whole strip
 * shifted left, so that cell lands at the pen position. Everything is static: the constructor
 * loads both images and sets spaceWidth and letterSpacing, so it must run once before drawText,
 * drawMenuText or measureWidth give the expected results. drawText uses the alphabet strip, mostly
 * in fixed 9-pixel cells, and drawMenuText uses the menu strip with per-glyph tables. Both call
 * measureWidth to centre (anchor 0) or right-align (anchor 3) a string, and the static initialiser
 * fills the four tables.
 */
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class BitmapFont
{
	
	/**
	 * Advance in pixels that measureWidth counts for every character outside A to Z; it stays zero
	 * until the constructor sets it to 8.
	 */
	public static int spaceWidth;
	public static int letterSpacing;
	public static Image menuFontImage;
	public static Image alphabetImage;
	/**
	 * Per-glyph widths for the alphabet strip, with 0 to 25 holding A to Z; measureWidth reads
	 * those 26, and drawText also reads entries 48 and 55.
	 */
	static final int alphabetWidths[];
	static final int alphabetOffsets[];
	/**
	 * Left edge of each menu glyph within its band: 0 to 25 are letters, 26 to 35 digits, and the
	 * last two are drawn for '(' and ')'.
	 */
	static final int menuFontOffsets[];
	static final int menuFontWidths[];
	
	public BitmapFont()
	{
		spaceWidth = 8;
		letterSpacing = 1;
		
		// A failed load is swallowed and leaves that image null.
		try
		{
			menuFontImage = Image.createImage("/falcon/menu-font.png");
			alphabetImage = Image.createImage("/falcon/alphabets.png");
		}
		catch(Exception e) {}
	}
	
	public static void drawText(Graphics g, String s, int x, int y, int anchor, int mode)
	{
		if(anchor == 0)
			x -= measureWidth(s) / 2;
		if(anchor == 3)
			x -= measureWidth(s);
		int startX = 0;
		// Upper-casing first makes lower-case letters use the same A to Z cells.
		s = s.toUpperCase();
		for(int i = 0; i < s.length(); i++)
		{
			char c = s.charAt(i);
			int x1 = x;
			// the alphabet strip holds 9 pixel wide cells; symbols sit at fixed offsets
			if(c >= 'A' && c <= 'Z')
			{
				int index = c - 'A';
				g.setClip(x1, y, 9, 12);
				// The source cell starts at index*9, so 'C' (index 2) draws the strip at x1-18 and
				// its pixels 18 to 26 fall inside the 9x12 clip. Anchor 20 is top-left, and only
				// letters are raised by mode pixels.
				g.drawImage(alphabetImage, x1 - index * 9, y - mode, 20);
				startX = 9;
			} else
			if(c >= '0' && c <= '9')
			{
				// Digits follow the 26 letters, so '5' becomes cell 31 and is read from pixel 279.
				int index = c - '0' + 26;
				g.setClip(x1, y, 9, 12);
				g.drawImage(alphabetImage, x1 - index * 9, y, 20);
				startX = 9;
			} else
			if(c == '+')
			{
				g.setClip(x1, y, 9, 12);
				// The symbol offsets are also multiples of 9: 495 is cell 55. The pen then moves
				// by alphabetWidths[55], which is 7.
				g.drawImage(alphabetImage, x1 - 495, y, 20);
				startX = alphabetWidths[55];
			} else
			if(c == '/')
			{
				g.setClip(x1, y, 9, 12);
				g.drawImage(alphabetImage, x1 - 531, y, 20);
				startX = 9;
			} else
			if(c == '\'')
			{
				g.setClip(x1, y, 9, 12);
				g.drawImage(alphabetImage, x1 - 477, y, 20);
				startX = 9;
			} else
			if(c == '.')
			{
				g.setClip(x1, y, 9, 12);
				g.drawImage(alphabetImage, x1 - 522, y + 2, 20);
				startX = 9;
			} else
			if(c == ':')
			{
				g.setClip(x1, y, 9, 12);
				g.drawImage(alphabetImage, x1 - 351, y, 20);
				startX = 9;
			} else
			if(c == '!')
			{
				g.setClip(x1, y, 9, 12);
				g.drawImage(alphabetImage, x1 - 423, y, 20);
				startX = 9;
			} else
			if(c == ',')
			{
				int index = 48;
				g.setClip(x1, y, alphabetWidths[index], 12);
				// The comma takes its width and offset from entry 48 (3 and 89) and is read 19
				// pixels lower in the strip.
				g.drawImage(alphabetImage, x1 - alphabetOffsets[index], y - 19, 20);
				startX = alphabetWidths[index];
			} else
			if(c == '?')
			{
				g.setClip(x1, y, 9, 12);
				g.drawImage(alphabetImage, x1 - 387, y, 20);
				startX = 9;
			} else
			if(c == '@')
			{
				g.setClip(x1, y, 9, 12);
				g.drawImage(alphabetImage, x1 - 396, y, 20);
				startX = 9;
			} else
			if(c == '&')
			{
				g.setClip(x1, y, 9, 12);
				g.drawImage(alphabetImage, x1 - 468, y, 20);
				startX = 9;
			} else
			if(c == '\'')
			{
				int index = alphabetOffsets.length - 1;
				g.setClip(x1, y, alphabetWidths[index], 12);
				g.drawImage(alphabetImage, x1 - alphabetOffsets[index], y - 9, 20);
				startX = alphabetWidths[index];
			} else
			{
				// Any other character, space included, draws nothing and only advances 9 pixels.
				startX = 9;
			}
			// The pen moves by the glyph width alone, with no letterSpacing added.
			x += startX;
		}
	}
	
	private static int measureWidth(String testString)
	{
		// Width is the sum of alphabetWidths for A to Z plus spaceWidth for each other character,
		// plus letterSpacing between neighbours: "AB" gives 8+8+1 = 17, and an empty string gives
		// -1.
		int width = 0;
		testString = testString.toUpperCase();
		for(int i = 0; i < testString.length(); i++)
		{
			char ch = testString.charAt(i);
			if(ch >= 'A' && ch <= 'Z')
			{
				width += alphabetWidths[ch - 'A'];
				
				continue;
			}
			width += spaceWidth;
		}

		return width + (letterSpacing * (testString.length() - 1));
	}
	
	public static void drawMenuText(Graphics g, String s, int x, int y, int anchor, int mode)
	{
		int drawOffset = 0;
		
		// Alignment uses the same measureWidth as drawText, then moves a further 11 pixels left.
		if(anchor == 0)
			x = x - measureWidth(s) / 2 - 11;
		if(anchor == 3)
			x = x - measureWidth(s) - 11;
		for(int i = 0; i < s.length(); i++)
		{
			s = s.toUpperCase();
			char c;
			switch(c = s.charAt(i))
			{
				default:
					break;
				case ')':
				{
					int index = menuFontWidths.length - 1;
					// The menu strip is laid out in 13-pixel bands: letters start at band 0,
					// digits and brackets at band 1, and mode adds whole bands, so a digit with
					// mode 2 is read from 39 pixels down.
					drawOffset = 13;
					drawOffset += 13 * mode;
					g.setClip(x, y, menuFontWidths[index], 13);
					g.drawImage(menuFontImage, x - menuFontOffsets[menuFontOffsets.length - 1], y - drawOffset, 20);
					break;
				}

				case '(':
				{
					int index = menuFontWidths.length - 2;
					drawOffset = 13;
					drawOffset += 13 * mode;
					g.setClip(x, y, menuFontWidths[index], 13);
					g.drawImage(menuFontImage, x - menuFontOffsets[menuFontOffsets.length - 2], y - drawOffset, 20);
					break;
				}
			}
			// anything but a letter or digit advances by the first glyph's width
			int startIndex = 0;
			if(c >= 'A' && c <= 'Z')
			{
				startIndex = c - 'A';
				drawOffset = 0;
				drawOffset += 13 * mode;
				g.setClip(x, y, menuFontWidths[startIndex], 13);
				g.drawImage(menuFontImage, x - menuFontOffsets[startIndex], y - drawOffset, 20);
			} else
			if(c >= '0' && c <= '9')
			{
				startIndex = (c - '0') + 26;
				drawOffset = 13;
				drawOffset += 13 * mode;
				g.setClip(x, y, menuFontWidths[startIndex], 13);
				g.drawImage(menuFontImage, x - menuFontOffsets[startIndex], y - drawOffset, 20);
			}
			// Each glyph advances by its own width plus letterSpacing; for example 'W' (index 22)
			// advances 16+1 = 17.
			x += menuFontWidths[startIndex] + letterSpacing;
		}

	}

	static 
	{
		
		// 63 widths, with entries 0 to 25 in A to Z order.
		alphabetWidths = (new int[] {
        	8, 8, 8, 8, 9, 8, 8, 8, 3, 8, 
        	8, 7, 11, 8, 8, 8, 8, 8, 8, 8, 
			8, 8, 11, 8, 9, 7, 9, 4, 9, 9, 
			10, 9, 9, 10, 9, 9, 19, 3, 3, 4, 
			10, 3, 19, 3, 9, 9, 4, 5, 3, 4, 
			14, 16, 11, 13, 11, 7, 10, 7, 7, 10,
			9, 7, 7
		});
        	
        // These offsets restart at 0 at indices 26 and 38.
        alphabetOffsets = (new int[] {
        	0, 9, 18, 27, 36, 46, 55, 64, 73, 77, 
			86, 95, 103, 115, 124, 133, 142, 151, 160, 169, 
			178, 187, 196, 208, 217, 227, 0, 10, 15, 25, 
			35, 46, 56, 66, 77, 87, 98, 120, 0, 6, 
			11, 24, 29, 50, 55, 65, 76, 81, 89, 94, 
			100, 115, 133, 146, 161, 174, 183, 196, 205, 214, 
			226, 238, 237
		});
		  
		// 38 entries, restarting at 0 at index 26, where the digits begin.
		menuFontOffsets = (new int[] {
        	0, 11, 21, 31, 42, 50, 58, 69, 80, 85, 
			92, 103, 111, 122, 131, 141, 151, 161, 171, 180, 
			189, 199, 210, 226, 238, 249, 0, 9, 16, 25, 
			34, 44, 52, 61, 71, 80, 91, 99
		});
        	
        menuFontWidths = (new int[] {
        	11, 10, 10, 11, 8, 8, 11, 11, 5, 7, 
			11, 8, 11, 9, 10, 10, 10, 10, 9, 9, 
			10, 11, 16, 12, 11, 10, 9, 7, 8, 9, 
			10, 8, 9, 10, 9, 10, 8, 8		
		});
        	
	}
}
