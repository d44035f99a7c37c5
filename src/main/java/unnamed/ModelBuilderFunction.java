/*
 * Function object that acts on its source according to type. Type 0 returns a copy of an
 * EventModel in which the application's execution is rebuilt around the applied ExecutionInput. It
 * returns null after logging an error when the execution has no binaries. Every other type
 * delegates to a static Chartboost helper with the source and the value.
 */
package unnamed;

import java.util.List;
import java.util.function.Function;

public final class ModelBuilderFunction implements Function {
    public final int type;
    public final Object source;

    public ModelBuilderFunction(Object source, int type) {
        this.type = type;
        this.source = source;
    }

    @Override
    public final Object apply(Object value) {
        int type = this.type;
        Object source = this.source;
        switch (type) {
            case 0:
                EventModel event = (EventModel) source;
                ExecutionInput input = (ExecutionInput) value;
                EventModelBuilder eventBuilder = event.toBuilder();
                ApplicationModel info = event.application;
                ApplicationModelBuilder appBuilder = info.toBuilder();
                // Assumes the application is an ApplicationModelImpl; any other implementation
                // throws ClassCastException here.
                ExecutionModel execution = (ExecutionModel) ((ApplicationModelImpl) info).execution;
                List list = execution.entries;
                ExecutionError errorInfo = execution.errorInfo;
                ExecutionContext context = execution.context;
                ExecutionExtra extra = execution.extra;
                List binaries = execution.binaries;
                EventModel result;
                // The inner check repeats the outer one, so the error message always names
                // binaries as the missing property.
                if (binaries == null) {
                    StringBuilder builder = new StringBuilder();
                    if (binaries == null) {
                        builder.append(" binaries");
                    }
                    LogUtils.error(TextFormat.join("Missing required properties:", builder));
                    result = null;
                } else {
                    // The new execution keeps the original entries, errorInfo, context, extra and
                    // binaries, and takes the applied input as its input. Only the execution
                    // inside the application is replaced.
                    appBuilder.execution = new ExecutionModel(list, errorInfo, context, input, extra, binaries);
                    eventBuilder.application = appBuilder.build();
                    result = eventBuilder.build();
                }
                return result;
            default:
                return com.chartboost.sdk.impl.l5.a((MappingSource) source, value);
        }
    }
}
