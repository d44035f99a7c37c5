/*
 * Base holder of one untyped object, store, which each group of methods casts to the type it
 * needs. The int constructor creates a Bundle, a KeyedStore or a 20-slot ArrayDeque; the other
 * constructors take any object or an AdProcessCallback. The Map methods keep a list of strings per
 * key, the deque method caps a queue at 20 items, hasUnsafeAccess probes an Unsafe by reflection,
 * and the ad-form methods log through a controller's b_3. A method whose cast does not match store
 * throws ClassCastException, so a subclass must pair its constructor with the methods it uses.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import androidx.core.widget.NestedScrollView;

import io.bidmachine.AdProcessCallback;

import java.lang.reflect.Field;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import sun.misc.Unsafe;

public abstract class SharedStateHolder
        implements ViewFactory, StringSetStore, io.bidmachine.unified.c {
    public final Object store;

    public SharedStateHolder(int size) {
        // The argument selects the store type rather than a size: 3 gives a Bundle, 4 a
        // KeyedStore, and anything else an ArrayDeque with capacity 20.
        switch (size) {
            case 3:
                this.store = new Bundle();
                return;
            case 4:
                this.store = new KeyedStore();
                return;
            default:
                this.store = new ArrayDeque(20);
                return;
        }
    }

    public SharedStateHolder(Object obj) {
        this.store = obj;
    }

    public SharedStateHolder(AdProcessCallback adProcessCallback) {
        // A null callback throws NullPointerException here.
        adProcessCallback.getClass();
        this.store = adProcessCallback;
    }

    public abstract boolean isAvailable();

    /**
     * Returns true only if every listed method can be found on the store's class. A missing method
     * throws into the catch, which passes the throwable to com.explorestack.protobuf.b9.k and
     * returns false.
     */
    public boolean hasUnsafeAccess() {
        Unsafe unsafe = (Unsafe) this.store;
        // A null store reports no access instead of throwing.
        if (unsafe == null) {
            return false;
        }
        try {
            Class<?> cls = unsafe.getClass();
            cls.getMethod("objectFieldOffset", Field.class);
            cls.getMethod("arrayBaseOffset", Class.class);
            cls.getMethod("arrayIndexScale", Class.class);
            // Long.TYPE and Integer.TYPE are the primitive long and int classes, matching the
            // offset and value parameters.
            Class cls2 = Long.TYPE;
            Class[] clsArr = new Class[2];
            clsArr[0] = Object.class;
            clsArr[1] = cls2;
            cls.getMethod("getInt", clsArr);
            Class<?> cls3 = Integer.TYPE;
            cls.getMethod("putInt", Object.class, cls2, cls3);
            cls.getMethod("getLong", Object.class, cls2);
            cls.getMethod("putLong", Object.class, cls2, cls2);
            cls.getMethod("getObject", Object.class, cls2);
            cls.getMethod("putObject", Object.class, cls2, Object.class);
            return true;
        } catch (Throwable th) {
            com.explorestack.protobuf.b9.k(th);
            return false;
        }
    }

    public abstract byte getByteAt(long j);

    public abstract long getLongAt(long j);

    public abstract boolean getBoolean(Object obj, long j);

    public abstract byte getByte(Object obj, long j);

    public abstract void copyMemory(long j, byte[] bArr, long j2, long j3);

    public abstract double getDouble(Object obj, long j);

    public abstract float getFloat(Object obj, long j);

    public abstract void putBoolean(Object obj, long j, boolean z);

    public abstract void putByte(Object obj, long j, byte b);

    public abstract void putDouble(Object obj, long j, double d);

    public abstract void putFloat(Object obj, long j, float f);

    public abstract void logWarning(String str);

    public abstract void clearCaches();

    /**
     * By default only a null key is rejected; subclasses may override this to check more.
     */
    public void checkKey(String str) {
        str.getClass();
    }

    public void checkValue(String str) {
        str.getClass();
    }

    public View findChildView(int viewId) {
        NestedScrollView nestedScrollView = (NestedScrollView) this.store;
        View findViewById = nestedScrollView.findViewById(viewId);
        // A missing view throws NullPointerException with "View is null" instead of returning
        // null.
        Objects.requireNonNull(findViewById, "View is null");
        return findViewById;
    }

    @Override
    public ModelLoader create(ModelLoaderRegistry multiFactory) {
        // The registry argument is not used; the loader is built from store alone.
        return new ModelLoaderAdapter((LoaderSource) this.store, 2);
    }

    public void attachListener(BaseConfig nativeAdPreferences) {
        nativeAdPreferences.getClass();
        nativeAdPreferences.register(new CallbackRelay(this, 3));
    }

    public void onAdFormLoaded(io.bidmachine.rendering.internal.adform.a adForm) {
        io.bidmachine.rendering.internal.controller.c0 controller =
                (io.bidmachine.rendering.internal.controller.c0) this.store;
        // The flag passed to c.b is false for the loaded and shown events and true for the failure
        // and expiry events.
        io.bidmachine.media3.common.audio.c.b(controller.b_3, "AdsElement (" + adForm + ") - onAdFormLoaded", false);
        // Only load success and load failure remove the form from controller.o; shown,
        // fail-to-show and expired only log.
        controller.o.remove(adForm);
    }

    public void logAdFormFailToLoad(io.bidmachine.rendering.internal.adform.a adForm,
                                    io.bidmachine.ads.networks.gam_dynamic.e error) {
        io.bidmachine.rendering.internal.controller.c0 controller =
                (io.bidmachine.rendering.internal.controller.c0) this.store;
        io.bidmachine.media3.common.audio.c.b(controller.b_3,
                "AdsElement (" + adForm + ") - onAdFormFailToLoad - " + error, true);
        controller.o.remove(adForm);
    }

    public void logAdFormShown(io.bidmachine.rendering.internal.adform.a adForm) {
        io.bidmachine.media3.common.audio.c.b(((io.bidmachine.rendering.internal.controller.c0) this.store).b_3,
                "AdsElement (" + adForm + ") - onAdFormShown", false);
    }

    public void logAdFormFailToShow(io.bidmachine.rendering.internal.adform.a adForm,
                                    io.bidmachine.ads.networks.gam_dynamic.e error) {
        io.bidmachine.media3.common.audio.c.b(((io.bidmachine.rendering.internal.controller.c0) this.store).b_3,
                "AdsElement (" + adForm + ") - onAdFormFailToShow - " + error, true);
    }

    public void logAdFormExpired(io.bidmachine.rendering.internal.adform.a adForm,
                                 io.bidmachine.ads.networks.gam_dynamic.e error) {
        io.bidmachine.media3.common.audio.c.b(((io.bidmachine.rendering.internal.controller.c0) this.store).b_3,
                "AdsElement (" + adForm + ") - onAdFormExpired - " + error, true);
    }

    /**
     * A miss creates an empty list, runs checkKey and stores the list. For example, the first call
     * for "a" stores and returns a new empty list, and later calls return that same list.
     */
    public List listFor(String str) {
        Map map = (Map) this.store;
        List list = (List) map.get(str);
        if (list != null) {
            return list;
        }
        ArrayList arrayList = new ArrayList();
        checkKey(str);
        map.put(str, arrayList);
        return arrayList;
    }

    public void addToKey(String str, String str2) {
        str.getClass();
        str2.getClass();
        // The value is checked before listFor runs, so a rejected value never creates a list for a
        // new key.
        checkValue(str2);
        listFor(str).add(str2);
    }

    public String firstValue(String str) {
        List list = getList(str);
        if (list != null) {
            // Returns null when the key has no list; otherwise returns what CollectionUtils.first
            // gives for the stored list.
            return (String) CollectionUtils.first(list);
        }
        return null;
    }

    @Override
    public void storeAll(Iterable iterable, String str) {
        str.getClass();
        iterable.getClass();
        // listFor runs before the checks, so a new key keeps an empty list even if a value is then
        // rejected.
        List listFor = listFor(str);
        // Every value is checked before any is added, so a rejected value leaves the existing
        // entries unchanged.
        for (String str2 : (Iterable<String>) iterable) {
            checkValue(str2);
        }
        MutableCollections.addAllTo(iterable, (Collection) listFor);
    }

    public List getList(String str) {
        str.getClass();
        // Unlike listFor, this never creates a list and returns null for an unknown key.
        return (List) ((Map) this.store).get(str);
    }

    public void clearAll() {
        ((Map) this.store).clear();
    }

    @Override
    public Set getKeys() {
        // Returns a read-only view of the map's entries, not just its keys; later changes to the
        // map show through the view.
        Set entrySet = ((Map) this.store).entrySet();
        entrySet.getClass();
        Set unmodifiableSet = Collections.unmodifiableSet(entrySet);
        unmodifiableSet.getClass();
        return unmodifiableSet;
    }

    public void enqueueBounded(PooledItem item) {
        ArrayDeque arrayDeque = (ArrayDeque) this.store;
        // Once 20 items are queued, further items are dropped silently.
        if (arrayDeque.size() < 20) {
            arrayDeque.offer(item);
        }
    }

    public void notifyExpired() {
        ((AdProcessCallback) this.store).processExpired();
    }
}
