package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.bakerystory.soulbox.gp.R;
import com.ixtafen.sdkx.SdkXComponent;
import com.ixtafen.sdkx.SdkxKt;
import com.ixtafen.service.core.ConfigRuleEngine;
import com.ixtafen.service.core.IxtafenServiceConfig;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;

import org.cocos2dx.javascript.AppActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import servers.StandInServer;

/** The ad card through SdkX as the start injects it, its config from the stand-in's ad_card_url. */
@RunWith(RobolectricTestRunner.class)
public class NacDialogTest {
    private static void settle(int times) throws InterruptedException {
        for (int i = 0; i < times; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
    }

    @Test
    public void showAdCardShowsTheStandInsCardsAndItsButtonsWork() throws Exception {
        StandInServer server = StandInServer.start();
        ConfigRuleEngine.parameters.clear();
        IxtafenServiceConfig.downloadState = 4;
        IxtafenServiceConfig.retryCount = 0;
        try {
            AppActivity game = Robolectric.buildActivity(AppActivity.class).setup().get();
            SdkXComponent sdkX = SdkxKt.getSdkX();
            for (int i = 0; i < 250 && !sdkX.hasAdCard(); i++) {
                settle(1);
            }
            assertTrue(sdkX.hasAdCard());

            sdkX.showAdCard(Collections.singletonMap("scene", "test"));
            NacDialog dialog = (NacDialog) ShadowDialog.getLatestDialog();
            assertTrue(dialog.isShowing());
            // the window manager gives the shown dialog the focus (Robolectric's does not)
            dialog.getWindow().getDecorView().dispatchWindowFocusChanged(true);
            settle(50);
            // two cards, the higher weight first, shown loopCount (2) times
            assertEquals(4, dialog.adapter.getItemCount());
            RecyclerView pages = (RecyclerView) dialog.pager.getChildAt(0);
            CardAdapter.CardHolder card = (CardAdapter.CardHolder) pages.findViewHolderForAdapterPosition(0);
            assertEquals("Puzzle Story", card.caption.getText().toString());
            assertNotNull(card.image.getDrawable());

            card.button.performClick();
            assertEquals("market://details?id=com.bakerystory.puzzle", shadowOf(game).getNextStartedActivity().getDataString());
            // the next focus shows the config's cards again: one card left, one page
            AdCardManager.cachedConfig.ads = new ArrayList<>(AdCardManager.cachedConfig.ads.subList(0, 1));
            dialog.getWindow().getDecorView().dispatchWindowFocusChanged(false);
            dialog.getWindow().getDecorView().dispatchWindowFocusChanged(true);
            settle(20);
            assertEquals(1, pages.getChildCount());
            dialog.findViewById(R.id.ivClose).performClick();
            assertFalse(dialog.isShowing());
        } finally {
            server.stop();
            ConfigRuleEngine.parameters.clear();
        }
    }

    @Test
    public void withoutTheServerTheBundledConfigHasNoCard() throws Exception {
        AdCardManager.paramsRequested = false;
        AdCardManager.cachedConfigJson = null;
        AdCardManager.cachedConfig = null;
        ConfigRuleEngine.parameters.clear();
        IxtafenServiceConfig.downloadState = 4;
        IxtafenServiceConfig.retryCount = 0;
        AppActivity game = Robolectric.buildActivity(AppActivity.class).setup().get();
        // the cloud config's server does not answer: the asset's config, closed and with no cards
        for (int i = 0; i < 250 && AdCardManager.getConfig(game, null) == null; i++) {
            assertFalse(SdkxKt.getSdkX().hasAdCard());
            settle(1);
        }
        assertFalse(AdCardManager.getConfig(game, null).enabled);
        assertFalse(SdkxKt.getSdkX().hasAdCard());
    }
}
