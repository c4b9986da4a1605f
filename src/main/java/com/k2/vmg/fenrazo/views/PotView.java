/*
 * Shows a betting pot as a chip image beside a yellow amount label, plus a layout that holds coin
 * child views. Both constructors call initViews, which subclasses override to inflate another
 * layout and resize the chips. The pot methods then show, hide or update the label, formatting
 * amounts through AppUtils.formatCompactSigned.
 */
package com.k2.vmg.fenrazo.views;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.k2.vmg.fenrazo.AppUtils;
import vn.dommedia.gamebaiviet.R;

public class PotView extends LinearLayout {
	public TextView potText;
	public ImageView chipImage;
	public RelativeLayout coinPotLayout;
	int chipWidth;
	int chipHeight;
	int coinSpacing;
	/**
	 * Field initializers run before the constructor body, so density is already set when the
	 * constructor calls initViews, subclass overrides included.
	 */
	public final float density = getResources().getDisplayMetrics().density;
	Context context;
	
	int coinCount = 0;
	
	public PotView(Context context, AttributeSet attrs) {
		super(context, attrs);
		
		this.context = context;
		initViews();
	}

	public PotView(Context context) {
		super(context);
		
		this.context = context;
		
		initViews();
	}

	protected void initViews() {
		LayoutInflater li = (LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		li.inflate(R.layout.pot_view, this, true);
		
		potText = (TextView) findViewById(R.id.pot);
		potText.setTextColor(Color.YELLOW);
		coinPotLayout = (RelativeLayout) findViewById(R.id.coinpot);
		
		chipImage = (ImageView) findViewById(R.id.my_chip);
		
		chipWidth = (int) (density * 20);
		chipHeight = (int) (density * 20);
		coinSpacing = (int) (2 * density);
		
		coinCount = 0;
	}

	/**
	 * Makes the chip and label visible again after clearPot hid them, then writes the formatted
	 * amount.
	 */
	public void setPotAmount(long potAmount) {
		chipImage.setVisibility(View.VISIBLE);
		potText.setVisibility(View.VISIBLE);
		potText.setText(AppUtils.formatCompactSigned(potAmount, false));
	}
	
	/**
	 * Shows the chip and label with text formatted from potOneAmount, exactly as
	 * setPotAmount(potOneAmount) would.
	 */
	public void setPotAmounts(long potOneAmount, long potTwoAmount) {
		chipImage.setVisibility(View.VISIBLE);
		potText.setVisibility(View.VISIBLE);
		potText.setText(AppUtils.formatCompactSigned(potOneAmount, false));
	}
	
	public void clearPot()
	{
		potText.setText("");
		potText.setVisibility(View.INVISIBLE);
		chipImage.setVisibility(View.INVISIBLE);
	}
	
	/**
	 * Removes every coin view when pot is zero or negative, and otherwise only the last-added one.
	 * For example, three coins with pot 500 leave two. The label text changes, but its visibility
	 * does not.
	 */
	public void updateCoins(long pot)
	{
		int currentLevel = coinPotLayout.getChildCount();
		if(pot <= 0)
			coinPotLayout.removeAllViews();
		else if(currentLevel > 0)
			coinPotLayout.removeViewAt(currentLevel - 1);
		potText.setText(AppUtils.formatCompactSigned(pot, false));
	}
}
