/*
 * Immutable value describing one process: its name, pid, importance and whether it is the default
 * process. Equality, hashing and the text form are all built from these four fields.
 */
package unnamed;

public final class ProcessDetails {
    public final String processName;
    public final int pid;
    public final int importance;
    public final boolean isDefaultProcess;

    public ProcessDetails(String processName, int pid, int importance, boolean isDefaultProcess) {
        this.processName = processName;
        this.pid = pid;
        this.importance = importance;
        this.isDefaultProcess = isDefaultProcess;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ProcessDetails)) {
            return false;
        }
        ProcessDetails processData = (ProcessDetails) obj;
        // processName has to be non-null, because both equals and hashCode call methods on it. The
        // other three fields compare by value.
        return this.processName.equals(processData.processName) && this.pid == processData.pid && this.importance == processData.importance && this.isDefaultProcess == processData.isDefaultProcess;
    }

    public final int hashCode() {
        // Nests combine calls in field order, name first, each with 31 as its last argument, then
        // adds the boolean's hash. It covers the same fields equals compares, so equal objects get
        // equal hashes.
        return Boolean.hashCode(this.isDefaultProcess) + RouteLogFormatter.combine(this.importance, RouteLogFormatter.combine(this.pid, this.processName.hashCode() * 31, 31), 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("ProcessDetails(processName=");
        sb.append(this.processName);
        sb.append(", pid=");
        sb.append(this.pid);
        sb.append(", importance=");
        sb.append(this.importance);
        sb.append(", isDefaultProcess=");
        // The flag and the closing ')' go to appendBoolChar, and its result is returned as the
        // finished text.
        return StateCodes.appendBoolChar(sb, this.isDefaultProcess, ')');
    }
}
