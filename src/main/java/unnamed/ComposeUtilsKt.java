/*
 * Holds composition helpers: a fixed zero-size Constraints value, a shared default holder, and
 * rememberContext, which returns a caller-supplied RequestContext or else builds one from the
 * Android Context and caches it in the composition.
 */
package unnamed;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.unit.Constraints;

public abstract class ComposeUtilsKt {

  public static final long ZERO_CONSTRAINTS;
  public static final DefaultHolder defaultHolder;

  static {
    ZERO_CONSTRAINTS = Constraints.Companion.fixed_JhjzzOo(0, 0);
    // Reading the constant makes sure ScaleMode is initialized first.
    ScaleMode scaleMode = ScaleMode.DEFAULT;
    defaultHolder = new DefaultHolder();
  }

  public static final RequestContext rememberContext(RequestContext value, Composer composer) {
    // Every return path ends this group, and the else path also ends the nested group, keeping
    // start and end calls balanced as Compose requires.
    composer.startReplaceableGroup(1087186730);
    if (value != null) {
      composer.endReplaceableGroup();
      return value;
    } else {
      Context context = (Context)composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());

      composer.startReplaceableGroup(-1245195153);
      boolean localResolver = composer.changed(context);
      boolean remember = composer.changed(value);

      Object object = composer.rememberedValue();

      // A new value is built only when the Context or value changed since the last composition or
      // nothing was remembered yet; otherwise the cached one is returned.
      if (!(localResolver | remember) && object != Composer.Companion_2.getEmpty()) {
        composer.endReplaceableGroup();

        RequestContext requestContext = (RequestContext)object;

        composer.endReplaceableGroup();
        return requestContext;
      } else {
        RequestBuilder2 contextData = new RequestBuilder2(context);
        contextData.data = value;

        Object builderObject = contextData.build();
        composer.updateRememberedValue(builderObject);
        Object result = builderObject;

        composer.endReplaceableGroup();

        RequestContext requestContext = (RequestContext)result;

        composer.endReplaceableGroup();
        return requestContext;
      }
    }
  }

}
