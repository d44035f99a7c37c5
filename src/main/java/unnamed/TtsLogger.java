/*
 * Log calls check the message level against the stored level and split long debug and info
 * messages into 1000-character pieces. Bit reads check bounds first and then advance level as a
 * cursor into tag.
 */
package unnamed;

import android.util.Log;

import java.util.Locale;

// Tagged logger; the same level/tag pair also serves as a reader over a string of '0'/'1' bits.
public final class TtsLogger {
    public int level;
    public String tag;

    /**
     * With kind 4, a level of 0 is rejected with NullPointerException and the tag is passed
     * through AppUtils.localize with English. Any other kind stores both values as given.
     */
    public TtsLogger(int level, String tag, int kind) {
        switch (kind) {
            case 4: {
                if (level == 0) {
                    throw new NullPointerException();
                }
                this.level = level;
                Locale locale = Locale.ENGLISH;
                this.tag = AppUtils.localize(locale, tag, locale);
                return;
            }
            default:
                this.level = level;
                this.tag = tag;
                return;
        }
    }

    /**
     * Takes tag before level, the reverse of the three-argument constructor.
     */
    public TtsLogger(String tag, int level) {
        this.tag = TtsLogger.TTSDK_PREFIX.concat(tag);
        this.level = level;
    }

    /**
     * Leaves tag null, so any bit read throws NullPointerException until tag is set.
     */
    public TtsLogger() {}

    /**
     * Throws before anything is consumed, so a failed read leaves the cursor where it was.
     */
    public void ensureBits(int numBits) {
        if(this.level + numBits <= this.tag.length()) return;
        throw new IllegalStateException("Not enough bits");
    }

    public boolean readBit() {
        ensureBits(1);
        return this.tag.charAt(this.level++) == '1';
    }

    public int readBits(int numBits) {
        ensureBits(numBits);
        int result = 0;
        for(int bitIndex = 0; bitIndex < numBits; bitIndex++) {
            // Bits are packed most significant first. For example, tag "101" read from level 0
            // with readBits(3) gives 5 and leaves level at 3, and any character other than '1'
            // counts as 0.
            result = (result << 1) | (this.tag.charAt(this.level++) == '1' ? 1 : 0);
        }
        return result;
    }

    public void skipBits(int numBits) {
        ensureBits(numBits);
        this.level += numBits;
    }

    public void logDebug(String message, Object ..._formatArgs) {
        if(isLoggable(TtsLogger.LEVEL_DEBUG)) {
            // A null message is logged as the text "null" here.
            message = (message == null ? "null" : _formatArgs.length != 0 ? String.format(message, _formatArgs) : message);
            // Longer messages are split by recursion, so 2500 characters log as 1000, 1000 and
            // 500. The recursive call passes no format arguments, so the remainder is not
            // formatted a second time.
            if(message.length() > 1000) {
                Log.d(this.tag, message.substring(0, 1000));
                this.logDebug(message.substring(1000));
                return;
            }
            Log.d(this.tag, message);
        }
    }

    public void logError(Throwable _error, String message, Object ..._formatArgs) {
        if(isLoggable(TtsLogger.LEVEL_ERROR)) {
            message = _formatArgs.length != 0 ? String.format(message, _formatArgs) : message;
            Log.e(this.tag, message, _error);
        }
    }

    public void logInfo(String message, Object ..._formatArgs) {
        if(isLoggable(TtsLogger.LEVEL_INFO)) {
            message = _formatArgs.length != 0 ? String.format(message, _formatArgs) : message;
            // Same 1000-character chunking as logDebug, with the remainder also logged without
            // reformatting.
            if(message.length() > 1000) {
                Log.i(this.tag, message.substring(0, 1000));
                this.logInfo(message.substring(1000));
                return;
            }
            Log.i(this.tag, message);
        }
    }

    public boolean isLoggable(int _level) {
        // Both sides go through the same AppUtils.toZeroBased mapping before they are compared, so
        // the stored level and the LEVEL_ constants must use one scale.
        return AppUtils.toZeroBased(this.level) >= AppUtils.toZeroBased(_level);
    }

    private static final String TTSDK_PREFIX = "TTSDK-";
    static final int LEVEL_ERROR = 2;
    static final int LEVEL_INFO = 3;
    static final int LEVEL_DEBUG = 4;
}
