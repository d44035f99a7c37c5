/*
 * Adapts a handler call to a one-argument function. Each invoke sends the stored trigger and a
 * fresh copy of the stored arguments to the handler, using the list passed by the caller or, when
 * none is passed, the list kept at construction.
 */
package io.bidmachine.rendering.internal.event;

import io.bidmachine.rendering.model.AnimationTrigger;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import kotlin.jvm.functions.Function1;

import unnamed.ComponentContainer;
import unnamed.Unit;

public final class EventDispatcher implements Function1 {

    public final ComponentContainer handler;
    public final AnimationTrigger target;
    public final ArrayList items;
    public final Object[] args;

    public EventDispatcher(ComponentContainer handler, AnimationTrigger target, ArrayList eventsArray, Object... args) {
        // Only the trigger is null-checked here; a null handler fails later, on the first invoke.
        Objects.requireNonNull(target);
        this.handler = handler;
        this.target = target;
        this.items = eventsArray;
        this.args = args;
    }

    @Override
    public final Object invoke(Object o) {
        // The argument must be a List or null; any other type throws ClassCastException at this
        // cast.
        List invocable = (List) o;
        Unit invoked = null;
        if (invocable != null) {
            // Each call hands over its own copy, so the handler cannot change the stored args
            // array that later calls will use.
            Object[] copy = Arrays.copyOf(args, args.length);
            handler.processTasks(invocable, target, copy);
            invoked = Unit.INSTANCE;
        }
        // Without a list of invocables, fall back to the stored items
        if (invoked == null) {
            Object[] copy = Arrays.copyOf(args, args.length);
            handler.executeTasks(items, target, copy);
        }
        return Unit.INSTANCE;
    }
}
