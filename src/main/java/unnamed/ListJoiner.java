/*
 * Joins the elements of an iterable, iterator or list into a StringBuilder or String, placing the
 * separator only between elements.
 */
package unnamed;

import java.io.IOException;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

public final class ListJoiner {
    public final String separator;

    public ListJoiner(String str) {
        // A null separator fails with NullPointerException at construction instead of later during
        // joining.
        str.getClass();
        this.separator = str;
    }

    public static ListJoiner commaJoiner() {
        return new ListJoiner(String.valueOf(','));
    }

    public final void appendIterable(StringBuilder builder, Iterable parts) {
        this.appendIterator(builder, parts.iterator());
    }

    public final void appendIterator(StringBuilder builder, Iterator iterator) {
        try {
            // An empty iterator appends nothing, and joinList then returns an empty string. With
            // commaJoiner, the elements "a", "b" and 3 give a,b,3, where 3 goes through toString.
            if (iterator.hasNext()) {
                Object obj = iterator.next();
                // A null element throws NullPointerException, which leaves the builder holding
                // whatever was appended before it.
                Objects.requireNonNull(obj);
                ((Appendable) builder).append(obj instanceof CharSequence ? (CharSequence) obj : obj.toString());
                while (iterator.hasNext()) {
                    ((Appendable) builder).append((CharSequence) this.separator);
                    Object obj2 = iterator.next();
                    Objects.requireNonNull(obj2);
                    ((Appendable) builder).append(obj2 instanceof CharSequence ? (CharSequence) obj2 : obj2.toString());
                }
            }
        } catch (IOException ex) {
            // Appendable.append declares IOException, so the catch is required even for a
            // StringBuilder; any such exception goes to Preconditions3.propagate.
            Preconditions3.propagate(ex);
        }
    }

    public final String joinList(List parts) {
        Iterator iterator = parts.iterator();
        StringBuilder builder = new StringBuilder();
        this.appendIterator(builder, iterator);
        return builder.toString();
    }
}
