package com.ixtafen.lib.config.abtest.config;

import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.Map;

/**
 * Values fixed for a test's parameters instead of a plan choice. With isOnlyNew they apply to new
 * users only.
 */
public class ABFixed
{
    public Map<String, String> parameterMap = new HashMap();
    public boolean isOnlyNew = true;
    @Nullable
    public String desc;
}
