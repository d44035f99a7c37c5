/*
 * Abstract subclass of DeviceInfo2 that declares no members of its own.
 */
package unnamed;

public abstract class AbstractBaseHolder extends DeviceInfo2 {
}
