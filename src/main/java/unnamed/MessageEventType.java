/*
 * Message event kinds, each returning a fixed number (0, 1 or 2) from getNumber.
 */
package unnamed;

public enum MessageEventType implements EnumNumber {
    UNKNOWN_EVENT(0),
    MESSAGE_DELIVERED(1),
    MESSAGE_OPEN(2);
    
    public final int value;

    private MessageEventType(int number) {
        this.value = number;
    }

    @Override
    public final int getNumber() {
        return this.value;
    }
}
