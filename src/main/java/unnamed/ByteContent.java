/*
 * Abstract BinarySource whose subclasses expose their whole content as bytes.
 */
package unnamed;

public abstract class ByteContent extends BinarySource {
    public abstract byte[] getBytes();
}
