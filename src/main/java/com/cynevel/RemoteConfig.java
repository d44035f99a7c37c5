/*
 * Wraps Firebase Remote Config for a Cocos2d-x Android app. Calling init on the lazily created
 * singleton sets a two-second minimum fetch interval and XML defaults, then starts an asynchronous
 * fetchAndActivate that only logs whether it succeeded. getRemont reads strings straight from the
 * shared Firebase instance, so reads made before activation finishes see the defaults or earlier
 * activated values.
 */
package com.cynevel;

import android.util.Log;

import com.bakerystory.soulbox.gp.R;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import org.cocos2dx.lib.Cocos2dxHelper;

public  class RemoteConfig {
    private static RemoteConfig mInstace;

    public static RemoteConfig getInstance(){
        if(mInstace == null)
        {
            mInstace = new RemoteConfig();
        }
        return mInstace;
    }
    /**
     * Static and independent of the singleton, so it works without init; it logs every requested
     * key at error level.
     */
    public static String getRemont(String key){
        Log.e("RemoteConfig",key);
        FirebaseRemoteConfig mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();

        return mFirebaseRemoteConfig.getString(key);
    }
    private void loadRemontConfig() {
        Log.e("RemoteConfig","加载远程数据");

        FirebaseRemoteConfig mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();

        // A two-second minimum interval means nearly every fetchAndActivate call reaches the
        // server instead of reusing cached values.
        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(2)
                .build();

        mFirebaseRemoteConfig.setConfigSettingsAsync(configSettings);

        mFirebaseRemoteConfig.setDefaultsAsync(R.xml.remote_config_defaults);

        Task<Boolean> booleanTask = mFirebaseRemoteConfig.fetchAndActivate();
        // The listener is tied to the Cocos2d-x activity, so it is removed if that activity stops
        // before the task completes.
        booleanTask.addOnCompleteListener(Cocos2dxHelper.getActivity(), task -> {
            Log.e("RemoteConfig",task.isSuccessful()+"");
        });
    }

    public void init() {
        loadRemontConfig();
    }

}
