/*
 * Plays a short flashing animation at a fixed world point and tests it against the player's head
 * each frame. Frame sizes and source offsets come from GameState's frameWidths, frameHeights,
 * frameOffsetX and frameOffsetY tables. A hit hides the player, requests a respawn and restarts
 * the animation.
 */
import javax.microedition.lcdui.Graphics;

final class Effect {
    private final GameState game;
    int frame;
    int hitOffsetY;
    int tick;
    int x;
    int y;

    Effect(GameState game, int x, int y) {
        this.game = game;
        this.x = x;
        this.y = y;
        this.hitOffsetY = 35;
        this.frame = 1;
    }

    final void draw(Graphics g, int camX, int camY) {
        g.setClip(this.x - camX, this.y - camY, this.game.frameWidths[this.frame], this.game.frameHeights[this.frame]);
        g.drawImage(this.game.effectImage, this.x - camX - this.game.frameOffsetX[this.frame], this.y - camY - this.game.frameOffsetY[this.frame], 20);
        g.setClip(0, 0, this.game.screenWidth, this.game.screenHeight);
        // tick picks the frame for the next draw: 1→3, 2→4, 3→3, 4→2, then 0 and 1 alternate
        // through tick 11. From tick 12 on it stays at frame 1.
        ++this.tick;
        switch(this.tick) {
            case 0:
                this.frame = 0;
                break;
            case 1:
                this.frame = 3;
                break;
            case 2:
                this.frame = 4;
                break;
            case 3:
                this.frame = 3;
                break;
            case 4:
                this.frame = 2;
                break;
            case 5:
                this.frame = 0;
                break;
            case 6:
                this.frame = 1;
                break;
            case 7:
                this.frame = 0;
                break;
            case 8:
                this.frame = 1;
                break;
            case 9:
                this.frame = 0;
                break;
            case 10:
                this.frame = 1;
                break;
            case 11:
                this.frame = 0;
                break;
            default:
                this.frame = 1;
        }

    }

    final void checkHit(Graphics g, int camX, int camY) {
        // Hit strip is frame 1's width and 12 px tall, pushed down by hitOffsetY (35), tested
        // against the 4 px head strip.
        if(GameState.overlaps(this.x - camX, this.y - camY + this.hitOffsetY, this.game.frameWidths[1], 12, this.game.headX, this.game.headY, this.game.headWidth, 4)) {
            this.game.respawnRequested = true;
            this.game.playerHidden = true;
            this.game.deathTimer = 0;
            // tick = -1 makes the next draw step tick to 0, so the flash sequence replays from
            // frame 0.
            this.tick = -1;
            this.frame = 0;
            // On level 5 the respawn flags are still set, but playback is left running.
            if(this.game.level != 5) {
                SantaCanvas.stopAllPlayers();
                SantaCanvas.stopPlayer(3);
                return;
            }
        }

    }
}
