/*
 * Download callback that, when a result carries status 2, loads a bitmap into the target view
 * using the request's path and url.
 */
package unnamed;

import android.widget.ImageView;

public final class ImageLoadListener
  extends BaseResultCallback
{
  public final BitmapLoader loader;
  public final ImageView target;
  
  public ImageLoadListener(BitmapLoader loader, ImageView target)
  {
    this.loader = loader;
    this.target = target;
  }
  
  @Override
  public final void onResult(RequestInfo request, DownloadResult result)
  {
    // Any other status is ignored and the view is left unchanged.
    if (result.status == 2)
    {
      String tag = request.path;
      String url = request.url;
      loader.loadBitmap(target, tag, url);
    }
  }
}
