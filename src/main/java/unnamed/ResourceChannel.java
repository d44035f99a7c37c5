/*
 * Closable channel contract for writing data in and reading an object out.
 */
package unnamed;

public interface ResourceChannel extends AutoCloseable {
    void write(Object data);
    Object read();
}
