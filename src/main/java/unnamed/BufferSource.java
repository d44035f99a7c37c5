/*
 * Declares no members of its own; it names a kind of ResultHolder.
 */
package unnamed;

public interface BufferSource extends ResultHolder {
}
