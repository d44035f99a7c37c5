/*
 * Describes a protobuf message type: its default instance, its syntax, and whether it uses the
 * MessageSet wire format.
 */
package unnamed;

import com.google.protobuf.MessageLite;
import com.google.protobuf.ProtoSyntax;

public interface MessageInfo {
    MessageLite getDefaultInstance();

    public boolean isMessageSetWireFormat();

    public ProtoSyntax getSyntax();
}
