/*
 * Lobby tile for one table, built on the view_tables_xocdia layout. The constructor inflates the
 * layout and calls bindTable, which can run again to rebind the view to another table. bindTable
 * fills the bet, player count, table number, lock and fast icons, and an occupancy bar. It also
 * tags tableLayout with the zero-based index for click handlers.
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

public class XocdiaTableView extends LinearLayout{
	/**
	 * One-based in this class: bindTable stores table.index + 1, so table 0 is stored and shown as
	 * 1.
	 */
	public int tableIndex;
    boolean selected = false;
    /**
     * Occupancy in percent from the last bind; for example, 3 of 6 players gives 50.
     */
    float percent;
	
    public LinearLayout tableLayout;
    ProgressBar progressBar;
    public TextView tableIdText;
    public TextView playerCountText;
    public TextView blinkText;
	public ImageView lockIcon;
	public ImageView fasterIcon;
	
	public XocdiaTableView(Context context, TableInfo table, int layoutId, boolean selected){
		super(context);
		LayoutInflater inflater = (LayoutInflater)this.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.view_tables_xocdia, this, true);
        tableLayout       = ((LinearLayout)findViewById(R.id.view_table_layout));
        progressBar      = (ProgressBar)findViewById(R.id.progressbar);
        lockIcon          = (ImageView)findViewById(R.id.view_table_lock);
        tableIdText        = (TextView)findViewById(R.id.view_table_id);
        blinkText          = (TextView)findViewById(R.id.view_table_blink);
        fasterIcon         = (ImageView)findViewById(R.id.view_table_faster);
        playerCountText    = (TextView)findViewById(R.id.view_table_number_player);
        bindTable(table,layoutId);
	}
	
	public void bindTable(TableInfo table,int layoutId){
		System.out.println("----------------- Số bàn: " + table.index);
        blinkText.setText(AppUtils.formatShortValue(table.bet));
        playerCountText.setText(table.numPlayer+"/"+table.maxPlayer);
        // The tag keeps the zero-based index while tableIndex is one-based, so code reading the
        // tag and code reading tableIndex see values that differ by one.
        tableLayout.setTag(table.index);
        
        System.out.println("NUMPLAYER=" + table.numPlayer + "|" + table.maxPlayer);
        this.percent = ((float)table.numPlayer / (float)table.maxPlayer) * 100;	
        
        String stt = "" + (table.index + 1);
        String frontZero = "";
        
        for(int i = 0; i < (3 - stt.length()); i++){
        	frontZero += "0";
        }
        
        this.tableIndex = table.index + 1;
        tableIdText.setText(tableIndex + "");
        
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
        
        // A max of 100 takes the percent directly. For a table that is not full and idle, the
        // primary bar shows occupancy. For one that is not full and playing, the same percent
        // moves to the secondary bar. For a full table, the secondary bar is filled to 100
        // whatever isPlaying says.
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
