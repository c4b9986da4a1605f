/*
 * Creates a xocdia table from the dialog. The stake comes from the slider, the player count from
 * the first field and the name from the second, and all are sent with the activity's gameCode
 * through createTable. The dialog then closes and its container is unbound, whether or not a
 * request went out.
 */
package com.fenrazo.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.k2.vmg.fenrazo.FullscreenDialog;
import com.k2.vmg.fenrazo.TableSession;
import com.k2.vmg.fenrazo.views.SliderDatTienView;

class XocdiaCreateTableDialogClick implements View.OnClickListener {
    final TablesXocdiaActivity activity;
    private final SliderDatTienView slider;
    private final EditText idInput;
    private final EditText nameInput;
    private final FullscreenDialog dialog;
    private final LinearLayout container;

    XocdiaCreateTableDialogClick(TablesXocdiaActivity activity,
            SliderDatTienView slider, EditText idInput, EditText nameInput,
            FullscreenDialog dialog, LinearLayout container) {
        this.activity = activity;
        this.slider = slider;
        this.idInput = idInput;
        this.nameInput = nameInput;
        this.dialog = dialog;
        this.container = container;
    }

    @Override
    public void onClick(View v) {
        String id = slider.currentValue + "";
        int type_id = 0;
        if (!id.equals("")) {
            try {
                type_id = Integer.valueOf(id);
                // Empty or non-numeric count text throws here and the empty catch absorbs it, so
                // no request is sent.
                int max = Integer.parseInt(idInput.getText().toString());
                // Only counts from 2 to 4 pass; 1 or 5 are dropped without any message and without
                // calling startConnecting.
                if (max > 1 && max < 5) {
                    String name = nameInput.getText().toString();
                    activity.startConnecting();

                    TableSession.instance.client.createTable(type_id, max, name, activity.gameCode);
                }
            } catch (Exception e) {

            }
        }
        dialog.dismiss();
        activity.unbindDrawables(container);

    }
}
