/*
 * Supplies media DRM instances by passing the scheme UUID straight to FrameworkMediaDrm.a and
 * returning its result.
 */
package unnamed;

import com.google.android.exoplayer2.drm.ExoMediaDrm;
import com.google.android.exoplayer2.drm.FrameworkMediaDrm;

import java.util.UUID;

public final class FrameworkMediaDrmProvider implements ExoMediaDrm.Provider
{
    @Override
    public final ExoMediaDrm acquireExoMediaDrm(final UUID uuid) {
        return FrameworkMediaDrm.a(uuid);
    }
}
