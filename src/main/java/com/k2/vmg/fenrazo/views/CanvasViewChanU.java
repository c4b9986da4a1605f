/*
 * Draws a fan of cardCount card bitmaps (20 by default) that opens from upright to a spread and
 * then stays drawn at its final angles. update moves each card's angle toward its target, and
 * onDraw holds the same lock while it reads those angles. onDraw turns each card into a Config and
 * passes it to drawCard, which scales and rotates the bitmap and writes anchor points back into
 * that Config. state is 1 while the fan opens. It becomes 0 once update sees a card pass its
 * target; after that, cards are drawn at fixed angles with offsets, and each card's enabled flag
 * carries over from one draw to the next.
 */
package com.k2.vmg.fenrazo.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.DisplayMetrics;

import com.k2.vmg.fenrazo.protocol.Config;

import java.util.ArrayList;

import vn.dommedia.gamebaiviet.R;

@SuppressLint("DrawAllocation")
public class CanvasViewChanU extends BaseView {
	Boolean flag = false;
	static int chiBackRes = R.drawable.c_chi;
	/**
	 * For each number from 2 to 9 there are three drawables, van, vanj and sach, and the table
	 * below uses them in that order.
	 */
	static int c2VanRes = R.drawable.c2_van,
			c2VanjRes = R.drawable.c2_vanj,
			c2SachRes = R.drawable.c2_sach;
	static int c3VanRes = R.drawable.c3_van,
			c3VanjRes = R.drawable.c3_vanj,
			c3SachRes = R.drawable.c3_sach;
	static int c4VanRes = R.drawable.c4_van,
			c4VanjRes = R.drawable.c4_vanj,
			c4SachRes = R.drawable.c4_sach;
	static int c5VanRes = R.drawable.c5_van,
			c5VanjRes = R.drawable.c5_vanj,
			c5SachRes = R.drawable.c5_sach;
	static int c6VanRes = R.drawable.c6_van,
			c6VanjRes = R.drawable.c6_vanj,
			c6SachRes = R.drawable.c6_sach;
	static int c7VanRes = R.drawable.c7_van,
			c7VanjRes = R.drawable.c7_vanj,
			c7SachRes = R.drawable.c7_sach;
	static int c8VanRes = R.drawable.c8_van,
			c8VanjRes = R.drawable.c8_vanj,
			c8SachRes = R.drawable.c8_sach;
	static int c9VanRes = R.drawable.c9_van,
			c9VanjRes = R.drawable.c9_vanj,
			c9SachRes = R.drawable.c9_sach;

	// Four consecutive card ids share each drawable
	public static Integer[] cardDrawableIds = new Integer[100];
	static {
		// Card id n maps to number 2 + n / 12 and to kind (n / 4) % 3 in van, vanj, sach order.
		// For example, id 41 gives 2 + 3 = 5 and 10 % 3 = 1, so it uses c5VanjRes.
		cardDrawableIds[0]= c2VanRes;
		cardDrawableIds[1]= c2VanRes;
		cardDrawableIds[2]= c2VanRes;
		cardDrawableIds[3]= c2VanRes;
		cardDrawableIds[4]= c2VanjRes;
		cardDrawableIds[5]= c2VanjRes;
		cardDrawableIds[6]= c2VanjRes;
		cardDrawableIds[7]= c2VanjRes;
		cardDrawableIds[8]= c2SachRes;
		cardDrawableIds[9]= c2SachRes;
		cardDrawableIds[10]= c2SachRes;
		cardDrawableIds[11]= c2SachRes;
		cardDrawableIds[12]= c3VanRes;
		cardDrawableIds[13]= c3VanRes;
		cardDrawableIds[14]= c3VanRes;
		cardDrawableIds[15]= c3VanRes;
		cardDrawableIds[16]= c3VanjRes;
		cardDrawableIds[17]= c3VanjRes;
		cardDrawableIds[18]= c3VanjRes;
		cardDrawableIds[19]= c3VanjRes;
		cardDrawableIds[20]= c3SachRes;
		cardDrawableIds[21]= c3SachRes;
		cardDrawableIds[22]= c3SachRes;
		cardDrawableIds[23]= c3SachRes;
		cardDrawableIds[24]= c4VanRes;
		cardDrawableIds[25]= c4VanRes;
		cardDrawableIds[26]= c4VanRes;
		cardDrawableIds[27]= c4VanRes;
		cardDrawableIds[28]= c4VanjRes;
		cardDrawableIds[29]= c4VanjRes;
		cardDrawableIds[30]= c4VanjRes;
		cardDrawableIds[31]= c4VanjRes;
		cardDrawableIds[32]= c4SachRes;
		cardDrawableIds[33]= c4SachRes;
		cardDrawableIds[34]= c4SachRes;
		cardDrawableIds[35]= c4SachRes;
		cardDrawableIds[36]= c5VanRes;
		cardDrawableIds[37]= c5VanRes;
		cardDrawableIds[38]= c5VanRes;
		cardDrawableIds[39]= c5VanRes;
		cardDrawableIds[40]= c5VanjRes;
		cardDrawableIds[41]= c5VanjRes;
		cardDrawableIds[42]= c5VanjRes;
		cardDrawableIds[43]= c5VanjRes;
		cardDrawableIds[44]= c5SachRes;
		cardDrawableIds[45]= c5SachRes;
		cardDrawableIds[46]= c5SachRes;
		cardDrawableIds[47]= c5SachRes;
		cardDrawableIds[48]= c6VanRes;
		cardDrawableIds[49]= c6VanRes;
		cardDrawableIds[50]= c6VanRes;
		cardDrawableIds[51]= c6VanRes;
		cardDrawableIds[52]= c6VanjRes;
		cardDrawableIds[53]= c6VanjRes;
		cardDrawableIds[54]= c6VanjRes;
		cardDrawableIds[55]= c6VanjRes;
		cardDrawableIds[56]= c6SachRes;
		cardDrawableIds[57]= c6SachRes;
		cardDrawableIds[58]= c6SachRes;
		cardDrawableIds[59]= c6SachRes;
		cardDrawableIds[60]= c7VanRes;
		cardDrawableIds[61]= c7VanRes;
		cardDrawableIds[62]= c7VanRes;
		cardDrawableIds[63]= c7VanRes;
		cardDrawableIds[64]= c7VanjRes;
		cardDrawableIds[65]= c7VanjRes;
		cardDrawableIds[66]= c7VanjRes;
		cardDrawableIds[67]= c7VanjRes;
		cardDrawableIds[68]= c7SachRes;
		cardDrawableIds[69]= c7SachRes;
		cardDrawableIds[70]= c7SachRes;
		cardDrawableIds[71]= c7SachRes;
		cardDrawableIds[72]= c8VanRes;
		cardDrawableIds[73]= c8VanRes;
		cardDrawableIds[74]= c8VanRes;
		cardDrawableIds[75]= c8VanRes;
		cardDrawableIds[76]= c8VanjRes;
		cardDrawableIds[77]= c8VanjRes;
		cardDrawableIds[78]= c8VanjRes;
		cardDrawableIds[79]= c8VanjRes;
		cardDrawableIds[80]= c8SachRes;
		cardDrawableIds[81]= c8SachRes;
		cardDrawableIds[82]= c8SachRes;
		cardDrawableIds[83]= c8SachRes;
		cardDrawableIds[84]= c9VanRes;
		cardDrawableIds[85]= c9VanRes;
		cardDrawableIds[86]= c9VanRes;
		cardDrawableIds[87]= c9VanRes;
		cardDrawableIds[88]= c9VanjRes;
		cardDrawableIds[89]= c9VanjRes;
		cardDrawableIds[90]= c9VanjRes;
		cardDrawableIds[91]= c9VanjRes;
		cardDrawableIds[92]= c9SachRes;
		cardDrawableIds[93]= c9SachRes;
		cardDrawableIds[94]= c9SachRes;
		cardDrawableIds[95]= c9SachRes;
		// Ids 96 to 99 come after the 2 to 9 groups and all show chiBackRes.
		cardDrawableIds[96]= chiBackRes;
		cardDrawableIds[97]= chiBackRes;
		cardDrawableIds[98]= chiBackRes;
		cardDrawableIds[99]= chiBackRes;
	}
	public float startAngle = 0;
	public float cardSpacing = 11;
	/**
	 * Each card's step is its target angle divided by this value, so all cards reach their targets
	 * together once the deltas passed to update add up to about 1500.
	 */
	final float animDuration = 1500f;
	public int fanRadius = 14;
	public int pivotX = 10;
	public int pivotY = 8;

	/**
	 * The offset, angle, progress and id arrays below are sized from this value when the view is
	 * built, so raising it afterwards would index past their ends.
	 */
	public int cardCount = 20;
	public int cardHeight = 80;
	public int cardWidth = 20;

	public int scale = 1;
	public float scaleFactor = 1f;
	
	public int selectedIndex = -1;
	public int hoverIndex = -1;
	public int dragIndex = -1;
	public int pressIndex = -1;
	/**
	 * When this is non-zero in state 0, the next onDraw rebuilds every card with its flag cleared;
	 * each onDraw path that returns early sets it back to 0.
	 */
	public int redrawPending = 0;
	long startTime = 0;
	int state = 1;
	public boolean ready = false;
	float[] offsetX = new float[cardCount];
	float[] offsetY = new float[cardCount];
	float[] stepDelta = new float[cardCount];
	float[] angles = new float[cardCount];
	/**
	 * Current spin of each card while the fan opens; it starts at 0 and grows toward angles by
	 * progressSteps times deltaTime on each update.
	 */
	float[] progress = new float[cardCount];
	public Integer[] cardIds = new Integer[cardCount];
	public float[] progressSteps = new float[cardCount];
	/**
	 * Holds one Config per card, with the index matching the card's position; the first state-1
	 * draw appends the entries, and every draw after that replaces them.
	 */
	public ArrayList cards = new ArrayList();

	public CanvasViewChanU(Context context, AttributeSet attrs) {
		super(context, attrs);
		initCards();
	}

	public CanvasViewChanU(Context context) {
		super(context);
		initCards();
	}

	/**
	 * Divides densityDpi by the 160 dpi baseline, so 20 dp on a 480 dpi screen gives 60 px.
	 */
	public static float dpToPx(float dp, Context context) {
		Resources r = context.getResources();
		DisplayMetrics metrics = r.getDisplayMetrics();
		return metrics.densityDpi / 160f * dp;
	}

	// Draws one card of the fan, rotated about its bottom centre, and records its anchor points
	private void drawCard(Config config, Canvas canvas) {
			// The bitmap is decoded and rescaled on every draw of every card; getMode indexes
			// cardDrawableIds, so it must lie in 0 to 99.
			Bitmap temp = BitmapFactory.decodeResource(getResources(),
					cardDrawableIds[config.getMode()]);
			// Large screens set 25 by 100 and extra-large screens set 36 by 144, and these values
			// stay in the fields; other screen sizes keep the current values, which are 20 by 80
			// unless changed.
			if ((getResources().getConfiguration().screenLayout
					& Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE) {
				cardWidth = 25;
				cardHeight = 100;
			} else if ((getResources().getConfiguration().screenLayout
					& Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE) {
				cardHeight = 144;
				cardWidth = 36;
			}
			temp = Bitmap.createScaledBitmap(temp,
					(int) dpToPx(cardWidth, getContext()),
					(int) dpToPx(cardHeight, getContext()), false);
			// Rotating about (width / 2, height) turns the card around its bottom centre, so that
			// point stays put while the card tilts.
			Matrix m = new Matrix();
			m.postRotate(config.getSpin(), temp.getWidth() / 2,
					temp.getHeight());
			// d and g are scale × width times the sine and cosine of the spin. Enabled cards move
			// by (d, -g), which lifts them one scaled width along their own tilted axis; at spin 0
			// that is straight up by the width.
			float d = (float) (scale * temp.getWidth() * Math.sin((double) config
					.getSpin() * 3.14 / 180));
			float g = (float) (scale * temp.getWidth() * Math.cos((double) config
					.getSpin() * 3.14 / 180));
			// f/h, i/j and k/l are three anchor points placed with the spin's sine and cosine at
			// lengths height, height - 30 × scale and height - 60 × scale. Width and height are
			// ints, so terms such as getWidth() / 2 truncate before the sum, and a width of 61
			// contributes 30.
			float f = (float) (temp.getHeight()
					+ temp.getWidth()
					/ 2
					+ temp.getWidth()
					* 3
					/ 2
					+ temp.getHeight()
					* Math.sin((double) config.getSpin() * 3.14 / 180));
			float h = (float) (temp.getHeight()
					+ temp.getWidth()
					* 5
					/ 2
					- (temp.getHeight() * Math.cos(Math.toRadians(config
							.getSpin()))));
			float i = (float) (temp.getHeight()
					+ temp.getWidth()
					* 5
					/ 2
					+ temp.getWidth()
					/ 2
					+ (temp.getHeight() - scale * 30)
					* Math.sin((double) config.getSpin() * 3.14 / 180));
			float j = (float) (temp.getHeight()
					+ temp.getWidth()
					* 5
					/ 2
					- ((temp.getHeight() - scale * 30) * Math.cos(Math
							.toRadians(config.getSpin()))));
			float k = (float) (temp.getHeight()
					+ temp.getWidth()
					* 5
					/ 2
					+ temp.getWidth()
					/ 2
					+ (temp.getHeight() - scale * 60)
					* Math.sin((double) config.getSpin() * 3.14 / 180));
			float l = (float) (temp.getHeight()
					+ temp.getWidth()
					* 5
					/ 2
					- ((temp.getHeight() - scale * 60) * Math.cos(Math
							.toRadians(config.getSpin()))));
			// Both branches shift the bitmap and all three anchor points alike, by getMaxSpeed to
			// the right and getMinSpeed upward, so the stored points follow the drawn card; only
			// enabled cards also add the d and g lift.
			if (config.isEnabled()) {
				m.postTranslate(temp.getHeight() + temp.getWidth()
						* 5 / 2 + d + config.getMaxSpeed(),
						temp.getWidth() * 3 / 2 - g - config.getMinSpeed());
				config.setSizeX(f + d + config.getMaxSpeed());
				config.setSizeY(h - g - config.getMinSpeed());
				config.setOffsetX(i + d + config.getMaxSpeed());
				config.setOffsetY(j - g - config.getMinSpeed());
				config.setScaleX(k + d + config.getMaxSpeed());
				config.setScaleY(l - g - config.getMinSpeed());

			} else {
				m.postTranslate(temp.getHeight() + temp.getWidth()
						* 5 / 2 + config.getMaxSpeed(),
						temp.getWidth() * 3 / 2 - config.getMinSpeed());
				config.setSizeX(f + config.getMaxSpeed());
				config.setSizeY(h - config.getMinSpeed());
				config.setOffsetX(i + config.getMaxSpeed());
				config.setOffsetY(j - config.getMinSpeed());
				config.setScaleX(k + config.getMaxSpeed());
				config.setScaleY(l - config.getMinSpeed());
			}
			Paint paint = new Paint();
			paint.setAntiAlias(true);
			paint.setFilterBitmap(true);
			canvas.drawBitmap(temp, m, paint);
	}

	public void initCards() {
		// Resets progress to 0, state to 1 and the inherited running flag that update checks, so
		// calling this again replays the opening.
		state = 1;
		running = true;
		if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE) {
			scaleFactor = 1;
		} else if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE) {
			scaleFactor = 1;
		}
		for (int count = 0; count < cardCount; count++) {
			progress[count] = 0;
			cardIds[count] = count;
			// Target angles are cardSpacing degrees apart and centred on zero. With 20 cards and
			// 11 degrees, card 0 gets 0 - 19 × 11 / 2 = -104.5 and card 19 gets 104.5.
			angles[count] = (count * cardSpacing) - ((cardCount - 1) * cardSpacing) / 2;
			float a = (count * cardSpacing) - ((cardCount - 1) * cardSpacing) / 2;
			offsetX[count] = (float) (scale * 30 * Math.sin((double) angles[count] * 3.14 / 180));
			offsetY[count] = (float) (scale * 30 * Math.cos((double) angles[count] * 3.14 / 180));
			// This is the step per unit of deltaTime, for example -104.5 / 1500 ≈ -0.0697 for card
			// 0, so progress keeps the sign of its target.
			progressSteps[count] = a / animDuration;
		}
	}

	/**
	 * Runs under the same lock as onDraw, so a draw never sees progress half advanced. A single
	 * deltaTime of 1500 or more adds nothing on that call. The first card whose progress passes
	 * its target in magnitude clears running and switches state to 0 for the whole fan.
	 */
	@Override
	public void update(long deltaTime) {
		if (running) {
			synchronized (this) {
				if (deltaTime < animDuration) {
					for (int count = 0; count < cardCount; count++) {
						stepDelta[count] = progressSteps[count] * deltaTime;
						progress[count] = progress[count] + stepDelta[count];
						if (Math.abs(progress[count]) > Math.abs(angles[count])) {
							running = false;
							state = 0;
						}
					}
				}
			}
		}
	}
	/**
	 * postInvalidate only queues a redraw, and unlike invalidate it may be called off the UI
	 * thread.
	 */
	public void refresh(){
		postInvalidate();;
	}
	@SuppressLint("DrawAllocation")
	@Override
	public void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		synchronized (this) {
			if (state == 1) {
				Config config = null;
				for (int i = 0; i < cardCount; i++) {
					float g = progress[i];
					angles[i] = (i * cardSpacing)-((cardCount-1)*cardSpacing)/2;
					// On the first opening frame the list is shorter than cardCount, so each pass
					// first appends an entry at index i, which lets the set below succeed; later
					// frames only replace entries.
					if (cards.size() < cardCount) {
						// While the fan opens, each card is built from its current progress as the
						// angle, zero offsets and the flag false.
						config = new Config(cardIds[i], g, 0, 0, false);
						cards.add(config);
					}
					config = new Config(cardIds[i], g, 0, 0, false);
					cards.set(i, config);
					drawCard((Config)cards.get(i), canvas);
				}
				redrawPending = 0;
				selectedIndex = -1;
				return;
			}
			if (state == 0) {
				// A pending redraw rebuilds every card at its final angle with the flag false,
				// which drops any enabled lift.
				if (redrawPending != 0) {
					Config config = null;
					for (int i = 0; i < cardCount; i++) {
						float f = (i * cardSpacing)- (cardCount-1)*cardSpacing /2 ;
						offsetX[i] = (float) (scale * 30 * Math.sin((double) f * 3.14 / 180));
						offsetY[i] = (float) (scale * 30 *Math.cos((double) f * 3.14 / 180));
						
							config = new Config(cardIds[i], f, offsetX[i],offsetY[i], false);
						
						cards.set(i, config);
						drawCard((Config) cards.get(i), canvas);
					}
					redrawPending = 0;
					selectedIndex = -1;
					return;
				}
				// A plain redraw keeps each card's isEnabled value from the Config it replaces, so
				// lifted cards stay lifted. This needs cards to already hold cardCount entries,
				// and only the state-1 pass adds them.
				for (int j = 0; j < cardCount; j++) {
					float f = (j * cardSpacing)	- (cardCount-1) *cardSpacing  / 2;
					offsetX[j] = (float) (scale * 30 * Math.sin((double) f * 3.14 / 180));
					offsetY[j] = (float) (scale * 30 *Math.cos((double) f * 3.14 / 180));
					boolean isCheck=((Config)cards.get(j)).isEnabled();
					Config config = new Config(cardIds[j], f, offsetX[j],offsetY[j], isCheck);
					cards.set(j, config);
					drawCard((Config)cards.get(j), canvas);
				}
			}

		}

	}
}
