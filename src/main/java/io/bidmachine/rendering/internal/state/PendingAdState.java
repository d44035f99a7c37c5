/*
 * Extends AdState with a StateCoroutineScope bound to this state and its session; scope holds the
 * factory passed to ff2.o, and getScope returns its value cast to StateCoroutineScope.
 */
package io.bidmachine.rendering.internal.state;

import io.bidmachine.rendering.internal.AdSession;

import unnamed.ff2;
import unnamed.ic1;
import unnamed.xb1;

public final class PendingAdState extends AdState {

    public final AdSession session;

    public final xb1 scope;

    public PendingAdState(final String s, final AdSession session) {
        super(s);
        s.getClass();
        session.getClass();
        this.session = session;
        this.scope = ff2.o(ic1.PUBLICATION, () -> new StateCoroutineScope(this, this.session));
    }

    public final StateCoroutineScope getScope() {
        return (StateCoroutineScope) scope.getValue();
    }
}
