/*
 * Immutable value holding app, OS and device info. It is compared field by field, with a matching
 * hash and a readable text form.
 */
package unnamed;

public final class StaticSessionData {
    public final AppInfo appData;
    public final OsInfo osData;
    public final DeviceInfo deviceData;

    public StaticSessionData(AppInfo appData, OsInfo osData, DeviceInfo deviceData) {
        this.appData = appData;
        this.osData = osData;
        this.deviceData = deviceData;
    }

    /**
     * All three fields are dereferenced without null checks, so they must be non-null for equals
     * and hashCode.
     */
    public final boolean equals(Object obj) {
        if (obj != this) {
            if (obj instanceof StaticSessionData) {
                StaticSessionData staticSessionData = (StaticSessionData) obj;
                if (this.appData.equals(staticSessionData.appData) && this.osData.equals(staticSessionData.osData) && this.deviceData.equals(staticSessionData.deviceData)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Each step XORs in one field's hash and multiplies by 1000003 with int wraparound, so the
        // order of the fields affects the result.
        return ((((this.appData.hashCode() ^ 1000003) * 1000003) ^ this.osData.hashCode()) * 1000003) ^ this.deviceData.hashCode();
    }

    public final String toString() {
        return "StaticSessionData{appData=" + this.appData + ", osData=" + this.osData + ", deviceData=" + this.deviceData + "}";
    }
}
