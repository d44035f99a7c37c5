/*
 * Registers a waiting select clause on a job: invoke reads the job's state in a loop until it can
 * act on it. While the state is still a StateMarker, it tries to start the job and attaches a
 * ResumeHandler, storing the returned handle on the SelectState. Once the state is final, it is
 * stored in the SelectState's internalResult instead: unchanged if it is an ExceptionalCompletion,
 * otherwise unwrapped.
 */
package unnamed;

import kotlin.jvm.functions.Function3;

public final class AwaitRegistrationFunction extends FunctionReferenceBase implements Function3 {
    /**
     * Single shared instance that refers to AwaitableJob's onAwaitInternalRegFunc method by name
     * and JVM signature.
     */
    public static final AwaitRegistrationFunction INSTANCE = new AwaitRegistrationFunction(3, AwaitableJob.class, "onAwaitInternalRegFunc", "onAwaitInternalRegFunc(Lkotlinx/coroutines/selects/SelectInstance;Ljava/lang/Object;)V", 0);

    public AwaitRegistrationFunction(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }

    @Override
    public final Object invoke(Object receiver, Object select, Object param) {
        Object result;
        AwaitableJob job = (AwaitableJob) receiver;
        SelectState selectState = (SelectState) select;
        int i = AwaitableJob.DEFAULT_MODE;
        while (true) {
            Object state = job.getState();
            if (state instanceof StateMarker) {
                // Retry until the job is started or was already running
                if (job.start(state) < 0) {
                    continue;
                }
                selectState.disposableHandle = FlowUtils.registerHandler(job, true, new ResumeHandler(job, selectState));
                break;
            } else {
                if (state instanceof ExceptionalCompletion) {
                    result = state;
                } else {
                    result = NetworkHelper.unwrapInline(state);
                }
                selectState.internalResult = result;
                break;
            }
        }
        return UnitValue.INSTANCE;
    }
}
