/*
 * Immutable status record that adds a domain, a domain mode, a last-update time in milliseconds
 * and a success count to the base status built from the int and the first string.
 */
package unnamed;

public final class StatusInfo extends BaseStatus {
    public final String domain;
    public final String domainMode;
    public final long lastUpdateMillis;
    public final int successCount;

    public StatusInfo(String str, String str2, String str3, int i, long j, int i2) {
        super(i, str);
        this.successCount = i2;
        this.lastUpdateMillis = j;
        this.domain = str2;
        this.domainMode = str3;
    }
}
