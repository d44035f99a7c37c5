/*
 * Holds a map of option values, feeds them into a MessageDigest, and bases equality, hashing and
 * the text form only on that map.
 */
package unnamed;

import java.security.MessageDigest;

public final class RequestOptions implements DataSource3 {
  public final OptionMap values = new OptionMap();

  @Override
  public final void updateDigest(MessageDigest messageDigest) {
    // Each option adds its encoded key and its value through the option's own updater, in the
    // map's index order, so two instances with equal maps feed the same bytes.
    for (int i = 0; i < this.values.size(); i++) {
      Option option = (Option)this.values.keyAt(i);
      Object value = this.values.valueAt(i);
      // the key's bytes are encoded once and cached on the option
      if (option.keyBytes == null) {
        option.keyBytes = option.key.getBytes(DataSource3.CHARSET);
      }
      option.updater.update(option.keyBytes, value, messageDigest);
    } 
  }

  public final Object getValue(Option paramOption) {
    // Checks containsKey rather than testing for a null result, so an explicitly stored null is
    // returned instead of the option's default.
    return this.values.containsKey(paramOption) ? this.values.get(paramOption) : paramOption.defaultValue;
  }

  @Override
  public final boolean equals(Object paramObject) {
    return (paramObject instanceof RequestOptions) ? this.values.equals(((RequestOptions)paramObject).values) : false;
  }

  @Override
  public final int hashCode() {
    return this.values.hashCode();
  }

  @Override
  public final String toString() {
    return "Options{values=" + this.values + '}';
  }
}
