/*
 * Forwards view-tree scroll changes to one of two static MraidAdRendererContainer methods, chosen
 * by the type fixed at construction and applied to the container given then.
 */
package unnamed;

import android.view.ViewTreeObserver;

import com.renlarix.sdk.mraid.MraidAdRendererContainer;

public final class ScrollChangeListener implements ViewTreeObserver.OnScrollChangedListener
{
    public final int type;
    public final MraidAdRendererContainer container;

    public ScrollChangeListener( final MraidAdRendererContainer container, final int type )
    {
        super();
        this.type = type;
        this.container = container;
    }

    @Override
    public final void onScrollChanged()
    {
        final int type = this.type;
        final MraidAdRendererContainer container = this.container;
        // Type 0 calls d; any other value calls b.
        switch( type )
        {
        default:
            MraidAdRendererContainer.b( container );
            return;
        case 0:
            MraidAdRendererContainer.d( container );
        }
    }
}
