/*
 * Handles the result of a download for the ad-card config, with the host supplying the Context. On
 * status 2 it reads the downloaded file and hands its text and the current locale to
 * AdCardManager.parseConfig. A successful parse sets AdCardManager.paramsRequested. A failed
 * parse, or status -1, falls back to AdCardManager.loadConfig with the locale.
 */
package unnamed;

import android.content.Context;

import java.io.File;

public final class FileTaskListener extends BaseResultCallback
{
    public final AdCardUrlCallback host;

    public FileTaskListener( final AdCardUrlCallback host )
    {
        super();
        this.host = host;
    }

    @Override
    public final void onResult( final RequestInfo requestInfo, final DownloadResult result )
    {
        final Context context = this.host.context;
        final int status = result.status;
        if( status == 2 )
        {
            final String content = ConfigReader.readText( new File( requestInfo.path ) );
            // If the read returns null, the file on disk is deleted, but content is still passed
            // on as null to parseConfig below.
            if( content == null )
            {
                final String path = requestInfo.path;
                if( path != null )
                {
                    final File file = new File( path );
                    if( file.exists() )
                    {
                        file.delete();
                    }
                }
            }

            if( AdCardManager.parseConfig( context, content, AdCardManager.getLocale( context ) ) )
            {
                AdCardManager.paramsRequested = true;
                // Returning here skips the loadConfig fallback, which runs only when parsing
                // fails.
                return;
            }

            AdCardManager.loadConfig( context, AdCardManager.getLocale( context ) );
        }
        else
        {
            // Any status other than 2 or -1 does nothing.
            if( status == -1 )
            {
                AdCardManager.loadConfig( context, AdCardManager.getLocale( context ) );
            }
        }
    }
}
