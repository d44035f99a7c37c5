package com.cynevel.Soul;

import com.ixtafen.sdkx.EventEndPoint;
import com.ixtafen.sdkx.SdkXComponent;
import com.ixtafen.sdkx.SdkxKt;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Records what reaches SdkX, one line per call: "YF name {params}" or "YF key=value".
 * SdkX is fixed at its first use in a class loader, and Robolectric shares one class loader among
 * test classes of the same configuration; so the test classes that read this one run with
 * {@code @Config(instrumentedPackages = "com.ixtafen.sdkx")}, a configuration (and class loader) of
 * their own in which this recorder is injected before SdkX is used.
 */
class SdkXRecorder {
    static final List<String> sent = new ArrayList<>();

    static {
        SdkxKt.injectSdkXComponent(new SdkXComponent() {
            @Override
            public void trackEvent(EventEndPoint endPoint, String key, Map<String, ?> params) {
                sent.add(endPoint + " " + key + " " + params);
            }

            @Override
            public void setUserProperty(EventEndPoint endPoint, String key, Object value) {
                sent.add(endPoint + " " + key + "=" + value);
            }
        });
    }

    /** Injects the recorder (once) and forgets what was recorded so far. */
    static List<String> start() {
        sent.clear();
        return sent;
    }
}
