// Stand-in for RapidFloatingActionButton (com.wangjie.rapidfloatingactionbutton): one menu entry.
package com.wangjie.rapidfloatingactionbutton.contentimpl.labellist;

public class RFACLabelItem<T> {
    private String label;
    private int resId;
    private int iconNormalColor;
    private T wrapper;

    public String getLabel() {
        return label;
    }

    public RFACLabelItem<T> setLabel(String label) {
        this.label = label;
        return this;
    }

    public int getResId() {
        return resId;
    }

    public RFACLabelItem<T> setResId(int resId) {
        this.resId = resId;
        return this;
    }

    public int getIconNormalColor() {
        return iconNormalColor;
    }

    public RFACLabelItem<T> setIconNormalColor(int iconNormalColor) {
        this.iconNormalColor = iconNormalColor;
        return this;
    }

    /**
     * The pressed colour is dropped, so icons keep one tint, whereas the library uses it for the
     * icon's pressed state.
     */
    public RFACLabelItem<T> setIconPressedColor(int iconPressedColor) {
        return this;
    }


    public RFACLabelItem<T> setWrapper(T wrapper) {
        this.wrapper = wrapper;
        return this;
    }
}
