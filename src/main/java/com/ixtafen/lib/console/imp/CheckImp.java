package com.ixtafen.lib.console.imp;

/**
 * A check list registered with the console (IxtafenConsole.registerCheckList).
 */
public interface CheckImp
{
}
