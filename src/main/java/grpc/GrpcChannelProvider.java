/*
 * gRPC ManagedChannelProvider that always reports itself available and returns a
 * GrpcChannelBuilder for each target. A host and port are first turned into an authority string
 * and then go through the same target path.
 */
package grpc;

import io.grpc.ManagedChannelBuilder;
import io.grpc.ManagedChannelProvider;
import java.net.URI;
import java.net.URISyntaxException;

public final class GrpcChannelProvider extends ManagedChannelProvider {
    @Override
    public boolean isAvailable() {
        return true;
    }

    // Higher priority when running on Android.
    @Override
    public int priority() {
        ClassLoader classLoader = this.getClass().getClassLoader();
        try {
            // With initialize set to false, this call only checks that the class exists; any
            // exception, such as ClassNotFoundException, selects 3 instead of 8.
            Class.forName("android.app.Application", false, classLoader);
            return 8;
        } catch (Exception e) {
            return 3;
        }
    }

    @Override
    public ManagedChannelBuilder<?> builderForAddress(String name, int port) {
        try {
            // The URI constructor builds the authority, so host example.com with port 443 gives
            // example.com:443, and a bare IPv6 literal gets square brackets.
            return builderForTarget(new URI(null, null, name, port, null, null, null).getAuthority());
        } catch (URISyntaxException e) {
            // A host or port that the URI constructor rejects is rethrown as
            // IllegalArgumentException, with the original exception as its cause.
            throw new IllegalArgumentException("Invalid host or port: " + name + " " + port, e);
        }
    }

    @Override
    public ManagedChannelBuilder<?> builderForTarget(String target) {
        return new GrpcChannelBuilder(target);
    }
}
