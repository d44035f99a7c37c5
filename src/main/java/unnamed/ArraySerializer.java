/*
 * Serializer for typed object arrays. On decode, elements are collected into an ArrayList builder
 * (newBuilder, setElement, builderSize), and build then copies them into an array of the element
 * class kotlinClass. On encode, the array is read through sizeOf and iteratorOf. The descriptor
 * wraps the element serializer's descriptor.
 */
package unnamed;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;

import kotlin.reflect.KClass;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;

public final class ArraySerializer extends CollectionSerializer2 {
    public final KClass kotlinClass;
    public final ElementListDescriptor descriptor;

    public ArraySerializer(KClass kClass, KSerializer kSerializer) {
        super(kSerializer);
        this.kotlinClass = kClass;
        // requireNonNull throws NullPointerException at construction if the element serializer
        // returns no descriptor.
        this.descriptor = new ElementListDescriptor(Objects.requireNonNull(kSerializer.getDescriptor()), 0);
    }

    @Override // unnamed.CollectionSerializer2
    public Object build(Object obj) {
        ArrayList<Object> arrayList = (ArrayList)obj;
        // The getClass() call throws NullPointerException on a null builder before any work is
        // done.
        arrayList.getClass();
        // Array.newInstance creates an array of the runtime element class (for example String[]
        // rather than Object[]). Its length equals the list size, so toArray fills that array in
        // place.
        return (Object[])arrayList.toArray((Object[])Array.newInstance(ConfigUtils.javaClassOf(this.kotlinClass), arrayList.size()));
    }

    @Override // unnamed.CollectionSerializer2
    public int builderSize(Object obj) {
        ArrayList arrayList = (ArrayList)obj;
        arrayList.getClass();
        return arrayList.size();
    }

    @Override // unnamed.CollectionSerializer2
    public Iterator iteratorOf(Object obj) {
        Object[] objArr = (Object[])obj;
        objArr.getClass();
        return new ObjectArrayIterator(objArr);
    }

    @Override // unnamed.CollectionSerializer2
    public Object newBuilder() {
        return new ArrayList();
    }

    /**
     * add(i, obj) inserts at index i, so indices must arrive no higher than the current size, or
     * ArrayList throws IndexOutOfBoundsException.
     */
    @Override // unnamed.CollectionSerializer2
    public void setElement(int i, Object arrayList, Object obj) {
        ((ArrayList)arrayList).add(i, obj);
    }

    @Override // unnamed.CollectionSerializer2
    public int sizeOf(Object obj) {
        Object[] objArr = (Object[])obj;
        objArr.getClass();
        return objArr.length;
    }

    @Override // unnamed.CollectionSerializer2
    public Object toBuilder(Object obj) {
        // Any call throws NullPointerException.
        throw null;
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
