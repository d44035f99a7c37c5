/*
 * Immutable report record carrying SDK and app identifiers, platform, installation and auth ids,
 * build and display versions, and optional session, native payload and app-exit data. toBuilder
 * copies every field into a builder for making edited copies, while equals, hashCode and toString
 * cover the same twelve fields. Five strings (sdkVersion, gmpAppId, installationUuid,
 * buildVersion, displayVersion) are dereferenced without null checks in equals and hashCode, so
 * they must be non-null. The other six object fields may be null.
 */
package unnamed;

public final class CrashReport extends CrashReportBase {
    public final String sdkVersion;
    public final String gmpAppId;
    /**
     * Kept as a primitive, so it never takes part in the null handling and is compared with ==.
     */
    public final int platform;
    public final String installationUuid;
    public final String firebaseInstallationId;
    public final String firebaseAuthenticationToken;
    public final String appQualitySessionId;
    public final String buildVersion;
    public final String displayVersion;
    public final ReportSession session;
    public final NdkPayload ndkPayload;
    public final AppExitInfo appExitInfo;

    public CrashReport(String sdkVersion, String gmpAppId, int platform, String installationUuid,
            String firebaseInstallationId, String firebaseAuthenticationToken, String appQualitySessionId,
            String buildVersion, String displayVersion, ReportSession session, NdkPayload ndkPayload,
            AppExitInfo appExitInfo) {
        this.sdkVersion = sdkVersion;
        this.gmpAppId = gmpAppId;
        this.platform = platform;
        this.installationUuid = installationUuid;
        this.firebaseInstallationId = firebaseInstallationId;
        this.firebaseAuthenticationToken = firebaseAuthenticationToken;
        this.appQualitySessionId = appQualitySessionId;
        this.buildVersion = buildVersion;
        this.displayVersion = displayVersion;
        this.session = session;
        this.ndkPayload = ndkPayload;
        this.appExitInfo = appExitInfo;
    }

    public final CrashReportBuilder toBuilder() {
        // The builder receives the same references, so an edited copy shares the session, payload
        // and exit-info objects with this report unless they are replaced.
        CrashReportBuilder builder = new CrashReportBuilder();
        builder.sdkVersion = sdkVersion;
        builder.gmpAppId = gmpAppId;
        builder.platform = platform;
        builder.installationUuid = installationUuid;
        builder.firebaseInstallationId = firebaseInstallationId;
        builder.firebaseAuthenticationToken = firebaseAuthenticationToken;
        builder.appQualitySessionId = appQualitySessionId;
        builder.buildVersion = buildVersion;
        builder.displayVersion = displayVersion;
        builder.session = session;
        builder.ndkPayload = ndkPayload;
        builder.appExitInfo = appExitInfo;
        // marks the primitive platform field as set
        builder.setMask = 1;
        return builder;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof CrashReportBase) {
            CrashReport other = (CrashReport) (CrashReportBase) o;
            // Required fields are compared first with plain equals. Each nullable field after them
            // counts as equal when both sides are null.
            if (sdkVersion.equals(other.sdkVersion) && gmpAppId.equals(other.gmpAppId) && platform == other.platform
                    && installationUuid.equals(other.installationUuid)) {
                String otherInstallationId = other.firebaseInstallationId;
                if (firebaseInstallationId == null ? otherInstallationId == null
                        : firebaseInstallationId.equals(otherInstallationId)) {
                    String otherToken = other.firebaseAuthenticationToken;
                    if (firebaseAuthenticationToken == null ? otherToken == null
                            : firebaseAuthenticationToken.equals(otherToken)) {
                        String otherSessionId = other.appQualitySessionId;
                        if ((appQualitySessionId == null ? otherSessionId == null
                                : appQualitySessionId.equals(otherSessionId))
                                && buildVersion.equals(other.buildVersion)
                                && displayVersion.equals(other.displayVersion)) {
                            ReportSession otherSession = other.session;
                            if (session == null ? otherSession == null : session.equals(otherSession)) {
                                NdkPayload otherPayload = other.ndkPayload;
                                if (ndkPayload == null ? otherPayload == null : ndkPayload.equals(otherPayload)) {
                                    AppExitInfo otherExitInfo = other.appExitInfo;
                                    if (appExitInfo == null ? otherExitInfo == null
                                            : appExitInfo.equals(otherExitInfo)) {
                                        return true;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Fields are folded in declaration order by XOR with the next field's hash and then
        // multiplying by 1000003, starting from sdkVersion XOR a constant. Null fields contribute
        // 0, and platform contributes its int value directly.
        int h = ((((sdkVersion.hashCode() ^ 0xf4243) * 1000003 ^ gmpAppId.hashCode()) * 1000003 ^ platform) * 1000003
                ^ installationUuid.hashCode()) * 1000003;
        int h1 = (h ^ (firebaseInstallationId == null ? 0 : firebaseInstallationId.hashCode())) * 1000003;
        int h2 = (h1 ^ (firebaseAuthenticationToken == null ? 0 : firebaseAuthenticationToken.hashCode())) * 1000003;
        int h3 = (((h2 ^ (appQualitySessionId == null ? 0 : appQualitySessionId.hashCode())) * 1000003
                ^ buildVersion.hashCode()) * 1000003 ^ displayVersion.hashCode()) * 1000003;
        int h4 = (h3 ^ (session == null ? 0 : session.hashCode())) * 1000003;
        int h5 = (h4 ^ (ndkPayload == null ? 0 : ndkPayload.hashCode())) * 1000003;
        // The last field is XORed in without a final multiply.
        return h5 ^ (appExitInfo != null ? appExitInfo.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // Each field is printed with its name, and a null field prints as null through string
        // concatenation.
        return "CrashlyticsReport{sdkVersion=" + this.sdkVersion + ", gmpAppId=" + this.gmpAppId + ", platform=" + this.platform + ", installationUuid=" + this.installationUuid + ", firebaseInstallationId=" + this.firebaseInstallationId + ", firebaseAuthenticationToken=" + this.firebaseAuthenticationToken + ", appQualitySessionId=" + this.appQualitySessionId + ", buildVersion=" + this.buildVersion + ", displayVersion=" + this.displayVersion + ", session=" + this.session + ", ndkPayload=" + this.ndkPayload + ", appExitInfo=" + this.appExitInfo + "}";
    }
}
