/*
 * Builds, saves and restores one of two policy dialogs, chosen by mode: a real-name authentication
 * dialog or an exit-confirmation dialog. State survives a rebuild in two places. Slot 3 of the
 * shared fragmentContext.state.entries array holds the AuthLink presenter, and the arguments
 * Bundle holds the typed name and ID number. Before it can be built, the real-name dialog must
 * resolve an app id and a secret. Each is looked up first in the Bundle, then in a string
 * resource, then in the app's manifest metadata, and is written back to the Bundle.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.bakerystory.soulbox.gp.R;

public final class PolicyDialogFragment extends BaseDialogFragment
{
    /**
     * Presenter that each real-name dialog wraps in a new AuthLink; saveState writes it to slot 3
     * of the shared state array and restoreState reads it back from there.
     */
    public AuthLink presenter;
    /**
     * 0 selects the exit-confirmation dialog and 1 the real-name dialog. onCreateDialog,
     * restoreState and saveState treat any value other than 0 like 1, while createDialog hands any
     * value other than 1 to the base class.
     */
    public final int mode;

    public PolicyDialogFragment( Context context, int mode )
    {
        // The dialog type given to the base class follows a similar split: 1 means real-name, and
        // every other value means exit confirmation.
        super( context, mode == 1 ? PolicyDialogTypes.realNameAuth : PolicyDialogTypes.authExitConfirm );
        this.mode = mode;
    }

    @Override
    public final Dialog onCreateDialog( Bundle bundle )
    {
        // The bundle becomes the source the builder reads. The real-name path calls containsKey on
        // it directly, so it must not be null there.
        switch( this.mode )
        {
        case 0:
            return this.buildExitConfirmDialog( bundle );
        default:
            return this.buildRealNameDialog( bundle );
        }
    }

    @Override
    public Dialog createDialog()
    {
        switch( this.mode )
        {
        case 1:
            // Builds from this.arguments, the same Bundle that saveState copies the typed ID
            // number and name into, so those values reappear in the rebuilt dialog.
            return buildRealNameDialog( this.arguments );
        default:
            return super.createDialog();
        }
    }

    @Override
    public final boolean restoreState( Bundle src )
    {
        switch( this.mode )
        {
        case 0:
        {
            // The value in slot 3 replaces the presenter only if it is an AuthLink; anything else,
            // including null, leaves the current presenter in place.
            final Object[] state = this.fragmentContext.state.entries;
            final Object presenter = state[ 3 ];

            if( presenter instanceof AuthLink ) this.presenter = ( AuthLink ) presenter;
            return super.restoreState( src );
        }
        default:
        {
            final Object[] state = this.fragmentContext.state.entries;
            final Object presenter = state[ 3 ];

            if( presenter instanceof AuthLink ) this.presenter = ( AuthLink ) presenter;
            final Object listener = state[ 4 ];
            return super.restoreState( src );
        }
        }
    }

    @Override
    public final Bundle saveState()
    {
        switch( this.mode )
        {
        case 0:
        {
            final Object[] state = this.fragmentContext.state.entries;
            // Slot 2 is cleared and slot 3 gets the presenter before the base class saves, which
            // matches what restoreState reads back.
            state[ 2 ] = null;
            state[ 3 ] = this.presenter;
            return super.saveState();
        }
        default:
        {
            final Object[] state = this.fragmentContext.state.entries;
            state[ 2 ] = null;
            state[ 3 ] = this.presenter;
            // Only the real-name mode also clears slot 4.
            state[ 4 ] = null;

            final DialogFragment fragment = this.dialogFragment;
            final Dialog dialog = fragment != null ? fragment.getDialog() : null;

            // Copies the current ID number and name text into the arguments Bundle so a rebuilt
            // dialog can refill them; each field is skipped if its view or its text is null.
            if( dialog != null && dialog instanceof AuthDialog )
            {
                final AuthDialog authDialog = ( AuthDialog ) dialog;
                final TextView idCardInput = authDialog.idView;

                if( idCardInput != null )
                {
                    final CharSequence text = idCardInput.getText();
                    if( text != null )
                    {
                        final String string = text.toString();
                        if( string != null )
                        {
                            this.arguments.putString( "IDCardNo", string );
                        }
                    }
                }

                final TextView nameInput = authDialog.nameView;
                if( nameInput != null )
                {
                    final CharSequence text = nameInput.getText();
                    if( text != null )
                    {
                        final String string = text.toString();
                        if( string != null )
                        {
                            this.arguments.putString( "IDCardName", string );
                        }
                    }
                }
            }

            return super.saveState();
        }
        }
    }

    /**
     * Builds the exit-confirmation dialog. The continue and exit buttons both send their clicks to
     * the dialog itself, which reports to the owning DialogFragment through callback. The dialog
     * also holds an AuthExitConfirmClickListener bound to this fragment and to the source Bundle.
     */
    private Dialog buildExitConfirmDialog( Bundle source )
    {
        final FeedbackDialog dialog = new FeedbackDialog( this.context, R.style.PolicyDialog );
        dialog.setContentView( R.layout.ew_policy_dialog_auth_exit_confirm );
        final View ew_policy_continue = dialog.findViewById( R.id.ew_policy_continue );
        if( ew_policy_continue != null )
        {
            ew_policy_continue.setOnClickListener( dialog );
        }
        final View ew_policy_exit = dialog.findViewById( R.id.ew_policy_exit );
        if( ew_policy_exit != null )
        {
            ew_policy_exit.setOnClickListener( dialog );
        }
        // Touching outside the dialog does not cancel it, and key presses go through a
        // DismissKeyListener constructed with 0.
        dialog.setCanceledOnTouchOutside( false );
        dialog.setOnKeyListener( new DismissKeyListener( 0 ) );
        dialog.callback = this.dialogFragment;
        final AuthExitConfirmClickListener confirmClickListener = new AuthExitConfirmClickListener( this, source );
        dialog.source = confirmClickListener;
        return dialog;
    }

    /**
     * Builds the real-name dialog from source by resolving the app id first and then the secret.
     * Any failure, including a missing id or secret or a NameNotFoundException from the manifest
     * lookup, is rethrown unchanged through sneakyThrow.
     */
    public AuthDialog buildRealNameDialog( final Bundle source )
    {
        try
        {
            final Context context = this.context;
            final AuthDialog dialog = new AuthDialog( context, R.style.PolicyDialog );
            // The Handler is bound to the main looper, so anything posted through it runs on the
            // UI thread.
            dialog.handler = new Handler( Looper.getMainLooper() );
            dialog.completionCallback = this.dialogFragment;

            String appId;
            // An AppId already in the Bundle takes priority; a null value here starts the fallback
            // chain below.
            if( source.containsKey( "AppId" ) )
            {
                appId = source.getString( "AppId" );
            }
            else
            {
                appId = null;
            }

            resolveAppId:
            {
                // Fallback order: a string resource comes first, unless it is missing, empty or
                // exactly "dummy"; manifest metadata comes next and may leave appId null. For
                // example, a resource holding "dummy" is discarded and the metadata value is used
                // instead.
                if( appId == null )
                {
                    final int appIdResId = context.getResources()
                            .getIdentifier( "sdkX_ixtafen_app_id", "string",
                                    context.getPackageName() );

                    // getIdentifier returns 0 when no such resource exists, so the resource step
                    // is skipped and the lookup goes straight to metadata.
                    if( appIdResId != 0 )
                    {
                        appId = context.getResources().getString( appIdResId );
                        if( !"dummy".equals( appId ) && appId.length() > 0 )
                        {
                            break resolveAppId;
                        }
                    }

                    final PackageManager packageManager = context.getPackageManager();
                    final String packageName = context.getPackageName();
                    // Without PackageManager.GET_META_DATA, metaData is null. A
                    // NameNotFoundException here is rethrown unchanged by the catch below.
                    final Bundle metaData = packageManager.getApplicationInfo( packageName,
                            PackageManager.GET_META_DATA ).metaData;
                    // If the manifest has no metadata at all, appId stays null, which ends in the
                    // missing-app-id exception at the bottom.
                    if( metaData != null )
                    {
                        appId = metaData.getString( "ixtafen_app_id" );
                    }
                    else
                    {
                        appId = null;
                    }
                }
            }
            // The secret is resolved only once an app id exists; otherwise control falls through
            // to the throw at the end of the try block.
            if( appId != null )
            {
                String secret;
                if( source.containsKey( "AppSecret" ) )
                {
                    secret = source.getString( "AppSecret" );
                }
                else
                {
                    secret = null;
                }

                resolveSecret:
                {
                    // Same three-step lookup as for the app id: the Bundle value, then the
                    // resource unless it is missing, empty or "dummy", then manifest metadata.
                    if( secret == null )
                    {
                        final int secretResId = context.getResources()
                                .getIdentifier( "sdkX_ixtafen_app_secret", "string",
                                        context.getPackageName() );

                        if( secretResId != 0 )
                        {
                            secret = context.getResources().getString( secretResId );
                            if( !"dummy".equals( secret ) && secret.length() > 0 )
                            {
                                break resolveSecret;
                            }
                        }

                        final PackageManager packageManager2 = context
                                .getPackageManager();
                        final String packageName2 = context.getPackageName();
                        final Bundle metaData2 = packageManager2.getApplicationInfo( packageName2,
                                PackageManager.GET_META_DATA ).metaData;
                        if( metaData2 != null )
                        {
                            secret = metaData2.getString( "ixtafen_app_secret" );
                        }
                        else
                        {
                            secret = null;
                        }
                    }
                }

                // A secret that is still null raises PolicyException, which the outer catch
                // rethrows unchanged.
                if( secret == null )
                {
                    throw new PolicyException( "\u672a\u914d\u7f6e\u5e94\u7528\u7684\u6570\u636e\u4e2d\u53f0AppSecret" );
                }
                else
                {
                    // Writing the resolved values back into source lets a later rebuild from the
                    // same Bundle find them in its first lookup step.
                    source.putString( "AppId", appId );
                    source.putString( "AppSecret", secret );
                    // CloseAuthMode defaults to false when the key is absent.
                    final boolean closeAuthMode = source.getBoolean( "CloseAuthMode", false );

                    final AuthLink presenter = this.presenter;
                    // The dialog gets a new AuthLink that wraps the current presenter, and
                    // PolicyCallback receives both the new link and the original presenter.
                    final AuthLink presenter2 = new AuthLink( presenter );
                    dialog.verifier = presenter2;
                    dialog.appId = appId;
                    dialog.sessionToken = secret;
                    final PolicyCallback authCallback = new PolicyCallback( this, closeAuthMode, presenter2, dialog, source, presenter );
                    dialog.contextHolder = authCallback;
                    // The content view must be set before the findViewById calls below; without it
                    // they return null and no listeners are attached.
                    dialog.setContentView( R.layout.ew_policy_dialog_real_name_auth );

                    final View ew_policy_close = dialog.findViewById( R.id.ew_policy_close );
                    if( ew_policy_close != null )
                    {
                        // The close and submit buttons both use DialogClickListener2 on this
                        // dialog, with 0 for close and 1 for submit.
                        ew_policy_close.setOnClickListener( new DialogClickListener2( dialog, 0 ) );
                    }

                    dialog.progressBar = ( ProgressBar ) dialog.findViewById( R.id.ew_policy_progress_bar );
                    dialog.submitButton = ( Button ) dialog.findViewById( R.id.ew_policy_submit );

                    final View submit = dialog.submitButton;
                    // The submit button starts disabled before its click listener is attached.
                    if( submit != null )
                    {
                        ( ( Button ) submit ).setEnabled( false );
                    }

                    final View submit2 = dialog.submitButton;
                    if( submit2 != null )
                    {
                        submit2.setOnClickListener( new DialogClickListener2( dialog, 1 ) );
                    }

                    dialog.nameView = ( TextView ) dialog.findViewById( R.id.ew_policy_name_input );
                    dialog.idView = ( TextView ) dialog.findViewById( R.id.ew_policy_id_card_input );

                    // The dialog handles editor actions for both inputs and watches the ID-number
                    // text itself, while the name input gets a separate InputWatcher constructed
                    // with 1.
                    final TextView idCardInput = dialog.idView;
                    if( idCardInput != null )
                    {
                        idCardInput.setOnEditorActionListener( dialog );
                    }

                    final TextView nameInput = dialog.nameView;
                    if( nameInput != null )
                    {
                        nameInput.setOnEditorActionListener( dialog );
                    }

                    final TextView idCardInput2 = dialog.idView;
                    if( idCardInput2 != null )
                    {
                        idCardInput2.addTextChangedListener( dialog );
                    }

                    final TextView nameInput2 = dialog.nameView;
                    if( nameInput2 != null )
                    {
                        nameInput2.addTextChangedListener( new InputWatcher( dialog, 1 ) );
                    }

                    dialog.setCanceledOnTouchOutside( false );
                    dialog.setOnKeyListener( new DismissKeyListener( 5 ) );

                    // Text saved by saveState is restored after the watchers are attached, so
                    // setText also triggers those watchers.
                    if( source.containsKey( "IDCardNo" ) )
                    {
                        final TextView idCardInput3 = dialog.idView;
                        if( idCardInput3 != null )
                        {
                            idCardInput3.setText( source.getString( "IDCardNo" ) );
                        }
                    }

                    if( source.containsKey( "IDCardName" ) )
                    {
                        final TextView nameInput3 = dialog.nameView;
                        if( nameInput3 != null )
                        {
                            nameInput3.setText( source.getString( "IDCardName" ) );
                        }
                    }

                    return dialog;
                }
            }

            // Reached only when appId is still null after every fallback.
            throw new PolicyException( "\u672a\u914d\u7f6e\u5e94\u7528\u7684\u6570\u636e\u4e2d\u53f0app Id" );
        }
        catch( final Throwable thrown )
        {
            // Rethrows the original throwable, checked or not, without wrapping it.
            throw sneakyThrow( thrown );
        }
    }

    // Rethrows any throwable unchanged without declaring it.
    @SuppressWarnings( "unchecked" )
    private static <T extends Throwable> RuntimeException sneakyThrow( final Throwable thrown ) throws T
    {
        // The cast to T is erased at runtime, so the throwable keeps its real type, and this
        // method never returns normally.
        throw ( T ) thrown;
    }
}
