/*
 * Immutable value that pairs a clear byte blob with an encrypted one. Equality, hashing and text
 * output are built from array contents rather than array identity.
 */
package unnamed;

import java.util.Arrays;

public final class ExperimentIds extends ExperimentBase {
    public final byte[] clearBlob;
    public final byte[] encryptedBlob;

    /**
     * The caller's arrays are stored by reference. Later changes to them change this object's
     * equality, hash and text.
     */
    public ExperimentIds(byte[] bArr, byte[] bArr2) {
        this.clearBlob = bArr;
        this.encryptedBlob = bArr2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ExperimentBase)) {
            return false;
        }
        // Blobs are compared element by element with Arrays.equals. Two instances built from
        // distinct arrays with the same contents are therefore equal, and two null blobs also
        // match.
        ExperimentBase experiment = (ExperimentBase) obj;
        byte[] clearBlob2 = experiment instanceof ExperimentIds ? ((ExperimentIds) experiment).clearBlob : ((ExperimentIds) experiment).clearBlob;
        if (!Arrays.equals(this.clearBlob, clearBlob2)) {
            return false;
        }
        byte[] encryptedBlob2 = experiment instanceof ExperimentIds ? ((ExperimentIds) experiment).encryptedBlob : ((ExperimentIds) experiment).encryptedBlob;
        return Arrays.equals(this.encryptedBlob, encryptedBlob2);
    }

    @Override
    public final int hashCode() {
        // Mixes the two content hashes with 1000003, the same pattern used by the sibling value
        // classes. Equal contents always give equal hashes.
        return ((Arrays.hashCode(this.clearBlob) ^ 1000003) * 1000003) ^ Arrays.hashCode(this.encryptedBlob);
    }

    @Override
    public final String toString() {
        return "ExperimentIds{clearBlob=" + Arrays.toString(this.clearBlob) + ", encryptedBlob=" + Arrays.toString(this.encryptedBlob) + "}";
    }
}
