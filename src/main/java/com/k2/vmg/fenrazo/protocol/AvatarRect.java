package com.k2.vmg.fenrazo.protocol;

/**
 * Where a seat's avatar is on the screen, in window pixels: its top-left corner and its size.
 */
public class AvatarRect {
    public int left;
    public int top;
    public int width;
    public int height;

    public AvatarRect(int left, int top, int width, int height) {
        this.left = left;
        this.top = top;
        this.width = width;
        this.height = height;
    }
}
