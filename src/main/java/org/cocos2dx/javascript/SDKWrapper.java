package org.cocos2dx.javascript;

import android.content.Context;

import org.cocos2dx.lib.Cocos2dxHelper;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.json.JSONObject;

/**
 * Holds the game's activity for the SDK classes and is their only channel back to the JS side.
 */
public class SDKWrapper {
	private static final SDKWrapper mInstance = new SDKWrapper();
	private AppActivity mActivity = null;

	public static SDKWrapper getInstance() {
		return mInstance;
	}

	public void init(AppActivity activity) {
		mActivity = activity;
	}

	public AppActivity getActivity() {
		return mActivity;
	}

	public Context getContext() {
		return mActivity;
	}

	/**
	 * Emits the event to the game's JS on the engine's GL thread, as cc.game.emit(name, payload).
	 */
	public void event(String name, String payload) {
		String js = "cc.game.emit(" + JSONObject.quote(name) + "," + JSONObject.quote(payload) + ");";
		Cocos2dxHelper.runOnGLThread(() -> Cocos2dxJavascriptJavaBridge.evalString(js));
	}
}
