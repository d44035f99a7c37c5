package unnamed;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.SharedPreferences;
import android.content.pm.Signature;
import android.os.Build;
import android.text.TextUtils;
import android.util.Base64;

import com.adjust.sdk.AdjustAttribution;
import com.fineboost.sdk.dataacqu.listener.AcquInitCallBack;
import com.ixtafen.sdkx.EventEndPoint;

import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collections;
import java.util.NoSuchElementException;

/**
 * The YF data agent's init callback (MultiTaskHolder type 20, moved here): on success it sends the
 * Adjust tracker name, the first channel (once per preferences store), the latest channel and the
 * signing hashes as user properties.
 */
public final class YfAgentInitCallback implements AcquInitCallBack {
   public final ContextWrapper context;

   public YfAgentInitCallback(ContextWrapper context) {
      this.context = context;
   }

   @Override
   public final void onInitFailed(String reason) {
      reason.getClass();
      StringBuilder message = new StringBuilder("YFDataAgent onInitFailed ");
      reason = message.append(reason).toString();
      SdkCore.logError(reason);
   }

   @Override
   public final void onInitSuccess() {
      Context context = this.context;
      SdkCore.logInfo("YFDataAgent onInitSuccess");
      SdkCore.debugFlag = true;
      AdjustAttribution attribution = SdkCore.adjustAttribution;
      if (attribution != null && !TextUtils.isEmpty(attribution.trackerName)) {
         Analytics2 tracker = Analytics2.INSTANCE;
         EventEndPoint endPoint = EventEndPoint.YF;
         String trackerName = attribution.trackerName;
         trackerName.getClass();
         tracker.setUserProperty(endPoint, "adjust_tracker_name", trackerName);
      }

      // The flag is saved before the channel properties are sent, so first_channel is set at most
      // once per preferences store.
      if (!SdkCore.adsPreferences(context).getBoolean("hasSetChannel", false)) {
         SharedPreferences.Editor editor = SdkCore.adsPreferences(context).edit();
         editor.getClass();
         editor.putBoolean("hasSetChannel", true);
         editor.apply();
         Analytics2 tracker = Analytics2.INSTANCE;
         String channel = Analytics2.INSTANCE.getChannel();
         EventEndPoint endPoint = EventEndPoint.YF;
         tracker.setUserProperty(endPoint, "first_channel", channel);
      }
      Analytics2.INSTANCE.setUserProperty(EventEndPoint.YF, "latest_channel", Analytics2.INSTANCE.getChannel());

      Analytics2 tracker = Analytics2.INSTANCE;
      EventEndPoint endPoint = EventEndPoint.YF;
      ArrayList<String> hashes = new ArrayList<>();
      try {
         Signature[] signatures = context.getPackageManager().getPackageInfo(context.getPackageName(), 64).signatures;
         // Newer platforms may only report signers through the signing info.
         if ((signatures == null || signatures.length == 0) && Build.VERSION.SDK_INT >= 28) {
            signatures = context.getPackageManager().getPackageInfo(context.getPackageName(), 134217728).signingInfo
                    .getApkContentsSigners();
         }

         if (signatures != null) {
            for (int index = 0; index < signatures.length; index++) {
               Signature signature;
               try {
                  signature = signatures[index];
               } catch (ArrayIndexOutOfBoundsException e) {
                  throw new NoSuchElementException(e.getMessage());
               }

               MessageDigest digest = MessageDigest.getInstance("SHA");
               digest.update(signature.toByteArray());
               String hash = Base64.encodeToString(digest.digest(), 0);
               hash.getClass();
               hashes.add(hash);
            }
         }

         // Sorting makes the joined value independent of signer order. After an exception,
         // whatever was collected is still sent, possibly unsorted.
         Collections.sort(hashes);
      } catch (Exception e) {
         e.printStackTrace();
      }

      tracker.setUserProperty(endPoint, "sign_hash", String.join(" ", hashes));
   }
}
