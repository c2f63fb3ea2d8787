/*
 * Runs one falling hazard that drops from above, plays a short landing animation, and then resets
 * to fall again. fall() moves it only until checkCollide sets landed. draw then plays four landing
 * frames and clears landed. All state it reads or changes about the player and the level lives in
 * the shared GameState, including lives, the recoil fields and the random helper.
 */
import javax.microedition.lcdui.Graphics;

final class Dropper {
    private final GameState game;
    int x;
    int baseY;
    int offsetY;
    int frame;
    boolean landed;
    int velocity;
    int index ;

    Dropper(GameState game, int index, int x, int y) {
        this.game = game;
        this.velocity = 2;
        this.x = x;
        // The base is stored 15 px above the spawn y, and falling only grows offsetY, so a reset
        // needs nothing more than offsetY = 0 to return to the top.
        this.baseY = y - 15;
        this.index = index;
        this.frame = 1;
    }

    final void draw(Graphics g, int camX, int camY) {
        if(!this.landed) {
            // While falling, only the top dropperHeights[3] px of a 37 px wide column are visible.
            // Anchor 20 is Graphics.TOP | Graphics.LEFT.
            g.setClip(this.x - camX, this.baseY - camY + this.offsetY, 37, this.game.dropperHeights[3]);
            g.drawImage(this.game.dropperImage, this.x - camX, this.baseY - camY + this.offsetY, 20);
            g.setClip(0, 0, this.game.screenWidth, this.game.screenHeight);
        } else {
            g.setClip(this.x - camX - 11, this.baseY - camY + this.offsetY + 8, 37, 33);
            // Landing frames sit 37 px apart in the image, so frame n is exposed by shifting the
            // image 37*n px left, plus the 11 px shift of the clip. Frames 1 to 4 each show once,
            // then the dropper rearms with velocity 2; on level 4 it also gets a new x.
            g.drawImage(this.game.dropperImage, this.x - camX - 37 * this.frame - 11, this.baseY - camY + this.offsetY, 20);
            g.setClip(0, 0, this.game.screenWidth, this.game.screenHeight);
            ++this.frame;
            if(this.frame > 4) {
                this.frame = 1;
                this.velocity = 2;
                this.offsetY = 0;
                this.landed = false;
                if(this.game.level == 4) {
                    this.x = this.game.random(10, 200);
                }
            }
        }
    }

    final void fall() {
        if(!this.landed) {
            // The fall accelerates by 1 px per call. From velocity 2, three calls give offsetY = 2
            // + 3 + 4 = 9 and leave velocity at 5.
            this.offsetY += this.velocity;
            ++this.velocity;
        }

    }

    final void checkCollide(Graphics g, int camX, int camY) {
        switch(this.game.level) {
            default:
                break;
            case 3:
                // camY is subtracted on both sides, so this is a world-space test against the
                // landing height stored for this dropper's index.
                if(this.baseY + this.offsetY - camY > this.game.landingY[this.index] - 7 - this.game.dropperHeights[3] - camY) {
                    this.landed = true;
                }
                break;
            case 4:
                if(this.baseY + this.offsetY - camY > this.game.screenHeight - 80 - camY) {
                    this.landed = true;
                }
                break;
        }

        // && binds tighter than ||, so the body-versus-bottom-nub test needs stompWindow > 1. The
        // head-strip-versus-top test (14x3) counts at any time.
        if(this.game.stompWindow > 1 && GameState.overlaps(this.game.headX, this.game.playerY, this.game.headWidth, this.game.playerHeight, this.x - camX + 5, this.baseY - camY + this.offsetY + 30, 4, 2) || GameState.overlaps(this.game.headX, this.game.playerY, this.game.headWidth, 4, this.x - camX, this.baseY - camY + this.offsetY, 14, 3)) {
            switch(this.game.lastDirection) {
                case 'l':
                    this.game.attackDirection = 'r';
                    break;
                case 'r':
                    this.game.attackDirection = 'l';
            }

            this.game.recoilTimer = 10;
            this.game.bounceState = 2;
            --this.game.lives;
            this.game.justStomped = true;
            if(this.game.lives <= 0) {
                // When the last life is lost, one reserve is spent and lives refill to 6.
                --this.game.reserves;
                this.game.lives = 6;
            }

            this.game.stompWindow = 0;
        }

    }
}
