package mapping;

/**
 * Weather guidance types as the guidance engine takes them (NTNvGuidanceManager.setWeatherGuidanceType):
 * WeatherGuidanceHandler computes the engine's own codes (1 off, 2 car, 3 bicycle, 4 walk), so they
 * pass unchanged.
 */
public final class WeatherTypes {
    private WeatherTypes() {
    }

    public static int toGuidanceType(int weatherGuidanceType) {
        return weatherGuidanceType;
    }
}
