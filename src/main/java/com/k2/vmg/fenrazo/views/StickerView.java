/*
 * Plays one of nineteen animated stickers, each a horizontal strip bitmap with its own frame
 * count. selectFrame loads a strip and fades it in, and update advances frames by accumulated
 * time. When not looping, update fades the sticker out after a set number of cycles. onDraw copies
 * the current frame's slice into a fixed rectangle, and all three lock on this to share frame
 * state.
 */
package com.k2.vmg.fenrazo.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;

import java.util.ArrayList;

import vn.dommedia.gamebaiviet.R;

/**
 * Sticker view playing sprite sheets whose frames are laid out horizontally.
 */
public class StickerView extends BaseView {
    /**
     * Each IntPair's x is a drawable resource id and its y is the frame count of that strip. List
     * position is the sticker index that selectFrame takes.
     */
    ArrayList frames = new ArrayList();

    /**
     * Minimum time per frame, in the same unit as the delta passed to update.
     */
    int frameDuration = 100;
    int frameIndex = 0;
    int selectedIndex = -1;
    
    long elapsed = 0;

    Bitmap frameBitmap;
    Rect frameRect;
    
    int repeatCount = 0;
    int repeatTarget = 0;
    public static int repeatLimit = 5;
    
    int frameWidth = 100;
    int frameHeight = 96;
    float density;
    
    boolean looping = true;

    public StickerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        initFrames();
    }

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);

        initFrames();
    }

    public StickerView(Context context) {
        super(context);

        initFrames();
    }

    private void initFrames() {
    	density = getResources().getDisplayMetrics().density;
    	
    	// Destination size in pixels; density 2 gives 200 by 192, and every frame is scaled into
    	// it.
    	frameRect = new Rect(0, 0, (int) (frameWidth*density), (int) (frameHeight*density));
    	
    	IntPair intPair = new IntPair(R.drawable.dog_1, 4);
        frames.add(intPair);
        intPair = new IntPair(R.drawable.dog_2, 6);
        frames.add(intPair);
        intPair = new IntPair(R.drawable.dog_3, 9);
        frames.add(intPair);
        intPair = new IntPair(R.drawable.dog_4, 5);
        frames.add(intPair);
        intPair = new IntPair(R.drawable.dog_5, 4);
        frames.add(intPair);
        
        intPair = new IntPair(R.drawable.dog_6, 4);
        frames.add(intPair);
        intPair = new IntPair(R.drawable.dog_7, 3);
        frames.add(intPair);
        intPair = new IntPair(R.drawable.dog_8, 4);
        frames.add(intPair);
        intPair = new IntPair(R.drawable.dog_9, 5);
        frames.add(intPair);
        intPair = new IntPair(R.drawable.dog_10, 9);
        frames.add(intPair);
        
        intPair = new IntPair(R.drawable.dog_11, 4);
        frames.add(intPair);
        intPair = new IntPair(R.drawable.dog_12, 4);
        frames.add(intPair);
        intPair = new IntPair(R.drawable.dog_13, 7);
        frames.add(intPair);
        intPair = new IntPair(R.drawable.dog_14, 4);
        frames.add(intPair);
        intPair = new IntPair(R.drawable.dog_15, 3);
        frames.add(intPair);
        
        intPair = new IntPair(R.drawable.dog_16, 4);
        frames.add(intPair);
        intPair = new IntPair(R.drawable.dog_17, 4);
        frames.add(intPair);
        intPair = new IntPair(R.drawable.dog_18, 6);
        frames.add(intPair);
        intPair = new IntPair(R.drawable.dog_19, 2);
        frames.add(intPair);
    }
    
    boolean animStarted = false;
    /**
     * animStarted lets this fade start only once while it stays true. That matters because update
     * calls it at every cycle end once the target is reached.
     */
    public void startFadeOut()
    {
    	if(!animStarted)
    	{
    		animStarted = true;
    		 AnimationSet animation = new AnimationSet(false);
    		 AlphaAnimation fade = new AlphaAnimation(1, 0);
	         fade.setDuration(1000);
	         animation.addAnimation(fade);
	         
	         this.startAnimation(animation);
	         
	         animation.setAnimationListener(new StickerResetListener(this));
    	}
    }
    
    /**
     * Fades out the current sticker and passes selectIdx to StickerEndListener. selectFrame uses
     * this when another sticker is already running.
     */
    public void fadeOutThenSelect(int selectIdx)
    {
    	AnimationSet animation = new AnimationSet(false);
		AlphaAnimation fade = new AlphaAnimation(1, 0);
        fade.setDuration(1000);
        animation.addAnimation(fade);
        
        this.startAnimation(animation);
        
        animation.setAnimationListener(new StickerEndListener(this, selectIdx));
    }
    
    /**
     * Turns looping off so that update fades the sticker out once repeatCount reaches repeatTarg.
     */
    public void selectRepeated(int frameIndex, int repeatTarg)
    {
    	looping = false;
    	repeatTarget = repeatTarg;
    	
    	selectFrame(frameIndex);
    }

    @Override
    public void update(long delta) {
        if (!running) {
            return;
        }

        synchronized (this) {
			elapsed += delta;
			
			if (elapsed > frameDuration) {
				// Any leftover time beyond frameDuration is dropped, so a delta of 250 still
				// advances only one frame.
				elapsed = 0;
				
				// Wraps after the last frame: with 3 frames the index goes 0, 1, 2, then back to 0
				// as repeatCount grows by one.
				if ((frameIndex + 1) == ((IntPair) frames.get(selectedIndex)).y) {
					frameIndex = 0;
					repeatCount++;
					
					System.out.println("HAS RPREAT=" + looping + "|" + repeatCount + "|" + repeatTarget);
					if(!looping)
					{
						if(repeatCount >= repeatTarget)
						{
							startFadeOut();
							System.out.println("END ANIM");
						}
					}
				} else {
					frameIndex++;
				}
			}
		}
    }

    public void selectFrame(int emotion) {
        synchronized (this) {
            // While a sticker plays, choosing a different one fades the current one out first.
            // Re-selecting the current index does nothing.
            if (running && selectedIndex != emotion) {
                fadeOutThenSelect(emotion);
            } else if (selectedIndex != emotion) {
                selectedIndex = emotion;

                // Indices 0 to 18 match the nineteen entries in frames. Outside that range
                // selectedIndex is still stored, but nothing is loaded or started.
                if (!running && emotion >= 0 && emotion <= 18) {
                    running = true;
                    
                    frameBitmap = BitmapFactory.decodeResource(getResources(), ((IntPair) frames.get(emotion)).x);
                    
                    elapsed = 0;
                    frameIndex = 0;
                    
                    // postInvalidate requests a redraw and may be called off the UI thread.
                    this.postInvalidate();
                    
                    AnimationSet animation = new AnimationSet(false);
                    AlphaAnimation fade = new AlphaAnimation(0, 1);
                    fade.setDuration(1000);
                    animation.addAnimation(fade);
                    this.startAnimation(animation);
                    
                }
            }
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (running) {
            synchronized (this) {
                // Slice of the strip for the current frame; density 2 with frameIndex 3 gives x
                // from 600 to 800 and height 192.
                Rect sourceRect = new Rect((int)(density * frameIndex * frameWidth), 
                		0, 
                		(int)(density * (frameIndex + 1) * frameWidth), 
                		(int)(density * frameHeight));
            	
                canvas.drawBitmap(frameBitmap, sourceRect, frameRect, null);
            }
        }
    }
}
