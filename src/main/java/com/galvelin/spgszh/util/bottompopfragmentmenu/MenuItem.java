/*
 * Holds a row label and a style. Only the label has a getter, and the enum has a single value.
 */
package com.galvelin.spgszh.util.bottompopfragmentmenu;

/**
 * One row of BottomMenuFragment.
 */
public class MenuItem {

    public enum MenuItemStyle {
        COMMON
    }

    private String text;
    private MenuItemStyle style;

    public MenuItem(String text, MenuItemStyle style) {
        this.text = text;
        this.style = style;
    }

    public String getText() {
        return text;
    }
}
