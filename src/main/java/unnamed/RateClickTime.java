package unnamed;

/**
 * When a rate dialog's button last took a click (ImageUtils' counter, moved out of ImageUtils.kt):
 * the close and rate buttons share it, so a click within 550 ms of the last one is ignored.
 */
public final class RateClickTime {
    public static long counter;
}
