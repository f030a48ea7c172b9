package com.quasavex.util;

/**
 * This class is a utility class to define value pairs of type "width x height" as conveniently
 * usable value tuples with implemented e.g. comparison.
 * 
 */
public class Size2 
{
    public final int    width;
    public final int    height;

    public Size2(int width, int height) 
    {
        this.width = width;
        this.height = height;
    }

    @Override
    public boolean equals(final Object obj) 
    {
        // Null, or any object that is not a Size2, compares unequal.
        if(obj == null)
        {
            return false;
        }
        
        if(!(obj instanceof Size2))
        {
            return false;
        }
        
        final Size2 other = (Size2)obj;
        // Two sizes are equal only when width and height both match.
        return width == other.width && height == other.height;
    }

    @Override
    public String toString() 
    { 
        // Formats as width then height, e.g. 640x480.
        return this.width + "x" + this.height; 
    }
}
