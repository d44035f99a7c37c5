/*
 * Holds the HttpPlainText plugin key and plugin definition, both built once at class load from the
 * default setup and a SwitchFunction1 with code 26.
 */
package unnamed;

public abstract class HttpPlainTextPlugin
{
  public static final PluginKey pluginKey = PluginKeys.create("io.ktor.client.plugins.HttpPlainText");
  public static final ResultCallback2 plugin;
  
  static
  {
    PluginSetup setup = PluginSetup.DEFAULT;
    SwitchFunction1 configure = new SwitchFunction1(26);
    plugin = new ResultCallback2("HttpPlainText", setup, configure);
  }
}
