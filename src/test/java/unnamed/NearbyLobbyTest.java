package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.nearby.connection.AdvertisingOptions;
import com.google.android.gms.nearby.connection.DiscoveryOptions;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NearbyLobbyTest {
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void guestFindsTheHostJoinsAndTextsGoBothWaysUntilTheHostLeaves() {
        Context context = RuntimeEnvironment.getApplication();
        // The host advertises as UiActionTask case 0 sets it up.
        AdvertiseRequest host = new AdvertiseRequest();
        host.client = new ServiceClient(context, ServiceClient.API, null, ApiSettings.DEFAULT);
        host.store = new EndpointStore(22);
        List<ClientConnection> accepted = new ArrayList<>();
        host.onAccept = connection -> accepted.add((ClientConnection) connection);
        host.onError = message -> {
            throw new AssertionError("host: " + message);
        };
        AdvertiseCall events = new AdvertiseCall(host.client, host.store, new ResultHandler(5, host), new ErrorHandler(5));
        ListenerHandle lifecycle = host.client.registerListener(new ReceiverHandle(host.client, events),
                ClientEvent.class.getName());
        Builder advertise = new Builder();
        advertise.call = new StartAdvertisingCall(host.client, "Ann", lifecycle, new AdvertisingOptions(), 12);
        host.client.listeners.execute(host.client, advertise.build()).addListener(Threading.MAIN, new ConnectionListener(host));

        // The guest discovers as MultiplayerActivity.startDiscovery sets it up.
        NearbyClient guest = new NearbyClient(context, "Bob");
        HashMap<Object, Object> hosts = new HashMap<>();
        guest.onEndpointFound = (id, name) -> hosts.put(id, name);
        guest.onEndpointLost = hosts::remove;
        guest.onError = message -> {
            throw new AssertionError("guest: " + message);
        };
        List<Object> joined = new ArrayList<>();
        guest.onConnected = (connection, id) -> joined.addAll(Arrays.asList(connection, id));
        NearbyLink link = guest.connections;
        RegistrationBuilder discover = new RegistrationBuilder();
        discover.holder = link.listeners.createHolder(link, new DiscoveryBridge(guest), "discovery");
        discover.registerCall = new DiscoveryCall(link, discover.holder, new DiscoveryOptions(), 2);
        discover.unregisterCall = NearbyCallbacks.UNREGISTER;
        link.listeners.register(link, discover.build()).addListener(Threading.MAIN, new NearbyErrorListener(guest));
        idle();
        String hostId = host.client.endpointId;
        assertEquals("Ann", hosts.get(hostId));

        guest.connect(hostId);
        idle();
        assertEquals(1, accepted.size());
        assertEquals(hostId, joined.get(1));
        ClientConnection atHost = accepted.get(0);
        ClientConnection atGuest = (ClientConnection) joined.get(0);
        List<String> heard = new ArrayList<>();
        atHost.onMessage = text -> heard.add("host heard " + text);
        atGuest.onMessage = text -> heard.add("guest heard " + text);
        atGuest.send("{\"t\":\"hello\"}");
        atHost.send("{\"t\":\"lobby\"}");
        idle();
        assertEquals(Arrays.asList("host heard {\"t\":\"hello\"}", "guest heard {\"t\":\"lobby\"}"), heard);

        // Leaving ends the host's connections and its advertising.
        boolean[] guestClosed = {false};
        atGuest.onClose = () -> guestClosed[0] = true;
        host.client.stopAll();
        idle();
        assertTrue(guestClosed[0]);
        assertTrue(hosts.isEmpty());
        link.stopAll();
    }
}
