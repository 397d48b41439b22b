// Stands in for MPAndroidChart (com.github.mikephil.charting), which no registry here serves.
package com.github.mikephil.charting.components;

/**
 * Nothing here draws it, unlike the library, whose chart draws a legend by default.
 */
public class Legend extends ComponentBase {
}
