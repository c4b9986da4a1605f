/*
 * Holds one player's hand of card views along the bottom of a table layout, spaces and animates
 * them, and marks groups of three or more cards that share a rank or run in one suit. Card ids
 * encode rank as id / 4 and suit as id % 4, so ids 4 apart are neighbouring ranks in the same
 * suit. Each card lives both in the cards list and as a child view, and the list order is the
 * left-to-right and stacking order; most hand changes end in arrangeCards, which in MODE_SECOND
 * re-runs markPhoms. A recursive search over ids splits the hand into 3-card groups in which every
 * catched card sits in a separate group, either returning the first such split or collecting all
 * of them and keeping the one with the smallest total. The effect methods turn seat slots 0, 3, 6
 * and 9 into points and pass them to Popups.
 */
package com.k2.vmg.fenrazo.views;

import android.content.Context;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.fenrazo.activity.GamePhomActivity;
import com.k2.vmg.fenrazo.settings.AssetPreloader;
import com.k2.vmg.fenrazo.effect.Popups;
import com.k2.vmg.fenrazo.protocol.MeldBuilder;
import com.k2.vmg.fenrazo.billing.Logger;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Vector;

import vn.dommedia.gamebaiviet.R;

public class CardPhom6hLayout extends RelativeLayout {

    /**
     * Public and not final, so they act as shared settings; in this class mode is compared only
     * against MODE_SECOND, in arrangeCards and dealCards, to decide whether markPhoms runs.
     */
    public static int MODE_FIRST = 1;
    public static int MODE_SECOND = 2;

    // Card move animation duration
    private final int animDuration = 500;

    private final int handSize = 6;
    /**
     * Added in getEffectPoints as raw pixels, unlike the dimension-based fields below, so its
     * on-screen size changes with screen density.
     */
    private final int marginStep = 5;

    /**
     * Index order is display order: card i is placed at startX + i * xStep and brought to front in
     * index order. Keep this list and the child views in step; the blank deck card in dealCards is
     * a child view only.
     */
    List<CardItemView> cards = new ArrayList<>();
    float startX;
    float startY;
    /**
     * Defaults to MODE_SECOND, so group marks are recomputed after every arrange or deal until
     * setMode changes it.
     */
    int mode = MODE_SECOND;

    public CardPhom6hLayout(Context context) {
        super(context);
    }

    public CardPhom6hLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CardPhom6hLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    // activity
    public GamePhomActivity activity = null;

    private final float density = getResources().getDisplayMetrics().density;

    // for table layout
    private final int defaultPhom = 0;
    /**
     * Table insets in pixels: sideWidth and topHeight place the side and top seats, edgeWidth is a
     * left band the hand never enters, and bottomHeight places the bottom-left seat.
     */
    private final int sideWidth = (int) getResources().getDimension(R.dimen.dp_80);
    private final int topHeight = (int) getResources().getDimension(R.dimen.dp_90);
    private final int edgeWidth = (int) getResources().getDimension(R.dimen.dp_80);
    private final int bottomHeight = (int) getResources().getDimension(R.dimen.dp_100);

    // for card layout
    private final int cardWidth = (int) getResources().getDimension(R.dimen.dp_60);
    private final int cardHeight = (int) getResources().getDimension(R.dimen.dp_80);
    /**
     * Upper limit on the gap between the left edges of neighbouring cards, 85% of a card width, so
     * neighbouring cards always overlap by at least 15%. For example, a 120 px card gives a 102 px
     * limit.
     */
    private final int cardStep = (int) (cardWidth * 0.85F);
    /**
     * Gap kept between the bottom of a resting card and the bottom of the layout; the resting top
     * is height - cardHeight - cardOffset.
     */
    private final int cardOffset = (int) getResources().getDimension(R.dimen.dp_27);
    private final int phomGroupLimit = 3;
    private final int maxGroupSize = 9;

    // Vertical offset for effect positions
    private final int offsetStep = 33;

    // Phom result list - stores solutions during recursive search
    private ArrayList<MeldBuilder> phomResults = new ArrayList<>();

    // Counter for recursive search operations
    int searchCount = 0;

    /**
     * Built with this layout as its argument; no card in this class is given this listener.
     */
    private OnClickListener clickListener = new CardClickListener(this);

    Point touchPoint = new Point(0, 0);
    private final float dragThreshold = 20;
    float dragDistance = 0;

    /**
     * Touch listener attached to every card view.
     */
    private OnTouchListener touchListener = new CardTouchListener(this);

    /**
     * Create and add a card view to the layout
     *
     * @param cardId
     * @param centerX
     * @param centerY
     */
    private CardItemView addCard(int cardId, int centerX, int centerY) {

        // Adds a card that is not catched.
        return addCard(cardId, centerX, centerY, false);

    }

    /**
     * The two position arguments become the card's left and top margins, that is its top-left
     * corner, not its centre. The card is appended to the end of the list, so it lands at the
     * right end on the next arrangeCards.
     */
    private CardItemView addCard(int cardId, int centerX, int centerY, boolean catched) {

        CardItemView card = new CardItemView(this.getContext(), cardId, cardWidth, cardHeight);
        card.setOnTouchListener(touchListener);
        // Uses the current height, so before the layout has been measured getHeight() is 0 and
        // this top is negative.
        card.restingTop = this.getHeight() - cardHeight - cardOffset;

        // The cast expects the view to already carry RelativeLayout params; the margins then set
        // its start point before arrangeCards moves it.
        LayoutParams posParams = (LayoutParams) card.getLayoutParams();

        posParams.leftMargin = centerX;
        posParams.topMargin = centerY;
        card.setLayoutParams(posParams);

        if (catched) {
            card.setCatched(true);
        }

        cards.add(card);
        this.addView(card);

        return card;

    }

    /**
     * Remove a card view from the layout
     *
     * @param card
     */
    private void removeCard(CardItemView card) {
        // A null card is ignored, so callers can pass a lookup result straight through.
        if (card == null) {
            return;
        }

        // Ends any running move animation before the view is detached, then removes the card from
        // both the list and the view tree.
        card.clearAnimation();
        this.cards.remove(card);
        this.removeView(card);

    }

    /**
     * Arrange cards in the layout
     *
     * @param animate - move card to it's calculated position with animation or not
     */
    void arrangeCards(boolean animate) {
        // An empty hand does nothing, which also avoids the division by cardCount - 1 below.
        if (cards.size() == 0) {
            return;
        }

        // Cards are laid out only in the width to the right of edgeWidth; startX adds edgeWidth
        // back.
        int layoutW = this.getWidth() - edgeWidth;
        int layoutH = this.getHeight();
        int cardCount = cards.size();
        Logger.log("-------- H Layer layout card: " + layoutH);

        int fixedY = layoutH - cardHeight - cardOffset;

        int xStep;
        // With three or more cards the gap spreads them across the usable width. For one or two
        // cards the 1000 placeholder is always cut down to cardStep, and with one card the gap is
        // never used.
        if (cardCount > 2) {
            xStep = (layoutW - cardWidth) / (cardCount - 1);
        } else {
            xStep = 1000;
        }

        // Clamp example: usable width 1000, card 120, cardStep 102. Ten cards give 880 / 9 = 97,
        // which is kept; six cards give 880 / 5 = 176, which is cut to 102.
        if (xStep > cardStep) {
            xStep = cardStep;
        }

        // Centres the row in the usable width. Six cards at step 102, width 120 and edgeWidth 200
        // take 120 + 5 * 102 = 630 px, so startX = 200 + (1000 - 630) / 2 = 385.
        int startX = edgeWidth + (layoutW - (cardWidth + xStep * (cardCount - 1))) / 2;
        int currentX = startX;
        int endY;
        for (int i = 0; i < cardCount; i++) {
            CardItemView card = cards.get(i);
            if (!animate) {
                card.moveTo(currentX, fixedY);
                card.setUp(false);
            } else {
                // A selected card rests a third of a card height above the others.
                endY = fixedY - (cardHeight / 3);

                // When animating, each card's up state is set from its selection, so every
                // animated arrange brings the raised cards back in line with isSelected().
                if (card.isSelected() == true) {
                    card.setUp(true);
                    card.animateTo(currentX, endY, animDuration);
                    if (card.getCardId() == 0) {
                        Logger.log("------ Move at bich to:" + currentX + " , " + endY);
                    }
                } else {
                    card.setUp(false);
                    card.animateTo(currentX, fixedY, animDuration);
                    if (card.getCardId() == 0) {
                        Logger.log("------ Move at bich to:" + currentX + " , " + endY);
                    }
                }
            }
            currentX += xStep;
        }
        // Bringing cards to front in list order makes each card draw over the one to its left, so
        // the overlap matches the layout.
        for (int i = 0; i <= cards.size() - 1; i++) {
            // reorder z-index for cards
            cards.get(i).bringToFront();
        }

        // Marks are recomputed from the new list order, because markPhoms only looks at cards that
        // are next to each other in the list.
        if (mode == CardPhom6hLayout.MODE_SECOND) {
            markPhoms(false);
        }
    }

    /**
     * Move a card right after the card marked as drop target
     */
    void reorderCard(CardItemView card) {

        // Finds the first other card flagged as a drop target; with no target the dragged card
        // just animates back to its slot.
        CardItemView nextCard = null;
        int i;
        for (i = 0; i < cards.size(); i++) {
            CardItemView virtualCard = cards.get(i);
            if (virtualCard != card && virtualCard.dropTarget) {
                nextCard = virtualCard;
                break;
            }
        }

        if (nextCard != null) {

            // The dragged card is taken out first, so the index search below runs on the list
            // without it.
            card.clearAnimation();
            this.cards.remove(card);
            this.removeView(card);

            int nextIndex;
            // nextCard came from this list and is not the removed card, so the loop always stops
            // on it.
            for (nextIndex = 0; nextIndex < cards.size(); nextIndex++) {
                CardItemView virtualCard = cards.get(nextIndex);
                if (virtualCard == nextCard) {
                    break;
                }
            }

            // The pre-increment inserts right after the target. For [A, B, C, D] with A dropped on
            // C: removing A gives [B, C, D], C is at 1, and A goes in at 2, giving [B, C, A, D].
            this.cards.add(++nextIndex, card);
            this.addView(card);

            this.arrangeCards(true);

        } else {
            this.arrangeCards(true);
        }

    }

    /**
     * Marks are handed out in order of discovery, 1 to 3; a card left at defaultPhom belongs to no
     * marked group. With byCardSelected true the whole hand is always scanned.
     */
    void markPhoms(boolean byCardSelected) {

        // Every mark is cleared first, so a card no longer in a group does not keep an old mark.
        for (CardItemView card : this.cards) {
            card.setPhom(defaultPhom);
        }

        List<CardItemView> cardsProcess = new ArrayList<>();
        int typeAction = this.activity != null ? this.activity.actionBar.activeAction : 0;
        // Only when an activity is attached, the call was not forced, and the active action is 6,
        // 61 or 111 does the scan use just the selected cards. Otherwise cardsProcess is the live
        // cards list itself, not a copy.
        if (this.activity != null && byCardSelected == false && (typeAction == 6 || typeAction == 61 || typeAction == 111)) {
            for (CardItemView card : this.cards) {
                if (card.isSelected()) {
                    cardsProcess.add(card);
                }
            }
        } else {
            cardsProcess = cards;
        }

        // Counts the groups found so far; the 1st, 2nd and 3rd groups get marks 1, 2 and 3, and
        // any fourth or later group falls back to 0.
        int maxLengthPhom = 0;
        int size = cardsProcess.size();

        // Each start position needs at least two cards after it to form a group of three.
        for (int i = 0; i < size - 2; i++) {

            CardItemView card = cardsProcess.get(i);
            // Counts how many cards right after card i share its rank and stops at the first that
            // does not. For ids 8, 9, 10 (all rank 2) countCheck becomes 2.
            int currentNo = card.getCardId() / 4;
            int countCheck = 0;
            for (int j = i + 1; j < size; j++) {
                CardItemView cardCompare = cardsProcess.get(j);
                int tmpNo = cardCompare.getCardId() / 4;
                if (currentNo != tmpNo) {
                    break;
                }
                countCheck++;
            }

            if (countCheck >= 2) {
                maxLengthPhom++;
                int bg_selector = maxLengthPhom == 1 ? 1 : 0;
                bg_selector = maxLengthPhom == 2 ? 2 : bg_selector;
                bg_selector = maxLengthPhom == 3 ? 3 : bg_selector;
                // Marks the start card plus its countCheck followers, then jumps i past them; the
                // loop's i++ moves on to the first unmarked card.
                for (int chek = 0; chek <= countCheck; chek++) {
                    CardItemView cardPhom = cardsProcess.get(i + chek);
                    cardPhom.setPhom(bg_selector);
                }
                i = i + countCheck;
                continue;
            }

            // Run check: grows a window i..j from three cards upward. It stops at the first card
            // of another suit, and it records j - i each time the window, once sorted, steps by
            // exactly one rank.
            countCheck = 0;
            for (int j = i + 2; j < cardsProcess.size(); j++) {
                boolean isCandidate2 = true;

                List<Integer> listCard = new ArrayList<>();

                // The suit of the start card; every card in the window must share it.
                currentNo = card.getCardId() % 4;
                for (int k = i; k <= j; k++) {
                    CardItemView cardCompare = cardsProcess.get(k);
                    int tmpNo = cardCompare.getCardId() % 4;
                    if (currentNo != tmpNo) {
                        isCandidate2 = false;
                        break;
                    }
                    listCard.add(cardCompare.getCardId());
                }
                if (isCandidate2) {
                    boolean isCheck = true;
                    // Sorting makes the order inside the window irrelevant. Ids 5, 13, 9 (suit 1)
                    // sort to 5, 9, 13, ranks 1, 2, 3, so countCheck becomes 2.
                    Collections.sort(listCard);
                    for (int k = 0; k < listCard.size() - 1; k++) {
                        int no1 = listCard.get(k);
                        int no2 = listCard.get(k + 1);
                        if ((no2 / 4) - (no1 / 4) != 1) {
                            isCheck = false;
                            break;
                        }
                    }
                    if (isCheck) {
                        countCheck = j - i;
                    }
                } else {
                    break;
                }
            }
            if (countCheck >= 2) {
                maxLengthPhom++;
                int bg_selector = maxLengthPhom == 1 ? 1 : 0;
                bg_selector = maxLengthPhom == 2 ? 2 : bg_selector;
                bg_selector = maxLengthPhom == 3 ? 3 : bg_selector;
                for (int chek = 0; chek <= countCheck; chek++) {
                    CardItemView cardPhom = cardsProcess.get(i + chek);
                    cardPhom.setPhom(bg_selector);
                }
                i = i + countCheck;
            }

        }
        // While the active action is 10 or 4, the new marks choose between them: 10 when at most
        // one card is left without a mark, otherwise 4.
        if (this.activity != null && (this.activity.actionBar.activeAction == 10 || this.activity.actionBar.activeAction == 4)) {
            if (this.hasAtMostOneFree()) {
                this.activity.actionBar.setActiveAction(10);
            } else {
                this.activity.actionBar.setActiveAction(4);
            }
        }
    }

    /**
     * Places the card at the layout's top-left corner; resetCards then deals or snaps it into
     * place.
     */
    private CardItemView addCardAtOrigin(int cardId) {
        return addCard(cardId, 0, 0);
    }

    /**
     * Like arrangeCards, but first stacks every card at a deck point and sends them to their slots
     * one after another.
     */
    private void dealCards() {
        if (cards.size() == 0) {
            return;
        }

        int layoutWidth = this.getWidth() - edgeWidth;
        int layoutHeight = this.getHeight();
        int cardCount = cards.size();

        // Chooses one of three AssetPreloader deal calls by hand size: more than 10 cards, 9 or
        // 10, or fewer.
        if (cardCount > 10) {
            AssetPreloader.onDealLong(getContext());
        } else if (cardCount >= 9) {
            AssetPreloader.onDealMedium(getContext());
        } else {
            AssetPreloader.onDealShort(getContext());
        }

        // Same slot arithmetic as arrangeCards, so dealt cards end where a later arrange would put
        // them.
        int fixedY = layoutHeight - cardHeight - cardOffset;
        int xStep;
        if (cardCount > 2) {
            xStep = (layoutWidth - cardWidth) / (cardCount - 1);
        } else {
            xStep = 1000;
        }
        if (xStep > cardStep) {
            xStep = cardStep;
        }
        int startX = edgeWidth + (layoutWidth - (cardWidth + xStep * (cardCount - 1))) / 2;
        int currentX = startX;
        // Deck point: centred in the height, and in the width after edgeWidth is taken off, with
        // no edgeWidth added back.
        int cardLeft = (layoutWidth - cardWidth) / 2;
        int cardTop = (layoutHeight - cardHeight) / 2;
        int delayFirst = 0;
        int delayStep = 100;
        for (int i = 0; i < cardCount; i++) {
            CardItemView card = cards.get(i);

            card.moveTo(cardLeft, cardTop);

            // Card i's move task runs i * 100 ms after the call, so nine cards finish starting
            // after 800 ms.
            Phom6hCardMoveTask task = new Phom6hCardMoveTask(this, card, currentX, fixedY);

            postDelayed(task, delayFirst);
            delayFirst += delayStep;
            card.setUp(false);
            currentX += xStep;
        }
        for (int i = 0; i <= cards.size() - 1; i++) {
            // reorder z-index for cards
            cards.get(i).bringToFront();
        }

        // add blank card in center
        CardItemView card = new CardItemView(this.getContext(), -1, cardWidth, cardHeight);

        // The blank deck card, id -1, is a child view only: it is not in cards, has no touch
        // listener, and CardRemoveTask is posted for it 100 ms after the last card's move.
        LayoutParams posParams = (LayoutParams) card.getLayoutParams();

        posParams.leftMargin = cardLeft;
        posParams.topMargin = cardTop;
        card.setLayoutParams(posParams);

        this.addView(card);
        CardRemoveTask task = new CardRemoveTask(this, card);
        postDelayed(task, cardCount * delayStep);

        // Marks depend only on list order and ids, so they can be set before the cards have
        // arrived.
        if (mode == CardPhom6hLayout.MODE_SECOND) {
            markPhoms(false);
        }
    }

    /**
     * The loop has no break, so if an id appeared twice the last match would be taken. Returns
     * null when no card has the id.
     */
    private CardItemView removeCardById(int cardId) {

        CardItemView card = null;
        for (CardItemView virtualCard : this.cards) {
            if (virtualCard.getCardId() == cardId) {
                card = virtualCard;
            }
        }

        if (card != null) {

            card.clearAnimation();
            this.cards.remove(card);
            this.removeView(card);

        }

        return card;

    }

    /**
     * Show "thối" effect
     *
     * @param parentView - parent view of our game view
     * @param slotNo     - remote user to show effect
     * @param delay
     * @return popup height
     */
    public int showThoiEffect(ViewGroup parentView, int slotNo, int delay) {
        // Popup size is given in fixed numbers and the height is returned to the caller.
        int w = 89, h = 32, resId = R.drawable.stt_thoi2;
        Point point = getSlotPosition(slotNo);
        Popups.showPopup(parentView, point, w, h, resId, delay);
        return h;
    }

    /**
     * Seat slots: 0 is top centre, 3 is the middle of the right side, 6 is the bottom of the left
     * edge band, and 9 is the middle of the left side. Any other number gives (0, 0). For example,
     * a 1000 x 700 layout with topHeight 180 puts slot 0 at (500, 90).
     */
    public Point getSlotPosition(int slotNo) {
        int x = 0;
        int y = 0;

        int layoutWidth = getWidth();
        int layoutHeight = getHeight();

        if (slotNo == 0) {
            x = layoutWidth / 2;
            y = topHeight / 2;
        } else if (slotNo == 3) {// Slot 3
            x = layoutWidth - sideWidth / 2;
            y = layoutHeight / 2;
        } else if (slotNo == 6) {// Slot 6
            x = edgeWidth / 2;
            y = layoutHeight - bottomHeight / 2;
        } else if (slotNo == 9) {// Slot 9
            x = sideWidth / 2;
            y = layoutHeight / 2;
        }

        Point point = new Point(x, y);

        return point;
    }

    /**
     * Recursively groups the cards into phoms so that every catched card sits in a
     * different group; returns the first grouping found, or null.
     */
    public ArrayList<ArrayList<Integer>> findPhomCombos(ArrayList<Integer> cardIds, ArrayList<Integer> unmatchedCards, ArrayList<ArrayList<Integer>> processedGroups) {

        // The acceptance check runs only when CardItemView.hasPhom reports false for the remaining
        // ids. A state is accepted when no group holds two catched cards and every catched card
        // appears in some group. With no catched cards, countExist 0 equals 0, so the first such
        // state is accepted.
        boolean breakByMaxGroup = CardItemView.hasPhom(cardIds);

        if (!breakByMaxGroup) {
            boolean belongDifferent = false;
            int countExist = 0;

            // The groups never share a card, because each combo is cut from the remaining ids, so
            // countExist counts each catched card at most once.
            for (ArrayList<Integer> group : processedGroups) {
                boolean bigThanOne = false;

                int containsCount = 0;
                for (Integer unmatchedCard : unmatchedCards) {
                    if (group.contains(unmatchedCard)) {
                        containsCount++;
                        countExist++;
                    }
                }
                if (containsCount > 1) {
                    bigThanOne = true;
                }
                if (bigThanOne) {
                    belongDifferent = true;
                    break;
                }
            }
            if (!belongDifferent && (countExist == unmatchedCards.size())) {
                return processedGroups;
            }
        }
        // Each remaining card is tried as a start point, which makes this a depth-first search;
        // the same grouping can be reached through different orders of picks, and searchCount
        // counts every card examined.
        for (int index = 0; index < cardIds.size(); index++) {
            searchCount++;
            ArrayList<ArrayList<Integer>> combos = new ArrayList<>();
            int currentCard = cardIds.get(index);

            // Tìm các combo có thể
            // Tìm sảnh
            if (cardIds.contains(currentCard - 4) && cardIds.contains(currentCard + 4)) {
                // Runs of three in one suit: the card as the middle, top or bottom of ids 4 apart.
                // Only 3-card runs are proposed here; longer runs come from the extension step in
                // getListPhomByCardId.
                combos.add(new ArrayList<Integer>(Arrays.asList(currentCard, currentCard - 4, currentCard + 4)));
            }

            if (cardIds.contains(currentCard - 8) && cardIds.contains(currentCard - 4)) {
                combos.add(new ArrayList<Integer>(Arrays.asList(currentCard, currentCard - 8, currentCard - 4)));
            }

            if (cardIds.contains(currentCard + 4) && cardIds.contains(currentCard + 8)) {
                combos.add(new ArrayList<Integer>(Arrays.asList(currentCard, currentCard + 4, currentCard + 8)));
            }

            // Tìm sám
            List<Integer> sameNoCards = new ArrayList<>();
            // A set collects the other cards of the same rank. With two of them there is one
            // 3-card set; with three (all four suits) two 3-card sets are tried, and a 4-card set
            // is never proposed.
            int currentNo = currentCard / 4; // Lấy số của quân bài (không cần quan tâm chất)

            for (int i = 0; i < cardIds.size(); i++) {
                if (i != index && currentNo == cardIds.get(i) / 4) {
                    // Nếu cùng số nhưng khác chất thì thêm vào danh sách sám
                    sameNoCards.add(cardIds.get(i));
                }
            }

            // Nếu chỉ có 2 lá trùng số => Sám 3 lá
            if (sameNoCards.size() == 2) {
                combos.add(new ArrayList<Integer>(Arrays.asList(currentCard, sameNoCards.get(0), sameNoCards.get(1))));
            }
            // Nếu có 3 lá trùng số => Tạo 2 combo sám (sám dạng 3)
            else if (sameNoCards.size() == 3) {
                combos.add(new ArrayList<Integer>(Arrays.asList(currentCard, sameNoCards.get(0), sameNoCards.get(1))));
                combos.add(new ArrayList<Integer>(Arrays.asList(currentCard, sameNoCards.get(1), sameNoCards.get(2))));
            }

            // Thử từng combo để xem có thể tạo thành cụm hợp lệ không
            for (ArrayList<Integer> combo : combos) {
                // Shallow copies: each branch gets its own outer lists, while the combo lists
                // inside are shared, so sibling branches do not see each other's additions.
                ArrayList<ArrayList<Integer>> newGroups = (ArrayList<ArrayList<Integer>>) processedGroups.clone();
                ArrayList<Integer> remaining = (ArrayList<Integer>) cardIds.clone();

                // Thêm cụm vào danh sách kết quả
                newGroups.add(combo);

                // Loại bỏ quân bài đã dùng
                for (Integer c : combo) {
                    // Removal by value; remove(int) would remove by position instead.
                    remaining.remove(Integer.valueOf(c));
                }

                ArrayList<ArrayList<Integer>> result = findPhomCombos(remaining, unmatchedCards, newGroups);
                if (result != null) {
                    return result; // Trả về cụm bài hợp lệ đầu tiên
                }
            }
        }
        return null; // Không tìm thấy cách tạo hợp lệ trong nhánh này
    }

    /**
     * @param cardIdsToRemove ids of the cards to remove
     * @return the removed card views
     */
    public List<CardItemView> removeCardsByIds(List<Integer> cardIdsToRemove) {
        // Matches are collected first and removed in a second loop, because removing from cards
        // while the for-each walks it would throw ConcurrentModificationException.
        List<CardItemView> removedCards = new ArrayList<>();

        // Lọc danh sách thẻ bài hiện có, tìm các thẻ bài cần xóa
        for (CardItemView cardView : cards) {
            if (cardIdsToRemove.contains(cardView.getCardId())) {
                removedCards.add(cardView);
            }
        }

        for (CardItemView cardView : removedCards) {
            cardView.clearAnimation();
            this.cards.remove(cardView);
            this.removeView(cardView);
        }

        arrangeCards(true);

        return removedCards;
    }

    /**
     * Builds up to three Integer vectors from the marks that getPhomBelong reports (1, 2, 3), in
     * that order, leaving out empty ones; with toGet true only selected cards count.
     */
    public Vector getPhomGroups(boolean toGet) {
        Vector meLds = new Vector();
        Vector phomGroup1 = new Vector();
        Vector phomGroup2 = new Vector();
        Vector phomGroup3 = new Vector();

        for (CardItemView card : cards) {
            if (toGet) {
                if (card.getPhomBelong() == 1 && card.isSelected()) {
                    phomGroup1.add(card.getCardId());
                }
                if (card.getPhomBelong() == 2 && card.isSelected()) {
                    phomGroup2.add(card.getCardId());
                }
                if (card.getPhomBelong() == 3 && card.isSelected()) {
                    phomGroup3.add(card.getCardId());
                }
            } else {
                if (card.getPhomBelong() == 1) {
                    phomGroup1.add(card.getCardId());
                }
                if (card.getPhomBelong() == 2) {
                    phomGroup2.add(card.getCardId());
                }
                if (card.getPhomBelong() == 3) {
                    phomGroup3.add(card.getCardId());
                }
            }
        }

        if (phomGroup1.size() > 0) {
            meLds.add(phomGroup1);
        }

        if (phomGroup2.size() > 0) {
            meLds.add(phomGroup2);
        }

        if (phomGroup3.size() > 0) {
            meLds.add(phomGroup3);
        }

        return meLds;
    }

    /**
     * Recycles every child, including views not in cards such as a blank deck card that is still
     * on screen, before removing them, then recycles the list cards again and empties the list.
     */
    public void clearCards() {
        for (int i = 0; i < this.getChildCount(); i++) {
            View view = this.getChildAt(i);
            view.clearAnimation();
            recycleView(view);
        }
        this.removeAllViews();
        for (int i = 0; i < cards.size(); i++) {
            recycleView(cards.get(i));
        }
        this.cards.clear();
    }

    /**
     * Clears the background's drawable callback and walks child groups recursively, emptying each
     * one. Any exception is printed and swallowed, so a clear-out never stops halfway by throwing.
     */
    public void recycleView(View view) {
        try {
            if (view.getBackground() != null) {
                view.getBackground().setCallback(null);
            }
            if (view instanceof ViewGroup) {

                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    recycleView(((ViewGroup) view).getChildAt(i));
                }
                ((ViewGroup) view).removeAllViews();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Shown at the slot with no delay, after the AssetPreloader win call.
     */
    public void showThangEffect(ViewGroup parentView, int slotNo) {
        Point point = getSlotPosition(slotNo);
        AssetPreloader.onWin(parentView.getContext());
        Popups.showPopupAt(parentView, point, 99, 42, R.drawable.stt_thang);
    }

    /**
     * getEffectPoints returns [from, to]; both share the slot's x, so the chips move straight up
     * or down.
     */
    public void showChipFly(ViewGroup parentView, long chipGiven, int slotNo) {
        Point[] points = getEffectPoints(slotNo);
        Point pointFrom = points[0];
        Point pointTo = points[1];
        Popups.showCoinMove(parentView, chipGiven, pointFrom, pointTo);
    }

    public void removeAndArrange(CardItemView card) {
        this.removeCard(card);
        this.arrangeCards(true);
    }

    /**
     * Each hand card in meldCards is removed and re-added at its last left and top, which moves it
     * to the end of the list in the same order; the new card then follows, catched, at p. Hand [3,
     * 7, 20, 11] with meld [7, 11] and new card 15 becomes [3, 20, 7, 11, 15].
     */
    public void replaceCardsWith(List<Integer> meldCards, int joker, Point p) {
        AssetPreloader.onCardTaken(this.getContext());

        List<CardItemView> cardsToRemove = new ArrayList<>();
        for (CardItemView card : cards) {
            if (meldCards.contains(card.getCardId())) {
                cardsToRemove.add(card);
            }
        }
        for (CardItemView card : cardsToRemove) {
            this.removeCard(card);
            this.addCard(card.getCardId(), card.getLeft(), card.getTop());
        }

        this.addCard(joker, p.x, p.y, true);
        this.arrangeCards(true);
    }

    /**
     * Always removing index 0, oldCount times, empties the list without skipping entries as it
     * shrinks. byTime chooses a staged deal over an instant snap.
     */
    public void resetCards(List<Integer> cardIds, boolean byTime) {

        int oldCount = cards.size();

        for (int i = 0; i < oldCount; i++) {

            this.removeCard(cards.get(0));

        }

        for (int cardId : cardIds) {

            this.addCardAtOrigin(cardId);

        }

        if (byTime) {

            this.dealCards();

        } else {

            // Draw to its place
            this.arrangeCards(false);

        }
    }

    /**
     * Posts a CardSortTask that carries both flags to run after delay ms.
     */
    public void scheduleDeal(boolean byTime, int delay, boolean good) {
        CardSortTask task = new CardSortTask(this, byTime, good);
        this.postDelayed(task, delay);

    }

    /**
     * True if any group holds the id; an empty list gives false.
     */
    public boolean containsCardId(ArrayList<ArrayList<Integer>> listPhom, int cardId) {
        for (List<Integer> list : listPhom) {
            if (list.contains(cardId)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Show "đôi thông" effect
     *
     * @param parentView - parent view of our game view
     * @param slotNo     - remote user to show effect
     * @param delay
     * @return popup height
     */
    public int showDoiThongEffect(ViewGroup parentView, int slotNo, int delay) {
        // Wider popup than the other effects, placed at the slot after the delay.
        int w = 247, h = 40, resId = R.drawable.stt_thoi_3_doithong;
        Point point = getSlotPosition(slotNo);
        Popups.showPopup(parentView, point, w, h, resId, delay);
        return h;
    }

    /**
     * Keeps the caller's nesting, one view list per id list; an id not in the hand adds a null
     * entry to its group. All removals happen before the single arrangeCards.
     */
    public List<ArrayList<CardItemView>> removeCardGroups(List<List<Integer>> meldCardIds) {

        List<ArrayList<CardItemView>> meldCards = new ArrayList<ArrayList<CardItemView>>();
        for (List<Integer> list : meldCardIds) {
            ArrayList<CardItemView> group = new ArrayList<CardItemView>();
            for (Integer cardId : list) {
                CardItemView card = this.removeCardById(cardId);
                group.add(card);
            }
            meldCards.add(group);
        }

        this.arrangeCards(true);

        return meldCards;
    }

    /**
     * Show "u" effect
     *
     * @param parentView - parent view of our game view
     * @param slotNo     - remote user to show effect
     */
    public void showUEffect(ViewGroup parentView, int slotNo) {
        // Same placement as showThangEffect with a smaller popup.
        int w = 34, h = 44, resId = R.drawable.stt_u;
        Point point = getSlotPosition(slotNo);
        AssetPreloader.onWin(parentView.getContext());
        Popups.showPopupAt(parentView, point, w, h, resId);
    }

    /**
     * Same branching as findPhomCombos, but it never stops at a match. Every accepted state is
     * stored in phomResults together with a copy of its leftover ids, and the loop below still
     * runs, so one grouping reached through several pick orders is stored once for each order.
     */
    public void searchPhomRecursive(ArrayList<Integer> cardIds, ArrayList<Integer> unmatchedCards, ArrayList<ArrayList<Integer>> processedGroups) {
        // No more phom among the remaining cards: keep the grouping if every catched card sits in a different group
        boolean breakByMaxGroup = CardItemView.hasPhom(cardIds);
        // The leftover ids are copied so the stored MeldBuilder does not share this call's list.
        if (!breakByMaxGroup) {
            boolean belongDifferent = false;
            int countExist = 0;

            for (ArrayList<Integer> group : processedGroups) {
                boolean bigThanOne = false;

                int containsCount = 0;
                for (Integer unmatchedCard : unmatchedCards) {
                    if (group.contains(unmatchedCard)) {
                        containsCount++;
                        countExist++;
                    }
                }
                if (containsCount > 1) {
                    bigThanOne = true;
                }
                if (bigThanOne) {
                    belongDifferent = true;
                    break;
                }
            }
            if (!belongDifferent && (countExist == unmatchedCards.size())) {
                MeldBuilder meldBuilder = new MeldBuilder((ArrayList<Integer>) cardIds.clone(), processedGroups);
                phomResults.add(meldBuilder);
            }

        }
        for (int index = 0; index < cardIds.size(); index++) {
            searchCount++;
            ArrayList<ArrayList<Integer>> combos = new ArrayList<>();
            int currentCard = cardIds.get(index);

            // Tìm các combo có thể
            // Tìm sảnh
            if (cardIds.contains(currentCard - 4) && cardIds.contains(currentCard + 4)) {
                combos.add(new ArrayList<Integer>(Arrays.asList(currentCard, currentCard - 4, currentCard + 4)));
            }

            if (cardIds.contains(currentCard - 8) && cardIds.contains(currentCard - 4)) {
                combos.add(new ArrayList<Integer>(Arrays.asList(currentCard, currentCard - 8, currentCard - 4)));
            }

            if (cardIds.contains(currentCard + 4) && cardIds.contains(currentCard + 8)) {
                combos.add(new ArrayList<Integer>(Arrays.asList(currentCard, currentCard + 4, currentCard + 8)));
            }

            // Tìm sám
            List<Integer> sameNoCards = new ArrayList<>();
            int currentNo = currentCard / 4; // Lấy số của quân bài (không cần quan tâm chất)

            for (int i = 0; i < cardIds.size(); i++) {
                if (i != index && currentNo == cardIds.get(i) / 4) {
                    // Nếu cùng số nhưng khác chất thì thêm vào danh sách sám
                    sameNoCards.add(cardIds.get(i));
                }
            }

            // Nếu chỉ có 2 lá trùng số => Sám 3 lá
            if (sameNoCards.size() == 2) {
                combos.add(new ArrayList<Integer>(Arrays.asList(currentCard, sameNoCards.get(0), sameNoCards.get(1))));
            }
            // Nếu có 3 lá trùng số => Tạo 2 combo sám (sám dạng 3)
            else if (sameNoCards.size() == 3) {
                combos.add(new ArrayList<Integer>(Arrays.asList(currentCard, sameNoCards.get(0), sameNoCards.get(1))));
                combos.add(new ArrayList<Integer>(Arrays.asList(currentCard, sameNoCards.get(1), sameNoCards.get(2))));
            }

            // Thử từng combo để xem có thể tạo thành cụm hợp lệ không
            for (ArrayList<Integer> combo : combos) {
                ArrayList<ArrayList<Integer>> newGroups = (ArrayList<ArrayList<Integer>>) processedGroups.clone();
                ArrayList<Integer> remaining = (ArrayList<Integer>) cardIds.clone();

                // Thêm cụm vào danh sách kết quả
                newGroups.add(combo);

                // Loại bỏ quân bài đã dùng
                for (Integer c : combo) {
                    remaining.remove(Integer.valueOf(c));
                }

                // The result is not checked; the search keeps trying every remaining combo and
                // start card.
                searchPhomRecursive(remaining, unmatchedCards, newGroups);
            }
        }
    }

    // kiem tra xem Cardview con Card nao bi catch hay ko
    public boolean hasCatchedCard() {
        // True as soon as one card has its catched flag set; an empty hand gives false.
        for (CardItemView cardView : cards) {
            if (cardView.catched) return true;
        }
        return false;
    }

    /**
     * Each seat gets one x and two y values. Element 0 is (x, y2) and element 1 is (x, y1). For
     * slot 0, chips go from (x, topHeight) to (x, 5). Any other slot leaves both points at (0, 0).
     */
    public Point[] getEffectPoints(int useroTo) {
        int x1 = 0, x2 = 0, y1 = 0, y2 = 0;

        int layoutWidth = getWidth();
        int layoutHeight = getHeight();

        switch (useroTo) {
            case 0: // user 0
                x2 = layoutWidth / 2 + sideWidth / 2 + marginStep;
                y2 = topHeight;
                x1 = x2;
                y1 = marginStep;
                break;
            case 3: // user 3
                x2 = layoutWidth - sideWidth / 2;// x
                y2 = layoutHeight / 2 + topHeight / 2 - offsetStep;// y
                x1 = x2;
                // With height 700, topHeight 180 and offsetStep 33, slot 3 runs from y = 407 to y
                // = 227.
                y1 = layoutHeight / 2 - topHeight / 2 - offsetStep;// y
                break;
            case 6: // user 6
                x2 = edgeWidth / 2;// x
                y2 = layoutHeight - offsetStep * 2;// y
                x1 = x2;// x
                y1 = layoutHeight - offsetStep - bottomHeight - marginStep;// y
                break;
            case 9: // user 9
                x2 = sideWidth / 2;// x
                y2 = layoutHeight / 2 + topHeight / 2 - offsetStep;// y
                x1 = x2;
                y1 = layoutHeight / 2 - topHeight / 2 - offsetStep;// y
                break;
        }
        // point for from
        Point point1 = new Point(x1, y2);
        // point for to
        Point point2 = new Point(x2, y1);

        Point[] points = {point1, point2};

        return points;
    }

    /**
     * Show "4 đôi thông" effect
     *
     * @param parentView - parent view of our game view
     * @param slotNo     - remote user to show effect
     * @param delay
     * @return popup height
     */
    public int showFourDoiThongEffect(ViewGroup parentView, int slotNo, int delay) {
        int w = 272, h = 40, resId = R.drawable.stt_thoi_4_doithong;
        Point point = getSlotPosition(slotNo);
        Popups.showPopup(parentView, point, w, h, resId, delay);
        return h;
    }

    /**
     * Ids that are not in the hand are skipped, so the result can be shorter than the request; the
     * result follows the order of the requested ids.
     */
    public List<CardItemView> takeCardsById(List<Integer> p_ListCardChi) {

        List<CardItemView> meldCards = new ArrayList<>();
        for (Integer cardId : p_ListCardChi) {
            // Search card need to fetch
            CardItemView card = this.removeCardById(cardId);
            if (card != null) {
                meldCards.add(card);
            }

        }

        this.arrangeCards(true);

        // Return them;
        return meldCards;
    }

    /**
     * centerX and centerY hold the full width and height, so the card starts centred over the
     * whole layout, edge band included, before the arrange moves it to the right end.
     */
    public void addCardAtCenter(int id) {
        AssetPreloader.onCardDrawn(this.getContext());
        int centerX = this.getWidth();
        int centerY = this.getHeight();

        int xPos = (centerX - cardWidth) / 2;
        int yPos = (centerY - cardHeight) / 2;

        addCard(id, xPos, yPos);
        arrangeCards(true);
    }

    /**
     * Show "Cháy" effect
     *
     * @param parentView - parent view of our game view
     * @param slotNo     - remote user to show effect
     */
    public void showChayEffect(ViewGroup parentView, int slotNo) {
        // Placed at the slot with no delay and no sound call.
        int w = 94, h = 45, resId = R.drawable.stt_chay;
        Point point = getSlotPosition(slotNo);
        Popups.showPopupAt(parentView, point, w, h, resId);
    }

    /**
     * Passes every id in the hand, catched cards included, to CardItemView.hasPhom.
     */
    public boolean isPhomValid() {

        ArrayList<Integer> cardIds = new ArrayList<>();
        for (CardItemView card : cards) {
            cardIds.add(card.getCardId());
        }

        return CardItemView.hasPhom(cardIds);

    }

    /**
     * Show "tứ quý" effect
     *
     * @param parentView - parent view of our game view
     * @param slotNo     - remote user to show effect
     * @param delay
     * @return popup height
     */
    public int showTuQuyEffect(ViewGroup parentView, int slotNo, int delay) {
        int w = 174, h = 40, resId = R.drawable.stt_thoi_tuquy;
        Point point = getSlotPosition(slotNo);
        Popups.showPopup(parentView, point, w, h, resId, delay);
        return h;
    }

    /**
     * Returns the first view with the id, or null.
     */
    public CardItemView findCard(int cardId) {
        for (CardItemView cardView : cards) {
            if (cardView.getCardId() == cardId) {
                return cardView;
            }
        }
        return null;
    }

    /**
     * Show "đền" effect
     *
     * @param parentView - parent view of our game view
     * @param slotNo     - remote user to show effect
     */
    public void showDenEffect(ViewGroup parentView, int slotNo) {
        // Same placement as the other immediate popups.
        int w = 75, h = 42, resId = R.drawable.stt_den;
        Point point = getSlotPosition(slotNo);
        Popups.showPopupAt(parentView, point, w, h, resId);
    }

    /**
     * Every group needs at least two ids. Remove-at-i followed by insert-at-0 shifts the already
     * checked groups right by one, so the loop still visits each remaining group exactly once.
     * Groups whose first two ids share a suit end up in front.
     */
    public void arrangePhoms(List<List<Integer>> phomGroups) {
        // Dua nhung group dong chat len dau tien
        for (int i = 0; i < phomGroups.size(); i++) {
            List<Integer> group = phomGroups.get(i);
            int firstNo = group.get(0);
            int secondNo = group.get(1);
            if (firstNo % 4 == secondNo % 4) {
                phomGroups.remove(i);
                phomGroups.add(0, group);
            }
        }

        // List up all card to ordered phom
        List<Integer> remainCardIds = new ArrayList<>();
        // Collects the hand ids that would extend each group; these are the cards raised at the
        // end.
        List<Integer> cardIdsOrdered = new ArrayList<>();
        for (CardItemView card : cards) {
            remainCardIds.add(card.getCardId());
        }

        // Search cac card lien con lai trong tay
        for (List<Integer> phomIds : phomGroups) {

            // Kiem tra xem group la tu que hay dong chat
            int firstNo = phomIds.get(0);
            // Runs are assumed to list their lowest id first and highest last, since nothing here
            // sorts them; a set is any group whose end ids share a rank.
            int lastNo = phomIds.get(phomIds.size() - 1);
            boolean isSam = firstNo / 4 == lastNo / 4;

            // Add removing cardno
            if (isSam) {
                // For a set, every card of that rank still in remainCardIds is taken, the group's
                // own members included.
                int suitNo = firstNo / 4;
                for (int i = remainCardIds.size() - 1; i >= 0; i--) {
                    int no = remainCardIds.get(i) / 4;
                    if (no == suitNo) {
                        int cardId = remainCardIds.remove(i);
                        cardIdsOrdered.add(cardId);
                    }
                }
            } else {
                // Xep truoc
                if (remainCardIds.contains(firstNo - 4) && remainCardIds.contains(firstNo - 8)) {
                    // Extends a run by up to two cards below and two above. Run 9, 13, 17 with 5
                    // and 21 in hand adds 5 (1 is missing) and 21 (25 is missing).
                    cardIdsOrdered.add(firstNo - 4);
                    cardIdsOrdered.add(firstNo - 8);
                    remainCardIds.remove(Integer.valueOf(firstNo - 4));
                    remainCardIds.remove(Integer.valueOf(firstNo - 8));
                } else if (remainCardIds.contains(firstNo - 4)) {
                    cardIdsOrdered.add(firstNo - 4);
                    remainCardIds.remove(Integer.valueOf(firstNo - 4));
                }

                // Tao sanh (hoac dong chat)
                if (remainCardIds.contains(lastNo + 4) && remainCardIds.contains(lastNo + 8)) {
                    cardIdsOrdered.add(lastNo + 4);
                    cardIdsOrdered.add(lastNo + 8);
                    remainCardIds.remove(Integer.valueOf(lastNo + 4));
                    remainCardIds.remove(Integer.valueOf(lastNo + 8));
                } else if (remainCardIds.contains(lastNo + 4)) {
                    cardIdsOrdered.add(lastNo + 4);
                    remainCardIds.remove(Integer.valueOf(lastNo + 4));
                }
            }
        }

        // Raise the cards that extend the phoms
        for (Integer removeCardId : cardIdsOrdered) {
            // Raises every collected card; the arrange that follows sets each card's up state from
            // isSelected().
            for (CardItemView card : cards) {
                if (removeCardId == card.getCardId()) {
                    card.setUp(true);
                }
            }
        }

        // Final arrage cards
        this.arrangeCards(true);
    }

    /**
     * Counts cards whose phomMark is 0; an empty hand or one with a single such card gives true.
     */
    public boolean hasAtMostOneFree() {
        int countHasFree = 0;
        for (CardItemView card : cards) {
            if (card.phomMark == 0) {
                countHasFree++;
            }
        }
        return countHasFree <= 1;
    }

    /**
     * Show "thừa cóng" effect
     *
     * @param parentView - parent view of our game view
     * @param slotNo     - remote user to show effect
     * @param delay
     * @return popup height
     */
    public int showThuaCongEffect(ViewGroup parentView, int slotNo, int delay) {
        // Timed popup like showThoiEffect, with its own size and image.
        int w = 163, h = 40, resId = R.drawable.stt_thua_cong;
        Point point = getSlotPosition(slotNo);
        Popups.showPopup(parentView, point, w, h, resId, delay);
        return h;
    }

    /**
     * The argument shadows the handSize field. Catched and other card ids are passed separately,
     * each in hand order.
     */
    public List findPhomsExcluding(int handSize) {

        List<Integer> baseCards = new ArrayList<>();
        List<Integer> catchedCards = new ArrayList<>();
        for (CardItemView cardView : cards) {
            if (cardView.catched) {
                catchedCards.add(cardView.getCardId());
            } else {
                baseCards.add(cardView.getCardId());
            }
        }

        return CardItemView.findPhoms(baseCards, catchedCards, handSize);

    }

    /**
     * Zeroes the shared search counter and calls reset on every card in the hand.
     */
    public void resetSearchCount() {

        searchCount = 0;
        for (CardItemView card : this.cards) {
            card.reset();
        }

    }

    /**
     * Groups the selected cards by mark 1 to 3. The cards are removed only after the scan of cards
     * has finished, then the hand is arranged and the view lists are returned.
     */
    public List getListPhom() {
        List listPhom1 = new ArrayList();
        List listPhom2 = new ArrayList();
        List listPhom3 = new ArrayList();
        List listPhoms = new ArrayList();
        for (CardItemView card : cards) {
            if (card.getPhomBelong() == 1 && card.isSelected()) {
                listPhom1.add(card);
            }
            if (card.getPhomBelong() == 2 && card.isSelected()) {
                listPhom2.add(card);
            }
            if (card.getPhomBelong() == 3 && card.isSelected()) {
                listPhom3.add(card);
            }
        }
        if (listPhom1.size() > 0) {
            listPhoms.add(listPhom1);
        }
        if (listPhom2.size() > 0) {
            listPhoms.add(listPhom2);
        }
        if (listPhom3.size() > 0) {
            listPhoms.add(listPhom3);
        }

        for (Object listPhom : listPhoms) {
            List<CardItemView> listCard = (List<CardItemView>) listPhom;
            for (CardItemView cv : listCard) {
                removeCard(cv);
            }
        }

        arrangeCards(true);
        return listPhoms;
    }

    /**
     * All hand ids go into the search, and the catched ones must each land in a separate group.
     * Returns null when findPhomCombos finds no split.
     */
    public ArrayList getListPhomByCardId() {
        ArrayList<Integer> unmatchedCards = new ArrayList<>();
        ArrayList<Integer> meldRoot = new ArrayList<>();
        for (CardItemView card : cards) {
            meldRoot.add(card.getCardId());
            if (card.catched) {
                unmatchedCards.add(card.getCardId());
            }
        }
        ArrayList<ArrayList<Integer>> meldGroups = findPhomCombos(meldRoot, unmatchedCards, new ArrayList<>());
        Logger.log("---------- Count for:   " + searchCount);
        searchCount = 0;

        if (meldGroups != null) {
            Logger.log("----------- Ko phom");

            // Remove card ra khoi list
            for (int removeIndex = meldRoot.size() - 1; removeIndex >= 0; removeIndex--) {
                // Walking backwards lets remove(int) drop ids without skipping any; what is left
                // in meldRoot are the cards not in any group.
                if (containsCardId(meldGroups, meldRoot.get(removeIndex))) {
                    meldRoot.remove(removeIndex);
                }
            }

            // Extend each group with matching cards left in hand
            for (ArrayList group : meldGroups) {
                // Each group is sorted and then extended from the leftover cards, with earlier
                // groups choosing first. Run [9, 13, 17] with 1, 5 and 21 left becomes [9, 13, 17,
                // 5, 1, 21]; a set takes any other card of its rank still left.
                Collections.sort(group);

                boolean isSam = false;
                int firstNo = (int) group.get(0);
                int lastNo = (int) group.get(group.size() - 1);
                isSam = firstNo / 4 == lastNo / 4;

                // Add removing cardno
                if (isSam) {
                    int suitNo = firstNo / 4;
                    for (int i = meldRoot.size() - 1; i >= 0; i--) {
                        int no = meldRoot.get(i) / 4;
                        if (no == suitNo) {
                            int cardId = meldRoot.remove(i);
                            group.add(cardId);
                        }
                    }
                } else {

                    // Xep truoc
                    if (meldRoot.contains(firstNo - 4) && meldRoot.contains(firstNo - 8)) {
                        group.add(firstNo - 4);
                        group.add(firstNo - 8);
                        meldRoot.remove(Integer.valueOf(firstNo - 4));
                        meldRoot.remove(Integer.valueOf(firstNo - 8));
                    } else if (meldRoot.contains(firstNo - 4)) {
                        group.add(firstNo - 4);
                        meldRoot.remove(Integer.valueOf(firstNo - 4));
                    }

                    // Tao sanh (hoac dong chat)
                    if (meldRoot.contains(lastNo + 4) && meldRoot.contains(lastNo + 8)) {
                        group.add(lastNo + 4);
                        group.add(lastNo + 8);
                        meldRoot.remove(Integer.valueOf(lastNo + 4));
                        meldRoot.remove(Integer.valueOf(lastNo + 8));
                    } else if (meldRoot.contains(lastNo + 4)) {
                        group.add(lastNo + 4);
                        meldRoot.remove(Integer.valueOf(lastNo + 4));
                    }
                }
            }
            return meldGroups;
        } else {
            return null;
        }

    }

    public ArrayList getListPhomByCardId2() {
        ArrayList<Integer> unmatchedCards = new ArrayList<>();
        ArrayList<Integer> meldRoot = new ArrayList<>();
        for (CardItemView card : cards) {
            meldRoot.add(card.getCardId());
            if (card.catched) {
                unmatchedCards.add(card.getCardId());
            }
        }

        // init ket qua
        phomResults.clear();
        // Stays null unless some search stores a result.
        ArrayList<ArrayList<Integer>> meldGroups = null;

        // gen card phom player may lay phom1 2 3
        markPhoms(true);
        // gen la Lay phom tu list phom
        ArrayList<ArrayList<Integer>> phomMake = getListPhomPlayerMake();

        // Timed only for the log line below.
        long timeTest = System.currentTimeMillis();
        // markPhoms(true) has just re-marked the whole hand; when it found groups, they are fixed
        // first and only the other cards are searched.
        if (phomMake.size() > 0) {
            {// bat dau xu ly tu nhung phom player lay dua ra
                ArrayList<Integer> meldCurrent = new ArrayList<>();
                for (CardItemView card : cards) {
                    int cardId = card.getCardId();

                    // kiem tra xem cardId co nam trong phom lay ko ?
                    boolean containCard = containsCardId(phomMake, cardId);
                    if (!containCard) {
                        meldCurrent.add(cardId);
                    }
                }
                searchPhomRecursive(meldCurrent, unmatchedCards, phomMake);
            }
        }

        // Only if the fixed groups lead to no accepted split does the search start again from the
        // whole hand with no fixed groups.
        if (phomResults.size() == 0) {
            searchPhomRecursive(meldRoot, unmatchedCards, new ArrayList<ArrayList<Integer>>());
        }
        timeTest = System.currentTimeMillis() - timeTest;

        Logger.log("---------- Count for:   " + searchCount + "    in :" + timeTest);

        searchCount = 0;

        // Keeps the first MeldBuilder with the smallest total; the strict < means ties go to the
        // earliest stored.
        if (phomResults.size() != 0) {
            int score = Integer.MAX_VALUE;
            for (MeldBuilder meldBuilder : phomResults) {
                if (meldBuilder.total < score) {
                    score = meldBuilder.total;
                    meldGroups = meldBuilder.groups;
                }
            }
        }

        return meldGroups;
    }

    /**
     * Uses the marks whether or not a card is selected; empty groups are left out.
     */
    public ArrayList getListPhomPlayerMake() {
        ArrayList<Integer> phom1 = new ArrayList<>();
        ArrayList<Integer> phom2 = new ArrayList<>();
        ArrayList<Integer> phom3 = new ArrayList<>();
        ArrayList<ArrayList<Integer>> listPhoms = new ArrayList<>();
        for (CardItemView card : cards) {
            if (card.getPhomBelong() == 1) {
                phom1.add(card.getCardId());
            }
            if (card.getPhomBelong() == 2) {
                phom2.add(card.getCardId());
            }
            if (card.getPhomBelong() == 3) {
                phom3.add(card.getCardId());
            }
        }
        if (phom1.size() > 0) {
            listPhoms.add(phom1);
        }
        if (phom2.size() > 0) {
            listPhoms.add(phom2);
        }
        if (phom3.size() > 0) {
            listPhoms.add(phom3);
        }
        return listPhoms;
    }

    /**
     * Selected card views in hand order.
     */
    public List getListUpCard() {
        List listUpCard = new ArrayList();
        for (CardItemView card : cards) {
            if (card.isSelected()) {
                listUpCard.add(card);
            }
        }
        return listUpCard;
    }

    public Vector getListUpCardInCardId() {
        Vector listUpCards = new Vector();
        for (CardItemView card : cards) {
            if (card.isSelected()) {
                listUpCards.add(card.getCardId());
            }
        }
        return listUpCards;
    }

    /**
     * Sets the catched flag only on the first card with the id.
     */
    public void setCardCatch(int cardId) {
        for (CardItemView card : cards) {
            if (card.getCardId() == cardId) {
                card.setCatched(true);
                break;
            }
        }
    }

    /**
     * Toggles, rather than sets, the selection of every card with the id.
     */
    public void setCardSelected(int cardId) {
        for (CardItemView card : cards) {
            if (card.getCardId() == cardId) {
                card.toggleSelected();
            }
        }
    }

    /**
     * The next arrangeCards or dealCards reads the new mode.
     */
    public void setMode(int mode) {
        this.mode = mode;
    }
}
