package unnamed;

import android.text.method.PasswordTransformationMethod;
import android.view.View;

import androidx.media3.ui.PlayerControlView;

import com.applovin.mediation.nativeAds.MaxNativeAd;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.bakerystory.soulbox.gp.R;
import com.bytedance.sdk.openadsdk.activity.single.TTWebsiteActivity;
import com.ixtafen.ad.card.dialog.NativeAdCardActivity;
import com.google.android.exoplayer2.ui.StyledPlayerControlView;
import com.inmobi.media.K3;
import com.mbridge.msdk.config.dynamic.baseview.ComponentButton;
import com.mbridge.msdk.config.dynamic.baseview.ComponentFrameLayout;
import com.mbridge.msdk.config.dynamic.baseview.ComponentGridView;
import com.mbridge.msdk.config.dynamic.baseview.ComponentHorizontalScrollView;
import com.mbridge.msdk.config.dynamic.baseview.ComponentImageView;
import com.mbridge.msdk.config.dynamic.baseview.ComponentInduceClickView;
import com.mbridge.msdk.config.dynamic.baseview.ComponentLinearLayout;
import com.mbridge.msdk.config.dynamic.baseview.ComponentListView;
import com.mbridge.msdk.config.dynamic.baseview.ComponentRelativeLayout;
import com.mbridge.msdk.config.dynamic.baseview.ComponentScrollView;
import com.mbridge.msdk.config.dynamic.baseview.ComponentTextView;
import com.mbridge.msdk.config.dynamic.baseview.cusview.MoreOfferContainerView;
import com.mbridge.msdk.config.dynamic.baseview.cusview.SoundImageView;
import com.mbridge.msdk.config.dynamic.baseview.webview.ComponentWebView;

import net.pubnative.lite.sdk.models.NativeAd;
import net.pubnative.lite.sdk.mraid.MRAIDView;

/**
 * One click listener shared by many targets. kind decides how target is cast and what runs, so a
 * kind that does not match target's class throws ClassCastException on click.
 */
public final class ClickDispatcher implements View.OnClickListener {
    
    public final Object target;
	public final int kind;
    
	public ClickDispatcher(Object target, int kind) {
		super();
		this.target = target;
		this.kind = kind;
	}

    @Override
    public void onClick(View view) {
    	switch(kind) {
    	case 22:
    		new AdCardDialogCloseListener((NacDialog) target).onClick(view);
    		break;
		case 18:
        	MaxNativeAdView.b((MaxNativeAd) target, view);
            break;
        case 1:
        	// Does nothing when there is no editText. Otherwise clears its text, if any, and then
        	// refreshes the dialog.
        	var dialog = (AnimatorOwner) target;
            if (dialog.editText != null) {
                var editable = dialog.editText.getText();
                if (editable != null) {
                    editable.clear();
                }
                dialog.refreshState();
            }
            break;
        case 14:
        	((ClickAction)target).perform();
        	break;
        case 4:
        	ComponentGridView.a((ComponentGridView) target, view);
        	break;
        case 5:
        	ComponentHorizontalScrollView.a((ComponentHorizontalScrollView) target, view);
        	break;
        case 6:
        	ComponentImageView.a((ComponentImageView) target, view);
        	break;
        case 15:
        	K3.a((K3) target, view);
        	break;
        case 11:
        	ComponentScrollView.a((ComponentScrollView) target, view);
        	break;
        case 12:
        	ComponentTextView.a((ComponentTextView) target, view);
        	break;
        case 26:
        	// Toggles the view's selected state and copies it into the dialog. Only the switch to
        	// selected removes pending message 0 and cancels a running animator; deselecting
        	// leaves both alone.
        	var dialog2 = (PolicyDialog) target;
            view.setSelected(!view.isSelected());
            dialog2.selected = view.isSelected();
            if (dialog2.selected) {
                if (dialog2.handler != null) {
                    dialog2.handler.removeMessages(0);
                }
                if (dialog2.animator != null && dialog2.animator.isRunning()) {
                    if (dialog2.animator != null) {
                        dialog2.animator.cancel();
                    }
                }
            }
            break;
        case 17:
        	var picker = (com.google.android.material.datepicker.n) target;              
            picker.B.setEnabled(picker.a().l());
            picker.z.toggle();
            // o alternates between 0 and 1, and the content description is chosen after the flip.
            picker.o = picker.o != 1 ? 1 : 0;
            String buttonHint = picker.o == 1
                    ? picker.z.getContext().getString(R.string.mtrl_picker_toggle_to_calendar_input_mode)
                    : picker.z.getContext().getString(R.string.mtrl_picker_toggle_to_text_input_mode);
            picker.z.setContentDescription(buttonHint);
            picker.d();
        	break;
        case 21:
            new AdCardCloseListener((NativeAdCardActivity) target).onClick(view);
            break;
        case 25:
            new PolicyContentCloseListener((PolicyContentDialog) target).onClick(view);
            break;
        case 3:
        	ComponentFrameLayout.a((ComponentFrameLayout) target, view);
        	break;
        case 27:
            SoundImageView.b((SoundImageView) target, view);
        	break;
        case 28:
        	StyledPlayerControlView.b((StyledPlayerControlView) target, view);
        	break;
        case 0:
        	// An adapter position outside the list, such as -1, is ignored so that get cannot
        	// throw.
        	var holder = (ItemHolder) target;
            var adapter = holder.adapter;
            var dataList = adapter.items;
            var position = holder.getAdapterPosition();
            if (position < 0 || position >= dataList.size()) {
                break;
            }
            adapter.listener.onItemClick((ListItem) dataList.get(position), position);
        	break;
        case 23:
        	var setter = (PasswordToggle) target;
            if (setter.editText != null) {           
                // Read before the transformation changes so the cursor can be put back at the same
                // place. A negative value means there is no selection, and the cursor is left as
                // it is.
                int startIndex = setter.editText.getSelectionEnd();
                boolean isStartPass = (setter.editText != null && setter.editText.getTransformationMethod() instanceof PasswordTransformationMethod);
                if (isStartPass) {
                    setter.editText.setTransformationMethod(null);
                } else {
                    setter.editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }

                if (startIndex >= 0) {
                    setter.editText.setSelection(startIndex);
                }
                setter.refreshState();
            }
        	break;
        case 10:
        	ComponentRelativeLayout.a((ComponentRelativeLayout) target, view);
        	break;
        case 7:
        	ComponentInduceClickView.a((ComponentInduceClickView) target, view);
        	break;
        case 8:
        	ComponentLinearLayout.a((ComponentLinearLayout) target, view);
        	break;
        case 9:
        	ComponentListView.a((ComponentListView) target, view);
        	break;
        case 2:
        	ComponentButton.a((ComponentButton) target, view);
        	break;
        case 13:
        	ComponentWebView.a((ComponentWebView) target, view);
        	break;
        case 19:
        	MoreOfferContainerView.c((MoreOfferContainerView) target, view);
        	break;
        case 20:
        	((NativeAd)target).onNativeClick(view);
        	break;
        case 16:
        	MRAIDView.p((MRAIDView) target, view);
        	break;
        case 24:
        	PlayerControlView.b((PlayerControlView) target, view);
        	break;
        // Every kind not listed, including values above 28, is treated as a TTWebsiteActivity
        // target.
        default:
        	TTWebsiteActivity.a((TTWebsiteActivity) target, view);
    	}
    }
}
