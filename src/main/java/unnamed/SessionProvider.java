/*
 * Single-method contract that returns a ValueTimeMark; implementations decide how it is produced.
 */
package unnamed;

public interface SessionProvider {
    ValueTimeMark getSession();
}
