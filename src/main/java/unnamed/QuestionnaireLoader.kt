package unnamed

import com.ixtafen.questionnaire.info.Question
import com.ixtafen.questionnaire.info.QuestionnaireConfig
import java.util.Locale
import org.json.JSONObject

/**
 * Reads a survey JSON into a QuestionnaireConfig for one page locale and orientation:
 *
 *     {"id": "7", "title": T, "questions": [{"title": T, "must": true, "limit": 1,
 *       "space_count": 4, "space_count_land": 6, "choices": [{"type": 0, "text": T},
 *       {"type": 1, "url": "https://...", "text": T}, {"type": 2, "hint": T, "default": T}]}]}
 *
 * T is a plain string or an object of texts by language tag, {"en": "...", "zh-TW": "..."}.
 * Choice types are those of Choice: 0 text, 1 image with text, 2 free input.
 */
object QuestionnaireLoader {

    /**
     * Throws JSONException for malformed JSON or a missing id, questions, choices or choice text,
     * and IllegalArgumentException for an unknown choice type. "space_count_land" applies when not
     * portrait and falls back to "space_count" (default 1); "must" defaults to false, "limit" to 1.
     */
    @JvmStatic
    fun load(json: String, locale: Locale, portrait: Boolean): QuestionnaireConfig {
        val root = JSONObject(json)
        val config = QuestionnaireConfig()
        config.sourceJson = json
        config.id = root.getString("id")
        config.title = if (root.has("title")) text(root, "title", locale) else ""
        val questions = root.getJSONArray("questions")
        for (i in 0 until questions.length()) {
            val item = questions.getJSONObject(i)
            val spaceCount = item.optInt("space_count", 1)
            val builder = Question.Builder()
                .setTitle(text(item, "title", locale))
                .setMustBe(item.optBoolean("must", false))
                .setLimit(item.optInt("limit", 1))
                .setSpaceCount(if (portrait) spaceCount else item.optInt("space_count_land", spaceCount))
            val choices = item.getJSONArray("choices")
            for (j in 0 until choices.length()) {
                val choice = choices.getJSONObject(j)
                when (val type = choice.getInt("type")) {
                    0 -> builder.appendText(text(choice, "text", locale))
                    1 -> builder.appendImageText(choice.getString("url"), text(choice, "text", locale))
                    2 -> builder.appendEditText(
                        text(choice, "hint", locale),
                        if (choice.has("default")) text(choice, "default", locale) else ""
                    )
                    else -> throw IllegalArgumentException("unknown choice type $type")
                }
            }
            config.appendQuestion(builder.build())
        }
        return config
    }

    /**
     * A plain string as is; from an object of texts, the locale's full tag ("zh-TW"), then its
     * language ("zh"), then "en", then the first text.
     */
    private fun text(owner: JSONObject, name: String, locale: Locale): String {
        val texts = owner.optJSONObject(name) ?: return owner.getString(name)
        for (key in listOf(locale.toLanguageTag(), locale.language + "-" + locale.country, locale.language, "en")) {
            if (texts.has(key)) {
                return texts.getString(key)
            }
        }
        return texts.getString(texts.keys().next())
    }
}
