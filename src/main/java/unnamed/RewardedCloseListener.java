/*
 * Forwards a container's close and skip events to the rewarded view model as close-button and
 * skip-button clicks, so one object serves as both listeners.
 */
package unnamed;

import net.pubnative.lite.sdk.rewarded.viewModel.RewardedViewModel;
import net.pubnative.lite.sdk.views.CloseableContainer;

public final class RewardedCloseListener
  implements CloseableContainer.OnCloseListener, CloseableContainer.OnSkipListener
{
  public final RewardedViewModel viewModel;
  
  public RewardedCloseListener(RewardedViewModel viewModel)
  {
    this.viewModel = viewModel;
  }
  
  @Override
  public void onClose()
  {
    this.viewModel.closeButtonClicked();
  }
  
  @Override
  public void onSkip()
  {
    this.viewModel.skipButtonClicked();
  }
}
