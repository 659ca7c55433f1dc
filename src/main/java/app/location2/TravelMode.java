package app.location2;

/**
 * How the user travels. NavTtsSettings and WeatherGuidanceHandler map it by ordinal (1 WALK,
 * 2 BICYCLE, 3 BIKE, else CAR), so the order stays.
 */
public enum TravelMode {
    CAR,
    WALK,
    BICYCLE,
    BIKE
}
