// Stand-in for SpinKit (com.github.ybq.android.spinkit), not served by any registry: the circle style, a plain class.
package com.github.ybq.android.spinkit.style;

/**
 * Draws nothing here, unlike SpinKit's Circle, which is an animated drawable.
 */
public class Circle {
}
