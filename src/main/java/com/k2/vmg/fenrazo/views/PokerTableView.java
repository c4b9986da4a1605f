/*
 * Lobby tile for one poker table. The constructor inflates the tile and calls bindTable, which can
 * also be called again to show another table in the same view. bindTable fills the stake text,
 * player count, lock and fast icons and an occupancy bar from a TableInfo. It also tags
 * tableLayout with the table index so click handlers can read it.
 */
package com.k2.vmg.fenrazo.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.k2.vmg.fenrazo.AppUtils;
import com.k2.vmg.fenrazo.parceableobject.TableInfo;

import vn.dommedia.gamebaiviet.R;

public class PokerTableView extends LinearLayout {
    /**
     * Zero-based table index from the last bindTable call.
     */
    public int tableIndex;
    boolean selected = false;
    /**
     * Occupancy in percent, computed as numPlayer / maxPlayer * 100; for example, 3 of 5 seats
     * gives 60.
     */
    float percent;

    public LinearLayout tableLayout;
    ProgressBar progressBar;
    public TextView blinkText;
    public TextView blinkMinMaxText;
    public TextView playerCountText;
    public ImageView lockIcon;
    public ImageView fasterIcon;

    public PokerTableView(Context context, TableInfo table, int layoutId, boolean selected) {
        super(context);
        LayoutInflater inflater = (LayoutInflater) this.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.view_table_poker, this, true);
        tableLayout = ((LinearLayout) findViewById(R.id.view_table_layout));
        progressBar = (ProgressBar) findViewById(R.id.progressbar);
        lockIcon = (ImageView) findViewById(R.id.view_table_lock);
        blinkText = (TextView) findViewById(R.id.view_table_blink);
        blinkMinMaxText = (TextView) findViewById(R.id.view_table_blink_minmax);
        fasterIcon = (ImageView) findViewById(R.id.view_table_faster);
        playerCountText = (TextView) findViewById(R.id.view_table_number_player);

        bindTable(table, layoutId);

    }

    /**
     * table.bet must be a decimal integer string, or Integer.parseInt throws
     * NumberFormatException. For a bet of "100", the blind text formats 100 and 200, and the
     * min/max text formats 2000 and 20000, which are 20 and 200 times the bet.
     */
    public void bindTable(TableInfo table, int layoutId) {
        tableLayout.setBackgroundResource(layoutId);
        blinkText.setText(AppUtils.formatCompactSigned((Integer.parseInt(table.bet)), false) + "/" + AppUtils.formatCompactSigned((Integer.parseInt(table.bet) * 2), false));
        blinkMinMaxText.setText(AppUtils.formatCompactSigned((Integer.parseInt(table.bet) * 20), false) + "/" + AppUtils.formatCompactSigned((Integer.parseInt(table.bet) * 200), false));
        playerCountText.setText(table.numPlayer + "/" + table.maxPlayer);
        tableLayout.setTag(table.index);

        System.out.println("NUMPLAYER=" + table.numPlayer + "|" + table.maxPlayer);
        this.percent = ((float) table.numPlayer / (float) table.maxPlayer) * 100;

        String stt = "" + (table.index + 1);
        String frontZero = "";

        for (int i = 0; i < (3 - stt.length()); i++) {
            frontZero += "0";
        }

        this.tableIndex = table.index;

        if (table.hasPassword) {
            lockIcon.setVisibility(View.VISIBLE);
        } else {
            lockIcon.setVisibility(View.GONE);
        }

        if (table.fast) {
            fasterIcon.setVisibility(View.VISIBLE);
        } else {
            fasterIcon.setVisibility(View.GONE);
        }

        // A max of 100 lets the percent go straight in as progress. A table that is not full shows
        // its fill on the primary bar. A full table clears the primary bar and fills the secondary
        // bar to 100, so the two states draw in the bar's two styles.
        progressBar.setMax(100);
        if (!table.full) {
            progressBar.setProgress((int) percent);
            progressBar.setSecondaryProgress(0);
        } else if (table.full) {
            progressBar.setProgress(0);
            progressBar.setSecondaryProgress(100);
        }
    }

    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

}
