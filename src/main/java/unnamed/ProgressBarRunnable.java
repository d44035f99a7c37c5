/*
 * Wraps one of four static ContentLoadingProgressBar calls on a captured bar in a Runnable, so it
 * can be posted and run later.
 */
package unnamed;

import androidx.core.widget.ContentLoadingProgressBar;

public final class ProgressBarRunnable
  implements Runnable
{
  public final int action;
  public final ContentLoadingProgressBar progressBar;
  
  public ProgressBarRunnable(ContentLoadingProgressBar progressBar, int action)
  {
    this.action = action;
    this.progressBar = progressBar;
  }
  
  @Override
  public final void run()
  {
    int action = this.action;
    ContentLoadingProgressBar bar = this.progressBar;
    // Codes 0, 1 and 2 pick d, c and a; any other code, negatives included, picks b.
    switch (action)
    {
    case 0: 
      ContentLoadingProgressBar.d(bar);
      return;
    case 1: 
      ContentLoadingProgressBar.c(bar);
      return;
    case 2: 
      ContentLoadingProgressBar.a(bar);
      return;
    default: 
      ContentLoadingProgressBar.b(bar);
      return;
    }
  }
}
