/*
 * A mutable float 2D point holding level node positions, with an exact-equality test and a
 * direction setter.
 */
package app.assets;

public class Point2D {
    public float x, y;

    public Point2D(float x, float y){
        this.x=x;
        this.y=y;
    }

    public static boolean isSamePosition(Point2D p1,Point2D p2){
        return p1.x==p2.x&&p1.y==p2.y;
    }
    public void setScaledDirection(Point2D start, Point2D end, int speed){
        // Equal points make the length 0, so both coordinates become NaN.
        this.x=(end.x-start.x)/(float)Math.sqrt((end.x-start.x)*(end.x-start.x)+(end.y-start.y)*(end.y-start.y))*speed;
        this.y=(end.y-start.y)/(float)Math.sqrt((end.x-start.x)*(end.x-start.x)+(end.y-start.y)*(end.y-start.y))*speed;
    }
}
