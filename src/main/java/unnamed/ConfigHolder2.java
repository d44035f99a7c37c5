package unnamed;

/**
 * Declares no members of its own, so all behaviour comes from ConfigHolder.
 */
public final class ConfigHolder2 extends ConfigHolder {
}
