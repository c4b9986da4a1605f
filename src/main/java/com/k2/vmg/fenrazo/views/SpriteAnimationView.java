/*
 * Plays a frame animation from a sprite sheet whose frames sit side by side in one row.
 * startLooping or startRepeatLimit set the resource and frame count and then call start, which
 * decodes the sheet. update advances frames by elapsed time, and onDraw copies the current frame,
 * using the sizes from setFrameSize scaled by screen density.
 */
package com.k2.vmg.fenrazo.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.Log;

import com.k2.vmg.fenrazo.billing.Logger;

@SuppressLint("DrawAllocation")
public class SpriteAnimationView extends BaseView {
	public static int defaultFrameCount = 5;
	int frameDuration;	
	int frameWidth;
	int frameHeight;
	Bitmap spriteSheet;
	Rect destRect;
	private int resId;
	private int frameCount;
	int currentFrame = 0;
	long elapsed = 0;
	int repeatCount = 0;
	int repeatLimit = 0;
	boolean repeat = false;
	boolean paused = false;
	float density;
	
	public SpriteAnimationView(Context context) {
		super(context);
		initDensity();
	}
	
	private void initDensity() {
		density = this.getResources().getDisplayMetrics().density;
		Log.e("fsdf", density + "");
	}
	
	public void start() {
		
			// Does nothing while the animation is already running, so a second call keeps the
			// current sheet and frame.
			synchronized (this) {
				if (!running) {
					running = true;
					spriteSheet = BitmapFactory.decodeResource(getResources(), resId);
			
					elapsed = 0;
					postInvalidate();
				}
			}
		
	}
	
	public void startRepeatLimit(int res, int frameCount, int repeatCount) {
		
		this.frameCount = frameCount;
		this.repeat = false;
		this.repeatLimit = repeatCount;
		this.resId = res;
		start();
		
	}
	
	/**
	 * Leaves repeatLimit as it is, so with repeat false the animation stops when repeatCount
	 * reaches that limit: after one cycle at the default of 0.
	 */
	public void startLooping(int res, int frameCount, boolean repeat) {
	
		this.frameCount = frameCount;
		this.resId = res;
		this.repeat	= repeat;
		start();
		
	}
	
	@Override
	public void update(long millisElapsed) {
		if (running) {
			synchronized (this) {
				elapsed += millisElapsed;
				// A frame advances only once the total passes frameDuration ms, and the leftover
				// time is dropped: with frameDuration 100, two updates of 60 ms reach 120, move
				// one frame and restart the count at 0.
				if (elapsed > frameDuration) {
					elapsed = 0;
					if (currentFrame + 1 == frameCount) {
						currentFrame = 0;
						++repeatCount;
						System.out.println("HAS RPREAT=" + repeat + "|" + repeatCount + "|" +repeatLimit);
						if (!repeat && repeatCount >= repeatLimit) {
							Logger.log("------------------ End animation action");
							// Animation end
							stop();
						}
					} else {
						++currentFrame;
					}
					
				}
			}
		}
	}
	
	public void stop() {
		stopped = true;
		running = false;
	}
	
	public void setFrameSize(int width, int height, int frameDuration) {
		this.frameHeight = height;
		this.frameWidth = width;
		this.frameDuration = frameDuration;
		
	}
	
	private boolean stopped = false;
	
	public boolean isStopped() {
		return stopped;
	}
	
	@Override
	@SuppressLint("DrawAllocation")
	public void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (running) {
			synchronized (this) {
				// Both rectangles scale the frame size by density: with density 2, frameWidth 50
				// and frame 3, the source spans x 300 to 400 and is drawn at x 0 to 100.
				destRect = new Rect(0, 0, (int)((float)frameWidth * density), (int)((float)frameHeight * density));
				Rect sourceRect = new Rect((int)(density * currentFrame * frameWidth), 
						0,
						(int)(density * (currentFrame + 1) * frameWidth), 
						(int)(density * (float)frameHeight));
				canvas.drawBitmap(spriteSheet, sourceRect, destRect, null);
			}
		}
	}

}
