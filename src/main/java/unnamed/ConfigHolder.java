/*
 * Holds one AppConfig reference, set in the constructor and never reassigned.
 */
package unnamed;

public class ConfigHolder
{
  public final AppConfig config;
  
  public ConfigHolder(AppConfig config)
  {
    this.config = config;
  }
}
