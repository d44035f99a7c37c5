package unnamed;

import android.app.Activity;
import android.content.Context;

import com.ixtafen.lib.log.IxtafenLog;
import com.ixtafen.questionnaire.info.Choice;
import com.ixtafen.questionnaire.info.Question;
import com.ixtafen.questionnaire.info.QuestionnaireConfig;
import com.ixtafen.questionnaire.info.choice.ImageTextChoice;
import com.ixtafen.service.core.FileDownloader;
import com.ixtafen.service.core.IxtafenServiceConfig;

import java.util.ArrayList;
import java.util.Locale;

import kotlin.jvm.functions.Function1;

/**
 * Loads the questionnaire: the survey JSON's URL is the cloud-config parameter survey_url, the
 * JSON is downloaded and parsed for the page locale (once MultiTaskHolder type 14).
 */
public final class SurveyLoader {
   /**
    * The downloader of the survey JSON and its images; null after stop, until the next load.
    */
   public FileDownloader delegate;

   public final void loadSurvey(Activity activity, Locale locale, boolean flag, Function1 callback) {
      // Rejects a null locale with NullPointerException before any work starts.
      locale.getClass();
      // The downloader is created once and kept for later parseQuestionnaire calls.
      if (this.delegate == null) {
         this.delegate = new FileDownloader();
      }

      SurveyParamCallback paramCallback = new SurveyParamCallback(this, activity, locale, callback, flag);
      IxtafenServiceConfig.getParam("survey_url", paramCallback);
   }

   /**
    * Returns null for null or empty json and for any exception, which is logged. Unless
    * skipDownload is set, image choices whose file does not exist yet are downloaded. This only
    * happens after loadSurvey has set up a downloader.
    */
   public final QuestionnaireConfig parseQuestionnaire(String json, Locale locale, boolean skipDownload) {
      if (json != null && json.length() != 0) {
         try {
            Context widthContext = SdkConfigHolder.context;
            int width;
            if (widthContext == null) {
               // Without an app context, 1080 by 1920 is assumed, which counts as portrait.
               width = 1080;
            } else {
               width = widthContext.getResources().getDisplayMetrics().widthPixels;
            }

            Context heightContext = SdkConfigHolder.context;
            int height;
            if (heightContext == null) {
               height = 1920;
            } else {
               height = heightContext.getResources().getDisplayMetrics().heightPixels;
            }

            // Portrait means width < height, so a square screen, such as 1080 by 1080, counts as
            // not portrait.
            QuestionnaireConfig config = QuestionnaireLoader.load(json, locale, width < height);
            if (!skipDownload) {
               ArrayList<Choice> choices = new ArrayList<>();
               for (Question question : config.getQuestionList()) {
                  choices.addAll(question.getChoiceList());
               }

               ArrayList<ImageTextChoice> imageChoices = new ArrayList<>();
               for (Choice choice : choices) {
                  if (choice instanceof ImageTextChoice) {
                     imageChoices.add((ImageTextChoice)choice);
                  }
               }

               for (ImageTextChoice choice : imageChoices) {
                  if (!FileDownloader.getFile(choice.getUrl()).exists()) {
                     FileDownloader downloader = this.delegate;
                     if (downloader != null) {
                        downloader.download(choice.getUrl());
                     }
                  }
               }
            }

            return config;
         } catch (Exception e) {
            IxtafenLog.logLibError("IxtafenQuestionnaire", "解析json失败", e);
            return null;
         }
      } else {
         IxtafenLog.logLibError("IxtafenQuestionnaire", "json为空");
         return null;
      }
   }
}
