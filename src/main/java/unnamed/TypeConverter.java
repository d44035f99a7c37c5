/*
 * Converts one object into another through a single Transform.apply, whose 27 branches are picked
 * by the type stored at construction, so each instance performs one conversion. Branches 0 and 1
 * turn a media3 Tracks.Group into a Bundle and back. Branches 21 and 22 form a matching pair that
 * reads and writes the same text.b fields under the same bundle keys. Branches 13 and 15 build a
 * nested TypeConverter(16) to map each list element. The remaining branches cast their input and
 * then either delegate to one external call or read a field. An input of the wrong type for the
 * chosen branch throws ClassCastException.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.BaseBundle;
import android.os.Bundle;
import android.text.Layout;
import android.text.SpannableString;
import android.text.Spanned;

import androidx.media3.common.Tracks;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;

public final class TypeConverter implements Transform {
    public final int type;

    /**
     * Accepts an owner but keeps no reference to it, and always selects branch 19.
     */
    public TypeConverter(io.bidmachine.media3.extractor.mp4.h owner) {
        this.type = 19;
    }

    public TypeConverter(int type) {
        this.type = type;
    }

    @Override
    public final Object apply(Object obj) {
        // A type outside 0 to 25 falls to the default branch rather than failing.
        switch (type) {
            case 0:
                // Branches 0 and 1 are the two directions of the same Tracks.Group conversion, to
                // a Bundle and back from one.
                return ((Tracks.Group) obj).toBundle();
            case 1:
                return Tracks.Group.fromBundle((Bundle) obj);
            case 2:
                // Branches 2 to 9, 24, 25 and default only cast the input and return whatever a
                // single external call gives back.
                return com.adsurge.adn.c.a.a((Bundle) obj);
            case 3:
                return com.adsurge.adn.c.b.a((com.adsurge.adn.c.a) obj);
            case 4:
                return com.adsurge.adn.q.b.a((com.adsurge.adn.x.n) obj);
            case 5:
                return ((com.adsurge.adn.c.a) obj).c();
            case 6:
                return com.adsurge.adn.r.c.a((com.adsurge.adn.I.c) obj);
            case 7:
                return com.adsurge.adn.r.c.b((com.adsurge.adn.I.c) obj);
            case 8:
                return com.adsurge.adn.I.d.a((com.adsurge.adn.I.c) obj);
            case 9:
                return com.adsurge.adn.H.i.a((com.adsurge.adn.H.o) obj);
            case 10:
                io.bidmachine.media3.common.n entry = (io.bidmachine.media3.common.n) obj;
                // Joins the two fields with a colon and a space, so fields holding foo and bar
                // give "foo: bar".
                return entry.a + ": " + entry.b;
            case 11:
                return new io.bidmachine.media3.exoplayer.analytics.d((io.bidmachine.media3.common.util.s) obj);
            case 12:
                return ListFactory.of(((io.bidmachine.media3.exoplayer.source.chunk.g) obj).b);
            case 13:
                io.bidmachine.media3.exoplayer.hls.p source = (io.bidmachine.media3.exoplayer.hls.p) obj;
                source.j();
                // Calls j on the source first, then maps its J.b list through TypeConverter(16)
                // and returns a copy of the result.
                return ListFactory.copyOf(AbstractRequestEncoder.transformList(source.J.b, new TypeConverter(16)));
            case 14:
                io.bidmachine.media3.extractor.m instance = (io.bidmachine.media3.extractor.m) obj;
                instance.getClass();
                // Returns the simple name of the input's runtime class, without its package.
                return instance.getClass().getSimpleName();
            case 15:
                // Same mapping as branch 13, applied to the b list of the groups returned by
                // getTrackGroups.
                return ListFactory.copyOf(AbstractRequestEncoder.transformList(((io.bidmachine.media3.exoplayer.source.a0) obj).getTrackGroups().b, new TypeConverter(16)));
            case 16:
                // Element mapper used by branches 13 and 15: it returns the c field of each list
                // element.
                return ((io.bidmachine.media3.common.p0) obj).c;
            case 17:
                // Branches 17 and 18 read one field each of the same input type, b and c
                // respectively.
                return ((io.bidmachine.media3.extractor.text.a) obj).b;
            case 18:
                return ((io.bidmachine.media3.extractor.text.a) obj).c;
            case 19:
                io.bidmachine.media3.extractor.mp4.o identity = (io.bidmachine.media3.extractor.mp4.o) obj;
                // Branches 19 and 20 return the input itself; the cast only checks its type.
                return identity;
            case 20:
                io.bidmachine.media3.extractor.mp4.o identity2 = (io.bidmachine.media3.extractor.mp4.o) obj;
                return identity2;
            case 21:
                Bundle bundle = (Bundle) obj;
                CharSequence charSequence = bundle.getCharSequence(io.bidmachine.media3.common.text.b.r);
                // Spans are rebuilt only when both the text and the span list are present;
                // otherwise the text stays as stored, or null if absent.
                if (charSequence != null) {
                    ArrayList parcelableArrayList = bundle.getParcelableArrayList(io.bidmachine.media3.common.text.b.s);
                    if (parcelableArrayList != null) {
                        SpannableString spannable = SpannableString.valueOf(charSequence);
                        charSequence = spannable;
                        Iterator it = parcelableArrayList.iterator();
                        while (it.hasNext()) {
                            Bundle spanBundle = (Bundle) it.next();
                            int start = spanBundle.getInt(io.bidmachine.media3.common.text.d.a);
                            int end = spanBundle.getInt(io.bidmachine.media3.common.text.d.b);
                            int flags = spanBundle.getInt(io.bidmachine.media3.common.text.d.c);
                            // A missing type key reads as -1, which matches no branch below, so
                            // such a span is skipped.
                            int spanType = spanBundle.getInt(io.bidmachine.media3.common.text.d.d, -1);
                            BaseBundle extras = spanBundle.getBundle(io.bidmachine.media3.common.text.d.e);
                            // Types 1, 2 and 4 need the extras bundle, and their getClass call
                            // throws NullPointerException at once if it is missing; type 3 carries
                            // no extras.
                            if (spanType != 1) {
                                if (spanType == 2) {
                                    extras.getClass();
                                    spannable.setSpan(new io.bidmachine.media3.common.text.h(extras.getInt(io.bidmachine.media3.common.text.h.d), extras.getInt(io.bidmachine.media3.common.text.h.e), extras.getInt(io.bidmachine.media3.common.text.h.f)), start, end, flags);
                                } else if (spanType != 3) {
                                    if (spanType == 4) {
                                        extras.getClass();
                                        // requireNonNull makes a missing string extra fail instead
                                        // of building a span around null.
                                        spannable.setSpan(new io.bidmachine.media3.common.text.i(Objects.requireNonNull(extras.getString(io.bidmachine.media3.common.text.i.b))), start, end, flags);
                                    }
                                } else {
                                    spannable.setSpan(new io.bidmachine.media3.common.text.e(), start, end, flags);
                                }
                            } else {
                                extras.getClass();
                                spannable.setSpan(new io.bidmachine.media3.common.text.g(Objects.requireNonNull(extras.getString(io.bidmachine.media3.common.text.g.c)), extras.getInt(io.bidmachine.media3.common.text.g.d)), start, end, flags);
                            }
                        }
                    }
                }
                // Both alignments come from getSerializable and a cast, so a missing key gives
                // null rather than a default.
                Layout.Alignment alignment = (Layout.Alignment) bundle.getSerializable(io.bidmachine.media3.common.text.b.t);
                Layout.Alignment alignment2 = (Layout.Alignment) bundle.getSerializable(io.bidmachine.media3.common.text.b.u);
                Bitmap bitmap = (Bitmap) bundle.getParcelable(io.bidmachine.media3.common.text.b.v);
                // A bitmap stored as a Parcelable is taken directly; otherwise it is decoded from
                // the byte array that branch 22 writes, and with neither key it stays null.
                if (bitmap == null) {
                    byte[] byteArray = bundle.getByteArray(io.bidmachine.media3.common.text.b.w);
                    if (byteArray != null) {
                        bitmap = BitmapFactory.decodeByteArray(byteArray, 0, byteArray.length);
                    } else {
                        bitmap = null;
                    }
                }
                // Absent fields fall back to sentinels: Integer.MIN_VALUE for ints and
                // -3.4028235E38 (negative Float.MAX_VALUE) for floats.
                int lineType = Integer.MIN_VALUE;
                float line = -3.4028235E38f;
                // The line value and its type are read only as a pair; a bundle with just one of
                // the two keys keeps both defaults.
                if (bundle.containsKey(io.bidmachine.media3.common.text.b.x_2) && bundle.containsKey(io.bidmachine.media3.common.text.b.y)) {
                    line = bundle.getFloat(io.bidmachine.media3.common.text.b.x_2);
                    lineType = bundle.getInt(io.bidmachine.media3.common.text.b.y);
                }
                int lineAnchor = Integer.MIN_VALUE;
                if (bundle.containsKey(io.bidmachine.media3.common.text.b.z)) {
                    lineAnchor = bundle.getInt(io.bidmachine.media3.common.text.b.z);
                }
                float position = -3.4028235E38f;
                if (bundle.containsKey(io.bidmachine.media3.common.text.b.A)) {
                    position = bundle.getFloat(io.bidmachine.media3.common.text.b.A);
                }
                int positionAnchor = Integer.MIN_VALUE;
                if (bundle.containsKey(io.bidmachine.media3.common.text.b.B)) {
                    positionAnchor = bundle.getInt(io.bidmachine.media3.common.text.b.B);
                }
                int textSizeType = Integer.MIN_VALUE;
                float textSize = -3.4028235E38f;
                // As with line, text size and its type are paired: with only the D key present,
                // textSize stays at its sentinel.
                if (bundle.containsKey(io.bidmachine.media3.common.text.b.D) && bundle.containsKey(io.bidmachine.media3.common.text.b.C)) {
                    textSize = bundle.getFloat(io.bidmachine.media3.common.text.b.D);
                    textSizeType = bundle.getInt(io.bidmachine.media3.common.text.b.C);
                }
                float size = -3.4028235E38f;
                if (bundle.containsKey(io.bidmachine.media3.common.text.b.E)) {
                    size = bundle.getFloat(io.bidmachine.media3.common.text.b.E);
                }
                float bitmapHeight = -3.4028235E38f;
                if (bundle.containsKey(io.bidmachine.media3.common.text.b.F)) {
                    bitmapHeight = bundle.getFloat(io.bidmachine.media3.common.text.b.F);
                }
                // The default -16777216 is 0xFF000000 and stays the color whenever key G is
                // absent.
                int windowColor = -16777216;
                boolean windowColorSet = false;
                if (bundle.containsKey(io.bidmachine.media3.common.text.b.G)) {
                    windowColorSet = true;
                    windowColor = bundle.getInt(io.bidmachine.media3.common.text.b.G);
                }
                // The color only counts as set when the flag is stored as well
                if (!bundle.getBoolean(io.bidmachine.media3.common.text.b.H, false)) {
                    windowColorSet = false;
                }
                int verticalType = Integer.MIN_VALUE;
                if (bundle.containsKey(io.bidmachine.media3.common.text.b.I)) {
                    verticalType = bundle.getInt(io.bidmachine.media3.common.text.b.I);
                }
                // Unlike the other floats, shear defaults to 0 rather than to a sentinel.
                float shearDegrees = 0.0f;
                if (bundle.containsKey(io.bidmachine.media3.common.text.b.J)) {
                    shearDegrees = bundle.getFloat(io.bidmachine.media3.common.text.b.J);
                }
                return new io.bidmachine.media3.common.text.b(charSequence, alignment, alignment2, bitmap, line, lineType, lineAnchor, position, positionAnchor, textSizeType, textSize, size, bitmapHeight, windowColorSet, windowColor, verticalType, shearDegrees);
            case 22:
                io.bidmachine.media3.common.text.b cue = (io.bidmachine.media3.common.text.b) obj;
                // Writes each field of the text.b object into a new Bundle under the keys branch
                // 21 reads, so branch 21 can read back every stored field.
                Bitmap cueBitmap = cue.d;
                Bundle outBundle = new Bundle();
                CharSequence chars = cue.a_4;
                if (chars != null) {
                    outBundle.putCharSequence(io.bidmachine.media3.common.text.b.r, chars);
                    // Span extraction applies only to Spanned text; plain text is stored as is,
                    // with no span list.
                    if (chars instanceof Spanned) {
                        Spanned spanned = (Spanned) chars;
                        String spanKey = io.bidmachine.media3.common.text.d.a;
                        ArrayList spanBundles = new ArrayList();
                        // Each supported span class gets its own type code, 1 to 4, matching the
                        // codes branch 21 switches on; spans of any other class are dropped.
                        for (io.bidmachine.media3.common.text.g span : spanned.getSpans(0, spanned.length(), io.bidmachine.media3.common.text.g.class)) {
                            span.getClass();
                            Bundle spanExtras = new Bundle();
                            // Type 1 stores a string and an int, type 2 three ints and type 4 a
                            // single string, under the same keys branch 21 reads back.
                            spanExtras.putString(io.bidmachine.media3.common.text.g.c, span.a);
                            spanExtras.putInt(io.bidmachine.media3.common.text.g.d, span.b);
                            spanBundles.add(io.bidmachine.media3.common.text.d.a(spanned, span, 1, spanExtras));
                        }
                        for (io.bidmachine.media3.common.text.h span : spanned.getSpans(0, spanned.length(), io.bidmachine.media3.common.text.h.class)) {
                            span.getClass();
                            Bundle spanExtras = new Bundle();
                            spanExtras.putInt(io.bidmachine.media3.common.text.h.d, span.a);
                            spanExtras.putInt(io.bidmachine.media3.common.text.h.e, span.b);
                            spanExtras.putInt(io.bidmachine.media3.common.text.h.f, span.c);
                            spanBundles.add(io.bidmachine.media3.common.text.d.a(spanned, span, 2, spanExtras));
                        }
                        for (io.bidmachine.media3.common.text.e span : spanned.getSpans(0, spanned.length(), io.bidmachine.media3.common.text.e.class)) {
                            // Type 3 spans carry no extras, so null is passed in place of a
                            // bundle.
                            spanBundles.add(io.bidmachine.media3.common.text.d.a(spanned, span, 3, null));
                        }
                        for (io.bidmachine.media3.common.text.i span : spanned.getSpans(0, spanned.length(), io.bidmachine.media3.common.text.i.class)) {
                            span.getClass();
                            Bundle spanExtras = new Bundle();
                            spanExtras.putString(io.bidmachine.media3.common.text.i.b, span.a);
                            spanBundles.add(io.bidmachine.media3.common.text.d.a(spanned, span, 4, spanExtras));
                        }
                        // The list key is written only when at least one span was found; otherwise
                        // branch 21 sees a null list and keeps the text unspanned.
                        if (!spanBundles.isEmpty()) {
                            outBundle.putParcelableArrayList(io.bidmachine.media3.common.text.b.s, spanBundles);
                        }
                    }
                }
                // Every scalar is written unconditionally, so the containsKey checks in branch 21
                // pass for bundles made here.
                outBundle.putSerializable(io.bidmachine.media3.common.text.b.t, cue.b);
                outBundle.putSerializable(io.bidmachine.media3.common.text.b.u, cue.c);
                outBundle.putFloat(io.bidmachine.media3.common.text.b.x_2, cue.e);
                outBundle.putInt(io.bidmachine.media3.common.text.b.y, cue.f);
                outBundle.putInt(io.bidmachine.media3.common.text.b.z, cue.g);
                outBundle.putFloat(io.bidmachine.media3.common.text.b.A, cue.h);
                outBundle.putInt(io.bidmachine.media3.common.text.b.B, cue.i);
                outBundle.putInt(io.bidmachine.media3.common.text.b.C, cue.n);
                outBundle.putFloat(io.bidmachine.media3.common.text.b.D, cue.o);
                outBundle.putFloat(io.bidmachine.media3.common.text.b.E, cue.j);
                outBundle.putFloat(io.bidmachine.media3.common.text.b.F, cue.k);
                outBundle.putBoolean(io.bidmachine.media3.common.text.b.H, cue.l);
                outBundle.putInt(io.bidmachine.media3.common.text.b.G, cue.m);
                outBundle.putInt(io.bidmachine.media3.common.text.b.I, cue.p);
                outBundle.putFloat(io.bidmachine.media3.common.text.b.J, cue.q);
                if (cueBitmap != null) {
                    // The bitmap is stored as PNG bytes under the w key, never as a Parcelable;
                    // the quality argument 0 has no effect on lossless PNG.
                    ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                    io.bidmachine.media3.common.util.a.h(cueBitmap.compress(Bitmap.CompressFormat.PNG, 0, byteArrayOutputStream));
                    outBundle.putByteArray(io.bidmachine.media3.common.text.b.w, byteArrayOutputStream.toByteArray());
                }
                return outBundle;
            case 23:
                // Reads the same b field as branch 17, but maps -9223372036854775807, one above
                // Long.MIN_VALUE, to 0 before boxing.
                long time = ((io.bidmachine.media3.extractor.text.a) obj).b;
                if (time == -9223372036854775807L) {
                    time = 0;
                }
                return Long.valueOf(time);
            case 24:
                return com.adsurge.adn.a.m.a((com.adsurge.adn.a.o) obj);
            case 25:
                return new com.adsurge.adn.l.c((com.adsurge.adn.d.f) obj);
            default:
                return com.adsurge.adn.q.x.b((com.adsurge.adn.q.t) obj);
        }
    }
}
