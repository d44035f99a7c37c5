package com.ixtafen.lib.console.imp;

/**
 * A service registered with the console (IxtafenConsole.registerService), as a system service
 * of one type or as a custom one.
 */
public interface ServiceImp
{
}
