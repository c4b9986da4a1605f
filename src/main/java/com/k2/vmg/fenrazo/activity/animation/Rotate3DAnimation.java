package com.k2.vmg.fenrazo.activity.animation;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * An animation that rotates the view on the Y axis between two specified angles. This creates a 3D flip effect.
 */
public class Rotate3DAnimation extends Animation {
    /**
     * Rotates about the Y axis from fromDegrees to toDegrees around a fixed pivot in view pixels.
     */
    private final float fromDegrees;
    private final float toDegrees;
    private final float pivotX;
    private final float pivotY;
    
    private Camera     camera;
    
    /**
     * Constructor form a 3D rotation animator.
     * @param fromDegrees initial degrees at the beginning of the rotation
     * @param toDegrees final degrees at the end of the rotation
     * @param x position in X of the rotation center
     * @param y position in Y of the rotation center
     */
    public Rotate3DAnimation(float fromDegrees, float toDegrees, float x, float y)
    {
        this.fromDegrees = fromDegrees;
        this.toDegrees = toDegrees;
        this.pivotX = x;
        this.pivotY = y;
    }
    
    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t)
    {
        final float fromDegrees = this.fromDegrees;
        // Linear blend; for 90 to 0 at time 0.5 this gives 45 degrees.
        float degrees = fromDegrees + (toDegrees - fromDegrees) * interpolatedTime;
        
        final float pivotX = this.pivotX;
        final float pivotY = this.pivotY;
        final Camera camera = this.camera;
        
        final Matrix matrix = t.getMatrix();
        
        // Save and restore keep each frame's rotation from adding up in the shared camera.
        camera.save();
        camera.rotateY(degrees);
        camera.getMatrix(matrix);
        camera.restore();
        
        // Moves the pivot to the origin before rotating and back after, so the turn is about the
        // pivot, not the top-left corner.
        matrix.preTranslate(-pivotX, -pivotY);
        matrix.postTranslate(pivotX, pivotY);
    }
    
    @Override
    public void initialize(int width, int height, int parentWidth, int parentHeight)
    {
        super.initialize(width, height, parentWidth, parentHeight);
        // Created here, so applyTransformation needs initialize to run first, as the animation
        // framework does before drawing.
        this.camera = new Camera();
    }
}
