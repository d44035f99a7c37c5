package unnamed;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.EditText;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.regex.Pattern;

/**
 * Listens for focus changes across the window and, for each EditText losing or gaining focus,
 * checks its text against the TextRule set.
 */
public final class EditTextFocusLogger implements ViewTreeObserver.OnGlobalFocusChangeListener {
    public static final HashMap cache = new HashMap();
    public final WeakReference activityRef;
    public final AtomicBoolean attached;
    public final LinkedHashSet processedTexts = new LinkedHashSet();
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public EditTextFocusLogger(Activity activity) {
        this.activityRef = new WeakReference(activity);
        this.attached = new AtomicBoolean(false);
    }

    /**
     * Does nothing once this instance is in ErrorReporter.ignoredClasses. Failures are reported,
     * never thrown to the caller.
     */
    public final void scheduleView(View view) {
        if (ErrorReporter.ignoredClasses.contains(this)) {
            return;
        }
        try {
            TaskRunnable task = new TaskRunnable(24, view, this);
            // Checked again because building the task may have led to this instance being ignored.
            if (ErrorReporter.ignoredClasses.contains(this)) {
                return;
            }
            try {
                // Run directly on the main thread, otherwise hand over to it
                if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
                    task.run();
                } else {
                    this.mainHandler.post(task);
                }
            } catch (Throwable th) {
                ErrorReporter.report(this, th);
            }
        } catch (Throwable th2) {
            ErrorReporter.report(this, th2);
        }
    }

    /**
     * Only the first sighting of each distinct text is handled. processedTexts is only added to
     * here, so a text seen once is skipped for the life of this instance.
     */
    public final void logTextMatches(View view) {
        Set set = this.processedTexts;
        if (ErrorReporter.ignoredClasses.contains(this)) {
            return;
        }
        try {
            // Texts are compared trimmed and lower-cased, so "Abc " and "abc" count as the same
            // text.
            String text = StringUtils.trim(((EditText) view).getText().toString()).toString().toLowerCase();
            // Empty texts and texts over 100 characters are skipped and not remembered.
            if (text.length() != 0 && !set.contains(text) && text.length() <= 100) {
                set.add(text);
                HashMap userData = new HashMap();
                ArrayList viewTexts = ExecutorHolder.textsOf(view);
                CopyOnWriteArraySet rules = TextRule.rules;
                // Iterates over a copy so changes to the rule set during the loop do not affect
                // this pass.
                Iterator it = new HashSet(TextRule.getRules()).iterator();
                ArrayList siblingTexts = null;
                while (it.hasNext()) {
                    TextRule rule = (TextRule) it.next();
                    String value;
                    // Rules named "r2" only compare digits and dots
                    if ("r2".equals(rule.getName())) {
                        Pattern digitsOnly = Pattern.compile("[^\\d.]");
                        // For example "v1.2-a" becomes "1.2".
                        value = digitsOnly.matcher(text).replaceAll("");
                    } else {
                        value = text;
                    }
                    String valuePattern;
                    if (!ErrorReporter.ignoredClasses.contains(rule)) {
                        try {
                            valuePattern = rule.valuePattern;
                        } catch (Throwable th) {
                            ErrorReporter.report(rule, th);
                            valuePattern = null;
                        }
                    } else {
                        valuePattern = null;
                    }
                    // An empty pattern means the rule accepts any value.
                    if (valuePattern.length() > 0) {
                        String patternText;
                        if (!ErrorReporter.ignoredClasses.contains(rule)) {
                            try {
                                patternText = rule.valuePattern;
                            } catch (Throwable th) {
                                ErrorReporter.report(rule, th);
                                patternText = null;
                            }
                        } else {
                            patternText = null;
                        }
                        boolean matches;
                        if (!ErrorReporter.ignoredClasses.contains(ExecutorHolder.class)) {
                            try {
                                Pattern compile = Pattern.compile(patternText);
                                // matches() needs the whole value to fit the pattern, not just
                                // part of it. A pattern that fails to compile counts as no match.
                                matches = compile.matcher(value).matches();
                            } catch (Throwable th) {
                                ErrorReporter.report(ExecutorHolder.class, th);
                                matches = false;
                            }
                        } else {
                            matches = false;
                        }
                        if (!matches) {
                            continue;
                        }
                    }
                    // The field's own texts are tried first, and sibling texts only when they hold
                    // none of the rule's keys.
                    if (ExecutorHolder.containsAny(viewTexts, rule.getKeys())) {
                        Equality.putValue(rule.getName(), value, userData);
                        continue;
                    }
                    // Texts of the sibling views are collected once, on first need
                    if (siblingTexts == null) {
                        if (!ErrorReporter.ignoredClasses.contains(ExecutorHolder.class)) {
                            try {
                                siblingTexts = new ArrayList();
                                ViewGroup parent = ViewUtils.getParentGroup(view);
                                if (parent != null) {
                                    Iterator it2 = ViewUtils.getChildren(parent).iterator();
                                    while (it2.hasNext()) {
                                        View sibling = (View) it2.next();
                                        if (view != sibling) {
                                            siblingTexts.addAll(ExecutorHolder.finder.collectTexts(sibling));
                                        }
                                    }
                                }
                            } catch (Throwable th3) {
                                ErrorReporter.report(ExecutorHolder.class, th3);
                                // On failure the list stays null, so collection is tried again for
                                // the next rule.
                                siblingTexts = null;
                            }
                        } else {
                            siblingTexts = null;
                        }
                    }
                    if (ExecutorHolder.containsAny(siblingTexts, rule.getKeys())) {
                        Equality.putValue(rule.getName(), value, userData);
                    }
                }
                // userData is passed on even when no rule matched.
                com.facebook.appevents.r.a(userData);
            }
        } catch (Throwable th5) {
            ErrorReporter.report(this, th5);
        }
    }

    @Override // android.view.ViewTreeObserver.OnGlobalFocusChangeListener
    public final void onGlobalFocusChanged(View oldFocus, View newFocus) {
        if (ErrorReporter.ignoredClasses.contains(this)) {
            return;
        }
        try {
            if (oldFocus != null) {
                scheduleView(oldFocus);
            }
            if (newFocus != null) {
                scheduleView(newFocus);
            }
        } catch (Throwable th) {
            ErrorReporter.report(this, th);
        }
    }
}
