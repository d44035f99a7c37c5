/*
 * Immutable value holding one session's ids, index, event time in microseconds, data collection
 * status, and Firebase installation and auth values. It provides equals, hashCode and toString
 * over all seven fields.
 */
package unnamed;

public final class SessionInfo {
    public final String sessionId;
    public final String firstSessionId;
    public final int sessionIndex;
    public final long eventTimestampUs;
    public final p40 dataCollectionStatus;
    public final String firebaseInstallationId;
    public final String firebaseAuthToken;

    /**
     * sessionId, firstSessionId and firebaseAuthToken go through ListFactory.validate first; the
     * other reference fields are stored without that step.
     */
    public SessionInfo(String sessionId, String firstSessionId, int sessionIndex, long eventTimestampUs, p40 dataCollectionStatus, String firebaseInstallationId, String firebaseAuthToken) {
        // 校验入参
        ListFactory.validate(sessionId, firstSessionId, firebaseAuthToken);
        this.sessionId = sessionId;
        this.firstSessionId = firstSessionId;
        this.sessionIndex = sessionIndex;
        this.eventTimestampUs = eventTimestampUs;
        this.dataCollectionStatus = dataCollectionStatus;
        this.firebaseInstallationId = firebaseInstallationId;
        this.firebaseAuthToken = firebaseAuthToken;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof SessionInfo) {
                SessionInfo sessionInfo = (SessionInfo) obj;
                // dataCollectionStatus and firebaseInstallationId are compared with their own
                // equals, so a null in this object throws NullPointerException rather than
                // returning false. The three validated strings go through Equality.equal.
                if (!Equality.equal(this.sessionId, sessionInfo.sessionId) || !Equality.equal(this.firstSessionId, sessionInfo.firstSessionId) || this.sessionIndex != sessionInfo.sessionIndex || this.eventTimestampUs != sessionInfo.eventTimestampUs || !this.dataCollectionStatus.equals(sessionInfo.dataCollectionStatus) || !this.firebaseInstallationId.equals(sessionInfo.firebaseInstallationId) || !Equality.equal(this.firebaseAuthToken, sessionInfo.firebaseAuthToken)) {
                    return false;
                }
                return true;
            }
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Folds fields in a fixed order: sessionId hash times 31, then firstSessionId,
        // sessionIndex, eventTimestampUs, dataCollectionStatus, firebaseInstallationId, and
        // finally the auth token hash is added. sessionId, dataCollectionStatus and
        // firebaseAuthToken must be non-null here.
        String str = this.sessionId;
        int m = StringHasher.combine(str.hashCode() * 31, 31, this.firstSessionId);
        long j = this.eventTimestampUs;
        return this.firebaseAuthToken.hashCode() + StringHasher.combine((this.dataCollectionStatus.hashCode() + ConcatHelper.mix(j, RouteLogFormatter.combine(this.sessionIndex, m, 31), 31)) * 31, 31, this.firebaseInstallationId);
    }

    @Override // java.lang.Object
    public final String toString() {
        StringBuilder sb = new StringBuilder("SessionInfo(sessionId=");
        sb.append(this.sessionId);
        sb.append(", firstSessionId=");
        sb.append(this.firstSessionId);
        sb.append(", sessionIndex=");
        sb.append(this.sessionIndex);
        sb.append(", eventTimestampUs=");
        sb.append(this.eventTimestampUs);
        sb.append(", dataCollectionStatus=");
        sb.append(this.dataCollectionStatus);
        sb.append(", firebaseInstallationId=");
        sb.append(this.firebaseInstallationId);
        // The label reads firebaseAuthenticationToken although the field is firebaseAuthToken, so
        // output shows the longer name.
        sb.append(", firebaseAuthenticationToken=");
        return StringHasher.appendTail(sb, this.firebaseAuthToken, ')');
    }
}
