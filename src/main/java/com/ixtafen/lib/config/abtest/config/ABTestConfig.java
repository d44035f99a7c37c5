package com.ixtafen.lib.config.abtest.config;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The A/B test setup, built locally or parsed from the online Json: the most tests a user joins,
 * the events to tag with plans, fixed values by test name and the tests.
 */
public class ABTestConfig
{
    public int maxABSize = 1;
    public List<String> listenEvent = new ArrayList();
    public Map<String, ABFixed> fixed = new HashMap();
    public List<ABConfig> abList = new ArrayList();

    /**
     * The first test with that name, or null.
     */
    @Nullable
    public ABConfig findTest(String name)
    {
        for(ABConfig config : abList)
        {
            if(config != null && config.name != null && config.name.equals(name))
            {
                return config;
            }
        }
        return null;
    }

    @Nullable
    public ABFixed getFixed(String name)
    {
        return fixed.get(name);
    }
}
