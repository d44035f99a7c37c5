/*
 * Lists seven value kinds, from String to Version, and their declaration order fixes their ordinal
 * values.
 */
package unnamed;

public enum ValueType {
    String,
    Integer,
    Date,
    Float,
    Boolean,
    Double,
    Version
}
