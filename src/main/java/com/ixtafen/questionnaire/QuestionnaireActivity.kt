/*
 * Shows a questionnaire in a dialog-style activity whose text uses its own locale. onCreate works
 * out the page locale from the intent extras and any saved state. It then inflates the layout
 * through a ContextThemeWrapper that carries that locale, wires the buttons to the page view, and
 * starts loading only on a fresh start. Loading goes through SurveyLoader with a
 * QuestionnaireLoadCallback, and a non-null config stops a second load. On recreation,
 * onRestoreInstanceState passes the bundle to a background QuestionnaireRestoreTask.
 * onSaveInstanceState writes the answers and page position as JSON, together with the page and
 * host language tags.
 */
package com.ixtafen.questionnaire

import android.content.res.Configuration
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.LocaleList
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.view.ContextThemeWrapper
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.widget.ContentLoadingProgressBar
import com.bakerystory.soulbox.gp.R
import com.ixtafen.questionnaire.info.QuestionnaireConfig
import com.ixtafen.questionnaire.info.choice.InputChoice
import com.ixtafen.questionnaire.view.QuestionnaireProgress
import com.ixtafen.service.core.FileDownloader
import java.util.Locale
import org.json.JSONArray
import org.json.JSONObject
import unnamed.BackPressCallback
import unnamed.BackgroundExecutor
import unnamed.JsonUtils2
import unnamed.LocaleUtils
import unnamed.QuestionnaireLoadCallback
import unnamed.QuestionnaireRestoreTask
import unnamed.SurveyLoader
import unnamed.WindowFlags

class QuestionnaireActivity : AppCompatActivity() {

    /**
     * The same kind of loader as IxtafenQuestionnaire.checkQuestionnaire uses.
     */
    val loader = SurveyLoader()

    /**
     * These views are found lazily and must not be read before setContentView; the !! throws if
     * the layout lacks an id.
     */
    val pageView by lazy { findViewById<QuestionnairePage>(R.id.questionnaire)!! }
    val closeButton by lazy { findViewById<View>(R.id.close_button)!! }
    val submitButton by lazy { findViewById<AppCompatTextView>(R.id.submit_button)!! }
    val nextButton by lazy { findViewById<View>(R.id.next_button)!! }
    val progressView by lazy { findViewById<QuestionnaireProgress>(R.id.questionnaire_progress)!! }
    val loadingBar by lazy { findViewById<ContentLoadingProgressBar>(R.id.loading_bar)!! }
    val unusedView by lazy { findViewById<View>(R.id.v_container)!! }
    val retryButton by lazy { findViewById<View>(R.id.btn_retry)!! }
    val titleView by lazy { findViewById<TextView>(R.id.tv_title)!! }

    /**
     * The locale used for the page text and for loading. It is set in onCreate before any save or
     * load.
     */
    lateinit var pageLocale: Locale
    /**
     * The device locale at creation. It is saved so that a later recreation can tell whether the
     * device language has changed.
     */
    private lateinit var hostLocale: Locale
    private lateinit var pageContext: ContextThemeWrapper
    /**
     * A JSON string from an earlier save. onSaveInstanceState writes it back unchanged when no
     * config is loaded or the config has no source JSON.
     */
    var savedState: String? = null
    var config: QuestionnaireConfig? = null
    var needsLoad: Boolean = false

    /**
     * Also called by the retry button; it returns at once once config is set, so a finished load
     * is never repeated.
     */
    fun loadQuestionnaire() {
        if (config != null) {
            return
        }
        loadingBar.show()
        loader.loadSurvey(this, pageLocale, true, QuestionnaireLoadCallback(this))
    }

    @Suppress("DEPRECATION")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        savedState = savedInstanceState?.getString("questionnaireState")
        hostLocale = LocaleUtils.getDeviceLocale(this)
        val overrideLang =
            intent.getStringExtra("questionnaire_language") ?: hostLocale.toLanguageTag()
        val explicitLanguage =
            intent.getBooleanExtra("questionnaire_explicit_language", false)
        var targetLocale: Locale = hostLocale
        val savedLang = savedInstanceState?.getString("pageLanguage")
        val savedHostLanguage = savedInstanceState?.getString("hostLanguage")
        // An explicit language always wins. Otherwise the saved page language is reused only on a
        // fresh start or when the host language is unchanged. For example, if the saved host was
        // en-US and the device is now fr-FR, neither branch runs and the page uses fr-FR.
        if (explicitLanguage) {
            targetLocale = Locale.forLanguageTag(overrideLang)
        } else if (savedHostLanguage == null || savedHostLanguage == targetLocale.toLanguageTag()) {
            targetLocale = Locale.forLanguageTag(savedLang ?: overrideLang)
        }
        this.pageLocale = targetLocale

        // 此处设置页面的Locale
        val configuration = Configuration(resources.configuration)
        configuration.setLocale(targetLocale)
        configuration.setLayoutDirection(targetLocale)
        configuration.setLocales(LocaleList(targetLocale))
        val uiContext = ContextThemeWrapper(this, R.style.IxtafenQuestionnaireActivity)
        uiContext.applyOverrideConfiguration(configuration)
        pageContext = uiContext

        val model = intent.getStringExtra("model") ?: "dialog"
        // Android 9.0以上
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val lp = window.attributes
            WindowFlags.applyCutoutMode(lp)
            window.attributes = lp
        }

        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = Color.TRANSPARENT
        // These deprecated flags are the reason for the Suppress annotation on onCreate.
        window.decorView.systemUiVisibility =
            (View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
        // 键盘弹起时平移窗口
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        val root =
            LayoutInflater.from(pageContext).inflate(R.layout.eq_questionnaire_activity_dialog_layout, null, false)
        setContentView(root)

        // Custom UI creators are handed to the page before its listener and model are set.
        IxtafenQuestionnaire.customQuestionUiCreator?.let { creator ->
            pageView.setQuestionUiCreator(creator)
        }
        IxtafenQuestionnaire.customChoiceUiCreator?.let { creator ->
            pageView.setChoiceUiCreator(creator)
        }
        onBackPressedDispatcher.addCallback(BackPressCallback(true))

        pageView.model = model

        pageView.setQuestionnairePageListener(ActivityPageListener(this))
        closeButton.setOnClickListener { ExitAction(this).invoke() }
        // Submit and next both advance through goNext and pass its result straight to the progress
        // bar.
        submitButton.setOnClickListener { progressView.setProgress(pageView.goNext()) }
        nextButton.setOnClickListener { progressView.setProgress(pageView.goNext()) }
        retryButton.setOnClickListener { loadQuestionnaire() }
        progressView.setProgress(pageView.progress)

        // On recreation, loading is left to onRestoreInstanceState and the restore task.
        if (savedInstanceState == null) {
            needsLoad = true
            loadQuestionnaire()
        }
    }

    override fun onDestroy() {
        // The shared listener and creators are cleared only when the activity is really finishing,
        // not when it is recreated.
        if (!isChangingConfigurations) {
            IxtafenQuestionnaire.destroy()
        }
        (loader.delegate as FileDownloader?)?.stop()
        loader.delegate = null
        super.onDestroy()
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        // The loading bar stays visible while the restore task runs on the background executor.
        loadingBar.show()
        BackgroundExecutor.execute(QuestionnaireRestoreTask(savedInstanceState, this))
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // The answers are saved by question and choice index. For example, one question whose
        // second choice is an input holding "hi" gives
        // [[{type,selected:false},{type,selected:true,content:"hi"}]], so a restore must match the
        // same order.
        val config = config
        var state = savedState
        if (config != null) {
            val page = pageView.nowQuestionPosition
            state = config.sourceJson?.let { json ->
                val choiceArr = JSONArray()
                config.questionList.forEach { question ->
                    val questionArr = JSONArray()
                    question.choiceList.forEach { choice ->
                        val choiceObj = JSONObject()
                        choiceObj.put("type", choice.type)
                        choiceObj.put("selected", choice.isSelected)
                        if (choice is InputChoice) {
                            choiceObj.put("content", choice.content)
                        }
                        questionArr.put(choiceObj)
                    }
                    choiceArr.put(questionArr)
                }
                JsonUtils2.createJsonObject("source", json).apply {
                    put("id", config.id)
                    put("answers", choiceArr)
                    put("position", page)
                }.toString()
            } ?: savedState
        }
        outState.putString("questionnaireState", state)
        // Both tags are saved so that onCreate can compare the host language after recreation.
        outState.putString("pageLanguage", pageLocale.toLanguageTag())
        outState.putString("hostLanguage", hostLocale.toLanguageTag())
        super.onSaveInstanceState(outState)
    }
}
