/*
 * Orders four kinds of element, with mode choosing both the type and the key: Rendering.Phase by
 * sequence, AdResponse by price, OrderedModel by order and MetricRequirement by measurement index.
 * Modes 0 and 2 and the default compare through Coroutines.compare.
 */
package io.bidmachine.ads.networks.adaptiverendering;

import io.bidmachine.AdResponse;
import io.bidmachine.protobuf.rendering.Rendering;
import io.bidmachine.protobuf.sdk.MetricRequirement;
import io.bidmachine.rendering.model.OrderedModel;

import java.util.Comparator;

import unnamed.Coroutines;

public final class MultiFieldComparator implements Comparator {

    public final int mode;

    public MultiFieldComparator(int mode) {
        this.mode = mode;
    }

    @Override
    public final int compare(Object o, Object o2) {
        // The comparator is raw, so an element whose type the mode does not expect fails with
        // ClassCastException at the cast.
        switch (mode) {
            case 0:
                return Coroutines.compare(((Rendering.Phase) o).getSequence(), ((Rendering.Phase) o2).getSequence());
            case 1:
                // Highest price first
                AdResponse adResponse = (AdResponse) o;
                AdResponse adResponse2 = (AdResponse) o2;
                // Negating Double.compare reverses the order. For prices 2.5 and 1.0 it gives a
                // positive result, which becomes negative, so 2.5 sorts ahead.
                return -Double.compare(adResponse.getPrice(), adResponse2.getPrice());
            case 2: {
                return Coroutines.compare(((OrderedModel) o).order, ((OrderedModel) o2).order);
            }
            default:
                return Coroutines.compare(((MetricRequirement) o).getMeasurementIndex(), ((MetricRequirement) o2).getMeasurementIndex());
        }
    }
}
