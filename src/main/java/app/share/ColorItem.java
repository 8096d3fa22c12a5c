package app.share;

import java.io.Serializable;

/**
 * A colour offered by the ColorPickerDialog, with an optional name.
 */
public class ColorItem implements Serializable {
    private final String name;
    private final int color;

    public ColorItem(String name, int color) {
        this.name = name;
        this.color = color;
    }

    public String getName() {
        return name;
    }

    public int getColor() {
        return color;
    }
}
