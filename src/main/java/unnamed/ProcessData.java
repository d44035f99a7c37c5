/*
 * Serializable value that pairs a process id with a uuid string, with value equality, hashing and
 * a data-style string form.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

@SerializableMarker
public final class ProcessData {

    @NotNull
    public static final ProcessDataCompanion Companion = new ProcessDataCompanion();
    public final int pid;
    public final String uuid;

    /**
     * seenFields must have both low bits set: a mask of 3 or 7 passes, while 1 or 2 is reported
     * through ImageUtils.throwMissingFields with the serializer's descriptor.
     */
    public ProcessData(int seenFields, int pid, String uuid) {
        // both fields must be present in serialized input
        if (3 != (seenFields & 3)) {
            ImageUtils.throwMissingFields(seenFields, 3, ProcessDataSerializer.INSTANCE.getDescriptor());
            throw null;
        }

        this.pid = pid;
        this.uuid = uuid;
    }

    public ProcessData(int pid, String uuid) {
        // Calling getClass() on a null uuid throws NullPointerException, so null is rejected
        // before any field is set.
        uuid.getClass();
        this.pid = pid;
        this.uuid = uuid;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof ProcessData)) {
            return false;
        } else {
            ProcessData other = (ProcessData) o;
            if (this.pid != other.pid) {
                return false;
            } else return ObjectUtils.areEqual(this.uuid, other.uuid);
        }
    }

    @Override
    public final int hashCode() {
        int result = Integer.hashCode(this.pid);
        // Uses the standard 31-based combination: pid 7 with a uuid hashing to 2 gives 7 * 31 + 2
        // = 219.
        return result * 31 + this.uuid.hashCode();
    }

    @Override
    public final String toString() {
        // Produces text of the form ProcessData(pid=7, uuid=...), closed by the ')' passed to
        // finishString.
        return CodegenUtils.finishString(new StringBuilder("ProcessData(pid=").append(this.pid).append(", uuid="), this.uuid, ')');
    }
}
