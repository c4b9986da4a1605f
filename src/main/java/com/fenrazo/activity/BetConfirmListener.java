/*
 * Confirms a bet chosen on a slider dialog: the slider's value is sent to the server as a bet
 * against the given seat, then each player at that position gets its avatar's pot area updated
 * with a clock icon and the amount, and the dialog is closed last.
 */
package com.fenrazo.activity;

import android.view.View;

import com.k2.vmg.fenrazo.TableSession;
import com.k2.vmg.fenrazo.gambling.XocdiaPlayer;
import com.k2.vmg.fenrazo.views.AvatarViewXocDia;
import com.k2.vmg.fenrazo.views.SliderDatTienView;

class BetConfirmListener implements android.view.View.OnClickListener {

    private final com.k2.vmg.fenrazo.FullscreenDialog dialog;
    private final SliderDatTienView slider;
    private final int seatIndex;

    BetConfirmListener(GameXocdiaActivity activity, SliderDatTienView slider, int seatIndex,
                       com.k2.vmg.fenrazo.FullscreenDialog dialog) {
        this.activity = activity;
        this.slider = slider;
        this.seatIndex = seatIndex;
        this.dialog = dialog;
    }

    public void onClick(View arg0) {
        // The slider value is turned into text and parsed back with Integer.valueOf, so bet equals
        // currentValue, e.g. 5000 stays 5000.
        String betStr = slider.currentValue + "";
        if (!betStr.equals("")) {
            int bet = Integer.valueOf(betStr);
            TableSession.instance.client.betAgainstPlayer(seatIndex, bet);
            // Players are matched on position while the avatar is fetched by seat; when
            // getAvatarAt returns null, no view is updated for that player.
            for (int i = 0; i < activity.players.playerList.size(); i++) {
                if (activity.players.playerList.get(i).position == seatIndex) {
                    AvatarViewXocDia playerView = activity.getAvatarAt(activity.players.playerList.get(i).seat);
                    if (playerView != null) {
                        // Mark the player whose turn follows this seat as thinking
                        for (int j = 0; j < activity.players.playerList.size(); j++) {
                            // The bubble is shown for every player whose position equals
                            // seatIndex.
                            if (activity.players.playerList.get(j).position == seatIndex) {
                                activity.showChatBubble(activity.players.playerList.get(j).seat, "Mình đang suy nghĩ");
                            }
                        }
                        // The bet button is hidden and replaced by a clock icon, with the
                        // short-formatted amount shown beside it.
                        playerView.potView.roundBetButton.setVisibility(View.INVISIBLE);
                        playerView.potView.koinRoundText.setText(com.k2.vmg.fenrazo.AppUtils.formatShortValue(bet + ""));
                        playerView.potView.roundBetImage.setVisibility(View.VISIBLE);
                        playerView.potView.roundBetImage.setBackgroundResource(vn.dommedia.gamebaiviet.R.drawable.icon_clock);

                        playerView.potView.layoutTwo.setVisibility(View.VISIBLE);


                        playerView.potView.koinRoundText.setText(com.k2.vmg.fenrazo.AppUtils.formatShortValue(bet + ""));
                    }
                }
            }
        }
        // Runs after the branch, so the dialog closes even when no matching player or avatar was
        // found.
        dialog.dismiss();
    }

    final GameXocdiaActivity activity;
}
