/*
 * Runs one of many small zero-argument actions on a stored object, with caseIndex choosing which
 * cast and call apply to source. Each case either returns a computed value, such as a wrapper, a
 * coroutine scope or a log string, or performs a side effect and returns UnitValue.INSTANCE.
 */
package unnamed;

import android.content.res.Configuration;
import android.os.Handler;
import android.webkit.ConsoleMessage;
import android.widget.TextView;

import com.bakerystory.soulbox.gp.R;
import com.explorestack.protobuf.adcom.Context;
import com.ixtafen.questionnaire.QuestionnairePage;

import io.bidmachine.AdResponseCacheParamsCollector;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public final class DelegatingInvoker extends FunctionLambda implements ValueSupplier {
  public final Object source;
  /**
   * Must match the runtime type of source for the chosen case, or invoke throws
   * ClassCastException. Any value above 23, or any negative value, falls to the default branch.
   */
  public final int caseIndex;

  public DelegatingInvoker(Object source, int caseIndex) {
    super(0);
    this.caseIndex = caseIndex;
    this.source = source;
  }

  @Override
  public final Object invoke() {
    int caseIndex = this.caseIndex;
    Object obj = this.source;
    // Stays null unless case 8 parses its string successfully.
    Object result = null;
    switch (caseIndex) {
      case 0:
        return ((ValueSupplier) obj).invoke();
      case 1:
        return new SourceWrapper((WrappedSource) obj);
      case 2:
        return new PageTitleSupplier((QuestionnairePage) obj).invoke();
      case 3:
        return new io.bidmachine.util.taskmanager.coroutine.b(((AdResponseCacheParamsCollector) obj).ioDispatcher);
      case 4:
        ((Context.Device.Builder) obj).setIfa("00000000-0000-0000-0000-000000000000");
        return UnitValue.INSTANCE;
      // Returns the console message text as processed by StringReplacer, with the "AppodealAlert:"
      // marker and an empty replacement string.
      case 5: {
        String strMessage = ((ConsoleMessage) obj).message();
        return StringReplacer.replace(strMessage, "AppodealAlert:", "", false);
      }
      case 6: {
        int orientation = ((Configuration) obj).orientation;
        Handler handler = io.bidmachine.iab.utils.y.a;
        // Maps the Configuration orientation codes to labels: 0 is UNDEFINED, 1 is PORTRAIT, 2 is
        // LANDSCAPE, and anything else is UNKNOWN. For example, a landscape device yields
        // "onConfigurationChanged: LANDSCAPE".
        return "onConfigurationChanged: " + (orientation != 0 ? orientation != 1 ? orientation != 2 ? "UNKNOWN" : "LANDSCAPE" : "PORTRAIT" : "UNDEFINED");
      }
      case 7:
        return CoroutineUtils.newCoroutineScope(SdkUtils.plusContext(SdkUtils.createDefault(), ((io.bidmachine.internal.y) obj).a_4));
      // Returns null for a null or empty string and also when the parse call throws, so callers
      // must be ready for a null result.
      case 8: {
        String str = ((io.bidmachine.internal.s0) obj).c;
        if (str != null && str.length() != 0) {
          try {
            result = com.facebook.appevents.g.e(str);
          } catch (Throwable th) {
            io.bidmachine.media3.exoplayer.mediacodec.w logger = io.bidmachine.core.a.d;
            switch (logger.b_3) {
              case 25:
                logger.z(6, null, null, null, th);
                break;
              default:
                break;
            }
          }
        }
        return result;
      }
      // Cases 9, 10, 15 and 16 exist only for their side effect, and each returns
      // UnitValue.INSTANCE.
      case 9:
        ((io.bidmachine.media3.exoplayer.video.w) obj).run();
        return UnitValue.INSTANCE;
      case 10:
        ((io.bidmachine.rendering.ad.fullscreen.d) obj).run();
        return UnitValue.INSTANCE;
      case 11: {
        AtomicBoolean atomicBoolean = io.bidmachine.rendering.b.a;
        android.content.Context context = ((io.bidmachine.nativead.view.e) obj).getContext();
        return io.bidmachine.rendering.b.a(io.bidmachine.internal.d0.a(context));
      }
      case 12:
        return new io.bidmachine.rendering.internal.groups.a(((io.bidmachine.rendering.model.d) obj).i);
      case 13:
        return (io.bidmachine.util.cache.o) ((io.bidmachine.rendering.internal.repository.l) obj).a_4.invoke();
      case 14: {
        io.bidmachine.rendering.internal.state.c state = (io.bidmachine.rendering.internal.state.c) obj;
        return new io.bidmachine.rendering.internal.state.b(state, state.p);
      }
      case 15:
        ((io.bidmachine.rendering.internal.view.privacy.d) obj).getOnCloseClickListener().invoke();
        return UnitValue.INSTANCE;
      case 16:
        ((io.bidmachine.rendering.view.b) obj).dismiss();
        return UnitValue.INSTANCE;
      // Builds a label from the controller's c_3 string, " @" and the hex form of hashCode. For
      // example, a c_3 of "x" with hash 255 gives "x @ff".
      case 17: {
        io.bidmachine.rendering.internal.controller.y controller = (io.bidmachine.rendering.internal.controller.y) obj;
        return new StringBuilder((String) controller.c_3).append(" @").append(Integer.toHexString(controller.hashCode())).toString();
      }
      // A null fileInfo is tolerated and prints as "null", giving "(free space null%)". Otherwise
      // the c value is boxed as a Double.
      case 18: {
        StringBuilder builder = new StringBuilder("Cleanup is skipped due not existing eviction policy (free space ");
        io.bidmachine.util.file.a fileInfo = (io.bidmachine.util.file.a) obj;
        return builder.append(fileInfo != null ? Double.valueOf(fileInfo.c) : null).append("%)").toString();
      }
      case 19:
        return "Return from cache: " + (String) ((SourceFlow) obj).value;
      case 20:
        // Joins the list entries under a header line, with a newline as the separator.
        return "Download and score stat:\n".concat(CollectionUtils.joinToString((ArrayList) obj, "\n", null, null, null, 62));
      case 21:
        return "Unhold holder's media files, holder: " + obj;
      case 22:
        // Cases 7, 22 and 23 each build a new coroutine scope from the SdkUtils default context
        // combined with a value taken from source.
        return CoroutineUtils.newCoroutineScope(SdkUtils.plusContext(SdkUtils.createDefault(), ((io.bidmachine.util.cache.q) obj).a.a()));
      case 23:
        return CoroutineUtils.newCoroutineScope(SdkUtils.plusContext(SdkUtils.createDefault(), ((io.bidmachine.util.i) obj).a()));
      default:
        return ((io.bidmachine.ads.networks.gam_dynamic.e) obj).b;
    }
  }
}
