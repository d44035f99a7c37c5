/*
 * Value pairing a user agent with a list of used dates, compared, hashed and printed field by
 * field.
 */
package unnamed;

import java.util.ArrayList;

public final class HeartBeatResult {

  public final String userAgent;
  public final ArrayList usedDates;

  public HeartBeatResult(String userAgent, ArrayList usedDates) {
    super();
    // Only userAgent is checked, so a null userAgent fails at construction instead of later inside
    // equals or hashCode.
    if (userAgent == null) {
      throw new NullPointerException("Null userAgent");
    }
    this.userAgent = userAgent;
    this.usedDates = usedDates;
  }

  @Override public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof HeartBeatResult) {
      HeartBeatResult that = (HeartBeatResult) o;
      return (this.userAgent.equals(that.userAgent))
      && (this.usedDates.equals(that.usedDates));
    }
    return false;
  }

  @Override public int hashCode() {
    int hashCode = 1;
    // The user agent is folded in first, then the used dates, each by multiplying by 1000003 and
    // XOR-ing.
    hashCode *= 1000003;
    hashCode ^= userAgent.hashCode();
    hashCode *= 1000003;
    hashCode ^= usedDates.hashCode();
    return hashCode;
  }

  @Override public String toString() {
    return "HeartBeatResult{"
    + "userAgent=" + userAgent
    + ", usedDates=" + usedDates
    + "}";
  }

}
