/*
 * Converts a RenderingBidderModelWrapper into a protobuf Value holding a struct with three fields.
 * "algorithm" is a struct of the bidder type's name, weight and threshold. "result" is 1 when the
 * wrapper's win flag is set and 0 otherwise, and "duration" is the wrapper's duration. INSTANCE is
 * a shared one-argument instance for use wherever a Function1 is expected.
 */
package io.bidmachine.ads.networks.adaptiverendering;

import com.explorestack.protobuf.Struct;
import com.explorestack.protobuf.Value;

import io.bidmachine.BidMachineUtils;
import io.bidmachine.rendering.model.RenderingBidderModel;
import io.bidmachine.rendering.model.RenderingBidderModelWrapper;

import kotlin.jvm.functions.Function1;

import unnamed.FunctionLambda;

public final class RenderingModelToStructMapper extends FunctionLambda implements Function1 {

    public static final RenderingModelToStructMapper INSTANCE = new RenderingModelToStructMapper(1);

    public RenderingModelToStructMapper(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke(Object obj) {
        RenderingBidderModelWrapper modelWrapper = (RenderingBidderModelWrapper) obj;
        RenderingBidderModel bidderSettings = modelWrapper.bidderModel;
        Struct.Builder algorithm = Struct.newBuilder();
        // The getClass() calls here act only as null checks, throwing before a null builder or
        // value reaches putFields.
        algorithm.getClass();
        String name = bidderSettings.type.name;
        Value.Builder name2 = Value.newBuilder().setStringValue(name);
        name2.getClass();
        Value value = name2.build();
        value.getClass();
        algorithm.putFields("name", value);
        BidMachineUtils.putNumberField(algorithm, "weight", bidderSettings.weight);
        BidMachineUtils.putNumberField(algorithm, "threshold", bidderSettings.threshold);

        Struct result = algorithm.build();
        result.getClass();
        Struct.Builder duration = Struct.newBuilder();
        duration.getClass();
        Value.Builder algorithm2 = Value.newBuilder().setStructValue(result);
        algorithm2.getClass();

        Value value2 = algorithm2.build();
        value2.getClass();
        duration.putFields("algorithm", value2);
        // The boolean is stored as a number: a losing wrapper gives result 0, a winning one 1.
        BidMachineUtils.putNumberField(duration, "result", modelWrapper.win ? 1 : 0);
        BidMachineUtils.putNumberField(duration, "duration", modelWrapper.duration);
        Value.Builder structValue = Value.newBuilder().setStructValue(duration);
        structValue.getClass();
        Value value3 = structValue.build();
        value3.getClass();
        return value3;
    }
}
