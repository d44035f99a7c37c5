package unnamed;

import com.applovin.mediation.MaxAdFormat;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Reads an eCPM layer config, a JSON array of ad unit ids, for videos (kind 0) or interstitials
 * (kind 1). Each id becomes a layer of the second slot (AdsManager.videoIds or interstitialIds)
 * and is listed in adUnitIds; the format goes once into formats.
 */
public final class EcpmLayerCollector implements Function0<Unit> {
    public final JsonHolder holder;
    public final List adUnitIds;
    public final List formats;
    public final int kind;

    public EcpmLayerCollector(JsonHolder holder, List adUnitIds, List formats, int kind) {
        this.holder = holder;
        this.adUnitIds = adUnitIds;
        this.formats = formats;
        this.kind = kind;
    }

    @Override
    public Unit invoke() {
        JSONArray layers;
        try {
            layers = new JSONArray((String) holder.json);
        } catch (JSONException e) {
            // SdkCore.safeRun, which runs this, logs it.
            throw new IllegalArgumentException(e);
        }
        List<String> ids = kind == 0 ? AdsManager.videoIds : AdsManager.interstitialIds;
        for (int i = 0; i < layers.length(); i++) {
            String id = layers.optString(i).trim();
            if (id.length() > 0 && !ids.contains(id)) {
                ids.add(id);
                adUnitIds.add(id);
            }
        }
        MaxAdFormat format = kind == 0 ? MaxAdFormat.REWARDED : MaxAdFormat.INTERSTITIAL;
        if (!layers.isNull(0) && !formats.contains(format)) {
            formats.add(format);
        }
        return Unit.INSTANCE;
    }
}
