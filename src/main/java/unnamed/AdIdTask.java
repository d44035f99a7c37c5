package unnamed;

import android.content.Context;
import android.os.AsyncTask;

/**
 * Reads the Google advertising id off the main thread into CoroutineUtils.gaid.
 */
public final class AdIdTask extends AsyncTask<Context, Void, String> {
    @Override
    protected String doInBackground(Context... contexts) {
        return AdIdListener.instance.getGoogleAdId(contexts[0]);
    }

    @Override
    protected void onPostExecute(String adId) {
        CoroutineUtils.gaid = adId;
    }
}
