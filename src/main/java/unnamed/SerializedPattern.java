/*
 * Holds a regex source and its flag bits in serializable form; deserializing replaces it with a
 * CompiledRegex wrapping the recompiled Pattern.
 */
package unnamed;

import java.io.Serializable;
import java.util.Objects;
import java.util.regex.Pattern;

public final class SerializedPattern implements Serializable {
   private static final long serialVersionUID = 0L;
   public final String pattern;
   public final int flags;

   public SerializedPattern(String pattern, int flags) {
      this.pattern = pattern;
      this.flags = flags;
   }

   private final Object readResolve() {
      return new CompiledRegex(Objects.requireNonNull(Pattern.compile(pattern, flags)));
   }
}
