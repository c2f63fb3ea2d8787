/*
 * Controls a moving platform that the player can stand on and bump into. One constructor makes a
 * fixed platform whose start point is remembered for updateMotion's reset. The other makes a
 * patrol between minPos and minPos + range along 'h' or 'v', moved by advance. Contact tests
 * compare the platform's screen rectangle against player probe boxes held in GameState: the head
 * strip, the left edge at playerX and the right edge at rightHitX. handleStep and updateMotion
 * report standing on the top 5 px.
 */
import javax.microedition.lcdui.Graphics;

final class Patroller {
    private final GameState game;
    int x;
    int y;
    int startX;
    int startY;
    boolean reverse;
    char orientation;
    int minPos;
    int maxPos;
    int phase;
    int animTick;
    /**
     * frame starts at 2, so the first break-up animation plays frames 2 to 5; after a reset it
     * plays 0 to 5.
     */
    int frame = 2;
    boolean armed;
    int hits = 0;

    Patroller(GameState game, int x, int y) {
        this.game = game;
        this.x = x;
        this.y = y;
        this.startX = x;
        this.startY = y;
    }

    Patroller(GameState game, int x, int y, int range, char orientation) {
        this.game = game;
        this.orientation = orientation;
        if(orientation == 'h') {
            this.minPos = x;
            this.maxPos = this.minPos + range;
            this.x = x;
            this.y = y;
        } else {
            // Any orientation other than 'h' or 'v' returns early, leaving position and range at
            // 0.
            if(orientation != 'v') {
                return;
            }

            this.minPos = y;
            this.maxPos = this.minPos + range;
            this.x = x;
            // A vertical patroller starts at a random height within its range, not at the given y.
            this.y = game.random(this.minPos, this.maxPos);
        }

    }

    final void draw(Graphics g, int camX, int camY) {
        g.setClip(this.x - camX, this.y - camY, this.game.patrollerWidths[0], this.game.patrollerHeights[0]);
        g.drawImage(this.game.patrollerImage, this.x - camX - this.game.patrollerOffsetX[0], this.y - camY - this.game.patrollerOffsetY[0], 20);
        g.setClip(0, 0, this.game.screenWidth, this.game.screenHeight);
    }

    final boolean checkSideHit(Graphics g, int camX, int camY) {
        boolean hit = false;
        boolean touching;
        // The probe follows the player's attack direction: 'l' uses a 4 px strip at the player's
        // left, 'r' one at rightHitX, and 'u' the head strip. Any other direction reports no hit.
        switch(this.game.attackDirection) {
            case 'l':
                touching = GameState.touches(this.x - camX, this.y - camY, this.game.patrollerWidths[0], this.game.patrollerHeights[0], this.game.playerX, this.game.playerY, 4, this.game.sideHitHeight);
                break;
            case 'r':
                touching = GameState.touches(this.x - camX, this.y - camY, this.game.patrollerWidths[0], this.game.patrollerHeights[0], this.game.rightHitX, this.game.playerY, 4, this.game.sideHitHeight);
                break;
            default:
                return hit;
            case 'u':
                touching = GameState.touches(this.x - camX, this.y - camY, this.game.patrollerWidths[0], this.game.patrollerHeights[0], this.game.headX, this.game.playerY, this.game.headWidth, 4);
        }

        hit = touching;
        return hit;
    }

    final boolean handleStep(Graphics g, int camX, int camY) {
        boolean stepped = false;
        // Only the top 5 px of the platform count as standing room.
        if(GameState.overlaps(this.x - camX, this.y - camY, this.game.patrollerWidths[0], 5, this.game.headX, this.game.headY, this.game.headWidth, 4)) {
            stepped = true;
            // The player is given the platform's current direction of travel so it is carried
            // along. A platform with neither orientation sets no direction.
            switch(this.orientation) {
                case 'h':
                    if(this.reverse) {
                        this.game.pendingDirection = 'l';
                    } else {
                        this.game.pendingDirection = 'r';
                    }
                    break;
                case 'v':
                    if(this.reverse) {
                        this.game.pendingDirection = 'u';
                    } else {
                        this.game.pendingDirection = 'd';
                    }
            }
        }

        return stepped;
    }

    final boolean hitsRightSide(Graphics g, int camX, int camY) {
        boolean hit = false;
        if(GameState.overlaps(this.x - camX, this.y - camY, this.game.patrollerWidths[0], this.game.patrollerHeights[0], this.game.rightHitX, this.game.playerY, 4, this.game.sideHitHeight)) {
            hit = true;
        }

        return hit;
    }

    final boolean hitsLeftSide(Graphics g, int camX, int camY) {
        boolean hit = false;
        if(GameState.overlaps(this.x - camX, this.y - camY, this.game.patrollerWidths[0], this.game.patrollerHeights[0], this.game.playerX, this.game.playerY, 4, this.game.sideHitHeight)) {
            hit = true;
        }

        return hit;
    }

    final void drawFrames(Graphics g, int camX, int camY) {
        // From phase 27 on, frames play one per call until frame passes 5. After that, odd phases
        // skip drawing, which makes the platform blink.
        if(this.phase >= 27) {
            if(this.frame <= 5) {
                g.setClip(this.x - camX, this.y - camY, this.game.patrollerWidths[this.frame], this.game.patrollerHeights[this.frame]);
                g.drawImage(this.game.patrollerImage, this.x - camX - this.game.patrollerOffsetX[this.frame], this.y - camY - this.game.patrollerOffsetY[this.frame], 20);
                g.setClip(0, 0, this.game.screenWidth, this.game.screenHeight);
                ++this.frame;

                ++this.animTick;
                return;
            }

            // blink by skipping every other phase
            if(this.phase % 2 != 0) {
                ++this.animTick;
                return;
            }
        }

        g.setClip(this.x - camX, this.y - camY, this.game.patrollerWidths[0], this.game.patrollerHeights[0]);
        g.drawImage(this.game.patrollerImage, this.x - camX - this.game.patrollerOffsetX[0], this.y - camY - this.game.patrollerOffsetY[0], 20);
        g.setClip(0, 0, this.game.screenWidth, this.game.screenHeight);
        ++this.animTick;
    }

    final boolean updateMotion(Graphics g, int camX, int camY) {
        boolean stepped = false;
        // After more than two hits, standing on the platform is ignored until it finishes and
        // resets.
        if(this.hits <= 2 && GameState.overlaps(this.x - camX, this.y - camY, this.game.patrollerWidths[0], 5, this.game.headX, this.game.headY, this.game.headWidth, 4)) {
            stepped = true;
            // Each call spent standing on the platform advances phase, up to 27. Arming at phase
            // 21 means 21 calls of standing pass before any wobble.
            if(this.phase < 27) {
                ++this.phase;
            }

            if(this.phase >= 21) {
                this.armed = true;
            }
        }

        // scripted wobble keyed on the current phase; phase 41 resets to the start position
        if(stepped && this.armed && this.phase <= 41 || this.phase >= 27) {
            if(this.phase % 41 == 0) {
                this.hits = 0;
                this.y += 8;
                this.armed = false;
                this.phase = 0;
                this.frame = 0;
                this.x = this.startX;
                this.y = this.startY;
            } else if(this.phase % 30 == 0) {
                this.y += 6;
            } else if(this.phase % 29 == 0) {
                this.y += 2;
            } else if(this.phase % 28 == 0) {
                this.y += 2;
            } else if(this.phase % 27 == 0) {
                // On the first two hits, phase drops back to 21, so standing replays the 22 to 27
                // wobble. On the third hit phase stays at 27.
                ++this.hits;
                if(this.hits <= 2) {
                    this.phase = 21;
                }

                this.x -= 2;
            } else if(this.phase % 26 == 0) {
                this.y += 2;
            } else if(this.phase % 25 == 0) {
                this.x -= 2;
                this.y -= 2;
            } else if(this.phase % 24 == 0) {
                this.x += 4;
            } else if(this.phase % 23 == 0) {
                this.x -= 4;
            } else if(this.phase % 22 == 0) {
                this.x += 2;
            }

            // After the third hit, phase advances on every call whether or not the player stands
            // on it. Phases 28, 29 and 30 drop the platform by 2, 2 and 6 px, phases 31 to 40 hold
            // still, and phase 41 restores the start position, frame 0 and an unarmed state.
            if(this.hits > 2) {
                ++this.phase;
            }
        }

        return stepped;
    }

    /**
     * The bound is checked after moving, so the patroller can overshoot by up to patrolSpeed. For
     * example, minPos 100, range 20 and speed 3 give x values 100, 103 … 121, and direction flips
     * at 121.
     */
    final void advance() {
        switch(this.orientation) {
            case 'h':
                if(this.reverse) {
                    this.x -= this.game.patrolSpeed;
                    if(this.x < this.minPos) {
                        this.reverse = false;
                    }
                } else {
                    this.x += this.game.patrolSpeed;
                    if(this.x > this.maxPos) {
                        this.reverse = true;
                    }
                }
                break;
            case 'v':
                if(this.reverse) {
                    this.y -= this.game.patrolSpeed;
                    if(this.y < this.minPos) {
                        this.reverse = false;
                    }
                } else {
                    this.y += this.game.patrolSpeed;
                    if(this.y > this.maxPos) {
                        this.reverse = true;
                    }
                }
        }

    }
}
