/*
 * Handles a falling pickup or enemy. draw animates it while alive and shows a popup plus a rising
 * "+10" once it is gone. move drops it with growing speed. checkHit decides whether it was caught,
 * and through shared GameState counters it decides when level 4 or level 5 ends. Callers are
 * expected to call draw, move and checkHit every frame, because tick only advances inside draw and
 * move uses tick for acceleration. The deathFrame value drives the whole dead state: 0 to 7 shows
 * the popup, 8 to 99 shows the rising text, and 200 hides everything.
 */
import javax.microedition.lcdui.Graphics;

final class Enemy {
    private final GameState game;
    int tick;
    int x;
    int y;
    int width;
    int height;
    int kind;
    int offsetX;
    int offsetY;
    int animFrame;
    boolean alive;
    int deathFrame;
    int variant;
    int bob;
    int speed;
    int accelPeriod;

    Enemy(GameState game, int kind, int x, int y, int ox, int oy, int w, int h) {
        this.game = game;
        this.kind = kind;
        this.x = x;
        this.y = y;
        this.offsetX = ox;
        this.offsetY = oy;
        this.width = w;
        this.height = h;
        this.alive = true;
        this.animFrame = 0;
        // A random start tick of 0 to 3 keeps several enemies from bobbing and accelerating in
        // step.
        this.tick = game.random(0, 3);
        this.accelPeriod = 6;
        this.speed = 4;
        // Level 5 starts faster and speeds up more often: every 2 ticks instead of every 6.
        if(game.level == 5) {
            this.speed = 7;
            this.accelPeriod = 2;
        }

    }

    Enemy(GameState game, int kind, int x, int y, int ox, int oy, int w, int h, int variant) {
        this.game = game;
        this.kind = kind;
        this.x = x;
        this.y = y;
        this.offsetX = ox;
        this.offsetY = oy;
        this.width = w;
        this.height = h;
        this.alive = true;
        this.animFrame = 0;
        this.tick = game.random(0, 3);
        this.variant = variant;
        this.accelPeriod = 6;
        // The variant-carrying form starts slower (1) on most levels. On level 5 it starts at 10
        // and speeds up every 3 ticks.
        this.speed = 1;
        if(game.level == 5) {
            this.speed = 10;
            this.accelPeriod = 3;
        }

    }

    final void draw(Graphics g, int camX, int camY) {
        if(this.alive) {
            ++this.tick;
            // Over four ticks bob goes +1 at tick 2 and -1 at tick 4, giving a one-pixel hover
            // that never drifts.
            if(this.tick % 4 == 0) {
                --this.bob;
            } else if(this.tick % 2 == 0) {
                ++this.bob;
            }

            switch(this.kind) {
                case 1:
                    // Each kind draws only when its on-screen rectangle is at least partly within
                    // the screen. Kind 1 cycles a 4-frame strip by shifting the source by
                    // width*animFrame.
                    if(this.x - camX >= -this.width && this.x - camX <= this.game.screenWidth && this.y - camY - this.offsetY >= -this.height && this.y - camY - this.offsetY <= this.game.screenHeight) {
                        g.setClip(this.x - camX, this.y - camY, this.width, this.height);
                        g.drawImage(this.game.enemyImage, this.x - camX - (this.offsetX + this.width * this.animFrame), this.y - camY - this.offsetY, 20);
                        g.setClip(0, 0, this.game.screenWidth, this.game.screenHeight);
                        ++this.animFrame;
                        if(this.animFrame > 3) {
                            this.animFrame = 0;
                        }
                    }
                    break;
                case 2:
                    // Kind 2 has one frame and is moved by bob in both the clip and the image.
                    if(this.x - camX >= -this.width && this.x - camX <= this.game.screenWidth && this.y - camY + this.bob >= -this.height && this.y - camY + this.bob <= this.game.screenHeight) {
                        g.setClip(this.x - camX, this.y - camY + this.bob, this.width, this.height);
                        g.drawImage(this.game.enemyImage, this.x - camX - this.offsetX, this.y - camY - this.offsetY + this.bob, 20);
                        g.setClip(0, 0, this.game.screenWidth, this.game.screenHeight);
                    }
                    break;
                case 3:
                    // Kind 3 alternates between two strip frames.
                    if(this.x - camX >= -this.width && this.x - camX <= this.game.screenWidth && this.y - camY >= -this.height && this.y - camY <= this.game.screenHeight) {
                        g.setClip(this.x - camX, this.y - camY, this.width, this.height);
                        g.drawImage(this.game.enemyImage, this.x - camX - (this.offsetX + this.width * this.animFrame), this.y - camY - this.offsetY, 20);
                        g.setClip(0, 0, this.game.screenWidth, this.game.screenHeight);
                        ++this.animFrame;
                        if(this.animFrame > 1) {
                            this.animFrame = 0;
                            return;
                        }
                    }
            }
        } else {
            // The first 8 dead frames show a popup drawn 35 px above the enemy, using per-frame
            // sizes from the popup tables.
            if(!this.alive && this.deathFrame < 8) {
                g.setClip(this.x - camX, this.y - camY - 35, this.game.popupWidths[this.deathFrame], this.game.popupHeights[this.deathFrame]);
                g.drawImage(this.game.popupImage, this.x - camX - this.game.popupOffsetX[this.deathFrame], this.y - camY - this.game.popupOffsetY[this.deathFrame] - 35, 20);
                g.setClip(0, 0, this.game.screenWidth, this.game.screenHeight);
                ++this.deathFrame;
            }

            // The "+10" rises 4 px per deathFrame. During the popup this block does not advance
            // deathFrame; afterwards it does. For example, deathFrame 8 is drawn 32 px up and 99
            // is drawn 396 px up, after which nothing is drawn. deathFrame 200 skips both blocks.
            if(!this.alive && this.deathFrame < 100) {
                BitmapFont.drawText(g, "+10", this.x - camX, this.y - camY - this.deathFrame * 4, 0, 0);
                g.setClip(0, 0, this.game.screenWidth, this.game.screenHeight);
                if(this.deathFrame >= 8) {
                    ++this.deathFrame;
                }
            }

        }
    }

    final boolean checkHit(Graphics g, int camX, int camY) {
        boolean collected = false;
        int hitboxOffset;
        if(this.alive) {
            switch(this.game.level) {
                default:
                    // The player box is narrowed by 20 px and shortened by 8. Its left edge moves
                    // 9, 10 or 11 px depending on facing, so only the middle of the sprite
                    // catches.
                    switch(this.game.facing) {
                        case 'l':
                            hitboxOffset = 9;
                            break;
                        case 'r':
                            hitboxOffset = 11;
                            break;
                        default:
                            hitboxOffset = 10;
                    }

                    // The enemy is compared in screen coordinates (x - camX, y - camY) against the
                    // player position.
                    if(GameState.overlaps(this.game.playerX + hitboxOffset, this.game.playerY + 4, this.game.playerWidth - 20, this.game.playerHeight - 8, this.x - camX, this.y - camY, this.width, this.height)) {
                        this.game.score += 10;
                        this.game.killCount++;
                        collected = true;
                        this.alive = false;
                        this.deathFrame = 0;
                        // Caught gifts count toward their variant, capped at 24 small and 49 big.
                        // Other variants only add score and kills.
                        if(this.variant == 1 && this.game.smallGifts < 24) {
                            ++this.game.smallGifts;
                        } else if(this.variant == 2 && this.game.bigGifts < 49) {
                            ++this.game.bigGifts;
                        }

                        // Level 4 ends once 49 big gifts have been counted. With 30 or more kills
                        // it is passed and the level number advances; otherwise levelComplete
                        // stays false. wonLevel is set either way, marking the level as over.
                        if(this.game.level == 4 && this.game.bigGifts >= 49) {
                            if(this.game.killCount >= 30) {
                                this.game.levelComplete = true;
                                ++this.game.completedLevels;
                                ++this.game.level;
                                this.game.showText(1, "" + this.game.level);
                            } else {
                                this.game.levelComplete = false;
                            }

                            this.game.wonLevel = true;
                        }
                    } else if(this.game.level == 4 && this.y - camY > this.game.screenHeight + 20) {
                        // fell off the bottom of the screen without being caught
                        this.alive = false;
                        // A gift missed more than 20 px below the screen is removed silently
                        // (deathFrame 200). It still counts toward the gift totals, so level 4
                        // ends after 49 big gifts whether they were caught or missed.
                        this.deathFrame = 200;
                        if(this.variant == 1 && this.game.smallGifts < 24) {
                            ++this.game.smallGifts;
                        } else if(this.variant == 2 && this.game.bigGifts < 49) {
                            ++this.game.bigGifts;
                        }

                        if(this.game.level == 4 && this.game.bigGifts >= 49) {
                            if(this.game.killCount >= 30) {
                                this.game.levelComplete = true;
                                ++this.game.completedLevels;
                                ++this.game.level;
                                this.game.showText(1, "" + this.game.level);
                            } else {
                                this.game.levelComplete = false;
                            }

                            this.game.wonLevel = true;
                        }
                    }
                    break;
                case 5:
                    // Level 5 tests the enemy's raw x and y against 5x5 points for every coin,
                    // rock and ice item, once per lane offset (laneOffset[0] and [1]). Each item
                    // type uses its own layer offset, and the vertical shift is 90 px, or 100 px
                    // for ice. Each overlapping item adds 10 score and one kill, so one enemy can
                    // score several times in a single call.
                    int i;
                    for(i = 0; i < this.game.coinX.length; ++i) {
                        if(GameState.overlaps(this.game.coinX[i] + this.game.layerOffsetX[0] + this.game.laneOffset[0], this.game.coinY[i] - 90 + this.game.scrollY, 5, 5, this.x, this.y, this.width, this.height)) {
                            this.alive = false;
                            this.deathFrame = 0;
                            this.game.killCount++;
                            this.game.score += 10;
                        }
                    }

                    for(i = 0; i < this.game.rockX.length; ++i) {
                        if(GameState.overlaps(this.game.rockX[i] + this.game.layerOffsetX[1] + this.game.laneOffset[0], this.game.rockY[i] - 90 + this.game.scrollY, 5, 5, this.x, this.y, this.width, this.height)) {
                            this.alive = false;
                            this.deathFrame = 0;
                            this.game.killCount++;
                            this.game.score += 10;
                        }
                    }

                    for(i = 0; i < this.game.iceX.length; ++i) {
                        if(GameState.overlaps(this.game.iceX[i] + this.game.layerOffsetX[2] + this.game.laneOffset[0], this.game.iceY[i] - 100 + this.game.scrollY, 5, 5, this.x, this.y, this.width, this.height)) {
                            this.alive = false;
                            this.deathFrame = 0;
                            this.game.killCount++;
                            this.game.score += 10;
                        }
                    }

                    for(i = 0; i < this.game.coinX.length; ++i) {
                        if(GameState.overlaps(this.game.coinX[i] + this.game.layerOffsetX[0] + this.game.laneOffset[1], this.game.coinY[i] - 90 + this.game.scrollY, 5, 5, this.x, this.y, this.width, this.height)) {
                            this.alive = false;
                            this.deathFrame = 0;
                            this.game.killCount++;
                            this.game.score += 10;
                        }
                    }

                    for(i = 0; i < this.game.rockX.length; ++i) {
                        if(GameState.overlaps(this.game.rockX[i] + this.game.layerOffsetX[1] + this.game.laneOffset[1], this.game.rockY[i] - 90 + this.game.scrollY, 5, 5, this.x, this.y, this.width, this.height)) {
                            this.alive = false;
                            this.deathFrame = 0;
                            this.game.killCount++;
                            this.game.score += 10;
                        }
                    }

                    for(i = 0; i < this.game.iceX.length; ++i) {
                        if(GameState.overlaps(this.game.iceX[i] + this.game.layerOffsetX[2] + this.game.laneOffset[1], this.game.iceY[i] - 100 + this.game.scrollY, 5, 5, this.x, this.y, this.width, this.height)) {
                            this.alive = false;
                            this.deathFrame = 0;
                            this.game.killCount++;
                            this.game.score += 10;
                        }
                    }

                    // Below the screen, deathFrame 200 hides the dead-state popup and text.
                    if(this.y > this.game.screenHeight) {
                        this.deathFrame = 200;
                    }

                    // Once levelTimer passes 50, level 5 ends. Reaching 30 kills wins the game.
                    if(this.game.levelTimer > 50) {
                        this.game.wonLevel = true;
                        if(this.game.killCount >= 30) {
                            this.game.levelComplete = true;
                            this.game.gameWon = true;
                        } else {
                            this.game.levelComplete = false;
                        }
                    }
            }
        }

        // This is true only when the player catches the enemy on a non-level-5 level. Level 5
        // kills return false.
        return collected;
    }

    final void move() {
        if(this.alive) {
            // tick changes only in draw, so speed grows on each move call made while tick is a
            // multiple of accelPeriod and y is below 0. With speed 4 and period 6, this happens at
            // ticks 6, 12 and so on.
            this.y += this.speed;
            if(this.y > 0 && this.tick % this.accelPeriod == 0) {
                ++this.speed;
            }

        }
    }
}
