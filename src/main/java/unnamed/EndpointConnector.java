/*
 * Converter run when a listed host is tapped. The ValueBox selected, shared with
 * EndpointFoundHandler, holds the chosen endpoint id and stays set while a request is open.
 */
package unnamed;

import com.pritenor.hotdeath.MultiplayerActivity;

/**
 * Joins the host the player picked: only one at a time. The picked endpoint becomes the lobby's
 * hostEndpoint; if the request fails, another host may be picked.
 */
public final class EndpointConnector implements Converter {
    public final ValueBox selected;
    public final MultiplayerActivity activity;
    public final NearbyClient nearby;

    public EndpointConnector(ValueBox selected, MultiplayerActivity activity, NearbyClient nearby) {
        this.selected = selected;
        this.activity = activity;
        this.nearby = nearby;
    }

    @Override
    public Object convert(Object endpointId) {
        // Taps that come while a host is already selected are ignored.
        if (selected.element == null) {
            selected.element = endpointId;
            activity.hostEndpoint = (String) endpointId;
            // If the request fails, selected is cleared on the main thread, so later taps and
            // newly found hosts are accepted again. hostEndpoint keeps the failed id until another
            // host is picked.
            nearby.connect((String) endpointId).addListener(Threading.MAIN, (FailureListener) e -> selected.element = null);
        }
        return UnitValue.INSTANCE;
    }
}
