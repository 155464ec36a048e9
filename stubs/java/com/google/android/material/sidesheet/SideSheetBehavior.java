package com.google.android.material.sidesheet;

/**
 * Stand-in for Material's SideSheetBehavior (not in the served material 1.4.0): the child width,
 * the parent width and the inner margin (private in the real class).
 */
public class SideSheetBehavior {
    public int childWidth;
    public int parentWidth;
    public int innerMargin;
}
