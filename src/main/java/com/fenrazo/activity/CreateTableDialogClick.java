/*
 * Handles the confirm button of a create-table dialog. It reads the stake from the slider, a
 * player count from the first text field and a table name from the second, then asks the session
 * client to create the table. When the session's gameType is "chan", the request goes to
 * createChanTable with an extra typeu value; otherwise it goes to createTable. The dialog is
 * always dismissed and its container unbound afterwards, whether or not a request was sent.
 */
package com.fenrazo.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import com.k2.vmg.fenrazo.FullscreenDialog;
import com.k2.vmg.fenrazo.TableSession;
import com.k2.vmg.fenrazo.views.SliderDatTienView;

import vn.dommedia.gamebaiviet.R;

class CreateTableDialogClick implements View.OnClickListener {
    final TablesActivity activity;
    private final FullscreenDialog dialog;
    private final SliderDatTienView sliderView;
    private final EditText idInput;
    private final EditText nameInput;
    private final LinearLayout container;

    CreateTableDialogClick(TablesActivity activity, FullscreenDialog dialog,
            SliderDatTienView sliderView, EditText idInput, EditText nameInput,
            LinearLayout container) {
        this.activity = activity;
        this.dialog = dialog;
        this.sliderView = sliderView;
        this.idInput = idInput;
        this.nameInput = nameInput;
        this.container = container;
    }

    @Override
    public void onClick(View v) {
        RadioGroup radioLoai = (RadioGroup) dialog
                .findViewById(R.id.radioLoai);

        // The checked radio button decides typeu: radioU_hep gives 4, while radioU_rong or no
        // selection leaves it at 0.
        int id_u = radioLoai.getCheckedRadioButtonId();
        String id = sliderView.currentValue + "";
        int type_id = 0;
        if (!id.equals("")) {
            try {
            	int typeu=0;
            	if(id_u == R.id.radioU_rong)
            	{
            		System.out.println("Chạy vào ù rộng");
            	}
            	else if(id_u == R.id.radioU_hep)
            	{
            		System.out.println("Chạy vào ù hẹp");
            		typeu = 4;
            	}
                type_id = Integer.valueOf(id);
                // An empty or non-numeric count throws NumberFormatException, which the empty
                // catch absorbs, so no request is sent but the dialog still closes.
                int max = Integer.parseInt(idInput.getText().toString());
                // Only 2, 3 or 4 players are accepted; a count of 5, for example, skips the
                // request with no message to the user.
                if (max > 1 && max < 5) {
                    String name = nameInput.getText().toString();
                    // startConnecting is called only once the count has passed the range check,
                    // just before the create request is sent.
                    activity.startConnecting();
                    if(TableSession.instance.gameType.equals("chan"))
                    {
                    	TableSession.instance.client.createChanTable(type_id, max, name, activity.currentGame,typeu);
                    }
                    else
                    {
                    	TableSession.instance.client.createTable(type_id, max, name, activity.currentGame);
                    }
                }
            } catch (Exception e) {

            }
        }
        dialog.dismiss();
        activity.unbindDrawables(container);

    }
}
