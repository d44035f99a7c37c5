package unnamed;

import android.os.Build;
import android.util.Log;

import androidx.collection.ArrayMap;

import com.fineboost.sdk.dataacqu.YFDataAgent;
import com.ixtafen.service.core.ServerSetting;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The feedback server: the feedback types of an app, and sending one feedback (once the backend
 * part of FeedbackUtil).
 */
public final class FeedbackBackend {
   /**
    * Synchronous request, and its IOException propagates. Non-200, a missing body or malformed
    * JSON give an empty list. Malformed input partway through can leave a partially filled list.
    */
   public static ArrayList fetchFeedbackTypes(HttpClientHolder holder, String appId) throws IOException {
      String url = ServerSetting.url(StringHelper.concat("https://cdn.feedback.example/apps/", appId, "/feedback.json"));
      Request.Builder builder = new Request.Builder().url(url).get();
      Response response = holder.client.newCall(builder.build()).execute();
      ResponseBody body = response.body();
      int code = response.code();
      String json;
      if (body == null) {
         json = null;
      } else {
         // body.string() consumes the body, so it can be read only once.
         json = body.string();
      }

      ArrayList types = new ArrayList();
      if (code != 200 || json == null) {
         return types;
      }

      try {
         parseFeedbackTree(types, new JSONArray(json));
         return types;
      } catch (JSONException e) {
         e.printStackTrace();
         return types;
      }
   }

   /**
    * Three levels: reasons (the start page's questions), their children as scenes, and the
    * scenes' children as options in subtypes. id and locales are required at every level. A missing one throws
    * JSONException mid-walk, and questions added earlier stay in the list.
    */
   public static final void parseFeedbackTree(ArrayList questions, JSONArray items) throws JSONException {
      for (int questionIndex = 0; questionIndex < items.length(); questionIndex++) {
         JSONObject questionJson = items.getJSONObject(questionIndex);
         String questionId = questionJson.getString("id");
         // optBoolean yields false when input is absent.
         boolean questionInput = questionJson.optBoolean("input");
         FeedbackReason question = new FeedbackReason(questionId, questionInput);

         putLocales(question.descriptions, questionJson.getJSONObject("locales"));
         questions.add(question);
         if (questionJson.has("children")) {
            JSONArray reasons = questionJson.getJSONArray("children");

            for (int reasonIndex = 0; reasonIndex < reasons.length(); reasonIndex++) {
               JSONObject reasonJson = reasons.getJSONObject(reasonIndex);
               String reasonId = reasonJson.getString("id");
               boolean reasonInput = reasonJson.optBoolean("input");
               Scene reason;
               // An entry with id "others" always accepts free input, whatever its own input flag
               // says.
               if ("others".equals(reasonId)) {
                  reason = new Scene(reasonId, true);
               } else {
                  reason = new Scene(reasonId, reasonInput);
               }

               putLocales(reason.descriptions, reasonJson.getJSONObject("locales"));
               question.scenes.add(reason);
               if (reasonJson.has("children")) {
                  JSONArray options = reasonJson.getJSONArray("children");

                  for (int optionIndex = 0; optionIndex < options.length(); ++optionIndex) {
                     JSONObject optionJson = options.getJSONObject(optionIndex);
                     String optionId = optionJson.getString("id");
                     boolean optionInput = optionJson.optBoolean("input");
                     FeedbackOption option;
                     // Same "others" rule at option level.
                     if ("others".equals(optionId)) {
                        option = new FeedbackOption(optionId, true);
                     } else {
                        option = new FeedbackOption(optionId, optionInput);
                     }

                     putLocales(option.descriptions, optionJson.getJSONObject("locales"));
                     reason.subtypes.add(option);
                  }
               }
            }
         }
      }
   }

   /**
    * Copies every locale key with its string value, overwriting keys already in the map.
    */
   public static final void putLocales(ArrayMap map, JSONObject locales) throws JSONException {
      Iterator keys = locales.keys();

      while(keys.hasNext()) {
         String key = (String)keys.next();
         map.put(key, locales.getString(key));
      }

   }

   /**
    * Two synchronous requests: auth for an access token, then a multipart post with a Bearer
    * header. True only when the post answers 200 with a JSON body that has no error object. Auth
    * errors, bad JSON or a missing auth body give false, and IOException propagates.
    */
   public static final boolean submitFeedback(HttpClientHolder holder, FeedbackState state, boolean includeDetails, String identifier) throws IOException {
      // Reports the identifier only when the analytics SDK is present.
      analytics: {
         try {
            if (false) {
               throw (ClassNotFoundException)null;
            }
            int probe = YFDataAgent.a;
         } catch (ClassNotFoundException | NoClassDefFoundError e) {
            break analytics;
         }

         HashMap<String, Object> properties = new HashMap<>();
         properties.put("identifier", identifier);
         YFDataAgent.trackUserSet(properties);
      }

      String appId = state.appId;
      String appSecret = state.appSecret;
      String authJson = StringHelper.appendFields(new StringBuilder("{\"app_id\": \""), appId, "\",\"app_secret\": \"", appSecret, "\"}");
      OkHttpClient client = holder.client;
      Response authResponse = client.newCall((new Request.Builder()).url(ServerSetting.url("https://api.feedback.example/v2/auth")).post(RequestBody.create(MediaType.parse("application/json"), authJson)).build()).execute();
      ResponseBody authBody = authResponse.body();
      authResponse.code();
      String authText;
      if (authBody == null) {
         authText = null;
      } else {
         authText = authBody.string();
      }

      // A missing auth body skips the post and ends in false.
      if (authText != null) {
         String token;
         try {
            JSONObject authObject = new JSONObject(authText);
            JSONObject error = authObject.optJSONObject("error");
            if (error != null) {
               Log.i("feedback", "【auth】error:app_id:" + appId + ",code=" + error.optInt("status", 0) + ",message=" + error.optString("message"));
               return false;
            }

            // A missing data or access_token throws JSONException, which returns false.
            token = authObject.getJSONObject("data").getString("access_token");
         } catch (JSONException e) {
            e.printStackTrace();
            return false;
         }

         String packageId = state.packageId;
         String language = state.language;
         String details;
         try {
            JSONObject detailsJson = new JSONObject();
            detailsJson.put("language", language);
            detailsJson.put("package_id", packageId);
            detailsJson.put("identifier", identifier);
            detailsJson.put("system_version", "Android " + Build.VERSION.RELEASE);
            details = detailsJson.toString();
         } catch (JSONException e) {
            e.printStackTrace();
            details = null;
         }

         // Builds the same four fields by hand when the JSONObject route failed.
         if (details == null) {
            StringBuilder fallback = StringHelper.builderOf("{\"language\": \"", language, "\", \"package_id\": \"", packageId, "\", \"identifier\": \"").append(identifier).append("\", \"system_version\": \"Android ");
            details = StringHelper.appendSuffix(Build.VERSION.RELEASE, "\"}", fallback);
         }

         MultipartBody.Builder baseForm = new MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("app_id", appId).addFormDataPart("app_version", state.appVersion);
         String feedbackTypeId = state.feedbackTypeId;
         // feedbackTypeId must be set; null throws before anything is posted.
         Objects.requireNonNull(feedbackTypeId);
         MultipartBody.Builder form = baseForm.addFormDataPart("feedback_type_id", feedbackTypeId).addFormDataPart("device", Build.MODEL).addFormDataPart("country", state.country).addFormDataPart("details", details);
         // Description, contact and images go out only when the state or the caller asks for
         // details. A null description or contact is left out.
         if (state.withDetails || includeDetails) {
            String description = state.description;
            if (description != null) {
               form.addFormDataPart("feedback_desc", description);
            }

            String contact = state.contact;
            if (contact != null) {
               form.addFormDataPart("contact", contact);
            }

            ArrayList images = state.screenshots;
            int size = images.size();
            int index = 0;
            while (index < size) {
               Object item = images.get(index);
               index++;
               ShotEntry image = (ShotEntry)item;
               String fileName = image.key;

               String mimeType;
               try {
                  String extension = fileName.substring(fileName.lastIndexOf(".") + 1);
                  if (extension.equalsIgnoreCase("png")) {
                     mimeType = "image/png";
                  } else if (!extension.equalsIgnoreCase("jpg") && !extension.equalsIgnoreCase("jpeg") && !extension.equalsIgnoreCase("jpe")) {
                     if (extension.equalsIgnoreCase("heif")) {
                        mimeType = "image/heif";
                     } else if (!extension.equalsIgnoreCase("svg")) {
                        if (extension.equalsIgnoreCase("webp")) {
                           mimeType = "image/webp";
                        } else if (extension.equalsIgnoreCase("gif")) {
                           mimeType = "image/gif";
                        } else {
                           mimeType = "image/" + extension;
                        }
                     } else {
                        mimeType = "image/svg";
                     }
                  } else {
                     mimeType = "image/jpeg";
                  }
               } catch (Exception e) {
                  e.printStackTrace();
                  mimeType = "image/*";
               }

               form.addFormDataPart("files", fileName, RequestBody.create(MediaType.parse(mimeType), image.file));
            }
         }

         MultipartBody multipart = form.build();
         ArrayMap headers = new ArrayMap();
         headers.put("Authorization", "Bearer " + token);
         Request.Builder feedbackRequest = (new Request.Builder()).url(ServerSetting.url("https://api.feedback.example/v2/feedback")).post(multipart);
         if (!headers.isEmpty()) {
            for (Map.Entry entry : (Set<Map.Entry>)headers.entrySet()) {
               feedbackRequest.header((String)entry.getKey(), (String)entry.getValue());
            }
         }

         Response feedbackResponse = client.newCall(feedbackRequest.build()).execute();
         ResponseBody feedbackBody = feedbackResponse.body();
         int feedbackCode = feedbackResponse.code();
         String feedbackText;
         if (feedbackBody == null) {
            feedbackText = null;
         } else {
            feedbackText = feedbackBody.string();
         }

         // A 200 that carries an error object is logged and still returns false.
         if (feedbackCode == 200 && feedbackText != null) {
            try {
               JSONObject error = new JSONObject(feedbackText).optJSONObject("error");
               if (error == null) {
                  Log.i("feedback", "【feedback】body=" + feedbackText);
                  return true;
               }

               Log.i("feedback", "【feedback】error:code=" + error.optInt("status", 0) + ",message=" + error.optString("message"));
            } catch (JSONException e) {
               e.printStackTrace();
            }
         }
      }

      return false;
   }
}
