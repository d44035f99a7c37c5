/*
 * Each copy method reads one key from a Bundle and writes it into a WorkManager Data.Builder under
 * prefix plus key. The caller chooses which keys to copy by the calls it makes. The bundle, prefix
 * and builder are fixed at construction and shared by every method. build() is never called here,
 * so the caller finishes the builder.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;

import androidx.work.Data;

import java.util.ArrayList;

// Copies bundle values into a work Data builder, with keys prefixed by prefix.
public final class BundleDataWriter implements BundleFieldCopier {

    public final Bundle bundle;
    public final String prefix;
    public final Data.Builder builder;


    public BundleDataWriter(String prefix, Bundle bundle, Data.Builder builder) {
        this.prefix = prefix;
        this.bundle = bundle;
        this.builder = builder;
    }


    @Override
    public final void copyLongWithDefault(long defaultValue, String key) {
        // Bundle.getLong returns defaultValue when the key is absent, so an absent key is still
        // written, holding that default.
        long l = bundle.getLong(key, defaultValue);
        (builder).putLong(this.prefix.concat(key), l);
    }


    @Override
    public final ArrayList copyStringArrayList(String key) {
        ArrayList arrayList = bundle.getStringArrayList(key);
        // When the list is absent, nothing is written to the builder and a fresh empty list is
        // returned, so callers never get null.
        if (arrayList == null) {
            return new ArrayList();
        }
        String[] values = new String[arrayList.size()];

        for (int index = 0; index < arrayList.size(); ++index) {
            String item = (String) arrayList.get(index);
            String value;
            // Null elements are stored as empty strings. The returned list is the original one and
            // keeps its nulls, e.g. [a, null] stores {"a", ""} but returns [a, null].
            if (item == null) {
                value = "";
            } else {
                value = item;
            }

            values[index] = value;
        }

        (this.builder).putStringArray(this.prefix.concat(key), values);
        return arrayList;
    }

    @Override
    public final void copyReconstructFlag() {
        boolean flag;
        // getBoolean yields false when the flag is absent, so the flag is always written.
        flag = bundle.getBoolean("notification_intent_reconstruct_from_data");
        builder.putBoolean(this.prefix.concat("notification_intent_reconstruct_from_data"), flag);
    }

    @Override
    public final void copyInt(String key) {
        // getInt yields 0 for an absent key, so the entry is always written.
        int value = bundle.getInt(key);
        this.builder.putInt(this.prefix.concat(key), value);
    }

    @Override
    public final void copyIntentData(String key) {
        ArrayList arrayList = this.bundle.getParcelableArrayList(key);
        // When the list is absent, nothing is written, and unlike copyStringArrayList nothing is
        // returned.
        if (arrayList == null) {
            return;
        }
        String[] values = new String[arrayList.size()];

        for (int index = 0; index < arrayList.size(); ++index) {
            Intent intent = (Intent) arrayList.get(index);

            // Slots follow list order; a null Intent or an Intent without a data URI gives an
            // empty string in its slot.
            values[index] = intent != null && intent.getData() != null ? intent.getData().toString() : "";
        }

        // The key is built from the prefix, the key and an ":intent_data" suffix, so it stays
        // apart from a plain string entry for the same key.
        this.builder.putStringArray(StringUtil.concat(this.prefix, key, ":intent_data"), values);
    }

    @Override
    public final void copyLong(String key) {
        // An absent key is stored as 0L.
        this.copyLongWithDefault(0L, key);
    }

    @Override
    public final void copyString(String key) {
        String string = bundle.getString(key);
        // An absent or null string writes no entry at all, so the Data then has no key for it.
        if (string == null) {
            return;
        }
        String result = this.prefix.concat(key);
        this.builder.putString(result, string);
    }

}
