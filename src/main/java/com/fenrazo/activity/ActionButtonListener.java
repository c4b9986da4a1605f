/*
 * Click handler for the poker table's action buttons. Each click first reads the local player's
 * stack and current bet from the activity's player list. It then dispatches on the view id, either
 * sending fold, check, call, bet or raise through the table session client or toggling a
 * pre-selected action on the activity. Bet and raise work in two clicks. The first click opens the
 * bet slider and relabels the button with the OK label. The second click sends an amount built
 * from the slider position and restores the button. Between the two clicks, the state is held in
 * the actionPanel's raised and allIn flags.
 */
package com.fenrazo.activity;

import android.view.View;

import com.k2.vmg.fenrazo.TableSession;
import com.k2.vmg.fenrazo.gambling.PokerPlayer;

import vn.dommedia.gamebaiviet.R;

class ActionButtonListener implements View.OnClickListener {
    final GamePokerActivityBase activity;

    ActionButtonListener(GamePokerActivityBase activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Both stay 0 when the local username is not in the list, so the slider's upper bound and
        // the added bet are then 0.
        long myStack = 0L;
        long myBet = 0L;
        // The whole list is scanned without breaking, so if the username matches more than once
        // the last match wins.
        for (int i = 0; i < this.activity.players.list.size(); i++) {
            if (this.activity.players.list.get(i).username.equals(this.activity.myUsername)) {
                myStack = this.activity.players.list.get(i).money;
                myBet = this.activity.players.list.get(i).betAmount;
            }
        }
        switch (view.getId()) {
            case R.id.btn_fold:
                TableSession.instance.client.fold();
                return;
            case R.id.btn_check:
                TableSession.instance.client.check();
                return;
            case R.id.btn_bet:
                // raised means the slider is already open and the button reads OK, so this click
                // submits instead of opening.
                if (this.activity.actionPanel.raised) {
                    this.activity.actionPanel.raised = false;
                    this.activity.actionPanel.betButton.setText(this.activity.labelRaise);
                    this.activity.actionPanel.betButton.setBackgroundResource(R.drawable.selector_btn);
                    // Adds what the player already has in plus the blind and the slider offset,
                    // e.g. myBet 100, blindAmount 50, progress 200 gives a bet of 350.
                    long betAmount = myBet + (this.activity.blindAmount + this.activity.overlayView2.seekBar.getProgress());
                    TableSession.instance.client.bet(betAmount);
                    return;

                }
                // First click: the slider runs from blindAmount up to the player's whole stack.
                this.activity.actionPanel.raised = true;
                this.activity.overlayView2.setBetRange(true, this.activity.blindAmount, myStack);
                this.activity.actionPanel.betButton.setText(this.activity.labelOk);
                this.activity.actionPanel.betButton.setBackgroundResource(R.drawable.selector_btn2);
                return;
            case R.id.btn_call:
                System.out.println("CALL CLICK=" + this.activity.canCheck);
                // canCheck true sends call here, and false sends check.
                if (this.activity.canCheck) {
                    TableSession.instance.client.call();
                    return;
                }
                TableSession.instance.client.check();
                return;
            case R.id.btn_raise:
                System.out.println("ONRAISE=" + this.activity.raiseMode);
                long amount;
                // In raiseMode the raise button behaves like the bet button, toggling
                // actionPanel.raised and relabelling betButton rather than raiseButton.
                if (this.activity.raiseMode) {
                    System.out.println("ON BET=" + this.activity.actionPanel.raised);
                    if (this.activity.actionPanel.raised) {
                        this.activity.actionPanel.raised = false;
                        this.activity.actionPanel.betButton.setText(this.activity.labelRaise);
                        this.activity.actionPanel.betButton.setBackgroundResource(R.drawable.selector_btn);
                        amount = myBet + (this.activity.blindAmount + this.activity.overlayView2.seekBar.getProgress());
                        System.out.println("BETTING=" + this.activity.overlayView2.seekBar.getProgress() + "|" + this.activity.blindAmount);
                        TableSession.instance.client.bet(amount);
                        return;

                    }
                    System.out.println("ON BET:" + myStack);
                    this.activity.actionPanel.raised = true;
                    this.activity.overlayView2.setBetRange(true, this.activity.blindAmount, myStack);
                    this.activity.actionPanel.betButton.setText(this.activity.labelOk);
                    this.activity.actionPanel.betButton.setBackgroundResource(R.drawable.selector_btn);
                    return;
                }

                // raiseAllIn sends the player's entire money as the raise, found again through
                // findMyPlayer, and sends nothing if that lookup returns null.
                if (this.activity.raiseAllIn) {
                    PokerPlayer myPlayer = this.activity.findMyPlayer(this.activity.myUsername);
                    if (myPlayer != null)
                        TableSession.instance.client.raise(myPlayer.money);
                    return;
                }

                // On this path allIn marks that the raise slider is open. The amount is
                // raiseTarget plus the slider offset with no myBet added, e.g. raiseTarget 400 and
                // progress 100 gives 500.
                if (this.activity.actionPanel.allIn) {
                    this.activity.actionPanel.allIn = false;
                    this.activity.actionPanel.raiseButton.setText(this.activity.labelAddRaise);
                    this.activity.actionPanel.raiseButton.setBackgroundResource(R.drawable.selector_btn);
                    System.out.println("MINRAISE = " + this.activity.raiseTarget + "|" + this.activity.overlayView2.seekBar.getProgress());
                    amount = this.activity.raiseTarget + this.activity.overlayView2.seekBar.getProgress();
                    TableSession.instance.client.raise(amount);
                    return;
                }
                System.out.println("ON RAISE:" + myStack);
                // First raise click: the slider range starts at raiseTarget instead of the blind.
                this.activity.overlayView2.setBetRange(true, this.activity.raiseTarget, myStack);
                this.activity.actionPanel.raiseButton.setText(this.activity.labelOk);
                this.activity.actionPanel.allIn = true;
                this.activity.actionPanel.raiseButton.setBackgroundResource(R.drawable.selector_btn);
                return;
            // The four pre-action buttons only flip state on the activity, and nothing is sent to
            // the server from here.
            case R.id.btn_will_fold:
                this.activity.toggleWillFold();
                return;
            case R.id.btn_check_fold:
                this.activity.toggleCheckFold();
                return;
            case R.id.btn_call_check:
                this.activity.toggleCallCheck();
                return;
            case R.id.btn_call_any:
                this.activity.toggleCallAny();
                return;
            default:
                return;
        }
    }
}
