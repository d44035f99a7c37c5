package com.ixtafen.lib.console.info;

import com.ixtafen.lib.console.imp.SwitchCallback;

/**
 * A named debug switch of the console.
 */
public class SwitchInfo
{
    public String name;
    public SwitchCallback callback;
}
