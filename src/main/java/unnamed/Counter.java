/*
 * Abstract holder of an item and a count; increment reads the count and stores one more.
 */
package unnamed;

public abstract class Counter
{
    public static void increment(final Counter counter) {
        counter.setCount(counter.getCount() + 1);
    }
    
    public abstract Object getItem();
    
    public abstract void setCount(final int p0);
    
    public abstract int getCount();
}
