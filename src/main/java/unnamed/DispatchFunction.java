/*
 * Packs fourteen one-argument functions into one class: each shared constant fixes a kind, and
 * invoke switches on it. Depending on the kind, it parses a string, fills a label and value row in
 * a debug view, shows an app-id dialog, or builds one of the policy dialog objects for a context.
 * The row builders read stored state from the "ew_policy" shared preferences and from static
 * policy config, and return the unit marker when they finish. Any throwable raised inside, checked
 * or not, leaves invoke unchanged through a generic rethrow.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.bakerystory.soulbox.gp.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import kotlin.jvm.functions.Function1;

public final class DispatchFunction extends LambdaBase implements Function1 {
    /**
     * Every constant has arity 1; its second argument is the kind that invoke dispatches on, so
     * each constant's kind must match its case there.
     */
    public static final DispatchFunction NAME_PREFIX_PARSER = new DispatchFunction(1, 0);
    public static final DispatchFunction INT_PARSER = new DispatchFunction(1, 1);
    public static final DispatchFunction REAL_NAME_VIEW = new DispatchFunction(1, 2);
    public static final DispatchFunction APP_ID_DIALOG = new DispatchFunction(1, 3);
    public static final DispatchFunction PLAY_TIME_VIEW = new DispatchFunction(1, 4);
    public static final DispatchFunction VERIFY_VIEW = new DispatchFunction(1, 5);
    public static final DispatchFunction POLICY_FRAGMENT = new DispatchFunction(1, 6);
    public static final DispatchFunction POLICY_FRAGMENT2 = new DispatchFunction(1, 7);
    public static final DispatchFunction POLICY_DIALOG_HOST = new DispatchFunction(1, 8);
    public static final DispatchFunction POLICY_DIALOG_SECOND = new DispatchFunction(1, 9);
    public static final DispatchFunction POLICY_DIALOG_THIRD = new DispatchFunction(1, 10);
    public static final DispatchFunction POLICY_FRAGMENT2_ALT = new DispatchFunction(1, 11);
    public static final DispatchFunction POLICY_FRAGMENT_ALT = new DispatchFunction(1, 12);
    public static final DispatchFunction POLICY_DIALOG_FOURTH = new DispatchFunction(1, 13);
    /**
     * Selects the case in invoke; values outside 0 to 13 make invoke throw ClassCastException.
     */
    public final int kind;

    public DispatchFunction(int arity, int kind) {
        super(arity);
        this.kind = kind;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object arg) {
        // The try wraps every case so that checked exceptions can leave invoke, which cannot
        // declare them; one example is the NameNotFoundException from showSubjectDialog.
        try {
            switch (kind) {
                case 0: {
                    return parseNamePrefix(arg);
                }
                case 1: {
                    return parseIntStrict(arg);
                }
                case 2: {
                    return buildAuthStatusRow(arg);
                }
                case 3: {
                    return showSubjectDialog(arg);
                }
                case 4: {
                    return bindSessionValue(arg);
                }
                case 5: {
                    return buildBillingRow(arg);
                }
                case 6: {
                    // Kinds 6 to 13 only construct dialog objects for the given context, differing
                    // in class, content and the trailing int. The argument must be a Context or
                    // the cast throws.
                    return new PolicyDialogFragment((Context) arg, 0);
                }
                case 7: {
                    return new PolicyDialogFragment2((Context) arg, 0);
                }
                case 8: {
                    return new PolicyDialogFactory((Context) arg, PolicyContent.HOST, 0);
                }
                case 9: {
                    return new PolicyDialogFactory((Context) arg, PolicyContent.SECOND, 1);
                }
                case 10: {
                    return new PolicyDialogFactory((Context) arg, PolicyContent.THIRD, 2);
                }
                case 11: {
                    return new PolicyDialogFragment2((Context) arg, 1);
                }
                case 12: {
                    return new PolicyDialogFragment((Context) arg, 1);
                }
                case 13: {
                    return new PolicyDialogFactory((Context) arg, PolicyContent.FOURTH, 3);
                }
                default: {
                    throw new ClassCastException();
                }
            }
        } catch (Throwable throwable) {
            // rethrowUnchecked itself throws, so this throw only satisfies the compiler, and
            // callers receive the original throwable unwrapped.
            throw rethrowUnchecked(throwable);
        }
    }

    // Rethrows checked exceptions from invoke without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable throwable) throws T {
        // The cast to T is erased at runtime and checks nothing, which lets a checked throwable be
        // thrown from a method that doesn't declare it.
        throw (T) throwable;
    }

    private static ParsedName parseNamePrefix(Object arg) {
        String name = (String) arg;
        // When the prefix check passes, returns a ParsedName of the text after the first three
        // characters; otherwise returns null.
        return StringPrefixUtils.startsWith(name, "", false) ? new ParsedName(name.substring(3)) : null;
    }

    private static Integer parseIntStrict(Object obj) {
        String text = (String) obj;
        // Non-numeric text throws NumberFormatException and a non-String argument throws
        // ClassCastException; both pass through invoke.
        return Integer.parseInt(text);
    }

    /**
     * Fills the content and value texts of a row view with the authentication state restored from
     * preferences. Returns the unit marker, or null when the state is out of range.
     */
    private static Object buildAuthStatusRow(Object arg) {
        View view = (View) arg;
        Context context = view.getContext();
        PolicySettings settings = PolicyManager.settings;
        SharedPreferences sharedPreferences = context.getSharedPreferences("ew_policy", 0);
        // The default of -1 stays when the key is absent or holds another type, because getInt
        // then throws ClassCastException, which is caught below.
        Number number = -1;
        if (sharedPreferences.contains("auth_state")) {
            try {
                number = sharedPreferences.getInt("auth_state", -1);
            } catch (Exception e) {
                // a stored value of another type keeps the default
            }
        }
        int storedCode = number.intValue();
        // Scans the states from a six-slot array and stores the first one whose code equals the
        // stored code; with no match, AuthStatus.current keeps its earlier value.
        int[] states = StateCodes.newIntArray(6);
        for (int state : states) {
            if (AuthStates.code(state) == storedCode) {
                AuthStatus.current = state;
                break;
            }
        }
        int current = AuthStatus.current;
        ((TextView) view.findViewById(R.id.content))
                .setText("\u5b9e\u540d\u8ba4\u8bc1(\u70b9\u51fb\u8c03\u7528)");
        TextView valueView = (TextView) view.findViewById(R.id.value);
        String label;
        // The state is one-based: states 1 and 2 get their own labels and 3 to 6 share one. Zero
        // throws NullPointerException, and higher states leave the value text unset and return
        // null.
        switch (StateCodes.toZeroBased(current)) {
            case 0:
                label = "\u5df2\u8054\u7f51\u5b9e\u540d\u9a8c\u8bc1";
                break;
            case 1:
                label = "\u6570\u636e\u5e93\u5bf9\u6bd4\u9a8c\u8bc1";
                break;
            case 2:
            case 3:
            case 4:
            case 5:
                label = "";
                break;
            default:
                io.bidmachine.ads.networks.adaptiverendering.f.c();
                return null;
        }
        valueView.setText(label);
        return VoidResult.INSTANCE;
    }

    /**
     * Resolves the app id for the given Context and shows the real-name dialog built from it.
     */
    private static Object showSubjectDialog(Object arg) throws PackageManager.NameNotFoundException {
        Context context = (Context) arg;
        PolicySettings settings = PolicyManager.settings;
        PolicyDialogFragment dialog = new PolicyDialogFragment(context, 1);
        String appId = null;
        // getIdentifier returns 0 when no string resource of that name exists in this package.
        int identifier = context.getResources()
                .getIdentifier("sdkX_ixtafen_app_id", "string", context.getPackageName());
        if (identifier != 0) {
            String string = context.getResources().getString(identifier);
            // A resource equal to "dummy" or of length zero is treated as unset, so the lookup
            // goes on to the meta-data.
            if (!"dummy".equals(string) && string.length() > 0) {
                appId = string;
            }
        }
        // fall back to the manifest meta-data when the resource is missing or a placeholder
        if (appId == null) {
            // Flag 128 is PackageManager.GET_META_DATA, without which metaData would not be filled
            // in.
            BaseBundle metaData = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), 128).metaData;
            if (metaData != null) {
                appId = metaData.getString("ixtafen_app_id");
            }
        }
        // Guarantees a non-null AppId extra even when neither source defines one.
        if (appId == null) {
            appId = "";
        }
        // The id goes into the dialog's own extras bundle, which is then handed to
        // buildRealNameDialog.
        Bundle extras = dialog.extras;
        extras.putString("AppId", appId);
        dialog.buildRealNameDialog(extras).show();
        return VoidResult.INSTANCE;
    }

    /**
     * Fills a row view with a play-time status that depends on whether the user is under 18 and on
     * the current day and hour in GMT+8.
     */
    private static Object bindSessionValue(Object arg) {
        View view = (View) arg;
        ((TextView) view.findViewById(R.id.content))
                .setText("\u5904\u4e8e\u53ef\u6e38\u620f\u65f6\u95f4(\u4ec5\u56fd\u5185)");
        TextView valueView = (TextView) view.findViewById(R.id.value);
        Context context = view.getContext();
        PolicySettings settings = PolicyManager.settings;
        boolean enabled = PrivacyPolicyConfig.enabled;
        // A configured cutoff takes priority; otherwise the stored birthday in milliseconds is
        // read, defaulting to 0 when absent or stored as another type.
        Long birthday = PrivacyPolicyConfig.getAgeCutoffMillis();
        long birthdayMillis;
        if (birthday != null) {
            birthdayMillis = birthday;
        } else {
            SharedPreferences sharedPreferences = context.getSharedPreferences("ew_policy", 0);
            Number number = 0L;
            if (sharedPreferences.contains("user_birthday")) {
                try {
                    number = sharedPreferences.getLong("user_birthday", 0L);
                } catch (Exception e) {
                    // a stored value of another type keeps the default
                }
            }
            birthdayMillis = number.longValue();
        }
        Calendar adulthood = Calendar.getInstance();
        adulthood.setTime(new Date(birthdayMillis));
        // Field 1 is Calendar.YEAR, so this is the birthday moved 18 years later; if that is still
        // in the future, the user is under 18.
        adulthood.add(1, 18);
        String label;
        if (adulthood.getTime().after(new Date())) {
            // Day and hour checks use a fixed GMT+8 calendar fed by ElapsedClock, so the outcome
            // doesn't follow the device time zone.
            Calendar now = Calendar.getInstance(TimeZone.getTimeZone("GMT+8"), Locale.CHINA);
            now.setTime(new Date(ElapsedClock.currentTimeMillis()));
            // Field 7 is DAY_OF_WEEK and 6 is Calendar.FRIDAY. On any other day, if today's
            // formatted string is not found in the stored "ewHolidays" text, the label is set and
            // the method returns at once.
            if (now.get(7) != 6) {
                now.get(5);
                String holidays = PolicyConfig.instance.getString("ewHolidays", "[]");
                SimpleDateFormat todayFormat = new SimpleDateFormat("", Locale.CHINA);
                todayFormat.setTimeZone(now.getTimeZone());
                String today = todayFormat.format(now.getTime());
                if (!StringSearch.contains(holidays, today, false)) {
                    label = "";
                    valueView.setText(label);
                    return VoidResult.INSTANCE;
                }
            }
            // Field 11 is HOUR_OF_DAY, so this separates the hour starting at 20:00 in GMT+8 from
            // all other hours.
            if (now.get(11) == 20) {
                label = "";
            } else {
                label = "";
            }
        } else {
            label = "";
        }
        valueView.setText(label);
        return VoidResult.INSTANCE;
    }

    private static Object buildBillingRow(Object obj) {
        View view = (View) obj;
        Context context = view.getContext();
        // The verification status for this context picks which of the two value texts is shown.
        boolean verified = PolicyManager.isVerified(context);
        ((TextView) view.findViewById(R.id.content)).setText("");
        ((TextView) view.findViewById(R.id.value)).setText(verified ? "" : "");
        return VoidResult.INSTANCE;
    }
}
