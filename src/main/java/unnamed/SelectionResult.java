/*
 * Four named outcomes, with ordinals 0 to 3 in declaration order.
 */
package unnamed;

public enum SelectionResult {
    SUCCESSFUL,
    REREGISTER,
    CANCELLED,
    ALREADY_SELECTED;

}
