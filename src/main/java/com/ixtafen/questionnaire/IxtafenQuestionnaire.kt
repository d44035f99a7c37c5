/*
 * Serves as the public entry point for questionnaires: it checks whether a survey is available,
 * chooses its language and opens QuestionnaireActivity. checkQuestionnaire and show both read the
 * app id resource and refuse to continue when it is empty or "dummy". Otherwise they store the id
 * in the shared SdkLocalConfig and initialise the service config before any loading. setLanguage
 * stores a normalised locale in LocaleUtils.relaxedLocale, which both calls prefer over the device
 * locale, so it must run before them to have an effect. The UI creators and the listener are held
 * here for the activity to read, and destroy clears them.
 */
package com.ixtafen.questionnaire

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.annotation.Keep
import com.bakerystory.soulbox.gp.R
import com.ixtafen.lib.log.IxtafenLog
import com.ixtafen.questionnaire.info.QuestionnaireConfig
import com.ixtafen.service.core.IxtafenServiceConfig
import java.util.Locale
import unnamed.CustomChoiceUiCreator
import unnamed.CustomQuestionUiCreator
import unnamed.LocaleUtils
import unnamed.SdkConfigHolder
import unnamed.SurveyLoader

object IxtafenQuestionnaire {

    /**
     * Filled through the internal setters and read by QuestionnaireActivity.onCreate; it stays set
     * until destroy.
     */
    internal var customQuestionUiCreator: CustomQuestionUiCreator? = null
        private set
    internal var customChoiceUiCreator: CustomChoiceUiCreator? = null
        private set
    /**
     * Internal members get a mangled JVM name, so this gives the getter a plain name for Java
     * callers.
     */
    @get:JvmName("getQuestionnaireListener")
    internal var questionnaireListener: QuestionnaireListener? = null
        private set

    @Keep
    interface QuestionnaireListener {
        fun onSubmit(config: QuestionnaireConfig)
        fun onExit()
    }

    /**
     * QuestionnaireActivity calls this only when it is finishing, not during a configuration
     * change, so a rotation keeps the creators and the listener.
     */
    internal fun destroy() {
        customQuestionUiCreator = null
        customChoiceUiCreator = null
        questionnaireListener = null
    }

    @Keep
    interface CheckCallback {
        fun onResult(config: QuestionnaireConfig?)
    }

    @JvmStatic
    internal fun setCustomChoiceUiCreator(uiCreator: CustomChoiceUiCreator) {
        customChoiceUiCreator = uiCreator
    }

    @JvmStatic
    internal fun setCustomQuestionUiCreator(uiCreator: CustomQuestionUiCreator) {
        customQuestionUiCreator = uiCreator
    }

    @JvmStatic
    fun checkQuestionnaire(activity: Activity, checkCallback: CheckCallback) {
        val ixtafenAppId = activity.getString(R.string.sdkX_ixtafen_app_id)
        // With no usable app id, the callback gets null and nothing is loaded.
        if (ixtafenAppId.isEmpty() || ixtafenAppId == "dummy") {
            IxtafenLog.logLibError("IxtafenQuestionnaire", "ixtafen_app_id不能为空")
            checkCallback.onResult(null)
            return
        }
        SdkConfigHolder.sdkLocalConfig.ixtafenAppId = ixtafenAppId
        IxtafenServiceConfig.init(activity)

        // The same kind of loader as QuestionnaireActivity uses.
        val multiTaskHolder = SurveyLoader()
        val callback = CheckResultDispatcher(activity, checkCallback);
        val language = LocaleUtils.getDeviceLocale(activity)
        // A locale set through setLanguage wins over the device locale. This passes false where
        // QuestionnaireActivity passes true.
        multiTaskHolder.loadSurvey(activity, LocaleUtils.relaxedLocale ?: language, false, callback)
    }

    @JvmStatic
    @JvmOverloads
    fun setLanguage(languageCode: String? = null) {
        // A null or blank code, one that fails the pattern, or an unsupported language leaves
        // locale null. That resets relaxedLocale, so the device locale is used again.
        var locale: Locale? = null
        // 只接受格式合法的语言代码
        val code = languageCode?.trim()?.takeIf {
            it.isNotEmpty() && LocaleUtils.languageCodePattern.matches(it)
        }
        if (code != null) {
            val parsed = Locale.forLanguageTag(code.replace('_', '-'))
            var language = parsed.language.lowercase(Locale.ROOT)
            // "in" is the legacy Java code for Indonesian; it is mapped to "id" so that it matches
            // the supported list.
            if (language == "in") {
                language = "id"
            }
            if (LocaleUtils.supportedLanguages.contains(language)) {
                // Non-Chinese languages keep whatever script and region were parsed. For Chinese:
                // "zh-Hans" and "zh_SG" give zh_CN, "zh-HK" gives zh_HK, "zh-Hant-CN" gives zh_TW,
                // and a plain "zh" gives zh with no region.
                if (language != "zh") {
                    val builder = Locale.Builder().setLanguage(language)
                    if (parsed.script.isNotEmpty()) {
                        builder.setScript(parsed.script)
                    }
                    if (parsed.country.isNotEmpty()) {
                        builder.setRegion(parsed.country)
                    }
                    locale = builder.build()
                } else if (parsed.script.equals("Hans", ignoreCase = true)) {
                    locale = Locale.SIMPLIFIED_CHINESE
                } else if (!parsed.script.equals("Hant", ignoreCase = true)
                    && setOf("CN", "SG").contains(parsed.country.uppercase(Locale.ROOT))
                ) {
                    locale = Locale.SIMPLIFIED_CHINESE
                } else if (parsed.script.equals("Hant", ignoreCase = true)
                    || parsed.country.equals("TW", ignoreCase = true)
                    || parsed.country.equals("HK", ignoreCase = true)
                    || parsed.country.equals("MO", ignoreCase = true)
                ) {
                    // 繁体中文，地区不在支持范围内时默认使用台湾
                    val country = parsed.country
                    // Only TW, HK and MO are kept as regions; any other region, or none, falls
                    // back to TW.
                    val region = if (setOf("TW", "HK", "MO").contains(country.uppercase(Locale.ROOT))) country else null
                    locale = Locale("zh", region ?: "TW")
                } else {
                    locale = Locale("zh")
                }
            }
        }
        LocaleUtils.relaxedLocale = locale
    }

    @JvmStatic
    @JvmOverloads
    fun show(context: Context, listener: QuestionnaireListener? = null) {
        val ixtafenAppId = context.getString(R.string.sdkX_ixtafen_app_id)
        if (ixtafenAppId.isEmpty() || ixtafenAppId == "dummy") {
            IxtafenLog.logLibError("IxtafenQuestionnaire", "ixtafen_app_id不能为空")
            listener?.onExit()
            return
        }
        // The listener is stored only after the app id passes; on failure, onExit is called
        // directly instead.
        this.questionnaireListener = listener
        SdkConfigHolder.sdkLocalConfig.ixtafenAppId = ixtafenAppId
        IxtafenServiceConfig.init(context)
        val intent = Intent(context, QuestionnaireActivity::class.java)
        intent.putExtra("model", "dialog")
        val sdkLocale = LocaleUtils.relaxedLocale
        intent.putExtra(
            "questionnaire_language",
            sdkLocale?.toLanguageTag() ?: LocaleUtils.getDeviceLocale(context).toLanguageTag()
        )
        // Tells the activity that the language was chosen explicitly, so it must not be replaced
        // by a saved page language.
        intent.putExtra("questionnaire_explicit_language", sdkLocale != null)
        context.startActivity(intent)
    }

}
