/*
 * Cache key for a URL given either as a string or as a URL object. Keys are compared and hashed by
 * their string form together with a source key, which both constructors set to SourceKey.EMPTY.
 * The same string form feeds updateDigest, equals, hashCode and toString, while toUrl produces a
 * percent-encoded URL. Derived values are computed on first use and cached in fields.
 */
package unnamed;

import android.net.Uri;
import android.text.TextUtils;

import java.net.MalformedURLException;
import java.net.URL;
import java.security.MessageDigest;

public final class UrlKey implements DataSource3
{
    public final SourceKey sourceKey;
    public final String stringValue;
    public String stringUrl;
    public final URL urlValue;
    public URL cachedUrl;
    public volatile byte[] cacheKeyBytes;
    public int cachedHash;

    /**
     * Requires a non-empty string; null or empty input reaches Preconditions3.fail, and no object
     * is built.
     */
    public UrlKey(final String s) {
        final SimpleSourceKey empty = SourceKey.EMPTY;
        this.urlValue = null;
        if (!TextUtils.isEmpty((CharSequence)s)) {
            this.stringValue = s;
            Preconditions2.requireNonNull(empty, "Argument must not be null");
            this.sourceKey = empty;
            return;
        }
        Preconditions3.fail("Must not be null or empty");
        throw null;
    }

    public UrlKey(final URL url) {
        final SimpleSourceKey empty = SourceKey.EMPTY;
        Preconditions2.requireNonNull(url, "Argument must not be null");
        this.urlValue = url;
        this.stringValue = null;
        Preconditions2.requireNonNull(empty, "Argument must not be null");
        this.sourceKey = empty;
    }

    @Override
    public final void updateDigest(final MessageDigest messageDigest) {
        // Computes the bytes once and keeps them in a volatile field; two threads racing here just
        // compute equal arrays.
        if (this.cacheKeyBytes == null) {
            this.cacheKeyBytes = this.getUrlString().getBytes(DataSource3.CHARSET);
        }
        messageDigest.update(this.cacheKeyBytes);
    }

    /**
     * Exactly one of stringValue and urlValue is non-null, so this returns either the string as
     * given or the URL's toString.
     */
    public final String getUrlString() {
        final String stringValue = this.stringValue;
        if (stringValue != null) {
            return stringValue;
        }
        final URL urlValue = this.urlValue;
        Preconditions2.requireNonNull(urlValue, "Argument must not be null");
        return urlValue.toString();
    }

    public final URL toUrl() throws MalformedURLException {
        if (this.cachedUrl == null) {
            if (TextUtils.isEmpty((CharSequence)this.stringUrl)) {
                String s = this.stringValue;
                if (TextUtils.isEmpty((CharSequence)s)) {
                    final URL urlValue = this.urlValue;
                    Preconditions2.requireNonNull(urlValue, "Argument must not be null");
                    s = urlValue.toString();
                }
                // Percent-encodes every character outside the listed set, keeping reserved URL
                // characters and existing % escapes. For example, a space becomes %20.
                this.stringUrl = Uri.encode(s, "@#&=*+-_.,:!?()/~'%;$");
            }
            this.cachedUrl = new URL(this.stringUrl);
        }
        return this.cachedUrl;
    }

    @Override
    public final boolean equals(final Object o) {
        if (o instanceof UrlKey) {
            final UrlKey urlKey = (UrlKey)o;
            if (this.getUrlString().equals(urlKey.getUrlString()) && this.sourceKey.equals(urlKey.sourceKey)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        final int cachedHash = this.cachedHash;
        if (cachedHash == 0) {
            this.cachedHash = this.getUrlString().hashCode();
            // Combines the parts as 31 * urlHash + sourceKeyHash. A result of 0 cannot be told
            // apart from "not cached", so it is recomputed on each call.
            return this.cachedHash = 31 * this.cachedHash + this.sourceKey.hashCode();
        }
        return cachedHash;
    }

    @Override
    public final String toString() {
        return this.getUrlString();
    }
}
