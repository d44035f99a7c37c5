/*
 * Deferred call into Fl with a parser, reader and options captured up front; type selects which
 * static entry point invoke uses.
 */
package unnamed;

import com.inmobi.media.Fl;

import org.xmlpull.v1.XmlPullParser;

public final class ParserInvoker implements ValueSupplier {

    public final int type;
    public final XmlPullParser parser;
    public final Fl reader;
    public final BooleanHolder options;

    public ParserInvoker(XmlPullParser parser, Fl reader, BooleanHolder options, int type) {
        this.type = type;
        this.parser = parser;
        this.reader = reader;
        this.options = options;
    }

    @Override
    public final Object invoke() {
        // Type 0 calls Fl.b, any other value calls Fl.a, and the call's result is returned
        // unchanged.
        if (this.type != 0) {
            return Fl.a(this.parser, this.reader, this.options);
        } else {
            return Fl.b(this.parser, this.reader, this.options);
        }
    }
}
