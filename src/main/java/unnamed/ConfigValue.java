/*
 * Typed view over a text setting tagged with a kind code. getString returns the text, or an empty
 * string in place of null. getBoolean and getInt parse the trimmed result of getString, so all
 * three readers apply the same empty-text rule.
 */
package unnamed;

public final class ConfigValue
  extends ParamValue
{
  public final int kind;
  public final String text;
  
  public ConfigValue(int kind, String text)
  {
    // Kind 0 is rejected by throw null, which raises NullPointerException; any other kind is
    // accepted.
    if (kind != 0)
    {
      this.kind = kind;
      if (text != null) {
        text.length();
      }
      this.text = text;
      return;
    }
    throw null;
  }
  
  @Override
  public final boolean getBoolean()
  {
    // For kind 1, null or empty text returns false without parsing.
    if ((this.kind == 1) && ((this.text == null) || (this.text.length() <= 0))) {
      return false;
    }
    String value = StringUtils.trim(getString()).toString();
    try
    {
      return Boolean.parseBoolean(value);
    }
    catch (NumberFormatException e)
    {
      throw new IllegalArgumentException(String.format("[Value: %s] cannot be converted to a %s.", new Object[] { value, "boolean" }), e);
    }
  }
  
  @Override
  public final int getInt()
  {
    // For kind 1, empty text gives 0; otherwise "42" parses to 42, and non-numeric text raises
    // IllegalArgumentException wrapping the NumberFormatException.
    if ((this.kind == 1) && ((this.text == null) || (this.text.length() <= 0))) {
      return 0;
    }
    String value = StringUtils.trim(getString()).toString();
    try
    {
      return Integer.parseInt(value);
    }
    catch (NumberFormatException e)
    {
      throw new IllegalArgumentException(String.format("[Value: %s] cannot be converted to a %s.", new Object[] { value, "int" }), e);
    }
  }
  
  @Override
  public final String getString()
  {
    int kindValue = this.kind;
    String value = this.text;
    // Null text maps to an empty string for every kind, so callers never receive null.
    if (((kindValue == 1) && ((value == null) || (value.length() <= 0))) || (value == null)) {
      return "";
    }
    return value;
  }
  
  @Override
  public final int getKind()
  {
    return this.kind;
  }
  
  @Override
  public final String toString()
  {
    return getString();
  }
}
