package unnamed;

/**
 * Only hands its config to ConfigHolder, where all behaviour comes from.
 */
public final class ConfigHolder2 extends ConfigHolder {
    public ConfigHolder2(AppConfig config) {
        super(config);
    }
}
