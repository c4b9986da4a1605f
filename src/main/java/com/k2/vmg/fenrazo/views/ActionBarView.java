/*
 * Bottom action bar for a card table. It inflates one layout holding six button groups and exposes
 * the buttons as public fields, so the table screen can attach click handlers. The screen drives
 * the bar through setActiveAction, passing a state code from 1 to 6. The view remembers that code
 * and shows the one matching group while hiding the other five, and any other code hides all six.
 * The constructor reads the shared TableSession instance, so that session must be set up before
 * the bar is created.
 */
package com.k2.vmg.fenrazo.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.Button;
import android.widget.LinearLayout;

import com.k2.vmg.fenrazo.TableSession;

import vn.dommedia.gamebaiviet.R;

public class ActionBarView extends LinearLayout {
    /**
     * These buttons are public so the owning screen can wire listeners to them; no listener is
     * attached in this class.
     */
    public Button readyButton;
    public Button startButton;
    public Button unreadyButton;
    public Button doneButton;
    public Button toButton;
    public Button upBoButton;
    public Button theoButton;
    public Button autoUpBoButton;
    public Button autoTheoButton;
    public Button optionsButton;
    /**
     * Holds the last code passed to setActiveAction, stored as given even when it matches no case.
     * It is 0 until the first call.
     */
    public int action;
    /**
     * On screen the six groups below exclude each other: after a setActiveAction call, at most one
     * of them is VISIBLE.
     */
    LinearLayout playGroup;
    LinearLayout doneGroup;
    LinearLayout unreadyGroup;
    LinearLayout readyGroup;
    LinearLayout startGroup;
    LinearLayout autoGroup;


    public ActionBarView(Context context) {
        super(context);
        LayoutInflater inflater = (LayoutInflater) this.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // attachToRoot is true, so the inflated children become children of this LinearLayout;
        // that is why the findViewById calls below, made on this view, find them.
        inflater.inflate(R.layout.action_lieng_group, this, true);

        playGroup = ((LinearLayout) findViewById(R.id.group_play));
        doneGroup = ((LinearLayout) findViewById(R.id.group_done));
        unreadyGroup = ((LinearLayout) findViewById(R.id.group_unready));
        readyGroup = ((LinearLayout) findViewById(R.id.group_ready));
        startGroup = ((LinearLayout) findViewById(R.id.group_start));
        autoGroup = ((LinearLayout) findViewById(R.id.group_auto));

        readyButton = (Button) findViewById(R.id.btn_ready);
        unreadyButton = (Button) findViewById(R.id.btn_unready);
        doneButton = (Button) findViewById(R.id.btn_done);
        startButton = (Button) findViewById(R.id.btn_start);
        toButton = (Button) findViewById(R.id.btn_to);
        theoButton = (Button) findViewById(R.id.btn_theo);
        upBoButton = (Button) findViewById(R.id.btn_up_bo);
        optionsButton = (Button) findViewById(R.id.btn_options);
        autoTheoButton = (Button) findViewById(R.id.btn_auto_theo);
        autoUpBoButton = (Button) findViewById(R.id.btn_auto_upbo);

        // Needs TableSession.instance and its gameType to be non-null when the view is built. In
        // "caothulieng" mode the options button is removed from layout.
        if (TableSession.instance.gameType.equals("caothulieng")) {
            optionsButton.setVisibility(View.GONE);
        }
    }

    public int getAction() {
        return action;
    }

    /**
     * Like any view change, this must run on the UI thread. Hidden groups are set INVISIBLE rather
     * than GONE, so they keep their space and the bar does not reflow when the state changes. Only
     * the newly shown group fades in; the others vanish at once.
     */
    public void setActiveAction(int action) {
        this.action = action;
        int[] position = new int[2];
        doneGroup.getLocationOnScreen(position);
        int width = doneGroup.getWidth();
        int height = doneGroup.getHeight();

        // A fresh 300 ms fade from transparent to opaque is built on each call and applied only to
        // the group being shown.
        AlphaAnimation animation = new AlphaAnimation(0.0f, 1.0f);
        animation.setDuration(300);
        switch (action) {
            // Xep bai con bi thieu
            case 1:
                doneGroup.setVisibility(LinearLayout.VISIBLE);
                doneGroup.startAnimation(animation);

                unreadyGroup.setVisibility(LinearLayout.INVISIBLE);
                readyGroup.setVisibility(LinearLayout.INVISIBLE);
                startGroup.setVisibility(LinearLayout.INVISIBLE);
                autoGroup.setVisibility(LinearLayout.INVISIBLE);
                playGroup.setVisibility(LinearLayout.INVISIBLE);
                break;
            // San sang
            case 2:
                unreadyGroup.setVisibility(LinearLayout.VISIBLE);
                unreadyGroup.startAnimation(animation);

                doneGroup.setVisibility(LinearLayout.INVISIBLE);
                readyGroup.setVisibility(LinearLayout.INVISIBLE);
                startGroup.setVisibility(LinearLayout.INVISIBLE);
                playGroup.setVisibility(LinearLayout.INVISIBLE);
                autoGroup.setVisibility(LinearLayout.INVISIBLE);
                break;
            // Chua san sang
            case 3:
                readyGroup.setVisibility(LinearLayout.VISIBLE);
                readyGroup.startAnimation(animation);

                // Group khac
                doneGroup.setVisibility(LinearLayout.INVISIBLE);
                unreadyGroup.setVisibility(LinearLayout.INVISIBLE);
                startGroup.setVisibility(LinearLayout.INVISIBLE);
                playGroup.setVisibility(LinearLayout.INVISIBLE);
                autoGroup.setVisibility(LinearLayout.INVISIBLE);
                break;
            // Ban bat dau, cho bat dau
            case 4:
                startGroup.setVisibility(LinearLayout.VISIBLE);
                startGroup.startAnimation(animation);

                doneGroup.setVisibility(LinearLayout.INVISIBLE);
                readyGroup.setVisibility(LinearLayout.INVISIBLE);
                unreadyGroup.setVisibility(LinearLayout.INVISIBLE);
                playGroup.setVisibility(LinearLayout.INVISIBLE);
                autoGroup.setVisibility(LinearLayout.INVISIBLE);
                break;
            // Code 5 shows the play group and hides the other five.
            case 5:
                playGroup.setVisibility(LinearLayout.VISIBLE);
                playGroup.startAnimation(animation);

                // Group khac
                startGroup.setVisibility(LinearLayout.INVISIBLE);
                doneGroup.setVisibility(LinearLayout.INVISIBLE);
                readyGroup.setVisibility(LinearLayout.INVISIBLE);
                unreadyGroup.setVisibility(LinearLayout.INVISIBLE);
                autoGroup.setVisibility(LinearLayout.INVISIBLE);
                break;
            // Dang o trong trang thai auto
            case 6:
                autoGroup.setVisibility(LinearLayout.VISIBLE);
                autoGroup.startAnimation(animation);

                unreadyGroup.setVisibility(LinearLayout.INVISIBLE);
                readyGroup.setVisibility(LinearLayout.INVISIBLE);
                startGroup.setVisibility(LinearLayout.INVISIBLE);
                playGroup.setVisibility(LinearLayout.INVISIBLE);
                doneGroup.setVisibility(LinearLayout.INVISIBLE);
                break;
            // Ko co action
            default:
                // Any other code, for example 0 or 7, leaves all six groups hidden, although
                // action still records that code.
                startGroup.setVisibility(LinearLayout.INVISIBLE);
                doneGroup.setVisibility(LinearLayout.INVISIBLE);
                readyGroup.setVisibility(LinearLayout.INVISIBLE);
                unreadyGroup.setVisibility(LinearLayout.INVISIBLE);
                playGroup.setVisibility(LinearLayout.INVISIBLE);
                autoGroup.setVisibility(LinearLayout.INVISIBLE);
                break;
        }
    }

}
