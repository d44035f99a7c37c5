package com.ixtafen.lib.config.abtest.config;

/**
 * The extra join condition of a test. A config names no condition of its own, so any control
 * lets the user join.
 */
public class ABCtrl
{
    public boolean check()
    {
        return true;
    }
}
