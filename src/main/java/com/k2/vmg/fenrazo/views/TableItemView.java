/*
 * Lobby tile built from the view_tables_xocdia layout. The constructor inflates the layout and
 * calls bindTable, which can be called again to rebind the view to another table. bindTable shows
 * the bet, player count, table number, lock and fast icons, and an occupancy bar. The bar tells
 * idle, in-play and full tables apart.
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

/**
 * Lobby card for one table. tableIndex stays zero-based here, while the label shows it
 * one-based.
 */
public class TableItemView extends LinearLayout{
	public int tableIndex;
    boolean selected = false;
    /**
     * Occupancy in percent from the last bind; for example, 2 of 4 players gives 50.
     */
    float percent;
	
    public LinearLayout tableLayout;
    ProgressBar progressBar;
    public TextView blinkText;
    public TextView playerCountText;
	public ImageView lockIcon;
	public ImageView fasterIcon;
	public TextView tableIdText;
	
	public TableItemView(Context context, TableInfo table, int layoutId){
		super(context);
		LayoutInflater inflater = (LayoutInflater)this.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.view_tables_xocdia, this, true);
        tableLayout       = ((LinearLayout)findViewById(R.id.view_table_layout));
        progressBar      = (ProgressBar)findViewById(R.id.progressbar);
        lockIcon         = (ImageView)findViewById(R.id.view_table_lock);
        blinkText        = (TextView)findViewById(R.id.view_table_blink);
        tableIdText        = (TextView)findViewById(R.id.view_table_id);
        fasterIcon        = (ImageView)findViewById(R.id.view_table_faster);
        playerCountText        = (TextView)findViewById(R.id.view_table_number_player);
        
        bindTable(table,layoutId);
        
	}
	
	public void bindTable(TableInfo table,int layoutId){
        tableLayout.setBackgroundResource(layoutId);
        blinkText.setText(AppUtils.formatShortValue(table.bet));
        playerCountText.setText(table.numPlayer+"/"+table.maxPlayer);
        // Tagging tableLayout with the zero-based index lets a click handler on that layout find
        // the table without holding a reference to this view.
        tableLayout.setTag(table.index);
        
        percent = (float)table.numPlayer / (float)table.maxPlayer * 100;
        
        String stt = "" + (table.index + 1);
        String frontZero = "";
        
        for(int i = 0; i < (3 - stt.length()); i++){
        	frontZero += "0";
        }
        
        this.tableIndex = table.index;
        // tableIndex + 1 is added as integers before the string is appended, so index 4 shows "5",
        // not "41".
        tableIdText.setText(tableIndex + 1 + "");
        
        if(table.hasPassword){
        	lockIcon.setVisibility(View.VISIBLE);
        } else {
        	lockIcon.setVisibility(View.GONE);
        }
        
        if(table.fast){
        	fasterIcon.setVisibility(View.VISIBLE);
        } else {
        	fasterIcon.setVisibility(View.GONE);
        }
        
        // The bar has three looks. Idle tables show occupancy on the primary bar, and tables in
        // play show the same percent on the secondary bar instead. Full tables fill the secondary
        // bar to 100 whatever isPlaying says.
        progressBar.setMax(100);
        if(!table.full){
        	if(table.isPlaying){
        		progressBar.setProgress(0);
        		progressBar.setSecondaryProgress((int)percent);	
        	} else {
        		progressBar.setProgress((int)percent);
        		progressBar.setSecondaryProgress(0);
        	}
        } else if(table.full){
        	progressBar.setProgress(0);
        	progressBar.setSecondaryProgress(100);
        }
    }
	
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec){
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}
	
}
