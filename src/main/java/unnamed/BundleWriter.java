/*
 * Has two roles, chosen by the constructor; the fields are typed Object and cast per role, so a
 * method of the other role fails with ClassCastException. As a ProviderSource, create() pulls a
 * PackStorage and an ExtractorDependency from providers and builds an ExtractorSessionStore. As a
 * BundleEntryWriter built from a prefix and WorkManager Data, each put method reads the value
 * under prefix+key from Data. It then stores that value under the bare key in a Bundle it owns.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.work.Data;

import java.util.ArrayList;

public final class BundleWriter implements ProviderSource, BundleEntryWriter {
    public final Object prefix;
    public final Object bundle;
    public final Object data;

    public BundleWriter(ValueProvider2 valueProvider2, ProviderModule providerModule, ValueProvider2 valueProvider22, ValueProvider2 valueProvider23) {
        this.prefix = valueProvider2;
        this.bundle = providerModule;
        this.data = valueProvider22;
    }

    @Override
    public Object create() {
        PackStorage packStorage = (PackStorage) ((ValueProvider2) this.prefix).get();
        // Each call wraps the module in a new GenericWrapper and ValueProvider2.
        return new ExtractorSessionStore(packStorage, new ValueProvider2(new GenericWrapper((ProviderModule) this.bundle)), (ExtractorDependency) ((ValueProvider2) this.data).get());
    }

    @Override
    public ArrayList getStringArrayList(String key) {
        String[] stringArray = ((Data) this.data).getStringArray(((String) this.prefix).concat(key));
        // An absent key returns an empty list and leaves the bundle untouched.
        if (stringArray == null) {
            return new ArrayList();
        }
        ArrayList arrayList = new ArrayList(stringArray.length);
        for (String str : stringArray) {
            // Empty strings are read as null entries, so ["a", ""] becomes [a, null] in the
            // bundle.
            arrayList.add(str.isEmpty() ? null : str);
        }
        ((Bundle) this.bundle).putStringArrayList(key, arrayList);
        return arrayList;
    }

    @Override
    public void putInt(String key) {
        // An absent key reads as 0, and that 0 is still written into the bundle.
        int i = ((Data) this.data).getInt(((String) this.prefix).concat(key), 0);
        Bundle bundle = (Bundle) this.bundle;
        bundle.putInt(key, i);
    }

    @Override
    public void putIntentArray(String key) {
        StringBuilder sb = new StringBuilder((String) this.prefix);
        String str = ":intent_data";
        // The Data key is derived by ListFactory.buildKey from the prefix, the key and the
        // ":intent_data" suffix.
        String key2 = ListFactory.buildKey(key, str, sb);
        String[] stringArray = ((Data) this.data).getStringArray(key2);
        if (stringArray == null) {
            return;
        }
        ArrayList arrayList = new ArrayList(stringArray.length);
        for (String str2 : stringArray) {
            // Each non-empty string becomes an Intent whose data URI is parsed from it; empty
            // strings become null entries.
            arrayList.add(str2.isEmpty() ? null : new Intent().setData(Uri.parse(str2)));
        }
        ((Bundle) this.bundle).putParcelableArrayList(key, arrayList);
    }

    @Override
    public void putLong(String str) {
        putLong(0L, str);
    }

    /**
     * An absent flag reads as false, and false is stored.
     */
    @Override
    public void putReconstructFlag() {
        ((Bundle) this.bundle).putBoolean("notification_intent_reconstruct_from_data", ((Data) this.data).getBoolean(((String) this.prefix).concat("notification_intent_reconstruct_from_data"), false));
    }

    @Override
    public void putString(String str) {
        // An absent key gives null, which is stored as a null string under the key.
        String string = ((Data) this.data).getString(((String) this.prefix).concat(str));
        Bundle bundle = (Bundle) this.bundle;
        bundle.putString(str, string);
    }

    @Override
    public void putLong(long j, String key) {
        long j2 = ((Data) this.data).getLong(((String) this.prefix).concat(key), j);
        Bundle bundle = (Bundle) this.bundle;
        bundle.putLong(key, j2);
    }

    /**
     * In this role the writer creates and owns an empty Bundle that the put methods fill.
     */
    public BundleWriter(String str, Data data) {
        this.bundle = new Bundle();
        this.prefix = str;
        this.data = data;
    }
}
