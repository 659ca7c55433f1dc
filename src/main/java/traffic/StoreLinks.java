/*
 * Static helpers for building app-store link text, plus a TransferFunction that maps a signed
 * value through a linear segment and a power curve.
 */
package traffic;

import colorspace.TransferFunction;

public final class StoreLinks implements TransferFunction {

    /**
     * Maps store carrier code 1, 2 or 3 to a URL prefix that ends just before an id. Any other
     * code ends in a NullPointerException from throw null.
     */
    public static String storeUrlPrefix(int storeCarrier) {
        switch (storeCarrier) {
            case 1:
                return "market://details?id=";
            case 2:
                return "auonemkt://details?id=";
            case 3:
                return "dcmstore://launch?url=http%3A%2F%2Fapps.dmkt-sp.jp%2FSpApps%2FdetailApp%3Fdcmstore_view%3Dnone%26cId%3D";
            default:
                throw null;
        }
    }

    /**
     * The four parts are joined in order with no separators, and the carrier is written as its
     * decimal digits.
     */
    public static void appendParts(StringBuilder builder, int carrier, String appName, String packageName, String appId) {
        builder.append(carrier);
        builder.append(appName);
        builder.append(packageName);
        builder.append(appId);
    }

    // sRGB-style encoding curve: linear segment near zero, power curve above it; the sign is kept.
    @Override
    public double apply(double value) {
        double magnitude;
        if (value < 0.0) {
            magnitude = -value;
        } else {
            magnitude = value;
        }
        double divisor;
        // Below the threshold the value is scaled linearly: 0.001 / 0.0774 gives about 0.0129. At
        // or above it, 0.5 becomes (0.7492 - 0.0521) / 0.9479, about 0.7354.
        if (magnitude >= 0.0031308049535603718) {
            magnitude = Math.pow(magnitude, 0.4166666666666667) - 0.05213270142180095;
            divisor = 0.9478672985781991;
        } else {
            divisor = 0.07739938080495357;
        }
        // copySign restores the input's sign on the computed magnitude, so -0.5 maps to about
        // -0.7354.
        return Math.copySign(magnitude / divisor, value);
    }
}
