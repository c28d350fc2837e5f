import static org.junit.Assert.*;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import processing.core.PGraphicsJava2D;
import processing.event.KeyEvent;

/**
 * One test for each thing the game does, then the rules they rest on. The sketch runs as its window
 * runs it: one handleDraw() a frame, keys posted as events and delivered after that frame's draw().
 */
public class page_acceuil11Test {
    static final int ENTER = 10, LEFT_ARROW = 37, RIGHT_ARROW = 39, SPACE = 32, R = 82;

    page_acceuil11 s;

    @Before
    public void start() {
        s = new page_acceuil11();
        PGraphicsJava2D g = new PGraphicsJava2D();
        g.setParent(s);
        g.setPrimary(true);
        g.setSize(1100, 700);
        s.g = g;
        s.loop();
        s.randomSeed(1);
        frames(2); // setup(), then the first draw() of the home screen
    }

    @After
    public void stop() {
        s.minim.stop();
    }

    void frames(int n) {
        for (int i = 0; i < n; i++) {
            s.handleDraw();
        }
    }

    void post(int action, int code) {
        s.postEvent(new KeyEvent(null, 0L, action, 0, (char) code, code));
    }

    void tap(int code) {
        post(KeyEvent.PRESS, code);
        post(KeyEvent.RELEASE, code);
        frames(1);
    }

    void play() {
        tap(ENTER);
        frames(1);
    }

    /** Runs frames until the condition holds, at most max of them. */
    void until(java.util.function.BooleanSupplier done, int max) {
        for (int i = 0; i < max && !done.getAsBoolean(); i++) {
            frames(1);
        }
        assertTrue("not reached in " + max + " frames", done.getAsBoolean());
    }

    void assertStartGrid() {
        for (int i = 0; i < 50; i++) {
            assertEquals(100 + 75 * (i % 10), s.mobx[i]);
            assertEquals(375 - 50 * (i / 10), s.moby[i]);
        }
    }

    int alive() {
        int n = 0;
        for (int i = 0; i < 50; i++) {
            if (s.mobtest[i] && s.test[i]) {
                n++;
            }
        }
        return n;
    }

    int bright(int x0, int y0, int x1, int y1) {
        int n = 0;
        for (int x = x0; x < x1; x++) {
            for (int y = y0; y < y1; y++) {
                if (s.brightness(s.get(x, y)) > 200) {
                    n++;
                }
            }
        }
        return n;
    }

    @Test
    public void startShowsTheHomeScreenWithItsSoundsImagesAndFont() {
        assertEquals(1100, s.width);
        assertEquals(700, s.height);
        assertEquals(0, s.initialisation);
        assertNull(s.player[0]);
        for (int i = 1; i <= 9; i++) {
            assertNotNull("sound slot " + i, s.player[i]);
        }
        for (processing.core.PImage img : new processing.core.PImage[] {s.img1, s.img11, s.img2, s.img21, s.img3, s.img31, s.imgjoueur}) {
            assertTrue(img.width > 0);
        }
        assertEquals(13, s.g.textFont.getSize());
        assertArrayEquals(new int[5], s.highscore);
        assertTrue("title", bright(80, 120, 900, 200) > 500);
        assertTrue("Insert Coins shown", bright(425, 475, 650, 505) > 100);
        frames(39); // "Insert Coins" is drawn over in the background colour from its 21st frame
        assertEquals(0, bright(425, 475, 650, 505));
        assertTrue("Press [Enter] stays", bright(400, 530, 700, 555) > 100);
        assertTrue("the theme has played", s.player[1].position() > 0);
    }

    @Test
    public void enterStartsTheGameAndOtherKeysDoNothingOnTheHomeScreen() {
        for (int key : new int[] {LEFT_ARROW, RIGHT_ARROW, SPACE, R}) {
            post(KeyEvent.PRESS, key);
            frames(2);
            post(KeyEvent.RELEASE, key);
            frames(1);
        }
        assertEquals(0, s.initialisation);
        assertEquals(540, s.X);
        play();
        assertEquals(1, s.initialisation);
        assertEquals(50, alive());
        assertStartGrid();
        for (boolean block : s.testbarriere) {
            assertTrue(block);
        }
        assertEquals(540, s.X);
        assertTrue("no shot was fired", s.Missile);
        assertEquals(3, s.vie);
        assertEquals(0, s.score);
        assertEquals(1, s.niveau);
        assertEquals("the theme is stopped and rewound", 0, s.player[1].position());
    }

    @Test
    public void heldArrowsMoveTheShipFivePixelsAFrameUpToTheWalls() {
        play();
        post(KeyEvent.PRESS, RIGHT_ARROW);
        frames(3); // the press arrives after the first frame's draw
        assertEquals(550, s.X);
        s.X = 1020;
        frames(5);
        assertEquals(1030, s.X);
        post(KeyEvent.RELEASE, RIGHT_ARROW);
        post(KeyEvent.PRESS, LEFT_ARROW);
        s.X = 20;
        frames(5);
        assertEquals(10, s.X);
        post(KeyEvent.RELEASE, LEFT_ARROW);
        frames(1);
        s.X = 500;
        frames(2);
        assertEquals(500, s.X);
    }

    @Test
    public void spaceFiresOneShotThatKillsTheFirstLivingInvaderOrEndsAtTheTop() {
        play();
        s.X = 362; // x 390 lies between columns 3 and 4 all the way up
        tap(SPACE);
        assertEquals(390, s.missileX);
        assertEquals(610, s.missileY);
        frames(4);
        tap(SPACE); // a second press while the shot flies launches nothing
        assertEquals(585, s.missileY);
        frames(96);
        assertEquals(1, s.missile);
        frames(1);
        assertEquals(0, s.missile);
        assertEquals(100, s.missileY);
        assertEquals(50, alive());

        s.X = s.mobx[2] + 2; // the shot rises through column 2, between two shields
        tap(SPACE);
        until(() -> s.score == 1, 60);
        assertFalse(s.mobtest[2]);
        assertFalse(s.test[2]);
        assertEquals(0, s.missile);
        s.X = s.mobx[2] + 2;
        tap(SPACE); // the next shot passes the dead invader and kills the one above it
        until(() -> s.score == 2, 60);
        assertFalse(s.mobtest[12]);
        assertEquals(48, alive());
        assertEquals(1, s.niveau);
    }

    @Test
    public void theFormationStepsTurnsDropsAndCyclesItsStepSounds() {
        play();
        s.X = 10; // out of every column's fire
        int[] slots = new int[5];
        for (int step = 0; step < 5; step++) {
            frames(step == 0 ? 29 : 30); // play() ran the first of the 31 frames
            int x = s.mobx[0], y = s.moby[0];
            slots[step] = s.moveSoundIndex;
            frames(1);
            assertEquals("sprite frame", 1 - step % 2, s.mobanime);
            if (step == 0) {
                assertEquals(110, s.mobx[0]);
                for (int i = 0; i < 50; i++) {
                    s.mobx[i] += 250; // the reference invader, index 49, now stands past 1025
                }
            } else if (step == 1) {
                assertEquals(x, s.mobx[0]);
                assertEquals(y + 20, s.moby[0]);
            } else if (step == 2) {
                assertEquals(x - 10, s.mobx[0]);
            }
        }
        assertArrayEquals(new int[] {6, 7, 8, 9, 6}, slots);
    }

    @Test
    public void theLowestLivingInvaderOverTheShipFiresAndAHitCostsALife() {
        play();
        s.mobtest[6] = false; // column 6 covers the ship's centre; its lowest invader is dead
        s.test[6] = false;
        until(() -> s.missile2 == 1 || s.missile3 == 1, 120);
        boolean two = s.missile2 == 1;
        assertEquals(s.mobx[16] + 13, two ? s.missile2X : s.missile3X);
        int y = s.moby[16] + 25;
        assertEquals(y, two ? s.missile2Y : s.missile3Y);
        while (s.vie == 3 && y < 700) {
            frames(1);
            y += 5; // it falls 5 px a frame and no later shot takes its place
            assertTrue(s.vie == 2 || y == (two ? s.missile2Y : s.missile3Y));
        }
        assertEquals(2, s.vie);
        assertEquals(0, two ? s.missile2 : s.missile3);
        assertEquals(1, s.initialisation);
    }

    @Test
    public void aShotThatReachesAStandingShieldBlockRemovesItAndEnds() {
        play();
        s.X = 377; // the shot at x 405 rises into block 16 (x 400, y 600), below block 24 (y 590)
        post(KeyEvent.PRESS, SPACE);
        frames(1);
        s.missile2 = 1; // an invader shot at x 635 falls onto block 8 (x 630, y 590), above block 0
        s.Missile2 = false;
        s.missile2X = 635;
        s.missile2Y = 500;
        frames(2);
        assertFalse(s.testbarriere[16]);
        assertEquals(0, s.missile);
        post(KeyEvent.RELEASE, SPACE); // released after the hit, as a player's key is
        frames(20);
        assertTrue(s.testbarriere[24]);
        assertFalse(s.testbarriere[8]);
        assertTrue(s.testbarriere[0]);
        assertEquals(0, s.missile);
        assertTrue(s.Missile);
    }

    @Test
    public void aPlayerShotThatMeetsAnInvaderShotRemovesBoth() {
        play();
        s.X = 10; // out of every column's fire
        tap(SPACE); // the shot at x 38 rises from y 610
        s.missile2 = 1; // an invader shot falls on the same line, so that the two pass y 510 and 505
        s.Missile2 = false;
        s.missile2X = 38;
        s.missile2Y = 405;
        frames(19);
        assertEquals(1, s.missile);
        frames(1);
        assertEquals(0, s.missile);
        assertEquals(0, s.missile2);
        tap(SPACE); // the next shot passes the spot where the spent shots met
        frames(30);
        assertEquals(1, s.missile);
        frames(50);
        assertEquals(3, s.vie);
        assertEquals(50, alive());
    }

    @Test
    public void theLastKillOfAWaveBringsTheNextFasterWave() {
        play();
        for (int i = 1; i < 50; i++) {
            s.mobtest[i] = false;
            s.test[i] = false;
        }
        s.score = 49;
        s.X = 102; // the shot at x 130 rises through invader 0
        tap(SPACE);
        until(() -> s.score == 50, 60);
        assertEquals(2, s.niveau);
        assertEquals(50, alive());
        assertStartGrid();
        assertEquals(100, s.nextLevelScore);
        frames(27);
        assertEquals(100, s.mobx[0]);
        frames(1); // the 28th frame of the wave steps, 3 frames sooner than the first wave's 31st
        assertEquals(110, s.mobx[0]);
    }

    @Test
    public void gameOverAtNoLivesListsTheBestScoresAndResetsLivesAndScore() {
        play();
        s.highscore = new int[] {9, 5, 0, 0, 0};
        s.score = 7;
        s.vie = 1;
        s.missile2 = 1; // both invader shots just above the ship, so that they hit in one frame
        s.Missile2 = false;
        s.missile2X = s.X + 20;
        s.missile2Y = 600;
        s.missile3 = 1;
        s.Missile3 = false;
        s.missile3X = s.X + 30;
        s.missile3Y = 600;
        until(() -> s.initialisation == 2, 10);
        assertArrayEquals(new int[] {9, 7, 5, 0, 0}, s.highscore);
        assertEquals(3, s.vie);
        assertEquals(0, s.score);
        until(() -> s.player[5].position() > 0, 30); // the game-over sound plays
        assertArrayEquals(new int[] {9, 7, 5, 0, 0}, s.highscore);
    }

    @Test
    public void theHighScoreTableKeepsTheFiveBestHighestFirst() {
        s.initialisation = 2;
        s.highscore = new int[] {5, 4, 3, 2, 1};
        s.score = 6;
        frames(1);
        assertArrayEquals(new int[] {6, 5, 4, 3, 2}, s.highscore);
        s.score = 3;
        frames(1);
        assertArrayEquals(new int[] {6, 5, 4, 3, 3}, s.highscore);
        s.score = 1; // below all five
        frames(1);
        assertArrayEquals(new int[] {6, 5, 4, 3, 3}, s.highscore);
    }

    @Test
    public void onlyALivingInvaderAtY550EndsTheGame() {
        play();
        s.X = 10;
        s.mobtest[5] = false;
        s.moby[5] = 550;
        frames(2);
        assertEquals(1, s.initialisation);
        s.moby[6] = 550;
        frames(1);
        assertEquals(2, s.initialisation);
    }

    @Test
    public void rAfterGameOverGoesHomeAndResetsTheGameButDoesNothingDuringPlay() {
        play();
        frames(31);
        assertEquals(110, s.mobx[0]);
        tap(R);
        frames(1);
        assertEquals(1, s.initialisation);
        assertEquals(110, s.mobx[0]);
        s.mobtest[3] = false;
        s.testbarriere[5] = false;
        s.score = 4;
        s.vie = 0;
        frames(1);
        assertEquals(2, s.initialisation);
        post(KeyEvent.PRESS, R);
        frames(2);
        assertEquals(0, s.initialisation);
        assertEquals(110, s.mobx[0]);
        post(KeyEvent.RELEASE, R);
        frames(2);
        assertStartGrid();
        play();
        assertEquals(1, s.initialisation);
        assertEquals(3, s.vie);
        assertEquals(0, s.score);
        assertEquals(50, alive());
        assertTrue(s.testbarriere[5]);
    }
}
