/*
 * Runnable that calls one of five static MRAIDPresenter methods on a stored presenter. The method
 * is chosen by an integer action code fixed at construction, which lets one class carry several
 * different deferred presenter calls.
 */
package unnamed;

import com.vungle.ads.internal.presenter.MRAIDPresenter;

public final class MraidPresenterTask implements Runnable {
    public final int action;
    public final MRAIDPresenter presenter;

    /**
     * The constructor takes the presenter first and the code second, the reverse of the field
     * order.
     */
    public MraidPresenterTask(MRAIDPresenter mraidPresenter, int type) {
        this.action = type;
        this.presenter = mraidPresenter;
    }

    @Override
    public final void run() {
        MRAIDPresenter mraidPresenter;
        MRAIDPresenter mraidPresenter2;
        MRAIDPresenter mraidPresenter3;
        MRAIDPresenter mraidPresenter4;
        // Codes 0, 1, 2 and 3 call c, e, d and b respectively; any other value, including a
        // negative one, falls through to g.
        switch (this.action) {
            case 0:
                mraidPresenter4 = this.presenter;
                MRAIDPresenter.c(mraidPresenter4);
                break;
            case 1:
                mraidPresenter3 = this.presenter;
                MRAIDPresenter.e(mraidPresenter3);
                break;
            case 2:
                mraidPresenter2 = this.presenter;
                MRAIDPresenter.d(mraidPresenter2);
                break;
            case 3:
                mraidPresenter = this.presenter;
                MRAIDPresenter.b(mraidPresenter);
                break;
            default:
                MRAIDPresenter mraidPresenter5 = this.presenter;
                MRAIDPresenter.g(mraidPresenter5);
                break;
        }
    }
}
