package com.landalia.resource.value.definition;

import java.util.Locale;

final class EnumNames
{
    private EnumNames()
    {
    }

    /**
     * The constant named by text, ignoring case and surrounding blanks; fallback for a missing or
     * unknown name.
     */
    static <E extends Enum<E>> E find(Class<E> type, String text, E fallback)
    {
        if (text == null)
            return fallback;
        for (E constant : type.getEnumConstants())
        {
            if (constant.name().equals(text.trim().toUpperCase(Locale.ROOT)))
                return constant;
        }
        return fallback;
    }
}
