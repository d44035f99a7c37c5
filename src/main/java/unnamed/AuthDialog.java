/*
 * Shows a name and ID-number dialog, checks the ID locally and reports the outcome. onTextChanged
 * and updateSubmitButton keep the submit button enabled only while the ID text is 18 digit-or-X
 * characters and nameFilled is set. submit then checks the format, the birthday and the check
 * digit, and either starts a background verification thread or succeeds locally. onAuthSucceeded
 * and onAuthFailed take a flag word: with the deferred bit set they only post a runner to handler;
 * otherwise they log analytics, show a toast through contextHolder and update the widgets. On
 * success the dialog also stores the birthday, sex and auth state in the "ew_policy" preferences,
 * sets analytics user properties and may schedule a play limit for minors.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.bakerystory.soulbox.gp.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.regex.Pattern;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import org.json.JSONObject;

public final class AuthDialog extends Dialog implements TextView.OnEditorActionListener, TextWatcher {

   public static String pendingTag = null;
   /**
    * Set after the first server error in this process, so handleServerError adds to the persisted
    * counter only once per run.
    */
   public static boolean serverErrorCounted = false;

   public TextView nameView;
   public TextView idView;
   public Button submitButton;
   public ProgressBar progressBar;
   /**
    * Runs the deferred success and failure runners posted by onAuthSucceeded and onAuthFailed.
    */
   public Handler handler;
   /**
    * When set, it is dismissed on success instead of the dialog itself.
    */
   public ComposeDialogFragment completionCallback;
   /**
    * When null, success and failure show no toast and store nothing in preferences.
    */
   public PolicyCallback contextHolder;
   /**
    * True only while the ID text is exactly 18 characters of digits, x or X; onTextChanged sets
    * it.
    */
   public boolean idValid;
   public boolean nameFilled;
   /**
    * onAuthFailed sets this to mark both fields as errored; the next text change clears it.
    */
   public boolean selectionPending;
   /**
    * When null or not server-authenticated, submit verifies on a background thread instead of
    * passing locally.
    */
   public AuthLink verifier;
   public String appId;
   public String sessionToken;

   public AuthDialog(Context context, int theme) {
      super(context, theme);
   }

   // Handle successful authentication: save user info, track analytics, and check age
   public static void onAuthSucceeded(AuthDialog dialog, int authState, long birthday, boolean isFemale, int flags) {
      // Bit 8 of flags picks an immediate post and bit 16 picks deferral. submit passes 16, which
      // posts a runner after 2000 ms. handleServerError passes 24, which posts one with no delay.
      // Only without bit 16 does the method do the work below.
      long delay = (flags & 8) != 0 ? 0L : 2000L;
      boolean deferred = (flags & 16) != 0;

      if (!deferred) {
         Context dialogContext = dialog.getContext();
         Map map = MapsKt.mapOf(new Pair("button_id", "verified_submit"), new Pair("flags", "yes"));
         AnalyticsProvider logger = AnalyticsProvider.YIFAN;
         logger.trackEvent(dialogContext, "button_click", map);

         // Without a contextHolder, nothing is stored, toasted or scheduled, but the dialog is
         // still dismissed below.
         PolicyCallback holder = dialog.contextHolder;
         if (holder != null) {
            // 0 stands for a missing auth state
            if (authState == 0) {
               throw null;
            }
            PolicyDialogFragment host = holder.policyFragment;
            Context context = host.context;
            TextView toastView = (TextView) LayoutInflater.from(context).inflate(R.layout.ew_policy_toast, null);
            toastView.setText(R.string.ew_policy_auth_succeed);
            Toast toast = new Toast(context);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.setDuration(Toast.LENGTH_LONG);
            toast.setView(toastView);
            toast.show();

            SessionStamp stamp = new SessionStamp(context);
            stamp.update(4L);
            AuthStatus.current.stamp = stamp.value().longValue();
            context.getSharedPreferences("ew_policy", Context.MODE_PRIVATE).edit().putLong("user_birthday", birthday).apply();
            context.getSharedPreferences("ew_policy", Context.MODE_PRIVATE).edit().putBoolean("user_sex", isFemale).apply();
            // AuthStatus.authType keeps the raw state, while the preference gets the value
            // converted by AuthTypes.toCode.
            AuthStatus.authType = authState;
            int storedState = AuthTypes.toCode(authState);
            context.getSharedPreferences("ew_policy", Context.MODE_PRIVATE).edit().putInt("auth_state", storedState).apply();

            // A user counts as underage while the 18th birthday lies in the future; a birthday 17
            // years back gives a date one year ahead, so "underage".
            Calendar adultDate = Calendar.getInstance();
            adultDate.setTime(new Date(birthday));
            adultDate.add(Calendar.YEAR, 18);
            logger.setUserProperty(context, "age", adultDate.getTime().after(new Date()) ? "underage" : "majority");

            // auth_mode is reported only when the holder is not silent. States 1 to 6 map to the
            // names below, and any other value throws a NullPointerException.
            if (!holder.silent) {
               String authMode;
               switch (authState) {
               case 1:
                  authMode = "RealAuth";
                  break;
               case 2:
                  authMode = "DatabaseCompareAuth";
                  break;
               case 3:
                  authMode = "ServiceAutoPassAuth";
                  break;
               case 4:
                  authMode = "LocalIDCardNoAuth";
                  break;
               case 5:
                  authMode = "SkippedAuth";
                  break;
               case 6:
                  authMode = "UnAuth";
                  break;
               default:
                  throw null;
               }
               logger.setUserProperty(context, "auth_mode", authMode);
            }
            logger.setUserProperty(context, "gender", isFemale ? "girl" : "boy");

            // Minors get a play-time limit until 21:00 (GMT+8) on Fridays and configured holidays
            limitCheck: {
               // Once a timer has been posted, limitScheduled stops a second one being scheduled
               // in the same process.
               if (!PlayLimiter.limitScheduled) {
                  // A non-null debug value overrides the stored birthday. A missing or unreadable
                  // preference gives 0, which as epoch millis is far more than 18 years back, so
                  // no limit is set.
                  Long cachedBirthday = PolicyDebugDefaults.ageCutoffMillis;
                  long storedBirthday;
                  if (cachedBirthday != null) {
                     storedBirthday = cachedBirthday;
                  } else {
                     SharedPreferences prefs = context.getSharedPreferences("ew_policy", Context.MODE_PRIVATE);
                     Number number = 0L;
                     if (prefs.contains("user_birthday")) {
                        try {
                           number = prefs.getLong("user_birthday", 0L);
                        } catch (Exception ignored) {
                        }
                     }
                     storedBirthday = number.longValue();
                  }
                  Calendar storedAdultDate = Calendar.getInstance();
                  storedAdultDate.setTime(new Date(storedBirthday));
                  storedAdultDate.add(Calendar.YEAR, 18);
                  if (storedAdultDate.getTime().after(new Date())) {
                     // Hour and weekday are read in GMT+8 from ElapsedClock rather than from the
                     // device clock.
                     Calendar now = Calendar.getInstance(TimeZone.getTimeZone("GMT+8"), Locale.CHINA);
                     now.setTime(new Date(ElapsedClock.nowMillis()));
                     int hour = now.get(Calendar.HOUR_OF_DAY);
                     if (now.get(Calendar.DAY_OF_WEEK) != Calendar.FRIDAY) {
                        now.get(Calendar.DAY_OF_MONTH);
                        // Holidays are matched as a plain substring of the ewHolidays text, so
                        // today's yyyyMMdd string anywhere in it counts. The default "[]" matches
                        // no day, which leaves only Fridays.
                        String holidays = PolicyConfig.INSTANCE.getString("ewHolidays", "[]");
                        SimpleDateFormat todayFormat = new SimpleDateFormat("yyyyMMdd", Locale.CHINA);
                        todayFormat.setTimeZone(now.getTimeZone());
                        String today = todayFormat.format(now.getTime());
                        if (!StringsKt.contains(holidays, today, false)) {
                           break limitCheck;
                        }
                     }
                     // From 21:00 onward nothing is scheduled.
                     if (hour < 21) {
                        PlayLimiter.limitScheduled = true;
                        // GMT+8 is a whole-hour offset, so nowMillis % 3600000 is the time past
                        // the local hour; at 20:40 the delay is 20 minutes, which reaches 21:00.
                        if (hour == 20) {
                           new Handler(Looper.getMainLooper())
                                 .postDelayed(new PlayLimiter(7), 3600000L - ElapsedClock.nowMillis() % 3600000L);
                        } else {
                           // The delay runs to 20:00 local time; at 18:15 it is two hours minus 15
                           // minutes, which is 1 h 45 min.
                           new Handler(Looper.getMainLooper())
                                 .postDelayed(new PlayLimiter(8), (20 - hour) * 3600000L - ElapsedClock.nowMillis() % 3600000L);
                        }
                     }
                  }
               }
            }
            // Clears the host's shared state entries once the success has been applied.
            Arrays.fill(host.fragmentContext.state.entries, null);
         }

         // A set ComposeDialogFragment is dismissed in place of the dialog.
         ComposeDialogFragment composer = dialog.completionCallback;
         if (composer != null) {
            composer.dismissSafely();
         } else {
            dialog.dismiss();
         }
      } else {
         // handler must be set before a deferred call, or post throws a NullPointerException.
         Handler handler = dialog.handler;
         if (delay == 0L) {
            // The last argument tells the runners apart: 0 for the immediate post and 1 for the
            // delayed one.
            AuthSuccessRunner runnable0 = new AuthSuccessRunner(dialog, authState, birthday, isFemale, 0);
            handler.post(runnable0);
         } else {
            AuthSuccessRunner runnable1 = new AuthSuccessRunner(dialog, authState, birthday, isFemale, 1);
            handler.postDelayed(runnable1, delay);
         }
      }
   }

   // Handle authentication failure and UI feedback
   public static void onAuthFailed(AuthDialog dialog, TaskHandle errorState, int flags) {
      // Bit 2 picks an immediate post and bit 4 picks deferral. The local check failures in submit
      // pass 4, so they are posted after 2000 ms. handleServerError passes 6, so its failure is
      // posted at once.
      long delay = (flags & 2) != 0 ? 0L : 2000L;
      boolean deferred = (flags & 4) != 0;

      if (!deferred) {
         Context dialogContext = dialog.getContext();
         Map map = MapsKt.mapOf(new Pair("button_id", "verified_submit"), new Pair("flags", "no"));
         AnalyticsProvider.YIFAN.trackEvent(dialogContext, "button_click", map);

         // Hides the spinner and restores the submit label, undoing what submit set before
         // validating.
         View progressBar = dialog.progressBar;
         if (progressBar != null) {
            progressBar.setVisibility(View.INVISIBLE);
         }

         TextView submitButton = dialog.submitButton;
         if (submitButton != null) {
            submitButton.setText(R.string.ew_policy_submit);
         }

         // For error states with ordinal 4 or 5, the inputs are left as they are and submit is
         // re-enabled for a retry. Any other error marks both fields selected and disables submit
         // until onTextChanged clears selectionPending and re-evaluates the button.
         int ordinal = errorState.ordinal();
         if (ordinal != 4 && ordinal != 5) {
            dialog.selectionPending = true;
            TextView nameView = dialog.nameView;
            if (nameView != null) {
               nameView.setSelected(true);
            }

            TextView idView = dialog.idView;
            if (idView != null) {
               idView.setSelected(true);
            }

            TextView submitButton2 = dialog.submitButton;
            if (submitButton2 != null) {
               submitButton2.setEnabled(false);
            }
         } else {
            TextView submitButton3 = dialog.submitButton;
            if (submitButton3 != null) {
               submitButton3.setEnabled(true);
            }
         }

         PolicyCallback contextHolder = dialog.contextHolder;
         if (contextHolder != null) {
            // The error detail goes to AuthErrorLog; a null message falls back to the generic
            // failure string in the toast.
            AuthErrorLog.report(errorState.detail);
            String message = errorState.message;
            Context context = contextHolder.policyFragment.context;
            TextView toastView = (TextView) LayoutInflater.from(context).inflate(R.layout.ew_policy_toast, null);
            if (message != null) {
               toastView.setText(message);
            } else {
               toastView.setText(R.string.ew_policy_auth_failed);
            }
            Toast toast = new Toast(context);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.setDuration(Toast.LENGTH_LONG);
            toast.setView(toastView);
            toast.show();
         }
      } else {
         Handler handler = dialog.handler;
         if (delay == 0L) {
            CallbackRunner runnable0 = new CallbackRunner(dialog, errorState, 0);
            handler.post(runnable0);
         } else {
            CallbackRunner runnable1 = new CallbackRunner(dialog, errorState, 1);
            handler.postDelayed(runnable1, delay);
         }
      }
   }

   @Override
   public void afterTextChanged(Editable s) {
   }

   @Override
   public void beforeTextChanged(CharSequence s, int start, int count, int after) {
   }

   @Override
   public void onTextChanged(CharSequence s, int start, int before, int count) {
      // Re-evaluates idValid on every edit; a null sequence changes nothing.
      if (s != null) {
         Iterable chars = StringsKt.asIterable(s);
         boolean idValid = false;
         // The first edit after a failure clears the selected error look on both fields.
         if (this.selectionPending) {
            this.selectionPending = false;
            TextView nameView = this.nameView;
            if (nameView != null) {
               nameView.setSelected(false);
            }

            TextView idView = this.idView;
            if (idView != null) {
               idView.setSelected(false);
            }
         }

         // idValid is reset before the scan, so an early return leaves it false.
         this.idValid = false;

         // Only 0-9, x and X are allowed, and any other character keeps idValid false. Seventeen
         // digits plus an X give length 18 and true, while 17 digits alone give false.
         for (Character c : (Iterable<Character>) chars) {
            char ch = c;
            if (!(48 <= ch && ch < 58) && ch != 120 && ch != 88) {
               this.updateSubmitButton();
               return;
            }
         }

         if (s.length() == 18) {
            idValid = true;
         }

         this.idValid = idValid;
         this.updateSubmitButton();
      }
   }

   @Override
   public void show() {
      // Each display logs a popup_window event before the dialog appears.
      Map map = Collections.singletonMap("popup_id", "realName_Auth");
      AnalyticsProvider.YIFAN.trackEvent(this.getContext(), "popup_window", map);
      super.show();
   }

   public void updateSubmitButton() {
      // Submit is enabled only while both idValid and nameFilled hold, and setEnabled runs only
      // when that state differs from the button's current state.
      boolean shouldEnable = this.idValid && this.nameFilled;
      View submitButton = this.submitButton;
      if (submitButton == null || shouldEnable != submitButton.isEnabled()) {
         submitButton = this.submitButton;
         if (submitButton != null) {
            submitButton.setEnabled(shouldEnable);
         }
      }
   }

   @Override
   public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
      // Done submits only when both inputs are valid. Returning false leaves the event unconsumed,
      // so the editor's default handling still runs.
      if (actionId == EditorInfo.IME_ACTION_DONE && this.idValid && this.nameFilled) {
         this.submit();
      }

      return false;
   }

   /**
    * Throws UninitializedPropertyAccessException while appId is unset rather than returning null.
    */
   public String getAppId() {
      String id = this.appId;
      if (id == null) {
         Intrinsics.throwUninitializedPropertyAccessException("appId");
         throw null;
      } else {
         return id;
      }
   }

   public void submit() {
      ProgressBar bar = this.progressBar;
      // A visible progress bar means a submission is already running, so a second tap is ignored.
      if (bar == null || bar.getVisibility() != View.VISIBLE) {
         TextView idView = this.idView;
         if (idView != null) {
            CharSequence idText = idView.getText();
            if (idText != null) {
               String idString = idText.toString();
               if (idString != null) {
                  TextView nameView = this.nameView;
                  if (nameView != null) {
                     CharSequence nameText = nameView.getText();
                     if (nameText != null) {
                        String nameString = nameText.toString();
                        if (nameString != null) {
                           TextView submitButton = this.submitButton;
                           if (submitButton != null) {
                              // The submitting label and the visible spinner stay until a failure
                              // or the success path replaces them.
                              submitButton.setText(R.string.ew_policy_submitting);
                           }

                           ProgressBar progressBar = this.progressBar;
                           if (progressBar != null) {
                              progressBar.setVisibility(View.VISIBLE);
                           }

                           // Validate ID card format with regex
                           Pattern pattern = Pattern.compile("^[1-9]\\d{5}(19\\d{2}|20[0-3]\\d)((0[1-9])|(1[0-2]))(([0-2][1-9])|10|20|30|31)\\d{3}[0-9Xx]$");
                           // The pattern requires a non-zero first digit, a year from 1900 to
                           // 2039, a month from 01 to 12 and a digit, x or X at the end; a
                           // mismatch fails with REX_ERROR.
                           if (!pattern.matcher(idString).matches()) {
                              onAuthFailed(this, TaskHandle.REX_ERROR, 4);
                              return;
                           } else {
                              // Validate birthday from ID (digits 6-13)
                              String birthday = idString.substring(6, 14);
                              // Parsing is lenient, so an impossible day rolls over into another
                              // month. Reformatting and comparing with the input rejects it: day
                              // 30 in month 02 becomes a March date whose text differs. Dates
                              // after now also fail.
                              SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.CHINA);
                              Boolean validBirthday = false;

                              try {
                                 Date date = format.parse(birthday);
                                 if (date != null) {
                                    int cmp = date.compareTo(new Date());
                                    if (cmp > 0) {
                                       validBirthday = false;
                                    } else {
                                       String normalized = format.format(date);
                                       validBirthday = Intrinsics.areEqual(normalized, birthday);
                                    }
                                 }
                              } catch (ParseException ex) {
                                 validBirthday = false;
                              }

                              if (!validBirthday) {
                                 onAuthFailed(this, TaskHandle.AGE_ERROR, 4);
                                 return;
                              } else {
                                 // Verify ID card checksum using weighted sum algorithm
                                 Integer[] weights = new Integer[]{7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
                                 // The remainder r of the weighted sum mod 11 picks the check
                                 // value modResults[r], where 10 means X. A sum of 123 leaves 2,
                                 // so the ID must end in X; a sum of 100 leaves 1, so it must end
                                 // in 0.
                                 Integer[] modResults = new Integer[]{1, 0, 10, 9, 8, 7, 6, 5, 4, 3, 2};
                                 int weightedSum = 0;
                                 boolean checksumMatch;

                                 try {
                                    for (int i = 0; i < 17; i++) {
                                       int digitValue = Integer.parseInt(String.valueOf(idString.charAt(i)));
                                       int weightedDigit = digitValue * weights[i];
                                       weightedSum += weightedDigit;
                                    }

                                    Integer expectedCheckDigit = modResults[weightedSum % 11];
                                    char lastDigit = idString.charAt(17);

                                    // An X or x at index 17 passes only when the expected value is
                                    // 10; otherwise the last digit must equal the expected value.
                                    if (lastDigit != 120 && lastDigit != 88) {
                                       int lastDigitValue = Integer.parseInt(String.valueOf(idString.charAt(17)));
                                       checksumMatch = lastDigitValue == expectedCheckDigit;
                                    } else {
                                       checksumMatch = expectedCheckDigit == 10;
                                    }
                                 } catch (NumberFormatException ex) {
                                    checksumMatch = false;
                                 }

                                 if (!checksumMatch) {
                                    onAuthFailed(this, TaskHandle.CHECK_CODE_ERROR, 4);
                                    return;
                                 } else {
                                    AuthLink authLink = this.verifier;
                                    // Without a verifier that reports server authentication, the
                                    // name and ID go to a background thread; otherwise the check
                                    // passes locally with state 4.
                                    if (authLink == null || !authLink.isServerAuthenticated()) {
                                       Thread authThread = new Thread(new TaskRunnable3(9, this, nameString, idString));
                                       authThread.start();
                                    } else {
                                       // The birthday millis and sex are read from the ID number,
                                       // defaulting to 0 and not female when absent.
                                       Long birthdayMillis = CoroutineUtils.getAgeMillis(idString);
                                       long birthday0 = birthdayMillis != null ? birthdayMillis : 0L;
                                       Boolean isFemale = CoroutineUtils.isFemale(idString);
                                       boolean isFemale0 = isFemale != null ? isFemale : false;
                                       // Flag 16 defers the success, which is posted to handler
                                       // after 2000 ms.
                                       onAuthSucceeded(this, 4, birthday0, isFemale0, 16);
                                    }
                                 }
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      }
   }

   /**
    * Counts server failures across launches in "server_error_times", adding at most one per
    * process. Once the count exceeds autoPassOnServerError (default 10), the user passes as state
    * 4. For example, a stored 10 becomes 11 on the first error of a run, which exceeds 10 and
    * passes.
    */
   public void handleServerError(JSONObject config, long birthday, boolean isFemale, String title, String message) {
      Context context = this.getContext();
      SharedPreferences prefs = context.getSharedPreferences("ew_policy", Context.MODE_PRIVATE);
      // A stored value of another type counts as zero
      Number storedCount = 0;
      if (prefs.contains("server_error_times")) {
         try {
            storedCount = prefs.getInt("server_error_times", 0);
         } catch (Exception ignored) {
         }
      }
      int errorCount = storedCount.intValue();
      if (!serverErrorCounted) {
         errorCount++;
         prefs.edit().putInt("server_error_times", errorCount).apply();
         serverErrorCounted = true;
      }

      int maxErrors = config.optInt("autoPassOnServerError", 10);
      if (errorCount > maxErrors) {
         // Flag 24 defers the success with no delay.
         onAuthSucceeded(this, 4, birthday, isFemale, 24);
      } else {
         // The detail and message are written onto the shared SERVE_ERROR constant, so they remain
         // set for any later use of it; flag 6 posts the failure at once.
         TaskHandle serveError = TaskHandle.SERVE_ERROR;
         serveError.detail = title;
         serveError.message = message;
         onAuthFailed(this, serveError, 6);
      }
   }

}
