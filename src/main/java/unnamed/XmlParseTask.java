/*
 * A deferred call that stores five arguments and, when invoked, passes them to one of three static
 * functions, returning that function's result unchanged. Each constructor fixes the kind and the
 * slot every argument lands in. Kinds 0 and 1 hand an XmlPullParser and its Fl owner to one of two
 * Fl.a overloads. Kind 2 forwards a HandleInvocationsFromAdViewer, three strings and an AdObject
 * to its v function.
 */
package unnamed;

import com.inmobi.media.Fl;
import com.unity3d.ads.core.data.model.AdObject;
import com.unity3d.ads.core.domain.HandleInvocationsFromAdViewer;

import java.io.Serializable;
import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;

public final class XmlParseTask implements ValueProducer {
    public final int kind;
    public final Object source;
    public final Object context;
    /**
     * Typed as Serializable so that the same slots can hold ArrayLists in kind 0, a list or a
     * BooleanHolder in kind 1, and Strings in kind 2.
     */
    public final Serializable items;
    public final Serializable secondary;
    public final Object primary;

    public XmlParseTask(HandleInvocationsFromAdViewer source, String context, String items, String secondary, AdObject primary) {
        this.kind = 2;
        this.source = source;
        this.context = context;
        this.items = items;
        this.secondary = secondary;
        this.primary = primary;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Object primary = this.primary;
        Serializable secondary = this.secondary;
        Serializable items = this.items;
        Object context = this.context;
        Object source = this.source;
        switch (kind) {
            case 0:
                // Kind 0 passes the items list, then the CoroutineFlow from primary, then the
                // second list from secondary.
                return Fl.a((XmlPullParser) source, (Fl) context, (ArrayList) items, (CoroutineFlow) primary, (ArrayList) secondary);
            case 1:
                // Kind 1 reorders the slots: the BooleanHolders from secondary and primary come
                // before the items list, matching the other Fl.a overload.
                return Fl.a((XmlPullParser) source, (Fl) context, (BooleanHolder) secondary, (BooleanHolder) primary, (ArrayList) items);
            default:
                // Kind 2 passes the three strings in slot order: context, then items, then
                // secondary.
                return HandleInvocationsFromAdViewer.v((HandleInvocationsFromAdViewer) source, (String) context, (String) items, (String) secondary, (AdObject) primary);
        }
    }

    /**
     * Each constructor assigns every final field, so invoke never reads an unset slot. The
     * argument order here differs from the slot order, so callers must match this signature
     * exactly.
     */
    public XmlParseTask(XmlPullParser source, Fl context, BooleanHolder secondary, BooleanHolder primary, ArrayList items) {
        this.kind = 1;
        this.source = source;
        this.context = context;
        this.secondary = secondary;
        this.primary = primary;
        this.items = items;
    }

    public XmlParseTask(XmlPullParser source, Fl context, ArrayList items, CoroutineFlow primary, ArrayList secondary) {
        this.kind = 0;
        this.source = source;
        this.context = context;
        this.items = items;
        this.primary = primary;
        this.secondary = secondary;
    }
}
