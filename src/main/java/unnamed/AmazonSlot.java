package unnamed;

import com.amazon.device.ads.DTBAdSize;

/**
 * The Amazon banner slot that bids into the MAX banner: 728x90 on a tablet, else 320x50.
 */
public final class AmazonSlot {
    public final String slotId;
    public final DTBAdSize[] sizes;

    public AmazonSlot(String slotId, boolean isTablet) {
        this.slotId = slotId;
        this.sizes = new DTBAdSize[]{isTablet ? new DTBAdSize(728, 90, slotId) : new DTBAdSize(320, 50, slotId)};
    }
}
