/*
 * A three-argument function whose behaviour is picked by kind. Kind 0 ignores its first two
 * arguments and returns true when the response status is 500 to 599, so 503 gives true and 404
 * gives false. Any other kind passes three strings to InlineInstallHelper.create and returns its
 * result.
 */
package unnamed;

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.inlineInstall.InlineInstallHelper;

import kotlin.jvm.functions.Function3;

public final class ServerErrorCheck implements Function3 {
  
  public final int kind;
  
  public ServerErrorCheck(int i) {
    this.kind = i;
  }

  @Override
  public final Object invoke(Object object, Object object2, Object object3) {
    switch(this.kind) {
      case 0:
        EnvironmentContext serverConfigurationContext = (EnvironmentContext) object;
        RequestContext responseContext = (RequestContext)object2;
        Marker networkResponseMetadata = (Marker)object3;
        int i = networkResponseMetadata.getStatus().code;
        return 500 <= i && i < 600;
      default:
        String str1 = (String) object;
        String str2 = (String) object2;
        String str3 = (String)object3;
        return InlineInstallHelper.create(str1, str2, str3);
        } 
  } }
