package unnamed;

import static org.junit.Assert.assertEquals;

import com.cynevel.SoulSdk;

import java.lang.reflect.Field;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ReferrerResultCallbackTest {
    @Before
    public void startBeforeTheReferrerIsRead() throws Exception {
        // SoulSdk keeps its state in statics that outlive a test; the flag has no public setter
        Field finished = SoulSdk.class.getDeclaredField("ReferrerSetupFinished");
        finished.setAccessible(true);
        finished.setBoolean(null, false);
        SoulSdk.setReferrerUrl("");
        assertEquals("not share", SoulSdk.getShareUrl());
    }

    @Test
    public void anErrorEndsTheSetupWithNoUrl() {
        new ReferrerResultCallback().onError("Feature not supported");
        assertEquals("", SoulSdk.getShareUrl());
    }

    @Test
    public void aReadReferrerBecomesTheShareUrl() {
        new ReferrerResultCallback().onSuccess("utm_source=share&uid=42");
        assertEquals("utm_source=share&uid=42", SoulSdk.getShareUrl());
    }
}
