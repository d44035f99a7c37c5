/*
 * Two levels, general and fallback, whose ordinals are 0 and 1 in declaration order.
 */
package unnamed;

public enum FallbackLevel {
    GENERAL,
    FALLBACK
}
