/*
 * Supplier that passes its MediaSource.Factory to one of four static ExoPlayer.Builder methods,
 * chosen by the integer fixed at construction.
 */
package unnamed;

import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.source.MediaSource;

public final class ExoPlayerBuilderSupplier implements ValueSupplier2 {
  public final int factoryType;
  public final MediaSource.Factory mediaSourceFactory;

  public ExoPlayerBuilderSupplier(MediaSource.Factory factory, int i) {
    this.factoryType = i;
    this.mediaSourceFactory = factory;
  }

  @Override
  public final Object get() {
    int type = this.factoryType;
    MediaSource.Factory factory = this.mediaSourceFactory;
    // 0, 1 and 2 select j, p and c; any other value, including negatives, falls through to h.
    switch (type) {
      case 0:
        return ExoPlayer.Builder.j(factory);
      case 1:
        return ExoPlayer.Builder.p(factory);
      case 2:
        return ExoPlayer.Builder.c(factory);
      default:
        return ExoPlayer.Builder.h(factory);
    }
  }
}
