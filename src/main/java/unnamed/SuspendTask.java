/*
 * Implements thirteen two-argument coroutine bodies in one class. The kind field (0 to 12) chooses
 * the body, and subject and argument carry its inputs. The caller invokes it with a receiver and a
 * completion; invoke calls create to get a fresh instance holding the same inputs, then runs
 * invokeSuspend on that instance with Unit as the resume result. Kinds 0 and 1 take the receiver
 * as subject (a CoroutineScope or MutablePreferences) and the block to run as argument. The other
 * kinds ignore the receiver and keep the subject given at construction. Each body first checks the
 * resume result with throwIfFailure before doing its work.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.Settings;
import android.util.Log;

import androidx.datastore.preferences.core.MutablePreferences;

import java.io.File;
import java.util.concurrent.CancellationException;

import kotlin.jvm.functions.Function1;

import sun.misc.Unsafe;

public final class SuspendTask extends SuspendLambdaBase2 implements FoldOperation {
    public final int kind;
    /**
     * Not final because create assigns it after construction for kinds 0 and 1, whose constructor
     * leaves it null.
     */
    public Object subject;
    public final Object argument;

    public SuspendTask(Object subject, Object argument, Continuation2 completion, int kind) {
        super(2, completion);
        this.kind = kind;
        this.subject = subject;
        this.argument = argument;
    }

    @Override
    public final Continuation2 create(Object value, Continuation2 completion) {
        int kind = this.kind;
        Object argument = this.argument;
        switch (kind) {
            case 0:
                {
                    // The receiver passed to create becomes the new task's subject, while the
                    // block in argument is shared with this instance.
                    SuspendTask task = new SuspendTask((ValueSupplier) argument, completion, 0);
                    task.subject = value;
                    return task;
                }
            case 1:
                {
                    SuspendTask task = new SuspendTask((Function1) argument, completion, 1);
                    task.subject = value;
                    return task;
                }
            // Kinds 2 to 12 copy this.subject and argument unchanged; the value passed to create
            // is not used.
            case 2:
                return new SuspendTask((io.bidmachine.n) this.subject, (CollectedEvent) argument, completion, 2);
            case 3:
                return new SuspendTask((Context) this.subject, (File) argument, completion, 3);
            case 4:
                return new SuspendTask((io.bidmachine.nativead.tasks.d) this.subject, (Uri) argument, completion, 4);
            case 5:
                return new SuspendTask((io.bidmachine.nativead.tasks.d) this.subject, (Uri) argument, completion, 5);
            case 6:
                return new SuspendTask(this.subject,
                        (io.bidmachine.rendering.internal.meanbackground.o) argument, completion, 6);
            case 7:
                // The trailing false picks the overload that takes argument first and subject
                // second.
                return new SuspendTask((io.bidmachine.rendering.internal.repository.l) argument, this.subject,
                        completion, 7, false);
            case 8:
                return new SuspendTask((io.bidmachine.ads.networks.adaptiverendering.e) this.subject,
                        (io.bidmachine.ads.networks.gam_dynamic.e) argument, completion, 8);
            case 9:
                return new SuspendTask((io.bidmachine.ads.networks.adaptiverendering.e) argument, this.subject,
                        completion, 9, false);
            case 10:
                return new SuspendTask((io.bidmachine.rendering.c) this.subject,
                        (io.bidmachine.ads.networks.gam_dynamic.e) argument, completion, 10);
            case 11:
                return new SuspendTask((io.bidmachine.rendering.c) argument, this.subject, completion, 11, false);
            default:
                // Any kind not matched above, not only 12, produces a kind 12 copy.
                return new SuspendTask((File) this.subject, (BitmapFactory.Options) argument, completion, 12);
        }
    }

    @Override
    public final Object invoke(Object receiver, Object completion) {
        int kind = this.kind;
        UnitValue unit = UnitValue.INSTANCE;
        switch (kind) {
            case 0:
                // Kind 0 and the default kind return what invokeSuspend returns (the block's
                // value, or a Bitmap or null). Kinds 1 to 11 discard it and return Unit.
                return ((SuspendTask) create((CoroutineScope) receiver, (Continuation2) completion)).invokeSuspend(unit);
            // Kind 1 casts the receiver to MutablePreferences instead of CoroutineScope, so it
            // must be called with a preferences object.
            case 1:
                {
                    ((SuspendTask) create((MutablePreferences) receiver, (Continuation2) completion)).invokeSuspend(unit);
                    return unit;
                }
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
                {
                    ((SuspendTask) create((CoroutineScope) receiver, (Continuation2) completion)).invokeSuspend(unit);
                    return unit;
                }
            default:
                return ((SuspendTask) create((CoroutineScope) receiver, (Continuation2) completion)).invokeSuspend(unit);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        int kind = this.kind;
        Object output = null;
        UnitValue unit = UnitValue.INSTANCE;
        Object argument = this.argument;
        switch (kind) {
            case 0:
                {
                    AbstractRequestEncoder.throwIfFailure(result);
                    ContextElementSet coroutineContext = ((CoroutineScope) this.subject).getCoroutineContext();
                    ValueSupplier block = (ValueSupplier) argument;
                    // Runs the block while the job may interrupt it; an interrupt becomes a cancellation
                    try {
                        // Lets the InterruptedException handler below compile
                        if (false) {
                            throw (InterruptedException) null;
                        }
                        // The state is attached to the job taken from the scope's context, and the
                        // returned handle is kept in jobHandle for the duration of the block.
                        InterruptibleState state = new InterruptibleState();
                        state.jobHandle = FlowUtils.attachOnCompletion(FlowUtils.requireJob(coroutineContext), true, state);
                        while (true) {
                            Unsafe unsafe = UnsafeHolder.unsafe;
                            long offset = InterruptibleState.stateOffset;
                            // State 0 goes through a compare-and-swap from 0 to 0, which is
                            // retried if another thread changed the value in between. States 2 and
                            // 3 go straight to the block. Any other value goes to invalidState,
                            // and throw null raises a NullPointerException should that call
                            // return.
                            int current = unsafe.getIntVolatile(state, offset);
                            if (current != 0) {
                                if (current != 2 && current != 3) {
                                    InterruptibleState.invalidState(current);
                                    throw null;
                                }
                            } else if (!unsafe.compareAndSwapInt(state, offset, current, 0)) {
                                continue;
                            }
                            try {
                                // Returning leaves the loop, so the block runs at most once per
                                // invocation.
                                return block.invoke();
                            } finally {
                                // Runs whether the block returns or throws, so the interrupt
                                // bookkeeping is cleared on both paths.
                                state.clearInterrupt();
                            }
                        }
                    } catch (InterruptedException e) {
                        // The InterruptedException is kept as the cause, so the cancellation still
                        // records the interrupt behind it.
                        throw (CancellationException) new CancellationException(
                                "Blocking call was interrupted due to parent cancellation").initCause(e);
                    }
                }
            case 1:
                {
                    AbstractRequestEncoder.throwIfFailure(result);
                    // The function receives the receiver passed to invoke directly, so its edits
                    // land on that preferences object.
                    MutablePreferences preferences = (MutablePreferences) this.subject;
                    ((Function1) argument).invoke(preferences);
                    return unit;
                }
            case 2:
                AbstractRequestEncoder.throwIfFailure(result);
                ((io.bidmachine.n) this.subject).e.onCollected((CollectedEvent) argument);
                return unit;
            case 3:
                {
                    File file = (File) argument;
                    AbstractRequestEncoder.throwIfFailure(result);
                    try {
                        // When the global setting is absent, nothing is written and the body just
                        // returns Unit. When it is present, its text is written to the file after
                        // the parent directories are created.
                        String config = Settings.Global.getString(((Context) this.subject).getContentResolver(),
                                "bmsdk_dfp");
                        if (config != null) {
                            Log.d("Debugger", "Debug config found, restart the app to apply");
                            File parentFile = file.getParentFile();
                            if (parentFile != null) {
                                parentFile.mkdirs();
                            }
                            FileUtils.writeText(file, config);
                        }
                    } catch (Throwable e) {
                        // The result of mkdirs is ignored. Any Throwable from this block, the
                        // write included, is only logged, and the body still returns Unit.
                        Log.w("Debugger", e);
                    }
                    return unit;
                }
            case 4:
                {
                    AbstractRequestEncoder.throwIfFailure(result);
                    io.bidmachine.nativead.tasks.d task = (io.bidmachine.nativead.tasks.d) this.subject;
                    com.facebook.internal.d0 holder = (com.facebook.internal.d0) task.h;
                    // The holder's function gets the uri before the listener hears onTaskFinished,
                    // so the callback has already run when the task is reported finished.
                    Uri uri = (Uri) argument;
                    ((Function1) holder.b_3).invoke(uri);
                    ((TaskListener) holder.c_3).onTaskFinished(task);
                    return unit;
                }
            case 5:
                {
                    AbstractRequestEncoder.throwIfFailure(result);
                    io.bidmachine.nativead.tasks.d task = (io.bidmachine.nativead.tasks.d) this.subject;
                    ((io.bidmachine.nativead.tasks.j) task.h).c(task, (Uri) argument);
                    return unit;
                }
            case 6:
                {
                    io.bidmachine.rendering.internal.meanbackground.o handler =
                            (io.bidmachine.rendering.internal.meanbackground.o) argument;
                    AbstractRequestEncoder.throwIfFailure(result);
                    Object subject = this.subject;
                    // output doubles as a flag: it becomes Unit only when the subject is non-null
                    // and handed to f_3. Otherwise the other callback runs, so exactly one of the
                    // two is called.
                    if (subject != null) {
                        handler.f_3.invoke(subject);
                        output = unit;
                    }
                    if (output == null) {
                        handler.e.invoke();
                    }
                    return unit;
                }
            case 7:
                {
                    AbstractRequestEncoder.throwIfFailure(result);
                    io.bidmachine.util.cache.o value = (io.bidmachine.util.cache.o)
                            ((io.bidmachine.rendering.internal.repository.l) argument).d.getValue();
                    // When getValue returns null, the subject is dropped without error.
                    if (value != null) {
                        value.h(this.subject);
                    }
                    return unit;
                }
            case 8:
                {
                    AbstractRequestEncoder.throwIfFailure(result);
                    io.bidmachine.media3.exoplayer.drm.j listener = (io.bidmachine.media3.exoplayer.drm.j)
                            ((io.bidmachine.ads.networks.adaptiverendering.e) this.subject).c;
                    io.bidmachine.ads.networks.gam_dynamic.e failure = (io.bidmachine.ads.networks.gam_dynamic.e) argument;
                    ((io.bidmachine.rendering.internal.adform.html.b) listener.c).z(failure);
                    return unit;
                }
            // Kinds 9 and 11 hand the subject to an onSuccess method, while kinds 8 and 10 pass
            // the argument on instead. Nothing here checks the subject for null before it is
            // delivered.
            case 9:
                AbstractRequestEncoder.throwIfFailure(result);
                ((io.bidmachine.media3.exoplayer.drm.j) ((io.bidmachine.ads.networks.adaptiverendering.e) argument).c)
                        .onSuccess(this.subject);
                return unit;
            case 10:
                AbstractRequestEncoder.throwIfFailure(result);
                ((io.bidmachine.rendering.c) this.subject).c((io.bidmachine.ads.networks.gam_dynamic.e) argument);
                return unit;
            case 11:
                AbstractRequestEncoder.throwIfFailure(result);
                ((io.bidmachine.rendering.c) argument).onSuccess(this.subject);
                return unit;
            default:
                {
                    AbstractRequestEncoder.throwIfFailure(result);
                    File file = (File) this.subject;
                    if (file != null) {
                        BitmapFactory.Options options = (BitmapFactory.Options) argument;
                        // Decoding is tried only for a non-null file that passes o and whose
                        // length is above zero. An empty file therefore yields null without
                        // calling BitmapFactory.
                        if (io.bidmachine.media3.common.audio.c.o(file) && file.length() > 0L) {
                            // Any Throwable from decoding, OutOfMemoryError included, is
                            // swallowed, and output stays null.
                            try {
                                // decodeFile may itself return null for data it cannot decode;
                                // that null is returned as is.
                                Bitmap bitmap = BitmapFactory.decodeFile(file.getPath(), options);
                                output = bitmap;
                            } catch (Throwable ignored) {}
                        }
                    }
                    return output;
                }
        }
    }

    /**
     * Used by create for kinds 0 and 1. The subject stays null until create assigns the receiver.
     */
    public SuspendTask(KotlinFunction function, Continuation2 completion, int kind) {
        super(2, completion);
        this.kind = kind;
        this.argument = function;
    }

    // The boolean only selects this overload, which takes the arguments in reverse order
    public SuspendTask(Object argument, Object subject, Continuation2 completion, int kind, boolean swapped) {
        super(2, completion);
        this.kind = kind;
        this.argument = argument;
        this.subject = subject;
    }
}
