/*
 * Immutable stack frame record with value equality over program counter, symbol, nullable file,
 * offset and importance.
 */
package unnamed;

public final class StackFrame extends CrashFrameBase {
    public final long pc;
    public final String symbol;
    public final String file;
    public final long offset;
    public final int importance;

    /**
     * Parameter order is importance, pc, offset, symbol, file, which differs from the field order.
     */
    public StackFrame(int importance, long pc, long offset, String symbol, String file) {
        this.pc = pc;
        this.symbol = symbol;
        this.file = file;
        this.offset = offset;
        this.importance = importance;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof CrashFrameBase) {
            StackFrame other = (StackFrame) (CrashFrameBase) o;
            // symbol is dereferenced here and in hashCode, so it must be non-null, while file may
            // be null.
            if (this.pc == other.pc && symbol.equals(other.symbol)) {
                String otherFile = other.file;
                if ((file == null ? otherFile == null : file.equals(otherFile)) && offset == other.offset
                        && importance == other.importance) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        long pc = this.pc;
        // Each long is folded to an int by XORing its high and low halves, so pc 0x100000002 gives
        // 1 ^ 2 = 3. Fields then chain as XOR followed by a multiply by 1000003.
        int h = (((int) (pc ^ pc >>> 32) ^ 0xf4243) * 1000003 ^ symbol.hashCode()) * 1000003;
        int h1 = (h ^ (file == null ? 0 : file.hashCode())) * 1000003;
        long offset = this.offset;
        // importance is XORed in last, without a multiply.
        return importance ^ (h1 ^ (int) (offset >>> 32 ^ offset)) * 1000003;
    }

    @Override
    public final String toString() {
        return StringHelper.finish(new StringBuilder("Frame{pc=").append(pc).append(", symbol=").append(symbol)
                .append(", file=").append(file).append(", offset=").append(offset).append(", importance="), "}",
                importance);
    }
}
