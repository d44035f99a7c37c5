/*
 * Stand-in for the Cocos2d-x engine's Cocos2dxActivity, a host that these machines lack: it holds
 * the activity and the engine's frame layout. No GL view or JS VM runs here; the JS side is the
 * start's script runner.
 */
package org.cocos2dx.lib;

import android.content.Context;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

public abstract class Cocos2dxActivity extends AppCompatActivity {
    private static Context sContext = null;
    protected FrameLayout mFrameLayout = null;

    public static Context getContext() {
        return sContext;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sContext = this;
        Cocos2dxHelper.init(this);
        mFrameLayout = new FrameLayout(this);
        setContentView(mFrameLayout);
    }
}
