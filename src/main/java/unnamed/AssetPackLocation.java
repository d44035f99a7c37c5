/*
 * Immutable value that pairs a pack path with an optional assets path, with value equality, a
 * matching hash and a readable string form.
 */
package unnamed;

public final class AssetPackLocation {

    public final String path;
    public final String assetsPath;

    public AssetPackLocation(String path, String assetsPath) {
        this.path = path;
        this.assetsPath = assetsPath;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (o instanceof AssetPackLocation) {
            AssetPackLocation other = (AssetPackLocation) o;
            // path is dereferenced directly, so it must be non-null; assetsPath may be null, and
            // two nulls count as equal.
            return this.path.equals(other.path) && (this.assetsPath == null ? other.assetsPath == null : this.assetsPath.equals(other.assetsPath));
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        int pathHash = this.path.hashCode();
        String assetsPath = this.assetsPath;
        int assetsHash;
        if (assetsPath == null) {
            assetsHash = 0;
        } else {
            assetsHash = assetsPath.hashCode();
        }

        // A null assetsPath contributes 0, which matches equals treating nulls as equal. The path
        // hash is mixed with a fixed constant and the 1000003 multiplier before the XOR.
        return assetsHash ^ (pathHash ^ 0xD5009D89) * 1000003;
    }

    @Override
    public final String toString() {
        // The storage method is printed as the fixed text 0 because no field holds it.
        StringBuilder builder = new StringBuilder("AssetPackLocation{packStorageMethod=0, path=").append(this.path)
                .append(", assetsPath=");
        return StringBuilderUtils.appendAndFinish(this.assetsPath, "}", builder);
    }


}
