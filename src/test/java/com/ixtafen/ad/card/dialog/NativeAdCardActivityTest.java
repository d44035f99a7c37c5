package com.ixtafen.ad.card.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bakerystory.soulbox.gp.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import unnamed.AdItem;
import unnamed.Analytics;
import unnamed.CardAdapter;
import unnamed.DialogConfig;

@RunWith(RobolectricTestRunner.class)
public class NativeAdCardActivityTest {

    @Test
    public void showsTheCardsAndClosesOnlyAfterTheCloseButtonFadedIn() {
        DialogConfig config = new DialogConfig();
        config.title = "More games";
        config.startDelay = 1000;
        for (String caption : new String[] {"Card one", "Card two"}) {
            AdItem card = new AdItem();
            card.caption = caption;
            config.ads.add(card);
        }
        Analytics.dialogConfig = config;
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(context, NativeAdCardActivity.class);
        assertNotNull(context.getPackageManager().resolveActivity(intent, 0));

        ActivityController<NativeAdCardActivity> controller = Robolectric.buildActivity(NativeAdCardActivity.class, intent).create();
        NativeAdCardActivity activity = controller.get();
        assertEquals("More games", ((TextView) activity.findViewById(R.id.tvTitle)).getText().toString());
        // the close button is off until its fade-in, which starts after startDelay, has ended
        View close = activity.findViewById(R.id.ivClose);
        assertFalse(close.isEnabled());

        controller.start().postCreate(null).resume().visible().windowFocusChanged(true);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        RecyclerView pages = (RecyclerView) activity.viewPager.getChildAt(0);
        assertEquals(2, activity.adapter.getItemCount());
        assertEquals("Card one", ((CardAdapter.CardHolder) pages.findViewHolderForAdapterPosition(0)).caption.getText().toString());
        assertTrue(close.isEnabled());
        assertTrue(close.performClick());
        assertTrue(activity.isFinishing());
    }
}
