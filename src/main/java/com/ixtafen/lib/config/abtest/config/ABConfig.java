/*
 * Describes one AB test: a name, weighted plans, and version and control settings. init() turns
 * each legacy map in data into a plan of weight 1 and appends it to the plan list. check() accepts
 * the config only when it has a name, at least one plan and a positive total weight.
 */
package com.ixtafen.lib.config.abtest.config;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ABConfig
{
    public int appVer = 0;
    public boolean isOnlyEqualVer = true;
    public boolean isOnlyNew = true;
    public boolean ignoreGetHistory = false;
    public List<Map<String, String>> data = new ArrayList();
    private List<ABPlan> dataV2 = new ArrayList();
    @Nullable
    public String name;
    @Nullable
    public String desc;
    @Nullable
    public ABCtrl ctrl = null;

    private int getWeightResult()
    {
        int result = 0;
        for(ABPlan plan : dataV2)
        {
            result += plan.weight;
        }
        return result;
    }

    public boolean check()
    {
        return this.name != null && this.dataV2 != null && this.dataV2.size() > 0 && this.getWeightResult() > 0;
    }

    public List<ABPlan> getData()
    {
        return this.dataV2;
    }

    /**
     * Appends without clearing, so a second call adds every legacy plan again.
     */
    public void init()
    {
        if(data != null)
        {
            for(Map<String, String> map : data)
            {
                ABPlan plan = new ABPlan();
                plan.weight = 1;
                plan.parameter.putAll(map);
                dataV2.add(plan);
            }
        }
    }

    public void setData(List<ABPlan> data)
    {
        this.dataV2 = data;
    }
}
