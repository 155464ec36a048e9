package com.google.android.material.sidesheet;

/**
 * Stand-in for Material's SideSheetBehavior (not in the served material 1.4.0): l is the child
 * width, m the parent width and n the inner margin.
 */
public class SideSheetBehavior {
    public int l;
    public int m;
    public int n;
}
