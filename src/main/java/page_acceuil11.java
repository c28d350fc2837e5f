/*
 * Runs a Processing sketch of a shooting game in a 1100 by 700 window, in which the player's ship
 * fires up at a marching formation of enemies. A screen state held in initialisation picks what
 * runs: 0 for the title screen, 1 for play and 2 for game over. setup loads sounds and images
 * once, then Processing calls draw every frame, which branches on that state, while keyPressed and
 * keyReleased set key flags and move between states. All game state lives in fields shared by
 * these methods: position arrays and alive flags for 50 enemies and 64 barrier blocks, plus one
 * player shot and two enemy shots, each with an in-flight int and a ready-to-fire boolean. Each
 * play frame moves the ship, steps the formation on a timer, draws, resolves collisions, may
 * launch enemy shots, then checks for a level change or game over.
 */
import ddf.minim.AudioPlayer;
import ddf.minim.Minim;

import processing.core.PApplet;
import processing.core.PFont;
import processing.core.PImage;

public class page_acceuil11 extends PApplet {
    /**
     * Enemy NUMERO_ENNEMIE - 1, index 49, starts top right at (775, 175); the formation's turns
     * and drops are decided from its position alone, whether or not it is still alive.
     */
    static final int NUMERO_ENNEMIE = 50;
    /**
     * Indexes into keys for the left arrow, the right arrow and space.
     */
    static final int LEFT = 0;
    static final int RIGHT = 1;
    static final int FIRE = 2;
    /**
     * Size of the high score table, shown as ranks #1 to #5 on the game over screen.
     */
    static final int NOMBRE_HIGHSCORE = 5;
    /**
     * The ship is drawn at 60x60; the box in which enemy shots hit it sits inside that square.
     */
    static final int TAILLE_AVION_X = 60;
    static final int TAILLE_AVION_Y = 60;
    /**
     * Offsets from a barrier block's top-left corner giving the box in which an enemy shot removes
     * it; the x pair also serves the player's shot. Example: the block at (630, 600) is hit by an
     * enemy shot with x from 627 to 640 and y from 599 to 610.
     */
    static final int DISTANCE_MIN_MUR_X = -3;
    static final int DISTANCE_MAX_MUR_X = 10;
    static final int DISTANCE_MIN_MUR_Y = -1;
    static final int DISTANCE_MAX_MUR_Y = 10;
    /**
     * Frames between formation steps on level 1; each level adds DECREMENTATION_DELAY, giving 31,
     * 28, 25 and so on.
     */
    static final int ANIMATION_DELAY = 31;
    static final int DECREMENTATION_DELAY = -3;

    /**
     * Compared only with enemy 49's position: a rightward row keeps going while its x is at most
     * 1025, a leftward row while its x is at least 700, and LIMITE_HAUTE_ENNEMIE is its starting
     * y, the first rightward row.
     */
    static final int LIMITE_DROITE_ENNEMIE = 1025;
    static final int LIMITE_GAUCHE_ENNEMIE = 700;
    static final int LIMITE_HAUTE_ENNEMIE = 175;

    /**
     * Start layout: ten columns at x = 100 + 75 * column and five rows, ids 0-9 at y 375 (the
     * lowest row) up to ids 40-49 at y 175. X and Y are the ship's top-left corner, vie counts
     * lives and timer counts frames since the last formation step.
     */
    int initialisation=0, vie=3, introFrame=0, timer=0, timer2=0, missileX, missileY, missile2X, missile2Y, missile3X,
            missile3Y, X = 540, Y = 620, mobx[]={100,175,250,325,400,475,550,625,700,775,100,175,250,325,400,475,550,625,
            700,775,100,175,250,325,400,475,550,625,700,775,100,175,250,325,400,475,550,625,700,775,100,175,250,325,400,
            475,550,625,700,775
    },moby[]={375,375,375,375,375,375,375,375,375,375,325,325,325,325,325,325,
            325,325,325,325,275,275,275,275,275,275,275,275,275,275,225,225,225,225,225,225,225,
            225,225,225,175,175,175,175,175,175,175,175,175,175
    };
    /**
     * Alive flags indexed like mobx and the barrier arrays: test decides whether an enemy is
     * drawn, mobtest whether it can be hit, fire or end the game, and a hit clears both. They are
     * created on the title screen, so play relies on state 0 having run first.
     */
    boolean mobtest[],test[],testbarriere[];
    /**
     * Each shot has two flags: missile, missile2 and missile3 are 1 while the shot is moved and
     * drawn, and Missile, Missile2 and Missile3 are true when a new shot may be launched. A shot's
     * end resets both together.
     */
    int missile=0;
    boolean Missile=true;
    int missile2=0,missile3=0;
    boolean Missile2=true,Missile3=true;
    /**
     * Two animation frames per enemy kind, swapped by mobanime, plus the player's ship.
     */
    PImage img1,img11,img2,img21,img3,img31,imgjoueur;
    boolean keys[];

    /**
     * Ids 0 to 49, used both as loop values and as array indexes; enemyCount, its length, sizes
     * the enemy flag arrays.
     */
    int[] enemyIds = {
            0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10,
            11, 12, 13, 14, 15, 16, 17, 18, 19, 20,
            21, 22, 23, 24, 25, 26, 27, 28, 29, 30,
            31, 32, 33, 34, 35, 36, 37, 38, 39, 40,
            41, 42, 43, 44, 45, 46, 47, 48, 49
    };

    //ANIMATION
    int animationDelay;
    /**
     * score rises by one per enemy hit and nothing lowers it during play, which lets the level
     * check compare it with nextLevelScore by equality.
     */
    int enemyCount = enemyIds.length, score=0, niveau;

    /**
     * Nothing in this class assigns it, so it stays 0 and the level check watches enemy 0, the
     * left end of the lowest row.
     */
    int referenceMob;
    /**
     * Four shields of 8 by 2 blocks, each block 10 px square, starting at x 630, 400, 160 and 870;
     * each shield lists its row at y 600 before its row at y 590, so ids 0-7 and 8-15 form the
     * shield at x 630.
     */
    int[] xbarriere = {630,640,650,660,670,680,690,700,
            630,640,650,660,670,680,690,700,
            400,410,420,430,440,450,460,470,
            400,410,420,430,440,450,460,470,
            160,170,180,190,200,210,220,230,
            160,170,180,190,200,210,220,230,
            870,880,890,900,910,920,930,940,
            870,880,890,900,910,920,930,940};

    int[] ybarriere = {600,600,600,600,600,600,600,600,
            590,590,590,590,590,590,590,590,
            600,600,600,600,600,600,600,600,
            590,590,590,590,590,590,590,590,
            600,600,600,600,600,600,600,600,
            590,590,590,590,590,590,590,590,
            600,600,600,600,600,600,600,600,
            590,590,590,590,590,590,590,590};

    //Tableau pour les barrieres
    int[] barrierIds = {0,1,2,3,4,5,6,7,8,9,10,11,12,13,14,15,16,17,18,19,20,21,22,23,24,
            25,26,27,28,29,30,31,32,33,34,35,36,37,38,39,40,41,42,43,44,45,46,47,48,49,50,51,52,53,54,55,
            56,57,58,59,60,61,62,63};

    /**
     * Best scores in descending order, filled on the game over screen.
     */
    int[] highscore = new int[NOMBRE_HIGHSCORE];
    int barrierCount = barrierIds.length;

    //SON
    int nextLevelScore, moveSoundIndex = 6, mobanime = 0;
    /**
     * Only indexes 1 to 9 are loaded; by use, 1 is the title music, 3 the player's shot, 4 a hit,
     * 5 game over, and 6 to 9 the four march sounds cycled by moveSoundIndex.
     */
    AudioPlayer player[] = new AudioPlayer[10];
    Minim minim;


    //GENERATION DE LA FENETRE
    public void setup() {
        // Création de la fenêtre principale

        size(1100, 700);
        background(0, 0, 50);
        // Minim is built on this sketch so it can load files through it; 2048 is the buffer size
        // passed to each loadFile.
        minim = new Minim(this);
        player[1] = minim.loadFile("OST.mp3", 2048);
        player[2] = minim.loadFile("nyancat.mp3", 2048);
        player[3] = minim.loadFile("Laser.mp3", 2048);
        player[4] = minim.loadFile("explosion.mp3", 2048);
        player[5] = minim.loadFile("game_over.mp3", 2048);
        player[6] = minim.loadFile("SI1.aif", 2048);
        player[7] = minim.loadFile("SI2.aif", 2048);
        player[8] = minim.loadFile("SI3.aif", 2048);
        player[9] = minim.loadFile("SI4.aif", 2048);
        img1 = loadImage("Mob1.png");
        img11 = loadImage("Mob1.1.png");
        img2 = loadImage("Mob2.png");
        img21 = loadImage("Mob2.1.png");
        img3 = loadImage("Mob3.png");
        img31 = loadImage("Mob3.1.png");
        imgjoueur = loadImage("joueur.png");
        keys = new boolean[3];
        keys[LEFT] = false;
        keys[RIGHT] = false;
        keys[FIRE] = false;

        for (int i = 0; i < highscore.length; i++) {
            highscore[i] = 0;
        }
    }

    //DESSIN DE LA FENETRE
    public void draw() {
        //PAGE D'ACCEUIL
        if(initialisation == 0) {
            // Arrêt des sons de game over (défaite)
            player[5].pause();
            // The title branch runs every frame, so the game over sound is stopped and rewound and
            // the title music's play is called each time; the rewind lets the game over sound
            // start from its beginning at the next game over.
            player[5].rewind();
            player[1].play();

            // Initialisation des polices d'écriture
            PFont font = createFont("space_invaders.ttf", 100);
            PFont font1 = createFont("space_invaders.ttf", 30);
            PFont font2 = createFont("space_invaders.ttf", 20);
            PFont font3 = createFont("space_invaders.ttf", 13);

            // Ajout des textes sur la page d'accueuil
            textFont(font);
            // No background is painted in state 0, so each frame draws on top of the last one.
            fill(255);
            text("Space Invaders", 80, 200);
            image(img2, 80, 350, 132, 109);
            image(img1, 900, 350, 100, 98);

            // Système de clignotement du texte "Insert Coins"
            introFrame++;
            // introFrame counts frames: for 1-20 the fill stays white, for 21-40 it is the
            // background colour so the new text covers the white copy, and at 41 it turns white
            // again and restarts at 0.
            if (introFrame > 20) {
                fill(0, 0, 50);
            }
            if (introFrame > 40) {
                fill(255);
                introFrame = 0;
            }

            // Affichage des textes
            textFont(font1);
            text("Insert Coins ", 425, 500);
            // Back to white so the lines below show whatever the blink state.
            fill(255);
            textFont(font2);
            text("Press [Enter] to play !", 400, 550);
            textFont(font3);
            text("Created by : Dupont Alice; Martin Bruno ; Leroy Chloe", 280, 650);

            // Réinitialisation des tableaux pour recommencer une partie
            test = new boolean[enemyCount];
            // Every enemy and block is marked alive again each title frame, so a new game starts
            // full; positions are not reset here but on the R release handled in keyReleased.
            for (int id : enemyIds) {
                test[id] = true;
            }
            mobtest = new boolean[enemyCount];
            for (int id : enemyIds) {
                mobtest[id] = true;
            }
            testbarriere = new boolean[barrierCount];
            for (int id : barrierIds) {
                testbarriere[id] = true;
            }

            // Initialisation des variables de jeu
            missile = 0;
            // animationDelay, nextLevelScore and niveau return to their level 1 values; score and
            // vie are reset by the R handlers, and the ship's X stays where it was.
            animationDelay = ANIMATION_DELAY;
            nextLevelScore = 50;
            niveau = 1;
            moveSoundIndex = 6;
        }
        if(initialisation == 1)
        {
            // Play frames begin by painting the background and stopping and rewinding the title
            // music so it restarts on the next title screen.
            nettoyer();
            clear();
            player[1].pause();
            player[1].rewind();
            // The ship moves 5 px per frame while an arrow is held, kept between x 10 and 1030;
            // with its 60 px width the right edge reaches 1090 at most.
            if(keys[LEFT]){X-=5;
                if(X<10){X=10;}} // Mouvement à gauche avec limite
            if(keys[RIGHT]){X+=5;
                if(X>1030){X=1030;}} // Mouvement à droite avec limite
            // moveSoundIndex is raised after each step and wraps here from 10 back to 6, so the
            // steps cycle through sounds 6, 7, 8 and 9.
            if(moveSoundIndex==10){moveSoundIndex-=4;}
            // Gestion du mouvement des ennemis
            timer++;
            // timer counts 1, 2... from its reset to 0, so a step comes every animationDelay frames:
            // every 31 frames on level 1, every 25 on level 3, every frame from level 11 on.
            if (timer >= animationDelay) {
                // Each formation step flips between the two sprite frames.
                mobanime = 1 - mobanime;
                // All 50 enemies move each step, alive or not, and every test reads enemy 49.
                // Since 49 is last in enemyIds, ids 0-48 see its position from before the step;
                // once 49 moves, the later tests in its own pass see the new value. The move sound
                // is rewound and played once per id.
                for (int id : enemyIds) {
                    // Mouvement des ennemis à droite
                    if (mobx[NUMERO_ENNEMIE - 1] <= LIMITE_DROITE_ENNEMIE && moby[NUMERO_ENNEMIE - 1] == LIMITE_HAUTE_ENNEMIE) {
                        // Worked example: enemy 49 starts at x 775, so after 25 steps it is at
                        // 1025, still within the limit, and one more step takes it to 1035.
                        player[moveSoundIndex].rewind();
                        player[moveSoundIndex].play();
                        mobx[id] += 10;
                    } else if (moby[NUMERO_ENNEMIE - 1] == LIMITE_HAUTE_ENNEMIE) {
                        // With the right limit passed, the next step drops the formation 20 px
                        // onto y 195, the leftward row below.
                        player[moveSoundIndex].rewind();
                        player[moveSoundIndex].play();
                        moby[id] += 20;
                    }



                    // Mouvement des ennemis à gauche
                    if (mobx[NUMERO_ENNEMIE - 1] >= LIMITE_GAUCHE_ENNEMIE && moby[NUMERO_ENNEMIE - 1] == 195) {
                        // Leftward rows move 10 px per step while enemy 49's x is at least 700,
                        // then drop 20 px onto the next rightward row.
                        player[moveSoundIndex].rewind();
                        player[moveSoundIndex].play();
                        mobx[id] -= 10;
                    } else if (moby[NUMERO_ENNEMIE - 1] == 195) {
                        player[moveSoundIndex].rewind();
                        player[moveSoundIndex].play();
                        moby[id] += 20;
                    }



                    // Mouvement des ennemis à droite
                    if (mobx[NUMERO_ENNEMIE - 1] <= LIMITE_DROITE_ENNEMIE && moby[NUMERO_ENNEMIE - 1] == 215) {
                        // The same pair repeats down the screen: rows at y 175 + 40k move right
                        // and rows at 195 + 40k move left, each test matching one exact y, so
                        // enemy 49's y must stay on the 20 px grid from 175.
                        player[moveSoundIndex].rewind();
                        player[moveSoundIndex].play();
                        mobx[id] += 10;
                    } else if (moby[NUMERO_ENNEMIE - 1] == 215) {
                        player[moveSoundIndex].rewind();
                        player[moveSoundIndex].play();
                        moby[id] += 20;
                    }



                    // Mouvement des ennemis à gauche
                    if (mobx[NUMERO_ENNEMIE - 1] >= LIMITE_GAUCHE_ENNEMIE && moby[NUMERO_ENNEMIE - 1] == 235) {
                        player[moveSoundIndex].rewind();
                        player[moveSoundIndex].play();
                        mobx[id] -= 10;
                    } else if (moby[NUMERO_ENNEMIE - 1] == 235) {
                        player[moveSoundIndex].rewind();
                        player[moveSoundIndex].play();
                        moby[id] += 20;
                    }



                    // Mouvement des ennemis à droite
                    if (mobx[NUMERO_ENNEMIE - 1] <= LIMITE_DROITE_ENNEMIE && moby[NUMERO_ENNEMIE - 1] == 255) {
                        player[moveSoundIndex].rewind();
                        player[moveSoundIndex].play();
                        mobx[id] += 10;
                    } else if (moby[NUMERO_ENNEMIE - 1] == 255) {
                        player[moveSoundIndex].rewind();
                        player[moveSoundIndex].play();
                        moby[id] += 20;
                    }



                    // Mouvement des ennemis à gauche
                    if (mobx[NUMERO_ENNEMIE - 1] >= LIMITE_GAUCHE_ENNEMIE && moby[NUMERO_ENNEMIE - 1] == 275) {
                        player[moveSoundIndex].rewind();
                        player[moveSoundIndex].play();
                        mobx[id] -= 10;
                    } else if (moby[NUMERO_ENNEMIE - 1] == 275) {
                        player[moveSoundIndex].rewind();
                        player[moveSoundIndex].play();
                        moby[id] += 20;
                    }



                    // Mouvement des ennemis à droite
                    if (mobx[NUMERO_ENNEMIE - 1] <= LIMITE_DROITE_ENNEMIE && moby[NUMERO_ENNEMIE - 1] == 295) {
                        player[moveSoundIndex].rewind();
                        player[moveSoundIndex].play();
                        mobx[id] += 10;
                    } else if (moby[NUMERO_ENNEMIE - 1] == 295) {
                        player[moveSoundIndex].rewind();
                        player[moveSoundIndex].play();
                        moby[id] += 20;
                    }



                    // Mouvement des ennemis à gauche
                    if (mobx[NUMERO_ENNEMIE - 1] >= LIMITE_GAUCHE_ENNEMIE && moby[NUMERO_ENNEMIE - 1] == 315) {
                        player[moveSoundIndex].rewind();
                        player[moveSoundIndex].play();
                        mobx[id] -= 10;
                    } else if (moby[NUMERO_ENNEMIE - 1] == 315) {
                        player[moveSoundIndex].rewind();
                        player[moveSoundIndex].play();
                        moby[id] += 20;
                    }



                    // Mouvement des ennemis à droite
                    if (mobx[NUMERO_ENNEMIE - 1] <= LIMITE_DROITE_ENNEMIE && moby[NUMERO_ENNEMIE - 1] == 335) {
                        player[moveSoundIndex].rewind();
                        player[moveSoundIndex].play();
                        mobx[id] += 10;
                    } else if (moby[NUMERO_ENNEMIE - 1] == 335) {
                        player[moveSoundIndex].rewind();
                        player[moveSoundIndex].play();
                        moby[id] += 20;
                    }



                    // Mouvement des ennemis à gauche
                    if (mobx[NUMERO_ENNEMIE - 1] >= LIMITE_GAUCHE_ENNEMIE && moby[NUMERO_ENNEMIE - 1] == 355) {
                        player[moveSoundIndex].rewind();
                        player[moveSoundIndex].play();
                        mobx[id] -= 10;
                    } else if (moby[NUMERO_ENNEMIE - 1] == 355) {
                        player[moveSoundIndex].rewind();
                        player[moveSoundIndex].play();
                        moby[id] += 20;
                    }



                    // Mouvement des ennemis à droite
                    if (mobx[NUMERO_ENNEMIE - 1] <= LIMITE_DROITE_ENNEMIE && moby[NUMERO_ENNEMIE - 1] == 375) {
                        player[moveSoundIndex].rewind();
                        player[moveSoundIndex].play();
                        mobx[id] += 10;
                    } else if (moby[NUMERO_ENNEMIE - 1] == 375) {
                        player[moveSoundIndex].rewind();
                        player[moveSoundIndex].play();
                        moby[id] += 20;
                    }



                    // Mouvement des ennemis à gauche
                    if (mobx[NUMERO_ENNEMIE - 1] >= LIMITE_GAUCHE_ENNEMIE && moby[NUMERO_ENNEMIE - 1] == 395) {
                        player[moveSoundIndex].rewind();
                        player[moveSoundIndex].play();
                        mobx[id] -= 10;
                    } else if (moby[NUMERO_ENNEMIE - 1] == 395) {
                        player[moveSoundIndex].rewind();
                        player[moveSoundIndex].play();
                        moby[id] += 20;
                    }



                    // Mouvement des ennemis à droite
                    if (mobx[NUMERO_ENNEMIE - 1] <= LIMITE_DROITE_ENNEMIE && moby[NUMERO_ENNEMIE - 1] == 415) {
                        player[moveSoundIndex].rewind();
                        player[moveSoundIndex].play();
                        mobx[id] += 10;
                    } else if (moby[NUMERO_ENNEMIE - 1] == 415) {
                        player[moveSoundIndex].rewind();
                        player[moveSoundIndex].play();
                        moby[id] += 20;
                    }



                    // Mouvement des ennemis à gauche
                    if (mobx[NUMERO_ENNEMIE - 1] >= LIMITE_GAUCHE_ENNEMIE && moby[NUMERO_ENNEMIE - 1] == 435) {
                        player[moveSoundIndex].rewind();
                        player[moveSoundIndex].play();
                        mobx[id] -= 10;
                    } else if (moby[NUMERO_ENNEMIE - 1] == 435) {
                        player[moveSoundIndex].rewind();
                        player[moveSoundIndex].play();
                        moby[id] += 20;
                    }



                    // Mouvement des ennemis à droite
                    if (mobx[NUMERO_ENNEMIE - 1] <= LIMITE_DROITE_ENNEMIE && moby[NUMERO_ENNEMIE - 1] == 455) {
                        player[moveSoundIndex].rewind();
                        player[moveSoundIndex].play();
                        mobx[id] += 10;
                    } else if (moby[NUMERO_ENNEMIE - 1] == 455) {
                        player[moveSoundIndex].rewind();
                        player[moveSoundIndex].play();
                        moby[id] += 20;
                    }



                    // Mouvement des ennemis à gauche
                    if (mobx[NUMERO_ENNEMIE - 1] >= LIMITE_GAUCHE_ENNEMIE && moby[NUMERO_ENNEMIE - 1] == 475) {
                        player[moveSoundIndex].rewind();
                        player[moveSoundIndex].play();
                        mobx[id] -= 10;
                    } else if (moby[NUMERO_ENNEMIE - 1] == 475) {
                        player[moveSoundIndex].rewind();
                        player[moveSoundIndex].play();
                        moby[id] += 20;
                    }



                    // Mouvement des ennemis à droite
                    if (mobx[NUMERO_ENNEMIE - 1] <= LIMITE_DROITE_ENNEMIE && moby[NUMERO_ENNEMIE - 1] == 495) {
                        player[moveSoundIndex].rewind();
                        player[moveSoundIndex].play();
                        mobx[id] += 10;
                    } else if (moby[NUMERO_ENNEMIE - 1] == 495) {
                        player[moveSoundIndex].rewind();
                        player[moveSoundIndex].play();
                        moby[id] += 20;
                    }



                    // Mouvement des ennemis à gauche
                    if (mobx[NUMERO_ENNEMIE - 1] >= LIMITE_GAUCHE_ENNEMIE && moby[NUMERO_ENNEMIE - 1] == 515) {
                        player[moveSoundIndex].rewind();
                        player[moveSoundIndex].play();
                        mobx[id] -= 10;
                    } else if (moby[NUMERO_ENNEMIE - 1] == 515) {
                        player[moveSoundIndex].rewind();
                        player[moveSoundIndex].play();
                        moby[id] += 20;
                    }



                    // Mouvement des ennemis à droite
                    if (mobx[NUMERO_ENNEMIE - 1] <= LIMITE_DROITE_ENNEMIE && moby[NUMERO_ENNEMIE - 1] == 535) {
                        // 535 is the last row with a test; once enemy 49 drops to 555, none
                        // matches and the formation no longer moves.
                        player[moveSoundIndex].rewind();
                        player[moveSoundIndex].play();
                        mobx[id] += 10;
                    } else if (moby[NUMERO_ENNEMIE - 1] == 535) {
                        player[moveSoundIndex].rewind();
                        player[moveSoundIndex].play();
                        moby[id] += 20;
                    }
                }

                // Resetting here rather than every frame makes animationDelay the number of frames
                // between steps.
                timer = 0;
                // Moves to the next march sound for the following step.
                moveSoundIndex++;
            }

            nettoyer();
            // Standing barrier blocks are drawn as 10 px squares in the current fill.
            for (int i = 0; i <= 63; i++) {
                if (testbarriere[i]) {
                    rect(xbarriere[i], ybarriere[i], 10, 10);
                }
            }
            // Sprite by id band: 0-19, the two lowest rows, use img3 at 40x30, 20-39 use img2 at
            // 35x30, and 40-49, the top row, use img1 at 30x30; dead enemies are skipped, and
            // mobanime picks the first or second frame.
            if(mobanime==0){
                for (int id : enemyIds) {
                    if (id >=0 && id <= 19 && test[id]) {
                        image(img3, mobx[id], moby[id], 40, 30);}
                    if (id >=20 && id <= 39 && test[id]) {
                        image(img2, mobx[id], moby[id], 35, 30);}
                    if (id >=40 && id <= 49 && test[id]) {
                        image(img1, mobx[id], moby[id], 30, 30);}
                }
            }
            if(mobanime==1){
                for (int id : enemyIds) {
                    if (id >=0 && id <= 19 && test[id]) {
                        image(img31, mobx[id], moby[id], 40, 30);}
                    if (id >=20 && id <= 39 && test[id]) {
                        image(img21, mobx[id], moby[id], 35, 30);}
                    if (id >=40 && id <= 49 && test[id]) {
                        image(img11, mobx[id], moby[id], 30, 30);}
                }
            }
            image(imgjoueur,X,Y,TAILLE_AVION_X,TAILLE_AVION_Y);

            //Tir en fonction de si il est en cours ou non
            if(missile==1)
            {
                // The player's shot climbs 5 px per frame from Y - 10 = 610; both are multiples of
                // 5, so it lands exactly on 100 after 102 frames and the equality ends it there.
                rect(missileX,missileY,5,10);
                missileY-=5;//position vitesse missile
                if(missileY==100)
                {
                    missile=0;
                    Missile=true;
                }
            }
            // Enemy shots fall 5 px per frame from moby + 25, a multiple of 5, so the equality
            // with 700, the window's bottom edge, ends them.
            if(missile2==1)
            {
                rect(missile2X,missile2Y,5,10);
                missile2Y+=5;//position vitesse missile
                if(missile2Y==700)
                {
                    missile2=0;
                    Missile2=true;
                }
            }
            if(missile3==1)
            {
                rect(missile3X,missile3Y,5,10);
                missile3Y+=5;//position vitesse missile
                if(missile3Y==700)
                {
                    missile3=0;
                    Missile3=true;
                }
            }
            //collision missile avec le perso
            if(missile2X>=X+5&&missile2X<=X+50&&missile2Y>=Y+15&&missile2Y<=Y+60)
            {
                // The hit box spans x from X + 5 to X + 50 and y from Y + 15 to Y + 60; the test
                // does not look at missile2, so after a hit the shot's coordinates are moved away.
                vie--;
                missile2=0;
                Missile2=true;
                nettoyer();
                // y 750 lies below the window and past Y + 60 = 680, so the parked shot cannot hit
                // the ship again.
                missile2X=750;
                missile2Y=750;//enlever de l'affichage missile

            }
            if(missile3X>=X+5&&missile3X<=X+50&&missile3Y>=Y+15&&missile3Y<=Y+60)
            {
                vie--;
                missile3=0;
                Missile3=true;
                nettoyer();
                missile3X=750;
                missile3Y=750;//enlever de l'affichage missile
            }
            //collision missile entre eux
            // Shots close 10 px a frame from multiples of 5, so meeting shots are 0 or 5 px apart.
            // Spent shots keep their place, so only shots in flight meet.
            if(missile==1&&missile2==1&&missileX>=missile2X-4&&missileX<=missile2X+4&&missileY>=missile2Y&&missileY<=missile2Y+5)
            {
                // Both shots end and are free to fire again, and the hit sound plays.
                missile=0;
                Missile=true;
                missile2=0;
                Missile2=true;
                player[4].play();
                player[4].rewind();
            }
            if(missile==1&&missile3==1&&missileX>=missile3X-4&&missileX<=missile3X+4&&missileY>=missile3Y&&missileY<=missile3Y+5) {
                missile=0;
                Missile=true;
                missile3=0;
                Missile3=true;
                player[4].play();
                player[4].rewind();
            }
            //collision missile mob
            for (int id : enemyIds) {
                // A live enemy is hit when the player's shot lies within x mobx - 5 to mobx + 32
                // and y moby - 10 to moby + 30; the test reads coordinates, not missile, so the
                // shot is parked at (0, 0), above every enemy, after a hit.
                if(missileX>=mobx[id]-5&&missileX<=mobx[id]+32&&missileY>=moby[id]-10&&missileY<=moby[id]+30&&mobtest[id])
                {
                    // Painting the background here erases what this frame has drawn so far, so the
                    // ship is drawn again; enemies and blocks reappear on the next frame.
                    nettoyer();
                    test[id]=false;
                    image(imgjoueur,X,Y,TAILLE_AVION_X,TAILLE_AVION_Y);
                    missile=0;
                    Missile=true;
                    mobtest[id]=false;//enlever de l'affichage mob
                    player[4].play();
                    player[4].rewind();
                    score++;
                    missileX=0;
                    missileY=0;//enlever de l'affichage missile
                }
            }
            //collision barriere missile
            for (int i = 0; i <= 63; i++) {
                // The player's shot removes a block within x -3 to +10 and y -10 to +1 of its
                // corner; for the block at (630, 600) that is x 627 to 640 and y 590 to 601. The
                // shot ends but keeps its coordinates, and the cleared flag stops the same block
                // being hit twice.
                if (missileX >= xbarriere[i] + DISTANCE_MIN_MUR_X && missileX <= xbarriere[i] + DISTANCE_MAX_MUR_X && missileY >= ybarriere[i] - 10 && missileY <= ybarriere[i] + 1 && testbarriere[i]) {
                    nettoyer();
                    testbarriere[i] = false;
                    missile = 0;
                    Missile = true;
                }
                // Enemy shots use the deeper window below the corner, y -1 to +10.
                if (missile2X >= xbarriere[i] + DISTANCE_MIN_MUR_X && missile2X <= xbarriere[i] + DISTANCE_MAX_MUR_X && missile2Y >= ybarriere[i] + DISTANCE_MIN_MUR_Y && missile2Y <= ybarriere[i] + DISTANCE_MAX_MUR_Y && testbarriere[i]) {
                    nettoyer();
                    testbarriere[i] = false;
                    missile2 = 0;
                    Missile2 = true;
                }
                if (missile3X >= xbarriere[i] + DISTANCE_MIN_MUR_X && missile3X <= xbarriere[i] + DISTANCE_MAX_MUR_X && missile3Y >= ybarriere[i] + DISTANCE_MIN_MUR_Y && missile3Y <= ybarriere[i] + DISTANCE_MAX_MUR_Y && testbarriere[i]) {
                    nettoyer();
                    testbarriere[i] = false;
                    missile3 = 0;
                    Missile3 = true;
                }
            }


            //hasard missile ennemie
            if(random(0,1050-nextLevelScore)<=10)
            {
                // Reached when random(0, 1050 - nextLevelScore) gives at most 10, about 1 frame in
                // 100 on level 1, where the range is 0 to 1000, and more often as nextLevelScore
                // grows. Among live enemies whose span mobx - 10 to mobx + 40 covers the ship's
                // centre X + 30, the first id fires because Missile2 then turns false; lower ids
                // are lower rows, so the lowest live enemy over the ship shoots.
                for (int id : enemyIds) {
                    if(X+30>=mobx[id]-10&&X+30<=mobx[id]+40 && mobtest[id] && Missile2) {
                        missile2 = 1;
                        Missile2 = false;
                        // The shot starts 13 px right of and 25 px below the enemy's corner, a
                        // multiple-of-5 y that the end test at 700 depends on.
                        missile2X = mobx[id] + 13;
                        missile2Y = moby[id] + 25;
                    }
                }
            }
            //hasard missile ennemie
            if(random(0,1050-nextLevelScore)<=10)
            {
                // A second, independent draw arms the other enemy shot by the same rule, so up to
                // two enemy shots can be in flight.
                for (int id : enemyIds) {
                    if(X+30>=mobx[id]-10&&X+30<=mobx[id]+40 && mobtest[id] && Missile3) {
                        missile3 = 1;
                        Missile3 = false;
                        missile3X = mobx[id] + 13;
                        missile3Y = moby[id] + 25;
                    }
                }
            }
            //level
            if(mobtest[referenceMob]==false&&score==nextLevelScore){
                // Reached when enemy referenceMob is dead and score equals nextLevelScore; score
                // grows by one per hit and a wave holds 50 enemies, so levels change at 50, 100,
                // 150 and so on. The formation is rebuilt at its start layout, while barrier
                // blocks keep their damage.
                nettoyer();
                missileX=0;
                missileY=0;
                Missile=true;
                for(int i=0;i<=9;i++){
                    mobx[i]=100+75*i;
                    moby[i]=375;//spawn mob
                }
                for(int i=0;i<=9;i++){
                    mobx[i+10]=100+75*i;
                    moby[i+10]=325;//spawn mob
                }
                for(int i=0;i<=9;i++){
                    mobx[i+20]=100+75*i;
                    moby[i+20]=275;//spawn mob
                }
                for(int i=0;i<=9;i++){
                    mobx[i+30]=100+75*i;
                    moby[i+30]=225;//spawn mob
                }
                for(int i=0;i<=9;i++){
                    mobx[i+40]=100+75*i;
                    moby[i+40]=175;//spawn mob
                }
                test= new boolean[enemyCount];
                for (int id : enemyIds) {
                    test[id]=true;//respawn mob
                }
                mobtest= new boolean[enemyCount];
                for (int id : enemyIds) {
                    mobtest[id]=true;//respawn mob
                }
                // Each level makes steps 3 frames quicker: 31, 28, 25 and on down; the timer
                // restarts so the new wave waits a full delay.
                animationDelay=animationDelay+DECREMENTATION_DELAY;
                timer=0;
                mobtest[introFrame]=true;
                // Raising the target by 50 also narrows the enemy firing range, 1050 -
                // nextLevelScore.
                nextLevelScore=nextLevelScore+50;
                niveau++;
            }
            //GAME Over
            if(vie<=0)
            {
                // With no lives left the state becomes 2, and the player's shot is parked and
                // freed for the next game.
                nettoyer();
                missileX=0;//enlever de l'affichage
                missileY=0;//enlever de l'affichage missile
                Missile=true;
                initialisation=2;//game over
                clear();
                nettoyer();
            }
            // The game also ends when any live enemy's y reaches 550, 40 px above the upper
            // barrier row; the lowest row starts 200 px below enemy 49.
            for (int i = 0; i <= 49; i++) {
                if(moby[i]>=550&&mobtest[i])
                {
                    nettoyer();
                    missileX=0;//enlever de l'affichage
                    missileY=0;//enlever de l'affichage missile
                    Missile=true;
                    initialisation=2;//game over
                    clear();
                    nettoyer();
                }
            }


            //Score
            text("Vie =",20,20);
            // The HUD uses whatever font was set last, which the title screen leaves at the 13 px
            // size.
            text(vie,60,20);
            text("Score =",150,20);
            text(score,250,20);
            text("Niveau =",1000,20);
            text(niveau,1075,20);

        }
        if(initialisation==2)
        {
            // The game over branch runs every frame: it inserts the score into the table, then
            // draws the screen over the painted background.
            nettoyer();
            player[5].play();
            // The score goes in at the first place it equals or beats, and lower entries shift one
            // place down, dropping the last. Worked example: table 30, 20, 0, 0, 0 and score 25
            // gives i = 1; the loop copies down to index 1, then 25 overwrites it, giving 30, 25,
            // 20, 0, 0. max(i, 1) stops the copy at index 1 when i is 0.
            for (int i = 0; i < highscore.length; i++) {
                if (score >= highscore[i]) {
                    for (int id = highscore.length - 1; id >= max(i, 1); id--) {
                        highscore[id] = highscore[id - 1];
                    }
                    highscore[i] = score;
                    break;
                }
            }

            // Affichage du game over et des meilleurs scores
            textFont(createFont("space_invaders.ttf", 30));
            text("Game Over!", 470, 100);

            textFont(createFont("space_invaders.ttf", 13));
            text("Highscore", 520, 200);
            text("#1", 400, 250);
            text("#2", 400, 280);
            text("#3", 400, 310);
            text("#4", 400, 340);
            text("#5", 400, 370);

            // Affichage des scores des 5 meilleurs joueurs
            text(highscore[0], 700, 250);
            text(highscore[1], 700, 280);
            text(highscore[2], 700, 310);
            text(highscore[3], 700, 340);
            text(highscore[4], 700, 370);

            textFont(createFont("space_invaders.ttf", 20));
            text("Press [R] to restart !", 420, 600);

            // This block runs every frame while the state is 2, so score is zeroed after the
            // first insert. Later frames can only insert a 0 where zeros already stand.
            vie=3;score=0;
            // The title sprites are drawn on this screen too.
            image(img2,80,350,132,109);
            image(img1,900,350,100,98);
        }

    }
    //nettoyer le caneven
    public void nettoyer()
    {
        // Repaints the whole window in the dark blue used as the background colour throughout.
        background(0,0,50);

    }

    // Fonction appelée lorsqu'une touche est enfoncée
    public void keyPressed()
    {
        // initialisation is the screen state: 0 home, 1 playing, 2 game over. 37, 39, 32 and 82
        // are the Java key codes for left arrow, right arrow, space and R.
        if(keyCode==ENTER&&initialisation==0){initialisation=1;}
        // R on the game over screen returns to the title with score and lives reset; the release
        // of this same key then arrives in state 0, where keyReleased respawns the formation.
        if(keyCode==82&&initialisation==2){score=0;vie=3;initialisation=0;clear();nettoyer();}
        if(keyCode==37&&initialisation==1){keys[LEFT]=true;}
        if(keyCode==39&&initialisation==1){keys[RIGHT]=true;}
        // Space sets keys[FIRE] and missile in every state; on the title screen missile is zeroed
        // again each frame.
        if(keyCode==32)
        {
            keys[FIRE]=true;
            missile=1;
        }
        // A new shot starts only while Missile is true, so the player has one shot at a time; with
        // Y at 620 it leaves from x X + 28 and y 610, and the laser sound plays from its start.
        if(keys[FIRE]&&initialisation==1&&Missile)
        {
            player[3].play();
            player[3].rewind();
            missile=1;//apparition missile
            missileX=X+28;missileY=Y-10;//constante pour faire partir les missiles par le cannon du joueur
            Missile=false;
        }
    }

    // Fonction appelée lorsqu'une touche est relâchée
    public void keyReleased()
    {
        if(keyCode==37){ keys[LEFT] = false; }
        if(keyCode==39){ keys[RIGHT] = false; }
        if(keyCode==32){ keys[FIRE] = false; }
        // Releasing R on the title screen, where an R press from the game over screen leaves the
        // game, puts all 50 enemies back at the start layout, as the level change does.
        if(keyCode==82&&initialisation==0)
        {
            score=0;
            vie=3;
            initialisation=0;
            clear();
            nettoyer();
            for(int i=0;i<=9;i++){
                mobx[i]=100+75*i;
                moby[i]=375;//spawn mob
            }
            for(int i=0;i<=9;i++){
                mobx[i+10]=100+75*i;
                moby[i+10]=325;//spawn mob
            }
            for(int i=0;i<=9;i++){
                mobx[i+20]=100+75*i;
                moby[i+20]=275;//spawn mob
            }
            for(int i=0;i<=9;i++){
                mobx[i+30]=100+75*i;
                moby[i+30]=225;//spawn mob
            }
            for(int i=0;i<=9;i++){
                mobx[i+40]=100+75*i;
                moby[i+40]=175;//spawn mob
            }
        }
    }

    // Fonction principale du programme
    public static void main(String[] args) {
        // Processing starts the sketch by class name, and concat appends any command-line
        // arguments after that name.
        String[] appletArgs = new String[]{"page_acceuil11" };
        if (args != null) {
            PApplet.main(concat(appletArgs, args));
        } else {
            PApplet.main(appletArgs);
        }
    }
// Fin de la classe
}
