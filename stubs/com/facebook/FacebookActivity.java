/*
 * Stand-in for the Facebook SDK's login screen, which LoginManager starts for result 64206. It
 * shows nothing of its own: what the person answers there comes back as its result, RESULT_OK with
 * the test account's access token in the extra "access_token", or RESULT_CANCELED.
 */
package com.facebook;

import android.app.Activity;

public class FacebookActivity extends Activity {
}
