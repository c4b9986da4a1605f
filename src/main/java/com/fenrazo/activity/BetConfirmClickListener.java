/*
 * Confirm button of a bet dialog aimed at one player. It reads the slider value and sends a bet
 * against the player whose position equals amount. It then updates that player's avatar pot view
 * to show the bet next to a clock icon. The dialog is dismissed and its layout's drawables unbound
 * after a normal click, whether or not a bet was sent.
 */
package com.fenrazo.activity;

import android.view.View;
import android.widget.LinearLayout;

import com.k2.vmg.fenrazo.AppUtils;
import com.k2.vmg.fenrazo.FullscreenDialog;
import com.k2.vmg.fenrazo.TableSession;
import com.k2.vmg.fenrazo.parceableobject.BacayPlayer;
import com.k2.vmg.fenrazo.views.AvatarViewChuong;
import com.k2.vmg.fenrazo.views.SliderDatTienView;

import vn.dommedia.gamebaiviet.R;

class BetConfirmClickListener implements View.OnClickListener {
    private final int amount;
    private final FullscreenDialog dialog;
    private final LinearLayout layout;
    private final SliderDatTienView slider;
    final GameBacayCuopChuongActivity activity;

    BetConfirmClickListener(GameBacayCuopChuongActivity gameBacayCuopChuongActivity, SliderDatTienView sliderDatTienView, int i, FullscreenDialog fullscreenDialog, LinearLayout linearLayout) {
        this.activity = gameBacayCuopChuongActivity;
        this.slider = sliderDatTienView;
        this.amount = i;
        this.dialog = fullscreenDialog;
        this.layout = linearLayout;
    }

    public void onClick(View v) {
        String tmp = String.valueOf(this.slider.currentValue);
        // The bet and all view updates run only on non-empty text. Integer.valueOf throws on text
        // that is not a whole number, and the dialog then stays open.
        if (!tmp.equals("")) {
            int value = Integer.valueOf(tmp).intValue();
            TableSession.instance.client.betAgainstPlayer(this.amount, value);
            for (int i = 0; i < this.activity.players.list.size(); i++) {
                if (this.activity.players.list.get(i).position == this.amount) {
                    // getCardPair maps the player's seat to its avatar view; a null result skips
                    // every view update for that player.
                    AvatarViewChuong avPl = this.activity.getCardPair(this.activity.players.list.get(i).seat);
                    if (avPl != null) {
                        for (int k = 0; k < this.activity.players.list.size(); k++) {
                            if (this.activity.players.list.get(k).position == this.amount) {
                                // The inner loop matches the same position again, so a bubble with
                                // the fixed text appears on the seat of every player with that
                                // position.
                                this.activity.showChatBubble(this.activity.players.list.get(k).seat, "Mình đang suy nghĩ");
                            }
                        }
                        // The action view hides and the clock and bet show.
                        avPl.potView.roundBetButton.setVisibility(View.INVISIBLE);
                        avPl.potView.roundKoinText.setText(AppUtils.formatCompact(value));
                        avPl.potView.roundBetImage.setVisibility(View.VISIBLE);
                        avPl.potView.roundBetImage.setBackgroundResource(R.drawable.icon_clock);
                        avPl.potView.layout2.setVisibility(View.VISIBLE);
                        avPl.potView.roundKoinText.setText(AppUtils.formatCompact(value));
                    }
                }
            }
        }
        // Dismiss and unbind run on every click that gets this far, including when the text was
        // empty and no bet was sent.
        this.dialog.dismiss();
        this.activity.unbindDrawables(this.layout);
    }
}
