package unnamed;

import android.app.Activity;

import com.ixtafen.lib.log.IxtafenLog;
import com.ixtafen.service.core.FileDownloader;
import com.ixtafen.service.core.info.ValueInfo;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.nio.charset.StandardCharsets;
import java.util.Locale;

import kotlin.jvm.functions.Function1;

/**
 * Gets survey_url from the cloud config, downloads the survey JSON with the loader's downloader
 * and hands the parsed config, or null, to the callback. A failed download reuses the copy kept
 * from an earlier one.
 */
public final class SurveyParamCallback extends BaseResultCallback implements ParamCallback {
   public final SurveyLoader loader;
   public final Activity activity;
   public final Locale locale;
   public final Function1 callback;
   /**
    * Passed to parseQuestionnaire as skipDownload: true leaves image choices not yet on disk
    * undownloaded.
    */
   public final boolean skipImages;

   public SurveyParamCallback(SurveyLoader loader, Activity activity, Locale locale, Function1 callback, boolean skipImages) {
      this.loader = loader;
      this.activity = activity;
      this.locale = locale;
      this.callback = callback;
      this.skipImages = skipImages;
   }

   /**
    * No survey_url, or a loader already stopped, gives null at once.
    */
   @Override
   public void onResult(ValueInfo valueInfo) {
      String url = valueInfo == null ? null : valueInfo.getString();
      FileDownloader downloader = this.loader.delegate;
      if (url == null || url.isEmpty() || downloader == null) {
         IxtafenLog.logLibError("IxtafenQuestionnaire", "survey_url为空");
         this.callback.invoke(null);
         return;
      }
      downloader.download(url, this);
   }

   /**
    * Status 1 (bytes arriving) is ignored; 2 parses the file, -1 gives null.
    */
   @Override
   public void onResult(RequestInfo request, DownloadResult result) {
      if (result.status == 1) {
         return;
      }
      String json = null;
      if (result.status == 2) {
         try (FileInputStream input = new FileInputStream(request.path)) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int read;
            while ((read = input.read(buffer)) != -1) {
               bytes.write(buffer, 0, read);
            }
            json = new String(bytes.toByteArray(), StandardCharsets.UTF_8);
         } catch (Exception e) {
            IxtafenLog.logLibError("IxtafenQuestionnaire", "读取问卷失败", e);
         }
      }
      this.callback.invoke(json == null ? null : this.loader.parseQuestionnaire(json, this.locale, this.skipImages));
   }
}
