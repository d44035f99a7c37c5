package unnamed;

/**
 * While disabled is set, loaded bitmaps are not put on their views.
 */
public final class BitmapDisplayState {
    public static boolean disabled;
}
