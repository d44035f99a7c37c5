package unnamed;

import android.content.Context;
import android.telephony.TelephonyManager;

import java.util.Locale;

/**
 * Device facts the ad setup branches on.
 */
public final class DeviceUtils {
    /**
     * The country of the SIM card, else of the device's locale, as an ISO code ("us"); "" when
     * neither has one.
     */
    public static String getRegion(Context context) {
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String country = telephonyManager != null ? telephonyManager.getSimCountryIso() : null;
        if (country == null || country.length() == 0) {
            country = Locale.getDefault().getCountry().toLowerCase(Locale.ROOT);
        }
        return country == null ? "" : country;
    }
}
