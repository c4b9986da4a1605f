/*
 * Holds a mode, spin, speed range and enabled flag from the second constructor, plus offsets,
 * sizes and scales set later through setters. Values are stored as given with no range checks, and
 * mode, spin and both speeds have no setter, so they are fixed after construction.
 */
package com.k2.vmg.fenrazo.protocol;

public class Config {
    /**
     * Public and not clamped against maxZoom in this class.
     */
    public float zoom=1.0f;
    public float maxZoom=1000.0f;
    private boolean enabled=false;
    private int mode;
    private float spin;
    private float maxSpeed;
    private float minSpeed;
    private float offsetX;
    private float offsetY;
    private float scaleX;
    private float scaleY;
    /**
     * Static, so one value is shared by every Config and a change affects all of them.
     */
    public static float scale=1.5f;
    private float sizeX;
    private float sizeY;

    /**
     * Leaves mode, spin and speeds at zero and enabled false.
     */
    public Config() {
    }
    /**
     * Takes the minimum speed before the maximum and does not check that minimum is not above
     * maximum.
     */
    public Config(int aMode,float aSpin,float aMinSpeed,float aMaxSpeed,boolean aFlag) {
        mode=aMode;
        spin=aSpin;
        enabled=aFlag;
        maxSpeed=aMaxSpeed;
        minSpeed=aMinSpeed;
    }
    public float getOffsetX() {
        return offsetX;
    }

    public void setOffsetX(float offsetX) {
        this.offsetX = offsetX;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public float getOffsetY() {
        return offsetY;
    }

    public void setOffsetY(float offsetY) {
        this.offsetY = offsetY;
    }


    public int getMode() {
        return mode;
    }

    public void setSizeX(float sizeX) {
        this.sizeX = sizeX;
    }

    public float getSizeX() {
        return sizeX;
    }

    public void setSizeY(float sizeY) {
        this.sizeY = sizeY;
    }

    public float getSizeY() {
        return sizeY;
    }

    public void setScaleY(float scaleY) {
        this.scaleY = scaleY;
    }

    public float getSpin() {
        return spin;
    }

    public void setScaleX(float scaleX) {
        this.scaleX = scaleX;
    }

    public float getMaxSpeed() {
        return maxSpeed;
    }

    public float getMinSpeed() {
        return minSpeed;
    }

    public boolean isEnabled() {
        return enabled;
    }
    public float getScaleY() {
        return scaleY;
    }

    public float getScaleX() {
        return scaleX;
    }


}
