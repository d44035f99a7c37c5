/*
 * Records one AB test result: its name, the chosen plan position, its parameters and a creation
 * time in milliseconds. isValid() is true only for position 0 or more, so the default -1 counts as
 * not valid.
 */
package com.ixtafen.lib.config.abtest.info;

import java.util.HashMap;
import java.util.Map;

import unnamed.RouteLogFormatter;

public class ABValueInfo
{
    public String name;
    public String desc;

    public ABValueInfo(String name, String desc)
    {
        this.name = name;
        this.desc = desc;
    }

    public Map<String, String> parameterMap = new HashMap();
    public int position = -1;
    public boolean isValid = false;
    public long time = System.currentTimeMillis();

    public boolean isValid()
    {
        return this.position >= 0;
    }

    public String toParameterString()
    {
        StringBuilder stringBuilder = new StringBuilder();
        // Lines follow HashMap iteration order, which is not insertion order.
        for(String key : parameterMap.keySet())
        {
            RouteLogFormatter.appendAll(stringBuilder, "\t【参数】", key, "=", parameterMap.get(key));
            stringBuilder.append("\n");
        }
        return stringBuilder.toString();
    }

}
