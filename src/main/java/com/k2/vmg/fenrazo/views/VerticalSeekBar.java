/*
 * Turns the platform SeekBar on its side. It is measured with width and height swapped, the canvas
 * is turned a quarter before the normal drawing, and touches map the vertical position to
 * progress.
 */
package com.k2.vmg.fenrazo.views;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.SeekBar;

public class VerticalSeekBar extends SeekBar
{
  public VerticalSeekBar(Context context)
  {
    super(context);
  }

  public VerticalSeekBar(Context context, AttributeSet attrs)
  {
    super(context, attrs);
  }

  public VerticalSeekBar(Context context, AttributeSet attrs, int defStyle)
  {
    super(context, attrs, defStyle);
  }

  @Override
  protected void onDraw(Canvas canvas)
  {
    // Rotating by −90° and then shifting by the height brings the horizontal drawing into the tall
    // view, with its start at the bottom.
    canvas.rotate(-90.0F);
    canvas.translate(-getHeight(), 0.0F);
    super.onDraw(canvas);
  }

  @Override
  protected synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
  {
    // super treats the height as its width, and the result is swapped back: a horizontal 300×40
    // becomes 40 wide and 300 tall.
    super.onMeasure(heightMeasureSpec, widthMeasureSpec);
    setMeasuredDimension(getMeasuredHeight(), getMeasuredWidth());
  }

  @Override
  protected void onSizeChanged(int w, int h, int oldw, int oldh)
  {
    super.onSizeChanged(h, w, oldh, oldw);
  }

  @Override
  public boolean onTouchEvent(MotionEvent event)
  {
    boolean handled = false;
    if (isEnabled())
    {
      switch (event.getAction())
      {
      // For example, a touch at y = 100 on a 400 px bar with max 100 sets 100 − 25 = 75.
      case MotionEvent.ACTION_DOWN:
      case MotionEvent.ACTION_UP:
      case MotionEvent.ACTION_MOVE:
        // Down, up and move set progress from y: the top gives the maximum and the
        // bottom gives 0.
        setProgress(getMax() - (int)(getMax() * event.getY() / getHeight()));
        onSizeChanged(getWidth(), getHeight(), 0, 0);
        break;
      default:
        break;
      }
      // Every event counts as handled while the bar is enabled; a disabled bar returns false.
      handled = true;
    }
    return handled;
  }
}
