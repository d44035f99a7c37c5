/*
 * Reads a whole InputStream into one byte array: readBytes fills a queue of ever larger chunk
 * buffers, and assembleBytes joins them once the stream ends, dropping the unused tail of the last
 * chunk.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayDeque;
import java.util.Arrays;

public abstract class ByteStreams {

    static {
        new ByteStreamsInit();
    }

    /**
     * Example: chunks of 128 and 512 bytes with totalLength 300 give pos 172, so copyOf keeps the
     * first 128 bytes and the loop copies 172 from the second chunk.
     */
    public static byte[] assembleBytes(int totalLength, ArrayDeque queue) {
        if (queue.isEmpty()) {
            return new byte[0];
        }

        byte[] first = (byte[]) queue.remove();
        if (first.length == totalLength) {
            return first;
        }

        int pos = totalLength - first.length;
        byte[] result = Arrays.copyOf(first, totalLength);

        while (pos > 0) {
            byte[] next = (byte[]) queue.remove();
            int toCopy = java.lang.Math.min(pos, next.length);
            System.arraycopy(next, 0, result, totalLength - pos, toCopy);
            pos -= toCopy;
        }

        return result;
    }

    public static byte[] readBytes(InputStream input) throws IOException {
        input.getClass();

        ArrayDeque deque = new ArrayDeque<>(20);
        int totalRead = 0;
        // highestOneBit(0) is 0, so the first chunk is 128 bytes; later chunks grow fourfold below
        // 4096 and twofold after that.
        int bufferSize = Math.min(8192, Math.max(128, Integer.highestOneBit(0) * 2));

        while (totalRead < 2147483639) {
            int chunkSize = Math.min(bufferSize, 2147483639 - totalRead);
            byte[] buffer = new byte[chunkSize];
            deque.add(buffer);

            int offset = 0;
            while (offset < chunkSize) {
                int read = input.read(buffer, offset, chunkSize - offset);
                if (read == -1) {
                    return assembleBytes(totalRead, deque);
                }
                offset += read;
                totalRead += read;
            }

            bufferSize = ModEntry.toIntSafe((long) bufferSize * (bufferSize < 4096 ? 4 : 2));
        }

        // Reaching the cap is accepted only if one more read shows the stream has already ended.
        if (input.read() == -1) {
            return assembleBytes(2147483639, deque);
        }

        throw new OutOfMemoryError("input is too large to fit in a byte array");
    }
}
