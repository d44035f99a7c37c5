/*
 * A resource that reports its value, element class and size, and can be recycled.
 */
package unnamed;

public interface Recyclable {
    Class getElementClass();

    Object get();

    int getSize();

    void recycle();
}
