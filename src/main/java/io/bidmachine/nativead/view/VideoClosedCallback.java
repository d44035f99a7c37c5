/*
 * Carries the playback position and finished flag reported when a video player screen closes. As a
 * lazy value, it builds a log message from them only when asked. As the other callback, it
 * forwards them together with the received event to a static helper.
 */
package io.bidmachine.nativead.view;

import com.adsurge.adn.a.y;
import com.adsurge.adn.d.p;
import com.adsurge.adn.k.n;

import io.bidmachine.utils.lazy.LazyValue;

public final class VideoClosedCallback implements LazyValue, p.a {

    public final int position;
    public final boolean finished;

    public VideoClosedCallback(int position, boolean finished) {
        this.position = position;
        this.finished = finished;
    }

    @Override
    public void a_5(Object event) {
        y.c target = (y.c) event;
        n.b.a(this.position, this.finished, target);
    }

    @Override
    public Object get() {
        // The text is rebuilt on each call from the values fixed at construction.
        return "MediaView videoPlayerActivityClosed, position: " + this.position + ", finished: " + this.finished;
    }
}
