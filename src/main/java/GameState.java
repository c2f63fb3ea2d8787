/*
 * Runs the play screen: each tick starts or resumes a game if needed, moves the player or the
 * sleigh, draws every level object into an off-screen image, and then paint copies that image to
 * the screen. loadLevel rebuilds the item, bat, platform and icicle lists from the level data for
 * the current level. step, movePlayer and draw all read and change the shared player, camera and
 * progress fields. After drawing, step rebuilds a level once wonLevel is set, and first saves
 * progress when levelComplete is also set. The key handlers only set held flags, a jump velocity,
 * scenery height or the pause state.
 */
import com.nokia.mid.ui.FullCanvas;

import java.util.Random;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.rms.RecordStore;

/**
 * The play screen. Each tick steps the game into an off-screen buffer, so every object's draw and
 * check runs exactly once per tick, then paint shows the buffer. Levels 1 and 2 scroll sideways,
 * 3 climbs, 4 is one screen of falling gifts and 5 is the sleigh.
 */
final class GameState extends FullCanvas {
   BeingSanta_NK_240x320 midlet;
   SantaCanvas canvas;
   int screenWidth, screenHeight;

   /********** Save data: records[0] ends with the level digit */
   RecordStore recordStore;
   String records[] = { "level1" };
   int currentLevel = 1;
   /**
    * Null means the next tick starts a new game; startGame, a pause and a finished level set it to
    * the level number.
    */
   String continueState;
   boolean newGame = true;
   boolean paused;
   int score;

   /********** Snow, also drawn by the canvas */
   int snowX[] = new int[6], snowY[] = new int[6];
   Image snowImages[] = new Image[2];
   Random rand = new Random();

   /********** Player, in screen space */
   int playerX, playerY, playerWidth = 30, playerHeight = 40;
   int headX, headY, headWidth = 10, rightHitX, sideHitHeight;
   char facing = 's', lastDirection = 'r', attackDirection, pendingDirection;

   /********** Hits */
   int lives, reserves;
   /**
    * recoilTimer counts the ticks of a knock-back push; bounceState 2 asks movePlayer for one
    * half-height hop and is then set to 1, and landing clears it to 0.
    */
   int recoilTimer, bounceState, stompWindow;
   boolean justStomped;
   boolean respawnRequested, playerHidden;
   int deathTimer;

   /********** Progress */
   int level, killCount, smallGifts, bigGifts, completedLevels, levelTimer;
   boolean levelComplete, wonLevel, gameWon;

   /********** Level 5 scenery */
   int coinX[], coinY[], rockX[], rockY[], iceX[], iceY[];
   int layerOffsetX[] = new int[3];
   /**
    * Each scenery layer is drawn twice, once at its offset and once 480 pixels further right.
    */
   int laneOffset[] = { 0, LANE_WIDTH };
   int scrollY;

   /********** Sprite sheets and their frame tables */
   Image enemyImage, popupImage, effectImage, patrollerImage, dropperImage, playerImage;
   /**
    * cells(8, 0, 20) gives 0, 20, 40, …, 140, while cells(8, 20, 0) gives eight 20s.
    */
   int popupWidths[] = cells(8, 20, 0), popupHeights[] = cells(8, 20, 0), popupOffsetX[] = cells(8, 0, 20),
         popupOffsetY[] = cells(8, 0, 0);
   int frameWidths[] = cells(5, 30, 0), frameHeights[] = cells(5, 20, 0), frameOffsetX[] = cells(5, 0, 30),
         frameOffsetY[] = cells(5, 0, 0);
   int patrollerWidths[] = cells(6, 50, 0), patrollerHeights[] = cells(6, 10, 0),
         patrollerOffsetX[] = cells(6, 0, 50), patrollerOffsetY[] = cells(6, 0, 0);
   int dropperHeights[] = cells(5, 33, 0);
   int landingY[];
   int patrolSpeed = 2;

   /**
    * GRAVITY is added to velocityY each tick up to MAX_FALL; a JUMP of -18 rises 16, 14, …, 2
    * pixels on the following ticks, 72 pixels in all, before falling starts.
    */
   static final int LANE_WIDTH = 480, GROUND = 290, GRAVITY = 2, JUMP = -18, MAX_FALL = 8, STEP = 4,
         RESERVES = 2;

   private Image buffer;
   Vector items = new Vector(), bats = new Vector(), platforms = new Vector(), icicles = new Vector();
   /**
    * The platform with the smallest y, chosen in loadLevel; landing on it finishes level 3.
    */
   private Patroller topPlatform;
   /**
    * camX and camY are subtracted from world positions to get screen positions; posX is the
    * player's left edge and footY its bottom, both in world space.
    */
   int camX, camY, posX, footY, bannerTimer;
   private int levelWidth, velocityY, ticks;
   boolean onGround;
   private boolean leftHeld, rightHeld, downHeld;
   String bannerText;

   GameState(BeingSanta_NK_240x320 midlet) {
      this.midlet = midlet;
      canvas = midlet.gameCanvas;
      screenWidth = getWidth();
      screenHeight = getHeight();
      // Every tick draws into this buffer, and paint only copies it.
      buffer = Image.createImage(screenWidth, screenHeight);
      for (int i = 0; i < snowX.length; i++) {
         snowX[i] = randomBetween(0, screenWidth);
         snowY[i] = randomBetween(0, screenHeight);
      }
      // One catch covers all the images, so a failing load leaves that image and every later one
      // null.
      try {
         snowImages[0] = Image.createImage("/santa/snow1.png");
         snowImages[1] = Image.createImage("/santa/snow2.png");
         enemyImage = Image.createImage("/santa/gifts.png");
         popupImage = Image.createImage("/santa/popup.png");
         effectImage = Image.createImage("/santa/bat.png");
         patrollerImage = Image.createImage("/santa/platform.png");
         dropperImage = Image.createImage("/santa/icicle.png");
         playerImage = Image.createImage("/santa/player.png");
      } catch (Exception e) {
         e.printStackTrace();
      }
      canvas.loadMidi(0);
      canvas.loadMidi(1);
      for (int i = 2; i <= 4; i++)
         canvas.preparePlayer(i);
      SoundManager.loadSounds();
   }

   /** n frame-table entries: the first is start, each next one step more. */
   private static int[] cells(int n, int start, int step) {
      int values[] = new int[n];
      for (int i = 0; i < n; i++)
         values[i] = start + i * step;
      return values;
   }

   /** A whole number from a to b, both included. */
   int randomBetween(int a, int b) {
      // The remainder of nextInt by the range size n lies between -(n-1) and n-1, so its absolute
      // value is 0 to n-1. For a = 0 and b = 1, n is 2 and the result is 0 or 1.
      return a + Math.abs(rand.nextInt() % (b - a + 1));
   }

   int random(int a, int b) {
      return randomBetween(a, b);
   }

   /** The rectangles share area. */
   static boolean overlaps(int x1, int y1, int w1, int h1, int x2, int y2, int w2, int h2) {
      // The comparisons are strict: boxes (0,0,10,10) and (10,0,5,5) only share the edge x = 10,
      // so this returns false while touches returns true.
      return x1 < x2 + w2 && x2 < x1 + w1 && y1 < y2 + h2 && y2 < y1 + h1;
   }

   /** The rectangles share area or an edge. */
   static boolean touches(int x1, int y1, int w1, int h1, int x2, int y2, int w2, int h2) {
      return x1 <= x2 + w2 && x2 <= x1 + w1 && y1 <= y2 + h2 && y2 <= y1 + h1;
   }

   /**
    * Only kind 1 does anything: it sets the banner to "LEVEL " plus the text for the next 30
    * ticks, which draw counts down.
    */
   void showText(int kind, String text) {
      if (kind == 1) {
         bannerText = "LEVEL " + text;
         bannerTimer = 30;
      }
   }

   public final void tick() {
      // A new game starts when one is asked for or after endGame cleared continueState. Otherwise
      // a pending pause is lifted and canvas.togglePlayer(0) is called.
      if (newGame || continueState == null)
         startGame();
      else if (paused) {
         paused = false;
         canvas.togglePlayer(0);
      }
      // The step draws into the buffer; repaint followed by serviceRepaints makes paint copy that
      // frame before tick returns.
      step(buffer.getGraphics());
      repaint();
      serviceRepaints();
   }

   public final void paint(Graphics g) {
      g.drawImage(buffer, 0, 0, Graphics.TOP | Graphics.LEFT);
   }

   private void startGame() {
      newGame = false;
      paused = false;
      lives = 6;
      reserves = RESERVES;
      completedLevels = 0;
      gameWon = false;
      level = currentLevel;
      // Setting continueState keeps the next tick from starting over.
      continueState = "" + level;
      loadLevel();
   }

   /** Builds the current level from its file and puts the player at its start. */
   private void loadLevel() {
      LevelLoader loader = new LevelLoader(level);
      // Clearing every list and counter first keeps objects from the last level out of the new
      // one.
      items.removeAllElements();
      bats.removeAllElements();
      platforms.removeAllElements();
      icicles.removeAllElements();
      topPlatform = null;
      killCount = smallGifts = bigGifts = levelTimer = ticks = 0;
      levelComplete = wonLevel = false;
      levelWidth = screenWidth;
      if (level <= 2) {
         // Sections are asked for in a fixed order, and the same letter is read again for
         // different objects, so the order of these calls decides which data each list gets.
         int x[] = loader.readSection('x'), y[] = loader.readSection('y'), k[] = loader.readSection('k');
         for (int i = 0; i < x.length; i++)
            items.addElement(new Enemy(this, k[i], x[i], y[i], k[i] == 1 ? 0 : k[i] == 2 ? 80 : 100, 0, 20, 20));
         x = loader.readSection('x');
         y = loader.readSection('y');
         for (int i = 0; i < x.length; i++)
            bats.addElement(new Effect(this, x[i], y[i]));
      }
      if (level <= 3) {
         // Pass 0 builds 'h' platforms and pass 1 builds 'v' platforms, each with a range from r;
         // the x and y sections after that give platforms built without a range.
         for (int o = 0; o < 2; o++) {
            int x[] = loader.readSection('x'), y[] = loader.readSection('y'), r[] = loader.readSection('r');
            for (int i = 0; i < x.length; i++)
               platforms.addElement(new Patroller(this, x[i], y[i], r[i], o == 0 ? 'h' : 'v'));
         }
         int x[] = loader.readSection('x'), y[] = loader.readSection('y');
         for (int i = 0; i < x.length; i++)
            platforms.addElement(new Patroller(this, x[i], y[i]));
         // The level reaches 300 pixels past the right-most platform or item and is never narrower
         // than the screen, so a platform at x = 700 makes it 1000 wide.
         for (int i = 0; i < platforms.size(); i++) {
            Patroller p = (Patroller) platforms.elementAt(i);
            levelWidth = Math.max(levelWidth, p.x + 300);
            if (topPlatform == null || p.y < topPlatform.y)
               topPlatform = p;
         }
         for (int i = 0; i < items.size(); i++)
            levelWidth = Math.max(levelWidth, ((Enemy) items.elementAt(i)).x + 300);
      }
      if (level == 3 || level == 4) {
         int x[] = loader.readSection('x'), y[] = loader.readSection('y');
         // Level 3 reads one more y section into landingY; level 4 has none.
         landingY = level == 3 ? loader.readSection('y') : null;
         for (int i = 0; i < x.length; i++)
            icicles.addElement(new Dropper(this, i, x[i], y[i]));
      }
      if (level == 5) {
         coinX = loader.readSection('x');
         coinY = loader.readSection('y');
         rockX = loader.readSection('x');
         rockY = loader.readSection('y');
         iceX = loader.readSection('x');
         iceY = loader.readSection('y');
         scrollY = 0;
         for (int i = 0; i < 3; i++)
            layerOffsetX[i] = 0;
      }
      // respawn, the banner and player 0 run last, so play begins at the new level's start.
      respawn();
      showText(1, "" + level);
      canvas.togglePlayer(0);
   }

   private void respawn() {
      posX = 20;
      // Levels 1 to 4 start on the ground at 290; the sleigh starts at 90.
      footY = level == 5 ? 90 : GROUND;
      velocityY = recoilTimer = bounceState = 0;
      camX = camY = 0;
      respawnRequested = playerHidden = false;
   }

   /** One life less; when lives run out a reserve refills them. */
   private void loseLife() {
      // With lives at 1 this leaves 0, so reserves drops by one and lives go back to 6; once
      // reserves falls below 0, step ends the game.
      if (--lives <= 0) {
         --reserves;
         lives = 6;
      }
   }

   private void endGame() {
      // Clearing continueState makes the next tick start a new game.
      continueState = null;
      SantaCanvas.stopAllPlayers();
      BeingSanta_NK_240x320.currentScreen = 10;
      midlet.display.setCurrent(canvas);
   }

   private void saveLevel() {
      // Record 1 of store "BB" is overwritten with text such as "level2".
      records[0] = "level" + level;
      try {
         recordStore = RecordStore.openRecordStore("BB", true);
         byte rec[] = records[0].getBytes();
         recordStore.setRecord(1, rec, 0, rec.length);
         recordStore.closeRecordStore();
      } catch (Exception e) {
         e.printStackTrace();
      }
   }

   /** The flags a finished level sets; levels 4 and 5 set them in Enemy. */
   private void finishLevel() {
      levelComplete = true;
      // level is raised here, so the banner shows the next level and the reload in step builds it;
      // wonLevel is the flag that step checks.
      ++completedLevels;
      ++level;
      showText(1, "" + level);
      wonLevel = true;
   }

   /** Screen-space player boxes from the world position and the camera. */
   private void place() {
      // Crouching on levels 1 to 4 shrinks the box from 40 to 25 high with the foot kept in place:
      // footY 290 and camY 0 give playerY 250 when standing and 265 when crouched.
      playerHeight = downHeld && level != 5 ? 25 : 40;
      playerX = posX - camX;
      playerY = footY - playerHeight - camY;
      headX = playerX + (playerWidth - headWidth) / 2;
      headY = playerY + playerHeight - 4;
      // rightHitX lies 26 pixels right of playerX, and sideHitHeight is 30 or 15.
      rightHitX = playerX + playerWidth - 4;
      sideHitHeight = playerHeight - 10;
   }

   private void step(Graphics g) {
      ticks++;
      // levelTimer is ticks * 70 / 1000, so after 740 ticks it is 51.
      levelTimer = ticks * 70 / 1000;
      stompWindow++;
      // Level 5 moves the sleigh scenery. Otherwise the player moves, or, while a respawn is
      // pending, deathTimer counts past 15 before the player is put back and a life is taken.
      if (level == 5)
         stepSleigh();
      else if (!respawnRequested)
         movePlayer();
      else if (++deathTimer > 15) {
         respawn();
         loseLife();
      }
      // justStomped is set outside this class; it starts player 4 once and is then cleared.
      if (justStomped) {
         justStomped = false;
         canvas.togglePlayer(4);
      }
      // Drawing comes before the level change, so the tick that finishes a level is still shown
      // with the old level's objects.
      draw(g);
      // gameWon ends the game. wonLevel without levelComplete rebuilds the same level. With
      // levelComplete, progress is saved, currentLevel is raised and player 1 is started before
      // the next level is built.
      if (wonLevel) {
         if (gameWon) {
            endGame();
            return;
         }
         if (levelComplete) {
            saveLevel();
            currentLevel = level;
            continueState = "" + level;
            canvas.togglePlayer(1);
         }
         loadLevel();
      }
      // Reserves only go below 0 after loseLife runs out of lives with no reserve left.
      if (reserves < 0)
         endGame();
   }

   private void movePlayer() {
      int dx = 0;
      // During a knock-back the player is pushed 4 pixels a tick in attackDirection and the keys
      // are ignored; bounceState 2 adds one hop of half a jump, -9.
      if (recoilTimer > 0) {
         recoilTimer--;
         dx = attackDirection == 'l' ? -STEP : STEP;
         if (bounceState == 2) {
            velocityY = JUMP / 2;
            onGround = false;
            bounceState = 1;
         }
      } else if (leftHeld != rightHeld) {
         dx = leftHeld ? -STEP : STEP;
         facing = lastDirection = leftHeld ? 'l' : 'r';
      } else
         facing = 's';
      // Platforms move before any check, so the checks use this tick's positions.
      for (int i = 0; i < platforms.size(); i++)
         ((Patroller) platforms.elementAt(i)).advance();

      // sideways, undone when a platform's side is in the way
      if (dx != 0) {
         attackDirection = dx < 0 ? 'l' : 'r';
         // posX is kept between 0 and levelWidth - 30, and the move is undone when any platform
         // reports a side hit for the moved box.
         posX = Math.max(0, Math.min(levelWidth - playerWidth, posX + dx));
         place();
         for (int i = 0; i < platforms.size(); i++)
            if (((Patroller) platforms.elementAt(i)).checkSideHit(null, camX, camY)) {
               posX -= dx;
               break;
            }
      }

      // up and down: gravity, a bumped head, landing on a platform or the ground
      velocityY = Math.min(MAX_FALL, velocityY + GRAVITY);
      footY += velocityY;
      place();
      // While rising, attackDirection is 'u' during the checks so that a platform above stops the
      // rise; the sideways direction is put back afterwards.
      if (velocityY < 0) {
         char sideways = attackDirection;
         attackDirection = 'u';
         for (int i = 0; i < platforms.size(); i++)
            if (((Patroller) platforms.elementAt(i)).checkSideHit(null, camX, camY))
               velocityY = 0;
         attackDirection = sideways;
      }
      boolean landed = false;
      for (int i = 0; i < platforms.size(); i++) {
         Patroller p = (Patroller) platforms.elementAt(i);
         // Platforms with orientation 0 use updateMotion and the others use handleStep to report
         // whether the player stands on them. Only the first such platform, and only when the
         // player is not rising, sets the foot 2 pixels below its y and carries the player by
         // patrolSpeed in pendingDirection.
         boolean standing = p.orientation == 0 ? p.updateMotion(null, camX, camY) : p.handleStep(null, camX, camY);
         if (velocityY >= 0 && standing && !landed) {
            landed = true;
            footY = p.y + 2;
            if (pendingDirection == 'l' || pendingDirection == 'r')
               posX += pendingDirection == 'l' ? -patrolSpeed : patrolSpeed;
            pendingDirection = 0;
            // Player 3 starts only on the tick the player lands after being in the air.
            if (!onGround)
               canvas.togglePlayer(3);
            if (p == topPlatform && level == 3)
               finishLevel();
         }
      }
      // On level 3 the ground stops a fall only until the camera has risen 20 pixels. Above that,
      // the player can drop off the bottom of the screen, and the check at the end of this method
      // turns that into a respawn.
      if (!landed && (level != 3 || camY > -20) && footY >= GROUND) {
         footY = GROUND;
         landed = true;
      }
      if (landed) {
         velocityY = 0;
         bounceState = 0;
      }
      onGround = landed;

      // a moving platform pushes the player aside
      for (int i = 0; i < platforms.size(); i++) {
         Patroller p = (Patroller) platforms.elementAt(i);
         place();
         if (p.orientation == 'h' && p.hitsLeftSide(null, camX, camY))
            posX += patrolSpeed;
         else if (p.orientation == 'h' && p.hitsRightSide(null, camX, camY))
            posX -= patrolSpeed;
      }

      // the camera follows sideways on levels 1 and 2, upwards only on level 3
      if (level <= 2)
         camX = Math.max(0, Math.min(levelWidth - screenWidth, posX - 100));
      if (level == 3)
         camY = Math.min(camY, footY - 220);
      place();
      // A level 3 player below the bottom of the screen is hidden, and deathTimer starts again
      // from 0.
      if (level == 3 && playerY > screenHeight) {
         respawnRequested = playerHidden = true;
         deathTimer = 0;
      }
   }

   private void stepSleigh() {
      // scrollY sinks by 1 each tick and stays within 0 to 60; UP adds 20, and a value above 60 is
      // cut back to 60 on the next tick.
      scrollY = Math.max(0, Math.min(60, scrollY - 1));
      // The three layers move left 1, 2 and 3 pixels a tick and jump back by 480 once they have
      // moved a full lane.
      for (int i = 0; i < 3; i++) {
         layerOffsetX[i] -= i + 1;
         if (layerOffsetX[i] <= -LANE_WIDTH)
            layerOffsetX[i] += LANE_WIDTH;
      }
      place();
   }

   private void draw(Graphics g) {
      g.setClip(0, 0, screenWidth, screenHeight);
      g.setColor(20, 30, 90);
      g.fillRect(0, 0, screenWidth, screenHeight);
      g.setColor(240, 240, 255);
      // The ground is filled from y = 290 minus camY downwards, so it slides down as the level 3
      // camera rises.
      if (level != 5)
         g.fillRect(0, GROUND - camY, screenWidth, screenHeight);
      else
         for (int lane = 0; lane < 2; lane++) {
            drawScenery(g, coinX, coinY, layerOffsetX[0] + laneOffset[lane], 90, 0xffd700);
            drawScenery(g, rockX, rockY, layerOffsetX[1] + laneOffset[lane], 90, 0x808080);
            drawScenery(g, iceX, iceY, layerOffsetX[2] + laneOffset[lane], 100, 0xa0e0ff);
         }

      // Each tick objects draw and check in this order: platforms, bats, icicles and items, then
      // the player, the snow and the text on top.
      for (int i = 0; i < platforms.size(); i++) {
         Patroller p = (Patroller) platforms.elementAt(i);
         if (p.orientation == 0)
            p.drawFrames(g, camX, camY);
         else
            p.draw(g, camX, camY);
      }
      for (int i = 0; i < bats.size(); i++) {
         Effect bat = (Effect) bats.elementAt(i);
         bat.draw(g, camX, camY);
         // Bats skip their hit check while a respawn is pending.
         if (!respawnRequested)
            bat.checkHit(g, camX, camY);
      }
      for (int i = 0; i < icicles.size(); i++) {
         Dropper icicle = (Dropper) icicles.elementAt(i);
         icicle.fall();
         icicle.checkCollide(g, camX, camY);
         icicle.draw(g, camX, camY);
      }
      // On level 4 a gift appears every 20 ticks at a random x from 10 to screenWidth - 30, 20
      // pixels above the top; variant 1 or 2 gives kind 2 or 3.
      if (level == 4 && ticks % 20 == 0) {
         int variant = randomBetween(1, 2);
         items.addElement(new Enemy(this, variant + 1, randomBetween(10, screenWidth - 30), -20,
               variant == 1 ? 80 : 100, 0, 20, 20, variant));
      }
      // Walking from the end lets removeElementAt drop an item without skipping the next one. On
      // levels 4 and 5, items move and are removed once they are dead with deathFrame at 100 or
      // more, or once they are 40 pixels below the screen.
      for (int i = items.size() - 1; i >= 0; i--) {
         Enemy item = (Enemy) items.elementAt(i);
         if (level >= 4)
            item.move();
         if (item.checkHit(g, camX, camY))
            SoundManager.playSound(0, canvas.mute);
         item.draw(g, camX, camY);
         if (level >= 4 && (!item.alive && item.deathFrame >= 100 || item.y > screenHeight + 40))
            items.removeElementAt(i);
      }
      // Levels 1 and 2 finish once every item is caught; the wonLevel check keeps this from
      // finishing a second time before step rebuilds the level.
      if (level <= 2 && killCount >= items.size() && !wonLevel)
         finishLevel();

      if (!playerHidden) {
         // Clipping to the player box shows only the top-left 30 by 40, or 30 by 25, pixels of the
         // player image.
         g.setClip(playerX, playerY, playerWidth, playerHeight);
         g.drawImage(playerImage, playerX, playerY, Graphics.TOP | Graphics.LEFT);
         g.setClip(0, 0, screenWidth, screenHeight);
      }
      for (int i = 0; i < snowX.length; i++) {
         // Each flake picks one of the two images at random, drifts between 10 pixels left and 4
         // pixels right and between 0 and 10 pixels down, and restarts near the top at an x from
         // 40 to 300 once it falls below the screen.
         g.drawImage(snowImages[randomBetween(0, 1)], snowX[i], snowY[i], Graphics.TOP | Graphics.LEFT);
         snowX[i] = randomBetween(snowX[i] - 10, snowX[i] + 4);
         snowY[i] = randomBetween(snowY[i], snowY[i] + 10);
         if (snowY[i] > screenHeight) {
            snowX[i] = randomBetween(40, 300);
            snowY[i] = randomBetween(0, 10);
         }
      }
      BitmapFont.drawText(g, "SC " + score + " LF " + lives + " RS " + reserves + " LV " + level, 4, 4, 1, 0);
      // The banner counts down once per drawn tick, so a timer of 30 lasts 30 ticks.
      if (bannerTimer > 0) {
         bannerTimer--;
         BitmapFont.drawText(g, bannerText, screenWidth / 2, screenHeight / 2 - 40, 0, 0);
      }
      g.setClip(0, 0, screenWidth, screenHeight);
   }

   /**
    * Each point becomes an 11 by 11 square, raised by rise and lowered by scrollY.
    */
   private void drawScenery(Graphics g, int xs[], int ys[], int offsetX, int rise, int colour) {
      g.setColor(colour);
      for (int i = 0; i < xs.length; i++)
         g.fillRect(xs[i] + offsetX - 3, ys[i] - rise + scrollY - 3, 11, 11);
   }

   protected final void keyPressed(int keyCode) {
      // Either of these two key codes pauses the game. Held keys are cleared so nothing stays held
      // on return, continueState keeps the game for the next tick, and the canvas becomes current
      // with screen 15 and its menu fields reset.
      if (keyCode == -6 || keyCode == -7) {
         paused = true;
         continueState = "" + level;
         leftHeld = rightHeld = downHeld = false;
         SantaCanvas.stopAllPlayers();
         canvas.continue_flag = 1;
         canvas.playagain_flag = 0;
         canvas.selectedItem = 0;
         BeingSanta_NK_240x320.currentScreen = 15;
         midlet.display.setCurrent(canvas);
         return;
      }
      int action = getGameAction(keyCode);
      if (action == LEFT || keyCode == KEY_NUM4)
         leftHeld = true;
      else if (action == RIGHT || keyCode == KEY_NUM6)
         rightHeld = true;
      else if (action == UP || keyCode == KEY_NUM2) {
         // On level 5, UP raises the scenery by 20; on other levels it jumps, but only from the
         // ground and not during a respawn.
         if (level == 5)
            scrollY += 20;
         else if (onGround && !respawnRequested) {
            velocityY = JUMP;
            onGround = false;
            canvas.togglePlayer(2);
         }
      } else if (action == DOWN || keyCode == KEY_NUM8) {
         // On level 5, DOWN drops a kind 2 gift from just below the player; on other levels it
         // crouches until the key is released.
         if (level == 5)
            items.addElement(new Enemy(this, 2, playerX + 5, playerY + playerHeight, 80, 0, 20, 20, 1));
         else
            downHeld = true;
      }
   }

   protected final void keyReleased(int keyCode) {
      // Release only clears held flags; UP needs none because a jump is a one-off velocity.
      int action = getGameAction(keyCode);
      if (action == LEFT || keyCode == KEY_NUM4)
         leftHeld = false;
      else if (action == RIGHT || keyCode == KEY_NUM6)
         rightHeld = false;
      else if (action == DOWN || keyCode == KEY_NUM8)
         downHeld = false;
   }
}
