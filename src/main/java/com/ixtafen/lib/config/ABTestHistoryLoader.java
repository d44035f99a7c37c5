/*
 * Rebuilds the in-memory AB test state, held as static fields of IxtafenABTest, from three JSON
 * strings in MathUtils2.preferenceCache, then announces that loading is done. The AB history and,
 * in debug mode only, the admin history are parsed into name-to-ABValueInfo maps. Their entries go
 * to abHistory and forcedValues, and each is passed to cacheParameters. The parameter history is a
 * name-to-string map copied into parameterHistory. Each section reads its own key and catches its
 * own parse errors, so one bad string does not stop the later sections. Only after all three does
 * it set initialized and call onInit on the registered listeners.
 */
package com.ixtafen.lib.config;

import com.ixtafen.lib.config.abtest.info.ABValueInfo;

import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import unnamed.ABTestListener;
import unnamed.GsonHolder;
import unnamed.MathUtils2;
import unnamed.RouteLogFormatter;
import unnamed.SdkConfigHolder;
import unnamed.StringHasher;

/**
 * Restores the AB test, admin and parameter history from the preferences and marks the history as loaded.
 */
public final class ABTestHistoryLoader implements Runnable
{
    @Override
    public final void run()
    {
        // parameterCache is always replaced with an empty map, while the history maps below are
        // reused when present. Their existing entries stay, and loaded entries with the same name
        // overwrite them.
        IxtafenABTest.parameterCache = new ConcurrentHashMap();
        if(IxtafenABTest.abHistory == null)
        {
            IxtafenABTest.abHistory = new ConcurrentHashMap();
        }
        // A missing key yields null, and an empty string is treated the same way, so this section
        // is skipped and the map stays as it was.
        String jsonString = MathUtils2.preferenceCache.getString("ab_test_ab_history_v3", null);
        if(jsonString != null && !jsonString.isEmpty())
        {
            try
            {
                // The type token gives Gson the generic Map<String, ABValueInfo> type, which a
                // plain class literal cannot express. Malformed JSON throws here, before any entry
                // is copied.
                Map<String, ABValueInfo> map = GsonHolder.get().fromJson(jsonString, new AbHistoryToken().getType());
                if(map != null)
                {
                    Iterator<String> iterator = ((Map)map).keySet().iterator();
                    while(iterator.hasNext())
                    {
                        String str = (String)iterator.next();
                        ABValueInfo valueInfo = map.get(str);
                        // ConcurrentHashMap rejects null values, so JSON null entries are skipped
                        // rather than put.
                        if(valueInfo != null)
                        {
                            IxtafenABTest.abHistory.put(str, valueInfo);
                            IxtafenABTest.cacheParameters(valueInfo);
                        }
                    }
                }
            }
            catch(Exception e)
            {
                e.printStackTrace();
            }
        }
        // Admin history is read only in debug mode. Otherwise forcedValues is left as it was and
        // may still be null.
        if(SdkConfigHolder.sdkLocalConfig.isDebug())
        {
            if(IxtafenABTest.forcedValues == null)
            {
                IxtafenABTest.forcedValues = new ConcurrentHashMap();
            }
            jsonString = MathUtils2.preferenceCache.getString("ab_test_admin_history", null);
            if(jsonString != null && !jsonString.isEmpty())
            {
                try
                {
                    Map<String, ABValueInfo> map = GsonHolder.get().fromJson(jsonString, new AdminHistoryToken().getType());
                    if(map != null)
                    {
                        Iterator<String> iterator = ((Map)map).keySet().iterator();
                        while(iterator.hasNext())
                        {
                            String name = (String)iterator.next();
                            ABValueInfo valueInfo = map.get(name);
                            if(valueInfo != null)
                            {
                                IxtafenABTest.forcedValues.put(name, valueInfo);
                                // Admin entries reach cacheParameters only after every AB history
                                // entry has.
                                IxtafenABTest.cacheParameters(valueInfo);
                            }
                        }
                    }
                }
                catch(Exception e)
                {
                    e.printStackTrace();
                }
            }
        }
        // parameterHistory is created whether or not debug mode is on, unlike forcedValues.
        if(IxtafenABTest.parameterHistory == null)
        {
            IxtafenABTest.parameterHistory = new ConcurrentHashMap();
        }
        jsonString = MathUtils2.preferenceCache.getString("ab_test_parameter_history", null);
        if(jsonString != null && !jsonString.isEmpty())
        {
            try
            {
                // Parameter history maps names to plain strings, so nothing is passed to
                // cacheParameters here.
                Map<String, String> map = GsonHolder.get().fromJson(jsonString, new ParameterHistoryToken().getType());
                if(map != null)
                {
                    Iterator<String> iterator = ((Map)map).keySet().iterator();
                    while(iterator.hasNext())
                    {
                        String key = (String)iterator.next();
                        String value = map.get(key);
                        if(value != null)
                        {
                            IxtafenABTest.parameterHistory.put(key, value);
                        }
                    }
                }
            }
            catch(Exception e)
            {
                e.printStackTrace();
            }
        }
        // Debug only. Lists every AB history entry, numbered from 1 and counting non-null entries
        // only, and skips the log entirely when countValid() is 0.
        if(SdkConfigHolder.sdkLocalConfig.isDebug())
        {
            {
                int validCount = IxtafenABTest.countValid();
                if(validCount > 0)
                {
                    StringBuilder stringBuilder = StringHasher.createBuilder(validCount, "用户ABTest参与历史:有效次数(", ")");
                    int index = 1;
                    Iterator<String> iterator = ((Map)IxtafenABTest.abHistory).keySet().iterator();
                    while(iterator.hasNext())
                    {
                        String name = (String)iterator.next();
                        ABValueInfo valueInfo = (ABValueInfo)((Map)IxtafenABTest.abHistory).get(name);
                        if(valueInfo != null)
                        {
                            String positionName = IxtafenABTest.getPlanLetter(valueInfo.position);
                            stringBuilder.append("\n\t【");
                            stringBuilder.append(index);
                            stringBuilder.append("】【");
                            RouteLogFormatter.appendAll(stringBuilder, name, "】【方案", positionName, "】");
                            // isValid() is true when position is 0 or more, so an entry left at
                            // the default -1 gets the second marker.
                            if(valueInfo.isValid())
                            {
                                stringBuilder.append("【有效】");
                            }
                            else
                            {
                                stringBuilder.append("【无效】");
                            }
                            stringBuilder.append("\n");
                            // toParameterString ends each parameter with a newline, so entries
                            // follow one another without a blank line.
                            stringBuilder.append(valueInfo.toParameterString());
                            ++index;
                        }
                    }
                    IxtafenABTest.logInfo(stringBuilder.toString());
                }
            }
        }
        // initialized is set before the listeners are told, so they can add tests at once.
        IxtafenABTest.initialized.set(true);
        // Listeners run on whatever thread runs this task, in the list's iteration order, and an
        // exception from one stops the rest.
        Iterator<ABTestListener> iterator = IxtafenABTest.listeners.iterator();
        while(iterator.hasNext())
        {
            iterator.next().onInit();
        }
    }
}
