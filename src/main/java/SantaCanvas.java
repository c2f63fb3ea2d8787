/*
 * Draws the loading, intro, menu, text and score screens of a MIDlet on a Nokia full-screen
 * canvas, and turns key presses into screen changes. paint reads the MIDlet's static currentScreen
 * on each frame. It loads images one step per frame until start_flag is set, draws the chosen
 * screen, then moves the snowflakes held in the MIDlet's saveData. keyPressed scrolls the text
 * screens and cycles selectedItem on the menus; through handleSelect it also changes currentScreen
 * or hands the display to the MIDlet's forms. tick bumps a counter and forces a repaint, so an
 * outside timer drives every animation. The constructor wraps the long texts into line-end
 * indexes, and parseScores fills names and scores from one delimited string.
 */
import com.nokia.mid.ui.DirectGraphics;
import com.nokia.mid.ui.DirectUtils;
import com.nokia.mid.ui.FullCanvas;

import java.io.InputStream;
import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.media.Manager;
import javax.microedition.media.MediaException;
import javax.microedition.media.Player;

/**
 * Full-screen Nokia canvas that draws the menu-side screens and handles their keys. The screen
 * shown is the static currentScreen: 0 loading, 1 intro, 2 main menu, 3 Game2play, 4 How2play,
 * 6 top scores, 7 Hall of Fame, 8 About, 10 game over, 13 score submit, 15 continue menu. Values
 * 12 and 20 hand over to highScoreForm and saveData.
 */
final class SantaCanvas extends FullCanvas {
   /**
    * Set to true just before the main menu's Exit entry asks the MIDlet to quit.
    */
   boolean exitRequested;

   /**
    * Static, so stopPlayer and stopAllPlayers can reach the players without an instance. Slot i is
    * filled by loadMidi or preparePlayer from fx[i].
    */
   static Player players[] = new Player[6];

   /**
    * Holds the resource stream opened for each player slot, at the same index as players.
    */
   public InputStream is[] = new InputStream[6];

   /**
    * Entries 0 and 1 are MIDI and entries 2 to 4 are WAV. loadMidi always passes miditype and
    * preparePlayer always passes wavtype, so the caller must pick the method that matches the file
    * at that index.
    */
   String fx[] = { "/sound/Intro.mid", "/sound/Collection.mid",
         "/sound/Jump.wav", "/sound/Spring.wav", "/sound/BatsCollision.wav" };

   String wavtype = "audio/x-wav";
   String miditype = "audio/midi";

   /**
    * Fetched again from the Graphics passed to every paint and used for the alpha-blended overlay
    * polygon.
    */
   DirectGraphics dg;

   /**
    * Loaded in paint's third loading step; up and down mark that more text lies above or below on
    * the scrolling screens.
    */
   Image up, down, left, right, lockimage;

   Image intro_image = null;
   Image menuIcon = null;
   Image image = null;
   Image arrow;

   /**
    * Loaded in the constructor rather than in paint's staged loading, because screen 0 draws it
    * from the very first frame.
    */
   Image loadimage = null;

   /**
    * Compared with moveY only in moveItem's jump branch.
    */
   int obsT;

   int left_margin;

   /**
    * Starts at the value picked by getScaledValues and is changed only by moveItem's jump branch.
    */
   int moveY;

   /**
    * Width, in characters, that wrapText breaks lines at; getScaledValues derives it from
    * colorDepth.
    */
   int CHAR_PER_LINE;

   /**
    * Step that UP and DOWN add to or take from offset through moveItem.
    */
   int LINE_PER_PAGE;

   /**
    * Grows or shrinks by LINE_PER_PAGE on each scroll key, unless input_lock blocks that
    * direction.
    */
   int offset;

   /**
    * Incremented in paint and in tick; only tick wraps it back to 0 after 100.
    */
   int tickCount;

   /**
    * moveItem reads levels[actY - 3] unless actY is 6, in which case it reads levels[2].
    */
   byte actY;

   /**
    * Frame counter for the loading and intro screens. Screen 0 hands over at 33 and resets it to
    * 0, so the intro counts from 0 again.
    */
   byte anim_count;

   /**
    * When exactly one of continue_flag and playagain_flag is 1, the main menu relabels its first
    * entry and swaps its icon.
    */
   byte continue_flag;

   /**
    * Index into menuItems on screen 2 or into continueItems on screen 15. It keeps the menu choice
    * that opened a text screen, and DOWN uses it to pick which text's scroll limit applies.
    */
   byte selectedItem;

   /**
    * Set to 1, with continue_flag set to 0, on every frame of the score-submit screen, so the main
    * menu later offers Play Again.
    */
   byte playagain_flag;

   /**
    * Line height in pixels; getScaledValues sets it to 14 for every colorDepth.
    */
   byte bnChar;

   /**
    * A value of 1 disables scrolling on the text screens. A value of 2 stops UP from moving
    * offset, and 8 stops DOWN. getScaledValues resets it to 0.
    */
   byte input_lock;

   /**
    * 0 means sound on and 1 means off. Toggled by the menu's Sound entry and checked by
    * togglePlayer before it starts a player.
    */
   int mute = 0;

   /**
    * While true, moveItem's jump branch leaves moveY unchanged.
    */
   boolean fall;

   /**
    * Set to true when FIRE or the left soft key opens the name form from the submit screen, and to
    * false on the right soft key path.
    */
   boolean showEntry;

   /**
    * Set once the staged image loading reaches step 3; after that, paint skips loading altogether.
    */
   boolean start_flag;

   /**
    * Values read by moveItem's jump test.
    */
   int levels[] = { 1, 1, 1, 1, 1, 1 };

   /**
    * Slots 0 to 4 hold the saved scores listed on the top score screen. Slot 5 receives the sixth
    * parsed score or the current game's score.
    */
   int scores[] = { 0, 0, 0, 0, 0, 0 };

   /**
    * nWidth and nHeight are read once in the constructor and used for layout and clipping on every
    * screen.
    */
   int nWidth;

   int nHeight;

   /**
    * First text line shown on the scrolling screens. FIRE resets it to 0, so each text screen
    * opens at the top.
    */
   int scrollIndex = 0;

   /**
    * Kept between 0 and 2 by UP and DOWN.
    */
   int currentPage = 0;

   /**
    * Loading step, from 0 to 3, that paint advances once per frame.
    */
   int checkin;

   /**
    * CoverList, HelpList, ScoreList and AboutList receive wrapText's line-end indexes for
    * texts[0], texts[1], texts[4] and texts[5].
    */
   Vector CoverList;

   Vector AboutList;

   Vector HelpList;

   Vector ScoreList;

   /**
    * The owning MIDlet, which supplies the display, forms, fonts, screen size, colorDepth and
    * saveData.
    */
   BeingSanta_NK_240x320 EMidlet;

   String settings;
   
   /**
    * Corners of a 240 by 320 rectangle, listed top-left, top-right, bottom-right, bottom-left, for
    * fillPolygon.
    */
   int []overlayX = { 0, 240, 240, 0 };
   int []overlayY = { 0, 0, 320, 320 };
   /**
    * ARGB white. Only the top alpha byte changes, in steps of 0x0F000000. Since 0xFF is 17 times
    * 0x0F, opaque reaches 0x00FFFFFF exactly after 17 steps, so the equality tests in paint do
    * fire.
    */
   int alpha = 0xFFFFFFFF;
   /**
    * true while the overlay fades toward transparent, false while it returns toward opaque.
    */
   boolean fadeDown = true;
   /**
    * Guards paint's body against running again before the current pass has reached its end.
    */
   boolean paintDone = true;

   /**
    * EMidlet must be assigned before getScaledValues runs, because that method reads
    * EMidlet.colorDepth.
    */
   public SantaCanvas(BeingSanta_NK_240x320 MIDlet) {
      EMidlet = MIDlet;

      nWidth = getWidth();
      nHeight = getHeight();
      System.out.println("w\t=" + nWidth + "\t\th=\t" + nHeight);

      try {

         // If this or the Vector creation throws, the exception is only printed and construction
         // goes on.
         loadimage = Image.createImage("/loading.png");

         CoverList = new Vector();
         HelpList = new Vector();
         AboutList = new Vector();
         ScoreList = new Vector();
      } catch (Exception ex) {
         ex.printStackTrace();
      }

      // Sets the layout values and wraps the texts. It runs once, here, so the line lists match
      // the screen type for the canvas's whole life.
      getScaledValues();
   }

   public final void paint(Graphics g) {
      // The body runs only if the previous paint reached its end, where paintDone is set back to
      // true.
      if (paintDone) {
         paintDone = false;

         // A fresh wrapper is taken for each Graphics that paint receives.
         dg = DirectUtils.getDirectGraphics(g);

         tickCount++;

         // images are loaded one step per frame
         if (!start_flag) {
            try {
               // Step 0 does nothing, step 1 loads the menu icon, step 2 loads every screen image
               // and step 3 sets start_flag. Images are therefore ready from the fourth frame. An
               // exception skips the checkin++, so the same step is tried again on the next frame.
               if (checkin == 0) {
                  checkin++;
               } else if (checkin == 1) {
                  menuIcon = Image
                        .createImage("/falcon/intro/menu_icon.png");
                  checkin++;
               }

               else if (checkin == 2) {
                              
                  intro_image = Image.createImage("/santa/intro.png");
          
                  image = Image.createImage("/santa/menuscreen.png");
                  arrow = Image.createImage("/santa/menuscreen2.png");
                  up = Image.createImage("/arrowu.png");
                  down = Image.createImage("/arrowd.png");
                  left = Image.createImage("/arrowl.png");
                  right = Image.createImage("/arrowr.png");
                  lockimage = Image.createImage("/lock.png");

                  checkin++;
               } else if (checkin == 3) {
                  start_flag = true;
               }

            } catch (Exception ex) {
               ex.printStackTrace();
               System.out.println("FFFFFFFFFFFFFFFF");

            }
         }

         // Screens with no case here draw nothing but the snow below.
         switch (BeingSanta_NK_240x320.currentScreen) {
         case 0: {
            // Example: the overlay fades out over frames 1 to 17, reaching 0x00FFFFFF at
            // anim_count 17. It then climbs back for 16 frames to 0xF0FFFFFF at anim_count 33,
            // when the intro takes over.
            anim_count++;

            g.drawImage(loadimage, EMidlet.screenWidth / 2,
                  EMidlet.screenHeight / 2, Graphics.VCENTER
                        | Graphics.HCENTER);

            // Fade-in branch. It is tested before the fade-out branch, so on the frame after
            // transparency is reached the overlay starts rising again.
            if (alpha != 0xFFFFFFFF && !fadeDown) {
               alpha = alpha + 0x0F000000;
               if (alpha == 0xFFFFFFFF) {
                  fadeDown = true;
               }
            }
            // Fade-out branch: it takes 0x0F000000 off each frame until the alpha byte reaches 0.
            if (alpha != 0x00FFFFFF && fadeDown) {
               alpha = alpha - 0x0F000000;
              
               if (alpha == 0x00FFFFFF && anim_count > 0) {
                  fadeDown = false;

               }
            }

            // overlayX and overlayY outline a fixed 240 by 320 area, which is washed in white at the
            // current alpha.
            dg.fillPolygon(overlayX, 0, overlayY, 0, 4, alpha);
            // colorDepth 1 draws a 100 px bar with 18 px blue blocks every 20 px, and colorDepth 3
            // draws a 40 px bar with 6 px yellow blocks every 8 px. One more block appears every 5
            // frames, as i runs up to anim_count / 5. Other depths draw no bar.
            if (EMidlet.colorDepth == 1) {
               g.setColor(0, 0, 0);
               g.fillRect(EMidlet.screenWidth / 2 - 50,
                     EMidlet.screenHeight - 30, 100, 10);
               g.setColor(0, 0, 255);
               for (int i = 0; i <= anim_count / 5; i++)
                  g.fillRect(EMidlet.screenWidth / 2 - 50 + (i * 20),
                        EMidlet.screenHeight - 30, 18, 10);
               g.setColor(0, 0, 0);
               g.drawRect(EMidlet.screenWidth / 2 - 50,
                     EMidlet.screenHeight - 30, 100, 10);
            } else if (EMidlet.colorDepth != 2) {
               if (EMidlet.colorDepth == 3)
               {
                  g.setColor(0, 0, 0);
                  g.fillRect(EMidlet.screenWidth / 2 - 20,
                        EMidlet.screenHeight - 30, 40, 10);
                  g.setColor(255, 252, 0);
                  for (int i = 0; i <= anim_count / 5; i++)
                     g.fillRect(EMidlet.screenWidth / 2 - 20 + (i * 8),
                           EMidlet.screenHeight - 30, 6, 10);
                  g.setColor(0, 0, 0);
                  g.drawRect(EMidlet.screenWidth / 2 - 20,
                        EMidlet.screenHeight - 30, 40, 10);
               }
            }
            g.setColor(0xFFFFFF);
            g.setFont(EMidlet.smallBoldFont);

            // The overlay is reset to opaque with fadeDown true, so the intro opens fully white
            // and fades out.
            if (anim_count >= 33) {
               alpha=0xFFFFFFFF;
               fadeDown=true;
               BeingSanta_NK_240x320.currentScreen = 1;

               anim_count = 0;
            }

         }
            break;

         case 1:
            anim_count++;
            g.setColor(58,192,204);// blue
            g.fillRect(0, 0, EMidlet.screenWidth, EMidlet.screenHeight);
            g.drawImage(intro_image, 0, 0, Graphics.TOP | Graphics.LEFT);

            // After frame 20 the prompt blinks, hidden on each frame whose count is a multiple of
            // 8.
            if (anim_count > 20 && (anim_count % 8) != 0) {
               BitmapFont.drawText(g, "Press Joystick", nWidth / 2, nHeight
                     - 15, 0, 0);
            }

            // The intro only fades out; once the overlay is transparent it stays so on this
            // screen.
            if (alpha != 0x00FFFFFF && fadeDown) {
               alpha = alpha - 0x0F000000;
               if (alpha == 0x00FFFFFF) {
                  fadeDown = false;
               }
            }

            dg.fillPolygon(overlayX, 0, overlayY, 0, 4, alpha);

            break;
         case 2:
            // Drops the reference to the intro picture on each main menu frame, and System.gc is
            // asked to reclaim it.
            intro_image = null;
            System.gc();
            g.drawImage(image, 0, 0, Graphics.TOP | Graphics.LEFT);
            g.drawImage(arrow, 26, 66, 0);
            // The first entry changes only when exactly one flag is set: Continue2play for
            // continue_flag, Play Again for playagain_flag.
            if (continue_flag == 1 && playagain_flag == 0) {
               menuItems[0] = "Continue2play";
            }
            if (playagain_flag == 1 && continue_flag == 0) {
               menuItems[0] = "Play Again";
            }
            if (continue_flag == 1 && playagain_flag == 0) {
               pMenuIcons[0] = pContinueMenuIcons[0];

            }
            if (playagain_flag == 1 && continue_flag == 0) {
               pMenuIcons[0] = image_PlayAgain;
            }

            MenuRenderer.drawMenu(g, menuItems, EMidlet.screenWidth / 2, 100,selectedItem, menuIcon);
            g.setClip(0, 0, nWidth, nHeight);
            break;

         case 3:

            g.drawImage(image, 0, 0, Graphics.TOP | Graphics.LEFT);
            g.setColor(255, 255, 255);
            g.setFont(EMidlet.smallBoldFont);

            g.setFont(EMidlet.smallFont);

            if (scrollIndex != 0)
               g.drawImage(up, nWidth / 2, 25, Graphics.TOP
                     | Graphics.HCENTER);
            g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
            g.setColor(242, 242, 49);// yellow
            BitmapFont
                  .drawMenuText(g, "Game2play", nWidth / 2, 70, 0, 0);

            g.setClip(0, 0, nWidth, nHeight);
            g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
            g.setClip(0, 25, nWidth, 10);
            g.setColor(255, 255, 0);// yellow
            g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL));
            // Shows a window of at most 11 lines starting at scrollIndex, 15 px apart, beginning
            // at y 115.
            for (int i = scrollIndex; i < scrollIndex + 11
                  && i < introLines.length; i++)
               BitmapFont.drawText(g, introLines[i], 40,
                     110 + (i - scrollIndex) * 15 + 5, 1,
                     0);
            BitmapFont.drawText(g, "Back", nWidth - 40, nHeight
                  - 15, 1, 0);

            g.setClip(0, 0, nWidth, nHeight);

            break;
         case 4:

            g.drawImage(image, 0, 0, Graphics.TOP | Graphics.LEFT);

            g.setFont(EMidlet.smallFont);

            if (scrollIndex != helpLines.length - 5)
               g.setColor(242, 242, 49);// yellow
            g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
            g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
            BitmapFont.drawMenuText(g, "How2play", nWidth / 2, 70, 0, 0);
              g.setColor(255, 255, 0);// yellow
            g.setClip(0, 40, nWidth, 135);
            g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL));
          
            // Every help line is drawn, not just a window from scrollIndex; the clip set above
            // limits what appears to y 40 through 175.
            for (int i = 0; i < helpLines.length; i++)
               BitmapFont.drawText(g, helpLines[i], 30, 100 + 5
                     + (i * 15), 1,
                     0);
            BitmapFont.drawText(g, "Back", nWidth - 40, nHeight
                  - 15, 1, 0);
            g.setClip(0, 0, nWidth, nHeight);
            break;

         case 6:
        	
       
             g.setColor(242, 242, 49);// yellow
             g.drawImage(image, 0, 0, 20);
             g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
             BitmapFont.drawMenuText(g, "TOP SCORE", nWidth / 2, 70, 0, 0);
             
             BitmapFont.drawText(g, "Name", 60, 115, 0, 0);
             BitmapFont.drawText(g, "Score", 153, 115, 0, 0);
         
             g.setClip(0, 0, nWidth, nHeight);
             g.setColor(255, 255, 0);// yellow
             g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL));
             // scores.length - 1 gives five rows, so slots 0 to 4 are listed 20 px apart from y
             // 135, and slot 5 is never shown.
             for (int i = 0; i < (scores.length - 1); i++)
             {
            	
               BitmapFont
                     .drawText(g, "" + playerNames[i], 41,
                     i * 20 + 135, 1,
                           0);
               BitmapFont.drawText(g,"" + scores[i], 133, i * 20
                     + 135, 1,
                     0);
             }
             g.setColor(255, 0, 0);// red
             g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
             BitmapFont.drawText(g, "Back", nWidth - 40, nHeight
                   - 15, 1, 0);
             g.setClip(0, 0, nWidth, nHeight);

             break;
        

         case 7:
            /* Hall Of FAME*/
            g.setColor(0, 0, 0);
            g.fillRect(0, 0, nWidth, nHeight);    
            g.drawImage(image, 0, 0, 20);
            g.setColor(242, 242, 49);// yellow

            g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_MEDIUM));
            BitmapFont
                  .drawMenuText(g, "Hall Of Fame", nWidth / 2, 70, 0, 0);
            g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL));
            g.setColor(255, 255, 0);// yellow
          
            g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
               
            
            // Lines are centred on the screen width, 15 px apart from y 115.
            for (int i = 0; i < hallOfFameLines.length; i++)
               BitmapFont.drawText(g, hallOfFameLines[i], nWidth / 2 , 100 + 15
                     + (i * 15), 0,
                      0);
            BitmapFont.drawText(g, "Back", nWidth - 40, nHeight
                  - 15, 1,  0);
            BitmapFont.drawText(g, "Continue",40, getHeight()-15,0,  0); 
            g.setColor(242, 242, 49);    
            break;

         case 8:
            /* About*/
            g.setColor(0, 0, 0);
            g.drawImage(image, 0, 0, 20);
            g.setColor(255, 255, 255);
            g.setClip(0, 0, nWidth, nHeight);
            // Up arrow once scrolled. The down arrow shows until scrollIndex reaches
            // creditLines.length - 10, which is 17 for the 27 credit lines; DOWN stops at that
            // same limit when selectedItem is 6.
            if (scrollIndex != 0)
               g.drawImage(up, nWidth / 2, 95, Graphics.TOP | Graphics.HCENTER);

            if (scrollIndex != creditLines.length - 10)
               g.drawImage(down, nWidth / 2, nHeight - 30,Graphics.TOP | 
                     Graphics.HCENTER);

            g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
            g.setColor(242, 242, 49);        
            BitmapFont.drawMenuText(g, "About", nWidth / 2, 70, 0, 0);
            g.setClip(0, 0, nWidth, nHeight);
            g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
            g.setColor(255, 255, 0);
            g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL));
            // headings are drawn with the menu font
            for (int i = scrollIndex; i < scrollIndex + 13
                  && i < creditLines.length; i++){
               // The tested indexes refer to creditLines itself, not to the visible window, so
               // each heading keeps its font as it scrolls.
               if(	(i == 10) || (i == 11) || (i == 13) || (i == 15) || (i == 17) || (i == 19) || (i == 21) || (i == 23) || (i == 25)|| (i == 27)){
            	   BitmapFont.drawMenuText(g, creditLines[i], 30, 100 + 5 + (i - scrollIndex)*14,  1, 0);    
               }else
               BitmapFont.drawText(g, creditLines[i], 30, 100 + 5 + (i - scrollIndex) * 14,  1, 0);
            }
            g.setClip(0, 0, nWidth, nHeight);
            BitmapFont.drawText(g, "Back", nWidth - 40, nHeight
                  - 15, 1, 0);
            break;

         case 10:
            /* THE END SCREEN*/

            g.setFont(EMidlet.boldFont);
            g.setColor(255, 255, 255);
            // Anchor 17 is Graphics.TOP | Graphics.HCENTER, centring the text horizontally at y 5.
            g.drawString("GAME OVER", EMidlet.screenWidth / 2, 5, 17);

            break;

         case 13:
            /* Submit The Score*/

            playagain_flag = 1;
            continue_flag = 0;
            g.setColor(0, 0, 0);
            g.fillRect(0, 0, EMidlet.screenWidth, EMidlet.screenHeight);    
            g.setColor(255, 255, 255);
            g.setFont(EMidlet.smallFont);
            g.drawImage(image, 0, 0, 20);
            for (int i = 0; i < submitLines.length; i++)
               BitmapFont.drawText(g, submitLines[i], nWidth / 2,
               
                     100 + 5 + i * 15,0,0);
           
            g.setClip(0, 0, nWidth, nHeight);
            // The Yes and No labels sit over the left and right soft keys, which keyPressed
            // handles as -6 and -7.
            BitmapFont.drawText(g,"Yes", 20 ,EMidlet.screenHeight-12, 0,0);
            BitmapFont.drawText(g,"No", EMidlet.screenWidth-15 ,EMidlet.screenHeight-12, 0,0);
            g.setClip(0, 0, nWidth, nHeight);
            break;
         case 15:
            g.drawImage(image, 0, 0, Graphics.TOP | Graphics.LEFT);
            g.drawImage(arrow, 26, 66, 0);
            g.setColor(255, 255, 255);
            g.setFont(EMidlet.smallBoldFont);
            MenuRenderer.drawMenu(g, continueItems, EMidlet.screenWidth / 2,
                  150, selectedItem, menuIcon);
            break;

         }

         // Clears any clip left by the screen, so snow can be drawn anywhere.
         g.setClip(0, 0, nWidth, nHeight);

         // falling snow on every screen except the loading screen
         if (BeingSanta_NK_240x320.currentScreen != 0) {
            // Each frame, a flake picks one of two images and drifts to a random x between x - 10
            // and x + 4 and a random y between y and y + 10. Once below nHeight it comes back near
            // the top, with x between 40 and 300 and y between 0 and 10.
            for (int i = 0; i < EMidlet.saveData.snowX.length; i++) {
               g.drawImage(EMidlet.saveData.snowImages[EMidlet.saveData
                     .randomBetween(0, 1)], EMidlet.saveData.snowX[i],
                     EMidlet.saveData.snowY[i], Graphics.TOP | Graphics.LEFT);
               EMidlet.saveData.snowX[i] = EMidlet.saveData.randomBetween(
                     EMidlet.saveData.snowX[i] - 10,
                     EMidlet.saveData.snowX[i] + 4);
               EMidlet.saveData.snowY[i] = EMidlet.saveData.randomBetween(
                     EMidlet.saveData.snowY[i], EMidlet.saveData.snowY[i] + 10);
               if (EMidlet.saveData.snowY[i] > nHeight) {
                  EMidlet.saveData.snowX[i] = EMidlet.saveData.randomBetween(
                        40, 300);
                  EMidlet.saveData.snowY[i] = EMidlet.saveData.randomBetween(0,10);
               }

            }
         }

         // Reached only if nothing above threw, which allows the next paint to run its body.
         paintDone = true;
      }

   }

   public final void tick() {
      // Keeps the counter in the range 0 to 100.
      tickCount = tickCount < 100 ? tickCount + 1 : 0;
      // serviceRepaints waits until the pending paint has finished, so each tick draws exactly its
      // frame before returning to the timer.
      repaint();
      serviceRepaints();

   }

   public final void keyPressed(int keyCode) {
      System.out.println(keyCode);

      // Keys that map to UP, DOWN or FIRE are handled by game action. Anything else reaches
      // default, where the raw codes -6 and -7 are the left and right soft keys.
      switch (getGameAction(keyCode)) {
      case UP:
         /*Scrolling*/
         if ((BeingSanta_NK_240x320.currentScreen == 3 || BeingSanta_NK_240x320.currentScreen == 4
               || BeingSanta_NK_240x320.currentScreen == 7 || BeingSanta_NK_240x320.currentScreen == 8
               || BeingSanta_NK_240x320.currentScreen == 10 || BeingSanta_NK_240x320.currentScreen == 13)
               && input_lock != 1) {
            // scrollIndex and currentPage stop at 0; offset moves back by one page unless
            // input_lock is 2.
            if (scrollIndex > 0)
               scrollIndex--;
            if (currentPage > 0)
               currentPage--;

            if (input_lock != 2)
               moveItem(2, -(LINE_PER_PAGE));
         }
         /*Selection*/
         if (BeingSanta_NK_240x320.currentScreen == 2) {

            // Wraps around: UP from the first entry selects the last, index 8 on the main menu.
            selectedItem--;
            if (selectedItem < 0)
               selectedItem = (byte) (menuItems.length - 1);
         } else if (BeingSanta_NK_240x320.currentScreen == 15) {
            selectedItem--;
            if (selectedItem < 0)
               selectedItem = (byte) (continueItems.length - 1);
         }
         break;

      case DOWN:

         /*Scrolling*/

         if ((BeingSanta_NK_240x320.currentScreen == 3 || BeingSanta_NK_240x320.currentScreen == 4
               || BeingSanta_NK_240x320.currentScreen == 7 || BeingSanta_NK_240x320.currentScreen == 8
               || BeingSanta_NK_240x320.currentScreen == 10 || BeingSanta_NK_240x320.currentScreen == 13)
               && input_lock != 1) {
            // The limit depends on the menu entry that opened the screen. About (6) stops at 27 -
            // 10 = 17, and How2play (2) stops at 11 - 5 = 6. Other screens do not move
            // scrollIndex.
            if ((selectedItem == 6 && scrollIndex < creditLines.length - 10)
                  || (selectedItem == 1 && scrollIndex < introLines.length - 11)
                  || (selectedItem == 2 && scrollIndex < helpLines.length - 5))
               scrollIndex++;
            // currentPage never goes above 2.
            if (currentPage < 2)
               currentPage++;

            if (input_lock != 8)
               moveItem(2, LINE_PER_PAGE);
         }

         /*Selection*/

         if (BeingSanta_NK_240x320.currentScreen == 2) {

            // Wraps around: DOWN from the last entry returns to 0.
            selectedItem++;
            if (selectedItem >= menuItems.length)
               selectedItem = 0;
         } else if (BeingSanta_NK_240x320.currentScreen == 15) {

            selectedItem++;
            if (selectedItem >= continueItems.length)
               selectedItem = 0;
         }
         break;

      case FIRE:

         // Reset on every FIRE, whichever screen is showing.
         scrollIndex = 0;
         currentPage = 0;
         // Hall of Fame (7) moves to 12 and shows highScoreForm. Submit (13) clears and shows
         // nameForm. Game over (10) moves to the submit screen. Any other screen goes through
         // handleSelect.
         if (BeingSanta_NK_240x320.currentScreen == 10 || BeingSanta_NK_240x320.currentScreen == 7
               || BeingSanta_NK_240x320.currentScreen == 13) {
            if (BeingSanta_NK_240x320.currentScreen == 7) {
               BeingSanta_NK_240x320.currentScreen = 12;
               EMidlet.highScoreForm.tickCount = 1;
               EMidlet.display.setCurrent(EMidlet.highScoreForm);
            }
            else if (BeingSanta_NK_240x320.currentScreen == 13) {
               showEntry = true;
                EMidlet.nameForm.nameField.setString("");
                EMidlet.display.setCurrent(EMidlet.nameForm);
            } else if (BeingSanta_NK_240x320.currentScreen == 10) {
               BeingSanta_NK_240x320.currentScreen = 13;
               
            }

         } else
            handleSelect();

         break;

      default:

         // The left soft key works like FIRE, except that it leaves scrollIndex and currentPage
         // unchanged.
         if (keyCode == -6) {
            if (BeingSanta_NK_240x320.currentScreen == 10 || BeingSanta_NK_240x320.currentScreen == 7
                  || BeingSanta_NK_240x320.currentScreen == 13) {
               if (BeingSanta_NK_240x320.currentScreen == 7) {
                  BeingSanta_NK_240x320.currentScreen = 12;
                  EMidlet.highScoreForm.tickCount = 1;
                  EMidlet.display.setCurrent(EMidlet.highScoreForm);

               } else if (BeingSanta_NK_240x320.currentScreen == 13) {
                  showEntry = true;
                  EMidlet.nameForm.nameField.setString("");
                  EMidlet.display.setCurrent(EMidlet.nameForm);

               } else if (BeingSanta_NK_240x320.currentScreen == 10) {
                
            	  BeingSanta_NK_240x320.currentScreen = 13;
          
               }

            } else
               handleSelect();

         } else if (keyCode == -7) {
            // The right soft key selects on the other screens. On the game over screen (10) it
            // does nothing.
            if (BeingSanta_NK_240x320.currentScreen != 10 && BeingSanta_NK_240x320.currentScreen != 7
                  && BeingSanta_NK_240x320.currentScreen != 13)
               handleSelect();
            // scores[5] takes the current score, and only slots 0 to 4 are compared. Because the
            // test is >=, a tie with a saved score also asks for a name. It applies only when
            // canvas's selectedItem is not 5 (Hall of Fame).
            if (BeingSanta_NK_240x320.currentScreen == 7 || BeingSanta_NK_240x320.currentScreen == 13) {
               showEntry = false;
               scores[5] = EMidlet.saveData.score;

               // a score that beats any saved one asks for the player's name
               if (selectedItem != 5
                     && ((EMidlet.saveData.score >= scores[0])
                     || (EMidlet.saveData.score >= scores[1])
                     || (EMidlet.saveData.score >= scores[2])
                     || (EMidlet.saveData.score >= scores[3])
                     || (EMidlet.saveData.score >= scores[4]))) {

                  EMidlet.nameForm.nameField.setString("");
                 
                  EMidlet.display.setCurrent(EMidlet.nameForm);

               } else {
                  // Example: with saved scores 500, 400, 300, 200 and 100, a score of 150 beats
                  // slot 4 and opens the name form, but a score of 90 lands here and returns to
                  // the main menu, with this canvas made current again.
                  BeingSanta_NK_240x320.currentScreen = 2;

                  EMidlet.display.setCurrent(this);
               }
            }

         }

         break;

      }

   }

   /**
    * players[i] must already be created by loadMidi or preparePlayer. When mute is 1, or the
    * player is already started, the call stops it instead. Media exceptions are ignored.
    */
   public final void togglePlayer(int i) {
      try {
         if (mute == 0 && players[i].getState() != Player.STARTED)
            players[i].start();
         else
            players[i].stop();
      } catch (MediaException e) {
      }
   }

   public static void stopPlayer(int i) {
      try {
         players[i].stop();
      } catch (MediaException e) {
      }
   }

   /**
    * All five stops share one try block, so a MediaException from one player leaves the later
    * slots playing.
    */
   public static void stopAllPlayers() {
      try {
         players[0].stop();
         players[1].stop();
         players[2].stop();
         players[3].stop();
         players[4].stop();
      } catch (MediaException e) {
      }
   }

   /**
    * setLoopCount(1) plays the tune once. The player is not realized or prefetched here, so start
    * does those steps itself. On failure the trace is printed and players[i] keeps its earlier
    * value.
    */
   public final void loadMidi(int i) {
      try {
         is[i] = getClass().getResourceAsStream(fx[i]);

         players[i] = Manager.createPlayer(is[i], miditype);
        players[i].setLoopCount(1);

         System.out.println("hhhhhhhhh1" + "\t wave\t" + i);
      } catch (Exception ex) {
         ex.printStackTrace();
         System.out.println("FFFFFFFFFFFFFFFFFFFFFFf");

      }

   }
   
   /**
    * realize and prefetch are called in that order now, so resources are acquired up front and a
    * later start has less work to do.
    */
   public final void preparePlayer(int i) {
      try {
         is[i] = getClass().getResourceAsStream(fx[i]);
         System.out.println("hhhhhhhhh1" + "\t\t" + i);
         players[i] = Manager.createPlayer(is[i], wavtype);
         System.out.println("hhhhhhhhh2" + "\t\t" + i);
         players[i].realize();
         System.out.println("hhhhhhhhh3" + "\t\t" + i);
         players[i].prefetch();
         System.out.println("hhhhhhhhh4" + "\t\t" + i);

        
      } catch (Exception ex) {
         ex.printStackTrace();
         System.out.println("kkkkkkkkkkkkkkkkkkkkkkk");
      }
   }

   /*Handeling Menu*/
   private void handleSelect() {
      // From the intro, any select goes to the main menu.
      if (BeingSanta_NK_240x320.currentScreen == 1)
         BeingSanta_NK_240x320.currentScreen = 2;
      else if (BeingSanta_NK_240x320.currentScreen == 2) {
    
         // Entry 0 moves to screen 20 and shows saveData. After a finished game (playagain_flag 1)
         // it first clears the saved state and score, so a new game begins.
         if (selectedItem == 0) {
            BeingSanta_NK_240x320.currentScreen = 20;
            if (continue_flag == 0 && playagain_flag == 1){
            	 EMidlet.saveData.continueState =null;
                 EMidlet.saveData.newGame = true;
                 EMidlet.saveData.paused=false;
                 EMidlet.saveData.score = 0;
            	
            }
            EMidlet.display.setCurrent(EMidlet.saveData);
         }
         else if (selectedItem == 3) {
            // pMenuIcons[3] and menuItems[3] must stay the sound entry.
            mute = (mute == 0) ? 1 : 0;
            // The label and icon of entry 3 follow the new mute value.
            if (mute == 0) {
               pMenuIcons[3] = image_button_on;
               menuItems[3] = "Sound (on)";
            }
            else {
               pMenuIcons[3] = image_button_off;
               menuItems[3] = "Sound (off)";
            }
            BeingSanta_NK_240x320.currentScreen = 2;
         }

         else if (selectedItem == 7) {
            exitRequested = true;
            EMidlet.quit();

         }
         else if (selectedItem == 8) {
            // A new RecommendForm is built on each selection.
            EMidlet.recommendForm = new RecommendForm(EMidlet);
            EMidlet.display.setCurrent(EMidlet.recommendForm);
         } else if (selectedItem == 1 || selectedItem == 2)
            BeingSanta_NK_240x320.currentScreen = selectedItem + 2;
         else
            BeingSanta_NK_240x320.currentScreen = selectedItem + 2;
      }
      else if(BeingSanta_NK_240x320.currentScreen == 15){
         // Continue keeps saveData's state. New Game zeroes the score and clears the saved state.
         // Main Menu returns to screen 2 with the first entry selected.
         if (selectedItem == 0) {//Continue
        	 BeingSanta_NK_240x320.currentScreen = 20;
        	  EMidlet.display.setCurrent(EMidlet.saveData);
        	   
               
         }else if (selectedItem == 1) {//New Game
        	  EMidlet.saveData.score = 0;
        
        	  BeingSanta_NK_240x320.currentScreen = 20;
        	  EMidlet.display.setCurrent(EMidlet.saveData);
        	   EMidlet.saveData.continueState =null;
               EMidlet.saveData.newGame = true;
               EMidlet.saveData.paused=false;
           
         }else if (selectedItem == 2) {//Main Menu
           
            BeingSanta_NK_240x320.currentScreen = 2;
            selectedItem = 0;
            EMidlet.display.setCurrent(this);

        
         }else if (selectedItem == 3) {//Quit
        	 EMidlet.quit();
         }
         }
      else if (BeingSanta_NK_240x320.currentScreen == 3 || BeingSanta_NK_240x320.currentScreen == 4
            || BeingSanta_NK_240x320.currentScreen == 6 || BeingSanta_NK_240x320.currentScreen == 8) {
     
           // Select on the Game2play, How2play, Top Score or About screen returns to the main
           // menu.
           BeingSanta_NK_240x320.currentScreen = 2;
           EMidlet.display.setCurrent(this);

      }
   }

   /**
    * x picks the action: 1 moves moveY for a jump, 2 shifts the text offset. Example for the jump
    * test: with levels at 1 and CHAR_PER_LINE 20, 1 / 20 is 0 in integer division, so the test
    * reduces to moveY + 10 == obsT + 19.
    */
   private void moveItem(int x, int y) {

      switch (x) {
      case 1:// jump
         if (!fall) {
            moveY += y;

              if (actY != 6) {
               if (moveY + levels[actY - 3] / CHAR_PER_LINE * bnChar + 10 == obsT + bnChar + 5){
                  moveY = EMidlet.screenHeight - 30;
               }

            } else {
                  if (moveY + levels[2] / CHAR_PER_LINE * bnChar + 10 == obsT + bnChar + 5)
                  {
                     moveY = EMidlet.screenHeight - 30;
                  }
            }

         }
         break;

         /*incrementing the list*/
      case 2:
         offset += y;

         break;
      }
   }

   // stores the end index of every wrapped line; '#' forces a line break
   private static void wrapText(String s1, Vector vectorLines, int linechar) {
      // Precondition: the text must be longer than linechar, because the last-line branch reads
      // the previous entry at lineNo - 1. Example with linechar 20 and texts[1]: the first 21
      // characters, "move up and down and ", hold no '#'. The space search stops at once at index
      // 20, and 21 is stored.
      String s = null;
      int lineNo = 0;
      boolean flag = false;
      boolean hashFlag = true;
      int index = 0;

      while (flag == false) {
         int spaceIndex = 0;

         if (s1.length() > linechar) {
            s = s1.substring(0, linechar + 1);
            int space = linechar;
            if (lineNo != 0) {
               index = ((Integer) vectorLines.elementAt(lineNo - 1))
                     .intValue();
            }

            // Searches back from linechar for a '#' break mark. If none is found, hashFlag turns
            // false and the space search below runs instead.
            while ((s.charAt(space) != '#') && (hashFlag != false)) {
               space--;

              if (space <= 0) {
                  space = linechar;
                  hashFlag = false;
                  break;
               }
            }

            // Falls back to the last space at or before linechar; with no space at all, the line
            // is cut at linechar.
            while ((s.charAt(space) != ' ') && (hashFlag == false)) {
              space--;

               if (space <= 0) {
                  space = linechar;
                
                  break;
               }
            }
            spaceIndex = space;

            // Drops the text up to and including the break character before the next pass.
            s1 = s1.substring(spaceIndex + 1, s1.length());

            // Each stored value is added to the previous entry, so the list holds running end
            // positions rather than per-line lengths.
            if (lineNo == 0) {
               if (hashFlag) {
                  vectorLines.addElement(new Integer(spaceIndex + 2));
               } else
                  vectorLines.addElement(new Integer(spaceIndex + 1));
            } else {
               if (hashFlag) {
                  vectorLines.addElement(new Integer(index + spaceIndex + 2));
               } else
                  vectorLines.addElement(new Integer(index + spaceIndex + 1));
            }
         } else {
            index = ((Integer) vectorLines.elementAt(lineNo - 1)).intValue();
            vectorLines.addElement(new Integer(index + s1.length() - 1));
           
            flag = true;
            vectorLines.trimToSize();
         }

         // Trimming and then adding one space keeps a trailing blank on the remaining text between
         // passes.
         s1 = s1.trim();
         s1 = s1.concat(" ");
         lineNo++;
         hashFlag = true;

      }

   }

   /**
    * Example for the default case: LINE_PER_PAGE is (183 - 20) / 14 = 11 and CHAR_PER_LINE is (176
    * - 5 - 5) / 8 = 20. colorDepth 1 gives 4 and 5, colorDepth 2 gives 5 and 11, and colorDepth 3
    * gives 2 and 8.
    */
   private void getScaledValues() {
      offset = 0;
      input_lock = 0;
      if (EMidlet.colorDepth == 1) {
         left_margin = 80;
         moveY = 50;
         bnChar = 14;
         LINE_PER_PAGE = (113 - moveY) / bnChar;
         CHAR_PER_LINE = ((128 - left_margin - 5) / 8);



      } else if (EMidlet.colorDepth == 2) {
         left_margin = 80;
         moveY = 50;
         bnChar = 14;
         LINE_PER_PAGE = (125 - moveY) / bnChar;
         System.out.println("lines oer page" + LINE_PER_PAGE);
         CHAR_PER_LINE = ((176 - left_margin - 5) / 8);

      } else if (EMidlet.colorDepth == 3) {
         left_margin = 20;
         moveY = 20;
         bnChar = 14;
         LINE_PER_PAGE = (50 - moveY) / bnChar;
         System.out.println("lines oer page" + LINE_PER_PAGE);
         CHAR_PER_LINE = ((96 - left_margin - 5) / 8);
      }

      else {
         left_margin = 5;
         moveY = 20;
         bnChar = 14;
         LINE_PER_PAGE = (183 - moveY) / bnChar;
         System.out.println("lines oer page" + LINE_PER_PAGE);
         CHAR_PER_LINE = ((176 - left_margin - 5) / 8);

      }

      System.out.println("Check Parameters::Wrong");
      
      // Wrapping must come before the '#' replacement below, because wrapText finds forced breaks
      // by that mark.
      wrapText(texts[0], CoverList, CHAR_PER_LINE);
      wrapText(texts[1], HelpList, CHAR_PER_LINE);
      wrapText(texts[4],ScoreList, CHAR_PER_LINE);
      wrapText(texts[5], AboutList, CHAR_PER_LINE);
    
     

      
      // Replaces every '#' with a space so the mark never shows when the texts are drawn.
      for (int i = 0; i < texts.length; i++) {
         texts[i] = texts[i].replace('#', ' ');
      }

   }

  /**
   * Expects name0@score0/name1*score1~name2^score2(name3)score3!name4#score4%name5&score5, for
   * example "A@50/B*40~C^30(D)20!E#10%F&0". Each field uses the first occurrence of its delimiter.
   * A missing delimiter or a bad number is caught and printed, and the fields already written are
   * kept.
   */
  final void parseScores(String entry) {
     
      try {
         playerNames[0] = entry.substring(0, entry.indexOf('@'));

         scores[0] = Integer.parseInt(
               entry.substring(entry.indexOf('@') + 1, entry.indexOf('/')));

         playerNames[1] = entry.substring(entry.indexOf('/') + 1,
               entry.indexOf('*'));

         scores[1] = Integer.parseInt(entry.substring(entry.indexOf('*') + 1,
               entry.indexOf('~')));

         playerNames[2] = entry.substring(entry.indexOf('~') + 1,
               entry.indexOf('^'));
        
         scores[2] = Integer.parseInt(entry.substring(entry.indexOf('^') + 1,
               entry.indexOf('(')));

         playerNames[3] = entry.substring(entry.indexOf('(') + 1,
         entry.indexOf(')'));
         
         scores[3] = Integer.parseInt(entry.substring(entry.indexOf(')') + 1,
       entry.indexOf('!')));
         
         playerNames[4] = entry.substring(entry.indexOf('!') + 1,
         entry.indexOf('#'));
         
         scores[4]  = Integer.parseInt(entry.substring(entry.indexOf('#') + 1,
               entry.indexOf('%')));
         
         playerNames[5] = entry.substring(entry.indexOf('%') + 1,
         entry.indexOf('&'));
         
         scores[5]  = Integer.parseInt(entry.substring(entry.indexOf('&') + 1,
               entry.length()));
     
      } catch (Exception e) {
         System.out.println("Here is an exception in reading Game settings" + e);
      }

  }

   /**
    * Entries 0, 1, 4 and 5 are wrapped by getScaledValues; entries 2 and 3 are empty and are not.
    * A '#' followed by a space marks a forced line break.
    */
   String texts[] = { "Everything about the new template the new template is having a peerclass structure in which we have removed all the inner classes and implemented it as outer classes. The structure consists of a midlet with supporting classes namely gamecanvas(CANVAS) ,intro (CANVAS), fieldmover(TIMERTASK) ,entername (FORM), showScore(FORM) , SaveGAme(REcordstore storage) and ofcourse Menu .now we will learn how to use the structure. whenever u need a new line just type hash with a space and automatically u will get"
			+ "  a new line return after that see this we have got  a new line",
			"move up and down and right and left what do u think of key press ",
			"",
			"",
			"List of top 10 players and their score. Downloading data may take some time.This functionality is available  only with compatible handsets & operator networks.",

			"Copyright \u00a9 Northpole Studio Ltd. For any enquiries,send an email to games# @northpole-studio.example  Visit us at www.northpole-studio.example" };

	/**
	 * The order fixes the numbers handleSelect acts on: 0 start, 3 sound, 7 exit, 8 recommend, and
	 * the rest open screen item + 2.
	 */
	String menuItems[] = {"Start2play", "Game2play","How2play","Sound (on)","Top Score", "Hall of Fame","About", "Exit", "Recommend a Friend"};

	/**
	 * Its order matches handleSelect's screen 15 cases: 0 continue, 1 new game, 2 main menu.
	 */
	String continueItems[] = { "Continue2play","New Game","Main Menu" };

	/**
	 * Slot 0 is swapped for the continue or play-again icon, and slot 3 follows the sound setting.
	 */
	Image pMenuIcons[] = new Image[9];
	
	Image pContinueMenuIcons[] = new Image[3];
	
	Image image_button_off=null;
	
	Image image_button_on= null;
	
  	Image image_PlayAgain;

	/**
	 * Six names paired by index with scores; the top score screen lists only the first five.
	 */
	String[] playerNames = { "A", "B", "C", "D", "E", "F" };

	/**
	 * Shown on screen 3, at most 11 lines from scrollIndex.
	 */
	String[] introLines = {"Its Christmas time", "poor Santa has", "fallen ill. He has", "asked you for help.","Get ready to","experience the","feeling of","Being Santa."};

	/**
	 * Shown on screen 4, inside the clip from y 40 to 175.
	 */
	String[] helpLines = { "Dodge obstacles like", "bat and icicles.","Complete the job","assigned to you","in each level and","win the game.","Press 2/UP to Jump,","Press 4/LEFT to move ","Left, Press 6/RIGHT ","to move Right.","Press 8/Down to Duck."};
	
	/**
	 * Shown centred on screen 7.
	 */
	String[] hallOfFameLines = { "List of top 10", "players and", "their score.","(Note:- ", "This functionality", "works only with" ,"compatible handsets" ,"& mobile operator.)"};

	/**
	 * Shown centred on screen 13, above the Yes and No soft key labels.
	 */
	String [] submitLines = {"Wanna compete with","other gamers? Submit","your score now...","( Note:- ", "This functionality", "works only with" ,"compatible handsets" ,"& mobile operator.)"};

	/**
	 * Its length sets the About scroll limit at length - 10; the heading indexes tested in paint
	 * refer to positions in this array.
	 */
	String[] creditLines = { "Being Santa","Midlet name :-", "Being Santa", "Midlet Version: 1.0",
		"Support & Info:", "games@northpole-studio.example", "Visit us @ ", "www.northpole-studio.example", "Copyright \u00a9 ", "Northpole Studio Ltd.", "\t\t\tCREDITS ", "Creative Director",
		"Alex Rowan.", "Concept  ", "Sam Keller.","Game Producer ", "Chris Dale." ,"Art Director ", "Jordan Price." , "Graphics " , "Taylor Reed." , "Team Leader " , "Morgan Lee." , "Game Tester" , "Casey Ford." , "Game Programmer" , "Jamie Ross."};

}
