/*
 * Pairs two sets, added and removed, each starting empty, with an owner reference.
 */
package unnamed;

import java.util.HashSet;

public final class IdTracker
{
  public final HashSet added = new HashSet();
  public final HashSet removed = new HashSet();
  public final TrackingOwner owner;
  
  public IdTracker(TrackingOwner owner)
  {
    this.owner = owner;
  }
}
