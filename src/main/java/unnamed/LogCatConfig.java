package unnamed;

/**
 * Log switches per area, mirrored into IxtafenLog.
 */
public final class LogCatConfig {
    public boolean adLog;
    public boolean billingLog;
    public boolean sdkLog;
    public boolean eventLog;
    public boolean configLog;
    public boolean libLog;
}
