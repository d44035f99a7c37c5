/*
 * Unchecked exception that carries only a message, with no cause.
 */
package unnamed;

public final class InvalidConfigException extends RuntimeException
{
    public InvalidConfigException(final String message) {
        super(message);
    }
}
