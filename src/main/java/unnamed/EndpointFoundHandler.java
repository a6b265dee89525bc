/*
 * Called with the endpoint id and name for each host that discovery reports. It shares selected
 * with EndpointConnector and fills the endpoints map and the on-screen host list together.
 */
package unnamed;

import android.widget.Button;

import com.pritenor.hotdeath.MultiplayerActivity;

import java.util.HashMap;

import kotlin.jvm.functions.Function2;

/**
 * Lists a host that discovery found as a button named after it, kept in endpoints by endpoint id so
 * that losing the host removes it; a tap joins that host. Once a host is picked, no more are listed.
 */
public final class EndpointFoundHandler implements Function2<Object, Object, Object> {
    public final ValueBox selected;
    public final MultiplayerActivity activity;
    public final EndpointConnector connector;
    public final HashMap<String, Button> endpoints;

    public EndpointFoundHandler(ValueBox selected, MultiplayerActivity activity, EndpointConnector connector,
                                HashMap<String, Button> endpoints) {
        this.selected = selected;
        this.activity = activity;
        this.connector = connector;
        this.endpoints = endpoints;
    }

    @Override
    public Object invoke(Object endpointId, Object endpointName) {
        // Once a host is selected, further hosts are neither listed nor stored.
        if (selected.element == null) {
            // The tap closure captures this endpoint id, so each button joins its own host through
            // the one shared connector.
            Button button = activity.makeButton((String) endpointName, () -> connector.convert(endpointId));
            // A second report of the same id replaces the map entry, so later lookups by id reach
            // the newest button.
            endpoints.put((String) endpointId, button);
            activity.hostList.addView(button);
        }
        return UnitValue.INSTANCE;
    }
}
