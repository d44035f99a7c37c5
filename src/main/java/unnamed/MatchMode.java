/*
 * Three-value mode with no behavior of its own: exact, inexact or automatic.
 */
package unnamed;

public enum MatchMode {
  EXACT,
  INEXACT,
  AUTOMATIC;

  private MatchMode() {
  }
}
