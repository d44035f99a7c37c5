/*
 * A node over Request2 items that offers membership checks, add, remove and detach, and gives
 * access to its root.
 */
package unnamed;

public interface TreeNode {

  boolean contains(Request2 request2);

  boolean isEmpty();

  boolean isLeaf(Request2 request2);

  void add(Request2 request2);

  boolean remove(Request2 request2);

  TreeNode getRoot();

  void detach(Request2 request2);
}
