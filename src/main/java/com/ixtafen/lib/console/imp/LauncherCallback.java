package com.ixtafen.lib.console.imp;

/**
 * A callback registered with the console (IxtafenConsole.registerLauncherCallback).
 */
public interface LauncherCallback
{
}
