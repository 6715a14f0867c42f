/*
 * Static holder; the private constructor stops instances being made.
 */
package unnamed;

/**
 * The rating last chosen with a row of star buttons.
 */
public final class RatingState {
    /** Stars chosen, 0 for none. */
    public static int selectedRating;

    private RatingState() {
    }
}
