package provider;

/**
 * A location source of the positioning provider: source 1 of the source controller is GPS, 2 the
 * fused provider.
 */
public enum SourceType {
    GPS,
    FUSED
}
