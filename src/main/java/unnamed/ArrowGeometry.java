/*
 * Layout math for the table's centre. layout() stores the ring and refills four reusable target
 * rectangles. getAnchorRect hands out those same rectangles, so their bounds change on the next
 * layout call.
 */
package unnamed;

import android.graphics.RectF;

/**
 * The middle of the table: the ring whose arrow points at the player to move, around the two
 * piles, and the four targets of the colour chooser over the piles, one per CardColor.COLORS
 * index (red and green on top, blue and yellow below).
 */
public final class ArrowGeometry {
    public float centerX;
    public float centerY;
    public float radius;
    private final RectF[] anchors = {new RectF(), new RectF(), new RectF(), new RectF()};

    /** Places the ring of this radius and the colour targets around (x, y). */
    public void layout(float x, float y, float radius) {
        centerX = x;
        centerY = y;
        this.radius = radius;
        // Each target is a square 0.62 radius wide, set 0.04 radius off the centre lines. With
        // radius 100 at (0, 0), index 0 spans -66 to -4 on both axes.
        float size = radius * 0.62f;
        float gap = radius * 0.04f;
        for (int i = 0; i < 4; i++) {
            // Even indices go left of centre, and indices 0 and 1 go above it.
            float left = i % 2 == 0 ? x - size - gap : x + gap;
            float top = i < 2 ? y - size - gap : y + gap;
            anchors[i].set(left, top, left + size, top + size);
        }
    }

    /** The bounds of the colour target for CardColor.COLORS.get(colorIndex). */
    public RectF getAnchorRect(int colorIndex) {
        // colorIndex must be 0 to 3 or the array access throws; the RectF returned is the shared
        // one, not a copy.
        return anchors[colorIndex];
    }
}
