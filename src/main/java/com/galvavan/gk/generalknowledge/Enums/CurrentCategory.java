package com.galvavan.gk.generalknowledge.Enums;

/**
 * The category that the last card tap chose. recyclerView and DialogAdapter read it.
 */
public class CurrentCategory {
    public static Categories CATEGORY;
}
