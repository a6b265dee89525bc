/*
 * One object serves as a success listener, a failure listener or a two-argument service call. kind
 * chooses what accept does, and state and target hold arguments whose types depend on that choice.
 * accept builds a request object, writes it to a Parcel and sends it through the host's
 * ServiceBinderProxy: kind 1 sends a zzar request with an AdvertisingStub, kind 2 sends a zzif
 * request with a DiscoveryListenerStub, and any other kind sends a zzhx request carrying one
 * payload. onSuccess reads target as DiscoveryOptions, and onFailure reads target as a
 * ConnectionsClient and state as an endpoint id.
 */
package unnamed;

import android.os.Parcel;
import android.util.Log;
import android.util.Pair;

import com.google.android.gms.internal.nearby.zzar;
import com.google.android.gms.internal.nearby.zzhg;
import com.google.android.gms.internal.nearby.zzhk;
import com.google.android.gms.internal.nearby.zzhx;
import com.google.android.gms.internal.nearby.zzif;
import com.google.android.gms.nearby.connection.DiscoveryOptions;

import java.io.IOException;
import java.util.Arrays;

public final class NearbyCallback implements SuccessListener, FailureListener, ResultConsumer {
    public final Object state;
    public final int kind;
    public final Object target;

    @Override
    public void onSuccess(final Object obj) {
        final var discoveryOptions = (DiscoveryOptions) target;
        // This only logs: with the i flag set, the message goes to the debug log and nothing else
        // changes.
        if (discoveryOptions.i) {
            Log.d("NearbyConnections", "Discovery started with NFC requested, but there is no NfcDispatcher available. Discovery will continue over other mediums instead. To use NFC discovery, pass in an Activity when calling Nearby.getConnectionsClient().");
        }
    }

    @Override
    public void accept(final Object service, final Object callback) {
        switch (this.kind) {
            case 1:
                // Here state is a String and target is an EndpointListener.
                final var holder = new PreferencesHolder(12, (ResultCallback) callback);
                final var str = (String) state;
                final var listener = (EndpointListener) target;
                final var connectionsHost = (ConnectionsHost) service;
                final var advertisingStub = new AdvertisingStub(connectionsHost.context, listener, connectionsHost.nonce);
                // The stub is registered on the host before the request is sent.
                connectionsHost.pendingCallbacks.add(advertisingStub);
                final var binder = (ServiceBinderProxy) connectionsHost.getService();
                final var startArgs = new zzar();
                startArgs.b = new ResultStub(holder);
                startArgs.d = str;
                startArgs.f = advertisingStub;
                final var parcel1 = binder.obtainParcel();
                // The leading 1 marks a non-null parcelable ahead of its fields, as generated AIDL
                // proxies write it.
                parcel1.writeInt(1);
                startArgs.writeToParcel(parcel1, 0);
                binder.transact(parcel1, 2006);
                break;
            case 2:
                final var holder2 = new PreferencesHolder(12, (ResultCallback) callback);
                // Here state is the EndpointListener and target is the DiscoveryOptions.
                final var listener2 = (EndpointListener) state;
                final var discoveryOptions = (DiscoveryOptions) target;
                final var connectionsHost2 = (ConnectionsHost) service;
                final var discoveryStub = new DiscoveryListenerStub(listener2);
                connectionsHost2.listeners.add(discoveryStub);
                final var binder2 = (ServiceBinderProxy) connectionsHost2.getService();
                final var startArgs2 = new zzif();
                startArgs2.b = new ResultStub(holder2);
                // Discovery always uses this fixed service id.
                startArgs2.c = "com.pritenor.hotdeath.mp1";
                startArgs2.e = discoveryOptions;
                startArgs2.f = discoveryStub;
                final var parcel2 = binder2.obtainParcel();
                parcel2.writeInt(1);
                startArgs2.writeToParcel(parcel2, 0);
                binder2.transact(parcel2, 2003);
                break;
            default:
                final var holder3 = new PreferencesHolder(12, (ResultCallback) callback);
                // Here state is one endpoint id and target is the payload, so the request always
                // names a single endpoint.
                final var endpointIds = new String[] {(String) state};
                final var payload = (NearbyPayload) target;
                final var connectionsHost3 = (ConnectionsHost) service;
                final Pair pair;
                try {
                    final zzhk message = new zzhk();
                    message.g = -1L;
                    message.j = 0L;
                    message.k = false;
                    message.m = 0L;
                    message.b = payload.id;
                    message.c = 1;
                    final byte[] bytes = payload.bytes;
                    // Payloads over 32768 bytes carry the full bytes separately and a truncated copy inline.
                    if (bytes != null && bytes.length > 32768) {
                        // For example, 40000 bytes put all 40000 in fullBytes and the first 32768
                        // in d, while exactly 32768 bytes go only in d, as does a null array.
                        final zzhg fullBytes = new zzhg();
                        fullBytes.b = bytes;
                        message.l = fullBytes;
                        message.d = Arrays.copyOf(bytes, 32768);
                    } else {
                        message.d = bytes;
                    }
                    pair = Pair.create(message, Token.INSTANCE);
                } catch (Exception ex) {
                    // Only IOException is handled: it is logged, ConnectionsHost.fail gets 8013,
                    // the callback gets null and nothing is sent; other exceptions propagate.
                    if (!(ex instanceof IOException)) {
                        throw ex;
                    }
                    Log.w("NearbyConnectionsClient", "Failed to create a Parcelable Payload.", ex);
                    ConnectionsHost.fail(8013);
                    holder3.callback.onResult(null);
                    return;
                }
                final var binder3 = (ServiceBinderProxy) connectionsHost3.getService();
                final var sendPayload = new zzhx();
                sendPayload.b = new ResultStub(holder3);
                sendPayload.c = endpointIds;
                sendPayload.d = (zzhk) pair.first;
                final Parcel parcel = binder3.obtainParcel();
                parcel.writeInt(1);
                sendPayload.writeToParcel(parcel, 0);
                // Each request type goes with its own transaction code: 2006, 2003 or 2008.
                binder3.transact(parcel, 2008);
                break;
        }
    }

    @Override
    public void onFailure(final Exception ex) {
        // Already being connected to the endpoint is ignored. Any other failure disconnects the
        // endpoint whose id is in state.
        if (ex instanceof ApiException && ((ApiException) ex).status.statusCode == NearbyLink.STATUS_ALREADY_CONNECTED_TO_ENDPOINT) {
            return;
        }
        final var client = (ConnectionsClient) target;
        final var endpointId = (String) state;
        client.disconnectFromEndpoint(endpointId);
    }

    /**
     * Sets kind 4 with the client in state and the options in target, the shape onSuccess reads.
     */
    public NearbyCallback(final ConnectionsClient connectionsClient, final DiscoveryOptions discoveryOptions) {
        kind = 4;
        this.state = connectionsClient;
        target = discoveryOptions;
    }

    /**
     * The argument order differs from the field order: target first, then kind, then state.
     */
    public NearbyCallback(final Object target, final int kind, final Object state) {
        this.kind = kind;
        this.target = target;
        this.state = state;
    }

    // The client argument is not stored.
    public NearbyCallback(final ConnectionsClient connectionsClient, final Object state, final Object target, final int kind) {
        this.kind = kind;
        this.state = state;
        this.target = target;
    }
}
