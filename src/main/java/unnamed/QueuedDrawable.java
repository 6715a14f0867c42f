/*
 * Non-final base type exposing getSize, draw(Canvas) and setAnimating; each method body here
 * throws NullPointerException through throw null.
 */
package unnamed;

import android.graphics.Canvas;

import java.util.LinkedList;

public class QueuedDrawable {

    public QueuedDrawable() {
        new LinkedList<>();
    }
    
    public int getSize() {
        throw null;
    }

    public void draw(Canvas canvas) {
        throw null;
    }
    
    public void setAnimating(boolean animating) {
        throw null;
    }
    
}
