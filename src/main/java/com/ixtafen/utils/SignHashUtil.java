package com.ixtafen.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Build;
import android.util.Base64;

import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collections;

public final class SignHashUtil {

    private SignHashUtil() {
    }

    /**
     * Base64 of the SHA-1 of each signing certificate of this app, sorted and joined by a space,
     * so the value does not depend on signer order. NO_WRAP leaves out the trailing newline, so a
     * single signer gives the 28-character form that allowed-hash lists hold. After an exception,
     * whatever was collected is returned; with nothing collected the result is empty.
     */
    public static String getSignHash(Context context) {
        ArrayList<String> hashes = new ArrayList<>();
        try {
            PackageManager packageManager = context.getPackageManager();
            Signature[] signatures = packageManager.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES).signatures;
            // Newer platforms may only report signers through the signing info.
            if ((signatures == null || signatures.length == 0) && Build.VERSION.SDK_INT >= 28) {
                signatures = packageManager.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNING_CERTIFICATES).signingInfo
                        .getApkContentsSigners();
            }

            if (signatures != null) {
                for (Signature signature : signatures) {
                    MessageDigest digest = MessageDigest.getInstance("SHA");
                    digest.update(signature.toByteArray());
                    hashes.add(Base64.encodeToString(digest.digest(), Base64.NO_WRAP));
                }
            }

            Collections.sort(hashes);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return String.join(" ", hashes);
    }
}
