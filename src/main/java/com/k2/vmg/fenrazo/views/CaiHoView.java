/*
 * Button panel that inflates view_xd_caiho into this RelativeLayout and exposes three ImageButtons
 * as public fields, so callers can attach click listeners and change visibility.
 */
package com.k2.vmg.fenrazo.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import vn.dommedia.gamebaiviet.R;

public class CaiHoView extends RelativeLayout{

    public ImageButton btnThuaThieu;
    public ImageButton btnBanChan;
    public ImageButton btnBanLe;

    Context context;
    public CaiHoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // init() runs before the context field is assigned, which is why it reads the context
        // through getContext() rather than through that field.
        init();
        this.context = context;

    }

    public void init() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.view_xd_caiho, this, true);
        findViews();

    }

    protected void findViews() {
        btnBanChan = (ImageButton) findViewById(R.id.btn_banchan);
        btnThuaThieu = (ImageButton) findViewById(R.id.btn_thuathieu);
        btnBanLe = (ImageButton) findViewById(R.id.btn_banle);
    }
}
