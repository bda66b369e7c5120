package com.kh.product.model;

/**
 * A colour choice: its theme number (1 to 6), its name and its colour resource id.
 */
public class DataItem {
    private int id;
    private String name;
    /**
     * A colour resource id, not a colour value; resolve it with ContextCompat.getColor.
     */
    private int codeColor;

    /**
     * The tests read this back from Hawk under colorSelected, so field changes affect stored
     * choices.
     */
    public DataItem(int id, String name, int codeColor) {
        this.id = id;
        this.name = name;
        this.codeColor = codeColor;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getCodeColor() {
        return codeColor;
    }
}
