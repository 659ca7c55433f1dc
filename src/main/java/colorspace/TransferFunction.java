package colorspace;

/**
 * A colour space's transfer curve: maps one component value to another (StoreLinks carries the
 * sRGB-style encoding curve).
 */
public interface TransferFunction {
    double apply(double value);
}
