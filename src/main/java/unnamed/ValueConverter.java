/*
 * Contract pairing a handled class (getType) with a conversion into ConvertedValue.
 */
package unnamed;

public interface ValueConverter {
   Class getType();

   ConvertedValue convert(Object value);
}
