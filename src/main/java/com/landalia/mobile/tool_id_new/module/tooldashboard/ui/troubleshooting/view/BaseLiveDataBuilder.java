/*
 * Gives live data builders shared helpers that turn a numeric code string into a title string
 * resource and a unit name into a display symbol. Subclasses supply the codes and build the rows.
 */
package com.landalia.mobile.tool_id_new.module.tooldashboard.ui.troubleshooting.view;

import kotlin.jvm.internal.Intrinsics;
import com.landalia.mobile.myhiltitool.R;

/**
 * The base live data builder.
 */
public abstract class BaseLiveDataBuilder implements LiveDataBuilder {
    /**
     * Code strings that getTitleResId maps to titles; they must stay numeric because it parses
     * them with Integer.parseInt.
     */
    protected static final String MOTOR_TEMPERATURE = "299";
    protected static final String CURRENT = "315";
    protected static final String VOLTAGE = "316";



    /**
     * Companion holder of the base builder.
     */
    public static final class Factory {

        private Factory() {
        }
    }

    /**
     * The companion instance.
     */
    public static final Factory EMPTY = new Factory();

    /**
     * Returns title resource id.
     *
     * @return title resource id for descriptor
     */
    protected final int getTitleResId(String hridValue) {
        Intrinsics.checkNotNullParameter(hridValue, "hridValue");

        // A non-numeric code throws NumberFormatException; a numeric but unlisted code, such as
        // "300", yields 0.
        switch (Integer.parseInt(hridValue)) {
            case 316:
                return R.string.voltage;

            case 315:
                return R.string.current;

            case 299:
                return R.string.motor_temperature;

            default:
                return 0;
        }
    }

    protected final String getUnitSymbol(String unitValue) {
        Intrinsics.checkNotNullParameter(unitValue, "unitValue");

        String unit;
        switch (unitValue) {
            case "VOLT":
                unit = "V";
                break;
            case "AMPERE":
                unit = "A";
                break;
            case "DEGREE_CELSIUS":
                unit = "℃";
                break;
            // Unknown unit names give an empty symbol, so the row text keeps only the value and
            // its trailing space.
            default:
                unit = "";
        }

        return unit;
    }
}
