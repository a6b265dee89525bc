/*
 * Decides once, when the class loads, whether the runtime supports TLS ALPN, and gives OkHttp a
 * platform that offers ALPN protocols on a socket and reads back the one the handshake chose. The
 * static flag alpnSupported is only computed here; configureTlsExtensions and getSelectedProtocol
 * call the Java 9 SSLParameters and SSLSocket ALPN methods directly.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import javax.net.ssl.SSLParameters;
import javax.net.ssl.SSLSocket;

import okhttp3.Protocol;
import okhttp3.internal.platform.Platform;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

public final class AlpnPlatform extends Platform {
    public static final boolean alpnSupported;

    static {
        boolean supported;
        final String property = System.getProperty("java.specification.version");
        detect: {
            if (property != null) {
                // toIntOrNull gives null for a value like "1.8", so such runtimes fall through to
                // the reflection probe, while "11" parses and sets the flag to true.
                final Integer specVersion = StringsKt.toIntOrNull(property);
                if (specVersion != null) {
                    supported = (specVersion >= 9);
                    break detect;
                }
            }
            // Without a readable version, probe for the ALPN accessor.
            try {
                SSLSocket.class.getMethod("getApplicationProtocol", (Class<?>[])new Class[0]);
                supported = true;
            }
            catch (NoSuchMethodException ex) {
                supported = false;
            }
        }
        alpnSupported = supported;
    }

    @Override
    public void configureTlsExtensions(final SSLSocket sslSocket, final String hostName, final List list) {
        final SSLParameters sslParameters = sslSocket.getSSLParameters();
        final ArrayList destination = new ArrayList<String>();
        for (final Object next : list) {
            // HTTP_1_0 is never offered; every other protocol keeps its place in the list.
            if (next != Protocol.HTTP_1_0) {
                destination.add(next);
            }
        }
        final ArrayList protocolNames = new ArrayList<String>(CollectionsKt.collectionSizeOrDefault(destination, 10));
        for (final Object e : destination) {
            protocolNames.add(((Protocol) e).toString());
        }
        sslParameters.setApplicationProtocols((String[])protocolNames.toArray(new String[0]));
        sslSocket.setSSLParameters(sslParameters);
    }

    @Override
    public String getSelectedProtocol(final SSLSocket sslSocket) {
        try {
            final String applicationProtocol = sslSocket.getApplicationProtocol();
            // getApplicationProtocol gives null before a handshake and an empty string when no
            // protocol was agreed, and both become null here.
            if (applicationProtocol == null || applicationProtocol.equals("")) {
                return null;
            }
            return applicationProtocol;
        }
        catch (UnsupportedOperationException ex) {
            return null;
        }
    }
}
