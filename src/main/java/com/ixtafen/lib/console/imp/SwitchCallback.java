package com.ixtafen.lib.console.imp;

/**
 * A debug switch shown by the console: onGet gives its current state, onChange sets a new one.
 */
public interface SwitchCallback
{
    void onChange(boolean checked);

    boolean onGet();
}
