/*
 * Single-method function interface that maps one object to another and redeclares equals.
 */
package unnamed;

public interface Function2
{
    Object apply(Object value);

    @Override
    boolean equals(Object obj);
}
