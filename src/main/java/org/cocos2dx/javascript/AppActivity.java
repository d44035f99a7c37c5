package org.cocos2dx.javascript;

import android.content.Intent;
import android.os.Bundle;

import com.cynevel.SoulSdk;
import com.cynevel.Soul.SoulAuth;
import com.cynevel.Soul.SoulGameCenter;
import com.cynevel.Soul.SoulPay;
import com.ixtafen.sdkx.SdkxKt;

import org.cocos2dx.lib.Cocos2dxActivity;

import kotlin.Unit;

/**
 * The game's activity: the engine runs the JS game in it, and it starts the SDK classes that the
 * JS calls through com.cynevel.SoulSdk.
 */
public class AppActivity extends Cocos2dxActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		SDKWrapper.getInstance().init(this);
		SoulPay.getInstance().init();
		SoulSdk.initGameCenter(mFrameLayout);
		// The launch flow asks for the privacy policy (a stored acceptance answers at once); a
		// refusal ("Exit game") ends the game.
		SdkxKt.getSdkX().launchFlow(this, null, (source, agreed) -> {
			SoulSdk.isAgreePrivatePolicy = agreed;
			if (!agreed) {
				finish();
			}
			return Unit.INSTANCE;
		});
	}

	@Override
	protected void onResume() {
		super.onResume();
		SoulSdk.setIsRuningGame(true);
		SoulGameCenter.getInstance().onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
		SoulSdk.setIsRuningGame(false);
	}

	/**
	 * Sign-in answers (1001 Google, 64206 Facebook) go to SoulAuth, the game center's (9001) to
	 * SoulGameCenter; SoulAuth reports any other code as a failed sign-in, so it gets only its own.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == 1001 || requestCode == 64206) {
			SoulAuth.Instance().onActivityResult(requestCode, resultCode, data);
		} else if (requestCode == 9001) {
			SoulGameCenter.getInstance().onActivityResult(requestCode, resultCode, data);
		}
	}
}
