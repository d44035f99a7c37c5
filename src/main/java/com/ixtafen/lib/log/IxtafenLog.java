/*
 * Gates Android logcat output behind a global debug switch plus per-category switches for ads,
 * SDK, library, billing, event and online-config messages. Each category method checks its own
 * flag, builds a message with a bracketed prefix and hands it to i, e or w. Those write under TAG
 * only while debug is true, so a line reaches logcat only when both switches are on. All fields
 * are static and public, so a setter or a direct field write changes behaviour for every caller at
 * once. The supplier overloads and bundleToString/mapToString skip their work when the output
 * would be dropped anyway.
 */
package com.ixtafen.lib.log;

import android.os.Bundle;
import android.util.Log;

import java.util.Map;
import java.util.Set;

import unnamed.MessageSupplier;

public class IxtafenLog {
   /**
    * Tag for every Log call here; because it is public and non-final, reassigning it changes the
    * tag of all later lines.
    */
   public static String TAG = "IxtafenLog";
   /**
    * Master switch, false by default: every writer except iMust checks it, so nothing else appears
    * until setDebug(true) is called.
    */
   public static boolean debug = false;
   /**
    * Category switches, all on by default. A category method prints only if its flag and debug are
    * both true; for example, logAdInfo with adLog true and debug false builds its string and then
    * i drops it.
    */
   public static boolean adLog = true;
   public static boolean sdkLog = true;
   public static boolean libLog = true;
   public static boolean billingLog = true;
   public static boolean eventLog = true;
   public static boolean configLog = true;

   /**
    * Puts each bundle entry on its own line as prefix, key, arrow and value. Returns "" when debug
    * or eventLog is off, so the event loggers do no work then. An empty bundle also gives "", and
    * a null bundle throws NullPointerException only when both flags are on.
    */
   public static String bundleToString(Bundle bundle) {
      String result;
      if(debug && eventLog) {
         StringBuilder builder = new StringBuilder();

         for(String key : bundle.keySet()) {
            Object value = bundle.get(key);
            builder.append("\n【参数】");
            builder.append(key);
            builder.append("======>");
            builder.append(value);
         }

         result = builder.toString();
      } else {
         result = "";
      }

      return result;
   }

   /**
    * Same format as bundleToString, for a raw Map. Keys are cast to String while iterating, so a
    * map with a non-String key throws ClassCastException when logging is enabled.
    */
   public static String mapToString(Map map) {
      String result;
      if(debug && eventLog) {
         StringBuilder builder = new StringBuilder();

         for(String key : (Set<String>) map.keySet()) {
            Object value = map.get(key);
            builder.append("\n【参数】");
            builder.append(key);
            builder.append("======>");
            builder.append(value);
         }

         result = builder.toString();
      } else {
         result = "";
      }

      return result;
   }

   /**
    * Calls supplier.get() only when debug is on, so an expensive message is never built when it
    * would be dropped; the result goes to e(String).
    */
   public static void e(MessageSupplier supplier) {
      if(debug) {
         e(supplier.get());
      }

   }

   /**
    * Lazy counterpart of i(String): the supplier runs only when debug is true.
    */
   public static void i(MessageSupplier supplier) {
      if(debug) {
         i(supplier.get());
      }

   }

   /**
    * Writes at info level regardless of debug and every category flag, for lines that must always
    * appear.
    */
   public static void iMust(String msg) {
      Log.i(TAG, msg);
   }

   public static boolean isDebug() {
      return debug;
   }

   public static void logAdError(String msg) {
      if(adLog) {
         StringBuilder sb = new StringBuilder();
         sb.append("【广告】");
         sb.append(msg);
         e(sb.toString());
      }

   }

   public static void logAdInfo(String msg) {
      if(adLog) {
         StringBuilder sb = new StringBuilder();
         sb.append("【广告】");
         sb.append(msg);
         i(sb.toString());
      }

   }

   public static void logBilling(String str) {
      if(billingLog) {
         StringBuilder builder = new StringBuilder();
         builder.append("【内购】");
         builder.append(str);
         i(builder.toString());
      }

   }

   public static void logConfig(String key, String str) {
      if(configLog) {
         StringBuilder sb = new StringBuilder();
         sb.append("【在线配置-");
         sb.append(key);
         sb.append("】");
         sb.append(str);
         i(sb.toString());
      }

   }

   /**
    * An empty event name is reported at error level, with a fixed error text in place of the name;
    * otherwise the type and name go out at info level. A null event throws NullPointerException
    * whenever eventLog is on, even with debug off.
    */
   public static void logEvent(String type, String event) {
      if(eventLog) {
         StringBuilder builder;
         if(event.isEmpty()) {
            builder = new StringBuilder();
            builder.append("【埋点-");
            builder.append(type);
            builder.append("】错误！事件名为空！");
            e(builder.toString());
         } else {
            builder = new StringBuilder();
            builder.append("【埋点-");
            builder.append(type);
            builder.append("】");
            builder.append(event);
            i(builder.toString());
         }
      }

   }

   /**
    * Like the two-argument form but appends the bundle's entries. With debug off, bundleToString
    * returns "" and i or e drops the line anyway.
    */
   public static void logEvent(String type, String event, Bundle bundle) {
      if(eventLog) {
         StringBuilder builder;
         if(event.isEmpty()) {
            builder = new StringBuilder();
            builder.append("【埋点-");
            builder.append(type);
            builder.append("】错误！事件名为空！");
            builder.append(bundleToString(bundle));
            e(builder.toString());
         } else {
            builder = new StringBuilder();
            builder.append("【埋点-");
            builder.append(type);
            builder.append("】");
            builder.append(event);
            builder.append(bundleToString(bundle));
            i(builder.toString());
         }
      }

   }

   public static void logEvent(String type, String event, Map<String, Object> map) {
      if(eventLog) {
         StringBuilder builder;
         if(event.isEmpty()) {
            builder = new StringBuilder();
            builder.append("【埋点-");
            builder.append(type);
            builder.append("】错误！事件名为空！");
            builder.append(mapToString(map));
            e(builder.toString());
         } else {
            builder = new StringBuilder();
            builder.append("【埋点-");
            builder.append(type);
            builder.append("】");
            builder.append(event);
            builder.append(mapToString(map));
            i(builder.toString());
         }
      }

   }

   public static void logLibError(String tag, String msg) {
      if(libLog) {
         StringBuilder builder = new StringBuilder();
         builder.append("【Lib】【");
         builder.append(tag);
         builder.append("】");
         builder.append(msg);
         e(builder.toString());
      }

   }

   public static void logLibInfo(String tag, String msg) {
      if(libLog) {
         StringBuilder builder = new StringBuilder();
         builder.append("【Lib】【");
         builder.append(tag);
         builder.append("】");
         builder.append(msg);
         i(builder.toString());
      }

   }

   /**
    * Warn-level variant of the library loggers; like the others, it needs both libLog and debug.
    */
   public static void logLibWarn(String tag, String msg) {
      if(libLog) {
         StringBuilder builder = new StringBuilder();
         builder.append("【Lib】【");
         builder.append(tag);
         builder.append("】");
         builder.append(msg);
         w(builder.toString());
      }

   }

   public static void logSdkError(String msg) {
      if(sdkLog) {
         StringBuilder sb = new StringBuilder();
         sb.append("【sdk】");
         sb.append(msg);
         e(sb.toString());
      }

   }

   public static void logSdkInfo(String msg) {
      if(sdkLog) {
         StringBuilder sb = new StringBuilder();
         sb.append("【sdk】");
         sb.append(msg);
         i(sb.toString());
      }

   }

   public static void setAdLog(boolean adLog) {
      IxtafenLog.adLog = adLog;
   }

   public static void setBillingLog(boolean billingLog) {
      IxtafenLog.billingLog = billingLog;
   }

   public static void setConfigLog(boolean configLog) {
      IxtafenLog.configLog = configLog;
   }

   public static void setDebug(boolean debug) {
      IxtafenLog.debug = debug;
   }

   public static void setEventLog(boolean eventLog) {
      IxtafenLog.eventLog = eventLog;
   }

   public static void setLibLog(boolean libLog) {
      IxtafenLog.libLog = libLog;
   }

   public static void setSdkLog(boolean sdkLog) {
      IxtafenLog.sdkLog = sdkLog;
   }

   public static void w(String str) {
      if(debug) {
         Log.w(TAG, str);
      }

   }

   /**
    * Passes the throwable to Log.e, which appends its stack trace to the line.
    */
   public static void e(String str, Throwable th) {
      if(debug) {
         Log.e(TAG, str, th);
      }

   }

   public static void i(String str) {
      if(debug) {
         Log.i(TAG, str);
      }

   }

   public static void e(String str) {
      if(debug) {
         Log.e(TAG, str);
      }

   }

   /**
    * The throwable comes first here, unlike e(String, Throwable); the supplier is evaluated only
    * under debug.
    */
   public static void e(Throwable th, MessageSupplier messageProvider) {
      if(debug) {
         e(messageProvider.get(), th);
      }

   }

   /**
    * Library error with a stack trace; it goes through e(String, Throwable), so debug still
    * applies.
    */
   public static void logLibError(String tag, String msg, Throwable th) {
      if(libLog) {
         StringBuilder builder = new StringBuilder();
         builder.append("【Lib】【");
         builder.append(tag);
         builder.append("】");
         builder.append(msg);
         e(builder.toString(), th);
      }

   }
}
