package org.cocos2dx.javascript;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.content.pm.Signature;
import android.content.pm.SigningInfo;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.provider.Settings;
import android.util.Base64;

import com.android.vending.billing.InAppBillingService;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInStatusCodes;
import com.google.android.gms.common.api.Status;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import org.robolectric.RuntimeEnvironment;
import java.util.ArrayList;

import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowSigningInfo;

/**
 * The device's hosts that Robolectric lacks, as the start and the tests set them up: the Play
 * Store's billing service for the bind of the Play Billing library, the signing certificate of
 * an installed app (a test certificate) and the device's Android id; the answer of a sign-in
 * screen, and the device's network going off or on.
 */
public final class DeviceHosts {
    /** The device's Android id (Settings.Secure.ANDROID_ID). */
    public static final String ANDROID_ID = "5f3c2a81d7e94b06";

    private DeviceHosts() {
    }

    /** Call before the app starts (AppActivity starts SoulPay, which binds the store at once). */
    public static InAppBillingService install() throws IOException {
        return install(new InAppBillingService());
    }

    public static InAppBillingService install(InAppBillingService store) throws IOException {
        Application app = RuntimeEnvironment.getApplication();
        Signature certificate = new Signature(testCertificate());
        PackageInfo info = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName());
        info.signatures = new Signature[] {certificate};
        info.signingInfo = new SigningInfo();
        ((ShadowSigningInfo) Shadow.extract(info.signingInfo)).setSignatures(info.signatures);
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, ANDROID_ID);

        Intent bind = new Intent(InAppBillingService.BIND_ACTION).setPackage(InAppBillingService.PACKAGE);
        ResolveInfo resolved = new ResolveInfo();
        resolved.serviceInfo = new ServiceInfo();
        resolved.serviceInfo.packageName = InAppBillingService.PACKAGE;
        resolved.serviceInfo.name = InAppBillingService.class.getName();
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(bind, resolved);
        ComponentName component = new ComponentName(InAppBillingService.PACKAGE, InAppBillingService.class.getName());
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(new Intent(bind).setComponent(component), component, store);
        return store;
    }

    private static byte[] testCertificate() throws IOException {
        try (InputStream in = DeviceHosts.class.getResourceAsStream("test-certificate.pem")) {
            String pem = new String(in.readAllBytes(), StandardCharsets.US_ASCII);
            return Base64.decode(pem.replaceAll("-----[A-Z ]+-----", ""), Base64.DEFAULT);
        }
    }

    /**
     * What a sign-in screen gives back when the person signs in (a test account; for Google with an
     * ID token) or cancels: Google's sign-in screen (as its hub activity hands on Play services'
     * answer), or Facebook's.
     */
    public static Intent signInResult(Intent screen, boolean signedIn) {
        if (screen.getComponent().getClassName().equals("com.facebook.FacebookActivity")) {
            return signedIn ? new Intent().putExtra("access_token", "facebook-token") : null;
        }
        if (!signedIn) {
            return new Intent().putExtra("googleSignInStatus", new Status(GoogleSignInStatusCodes.SIGN_IN_CANCELLED));
        }
        try {
            GoogleSignInAccount account = GoogleSignInAccount.zab("{\"id\":\"1001\",\"tokenId\":\"google-id-token\","
                    + "\"email\":\"test@example.com\",\"expirationTime\":\"4102444800\",\"obfuscatedIdentifier\":\"test\","
                    + "\"grantedScopes\":[\"email\",\"https://www.googleapis.com/auth/games_lite\"]}");
            return new Intent().putExtra("googleSignInAccount", account);
        } catch (org.json.JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The device's network goes off (no active network) or on (Wi-Fi); the app's network callbacks hear it. */
    public static void network(boolean on) {
        ConnectivityManager manager = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        ShadowConnectivityManager shadow = shadowOf(manager);
        Network lost = manager.getActiveNetwork();
        shadow.setActiveNetworkInfo(on ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null);
        for (ConnectivityManager.NetworkCallback callback : new ArrayList<>(shadow.getNetworkCallbacks())) {
            if (on) callback.onAvailable(manager.getActiveNetwork());
            else if (lost != null) callback.onLost(lost);
        }
    }
}
