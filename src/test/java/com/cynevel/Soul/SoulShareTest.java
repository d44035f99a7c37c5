package com.cynevel.Soul;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;

import org.cocos2dx.javascript.AppActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SoulShareTest {
    @Test
    public void opensTheShareSheetWithTheTextImageOrGame() throws Exception {
        AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();

        SoulShare.ShareText("play with me");
        Intent text = sharedIntent(activity);
        assertEquals("text/plain", text.getType());
        assertEquals("play with me", text.getStringExtra(Intent.EXTRA_TEXT));

        File image = new File(activity.getFilesDir(), "shot.png");
        try (FileOutputStream out = new FileOutputStream(image)) {
            out.write(1);
        }
        SoulShare.ShareImage(image.getPath());
        Intent shared = sharedIntent(activity);
        // the app's FileProvider serves the file, readable by the app the player picks
        assertEquals(Uri.parse("content://com.bakerystory.soulbox.gp.fileprovider/files/shot.png"),
                shared.getParcelableExtra(Intent.EXTRA_STREAM));
        assertEquals(Intent.FLAG_GRANT_READ_URI_PERMISSION, shared.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION);

        SoulShare.sharegame();
        Intent game = sharedIntent(activity);
        assertEquals("application/vnd.android.package-archive", game.getType());
        assertEquals(Uri.parse("content://com.bakerystory.soulbox.gp.fileprovider/cache/share/com.bakerystory.soulbox.gp.apk"),
                game.getParcelableExtra(Intent.EXTRA_STREAM));

        try {
            SoulShare.ShareImage(new File(activity.getFilesDir(), "none.png").getPath());
            fail("a missing image must throw");
        } catch (FileNotFoundException expected) {
            assertNull(shadowOf(activity).getNextStartedActivity());
        }
    }

    private static Intent sharedIntent(AppActivity activity) {
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent target = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, target.getAction());
        return target;
    }
}
