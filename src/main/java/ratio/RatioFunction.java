/*
 * Maps a position x within a size to a ratio; the linear, square and curve classes implement it.
 */
package ratio;

public interface RatioFunction {
    double apply(float x, float size);
}
