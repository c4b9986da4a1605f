/*
 * Runs one table of a nine-seat betting game on Android. Server packets arrive in
 * handleServerMessage, which updates the shared players list, the running totals (totalChan,
 * totalLe, totalBet), sellState and the side-button set, then redraws avatars, pots, beans and
 * timers. Each player carries a server position and a client seat: computeClientPositions and
 * toClientPos rotate positions so this client sits in seat 0, and getAvatarAt maps seats 0 to 8
 * onto avatar1 to avatar9. onCreate looks up the betting controls and builds the lid animations,
 * setupLayout wires the avatar slots and stickers, and initData loads players from the launching
 * Intent. Taps on the side buttons reach onClick, which derives a minimum and maximum from the
 * stored totals and opens a slider dialog.
 */
package com.fenrazo.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.k2.vmg.fenrazo.AppConfig;
import com.k2.vmg.fenrazo.AppUtils;
import com.k2.vmg.fenrazo.ChatPopup;
import com.k2.vmg.fenrazo.FullscreenDialog;
import com.k2.vmg.fenrazo.TableSession;
import com.k2.vmg.fenrazo.animation.AnimationEndListener;
import com.k2.vmg.fenrazo.billing.Logger;
import com.k2.vmg.fenrazo.connection.PacketValue;
import com.k2.vmg.fenrazo.effect.Popups;
import com.k2.vmg.fenrazo.gambling.BetResult;
import com.k2.vmg.fenrazo.gambling.XocdiaPlayer;
import com.k2.vmg.fenrazo.message.ListValues;
import com.k2.vmg.fenrazo.parceableobject.BasePlayer;
import com.k2.vmg.fenrazo.parceableobject.XocdiaPlayers;
import com.k2.vmg.fenrazo.protocol.AvatarRect;
import com.k2.vmg.fenrazo.protocol.Card;
import com.k2.vmg.fenrazo.protocol.Point2f;
import com.k2.vmg.fenrazo.views.AvatarViewXocDia;
import com.k2.vmg.fenrazo.views.AvatarViewXocDiaBottom;
import com.k2.vmg.fenrazo.views.AvatarViewXocDiaLeft;
import com.k2.vmg.fenrazo.views.AvatarViewXocDiaRight;
import com.k2.vmg.fenrazo.views.AvatarViewXocDiaTop;
import com.k2.vmg.fenrazo.views.CaiHoView;
import com.k2.vmg.fenrazo.views.SliderDatTienView;
import com.k2.vmg.fenrazo.views.StickerView;
import com.k2.vmg.fenrazo.views.TimeLeftCircle;
import com.k2.vmg.fenrazo.views.TouchOverlay;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.Vector;

import vn.dommedia.gamebaiviet.R;

/**
 * Implements AnimationEndListener with an empty onAnimationEnd; onCreate stores the activity
 * itself in animationEndListener.
 */
public class GameXocdiaActivity extends BaseGameActivity implements AnimationEndListener {
    ImageButton btnChan;
    ImageButton btnLe;
    ImageButton btnChan2;
    ImageButton btnLe2;
    ImageButton btnChanHover;
    ImageButton btnLeHover;
    ImageView imgCaiHo;
    TextView tvTotalChan;
    TextView tvTotalLe;
    Animation shakeAnimation;
    Animation lidUpAnimation;
    Animation lidDownAnimation;
    AnimationEndListener animationEndListener;
    /**
     * Read from element 0 of packet 201; onClick treats half of it, minus totalBet, as the room
     * left on the table for a new stake.
     */
    long tableLimit;
    /**
     * Set from element 1 of packet 201, then overwritten by onClick with deposit or with this
     * account's bet. Packet 206 uses it as the stake restored to cleared players, so its value
     * there depends on which of these ran last.
     */
    long minBet;
    TimeLeftCircle timeCircle;
    /**
     * Element 0 of packet 206, one of 1, 2 or 3; packet 204 compares it with 2 and 3 to decide
     * which total label keeps its amount.
     */
    long sellState;
    ImageView imgBowl;
    ImageView imgPlate;
    AvatarViewXocDiaBottom avatar1;
    AvatarViewXocDiaBottom avatar2;
    AvatarViewXocDiaBottom avatar9;
    AvatarViewXocDiaLeft avatar3;
    AvatarViewXocDiaTop avatar4;
    AvatarViewXocDiaTop avatar5;
    AvatarViewXocDiaTop avatar6;
    AvatarViewXocDiaTop avatar7;
    AvatarViewXocDiaRight avatar8;
    /**
     * Parceled in from the Intent by initData. Handlers look players up in players.playerList
     * either by server position (position) or by username, and reach avatars through the client
     * seat (seat).
     */
    public XocdiaPlayers players;
    /**
     * Read from the launching Intent, 0 when absent; initData shows it as the balance, and onClick
     * uses it as the first-round minimum.
     */
    long deposit;
    ImageView bean1;
    ImageView bean2;
    ImageView bean3;
    ImageView bean4;
    CaiHoView caiHoView;
    private TouchOverlay touchOverlay;
    private StickerView sticker1;
    private StickerView sticker2;
    private StickerView sticker3;
    private StickerView sticker4;
    private StickerView sticker5;
    private StickerView sticker6;
    private StickerView sticker7;
    private StickerView sticker8;
    private StickerView sticker9;
    /**
     * Blank finals set to 0 through 8 in the constructor, equal to the slot indices that
     * getAvatarAt accepts.
     */
    final int pos0;
    final int pos1;
    final int pos2;
    final int pos3;
    final int pos4;
    final int pos5;
    final int pos6;
    final int pos7;
    final int pos8;
    /**
     * Set by packet 17 when the departing player owned the table, and cleared by the next packet
     * 14. That packet then skips the bowl lift, the delayed thread and the bean display.
     */
    boolean hostLeft;
    /**
     * sellTime and betTime are the values that startSellTimer and startBetTimer pass to
     * timeCircle.setTime.
     */
    int sellTime;
    int betTime;
    int resultTime;
    /**
     * Equal to the literals 1, 2 and 3 that packet 206's switch compares against sellState.
     */
    final int stateCaiCan;
    final int stateBanChan;
    final int stateBanLe;
    final int stepNone;
    final int stepFirst;
    final int stepSecond;
    /**
     * totalChan and totalLe are the side totals copied from packet 202, and totalBet is their sum.
     * Packet 206 subtracts the cleared side from totalBet, and onClick reads all three to bound a
     * new stake.
     */
    long totalBet;
    long totalLe;
    long totalChan;
    /**
     * Stays -1 until onClick copies this account's seatIndex into it; onClick compares it with 0
     * and 1 to choose the first-round maximum formula.
     */
    int mySide;
    View.OnClickListener sideLabelClickListener;
    View.OnClickListener offerClickListener;
    public View.OnClickListener avatarClickListener;
    final Handler gameHandler;

    /**
     * Assigns the blank-final constants and creates the listener and handler objects, each holding
     * this activity. The starting state has no side (mySide -1), zero totals and hostLeft false.
     */
    public GameXocdiaActivity() {
        pos0 = 0;
        pos1 = 1;
        pos2 = 2;
        pos3 = 3;
        pos4 = 4;
        pos5 = 5;
        pos6 = 6;
        pos7 = 7;
        pos8 = 8;
        hostLeft = false;
        sellTime = 28000;
        betTime = 20000;
        resultTime = 8000;
        stateCaiCan = 1;
        stateBanChan = 2;
        stateBanLe = 3;
        stepNone = 0;
        stepFirst = 1;
        stepSecond = 2;
        totalBet = 0L;
        totalLe = 0L;
        totalChan = 0L;
        mySide = -1;
        sideLabelClickListener = new XocdiaBetClickListener(this);
        offerClickListener = new XocdiaSeatClickListener(this);
        avatarClickListener = new XocdiaSeatInviteListener(this);
        gameHandler = new GameStartHandler(this);
    }

    /**
     * Opens a ChatPopup over the stickerIds list that initStickers fills, so initStickers must
     * have run before this is called.
     */
    @Override
    public void loadStickers() {
        new ChatPopup(this, stickerIds).showTextTemplates();
    }

    @Override
    public void initStickers() {
        // The list is rebuilt on every call, so the repeated calls from onWindowFocusChanged do
        // not grow it; it holds dogt_1 to dogt_19 in order.
        stickerIds = new ArrayList<>();
        stickerIds.add(Integer.valueOf(R.drawable.dogt_1));
        stickerIds.add(Integer.valueOf(R.drawable.dogt_2));
        stickerIds.add(Integer.valueOf(R.drawable.dogt_3));
        stickerIds.add(Integer.valueOf(R.drawable.dogt_4));
        stickerIds.add(Integer.valueOf(R.drawable.dogt_5));
        stickerIds.add(Integer.valueOf(R.drawable.dogt_6));
        stickerIds.add(Integer.valueOf(R.drawable.dogt_7));
        stickerIds.add(Integer.valueOf(R.drawable.dogt_8));
        stickerIds.add(Integer.valueOf(R.drawable.dogt_9));
        stickerIds.add(Integer.valueOf(R.drawable.dogt_10));
        stickerIds.add(Integer.valueOf(R.drawable.dogt_11));
        stickerIds.add(Integer.valueOf(R.drawable.dogt_12));
        stickerIds.add(Integer.valueOf(R.drawable.dogt_13));
        stickerIds.add(Integer.valueOf(R.drawable.dogt_14));
        stickerIds.add(Integer.valueOf(R.drawable.dogt_15));
        stickerIds.add(Integer.valueOf(R.drawable.dogt_16));
        stickerIds.add(Integer.valueOf(R.drawable.dogt_17));
        stickerIds.add(Integer.valueOf(R.drawable.dogt_18));
        stickerIds.add(Integer.valueOf(R.drawable.dogt_19));
        // Existing sticker views are removed first; without this, every focus change would add
        // another nine views to the container.
        removeStickers();
        // Each sticker takes the window location of its avatar's realAvatar as its left and top
        // margins inside container.
        int[] loc1 = new int[2];
        RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        avatar1.realAvatar.getLocationInWindow(loc1);
        sticker1 = new StickerView(getBaseContext());
        // Bottom-row slots (stickers 1, 2 and 9) are lifted by a third of avatar1's height, while
        // the left, top and right slots use the location unchanged. Example: a window y of 600
        // with an avatar1 height of 90 gives a topMargin of 570.
        params1.topMargin = loc1[1] - avatar1.getHeight() / 3;
        params1.leftMargin = loc1[0];
        container.addView(sticker1, params1);
        int[] loc2 = new int[2];
        RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        avatar2.realAvatar.getLocationInWindow(loc2);
        sticker2 = new StickerView(getBaseContext());
        params2.topMargin = loc2[1] - avatar1.getHeight() / 3;
        params2.leftMargin = loc2[0];
        container.addView(sticker2, params2);
        int[] loc3 = new int[2];
        RelativeLayout.LayoutParams params3 = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        avatar3.realAvatar.getLocationInWindow(loc3);
        sticker3 = new StickerView(getBaseContext());
        params3.topMargin = loc3[1];
        params3.leftMargin = loc3[0];
        container.addView(sticker3, params3);
        int[] loc4 = new int[2];
        RelativeLayout.LayoutParams params4 = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        avatar4.realAvatar.getLocationInWindow(loc4);
        sticker4 = new StickerView(getBaseContext());
        params4.topMargin = loc4[1];
        params4.leftMargin = loc4[0];
        container.addView(sticker4, params4);
        int[] loc5 = new int[2];
        RelativeLayout.LayoutParams params5 = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        avatar5.realAvatar.getLocationInWindow(loc5);
        sticker5 = new StickerView(getBaseContext());
        params5.topMargin = loc5[1];
        params5.leftMargin = loc5[0];
        container.addView(sticker5, params5);
        int[] loc6 = new int[2];
        RelativeLayout.LayoutParams params6 = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        avatar6.realAvatar.getLocationInWindow(loc6);
        sticker6 = new StickerView(getBaseContext());
        params6.topMargin = loc6[1];
        params6.leftMargin = loc6[0];
        container.addView(sticker6, params6);
        int[] loc7 = new int[2];
        RelativeLayout.LayoutParams params7 = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        avatar7.realAvatar.getLocationInWindow(loc7);
        sticker7 = new StickerView(getBaseContext());
        params7.topMargin = loc7[1];
        params7.leftMargin = loc7[0];
        container.addView(sticker7, params7);
        int[] loc8 = new int[2];
        RelativeLayout.LayoutParams params8 = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        avatar8.realAvatar.getLocationInWindow(loc8);
        sticker8 = new StickerView(getBaseContext());
        params8.topMargin = loc8[1];
        params8.leftMargin = loc8[0];
        container.addView(sticker8, params8);
        int[] loc9 = new int[2];
        RelativeLayout.LayoutParams params9 = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        avatar9.realAvatar.getLocationInWindow(loc9);
        sticker9 = new StickerView(getBaseContext());
        params9.topMargin = loc9[1] - avatar1.getHeight() / 3;
        params9.leftMargin = loc9[0];
        container.addView(sticker9, params9);
    }

    /**
     * Null entries are skipped, so the first call, made before any sticker exists, removes
     * nothing.
     */
    private void removeStickers() {
        View[] old = {sticker1, sticker2, sticker3, sticker4, sticker5, sticker6, sticker7, sticker8, sticker9};
        for (View sticker : old) {
            if (sticker != null) {
                container.removeView(sticker);
            }
        }
    }

    /**
     * Changes the overlay only when it exists and is showing; calling it before addTouchOverlay
     * does nothing.
     */
    protected void deactivateTouchOverlay() {
        if (touchOverlay != null && touchOverlay.isShow()) {
            touchOverlay.setShow(false);
        }
    }

    /**
     * Counterpart of showBeans, which makes the four bean views visible again and repositions
     * them.
     */
    public void hideBeans() {
        bean1.setVisibility(View.INVISIBLE);
        bean2.setVisibility(View.INVISIBLE);
        bean3.setVisibility(View.INVISIBLE);
        bean4.setVisibility(View.INVISIBLE);
    }

    /**
     * Loads betTime into the circle and starts it. Packet 201 calls this, and showResult stops the
     * circle.
     */
    public void startBetTimer() {
        timeCircle.setTime(betTime);
        timeCircle.setVisibility(View.VISIBLE);
        timeCircle.start();
    }

    /**
     * Same as startBetTimer but with sellTime; packet 205 calls it.
     */
    public void startSellTimer() {
        timeCircle.setTime(sellTime);
        timeCircle.setVisibility(View.VISIBLE);
        timeCircle.start();
    }

    /**
     * Fresh listeners, each bound to this activity, are attached on every call. Packet 205 calls
     * this only when this account owns the table, and packets 14 and 206 hide the panel again
     * through hideCaiHo.
     */
    public void showCaiHo() {
        caiHoView.setVisibility(View.VISIBLE);
        caiHoView.btnBanChan.setOnClickListener(new XocdiaOption2ClickListener(this));
        caiHoView.btnBanLe.setOnClickListener(new XocdiaOption3ClickListener(this));
        caiHoView.btnThuaThieu.setOnClickListener(new XocdiaOption1ClickListener(this));
    }

    public void hideCaiHo() {
        caiHoView.setVisibility(View.INVISIBLE);
    }

    /**
     * Returns a value from `from` up to `to` minus 1, because Random.nextInt excludes its bound;
     * randomInRange(-5, 5) gives -5 to 4. Random.nextInt throws IllegalArgumentException when `to`
     * is not greater than `from`.
     */
    public int randomInRange(int from, int to) {
        int value = new Random().nextInt(to - from) + from;
        System.out.print("random: " + value);
        return value;
    }

    /**
     * Turns a client seat back into an empty invite slot: badge level 0, the invite background,
     * and a hidden picture, star and pots, with a blank name and money. An out-of-range pos, such
     * as the -1 that packet 17 passes for an unknown leaver, makes getAvatarAt return null, so
     * nothing changes.
     */
    @Override
    public void resetAvatarSlot(int pos) {
        System.out.println("POS LEAVE=" + pos);
        AvatarViewXocDia avatar = getAvatarAt(pos);
        if (avatar != null) {
            avatar.setVipBadge(pos, 0);
            avatar.avatarLayout.setBackgroundResource(R.drawable.user_invite);
            avatar.realAvatar.setBackgroundDrawable(null);
            avatar.realAvatar.setVisibility(View.INVISIBLE);
            avatar.avatarLayout.setVisibility(View.VISIBLE);
            avatar.starIcon.setVisibility(View.INVISIBLE);
            avatar.potView.setVisibility(View.INVISIBLE);
            avatar.potView.layoutOne.setVisibility(View.INVISIBLE);
            avatar.potView.layoutTwo.setVisibility(View.INVISIBLE);
            avatar.money.setText("");
            avatar.username.setText("");
        }
    }

    /**
     * Creates a 15 dp chip whose image depends on side (0 is icon_chan, 1 is icon_le, anything
     * else has no image) and adds it to tableLayout. A 700 ms set holds the chip at half opacity
     * while translating it. The from and to values are window coordinates from showPlayerBet; the
     * chip is added without margins, so they act as offsets from tableLayout's top-left corner.
     */
    protected void animateBetChip(int side, int fromX, int toX, int fromY, int toY, View target) {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams((int) (density * 15.0F),
                (int) (density * 15.0F));
        ImageView chip = new ImageView(getBaseContext());
        chip.setLayoutParams(params);
        switch (side) {
            case 0:
                chip.setBackgroundResource(R.drawable.icon_chan);
                break;
            case 1:
                chip.setBackgroundResource(R.drawable.icon_le);
                break;
            default:
                break;
        }
        tableLayout.addView(chip);
        AnimationSet animSet = new AnimationSet(true);
        AlphaAnimation alpha = new AlphaAnimation(0.5F, 0.5F);
        alpha.setDuration(700L);
        animSet.addAnimation(alpha);
        TranslateAnimation translate = new TranslateAnimation(fromX, toX, fromY, toY);
        translate.setInterpolator(new AccelerateInterpolator());
        translate.setDuration(700L);
        animSet.addAnimation(translate);
        new TranslateAnimation(fromX, toX, fromY, toY).setDuration(700L);
        XocdiaAnimationStartHandler startHandler = new XocdiaAnimationStartHandler(this, chip, animSet, target);
        new XocdiaMessageSendThread(this, startHandler).start();
    }

    /**
     * Turns a server position into a client seat by scanning list for a matching
     * BasePlayer.position; the last match wins, and no match leaves -1, which selects no sticker.
     * With a null list, serverPos is used as the seat directly. Nothing happens while container is
     * null, because the sticker views live in it.
     */
    @Override
    public void showStickerAtPosition(int stickerId, int serverPos, List list) {
        if (container != null) {
            int pos;
            if (list != null) {
                pos = -1;
                for (int i = 0; i < list.size(); i++) {
                    if (((BasePlayer) list.get(i)).position == serverPos) {
                        pos = ((BasePlayer) list.get(i)).seat;
                    }
                    System.out.println("POSSS=" + ((BasePlayer) list.get(i)).position + "|"
                            + ((BasePlayer) list.get(i)).seat + "||" + ((BasePlayer) list.get(i)).seat);
                }
            } else {
                pos = serverPos;
            }
            StickerView sticker = null;
            System.out.println("POS =" + pos);
            switch (pos) {
                case 0:
                    sticker = sticker1;
                    break;
                case 1:
                    sticker = sticker2;
                    break;
                case 2:
                    sticker = sticker3;
                    break;
                case 3:
                    sticker = sticker4;
                    break;
                case 4:
                    sticker = sticker5;
                    break;
                case 5:
                    sticker = sticker6;
                    break;
                case 6:
                    sticker = sticker7;
                    break;
                case 7:
                    sticker = sticker8;
                    break;
                case 8:
                    sticker = sticker9;
                    break;
                default:
                    break;
            }
            if (sticker != null) {
                // repeatLimit is static on StickerView, so every seat's sticker repeats the same
                // number of times.
                sticker.selectRepeated(stickerId, StickerView.repeatLimit);
            }
        }
    }

    /**
     * Opens the full-screen slider dialog with the range min to max computed in onClick. round is
     * 1 for btn_chan and btn_le and 2 for btn_chan2 and btn_le2, and side is 0 or 1; both go to
     * SliderBetConfirmListener together with the slider, while the close button gets
     * XocdiaBetDismissListener. Looking up children after show works because setContentView has
     * already inflated them.
     */
    public void showBetDialog(int round, long min, long max, int side) {
        FullscreenDialog dialog = new FullscreenDialog(this,
                android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        dialog.getWindow().getAttributes().windowAnimations = R.style.Animations_SmileWindow;
        dialog.setContentView(R.layout.dialog_set_blind_new);
        dialog.show();
        LinearLayout background = (LinearLayout) dialog.findViewById(R.id.bgr);
        ((ImageButton) dialog.findViewById(R.id.close))
                .setOnClickListener(new XocdiaBetDismissListener(this, dialog, background));
        SliderDatTienView slider = (SliderDatTienView) dialog.findViewById(R.id.slider_datien);
        slider.setRange(min, max);
        ((Button) dialog.findViewById(R.id.set))
                .setOnClickListener(new SliderBetConfirmListener(this, slider, round, side, dialog, background));
    }

    /**
     * A non-empty URL is fetched on a XocdiaAvatarLoadThread aimed at the slot's avatar. Otherwise
     * the default picture is set at once: ava_mini for gender 1 and ava_mini_girl for any other
     * value. pos is a client seat, as getAvatarAt expects.
     */
    @Override
    protected void loadPlayerAvatar(int pos, String avatarUrl, int gender) {
        AvatarViewXocDia avatar = getAvatarAt(pos);
        System.out.println("----------- Avatar iss null: " + (avatar == null));
        if (avatarUrl != null && !avatarUrl.equals("")) {
            new XocdiaAvatarLoadThread(this, avatarUrl, avatar).start();
        } else {
            avatar.realAvatar.setVisibility(View.VISIBLE);
            if (gender != 1) {
                avatar.setAvatarImage(getResources().getDrawable(R.drawable.ava_mini_girl));
            } else {
                avatar.setAvatarImage(getResources().getDrawable(R.drawable.ava_mini));
            }
        }
    }

    /**
     * Fills an occupied slot with a non-invite background, a white name, the compact money value
     * and the VIP badge. Only the host gets the star. A ready player outside a running game
     * (isPlaying false) has the name replaced by readyText in yellow. A host never reaches the
     * ready branch.
     */
    @Override
    protected void setPlayerInfo(int pos, String name, long money, boolean playing, boolean host, boolean ready,
            int vipLevel) {
        AvatarViewXocDia avatar = getAvatarAt(pos);
        if (avatar != null) {
            avatar.setVisibility(View.VISIBLE);
            avatar.avatarLayout.setBackgroundResource(R.drawable.user_non_avatar);
            avatar.username.setTextColor(Color.WHITE);
            avatar.username.setText(name);
            avatar.money.setText(AppUtils.formatCompact(money));
            avatar.starIcon.setVisibility(View.INVISIBLE);
            avatar.setVipBadge(pos, vipLevel);
            if (host) {
                avatar.starIcon.setVisibility(View.VISIBLE);
            } else if (ready && !isPlaying) {
                avatar.username.setTextColor(Color.YELLOW);
                avatar.username.setText(readyText);
            }
        }
    }

    /**
     * Uses the same dialog layout as showBetDialog. Confirmation goes to BetConfirmListener with a
     * type instead of a round and side, and closing goes to XocdiaBlindCancelListener.
     */
    public void showBlindDialog(long min, long max, int type) {
        FullscreenDialog dialog = new FullscreenDialog(this,
                android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        dialog.getWindow().getAttributes().windowAnimations = R.style.Animations_SmileWindow;
        dialog.setContentView(R.layout.dialog_set_blind_new);
        dialog.show();
        LinearLayout background = (LinearLayout) dialog.findViewById(R.id.bgr);
        ((ImageButton) dialog.findViewById(R.id.close))
                .setOnClickListener(new XocdiaBlindCancelListener(this, dialog, background));
        SliderDatTienView slider = (SliderDatTienView) dialog.findViewById(R.id.slider_datien);
        slider.setRange(min, max);
        ((Button) dialog.findViewById(R.id.set)).setOnClickListener(new BetConfirmListener(this, slider, type, dialog));
    }

    /**
     * seat is a server position, matched against XocdiaPlayer.position, and the avatar comes from
     * that player's client seat. A slot whose requestText is visible, as showSideBetOffer leaves
     * it, gets no chip and no pot update. Otherwise a chip flies from the money label to
     * layoutOne, and the main pot shows the side's icon (0 is icon_chan, anything else icon_le)
     * with the amount.
     */
    protected void showPlayerBet(long seat, long amount, long side) {
        for (int i = 0; i < players.playerList.size(); i++) {
            XocdiaPlayer player = players.playerList.get(i);
            if (player.position == seat) {
                AvatarViewXocDia avatar = getAvatarAt(player.seat);
                if (avatar != null && avatar.potView.requestText.getVisibility() != View.VISIBLE) {
                    int[] srcLoc = new int[2];
                    avatar.money.getLocationInWindow(srcLoc);
                    int[] destLoc = new int[2];
                    avatar.potView.layoutOne.getLocationInWindow(destLoc);
                    animateBetChip((int) side, srcLoc[0], destLoc[0], srcLoc[1], destLoc[1], avatar.potView.layoutOne);
                    avatar.potView.layoutOne.setVisibility(View.VISIBLE);
                    avatar.potView.setVisibility(View.VISIBLE);
                    avatar.potView.koinMainText.setVisibility(View.VISIBLE);
                    if (side == 0L) {
                        avatar.potView.mainBetImage.setBackgroundResource(R.drawable.icon_chan);
                    } else {
                        avatar.potView.mainBetImage.setBackgroundResource(R.drawable.icon_le);
                    }
                    avatar.potView.koinMainText.setText(AppUtils.formatCompact(amount));
                }
            }
        }
    }

    /**
     * The base class handles the packet first, then the code selects the table-specific step;
     * unlisted codes get only the base handling. Several codes read a ListValues through
     * packet.getValue() instead of the values array.
     */
    @Override
    public void handleServerMessage(PacketValue packet) {
        super.handleServerMessage(packet);
        Object[] values = packet.getValues();
        switch (packet.getCode()) {
            // Code 5: values[0] is an array of newly seated players. While a game runs, the last
            // element's seatIndex is set to -2. Each player is marked not playing, given a client
            // seat by collectRotatedPlayers against the existing list, and appended. Only the
            // first new player's avatar is loaded, and refreshPlayers(false) redraws every slot
            // without recomputing seats.
            case 5: {
                XocdiaPlayer[] newPlayers = (XocdiaPlayer[]) values[0];
                if (isPlaying) {
                    for (int i = 0; i < newPlayers.length; i++) {
                        newPlayers[i].isPlaying = false;
                        newPlayers[newPlayers.length - 1].seatIndex = -2;
                    }
                }
                for (int i = 0; i < newPlayers.length; i++) {
                    newPlayers[i].isPlaying = false;
                }
                collectRotatedPlayers(newPlayers, players.playerList);
                loadPlayerAvatar(newPlayers[0].seat, newPlayers[0].avatarUrl, newPlayers[0].gender);
                refreshPlayers(false);
                break;
            }
            // Code 6: the Card in values[0] carries a username in suit and a message in rank. For
            // each player with that username, the message appears as a bubble at the player's seat
            // and is appended to the chat list under the display name.
            case 6: {
                Card card = (Card) packet.getValues()[0];
                for (int i = 0; i < players.playerList.size(); i++) {
                    XocdiaPlayer player = players.playerList.get(i);
                    if (player.username.equals(card.suit)) {
                        showChatBubble(player.seat, card.rank);
                        chatAdapter.items.add(new Card(player.displayName, card.rank));
                        chatAdapter.notifyDataSetChanged();
                    }
                }
                break;
            }
            // Code 14: values[0] is a Vector of BetResult and values[1] the next host's name. Both
            // branches put the side buttons into their hover state, hide the CaiHo panel and call
            // showResult. Only when hostLeft is false is the bowl lifted, the
            // XocdiaDelayedMessageThread started and the beans drawn from the first result's
            // score. isPlaying is cleared in both cases.
            case 14:
                if (hostLeft) {
                    hostLeft = false;
                    btnLe.setVisibility(View.INVISIBLE);
                    btnLe2.setVisibility(View.INVISIBLE);
                    btnChan.setVisibility(View.INVISIBLE);
                    btnChan2.setVisibility(View.INVISIBLE);
                    btnChanHover.setVisibility(View.VISIBLE);
                    btnLeHover.setVisibility(View.VISIBLE);
                    hideCaiHo();
                    System.out.println("Ch\u1ea1y v\u00e0o \u0111\u00e2y! is host leave table");
                    Vector vector = (Vector) packet.getValues()[0];
                    int result = ((BetResult) vector.get(0)).score;
                    showResult(vector, (String) packet.getValues()[1]);
                } else {
                    btnLe.setVisibility(View.INVISIBLE);
                    btnLe2.setVisibility(View.INVISIBLE);
                    btnChan.setVisibility(View.INVISIBLE);
                    btnChan2.setVisibility(View.INVISIBLE);
                    btnChanHover.setVisibility(View.VISIBLE);
                    btnLeHover.setVisibility(View.VISIBLE);
                    hideCaiHo();
                    Vector vector = (Vector) packet.getValues()[0];
                    int result = ((BetResult) vector.get(0)).score;
                    // lidUpAnimation fills after, so the bowl stays raised until another animation
                    // replaces it, such as the shake that packet 201 starts.
                    imgBowl.startAnimation(lidUpAnimation);
                    showResult(vector, (String) packet.getValues()[1]);
                    Log.e("", "Ch\u1ea1y v\u00e0o \u0111\u00e2y - mo bat!");
                    new XocdiaDelayedMessageThread(this).start();
                    // Scores 0 to 4 are the cases showBeans draws; any other value shows the beans
                    // with their previous images.
                    showBeans(result);
                }
                isPlaying = false;
                break;
            // Code 17: values[0] is 1 when the player was kicked, values[1] is the leaver's server
            // position and values[2] the new host's. findUsername turns each position into a
            // username, or null when no player has it. hostLeft is set when the leaver owned the
            // table, and ownerName changes only when a new host is found.
            case 17: {
                Object[] leaveValues = packet.getValues();
                String leaver = findUsername(((Long) leaveValues[1]).longValue());
                String newHost = findUsername(((Long) leaveValues[2]).longValue());
                for (int i = 0; i < players.playerList.size(); i++) {
                    XocdiaPlayer player = players.playerList.get(i);
                    if (player.username.equals(leaver) && player.isOwner) {
                        hostLeft = true;
                    }
                }
                if (newHost != null) {
                    ownerName = newHost;
                }
                boolean kicked = ((Long) leaveValues[0]).intValue() == 1;
                if (leaver != null) {
                    // When this client is the one leaving, it shows a toast only if kicked, with a
                    // different text when it is also the new host. If not kicked, it tells
                    // TableSession's client to leave. leaveGame runs in both cases, and the break
                    // skips the seat cleanup below.
                    if (leaver.equals(myUsername)) {
                        if (kicked) {
                            if (myUsername.equals(newHost)) {
                                Toast.makeText(this,
                                        "B\u1ea1n b\u1ecb kick v\u00ec sau 30s kh\u00f4ng b\u1eaft \u0111\u1ea7u b\u00e0n ch\u01a1i khi m\u1ecdi ng\u01b0\u1eddi \u0111\u00e3 s\u1eb5n s\u00e0ng ",
                                        Toast.LENGTH_LONG).show();
                            } else {
                                Toast.makeText(this, "B\u1ea1n b\u1ecb kick kh\u1ecfi b\u00e0n", Toast.LENGTH_LONG).show();
                            }
                        } else {
                            TableSession.instance.client.leaveTable();
                        }
                        leaveGame();
                        break;
                    }
                    if (!leaver.equals(myUsername)) {
                        if (kicked) {
                            Toast.makeText(this, leaver + " B\u1ecb kick kh\u1ecfi b\u00e0n", Toast.LENGTH_LONG).show();
                        }
                        // leavePos stays -1 when the leaver is not in the list, and
                        // resetAvatarSlot(-1) then changes nothing.
                        int leavePos = -1;
                        for (int i = 0; i < players.playerList.size(); i++) {
                            if (players.playerList.get(i).username.equals(leaver)) {
                                leavePos = players.playerList.get(i).seat;
                                System.out.println("------------------ V\u1ecb tr\u00ed r\u1eddi:" + leavePos);
                                players.playerList.remove(i);
                            }
                        }
                        resetAvatarSlot(leavePos);
                        // This loop only sets the owner flag; no star or avatar changes here.
                        for (int i = 0; i < players.playerList.size(); i++) {
                            if (players.playerList.get(i).username.equals(newHost)) {
                                players.playerList.get(i).isOwner = true;
                            }
                        }
                        if (myUsername.equals(newHost) && isPlaying && pendingName.equals(myUsername)) {}
                    }
                }
                break;
            }
            // Code 86: values[0] is the offering player's server position and values[1] the
            // amount. Code 89 carries the same pair for an accepted offer.
            case 86:
                showSideBetOffer(((Long) values[0]).longValue(), ((Long) values[1]).longValue());
                break;
            case 89:
                showSideBetAccepted(((Long) values[0]).longValue(), ((Long) values[1]).longValue());
                break;
            // Code 96: the three integers are the sender's server position, an id and a target
            // server position, and ids above 300 are ignored. With a target of 0 or more, the id
            // minus 200 goes to showBetAnimation; otherwise the id minus 100 goes to
            // showStickerAtPosition. Example: id 105 with target -1 shows sticker 5 at the
            // sender's seat, and id 203 with target 4 passes 3 with positions from and 4.
            case 96: {
                ListValues stickerValues = (ListValues) packet.getValue();
                long fromPos = (Long) stickerValues.getIntValues().get(0);
                long stickerId = (Long) stickerValues.getIntValues().get(1);
                System.out.println("StickerID: " + stickerId);
                long toPos = (Long) stickerValues.getIntValues().get(2);
                if (stickerId <= 300L) {
                    if (toPos > -1L) {
                        Log.v("xocdia", "------------- server pos from " + fromPos + " to " + toPos);
                        showBetAnimation((int) stickerId - 200, (int) fromPos, (int) toPos);
                        break;
                    }
                    showStickerAtPosition((int) (stickerId - 100L), (int) fromPos, players.playerList);
                }
                break;
            }
            // Code 201 sets isPlaying, resets every player's seatIndex to -1 and clears the pots.
            // It shows the first-round buttons, zeroes the totals, starts the bet timer and reads
            // tableLimit then minBet from the integers. When this account owns the table, the
            // first-round buttons are swapped for the hover images, and the bowl shake starts
            // last.
            case 201: {
                isPlaying = true;
                for (int i = 0; i < players.playerList.size(); i++) {
                    XocdiaPlayer player = players.playerList.get(i);
                    AvatarViewXocDia avatar = findAvatarByUsername(player.username);
                    player.seatIndex = -1;
                    avatar.potView.layoutOne.setVisibility(View.INVISIBLE);
                    avatar.potView.layoutTwo.setVisibility(View.INVISIBLE);
                    avatar.potView.requestText.setVisibility(View.INVISIBLE);
                    avatar.potView.roundBetButton.setVisibility(View.INVISIBLE);
                }
                btnChan.setVisibility(View.VISIBLE);
                btnLe.setVisibility(View.VISIBLE);
                btnChan2.setVisibility(View.INVISIBLE);
                btnLe2.setVisibility(View.INVISIBLE);
                btnChanHover.setVisibility(View.INVISIBLE);
                btnLeHover.setVisibility(View.INVISIBLE);
                tvTotalChan.setText("0 XU");
                tvTotalLe.setText("0 XU");
                totalBet = 0L;
                totalChan = 0L;
                totalLe = 0L;
                imgCaiHo.setVisibility(View.VISIBLE);
                imgCaiHo.setImageResource(R.drawable.xd_datcuoc);
                startBetTimer();
                packet.getValues();
                Vector vector = ((ListValues) packet.getValue()).getIntValues();
                tableLimit = (Long) vector.get(0);
                minBet = (Long) vector.get(1);
                // bet and winnings start at 0 for every player, which the balance formula in code
                // 204 depends on.
                for (int i = 0; i < players.playerList.size(); i++) {
                    XocdiaPlayer player = players.playerList.get(i);
                    player.bet = 0L;
                    player.winnings = 0L;
                    if (player.isOwner) {
                        String username = player.username;
                        if (TableSession.instance.accountName.equals(username)) {
                            btnChanHover.setVisibility(View.VISIBLE);
                            btnLeHover.setVisibility(View.VISIBLE);
                            btnChan.setVisibility(View.INVISIBLE);
                            btnLe.setVisibility(View.INVISIBLE);
                        }
                    }
                }
                imgBowl.startAnimation(shakeAnimation);
                break;
            }
            // Code 202: the integers are totalChan, totalLe, the bettor's server position, the
            // amount and the side. The stored totals are replaced with the server's values rather
            // than added to, and totalBet becomes their sum (3000 and 1000 give 4000). The bettor
            // gets the side and the amount as both bet and balance. showPlayerBet then animates
            // the chip, and layoutTwo is hidden on every avatar.
            case 202: {
                packet.getValues();
                Vector vector = ((ListValues) packet.getValue()).getIntValues();
                totalLe = (Long) vector.get(1);
                totalChan = (Long) vector.get(0);
                long seat = (Long) vector.get(2);
                long amount = (Long) vector.get(3);
                long side = (Long) vector.get(4);
                totalBet = totalLe + totalChan;
                for (int i = 0; i < players.playerList.size(); i++) {
                    XocdiaPlayer player = players.playerList.get(i);
                    if (player.position == seat) {
                        player.seatIndex = (int) side;
                        player.balance = amount;
                        player.bet = amount;
                    }
                }
                showPlayerBet(seat, amount, side);
                tvTotalChan.setText(AppUtils.formatCompact(totalChan) + " XU");
                tvTotalLe.setText(AppUtils.formatCompact(totalLe) + " XU");
                for (int i = 0; i < players.playerList.size(); i++) {
                    findAvatarByUsername(players.playerList.get(i).username).potView.layoutTwo
                            .setVisibility(View.INVISIBLE);
                }
                break;
            }
            // Code 204 carries the same five integers as 202 but records the amount as the
            // bettor's winnings, then sets every player's balance to bet plus winnings (a bet of
            // 500 and winnings of 200 give 700). The totals go only into local variables and
            // totalBet. sellState 2 shows the le total against 0, 3 shows the chan total against
            // 0, and other states leave both labels unchanged.
            case 204: {
                packet.getValues();
                Vector vector = ((ListValues) packet.getValue()).getIntValues();
                long leTotal = (Long) vector.get(1);
                long chanTotal = (Long) vector.get(0);
                long seat = (Long) vector.get(2);
                long amount = (Long) vector.get(3);
                long side = (Long) vector.get(4);
                totalBet = leTotal + chanTotal;
                for (int i = 0; i < players.playerList.size(); i++) {
                    XocdiaPlayer player = players.playerList.get(i);
                    long previousBalance = player.balance;
                    if (player.position == seat) {
                        player.seatIndex = (int) side;
                        player.winnings = amount;
                    }
                    player.balance = player.bet + player.winnings;
                }
                showPlayerBet(seat, amount, side);
                if (sellState == 2L) {
                    tvTotalLe.setText(AppUtils.formatCompact(leTotal) + " XU");
                    tvTotalChan.setText("0 XU");
                    break;
                }
                if (sellState == 3L) {
                    tvTotalChan.setText(AppUtils.formatCompact(chanTotal) + " XU");
                    tvTotalLe.setText("0 XU");
                }
                break;
            }
            // Code 205 puts the first-round buttons into hover, hides the caiho image and shows
            // the CaiHo panel if this account owns the table. The per-avatar roundBetButton is
            // then shown or hidden in several passes. Every pass after the first only hides, so a
            // button stays visible only if no later pass matches it. The sell timer starts at the
            // end.
            case 205: {
                btnChan.setVisibility(View.INVISIBLE);
                btnLe.setVisibility(View.INVISIBLE);
                btnChanHover.setVisibility(View.VISIBLE);
                btnLeHover.setVisibility(View.VISIBLE);
                imgCaiHo.setVisibility(View.INVISIBLE);
                for (int i = 0; i < players.playerList.size(); i++) {
                    XocdiaPlayer player = players.playerList.get(i);
                    if (player.isOwner) {
                        String username = player.username;
                        if (TableSession.instance.accountName.equals(username)) {
                            showCaiHo();
                        }
                    }
                }
                btnChan2.setVisibility(View.INVISIBLE);
                btnLe2.setVisibility(View.INVISIBLE);
                btnChanHover.setVisibility(View.VISIBLE);
                btnLeHover.setVisibility(View.VISIBLE);
                // First pass: every non-owner other than this client gets the button, labelled by
                // seatIndex 1 or 0; with seatIndex -1 the button keeps its previous text.
                for (int i = 0; i < players.playerList.size(); i++) {
                    XocdiaPlayer player = players.playerList.get(i);
                    if (!player.isOwner && !player.username.equals(myUsername)) {
                        AvatarViewXocDia avatar = findAvatarByUsername(player.username);
                        avatar.potView.roundBetButton.setVisibility(View.VISIBLE);
                        if (player.seatIndex == 1) {
                            avatar.potView.roundBetButton.setText("Ch\u1eb5n Th\u1eeba");
                        } else if (player.seatIndex == 0) {
                            avatar.potView.roundBetButton.setText("L\u1ebb Th\u1eeba");
                        }
                    }
                }
                // If this client owns the table, every button is hidden again.
                for (int i = 0; i < players.playerList.size(); i++) {
                    XocdiaPlayer player = players.playerList.get(i);
                    if (player.isOwner && player.username.equals(myUsername)) {
                        for (int k = 0; k < players.playerList.size(); k++) {
                            AvatarViewXocDia avatar = findAvatarByUsername(
                                    players.playerList.get(k).username);
                            if (avatar != null) {
                                avatar.potView.roundBetButton.setVisibility(View.INVISIBLE);
                            }
                        }
                    }
                }
                // If the first list entry is this client, not the owner, and its stored balance
                // equals TableSession's balance, every button is hidden.
                if (0 < players.playerList.size()) {
                    XocdiaPlayer firstPlayer;
                    if (players.playerList.get(0).username.equals(myUsername)) {
                        firstPlayer = players.playerList.get(0);
                    } else {
                        firstPlayer = null;
                    }
                    if (firstPlayer != null && !firstPlayer.isOwner
                            && firstPlayer.balance == TableSession.instance.balance) {
                        for (int i = 0; i < players.playerList.size(); i++) {
                            AvatarViewXocDia avatar = findAvatarByUsername(
                                    players.playerList.get(i).username);
                            if (avatar != null) {
                                avatar.potView.roundBetButton.setVisibility(View.INVISIBLE);
                            }
                        }
                    }
                }
                // For this client as a non-owner, hide the button of any player whose money equals
                // its balance. Once this client has a side (seatIndex not -1), also hide the
                // button of any player on the same side. The break stops after the one matching
                // entry.
                for (int i = 0; i < players.playerList.size(); i++) {
                    XocdiaPlayer player = players.playerList.get(i);
                    if (player.isOwner || !player.username.equals(myUsername)) {
                        continue;
                    }
                    int mySeatIndex = player.seatIndex;
                    for (int k = 0; k < players.playerList.size(); k++) {
                        XocdiaPlayer other = players.playerList.get(k);
                        if (other.money == other.balance) {
                            AvatarViewXocDia avatar = findAvatarByUsername(other.username);
                            if (avatar != null) {
                                avatar.potView.roundBetButton.setVisibility(View.INVISIBLE);
                            }
                        }
                        if (other.seatIndex == mySeatIndex && mySeatIndex != -1) {
                            AvatarViewXocDia avatar = findAvatarByUsername(other.username);
                            if (avatar != null) {
                                avatar.potView.roundBetButton.setVisibility(View.INVISIBLE);
                            }
                        }
                    }
                    break;
                }
                // Also for a non-owner client: players that have no side (seatIndex -1) lose their
                // button.
                for (int i = 0; i < players.playerList.size(); i++) {
                    XocdiaPlayer player = players.playerList.get(i);
                    if (!player.isOwner && player.username.equals(myUsername)) {
                        for (int k = 0; k < players.playerList.size(); k++) {
                            if (players.playerList.get(k).seatIndex == -1) {
                                AvatarViewXocDia avatar = findAvatarByUsername(
                                        players.playerList.get(k).username);
                                if (avatar != null) {
                                    avatar.potView.roundBetButton.setVisibility(View.INVISIBLE);
                                }
                            }
                        }
                    }
                }
                startSellTimer();
                imgCaiHo.setImageResource(R.drawable.xd_caican);
                break;
            }
            // Code 206: the integers are the new sellState, a chan amount and a le amount. The
            // second-round buttons are shown and the CaiHo panel hidden before the state picks the
            // final set.
            case 206: {
                packet.getValues();
                Vector vector = ((ListValues) packet.getValue()).getIntValues();
                sellState = (Long) vector.get(0);
                long chanAmount = (Long) vector.get(1);
                long leAmount = (Long) vector.get(2);
                btnChan.setVisibility(View.INVISIBLE);
                btnLe.setVisibility(View.INVISIBLE);
                btnChan2.setVisibility(View.VISIBLE);
                btnLe2.setVisibility(View.VISIBLE);
                imgCaiHo.setVisibility(View.INVISIBLE);
                if (caiHoView != null) {
                    hideCaiHo();
                }
                imgCaiHo.setVisibility(View.VISIBLE);
                switch ((int) sellState) {
                    case 1:
                        imgCaiHo.setImageResource(R.drawable.xd_caican);
                        btnChan2.setVisibility(View.INVISIBLE);
                        btnLe2.setVisibility(View.INVISIBLE);
                        btnChanHover.setVisibility(View.VISIBLE);
                        btnLeHover.setVisibility(View.VISIBLE);
                        break;
                    // State 2: players on side 0 have their main pot hidden and both bet and
                    // balance set to minBet, and totalChan is taken out of totalBet. Only btnLe2
                    // stays clickable, and the labels show leAmount against 0. Example: a totalBet
                    // of 4000 with totalChan 3000 leaves 1000.
                    case 2:
                        for (int i = 0; i < players.playerList.size(); i++) {
                            XocdiaPlayer player = players.playerList.get(i);
                            if (player.seatIndex == 0) {
                                getAvatarAt(player.seat).potView.layoutOne.setVisibility(View.INVISIBLE);
                                player.balance = minBet;
                                player.bet = minBet;
                            }
                        }
                        totalBet -= totalChan;
                        btnChan2.setVisibility(View.INVISIBLE);
                        btnChanHover.setVisibility(View.VISIBLE);
                        btnLeHover.setVisibility(View.INVISIBLE);
                        tvTotalLe.setText(AppUtils.formatCompact(leAmount) + " XU");
                        tvTotalChan.setText("0 XU");
                        imgCaiHo.setImageResource(R.drawable.xd_banchan);
                        break;
                    // State 3 mirrors state 2 for side 1: totalLe is subtracted, only btnChan2
                    // stays clickable, and chanAmount is shown against 0.
                    case 3:
                        for (int i = 0; i < players.playerList.size(); i++) {
                            XocdiaPlayer player = players.playerList.get(i);
                            if (player.seatIndex == 1) {
                                getAvatarAt(player.seat).potView.layoutOne.setVisibility(View.INVISIBLE);
                                player.balance = minBet;
                                player.bet = minBet;
                            }
                        }
                        totalBet -= totalLe;
                        btnLe2.setVisibility(View.INVISIBLE);
                        btnLeHover.setVisibility(View.VISIBLE);
                        btnChanHover.setVisibility(View.INVISIBLE);
                        tvTotalChan.setText(AppUtils.formatCompact(chanAmount) + " XU");
                        tvTotalLe.setText("0 XU");
                        imgCaiHo.setImageResource(R.drawable.xd_banle);
                        break;
                    default:
                        break;
                }
                // For the owning account, all four betting buttons are hidden again and both hover
                // images shown, whatever the state; the inner break stops at the owner that
                // matches this account.
                for (int i = 0; i < players.playerList.size(); i++) {
                    XocdiaPlayer player = players.playerList.get(i);
                    if (player.isOwner) {
                        String username = player.username;
                        if (TableSession.instance.accountName.equals(username)) {
                            btnChan.setVisibility(View.INVISIBLE);
                            btnLe.setVisibility(View.INVISIBLE);
                            btnChan2.setVisibility(View.INVISIBLE);
                            btnLe2.setVisibility(View.INVISIBLE);
                            btnChanHover.setVisibility(View.VISIBLE);
                            btnLeHover.setVisibility(View.VISIBLE);
                            break;
                        }
                    }
                }
                break;
            }
            // Code 207 puts the second-round side buttons back to hover and re-shows the labelled
            // buttons of code 205's first pass, without the hiding passes.
            case 207:
                btnChan2.setVisibility(View.INVISIBLE);
                btnLe2.setVisibility(View.INVISIBLE);
                btnChanHover.setVisibility(View.VISIBLE);
                btnLeHover.setVisibility(View.VISIBLE);
                for (int i = 0; i < players.playerList.size(); i++) {
                    XocdiaPlayer player = players.playerList.get(i);
                    if (!player.isOwner && !player.username.equals(myUsername)) {
                        AvatarViewXocDia avatar = findAvatarByUsername(player.username);
                        avatar.potView.roundBetButton.setVisibility(View.VISIBLE);
                        if (player.seatIndex == 1) {
                            avatar.potView.roundBetButton.setText("Ch\u1eb5n Th\u1eeba");
                        } else if (player.seatIndex == 0) {
                            avatar.potView.roundBetButton.setText("L\u1ebb Th\u1eeba");
                        }
                    }
                }
                break;
            // Code 209 is acted on only when AppConfig.showResultHint is set. Its integer uses the
            // same 0 to 4 cases that showBeans draws, and other values show nothing.
            case 209:
                if (AppConfig.showResultHint) {
                    long result = (Long) ((ListValues) packet.getValue()).getIntValues().get(0);
                    if (result == 0L) {
                        Toast.makeText(this, "4 \u0111en", Toast.LENGTH_LONG).show();
                    } else if (result == 1L) {
                        Toast.makeText(this, "3 \u0111en", Toast.LENGTH_LONG).show();
                    } else if (result == 2L) {
                        Toast.makeText(this, "4 tr\u1eafng", Toast.LENGTH_LONG).show();
                    } else if (result == 3L) {
                        Toast.makeText(this, "3 tr\u1eafng", Toast.LENGTH_LONG).show();
                    } else if (result == 4L) {
                        Toast.makeText(this, "S\u1ea5p \u0111\u00f4i", Toast.LENGTH_LONG).show();
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Resets each listed player's label to the display name in white, replacing the yellow
     * readyText that setPlayerInfo may show; initData calls this when a game is already running.
     */
    @Override
    public void setPlayerNames(List list) {
        for (int i = 0; i < list.size(); i++) {
            AvatarViewXocDia avatar = getAvatarAt(((BasePlayer) list.get(i)).seat);
            if (avatar != null) {
                avatar.username.setTextColor(Color.WHITE);
                avatar.username.setText(((BasePlayer) list.get(i)).displayName);
            }
        }
    }

    /**
     * Stops the timer, removes every view tracked in dealtViews (a flying host star included) and
     * starts a new list. Each BetResult is applied to the player with the same username: money
     * updated, label redrawn and, for this client, TableSession's balance replaced.
     * Popups.showCoinMove shows each change on the avatar, and moveHostStar finally hands the star
     * to newHost.
     */
    public void showResult(Vector vector, String newHost) {
        timeCircle.stop();
        for (int i = 0; i < dealtViews.size(); i++) {
            tableLayout.removeView((View) dealtViews.get(i));
        }
        dealtViews = new ArrayList<>();
        // hostAvatar ends as the avatar of the last owner in the list, or null when nobody owns
        // the table.
        AvatarViewXocDia hostAvatar = null;
        for (int i = 0; i < players.playerList.size(); i++) {
            XocdiaPlayer player = players.playerList.get(i);
            hostAvatar = player.isOwner ? getAvatarAt(player.seat) : hostAvatar;
        }
        for (int i = 0; i < vector.size(); i++) {
            BetResult result = (BetResult) vector.get(i);
            for (int k = 0; k < players.playerList.size(); k++) {
                XocdiaPlayer player = players.playerList.get(k);
                if (result.username.equals(player.username)) {
                    player.isPlaying = false;
                    if (result.moneyChange > 0L) {
                        String winner = result.username;
                        long earned = result.moneyChange;
                    }
                    player.money = result.money;
                    AvatarViewXocDia playerAvatar = getAvatarAt(player.seat);
                    if (playerAvatar != null) {
                        playerAvatar.money.setText(AppUtils.formatCompact(result.money));
                        if (player.username.equals(myUsername)) {
                            TableSession.instance.balance = result.money;
                        }
                    }
                    // For a non-owner whose moneyChange is 0 or negative, the pot view is hidden.
                    if (hostAvatar != null && playerAvatar != null && !player.isOwner) {
                        int[] srcLoc = new int[2];
                        int[] destLoc = new int[2];
                        if (result.moneyChange > 0L) {
                            hostAvatar.money.getLocationInWindow(srcLoc);
                            playerAvatar.money.getLocationInWindow(destLoc);
                        } else {
                            hostAvatar.money.getLocationInWindow(srcLoc);
                            playerAvatar.potView.getLocationInWindow(destLoc);
                            playerAvatar.potView.setVisibility(View.INVISIBLE);
                        }
                    }
                    if (playerAvatar != null) {
                        int[] playerLocation = new int[2];
                        playerAvatar.getLocationInWindow(playerLocation);
                        // Coins move from the avatar's bottom centre to its top centre. Example:
                        // an avatar at window (300, 500), 80 wide and 120 tall, moves them from
                        // (340, 620) to (340, 500).
                        Point srcPlayer = new Point(playerLocation[0] + playerAvatar.getWidth() / 2,
                                playerLocation[1] + playerAvatar.getHeight());
                        Point destPlayer = new Point(playerLocation[0] + playerAvatar.getWidth() / 2,
                                playerLocation[1] + 0);
                        Popups.showCoinMove(tableLayout, result.moneyChange, srcPlayer, destPlayer);
                    }
                }
            }
        }
        moveHostStar(newHost);
    }

    /**
     * Each new player's seat is computed before it is appended, so toClientPos rotates against the
     * list's first entry. With an empty list, the first new player keeps its server position as
     * its seat, and the rotation for the others is then 0.
     */
    @Override
    public void collectRotatedPlayers(BasePlayer[] newPlayers, List list) {
        for (int i = 0; i < newPlayers.length; i++) {
            newPlayers[i].seat = toClientPos(list, newPlayers[i].position);
            list.add(newPlayers[i]);
        }
    }

    // Rotates a table seat by the offset of the first known player so it matches this client's layout.
    public int toClientPos(List list, int seat) {
        if (list.size() != 0) {
            // Example: a first entry at position 5 shown in seat 0 gives a rotate of 5, so
            // position 2 becomes 2 - 5 = -3, wrapped to 6. One wrap suffices while positions and
            // seats stay within 0 to 8.
            int rotate = ((BasePlayer) list.get(0)).position - ((BasePlayer) list.get(0)).seat;
            System.out.println("XOAY=" + rotate);
            seat -= rotate;
            if (seat >= 9) {
                seat -= 9;
            } else if (seat < 0) {
                seat += 9;
            }
        }
        return seat;
    }

    /**
     * pos is a client seat, and the bubble is placed at that slot's avatarLayout window location.
     * A seat outside 0 to 8, or a location still at (0, 0), leaves both margins 0, and the bubble
     * is then hidden instead of added, though it stays in chatBubbles.
     */
    @Override
    public void showChatBubble(int pos, String message) {
        // Bubbles in previousBubbles are taken off the table before a new one is added.
        for (int i = 0; i < previousBubbles.size(); i++) {
            tableLayout.removeView((View) previousBubbles.get(i));
            chatBubbles.remove(previousBubbles.get(i));
        }
        TextView textView = new TextView(getBaseContext());
        textView.setBackgroundResource(R.drawable.chat_bubble);
        textView.setTextColor(Color.BLACK);
        textView.setText(message);
        RelativeLayout.LayoutParams textViewLayoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        chatBubbles.add(textView);
        int[] coord = new int[2];
        switch (pos) {
            case 0:
                avatar1.avatarLayout.getLocationInWindow(coord);
                textViewLayoutParams.topMargin = coord[1];
                textViewLayoutParams.leftMargin = coord[0];
                break;
            case 1:
                avatar2.avatarLayout.getLocationInWindow(coord);
                textViewLayoutParams.topMargin = coord[1];
                textViewLayoutParams.leftMargin = coord[0];
                break;
            case 2:
                avatar3.avatarLayout.getLocationInWindow(coord);
                textViewLayoutParams.topMargin = coord[1];
                textViewLayoutParams.leftMargin = coord[0];
                break;
            case 3:
                avatar4.avatarLayout.getLocationInWindow(coord);
                textViewLayoutParams.topMargin = coord[1];
                textViewLayoutParams.leftMargin = coord[0];
                break;
            case 4:
                avatar5.avatarLayout.getLocationInWindow(coord);
                textViewLayoutParams.topMargin = coord[1];
                textViewLayoutParams.leftMargin = coord[0];
                break;
            case 5:
                avatar6.avatarLayout.getLocationInWindow(coord);
                textViewLayoutParams.topMargin = coord[1];
                textViewLayoutParams.leftMargin = coord[0];
                break;
            case 6:
                avatar7.avatarLayout.getLocationInWindow(coord);
                textViewLayoutParams.topMargin = coord[1];
                textViewLayoutParams.leftMargin = coord[0];
                break;
            case 7:
                avatar8.avatarLayout.getLocationInWindow(coord);
                textViewLayoutParams.topMargin = coord[1];
                textViewLayoutParams.leftMargin = coord[0];
                break;
            case 8:
                avatar9.avatarLayout.getLocationInWindow(coord);
                textViewLayoutParams.topMargin = coord[1];
                textViewLayoutParams.leftMargin = coord[0];
                break;
            default:
                break;
        }
        if (textViewLayoutParams.leftMargin == 0 && textViewLayoutParams.topMargin == 0) {
            textView.setVisibility(View.GONE);
        } else {
            tableLayout.addView((View) chatBubbles.get(chatBubbles.size() - 1), textViewLayoutParams);
            AlphaAnimation fadeIn = new AlphaAnimation(0.0F, 255.0F);
            fadeIn.setDuration(3000L);
            textView.startAnimation(fadeIn);
            // TextFadeOutListener receives this bubble and is notified of the fade-in's events.
            fadeIn.setAnimationListener(new TextFadeOutListener(this, textView));
        }
    }

    /**
     * serverPos is matched against XocdiaPlayer.position, and the accepting player gets a bubble
     * at its seat. findAvatarBySeat then shows that avatar's second pot with the xd_chipthuathieu
     * chip and the amount, hiding its button and any pending request text.
     */
    protected void showSideBetAccepted(long serverPos, long amount) {
        for (int i = 0; i < players.playerList.size(); i++) {
            int playerServerPos = players.playerList.get(i).position;
        }
        for (int i = 0; i < players.playerList.size(); i++) {
            if (players.playerList.get(i).position == serverPos) {
                XocdiaPlayer user = players.playerList.get(i);
                showChatBubble(user.seat, "\u0110\u1ed3ng \u00fd c\u01b0\u1ee3c bi\u00ean");
            }
        }
        AvatarViewXocDia avatar = findAvatarBySeat((int) serverPos);
        if (avatar != null) {
            avatar.potView.roundBetButton.setVisibility(View.INVISIBLE);
            avatar.potView.setVisibility(View.VISIBLE);
            avatar.potView.layoutTwo.setVisibility(View.VISIBLE);
            avatar.starIcon.getVisibility();
            avatar.potView.roundBetImage.setBackgroundResource(R.drawable.xd_chipthuathieu);
            avatar.potView.koinRoundText.setVisibility(View.VISIBLE);
            avatar.potView.koinRoundText.setText(AppUtils.formatCompact(amount));
            avatar.potView.requestText.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * ownerName ends as the username of the last owner in the list. With isFirstTime, the slots
     * are blanked and every seat is recomputed from this client's position; otherwise the stored
     * seats are kept. setPlayerInfo then redraws each player at its seat.
     */
    public void refreshPlayers(boolean isFirstTime) {
        int length = players.playerList.size();
        for (int j = 0; j < length; j++) {
            if (players.playerList.get(j).isOwner) {
                ownerName = players.playerList.get(j).username;
            }
        }
        if (isFirstTime) {
            resetPlayerSlots();
            computeClientPositions(players.playerList);
        }
        for (int j = 0; j < length; j++) {
            XocdiaPlayer player = players.playerList.get(j);
            setPlayerInfo(player.seat, player.displayName, player.money, player.isPlaying, player.isOwner,
                    player.isReady, player.vipLevel);
        }
    }

    /**
     * seat here is a server position. The first match's username is returned, or null when none
     * matches, which packet 17 checks for.
     */
    protected String findUsername(long seat) {
        for (int i = 0; i < players.playerList.size(); i++) {
            if (players.playerList.get(i).position == seat) {
                return players.playerList.get(i).username;
            }
        }
        return null;
    }

    /**
     * Shows a pending offer on the offering player's avatar: the button and second pot are hidden,
     * and requestText shows the amount. The text follows the offerer's side, 1 or 0. An offerer
     * with no side (-1) takes this account's side instead, and if that is also -1 the previous
     * text stays.
     */
    protected void showSideBetOffer(long seat, long amount) {
        for (int i = 0; i < players.playerList.size(); i++) {
            if (players.playerList.get(i).position == seat) {
                XocdiaPlayer player = players.playerList.get(i);
                AvatarViewXocDia avatar = findAvatarByUsername(player.username);
                if (avatar != null) {
                    avatar.potView.setVisibility(View.VISIBLE);
                    avatar.potView.roundBetButton.setVisibility(View.INVISIBLE);
                    avatar.potView.layoutTwo.setVisibility(View.INVISIBLE);
                    avatar.potView.requestText.setVisibility(View.VISIBLE);
                    if (player.seatIndex == 1) {
                        avatar.potView.requestText.setText(" Ch\u1eb5n th\u1eeba \n " + AppUtils.formatCompact(amount) + "?");
                    } else if (player.seatIndex == 0) {
                        avatar.potView.requestText.setText(" L\u1ebb th\u1eeba \n " + AppUtils.formatCompact(amount) + "?");
                    } else if (player.seatIndex == -1) {
                        System.out.println("Ch\u1ea1y v\u00e0o \u0111\u00e2y!");
                        for (int k = 0; k < players.playerList.size(); k++) {
                            if (players.playerList.get(k).username
                                    .equals(TableSession.instance.accountName)) {
                                XocdiaPlayer playerMe = players.playerList.get(k);
                                System.out.println("player me: " + playerMe);
                                if (playerMe.seatIndex == 1) {
                                    avatar.potView.requestText
                                            .setText(" Ch\u1eb5n th\u1eeba \n " + AppUtils.formatCompact(amount) + "?");
                                } else if (playerMe.seatIndex == 0) {
                                    avatar.potView.requestText
                                            .setText(" L\u1ebb th\u1eeba \n " + AppUtils.formatCompact(amount) + "?");
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns the window rectangle of the avatarLayout for a server position, taken from the seat
     * of the last player with that position. The initial {100, 100} is overwritten by
     * getLocationInWindow.
     */
    @Override
    public AvatarRect getTableRect(int serverPos) {
        List list = players.playerList;
        Log.v("xocdia", "--============================================= ");
        Log.v("xocdia", "----------------Server pos input:" + serverPos);
        for (int k = 0; k < list.size(); k++) {
            XocdiaPlayer user = (XocdiaPlayer) list.get(k);
            Log.v("xocdia", "----------------Usernname: " + user.username + "  Newposition :" + user.seat
                    + "    server pos:" + user.position);
        }
        int pos = -1;
        AvatarViewXocDia avatarViewXocDia = null;
        for (int k = 0; k < list.size(); k++) {
            if (serverPos == ((XocdiaPlayer) list.get(k)).position) {
                pos = ((XocdiaPlayer) list.get(k)).seat;
                String name = ((XocdiaPlayer) list.get(k)).username;
                avatarViewXocDia = getAvatarAt(pos);
            }
        }
        int[] loc = {100, 100};
        avatarViewXocDia.avatarLayout.getLocationInWindow(loc);
        Logger.log("------ get avt pos : " + pos + " x:" + loc[0] + "  y:" + loc[1]);
        return new AvatarRect(loc[0], loc[1], avatarViewXocDia.avatarLayout.getWidth(),
                avatarViewXocDia.avatarLayout.getHeight());
    }

    /**
     * container and tableLayout both refer to R.id.table. The control panel, score board, side
     * buttons and touch overlay are added in that order, so the overlay, added last, is drawn
     * above the others. Each slot gets the same three shared listeners, and the slot index 0 to 8
     * is stored as the id of its avatarLayout, roundBetButton and requestText. initStickers comes
     * last because it reads the avatar fields assigned here.
     */
    @Override
    protected void setupLayout() {
        setContentView(R.layout.activity_game_xocdia);
        container = (RelativeLayout) findViewById(R.id.table);
        timeCircle = (TimeLeftCircle) findViewById(R.id.time);
        tableLayout = (RelativeLayout) findViewById(R.id.table);
        addControlPanel(tableLayout);
        addScoreBoard(tableLayout);
        addSideButtons(tableLayout);
        addTouchOverlay(tableLayout);
        avatar1 = (AvatarViewXocDiaBottom) findViewById(R.id.player_1);
        avatar1.avatarLayout.setOnClickListener(avatarClickListener);
        avatar1.avatarLayout.setId(0);
        avatar1.potView.roundBetButton.setOnClickListener(sideLabelClickListener);
        avatar1.potView.roundBetButton.setId(0);
        avatar1.potView.requestText.setOnClickListener(offerClickListener);
        avatar1.potView.requestText.setId(0);
        avatar2 = (AvatarViewXocDiaBottom) findViewById(R.id.player_2);
        avatar2.avatarLayout.setOnClickListener(avatarClickListener);
        avatar2.avatarLayout.setId(1);
        avatar2.potView.roundBetButton.setOnClickListener(sideLabelClickListener);
        avatar2.potView.roundBetButton.setId(1);
        avatar2.potView.requestText.setOnClickListener(offerClickListener);
        avatar2.potView.requestText.setId(1);
        avatar3 = (AvatarViewXocDiaLeft) findViewById(R.id.player_3);
        avatar3.avatarLayout.setOnClickListener(avatarClickListener);
        avatar3.potView.roundBetButton.setOnClickListener(sideLabelClickListener);
        avatar3.avatarLayout.setId(2);
        avatar3.potView.roundBetButton.setId(2);
        avatar3.potView.requestText.setOnClickListener(offerClickListener);
        avatar3.potView.requestText.setId(2);
        avatar4 = (AvatarViewXocDiaTop) findViewById(R.id.player_4);
        avatar4.avatarLayout.setOnClickListener(avatarClickListener);
        avatar4.potView.roundBetButton.setOnClickListener(sideLabelClickListener);
        avatar4.potView.roundBetButton.setId(3);
        avatar4.potView.requestText.setOnClickListener(offerClickListener);
        avatar4.potView.requestText.setId(3);
        avatar4.avatarLayout.setId(3);
        avatar5 = (AvatarViewXocDiaTop) findViewById(R.id.player_5);
        avatar5.avatarLayout.setOnClickListener(avatarClickListener);
        avatar5.potView.roundBetButton.setOnClickListener(sideLabelClickListener);
        avatar5.potView.roundBetButton.setId(4);
        avatar5.potView.requestText.setOnClickListener(offerClickListener);
        avatar5.potView.requestText.setId(4);
        avatar5.avatarLayout.setId(4);
        avatar6 = (AvatarViewXocDiaTop) findViewById(R.id.player_6);
        avatar6.avatarLayout.setOnClickListener(avatarClickListener);
        avatar6.potView.roundBetButton.setOnClickListener(sideLabelClickListener);
        avatar6.potView.roundBetButton.setId(5);
        avatar6.potView.requestText.setOnClickListener(offerClickListener);
        avatar6.potView.requestText.setId(5);
        avatar6.avatarLayout.setId(5);
        avatar7 = (AvatarViewXocDiaTop) findViewById(R.id.player_7);
        avatar7.avatarLayout.setOnClickListener(avatarClickListener);
        avatar7.potView.roundBetButton.setOnClickListener(sideLabelClickListener);
        avatar7.potView.roundBetButton.setId(6);
        avatar7.potView.requestText.setOnClickListener(offerClickListener);
        avatar7.potView.requestText.setId(6);
        avatar7.avatarLayout.setId(6);
        avatar8 = (AvatarViewXocDiaRight) findViewById(R.id.player_8);
        avatar8.avatarLayout.setOnClickListener(avatarClickListener);
        avatar8.potView.roundBetButton.setOnClickListener(sideLabelClickListener);
        avatar8.potView.roundBetButton.setId(7);
        avatar8.potView.requestText.setOnClickListener(offerClickListener);
        avatar8.potView.requestText.setId(7);
        avatar8.avatarLayout.setId(7);
        avatar9 = (AvatarViewXocDiaBottom) findViewById(R.id.player_9);
        avatar9.avatarLayout.setOnClickListener(avatarClickListener);
        avatar9.potView.roundBetButton.setOnClickListener(sideLabelClickListener);
        avatar9.potView.roundBetButton.setId(8);
        avatar9.potView.requestText.setOnClickListener(offerClickListener);
        avatar9.potView.requestText.setId(8);
        avatar9.avatarLayout.setId(8);
        initStickers();
        initChatView();
    }

    /**
     * Gives an angle range in degrees for the seat of the player at serverPos, returned as
     * Point2f(max, min). Bottom slots 0, 1 and 8 get 45 to 135. The left slot 2 gets 315 to 405,
     * which runs past 360 so the range stays contiguous. Top slots 3 to 6 get 225 to 315, and the
     * right slot 7 gets 135 to 225. Without a match, both values are 0.
     */
    @Override
    public Point2f getCircleRange(int serverPos) {
        List list = players.playerList;
        float minAngle = 0.0F;
        float maxAngle = 0.0F;
        for (int i = 0; i < list.size(); i++) {
            if (serverPos == ((XocdiaPlayer) list.get(i)).position) {
                switch (((XocdiaPlayer) list.get(i)).seat) {
                    case 0:
                        System.out.println("vi tri 0");
                        minAngle = 45.0F;
                        maxAngle = 135.0F;
                        break;
                    case 1:
                        System.out.println("vi tri 1");
                        minAngle = 45.0F;
                        maxAngle = 135.0F;
                        break;
                    case 2:
                        System.out.println("vi tri 2");
                        maxAngle = 405.0F;
                        minAngle = 315.0F;
                        break;
                    case 3:
                        System.out.println("vi tri 3");
                        minAngle = 225.0F;
                        maxAngle = 315.0F;
                        break;
                    case 4:
                        System.out.println("vi tri 4");
                        minAngle = 225.0F;
                        maxAngle = 315.0F;
                        break;
                    case 5:
                        System.out.println("vi tri 5");
                        minAngle = 225.0F;
                        maxAngle = 315.0F;
                        break;
                    case 6:
                        System.out.println("vi tri 6");
                        minAngle = 225.0F;
                        maxAngle = 315.0F;
                        break;
                    case 7:
                        System.out.println("vi tri 7");
                        minAngle = 135.0F;
                        maxAngle = 225.0F;
                        break;
                    case 8:
                        System.out.println("vi tri 8");
                        minAngle = 45.0F;
                        maxAngle = 135.0F;
                        break;
                    default:
                        break;
                }
            }
        }
        return new Point2f(maxAngle, minAngle);
    }

    /**
     * Runs super.initData first, then sets density, which animateBetChip sizes its chip from. From
     * the Intent it reads the XocdiaPlayers parcel under "players", deposit defaulting to 0, and
     * the table name under "tblname". With players present, it sets balance and title, computes
     * seats through refreshPlayers(true), sets isPlaying when any player is flagged playing, and
     * loads every avatar.
     */
    @Override
    protected void initData() {
        super.initData();
        density = getResources().getDisplayMetrics().density;
        Intent intent = getIntent();
        if (intent != null) {
            players = (XocdiaPlayers) intent.getParcelableExtra("players");
            for (int i = 0; i < players.playerList.size(); i++) {
                System.out.println("--------------- NAME" + players.playerList.get(i).username);
            }
            deposit = intent.getLongExtra("deposit", 0L);
            tableName = intent.getStringExtra("tblname");
        }
        if (players != null) {
            setBalance(deposit);
            setTableTitle(tableName);
            refreshPlayers(true);
            isPlaying = false;
            for (int i = 0; i < players.playerList.size(); i++) {
                if (players.playerList.get(i).isPlaying) {
                    isPlaying = true;
                }
            }
            if (isPlaying) {
                Toast.makeText(this, "B\u00e0n \u0111ang ch\u01a1i. H\u00e3y ch\u1edd \u00edt ph\u00fat!",
                        Toast.LENGTH_SHORT).show();
                setPlayerNames(players.playerList);
            }
            for (int i = 0; i < players.playerList.size(); i++) {
                XocdiaPlayer player = players.playerList.get(i);
                loadPlayerAvatar(player.seat, player.avatarUrl, player.gender);
            }
        }
    }

    /**
     * The overlay fills group and receives touches through XocdiaTouchListener;
     * deactivateTouchOverlay later clears its show flag.
     */
    public void addTouchOverlay(ViewGroup group) {
        touchOverlay = new TouchOverlay(getBaseContext());
        RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        group.addView(touchOverlay, param);
        touchOverlay.setOnTouchListener(new XocdiaTouchListener(this));
    }

    // Places every player relative to this client's own seat, which becomes position 0.
    public void computeClientPositions(List list) {
        // mySeat stays 0 when myUsername is absent, leaving seats equal to server positions.
        // Example: this client at position 6 puts a player at position 2 into seat 2 - 6 + 9 = 5.
        // The clientPos > 8 branch is reached only for positions above 8 plus mySeat.
        int mySeat = 0;
        for (int j = 0; j < list.size(); j++) {
            if (((BasePlayer) list.get(j)).username.equals(myUsername)) {
                mySeat = ((BasePlayer) list.get(j)).position;
            }
        }
        for (int j = 0; j < list.size(); j++) {
            int clientPos = ((BasePlayer) list.get(j)).position - mySeat;
            if (clientPos < 0) {
                clientPos += 9;
            } else if (clientPos > 8) {
                clientPos -= 9;
            }
            ((BasePlayer) list.get(j)).seat = clientPos;
        }
    }

    /**
     * Finds the player at serverPos and, when both the player and an avatar for its seat exist,
     * opens the player info dialog. The dialog gets the avatar picture, whether myUsername equals
     * ownerName, both names, the money, and gender 1 as a flag.
     */
    @Override
    public void getCircleRangeUnused(int serverPos) {
        AvatarViewXocDia avatar = null;
        List list = players.playerList;
        XocdiaPlayer user = null;
        for (int i = 0; i < list.size(); i++) {
            if (serverPos == ((XocdiaPlayer) list.get(i)).position) {
                avatar = getAvatarAt(((XocdiaPlayer) list.get(i)).seat);
                user = players.playerList.get(i);
                break;
            }
        }
        if (avatar != null && user != null) {
            showPlayerInfoDialog(avatar.realAvatar.getDrawable(), myUsername.equals(ownerName), user.displayName,
                    user.username, user.money, user.gender == 1);
        }
    }

    /**
     * Returns the first matching player's server position, or 0 when the username is absent, the
     * same value a real player at position 0 yields.
     */
    @Override
    public int getServerPosFromUsername(String username) {
        int serverPos = 0;
        Log.v("xocdia", "------------------------------");
        List list = players.playerList;
        for (int k = 0; k < list.size(); k++) {
            if (((XocdiaPlayer) list.get(k)).username.equals(username)) {
                serverPos = ((XocdiaPlayer) list.get(k)).position;
                Log.v("xocdia", "--------------xxxxx :" + ((XocdiaPlayer) list.get(k)).position);
                break;
            }
        }
        Log.v("xocdia", "----------- Tim username: " + username + " ra server pos:" + serverPos);
        return serverPos;
    }

    /**
     * Client seats 0 to 8 map to avatar1 to avatar9; any other value returns null, which
     * resetAvatarSlot and setPlayerInfo check for.
     */
    protected AvatarViewXocDia getAvatarAt(int position) {
        AvatarViewXocDia avatar = null;
        switch (position) {
            case 0:
                avatar = avatar1;
                break;
            case 1:
                avatar = avatar2;
                break;
            case 2:
                avatar = avatar3;
                break;
            case 3:
                avatar = avatar4;
                break;
            case 4:
                avatar = avatar5;
                break;
            case 5:
                avatar = avatar6;
                break;
            case 6:
                avatar = avatar7;
                break;
            case 7:
                avatar = avatar8;
                break;
            case 8:
                avatar = avatar9;
                break;
            default:
                break;
        }
        return avatar;
    }

    /**
     * result picks the drawables for the four beans and the caiho image, then marks one side.
     * Results 0, 2 and 4 show btnChan2 and hide btnChanHover, while 1 and 3 show btnLe2 and hide
     * btnLeHover. Values outside 0 to 4 show the beans with their earlier images and change no
     * buttons.
     */
    public void showBeans(int result) {
        bean1.setVisibility(View.VISIBLE);
        bean2.setVisibility(View.VISIBLE);
        bean3.setVisibility(View.VISIBLE);
        bean4.setVisibility(View.VISIBLE);
        switch (result) {
            case 0:
                bean1.setImageResource(R.drawable.black);
                bean2.setImageResource(R.drawable.black);
                bean3.setImageResource(R.drawable.black);
                bean4.setImageResource(R.drawable.black);
                imgCaiHo.setImageResource(R.drawable.xd_tutudenchan);
                btnLeHover.setVisibility(View.VISIBLE);
                btnChanHover.setVisibility(View.INVISIBLE);
                btnChan2.setVisibility(View.VISIBLE);
                break;
            case 1:
                bean1.setImageResource(R.drawable.black);
                bean2.setImageResource(R.drawable.black);
                bean3.setImageResource(R.drawable.black);
                bean4.setImageResource(R.drawable.red);
                imgCaiHo.setImageResource(R.drawable.xd_batham_le);
                btnChanHover.setVisibility(View.VISIBLE);
                btnLeHover.setVisibility(View.INVISIBLE);
                btnLe2.setVisibility(View.VISIBLE);
                break;
            case 2:
                bean1.setImageResource(R.drawable.red);
                bean2.setImageResource(R.drawable.red);
                bean3.setImageResource(R.drawable.red);
                bean4.setImageResource(R.drawable.red);
                imgCaiHo.setImageResource(R.drawable.xd_tututrangchan);
                btnLeHover.setVisibility(View.VISIBLE);
                btnChanHover.setVisibility(View.INVISIBLE);
                btnChan2.setVisibility(View.VISIBLE);
                break;
            case 3:
                bean1.setImageResource(R.drawable.red);
                bean2.setImageResource(R.drawable.red);
                bean3.setImageResource(R.drawable.red);
                bean4.setImageResource(R.drawable.black);
                imgCaiHo.setImageResource(R.drawable.xd_batrang_le);
                btnChanHover.setVisibility(View.VISIBLE);
                btnLeHover.setVisibility(View.INVISIBLE);
                btnLe2.setVisibility(View.VISIBLE);
                break;
            case 4:
                bean1.setImageResource(R.drawable.black);
                bean2.setImageResource(R.drawable.black);
                bean3.setImageResource(R.drawable.red);
                bean4.setImageResource(R.drawable.red);
                imgCaiHo.setImageResource(R.drawable.xd_xapdoi_chan);
                btnLeHover.setVisibility(View.VISIBLE);
                btnChanHover.setVisibility(View.INVISIBLE);
                btnChan2.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
        RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) bean1.getLayoutParams();
        RelativeLayout.LayoutParams params2 = (RelativeLayout.LayoutParams) bean2.getLayoutParams();
        RelativeLayout.LayoutParams params3 = (RelativeLayout.LayoutParams) bean3.getLayoutParams();
        RelativeLayout.LayoutParams params4 = (RelativeLayout.LayoutParams) bean4.getLayoutParams();
        // Sizes come from the last measure pass, so they are 0 until the plate and beans have been
        // laid out.
        int plateWidth = imgPlate.getMeasuredWidth();
        int plateHeight = imgPlate.getMeasuredHeight();
        int width = bean1.getMeasuredWidth();
        int height = bean1.getMeasuredHeight();
        int[] loc = {1, 2};
        imgPlate.getLocationInWindow(loc);
        System.out.println("----------- Dia x: " + loc[0]);
        // Scatter the four beans around the plate centre with a small random jitter.
        int x1 = loc[0] + plateWidth / 2 - width / 2 + plateWidth / 8 + randomInRange(-5, 5);
        int y1 = loc[1] + plateHeight / 2 - height / 2 + plateHeight / 8 + randomInRange(-5, 5);
        int x2 = loc[0] + plateWidth / 2 - width / 2 - plateWidth / 8 + randomInRange(-5, 5);
        int y2 = loc[1] + plateHeight / 2 - height / 2 + plateHeight / 8 + randomInRange(-5, 5);
        int x3 = loc[0] + plateWidth / 2 - width / 2 + plateWidth / 8 + randomInRange(-5, 5);
        int y3 = loc[1] + plateHeight / 2 - height / 2 - plateHeight / 8 + randomInRange(-5, 5);
        int x4 = loc[0] + plateWidth / 2 - width / 2 - plateWidth / 8 + randomInRange(-5, 5);
        int y4 = loc[1] + plateHeight / 2 - height / 2 - plateHeight / 8 + randomInRange(-5, 5);
        // Example: a plate at (100, 200), 160 by 80, with a 20 by 20 bean gives a base of (170,
        // 230) and offsets of 20 and 10. bean1 lands near (190, 240), bean2 near (150, 240), bean3
        // near (190, 220) and bean4 near (150, 220), each shifted by -5 to 4 px.
        params1.leftMargin = x1;
        params1.topMargin = y1;
        bean1.setLayoutParams(params1);
        params2.leftMargin = x2;
        params2.topMargin = y2;
        bean2.setLayoutParams(params2);
        params3.leftMargin = x3;
        params3.topMargin = y3;
        bean3.setLayoutParams(params3);
        params4.leftMargin = x4;
        params4.topMargin = y4;
        bean4.setLayoutParams(params4);
    }

    /**
     * seat is compared with XocdiaPlayer.position, a server position. The first player at that
     * position supplies the client seat, and null comes back when none matches.
     */
    protected AvatarViewXocDia findAvatarBySeat(int seat) {
        for (int i = 0; i < players.playerList.size(); i++) {
            XocdiaPlayer player = players.playerList.get(i);
            if (player.position != seat) {
                continue;
            }
            return getAvatarAt(player.seat);
        }
        return null;
    }

    /**
     * Scans the whole list, so a repeated username resolves to the last entry; an unknown name or
     * a seat outside 0 to 8 gives null.
     */
    protected AvatarViewXocDia findAvatarByUsername(String name) {
        AvatarViewXocDia avatar = null;
        for (int i = 0; i < players.playerList.size(); i++) {
            XocdiaPlayer playerTemp = players.playerList.get(i);
            if (playerTemp.username.equals(name)) {
                switch (playerTemp.seat) {
                    case 0:
                        avatar = avatar1;
                        break;
                    case 1:
                        avatar = avatar2;
                        break;
                    case 2:
                        avatar = avatar3;
                        break;
                    case 3:
                        avatar = avatar4;
                        break;
                    case 4:
                        avatar = avatar5;
                        break;
                    case 5:
                        avatar = avatar6;
                        break;
                    case 6:
                        avatar = avatar7;
                        break;
                    case 7:
                        avatar = avatar8;
                        break;
                    case 8:
                        avatar = avatar9;
                        break;
                    default:
                        break;
                }
            }
        }
        return avatar;
    }

    /**
     * Slot 0 (avatar1) is this client's own. It gets TableSession's avatar drawable, or
     * ava_mini_girl when there is none and gender is not 1; with gender 1 and no drawable, its
     * picture is left as it is. Slots 1 to 8 become empty invite slots with no star, pot, name or
     * money.
     */
    @Override
    public void resetPlayerSlots() {
        if (TableSession.instance.avatarDrawable != null) {
            avatar1.realAvatar.setImageDrawable(TableSession.instance.avatarDrawable);
        } else if (TableSession.instance.gender != 1) {
            avatar1.realAvatar.setImageResource(R.drawable.ava_mini_girl);
        }
        avatar2.avatarLayout.setBackgroundResource(R.drawable.user_invite);
        avatar2.starIcon.setVisibility(View.INVISIBLE);
        avatar2.potView.setVisibility(View.INVISIBLE);
        avatar2.money.setText("");
        avatar2.username.setText("");
        avatar3.avatarLayout.setBackgroundResource(R.drawable.user_invite);
        avatar3.starIcon.setVisibility(View.INVISIBLE);
        avatar3.potView.setVisibility(View.INVISIBLE);
        avatar3.money.setText("");
        avatar3.username.setText("");
        avatar4.avatarLayout.setBackgroundResource(R.drawable.user_invite);
        avatar4.starIcon.setVisibility(View.INVISIBLE);
        avatar4.potView.setVisibility(View.INVISIBLE);
        avatar4.money.setText("");
        avatar4.username.setText("");
        avatar5.avatarLayout.setBackgroundResource(R.drawable.user_invite);
        avatar5.starIcon.setVisibility(View.INVISIBLE);
        avatar5.potView.setVisibility(View.INVISIBLE);
        avatar5.money.setText("");
        avatar5.username.setText("");
        avatar6.avatarLayout.setBackgroundResource(R.drawable.user_invite);
        avatar6.starIcon.setVisibility(View.INVISIBLE);
        avatar6.potView.setVisibility(View.INVISIBLE);
        avatar6.money.setText("");
        avatar6.username.setText("");
        avatar7.avatarLayout.setBackgroundResource(R.drawable.user_invite);
        avatar7.starIcon.setVisibility(View.INVISIBLE);
        avatar7.potView.setVisibility(View.INVISIBLE);
        avatar7.money.setText("");
        avatar7.username.setText("");
        avatar8.avatarLayout.setBackgroundResource(R.drawable.user_invite);
        avatar8.starIcon.setVisibility(View.INVISIBLE);
        avatar8.potView.setVisibility(View.INVISIBLE);
        avatar8.money.setText("");
        avatar8.username.setText("");
        avatar9.avatarLayout.setBackgroundResource(R.drawable.user_invite);
        avatar9.starIcon.setVisibility(View.INVISIBLE);
        avatar9.potView.setVisibility(View.INVISIBLE);
        avatar9.money.setText("");
        avatar9.username.setText("");
    }

    /**
     * Flags hostName's player as owner, then clears the flag on every other owner, remembering the
     * last one's avatar. With both avatars known, a star view flies from the old star to the new
     * one over 700 ms, and AvatarRevealListener gets the new host's avatar and the moving view.
     * With no previous host, the new star is shown at once. The new host's pots and button are
     * hidden, and a null or unknown name changes nothing.
     */
    protected void moveHostStar(String hostName) {
        if (hostName != null) {
            AvatarViewXocDia newHostPos = null;
            for (int k = 0; k < players.playerList.size(); k++) {
                if (players.playerList.get(k).username.equals(hostName)) {
                    players.playerList.get(k).isOwner = true;
                    System.out.println("NEW HOST = " + players.playerList.get(k).username);
                    newHostPos = findAvatarByUsername(hostName);
                }
            }
            if (newHostPos != null) {
                AvatarViewXocDia oldHostPos = null;
                for (int l = 0; l < players.playerList.size(); l++) {
                    XocdiaPlayer player = players.playerList.get(l);
                    if (player.isOwner && !player.username.equals(hostName)) {
                        System.out.println("OLD HOST = " + player.username);
                        String username = player.username;
                        player.isOwner = false;
                        oldHostPos = findAvatarByUsername(username);
                    }
                }
                if (newHostPos != null && oldHostPos != null) {
                    int[] starLocStart = new int[2];
                    int[] starLocEnd = new int[2];
                    oldHostPos.starIcon.setVisibility(View.INVISIBLE);
                    oldHostPos.starIcon.getLocationInWindow(starLocStart);
                    newHostPos.starIcon.getLocationInWindow(starLocEnd);
                    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                            oldHostPos.starIcon.getWidth(), oldHostPos.starIcon.getHeight());
                    View star = new View(getBaseContext());
                    star.setLayoutParams(layoutParams);
                    star.setBackgroundResource(R.drawable.icon_star);
                    // The flying star is tracked in dealtViews, so showResult removes it at the
                    // next result.
                    dealtViews.add(star);
                    tableLayout.addView(star);
                    TranslateAnimation starAnim = new TranslateAnimation(starLocStart[0], starLocEnd[0],
                            starLocStart[1], starLocEnd[1]);
                    star.startAnimation(starAnim);
                    starAnim.setDuration(700L);
                    starAnim.setAnimationListener(new AvatarRevealListener(this, newHostPos, star));
                } else {
                    newHostPos.starIcon.setVisibility(View.VISIBLE);
                }
                if (newHostPos != null) {
                    newHostPos.potView.layoutOne.setVisibility(View.INVISIBLE);
                    newHostPos.potView.layoutTwo.setVisibility(View.INVISIBLE);
                    newHostPos.potView.roundBetButton.setVisibility(View.INVISIBLE);
                }
            }
        }
    }

    /**
     * Empty, so this activity does nothing when it is told an animation ended, even though
     * animationEndListener points here.
     */
    @Override
    public void onAnimationEnd(View view) {}

    /**
     * super.onClick runs first. This account's stored bet and side are then copied into myAmount
     * and mySide; when the account is not listed, myAmount stays 0 and mySide keeps its earlier
     * value. Each of the four side buttons computes a slider range and calls showBetDialog, and
     * other ids get only the base handling.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        long myAmount = 0L;
        for (int i = 0; i < players.playerList.size(); i++) {
            if (players.playerList.get(i).username.equals(TableSession.instance.accountName)) {
                XocdiaPlayer user = players.playerList.get(i);
                myAmount = user.bet;
                mySide = user.seatIndex;
                break;
            }
        }
        switch (v.getId()) {
            // First round on side 0, with minBet reset to deposit. The maximum is half of
            // tableLimit minus totalBet, plus totalLe, plus this account's bet when it already
            // sits on side 0, capped at TableSession's balance. Example: tableLimit 10000,
            // totalBet 3000, totalLe 1000, no own bet and a balance of 50000 give 5000 - 3000 +
            // 1000 = 3000, so a deposit of 500 yields a range of 500 to 3000.
            case R.id.btn_chan: {
                minBet = deposit;
                long max;
                long min;
                if (mySide == 0) {
                    if (tableLimit / 2L - totalBet + myAmount + totalLe < TableSession.instance.balance) {
                        long remaining = myAmount + (tableLimit / 2L - totalBet);
                        max = totalLe + remaining;
                    } else {
                        max = TableSession.instance.balance;
                    }
                    // A maximum of 0 sets both min and minBet to 0, and a maximum below the
                    // minimum collapses both to 0, so the dialog then offers only 0.
                    if (max == 0L) {
                        minBet = 0L;
                        min = 0L;
                    } else {
                        min = minBet;
                    }
                    if (max < min) {
                        min = 0L;
                        max = 0L;
                    }
                } else {
                    if (tableLimit / 2L - totalBet + totalLe < TableSession.instance.balance) {
                        long remaining = tableLimit / 2L - totalBet;
                        max = totalLe + remaining;
                    } else {
                        max = TableSession.instance.balance;
                    }
                    if (max == 0L) {
                        minBet = 0L;
                        min = 0L;
                    } else {
                        min = minBet;
                    }
                    if (max < min) {
                        min = 0L;
                        max = 0L;
                    }
                }
                showBetDialog(1, min, max, 0);
                System.out.println("\u0110\u1eb7t c\u1eeda l\u1ea7n 1.");
                break;
            }
            // First round on side 1, mirroring btn_chan with totalChan in place of totalLe and
            // mySide 1 as the own-bet case. In the second branch the collapse happens when max is
            // at most min, so max equal to min also gives 0 to 0.
            case R.id.btn_le: {
                minBet = deposit;
                long max;
                long min;
                if (mySide == 1) {
                    if (tableLimit / 2L - totalBet + myAmount + totalChan < TableSession.instance.balance) {
                        long remaining = myAmount + (tableLimit / 2L - totalBet);
                        max = totalChan + remaining;
                    } else {
                        max = TableSession.instance.balance;
                    }
                    if (max == 0L) {
                        minBet = 0L;
                        min = 0L;
                    } else {
                        min = minBet;
                    }
                    if (max < min) {
                        min = 0L;
                        max = 0L;
                    }
                } else {
                    if (tableLimit / 2L - totalBet + totalChan < TableSession.instance.balance) {
                        long remaining = tableLimit / 2L - totalBet;
                        max = totalChan + remaining;
                    } else {
                        max = TableSession.instance.balance;
                    }
                    if (max == 0L) {
                        minBet = 0L;
                        min = 0L;
                    } else {
                        min = minBet;
                    }
                    if (max <= min) {
                        min = 0L;
                        max = 0L;
                    }
                }
                showBetDialog(1, min, max, 1);
                System.out.println("\u0110\u1eb7t c\u1eeda l\u1ea7n 1.");
                break;
            }
            // Second round on side 0: the minimum is this account's bet, and myAmount becomes its
            // winnings. The maximum is half the limit minus totalBet plus those winnings, capped
            // at the balance and raised to at least the minimum. A zero bet with room for the
            // deposit uses the deposit as the minimum. Example: limit 10000, totalBet 4000, bet
            // 500, winnings 200 and a balance of 50000 give 5000 - 4000 + 200 = 1200, so the range
            // is 500 to 1200.
            case R.id.btn_chan2: {
                for (int i = 0; i < players.playerList.size(); i++) {
                    if (players.playerList.get(i).username.equals(TableSession.instance.accountName)) {
                        XocdiaPlayer user2 = players.playerList.get(i);
                        minBet = user2.bet;
                        myAmount = user2.winnings;
                        break;
                    }
                }
                long max;
                if (tableLimit / 2L - totalBet + myAmount < TableSession.instance.balance) {
                    max = tableLimit / 2L - totalBet + myAmount;
                } else {
                    max = TableSession.instance.balance;
                }
                if (max <= minBet) {
                    max = minBet;
                }
                if (minBet == 0L && max >= deposit) {
                    minBet = deposit;
                }
                showBetDialog(2, minBet, max, 0);
                System.out.println("\u0110\u1eb7t c\u1eeda l\u1ea7n 2.");
                break;
            }
            // Same computation as btn_chan2, with side 1 passed to the dialog.
            case R.id.btn_le2: {
                for (int i = 0; i < players.playerList.size(); i++) {
                    if (players.playerList.get(i).username.equals(TableSession.instance.accountName)) {
                        XocdiaPlayer user2 = players.playerList.get(i);
                        minBet = user2.bet;
                        myAmount = user2.winnings;
                        break;
                    }
                }
                long max;
                if (tableLimit / 2L - totalBet + myAmount < TableSession.instance.balance) {
                    max = myAmount + (tableLimit / 2L - totalBet);
                } else {
                    max = TableSession.instance.balance;
                }
                if (max <= minBet) {
                    max = minBet;
                }
                if (minBet == 0L && max >= deposit) {
                    minBet = deposit;
                }
                showBetDialog(2, minBet, max, 1);
                System.out.println("\u0110\u1eb7t c\u1eeda l\u1ea7n 2.");
                break;
            }
            default:
                break;
        }
    }

    /**
     * After super.onCreate, the betting buttons, total labels, bowl, plate and beans are looked
     * up. Only the four clickable side buttons are routed to onClick; the hover images get no
     * listener.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        animationEndListener = this;
        btnChan = (ImageButton) findViewById(R.id.btn_chan);
        btnChan.setOnClickListener(this);
        btnLe = (ImageButton) findViewById(R.id.btn_le);
        btnLe.setOnClickListener(this);
        btnChan2 = (ImageButton) findViewById(R.id.btn_chan2);
        btnChan2.setOnClickListener(this);
        btnLe2 = (ImageButton) findViewById(R.id.btn_le2);
        btnLe2.setOnClickListener(this);
        btnChanHover = (ImageButton) findViewById(R.id.btn_chan_hvr);
        btnLeHover = (ImageButton) findViewById(R.id.btn_le_hvr);
        imgCaiHo = (ImageView) findViewById(R.id.imv_caiho);
        tvTotalChan = (TextView) findViewById(R.id.tv_tongtien_chan);
        tvTotalLe = (TextView) findViewById(R.id.tv_tongtien_le);
        caiHoView = (CaiHoView) findViewById(R.id.view_caiho);
        imgBowl = (ImageView) findViewById(R.id.imv_bat);
        imgPlate = (ImageView) findViewById(R.id.imv_dia);
        bean1 = (ImageView) findViewById(R.id.imv_dau1);
        bean2 = (ImageView) findViewById(R.id.imv_dau2);
        bean3 = (ImageView) findViewById(R.id.imv_dau3);
        bean4 = (ImageView) findViewById(R.id.imv_dau4);
        shakeAnimation = AnimationUtils.loadAnimation(this, R.anim.shake2);
        // The lid animations move the bowl up by the dp_70 dimension and back down, one second
        // each; fillAfter keeps the end position, so the bowl stays raised after lidUpAnimation.
        lidUpAnimation = new TranslateAnimation(0.0F, 0.0F, 0.0F, -getResources().getDimension(R.dimen.dp_70));
        lidDownAnimation = new TranslateAnimation(0.0F, 0.0F, -getResources().getDimension(R.dimen.dp_70), 0.0F);
        lidDownAnimation.setDuration(1000L);
        lidUpAnimation.setDuration(1000L);
        lidUpAnimation.setFillAfter(true);
        lidDownAnimation.setFillAfter(true);
    }

    /**
     * Rebuilds all nine stickers on every focus change, gaining or losing, so their margins are
     * re-read from the avatars' current window locations.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        Logger.log("--------------------- window focus changed");
        initStickers();
    }
}
