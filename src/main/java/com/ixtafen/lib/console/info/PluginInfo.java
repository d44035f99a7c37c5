package com.ixtafen.lib.console.info;

/**
 * A console plugin: its title, icon and the Activity that opens it.
 */
public class PluginInfo
{
    public String name;
    public int iconId;
    public Class<?> activityClass;
}
