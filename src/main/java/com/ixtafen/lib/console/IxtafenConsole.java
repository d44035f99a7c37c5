/*
 * Static entry point whose register methods put plugins, services, checks, switches and launcher
 * callbacks into the shared collections of Registry, while the get methods hand those same
 * collections back. startConsoleActivity opens an activity through a URI intent carrying a token.
 * init schedules SdkVersionTask on BackgroundExecutor only on the first call, and only in debug
 * mode.
 */
package com.ixtafen.lib.console;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;

import com.ixtafen.lib.console.imp.CheckImp;
import com.ixtafen.lib.console.imp.LauncherCallback;
import com.ixtafen.lib.console.imp.ServiceImp;
import com.ixtafen.lib.console.imp.SwitchCallback;
import com.ixtafen.lib.console.info.PluginInfo;
import com.ixtafen.lib.console.info.SwitchInfo;
import com.safedk.android.utils.Logger;

import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import unnamed.BackgroundExecutor;
import unnamed.Registry;
import unnamed.SdkConfigHolder;
import unnamed.SdkVersionTask;

public class IxtafenConsole
{
    public static final AtomicBoolean initialized = new AtomicBoolean(false);

    /**
     * Each getter returns the Registry field itself, so callers see later registrations, and any
     * change they make is made to Registry's own collection.
     */
    public static List<ServiceImp> getAllCustomService()
    {
        return Registry.queue;
    }

    public static Map<String, ServiceImp> getAllSystemService()
    {
        return Registry.handlerByName;
    }

    public static List<CheckImp> getAllCheckList()
    {
        return Registry.pending;
    }

    public static Map<String, PluginInfo> getAllPlugin()
    {
        return Registry.handlerMap;
    }

    public static List<SwitchInfo> getAllSwitch()
    {
        return Registry.buffer;
    }

    public static List<LauncherCallback> getAllLauncherCallback()
    {
        return Registry.activeList;
    }

    public static void startConsoleActivity(Context context, String token)
    {
        try
        {
            Intent intent = new Intent();
            // The token is appended as is, so a null token becomes the text null.
            intent.setData(Uri.parse("ew://sdk.ixtafen.app/main?token=" + token));
            // FLAG_ACTIVITY_NEW_TASK lets startActivity work when context is not an Activity, such
            // as an application context.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            safedkStartActivity(context, intent);
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
    }

    // Logs the call for SafeDK, then starts the activity unless the intent is null.
    public static void safedkStartActivity(Context context, Intent intent)
    {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if(intent == null)
        {
            return;
        }
        context.startActivity(intent);
    }

    /**
     * 注册系统插件
     *
     * @param title         名称
     * @param icon          图标id
     * @param cls           插件的Activity类
     */
    public static <T extends Activity> void registerPlugin(@NonNull String title, @DrawableRes int icon, @NonNull Class<T> cls)
    {
        PluginInfo info = new PluginInfo();
        info.name = title;
        info.iconId = icon;
        info.activityClass = cls;
        // Keyed by simple class name, so two activity classes with the same simple name in
        // different packages replace each other.
        Registry.handlerMap.put(cls.getSimpleName(), info);
    }

    public static void registerService(String typeName, @NonNull ServiceImp service)
    {
        // A null typeName throws NullPointerException from the switch, and unknown names are
        // ignored. The five system types keep one service each, with a later one replacing the
        // earlier, while custom services are appended and may repeat.
        switch(typeName)
        {
            case "event":
            case "ad":
            case "billing":
            case "config":
            case "analysis":
                Registry.handlerByName.put(typeName, service);
                break;
            case "custom":
                Registry.queue.add(service);
                break;
        }
    }

    public static void registerCheckList(@NonNull CheckImp imp)
    {
        Registry.pending.add(imp);
    }

    public static void registerSwitch(@NonNull String name, @NonNull SwitchCallback callback)
    {
        SwitchInfo info = new SwitchInfo();
        info.name = name;
        info.callback = callback;
        Registry.buffer.add(info);
    }

    public static void registerLauncherCallback(@NonNull LauncherCallback callback)
    {
        Registry.activeList.add(callback);
    }


    public static void init(Context context)
    {
        // getAndSet marks the class initialized on the first call even outside debug mode, so
        // later calls never start the task.
        if(!initialized.getAndSet(true) && SdkConfigHolder.sdkLocalConfig.isDebug())
        {
            BackgroundExecutor.execute(new SdkVersionTask(context));
        }
    }
}
