package com.k2.vmg.fenrazo.protocol;

/**
 * Where a seat's avatar is on the screen, in window pixels: its top-left corner and its size.
 */
public class AvatarRect {
    public int x;
    public int y;
    public int width;
    public int height;

    /**
     * The centre x is x + width / 2. For example, 100 + 80 / 2 = 140.
     */
    public AvatarRect(int x, int y, int width, int height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }
}
