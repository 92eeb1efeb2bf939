/*
 * Advances one sprite along a tile grid each frame and turns it to match the track under it.
 * update first compares row and col with lastRow and lastCol to get the travel direction. It then
 * reads TrackScreen.tileTypes at the current cell: on curve types it swings one of the four angle
 * fields a little per frame, and on straight types it sets a fixed rotation. Next it steps
 * position toward target, and once target is reached or the walker is paused it takes its next
 * cell and target from the first entry of TrackScreen.firstWagons. TrackScreen.trackBroken freezes
 * both turning and movement, and TrackScreen.levelWon stops drawing.
 */
package app.assets;

public class GridWalker {
    /**
     * Current pixel position; update adds stepSize to it. The sprite is placed here before the
     * frame's step, so it is drawn at the position from before that step.
     */
    Point2D position;
    /**
     * Point being walked to; it is reassigned from TrackScreen.firstWagons each time it is
     * reached.
     */
    Point2D target;
    /**
     * lastRow and lastCol hold the cell left behind, and comparing them with row and col gives the
     * direction. For example, col 4 with lastCol 5 means col is falling, which selects the
     * branches that use angleLeft or rotation 180.
     */
    public int lastRow;
    public int lastCol;
    /**
     * Cell being entered; its entry in TrackScreen.tileTypes picks the curve or straight branch.
     */
    public int row;
    public int col;
    /**
     * Passed to setScaledDirection for the step, added to stepAccumulator on each curve frame, and
     * multiplied by turnSpeed to give the angle change per turning frame.
     */
    public int speed;

    /**
     * Accumulated speed that must be reached before a curve starts turning the sprite.
     */
    public int turnThreshold = 30;
    public int turnSpeed = 2;

    com.badlogic.gdx.graphics.g2d.Sprite sprite = new com.badlogic.gdx.graphics.g2d.Sprite(Assets.trainBox2);
    /**
     * Per-axis step, recomputed from position, target and speed at the start of the movement stage
     * each frame.
     */
    Point2D stepSize = new Point2D(0,0);
    /**
     * Working angles for the four headings. Each curve branch changes one of them and resets the
     * other three to these starting values, and each straight branch resets all four, so a curve
     * always begins from the base heading.
     */
    public int angleRight = 0;
    public int angleUp = 90;
    public int angleLeft = 180;
    public int angleDown = 270;
    /**
     * Sum of speed over the curve frames since the walker last reached its target.
     */
    private float stepAccumulator;
    /**
     * When true, update moves nothing and goes straight to the else branch, picking up a new
     * target and cell on every frame.
     */
    public boolean paused;
    /**
     * Static, so one flag is shared by all walkers: any walker that steps sets it, and that lets
     * every walker draw.
     */
    public static boolean isMoving;

    // The paused and turnThreshold arguments are not applied; the fields keep their defaults.
    public GridWalker(Point2D position, Point2D target, int lastRow, int lastCol, int row, int col, boolean paused, int turnThreshold, int speed) {
        // New Point2D objects hold the passed coordinates, so later changes to the caller's
        // objects don't move this walker.
        this.position = new Point2D(position.x, position.y);
        this.target = new Point2D(target.x, target.y);
        this.lastRow = lastRow;
        this.lastCol = lastCol;
        this.row = row;
        this.col = col;
        this.speed = speed;
        // The angles are set to the same base values as their field initializers.
        this.angleRight = 0;
        this.angleUp = 90;
        this.angleLeft = 180;
        this.angleDown = 270;


    }



    /**
     * Runs once per frame in three stages: orient and place the sprite, step toward target or take
     * the next target, then draw. Only the first else-if whose direction test and tile list both
     * match runs. If none matches, for example when row and col equal lastRow and lastCol, the
     * sprite's position and rotation stay as an earlier frame left them.
     */
    public void update(com.badlogic.gdx.graphics.g2d.l batch, float delta) {

        // Curved tiles turn the sprite step by step; straight tiles snap it to a fixed heading.
        if(col < lastCol && row == lastRow && (TrackScreen.tileTypes[row][col]==3 || TrackScreen.tileTypes[row][col]==13 || TrackScreen.tileTypes[row][col]==17 || TrackScreen.tileTypes[row][col]==77 || TrackScreen.tileTypes[row][col]==31 || TrackScreen.tileTypes[row][col]==35 || TrackScreen.tileTypes[row][col]==45 || TrackScreen.tileTypes[row][col]==51 || TrackScreen.tileTypes[row][col]==55 || TrackScreen.tileTypes[row][col]==65 )){
            sprite.setPosition(position.x, position.y);
            sprite.a(sprite.j()/2, sprite.f()/2);
            stepAccumulator += speed;
            // The turn starts only once the accumulated speed reaches turnThreshold. With speed 5,
            // threshold 30 and turnSpeed 2, the sixth frame in the curve is the first to change
            // angleLeft, by 10 per frame.
            if (!TrackScreen.trackBroken && stepAccumulator >= turnThreshold) angleLeft -= speed * turnSpeed;
            // setRotation receives angleLeft only while it stays above 90. From 180 in steps of 10,
            // the values 170 down to 100 are passed and 90 is not.
            if (angleLeft > 90) sprite.setRotation(angleLeft);
            angleRight = 0;
            angleUp = 90;
            angleDown = 270;



        }else if(row > lastRow && col==lastCol && (TrackScreen.tileTypes[row][col]==3 || TrackScreen.tileTypes[row][col]==13 || TrackScreen.tileTypes[row][col]==17 || TrackScreen.tileTypes[row][col]==77 || TrackScreen.tileTypes[row][col]==35 || TrackScreen.tileTypes[row][col]==41 || TrackScreen.tileTypes[row][col]==45 || TrackScreen.tileTypes[row][col]==55 || TrackScreen.tileTypes[row][col]==61 || TrackScreen.tileTypes[row][col]==65 )){
            // Moving to a higher row on these curve types, angleDown rises from 270 and is passed
            // while below 360; with speed 5 and turnSpeed 2 that is 280 up to 350.
            stepAccumulator += speed;
            sprite.setPosition(position.x, position.y);
            sprite.a(sprite.j()/2, sprite.f()/2);
            if (!TrackScreen.trackBroken && stepAccumulator >= turnThreshold) angleDown += speed * turnSpeed;
            if (angleDown < 360) sprite.setRotation(angleDown);
            angleRight = 0;
            angleUp = 90;
            angleLeft = 180;


        }else if(row > lastRow && col==lastCol && (TrackScreen.tileTypes[row][col]==6 || TrackScreen.tileTypes[row][col]==16 || TrackScreen.tileTypes[row][col]==18 || TrackScreen.tileTypes[row][col]==78 || TrackScreen.tileTypes[row][col]==38 || TrackScreen.tileTypes[row][col]==44 || TrackScreen.tileTypes[row][col]==48 || TrackScreen.tileTypes[row][col]==58 || TrackScreen.tileTypes[row][col]==64 || TrackScreen.tileTypes[row][col]==68)){
            // Same direction as the previous branch but the other curve set: angleDown falls from
            // 270 and is passed while above 180.
            stepAccumulator += speed;
            sprite.setPosition(position.x, position.y);
            sprite.a(sprite.j()/2, sprite.f()/2);
            if (!TrackScreen.trackBroken && stepAccumulator >= turnThreshold) angleDown -= speed * turnSpeed;
            if (angleDown > 180) sprite.setRotation(angleDown);
            angleRight = 0;
            angleUp = 90;
            angleLeft = 180;

        }else if((col > lastCol && row==lastRow && (TrackScreen.tileTypes[row][col]==6 || TrackScreen.tileTypes[row][col]==16 || TrackScreen.tileTypes[row][col]==18 || TrackScreen.tileTypes[row][col]==78 || TrackScreen.tileTypes[row][col]==34 || TrackScreen.tileTypes[row][col]==38 || TrackScreen.tileTypes[row][col]==48 || TrackScreen.tileTypes[row][col]==54 || TrackScreen.tileTypes[row][col]==58 || TrackScreen.tileTypes[row][col]==68))){
            // Rising col on these curve types turns angleRight up from 0, passed while under 90,
            // so 10 through 80 at 10 per frame.
            stepAccumulator += speed;
            sprite.setPosition(position.x, position.y);
            sprite.a(sprite.j()/2, sprite.f()/2);
            if (!TrackScreen.trackBroken &&  stepAccumulator >= turnThreshold) angleRight += speed * turnSpeed;
            if (angleRight < 90){sprite.setRotation(angleRight);}
            angleUp = 90;
            angleLeft = 180;
            angleDown = 270;

        }else if((col < lastCol && row==lastRow && (TrackScreen.tileTypes[row][col]==4 || TrackScreen.tileTypes[row][col]==14 || TrackScreen.tileTypes[row][col]==18 || TrackScreen.tileTypes[row][col]==78 || TrackScreen.tileTypes[row][col]==32 || TrackScreen.tileTypes[row][col]==36 || TrackScreen.tileTypes[row][col]==46 || TrackScreen.tileTypes[row][col]==52 || TrackScreen.tileTypes[row][col]==56 || TrackScreen.tileTypes[row][col]==66))){
            // angleLeft goes up from 180 here, the opposite turn to the first branch, and is
            // passed while under 270.
            stepAccumulator += speed;
            sprite.setPosition(position.x, position.y);
            sprite.a(sprite.j()/2, sprite.f()/2);
            if (!TrackScreen.trackBroken && stepAccumulator >= turnThreshold) angleLeft += speed * turnSpeed;
            if (angleLeft < 270){sprite.setRotation(angleLeft);}
            angleRight = 0;
            angleUp = 90;
            angleDown = 270;


        }else if((row < lastRow && col==lastCol && (TrackScreen.tileTypes[row][col]==4 || TrackScreen.tileTypes[row][col]==14 || TrackScreen.tileTypes[row][col]==18 || TrackScreen.tileTypes[row][col]==78 || TrackScreen.tileTypes[row][col]==36 || TrackScreen.tileTypes[row][col]==42 || TrackScreen.tileTypes[row][col]==46 || TrackScreen.tileTypes[row][col]==56 || TrackScreen.tileTypes[row][col]==62 || TrackScreen.tileTypes[row][col]==66))){
            // Falling row: angleUp drops from 90 and is passed while above 0. angleRight becomes 0
            // on both paths of the test.
            stepAccumulator += speed;
            sprite.setPosition(position.x, position.y);
            sprite.a(sprite.j()/2, sprite.f()/2);
            if (!TrackScreen.trackBroken && stepAccumulator >= turnThreshold) angleUp -= speed * turnSpeed;
            if (angleUp > 0){sprite.setRotation(angleUp); angleRight = 0;}
            else{angleRight = 0;}
            angleLeft = 180;
            angleDown = 270;

        }else if((col > lastCol && row==lastRow && (TrackScreen.tileTypes[row][col]==5 || TrackScreen.tileTypes[row][col]==15 || TrackScreen.tileTypes[row][col]==17 || TrackScreen.tileTypes[row][col]==77 || TrackScreen.tileTypes[row][col]==33 || TrackScreen.tileTypes[row][col]==37 || TrackScreen.tileTypes[row][col]==47 || TrackScreen.tileTypes[row][col]==53 || TrackScreen.tileTypes[row][col]==57 || TrackScreen.tileTypes[row][col]==67))){
            // angleRight goes negative from 0 on this turn and is passed while above -90, for
            // example -10 to -80.
            stepAccumulator += speed;
            sprite.setPosition(position.x, position.y);
            sprite.a(sprite.j()/2, sprite.f()/2);
            if (!TrackScreen.trackBroken && stepAccumulator >= turnThreshold) angleRight -= speed * turnSpeed;
            if (angleRight > -90){sprite.setRotation(angleRight);}
            angleUp = 90;
            angleLeft = 180;
            angleDown = 270;

        }else if((row < lastRow && col==lastCol && (TrackScreen.tileTypes[row][col]==5 || TrackScreen.tileTypes[row][col]==15 || TrackScreen.tileTypes[row][col]==17 || TrackScreen.tileTypes[row][col]==77 || TrackScreen.tileTypes[row][col]==37 || TrackScreen.tileTypes[row][col]==43 || TrackScreen.tileTypes[row][col]==47 || TrackScreen.tileTypes[row][col]==57 || TrackScreen.tileTypes[row][col]==63 || TrackScreen.tileTypes[row][col]==67))){
            // angleUp climbs from 90 and is passed while under 180.
            stepAccumulator += speed;
            sprite.setPosition(position.x, position.y);
            sprite.a(sprite.j()/2, sprite.f()/2);
            if (!TrackScreen.trackBroken && stepAccumulator >= turnThreshold) angleUp += speed * turnSpeed;
            if (angleUp < 180){sprite.setRotation(angleUp); angleRight = 0;}
            else{angleRight = 0;}
            angleLeft = 180;
            angleDown = 270;


        }else if(col > lastCol && row==lastRow && (TrackScreen.tileTypes[row][col]==7 || TrackScreen.tileTypes[row][col]==1 || TrackScreen.tileTypes[row][col]==11 || TrackScreen.tileTypes[row][col]==27 || TrackScreen.tileTypes[row][col]==29 || (TrackScreen.tileTypes[row][col]>=41 && TrackScreen.tileTypes[row][col]<=46) || (TrackScreen.tileTypes[row][col]>=61 && TrackScreen.tileTypes[row][col]<=66))){
            // Straight branches neither accumulate nor turn gradually. Rotation snaps to 0 for
            // rising col, 180 for falling col, 270 for rising row and 90 for falling row, and all
            // four angles return to their bases.
            sprite.setPosition(position.x, position.y);
            sprite.setRotation(0f);
            sprite.a(sprite.j()/2, sprite.f()/2);
            angleRight = 0;
            angleUp = 90;
            angleLeft = 180;
            angleDown = 270;
        }else if(col < lastCol && row==lastRow && (TrackScreen.tileTypes[row][col]==7 || TrackScreen.tileTypes[row][col]==1 || TrackScreen.tileTypes[row][col]==11 || TrackScreen.tileTypes[row][col]==25 || TrackScreen.tileTypes[row][col]==29 || (TrackScreen.tileTypes[row][col]>=41 && TrackScreen.tileTypes[row][col]<=44) || TrackScreen.tileTypes[row][col]==47 || TrackScreen.tileTypes[row][col]==48 || (TrackScreen.tileTypes[row][col]>=61 && TrackScreen.tileTypes[row][col]<=64) || TrackScreen.tileTypes[row][col]==67 || TrackScreen.tileTypes[row][col]==68)){
            sprite.setPosition(position.x, position.y);
            sprite.setRotation(180f);
            sprite.a(sprite.j()/2, sprite.f()/2);
            angleRight = 0;
            angleUp = 90;
            angleLeft = 180;
            angleDown = 270;
        }else if(row > lastRow && col==lastCol && (TrackScreen.tileTypes[row][col]==7 || TrackScreen.tileTypes[row][col]==2 || TrackScreen.tileTypes[row][col]==12 || TrackScreen.tileTypes[row][col]==28 || TrackScreen.tileTypes[row][col]==29 || (TrackScreen.tileTypes[row][col]>=31 && TrackScreen.tileTypes[row][col]<=34) || TrackScreen.tileTypes[row][col]==36 || TrackScreen.tileTypes[row][col]==37 || (TrackScreen.tileTypes[row][col]>=51 && TrackScreen.tileTypes[row][col]<=54) || TrackScreen.tileTypes[row][col]==56 || TrackScreen.tileTypes[row][col]==57)){
            sprite.setPosition(position.x, position.y);
            sprite.setRotation(270f);
            sprite.a(sprite.j()/2, sprite.f()/2);
            angleRight = 0;
            angleUp = 90;
            angleLeft = 180;
            angleDown = 270;
        }else if(row < lastRow && col==lastCol && (TrackScreen.tileTypes[row][col]==7 || TrackScreen.tileTypes[row][col]==2 || TrackScreen.tileTypes[row][col]==12 || TrackScreen.tileTypes[row][col]==26 || TrackScreen.tileTypes[row][col]==29 || (TrackScreen.tileTypes[row][col]>=31 && TrackScreen.tileTypes[row][col]<=35) || TrackScreen.tileTypes[row][col]==38 || (TrackScreen.tileTypes[row][col]>=51 && TrackScreen.tileTypes[row][col]<=55) || TrackScreen.tileTypes[row][col]==58)){
            sprite.setPosition(position.x, position.y);
            sprite.setRotation(90f);
            sprite.a(sprite.j()/2, sprite.f()/2);
            angleRight = 0;
            angleUp = 90;
            angleLeft = 180;
            angleDown = 270;
        }

        // Move toward target using fixed speed

        stepSize.setScaledDirection(position,target,speed);

        // A paused walker skips this branch even when it is far from target.
        if(!Point2D.isSamePosition(position,target) && !paused){

            // Each axis steps by stepSize until the remaining gap is no larger than the step, then
            // lands exactly on the target. For example, a gap of 5 with a step of 3 moves 3, then
            // snaps the last 2.
            if(Math.abs(target.x - position.x)>stepSize.x) {if(!TrackScreen.trackBroken)position.x+=stepSize.x;}
            else if(!(Math.abs(target.x - position.x)>stepSize.x) && !TrackScreen.trackBroken) position.x= target.x;

            // The y axis is handled the same way but independently, so a diagonal gap can finish
            // on one axis before the other.
            if(Math.abs(target.y - position.y)>stepSize.y ) {if(!TrackScreen.trackBroken)position.y+=stepSize.y;}
            else if(!(Math.abs(target.y - position.y)>stepSize.y) && !TrackScreen.trackBroken) position.y=target.y;

            // Set even while TrackScreen.trackBroken holds position still, since it depends only
            // on being short of the target and not paused.
            isMoving = true;
        }else{
            // Zeroing here makes the next curve wait for the full turnThreshold again.
            stepAccumulator = 0f;
                    // Order matters: lastRow and lastCol take the current cell before row and
                    // col are overwritten from the first firstWagons entry. firstWagons must hold
                    // at least one entry here.
                    lastRow=row;
                    lastCol=col;
                    // This shares the first firstWagons entry's Point2D object instead of copying
                    // it, so later changes to that object move this walker's target too.
                    target=TrackScreen.firstWagons.get(0).previousTarget;
                // The new cell comes from lastRow and lastColumn of the same firstWagons entry
                // that supplied the target, so all three values come from one entry.
                row = TrackScreen.firstWagons.get(0).lastRow;
                col = TrackScreen.firstWagons.get(0).lastColumn;


        }

        // With levelWon set, nothing is drawn; otherwise the shared isMoving flag decides, so this
        // sprite can draw while standing still if another walker set the flag.
        if(!TrackScreen.levelWon){
            if(isMoving) sprite.draw(batch);
        }
    }
}
