package trainroute;

import com.sysazo.components.map3.render.ndk.gl.route.NTNvLocationSegment;

/**
 * One line of a train route, held by the native line builder.
 */
public class TrainRouteSegment extends NTNvLocationSegment {
}
