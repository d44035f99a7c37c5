/*
 * Holds a profile-installer diagnostic report until run forwards the callback, integer code and
 * payload to one of two static ProfileInstaller methods.
 */
package unnamed;

import androidx.profileinstaller.ProfileInstaller;

public final class ProfileInstallerRunnable
        implements Runnable
{

    public final int kind;
    public final ProfileInstaller.DiagnosticsCallback callback;
    public final int code;
    public final Object data;

    public ProfileInstallerRunnable(ProfileInstaller.DiagnosticsCallback diagnosticscallback, int i, Object obj,
            int kind)
    {
        this.kind = kind;
        callback = diagnosticscallback;
        code = i;
        data = obj;
    }

    @Override
    public final void run()
    {
    	// Only kind 0 goes to a; every other value goes to b.
    	switch (kind){
        default:
        	ProfileInstaller.b(callback, code, data);
        	return;
        	
        case 0:
            ProfileInstaller.a(callback, code, data);
            return;
        }
    }
}
