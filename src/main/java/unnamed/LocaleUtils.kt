package unnamed

import android.content.Context
import java.util.Locale

/**
 * Language choice of the questionnaire: the device locale, the language a host set through
 * IxtafenQuestionnaire.setLanguage, and the languages the questionnaire can be shown in.
 */
object LocaleUtils {

    /**
     * Set by IxtafenQuestionnaire.setLanguage; null means the device locale is used.
     */
    @Volatile
    var relaxedLocale: Locale? = null

    /**
     * A language code with optional script or region parts, such as "en", "zh_TW" or
     * "zh-Hant-HK".
     */
    val languageCodePattern = Regex("[A-Za-z]{2,3}([_-][A-Za-z0-9]{2,8})*")

    /**
     * Language parts (lowercase, "id" for Indonesian) that questionnaires are written in.
     */
    val supportedLanguages: Set<String> = setOf(
        "en", "zh", "ja", "ko", "de", "fr", "es", "pt", "it", "ru", "tr", "ar", "th", "vi", "id"
    )

    /**
     * The first locale of the context's configuration, or the JVM default when it has none.
     */
    @JvmStatic
    fun getDeviceLocale(context: Context): Locale {
        val locales = context.resources.configuration.locales
        return if (locales.isEmpty) Locale.getDefault() else locales[0]
    }
}
