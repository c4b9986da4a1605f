/*
 * Inflates sms_view into itself and exposes its VND and xu labels and the sms_nap layout as public
 * fields for callers to set.
 */
package com.k2.vmg.fenrazo.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import vn.dommedia.gamebaiviet.R;

/**
 * A view that shows an SMS top-up option with its VND price and xu amount.
 */
@SuppressLint("NewApi")
public class SmsView extends LinearLayout {

    public TextView vndText;
    public TextView xuText;
    public RelativeLayout napLayout;

    public SmsView(Context context) {
        super(context);

        LayoutInflater li = (LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		li.inflate(R.layout.sms_view, this, true);
        
        initViews();
    }

    public SmsView(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater li = (LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		li.inflate(R.layout.sms_view, this, true);
        
        initViews();
    }

    /**
     * Runs after inflation in both constructors, because findViewById only finds views already
     * added under this layout. Called earlier, all three fields would be null.
     */
    private void initViews() {
        vndText = (TextView) findViewById(R.id.tv_vnd);
        xuText = (TextView) findViewById(R.id.tv_xu);
        
        napLayout = (RelativeLayout) findViewById(R.id.sms_nap);
    }
    
}
