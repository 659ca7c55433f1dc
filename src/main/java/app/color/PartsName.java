package app.color;

import java.math.BigDecimal;

/**
 * A length of the scale bar: a value in a unit (ScaleUtils: 1 metres, 2 kilometres).
 */
public final class PartsName {

    public final BigDecimal value;
    public final int unit;

    public PartsName(BigDecimal value, int unit) {
        this.value = value;
        this.unit = unit;
    }

    /** The length in metres. */
    public double meters() {
        return value.doubleValue() * ScaleUtils.unitFactor(unit);
    }

    public double getLength() {
        return meters();
    }
}
