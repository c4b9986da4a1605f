/*
 * Holds a mutable 2D point with public float x and y coordinates.
 */
package com.k2.vmg.fenrazo.protocol;

public class Point2f {
    public float x;
    public float y;
    public Point2f(float mx,float my) {
        x=mx;
        y=my;
    }
}
