/*
 * Single-method contract that turns a conversion source into a flow.
 */
package unnamed;

public interface Converter {
   Flow convert(ConversionSource source);
}
