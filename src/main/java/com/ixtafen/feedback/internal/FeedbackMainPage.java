/*
 * Feedback page for selecting among a reason's scenes. After inflation it finds its title,
 * indicator, custom-submit holder and select layout, then runs setup through its
 * FeedbackPresenter. The presenter takes the host from the weak reference in FeedbackGlobals.store
 * and reads this page's arguments from the host, keyed by the layout id. It then records the
 * reason in the session state, builds one item per scene and becomes the click listener for the
 * page's controls. In layout preview only the title and indicator are looked up.
 */
package com.ixtafen.feedback.internal;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;

import com.bakerystory.soulbox.gp.R;
import com.ixtafen.feedback.view.FeedbackIndicator;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Objects;

import unnamed.FeedbackGlobals;
import unnamed.FeedbackHolder;
import unnamed.FeedbackPage;
import unnamed.FeedbackPageHost;
import unnamed.FeedbackPresenter;
import unnamed.FeedbackReason;
import unnamed.FeedbackState;
import unnamed.ReasonViewItem;
import unnamed.ResultCallback2;
import unnamed.Scene;
import unnamed.SelectLayout;

/**
 * 包含原因选择的反馈页面。
 */
public class FeedbackMainPage extends RelativeLayout implements FeedbackPage {
    public static final int NONE = 0;
    /**
     * Created with this page as its view; it carries all setup in onFinishInflate and receives the
     * page's clicks.
     */
    public final FeedbackPresenter controller = new FeedbackPresenter(this);
    public TextView title;
    public FeedbackIndicator indicator;
    public FeedbackHolder customSubmitLayout;
    public SelectLayout selectLayout;

    public FeedbackMainPage(Context context) {
        super(context);
    }

    public FeedbackMainPage(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @NonNull
    public FeedbackPresenter getController() {
        return controller;
    }

    /**
     * Each getter throws NullPointerException with this message before onFinishInflate; in layout
     * preview the custom-submit and select getters keep throwing, because those fields are never
     * set there.
     */
    @NonNull
    public FeedbackHolder getCustomSubmitLayout() {
        return Objects.requireNonNull(customSubmitLayout, "Call must be after onFinishInflate.");
    }

    @NonNull
    public FeedbackIndicator getIndicator() {
        return Objects.requireNonNull(indicator, "Call must be after onFinishInflate.");
    }

    @NonNull
    public SelectLayout getSelectLayout() {
        return Objects.requireNonNull(selectLayout, "Call must be after onFinishInflate.");
    }

    @NonNull
    public TextView getTitle() {
        return Objects.requireNonNull(title, "Call must be after onFinishInflate.");
    }

    @Override
    public final View getView() {
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.feedback_page_main;
    }

    @Override
    public final void onShown() {

    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
        title = Objects.requireNonNull(findViewById(R.id.feedback_title), "View is null");
        indicator = Objects.requireNonNull(findViewById(R.id.feedback_indicator), "View is null");
        // Layout preview stops here, so only title and indicator are set and none of the host
        // lookups run.
        if (isInEditMode()) {
            return;
        }

        NestedScrollView customLayout = Objects.requireNonNull(findViewById(R.id.feedback_custom_layout), "View is null");
        customSubmitLayout = new FeedbackHolder(customLayout, true, false);

        NestedScrollView selectLayoutParent = Objects.requireNonNull(findViewById(R.id.feedback_select_layout), "View is null");
        selectLayout = new SelectLayout(selectLayoutParent);

        FeedbackPresenter presenter = controller;
        FeedbackMainPage page = presenter.view;
        // The host is held weakly; a missing reference and a collected host both leave
        // presenter.host null and end setup with no items built.
        Reference hostReference = (WeakReference) FeedbackGlobals.store.hostReference;
        FeedbackPageHost host;
        if (hostReference == null) {
            host = null;
        } else {
            host = (FeedbackPageHost) hostReference.get();
        }
        presenter.host = host;
        if (host == null) {
            return;
        }
        presenter.session = host.session;
        // args[0]: reason, args[1]: restore state, args[2] (optional): hide navigation
        Object[] args = (Object[]) host.pageArgs.get(R.layout.feedback_page_main);
        // The reason is stored on the presenter inside this check; with no argument array or a
        // null reason, setup stops and presenter.context stays unset.
        if (args == null || (presenter.reason = (FeedbackReason) args[0]) == null) {
            return;
        }
        presenter.context = presenter.host.context;
        // Unboxed directly, so args[1] must be a non-null Boolean.
        boolean restore = (Boolean) args[1];
        ArrayList items = presenter.items;
        FeedbackState state = (FeedbackState) presenter.session.state;
        FeedbackReason reason = presenter.reason;
        // Copies the reason's id and dismissible flag into the shared session state.
        state.reasonId = reason.id;
        state.dismissible = reason.dismissible;

        SelectLayout select = page.getSelectLayout();
        ViewGroup container = select.container;
        ViewGroup secondaryContainer = select.secondaryContainer;
        // Both select containers and the item list are emptied before rebuilding, so nothing from
        // an earlier setup is kept.
        container.removeAllViews();
        secondaryContainer.removeAllViews();
        if (presenter.reason != null) {
            items.clear();
            LayoutInflater inflater = LayoutInflater.from(page.getContext());
            ArrayList scenes = presenter.reason.scenes;
            int size = scenes.size();
            // One ReasonViewItem per scene, in scene order; a reason with no scenes yields an
            // empty list.
            for (int i = 0; i < size; i++) {
                Scene scene = (Scene) scenes.get(i);
                items.add(new ReasonViewItem(presenter, scene, inflater));
            }
            // The presenter is the single click listener for confirm, other, the error label, the
            // back button and every shot card container, so its onClick receives all of them.
            select.confirmView.setOnClickListener(presenter);
            select.otherView.setOnClickListener(presenter);
            page.getCustomSubmitLayout().errorLabel.setOnClickListener(presenter);
            page.getCustomSubmitLayout().prevButton.setOnClickListener(presenter);
            ResultCallback2[] holders = page.getCustomSubmitLayout().shotCards;
            for (ResultCallback2 holder : holders) {
                ((ViewGroup) holder.container).setOnClickListener(presenter);
            }
            // restore runs only when args[1] is true, and always after refresh.
            presenter.refresh();
            if (restore) {
                presenter.restore();
            }
        }
        // The optional third argument hides navigation. {reason, false} keeps the indicator and
        // back button. {reason, false, true} hides the indicator, and also hides the back button
        // and hexagon3 when the back button exists.
        if (args.length > 2 && (Boolean) args[2]) {
            page.getIndicator().setVisibility(GONE);
            FeedbackHolder submitLayout = page.getCustomSubmitLayout();
            View backView = submitLayout.prevButton;
            if (backView != null) {
                backView.setVisibility(GONE);
                submitLayout.hexagon3.setVisibility(GONE);
            }
        }
    }
}
