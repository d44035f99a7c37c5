/*
 * Holds two mutable function slots, both null until assigned.
 */
package unnamed;

public final class RequestPair {
    public SwitchFunction1 primary;
    public SwitchFunction1 secondary;
}
