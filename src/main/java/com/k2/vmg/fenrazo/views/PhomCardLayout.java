/*
 * Lays out and animates the card views of a four-seat card table inside a RelativeLayout, placing
 * every card by its left and top margins. Each of seats 0, 3, 6 and 9 has a hand list and a meld
 * list of PlayingCardView children. Public methods replace those lists (setSeatCards,
 * setMeldCards, and setSeatMelds until a seat is opened), add single cards, or fly a card between
 * seats. They then call a layout method that walks the list and assigns each card a slot from the
 * container size, the dimension-resource insets and the spacings derived in the constructors.
 * Single flights create a fresh view in dealCardAnimated and hand landing to
 * MoveAnimationListener, while staggered moves are posted with postDelayed as task objects.
 * resetLayout empties every list and child, and the opened flags decide whether later meld calls
 * replace or extend what is shown.
 */
package com.k2.vmg.fenrazo.views;

import android.content.Context;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import com.k2.vmg.fenrazo.settings.AssetPreloader;
import vn.dommedia.gamebaiviet.R;

/**
 * Seat geometry follows from the layout methods: seat 0's hand sits below a top band of height
 * bottomInset, seat 6's sits above bottomArea near the bottom, seat 3's is beside the right strip
 * of width sideInset and seat 9's is beside the left strip. Meld rows use separate anchors per
 * seat. Positions depend on getWidth and getHeight at the moment a method runs.
 */
public class PhomCardLayout extends RelativeLayout {
    final int animationDuration;
    /**
     * Both are assigned from outside. When phomLayout is null, the empty-meld branches in
     * setSeatMelds and arrangeFinalCards skip showChayEffect; handContainer is only passed through
     * to that call.
     */
    public CardPhom6hLayout phomLayout;
    public RelativeLayout handContainer;
    /**
     * Meld cards per seat in display order; getNextMeldPosition extends seats 0 and 9 rightward
     * from the last card and seats 3 and 6 leftward from the first.
     */
    private List seat0Melds;
    private List seat3Melds;
    private List seat6Melds;
    private List seat9Melds;
    /**
     * The three seat flags are set by setSeatMelds once a non-empty meld list arrives. While true,
     * later setSeatMelds calls keep the existing meld views and add rows, and addCardToMeld
     * refuses cards for that seat. Only resetLayout clears them.
     */
    private boolean seat0MeldsOpened;
    /**
     * Hand cards per seat, left to right in the order they are laid out.
     */
    private List seat0Hand;
    private boolean seat3MeldsOpened;
    private List seat3Hand;
    private List seat6Hand;
    private boolean seat9MeldsOpened;
    private List seat9Hand;
    private List discardCards;
    private List reserveCards;
    private List pileCards;
    /**
     * Collects a sorted copy of every meld group passed to setSeatMelds for seats other than 6;
     * entries accumulate across calls and are dropped only by resetLayout.
     */
    public List sortedHands;
    private final float scaleFactor;

    /**
     * Marks that seat 6's final arrangement has been shown. arrangeFinalCards raises the empty
     * effect only while this is false, and setPhom6h sets it from whether its layout is empty.
     */
    private boolean seat6HandOpened = false;

    private final int cardSpacingX;// left/right offset
    /**
     * Vertical step between stacked rows, about 56% of cardHeight, so each row overlaps the one
     * above it.
     */
    private final int rowSpacing;

    /**
     * Used to turn the fixed dp gaps (margin, extraGapDp55, bottomGap, lowerGap) into pixels.
     */
    private final float density;
    /**
     * Width of the left and right strips beside seats 9 and 3; seat 3's default position centers a
     * card in the right strip.
     */
    private final int sideInset;
    /**
     * Height of the band above seat 0's hand. Seat 0's hand starts at bottomInset + margin, and
     * the meld blocks of seats 3 and 9 sit above (height - bottomInset) / 2.
     */
    private final int bottomInset;
    private final int cardWidth;
    private final int cardHeight;
    private final int margin;
    private final int stepOne;
    private final int stepTwo;
    private final int stepThree;
    private final int stepFour;
    private final int extraGapDp55;
    /**
     * Space kept below seat 6's hand, together with bottomGap.
     */
    private final int bottomArea;
    private final int stepSeven;
    private final int stepEight;
    private final int bottomGap;
    /**
     * Gap between the container bottom and the block placed by arrangeFinalCards and setPhom6h.
     */
    private final int lowerGap;

    /**
     * All three constructors compute the same sizes from resources and display density and then
     * build the lists; a change to one value must be repeated in each of them.
     */
    public PhomCardLayout(Context context) {
        super(context);
        density = getResources().getDisplayMetrics().density;
        scaleFactor = 2f;
        sideInset = (int) getResources().getDimension(R.dimen.dp_80);
        bottomInset = (int) getResources().getDimension(R.dimen.dp_90);
        cardWidth = (int) getResources().getDimension(R.dimen.dp_37);
        cardHeight = (int) getResources().getDimension(R.dimen.dp_47);
        // Integer division comes first: a 74 px width gives 74 / 3 = 24, then 48, so each card
        // overlaps the one before it by 26 px.
        cardSpacingX = (cardWidth / 3) * 2;
        // Float division then truncation: a 94 px card height gives 94 / 1.8 = 52.2, stored as 52.
        rowSpacing = (int) (cardHeight / 1.8f);
        // 3 dp in pixels, truncated; at density 2 this is 6.
        margin = (int) (3 * density);

        stepOne = 1;
        stepTwo = 2;
        stepThree = 3;
        stepFour = 4;
        extraGapDp55 = (int) (55 * density);
        bottomArea = (int) getResources().getDimension(R.dimen.dp_80);
        stepSeven = 7;
        stepEight = 8;
        animationDuration = 500;
        bottomGap = (int) (40 * density);
        lowerGap = (int) (43 * density);
        // Runs last so the lists exist before anything lays out cards.
        initLists();
    }

    /**
     * Same setup as the single-argument constructor, used when inflated from XML.
     */
    public PhomCardLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
        scaleFactor = 2f;
        sideInset = (int) getResources().getDimension(R.dimen.dp_80);
        bottomInset = (int) getResources().getDimension(R.dimen.dp_90);
        cardWidth = (int) getResources().getDimension(R.dimen.dp_37);
        cardHeight = (int) getResources().getDimension(R.dimen.dp_47);
        cardSpacingX = (cardWidth / 3) * 2;
        rowSpacing = (int) (cardHeight / 1.8f);
        margin = (int) (3 * density);

        stepOne = 1;
        stepTwo = 2;
        stepThree = 3;
        stepFour = 4;
        extraGapDp55 = (int) (55 * density);
        bottomArea = (int) getResources().getDimension(R.dimen.dp_80);
        stepSeven = 7;
        stepEight = 8;
        animationDuration = 500;
        bottomGap = (int) (40 * density);
        lowerGap = (int) (43 * density);
        initLists();
    }

    /**
     * Same setup again, with a default style attribute passed to the superclass.
     */
    public PhomCardLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        density = getResources().getDisplayMetrics().density;
        scaleFactor = 2f;
        sideInset = (int) getResources().getDimension(R.dimen.dp_80);
        bottomInset = (int) getResources().getDimension(R.dimen.dp_90);
        cardWidth = (int) getResources().getDimension(R.dimen.dp_37);
        cardHeight = (int) getResources().getDimension(R.dimen.dp_47);
        cardSpacingX = (cardWidth / 3) * 2;
        rowSpacing = (int) (cardHeight / 1.8f);
        margin = (int) (3 * density);

        stepOne = 1;
        stepTwo = 2;
        stepThree = 3;
        stepFour = 4;
        extraGapDp55 = (int) (55 * density);
        bottomArea = (int) getResources().getDimension(R.dimen.dp_80);
        stepSeven = 7;
        stepEight = 8;
        animationDuration = 500;
        bottomGap = (int) (40 * density);
        lowerGap = (int) (43 * density);
        initLists();
    }

    /**
     * Linear scan returning the first card whose id matches, or null; with duplicate ids only the
     * earliest is found.
     */
    private PlayingCardView findCardById(List list, int cardId) {
        PlayingCardView foundCard = null;
        for (Iterator iterator = list.iterator(); iterator.hasNext(); ) {
            PlayingCardView card = (PlayingCardView) iterator.next();
            if (card.getCardId() == cardId) {
                foundCard = card;
                break;
            }
        }
        return foundCard;
    }

    /**
     * Creates a new card view for cardId at startPos and slides it toward endPos over 500 ms.
     * moveType, seat, cardId and endPos go unchanged to MoveAnimationListener; callers seen here
     * use 1 for a deal into a hand, 2 into a meld row, 3 for a pass between hands and 8 for a drop
     * from the center. The caller removes any original view itself.
     */
    final void dealCardAnimated(int cardId, int moveType, int seat, Point startPos, Point endPos) {
        PlayingCardView card = new PlayingCardView(getContext(), cardId, cardWidth, cardHeight, true);
        // Added after every existing child, so the flying card draws on top of the table.
        addView(card);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) card.getLayoutParams();
        params.leftMargin = startPos.x;
        params.topMargin = startPos.y;
        card.setLayoutParams(params);
        // A target with neither coordinate positive, such as the (0, 0) that getDefaultPosition,
        // getNextHandPosition or getNextMeldPosition return for seats they do not handle, leaves
        // the card invisible.
        if (!(endPos.x > 0 || endPos.y > 0)) {
            card.setVisibility(View.INVISIBLE);
        }
        AnimationSet animationSet = new AnimationSet(true);
        // Deltas are absolute pixels from the start; a TranslateAnimation moves only the drawing,
        // so the card's margins stay at startPos while it flies.
        Animation animation = new TranslateAnimation(Animation.ABSOLUTE, 0f, Animation.ABSOLUTE, endPos.x - startPos.x, Animation.ABSOLUTE, 0f, Animation.ABSOLUTE, endPos.y - startPos.y);
        animation.setAnimationListener(new MoveAnimationListener(this, card, moveType, seat, cardId, endPos));
        animationSet.addAnimation(animation);
        animationSet.setDuration(500L);
        card.startAnimation(animationSet);
    }

    /**
     * Same scan as findCardById but reports only presence; an empty list gives false.
     */
    private boolean containsCardId(List list, int cardId) {
        boolean contains = false;
        Iterator iterator = list.iterator();
        do {
            if (!iterator.hasNext())
                break;
            if (((PlayingCardView) iterator.next()).getCardId() == cardId) {
                contains = true;
                break;
            }
        } while (true);
        return contains;
    }

    private void initLists() {
        seat0Melds = new ArrayList();
        seat3Melds = new ArrayList();
        seat9Melds = new ArrayList();
        seat6Melds = new ArrayList();

        seat0Hand = new ArrayList();
        seat3Hand = new ArrayList();
        seat6Hand = new ArrayList();
        seat9Hand = new ArrayList();

        discardCards = new ArrayList();
        reserveCards = new ArrayList();
        pileCards = new ArrayList();

        sortedHands = new ArrayList();
        // resetLayout needs every list created above; on a fresh view it only clears them, since
        // there are no children yet.
        resetLayout();
    }

    /**
     * Searches hands only, in the order 6, 0, 9, 3, and returns the first seat holding the id, or
     * -1; meld cards are never found here.
     */
    public int findSeatOfCard(int cardId) {
        int seat = -1;
        if (containsCardId(seat6Hand, cardId)) {
            seat = 6;
        } else if (containsCardId(seat0Hand, cardId)) {
            seat = 0;
        } else if (containsCardId(seat9Hand, cardId)) {
            seat = 9;
        } else if (containsCardId(seat3Hand, cardId)) {
            seat = 3;
        }
        return seat;
    }

    /**
     * Removes a card from a seat's hand and returns where it was laid out, so a caller can start a
     * flight from there; returns null when the hand lacks the card.
     */
    public Point takeCardFromSeat(int seat, int cardId) {
        List list = null;
        if (seat == 0) {
            list = seat0Hand;
        } else if (seat == 9) {
            list = seat9Hand;
        } else if (seat == 3) {
            list = seat3Hand;
        } else if (seat == 6) {
            list = seat6Hand;
        }
        PlayingCardView card = findCardById(list, cardId);
        Point position = null;
        if (card != null) {
            card.clearAnimation();
            // getLeft and getTop give the last laid-out position, not any animated offset that was
            // in progress.
            position = new Point(card.getLeft(), card.getTop());
            removeView(card);
            list.remove(card);
            // The remaining cards slide into closed-up slots, recentred for seats 0 and 6.
            layoutHand(seat, true);
        }
        return position;
    }

    /**
     * Returns the table to empty: detaches drawable callbacks from every child and tracked card,
     * empties all lists and sortedHands, clears the opened flags and removes every child view.
     */
    public void resetLayout() {
        // Covers children that no list tracks, such as the flying cards made by dealCardAnimated,
        // which are added but never stored.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.clearAnimation();
            recycleView(child);
        }

        // A card already recycled above only repeats the callback detach here; recycleViews also
        // empties each list.
        recycleViews(seat0Melds);
        recycleViews(seat3Melds);
        recycleViews(seat9Melds);
        recycleViews(seat6Melds);

        recycleViews(seat0Hand);
        recycleViews(seat3Hand);
        recycleViews(seat6Hand);
        recycleViews(seat9Hand);

        recycleViews(discardCards);
        recycleViews(reserveCards);
        recycleViews(pileCards);

        sortedHands.clear();
        seat0MeldsOpened = false;
        seat3MeldsOpened = false;
        seat9MeldsOpened = false;
        seat6HandOpened = false;
        removeAllViews();
    }

    /**
     * Flies a card from fromSeat's hand to the next meld slot of targetSeat (move type 2) and
     * closes the gap in the source hand. targetSeat must be 0, 3 or 9 and fromSeat 0, 3, 6 or 9;
     * other values do nothing.
     */
    public void moveCardToDiscard(int targetSeat, int fromSeat, int cardId) {
        List targetList = null;
        List sourceList = null;
        if (targetSeat == 0) {
            targetList = seat0Hand;
        } else if (targetSeat == 9) {
            targetList = seat9Hand;
        } else if (targetSeat == 3) {
            targetList = seat3Hand;
        }
        if (fromSeat == 0) {
            sourceList = seat0Hand;
        } else if (fromSeat == 9) {
            sourceList = seat9Hand;
        } else if (fromSeat == 3) {
            sourceList = seat3Hand;
        } else if (fromSeat == 6) {
            sourceList = seat6Hand;
        }
        if (targetList != null && sourceList != null) {
            PlayingCardView card = findCardById(sourceList, cardId);
            AssetPreloader.onCardTaken(getContext());
            // The start is read before removeView, while the card's layout position is still
            // valid.
            Point startPos = new Point(card.getLeft(), card.getTop());
            // getMeldPositionAnchor gives the slot after the target seat's last meld card, or that
            // seat's empty-row origin.
            dealCardAnimated(cardId, 2, targetSeat, startPos, getMeldPositionAnchor(targetSeat));
            card.clearAnimation();
            removeView(card);
            sourceList.remove(card);
            layoutHand(fromSeat, true);
        }
    }

    /**
     * Deals a card into a seat's hand. A null startPos means the seat's default spot; the end is
     * the slot after the seat's last hand card, or the first slot of an empty hand.
     */
    public void dealCardToSeat(int seat, int cardId, Point startPos) {
        AssetPreloader.onCardDealt(getContext());
        if (startPos == null) {
            startPos = getDefaultPosition(seat);
        }
        Point endPos = getNextHandPosition(seat);
        dealCardAnimated(cardId, 1, seat, startPos, endPos);
    }

    /**
     * Places a new card at startPos and adds it at the front or back of a seat's meld list without
     * relaying out the row. atFront puts the view just before the first meld card in child order,
     * or one place earlier when that card is not the first child, so it draws beneath the existing
     * row.
     */
    public void insertCardIntoMeld(int seat, int cardId, Point startPos, boolean atFront) {
        PlayingCardView card = new PlayingCardView(getContext(), cardId, cardWidth, cardHeight, true);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) card.getLayoutParams();
        params.leftMargin = startPos.x;
        params.topMargin = startPos.y;
        card.setLayoutParams(params);
        switch (seat) {
            case 0:
                if (seat0Melds.size() != 0) {
                    if (atFront) {
                        int index = indexOfChild((View) seat0Melds.get(0));
                        addView(card, index > 0 ? index - 1 : index);
                        seat0Melds.add(0, card);
                        break;
                    } else {
                        addView(card);
                        seat0Melds.add(card);
                        break;
                    }
                }
                break;
            case 3:
                if (seat3Melds.size() != 0) {
                    if (atFront) {
                        int index = indexOfChild((View) seat3Melds.get(0));
                        addView(card, index > 0 ? index - 1 : index);
                        seat3Melds.add(0, card);
                        break;
                    } else {
                        addView(card);
                        seat3Melds.add(card);
                        break;
                    }
                }
                break;
            case 6:
                if (seat6Melds.size() != 0) {
                    if (atFront) {
                        int index = indexOfChild((View) seat6Melds.get(0));
                        addView(card, index > 0 ? index - 1 : index);
                        seat6Melds.add(0, card);
                        break;
                    } else {
                        addView(card);
                        seat6Melds.add(card);
                        break;
                    }
                }
                break;
            case 9:
                if (seat9Melds.size() != 0) {
                    if (atFront) {
                        int index = indexOfChild((View) seat9Melds.get(0));
                        addView(card, index > 0 ? index - 1 : index);
                        seat9Melds.add(0, card);
                        break;
                    } else {
                        addView(card);
                        seat9Melds.add(card);
                        break;
                    }
                }
                break;
        }
    }

    /**
     * Sends several cards to a seat's meld row one after another. Each card gets the next slot,
     * and its move is posted 200 ms after the previous one, so three cards start at 0, 200 and 400
     * ms.
     */
    public void dealCardsAnimated(int fromSeat, int toSeat, List cardIds, List startPositions) {
        AssetPreloader.onCardDealt(getContext());
        // currentPos is read once and then advanced by hand, because none of the posted moves has
        // run yet and the meld list has not changed.
        Point currentPos = getNextMeldPosition(toSeat);
        int cardIndex = 0;
        int offset = 0;
        for (Integer cardId : (List<Integer>) cardIds) {
            Point startPos;
            // A missing or short startPositions list falls back to fromSeat's default point for
            // the remaining cards.
            if (startPositions != null && startPositions.size() > cardIndex) {
                startPos = (Point) startPositions.get(cardIndex);
            } else {
                startPos = getDefaultPosition(fromSeat);
            }
            // A copy, because currentPos keeps changing after the task is posted.
            Point endPos = new Point(currentPos.x, currentPos.y);
            postDelayed(new CardMoveTask(this, cardId, toSeat, startPos, endPos), offset);
            // Seats 0 and 9 step right and the others step left, matching the direction
            // getNextMeldPosition extends them.
            if (toSeat == 0 || toSeat == 9) {
                currentPos.x += cardSpacingX;
            } else {
                currentPos.x -= cardSpacingX;
            }
            offset += 200;
            cardIndex++;
        }
    }

    /**
     * Replaces a seat's hand with new views for cardIds, in the given order, and snaps them into
     * one row without animation; seat values other than 0, 3, 6 and 9 are ignored.
     */
    public void setSeatCards(int seat, List cardIds) {
        List list = null;
        switch (seat) {
            case 0:
                list = seat0Hand;
                break;
            case 3:
                list = seat3Hand;
                break;
            case 6:
                list = seat6Hand;
                break;
            case 9:
                list = seat9Hand;
                break;
        }
        if (list != null) {
            int count = list.size();
            // Always removes index 0, count times, so shrinking the list while looping cannot skip
            // cards.
            for (int i = 0; i < count; i++) {
                PlayingCardView card = (PlayingCardView) list.get(0);
                card.clearAnimation();
                list.remove(card);
                removeView(card);
            }
            Integer cardId;
            for (Iterator iterator = cardIds.iterator(); iterator.hasNext(); ) {
                cardId = (Integer) iterator.next();
                PlayingCardView card = new PlayingCardView(getContext(), cardId, cardWidth, cardHeight, true);
                list.add(card);
                addView(card);
            }
            layoutHand(seat, false);
        }
    }

    /**
     * Shows a seat's melds as rows of cards, one row per inner list of card ids. Seat 6 is not
     * handled: its groups are neither sorted nor drawn. For seats 0, 3 and 9, the first non-empty
     * call replaces cards placed earlier by addCardToMeld or setMeldCards and opens the seat.
     */
    public void setSeatMelds(int seat, List melds, boolean animated) {
        List list = null;
        boolean isOpen = false;
        // Sorting a copy leaves the caller's group in its own order for drawing; the elements must
        // be mutually comparable, as Integer ids are.
        if (seat != 6) {
            for (Iterator iterator = melds.iterator(); iterator.hasNext(); ) {
                List meldGroup = (List) iterator.next();
                List sortedGroup = new ArrayList(meldGroup);
                Collections.sort(sortedGroup);
                sortedHands.add(sortedGroup);
            }
        }
        switch (seat) {
            case 0:
                list = seat0Melds;
                isOpen = seat0MeldsOpened;
                break;
            case 3:
                list = seat3Melds;
                isOpen = seat3MeldsOpened;
                break;
            case 9:
                list = seat9Melds;
                isOpen = seat9MeldsOpened;
                break;
        }
        if (list != null) {
            // Old meld views are dropped only before the seat is opened; after that they stay and
            // new rows are added.
            if (!isOpen) {
                int oldCount = list.size();
                for (int i = 0; i < oldCount; i++) {
                    PlayingCardView card = (PlayingCardView) list.get(0);
                    card.clearAnimation();
                    list.remove(card);
                    removeView(card);
                }
            }
            // An empty melds list on a seat not yet opened triggers showChayEffect for that seat;
            // an empty list after opening changes nothing.
            if (melds.size() != 0 || isOpen) {
                switch (seat) {
                    case 0:
                        seat0MeldsOpened = true;
                        break;
                    case 3:
                        seat3MeldsOpened = true;
                        break;
                    case 9:
                        seat9MeldsOpened = true;
                        break;
                }
            } else if (phomLayout != null) {
                phomLayout.showChayEffect(handContainer, seat);
            }
            if (melds.size() != 0) {
                AssetPreloader.onMeldsShown(getContext());
                int containerWidth = getWidth();
                int containerHeight = getHeight();
                // maxMeldSize is the length of the longest group, which sets the block width.
                int maxMeldSize = 0;
                Iterator meldIterator = melds.iterator();
                do {
                    if (!meldIterator.hasNext()) {
                        break;
                    }
                    List meldGroup = (List) meldIterator.next();
                    if (meldGroup.size() > maxMeldSize) {
                        maxMeldSize = meldGroup.size();
                    }
                } while (true);
                int startX, startY;
                startX = startY = 0;
                // For groups of 3 and 4 cards, totalHeight = cardHeight + rowSpacing and
                // totalWidth = cardWidth + 3 * cardSpacingX.
                int totalHeight = cardHeight + (melds.size() - 1) * rowSpacing;
                int totalWidth = cardWidth + (maxMeldSize - 1) * cardSpacingX;
                switch (seat) {
                    case 0:
                        // Seat 0 continues below what is already shown: the first meld card's x,
                        // one row under the last card. With no cards it starts right of center at
                        // (width + sideInset) / 2 + margin, the same origin layoutMelds uses.
                        if (list.size() > 0) {
                            PlayingCardView firstCard = (PlayingCardView) list.get(0);
                            PlayingCardView lastCard = (PlayingCardView) list.get(list.size() - 1);
                            startX = firstCard.getLeft();
                            startY = lastCard.getTop() + rowSpacing;
                        } else {
                            startX = (sideInset + containerWidth) / 2 + margin;
                            startY = margin;
                        }
                        break;
                    case 3:
                        // Seats 3 and 9 end the block margin above (height - bottomInset) / 2;
                        // seat 3's right edge lands at width - margin, and seat 9 starts margin
                        // from the left.
                        startX = (containerWidth - margin) - totalWidth;
                        startY = (containerHeight - bottomInset) / 2 - totalHeight - margin;
                        break;
                    case 9:
                        startX = margin;
                        startY = (containerHeight - bottomInset) / 2 - totalHeight - margin;
                        break;
                }
                if (seat == 3 || seat == 9) {
                    RelativeLayout.LayoutParams layoutParams;
                    PlayingCardView card;
                    // The animateCard call sits in the loop's update clause, so it runs after each
                    // card's params are read; every existing card slides up by one rowSpacing.
                    for (Iterator existingIterator = list.iterator(); existingIterator.hasNext(); animateCard(card, new Point(layoutParams.leftMargin, layoutParams.topMargin), new Point(layoutParams.leftMargin, layoutParams.topMargin - rowSpacing), 500)) {
                        card = (PlayingCardView) existingIterator.next();
                        layoutParams = (RelativeLayout.LayoutParams) card.getLayoutParams();
                    }

                }
                // offsetX walks across a row. After each group offsetY drops one rowSpacing and
                // startY follows, so an animated card slides from its row's first slot to its own.
                int offsetX = startX;
                int offsetY = startY;
                Iterator groupIterator = melds.iterator();
                do {
                    if (!groupIterator.hasNext()) {
                        break;
                    }
                    List meldGroup = (List) groupIterator.next();
                    Integer cardId;
                    RelativeLayout.LayoutParams params;
                    for (Iterator cardIterator = meldGroup.iterator(); cardIterator.hasNext(); offsetX += cardSpacingX) {
                        cardId = (Integer) cardIterator.next();
                        PlayingCardView card = new PlayingCardView(getContext(), cardId, cardWidth, cardHeight, true);
                        list.add(card);
                        addView(card);
                        params = (RelativeLayout.LayoutParams) card.getLayoutParams();
                        // Animated cards are pinned at the row start and slide over; otherwise the
                        // margins are written directly.
                        if (animated) {
                            animateCard(card, new Point(startX, startY), new Point(offsetX, offsetY), 300);
                        } else {
                            params.leftMargin = offsetX;
                            params.topMargin = offsetY;
                            card.setLayoutParams(params);
                        }
                    }

                    offsetY += rowSpacing;
                    startY = offsetY;
                    offsetX = startX;
                } while (true);
            }
        }
    }

    /**
     * Lays a seat's meld cards in one row from the seat's origin, stepping cardSpacingX and
     * ignoring any grouping; only seats 0, 3 and 9 are handled.
     */
    public void layoutMelds(int seat, boolean animated) {
        int containerWidth = getWidth();
        int containerHeight = getHeight();
        int startX = 0;
        int startY = 0;
        List list = null;

        switch (seat) {
            case 0:
                startX = (containerWidth + sideInset) / 2 + margin;
                startY = margin;
                list = seat0Melds;
                break;
            case 3:
                // Reserves room for three cards, so a three-card row ends exactly at width -
                // margin: startX + cardWidth + 2 * cardSpacingX.
                int totalWidth = cardWidth + cardSpacingX * 2;
                startX = (containerWidth - margin) - totalWidth;
                // The row's bottom edge sits at (height - bottomInset) / 2 for seats 3 and 9.
                startY = (containerHeight - bottomInset) / 2 - cardHeight;
                list = seat3Melds;
                break;
            case 9:
                startX = margin;
                startY = (containerHeight - bottomInset) / 2 - cardHeight;
                list = seat9Melds;
                break;
        }

        if (list != null) {
            for (Iterator iterator = list.iterator(); iterator.hasNext(); ) {
                PlayingCardView card = (PlayingCardView) iterator.next();
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) card.getLayoutParams();
                // Animated mode slides each card from its current margins; otherwise it snaps.
                if (animated) {
                    animateCard(card, new Point(params.leftMargin, params.topMargin), new Point(startX, startY), 300);
                } else {
                    params.leftMargin = startX;
                    params.topMargin = startY;
                    card.setLayoutParams(params);
                }
                startX += cardSpacingX;
            }
        }
    }

    /**
     * Detaches the background drawable's callback so the drawable no longer points at this view,
     * then does the same for every descendant before removing them from the group. Any exception
     * is printed and swallowed, so one view cannot stop a reset.
     */
    public void recycleView(View view) {
        try {
            if (view.getBackground() != null) {
                view.getBackground().setCallback(null);
            }
            if (view instanceof ViewGroup) {
                // Children are visited before removeAllViews, which would leave nothing to walk.
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    recycleView(((ViewGroup) view).getChildAt(i));
                }
                ((ViewGroup) view).removeAllViews();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The card is first pinned at startPos. It only slides when endPos is not (0, 0), so a (0, 0)
     * target leaves it at startPos. The move always lasts 500 ms and ResetPositionListener handles the
     * landing.
     */
    public void animateCard(PlayingCardView card, Point startPos, Point endPos, int duration) {
        // Margins are written first, so the slide is drawn relative to the pinned start point.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) card.getLayoutParams();
        params.leftMargin = startPos.x;
        params.topMargin = startPos.y;
        card.setLayoutParams(params);
        if (endPos.x != 0 || endPos.y != 0) {
            Animation animation = new TranslateAnimation(0f, endPos.x - startPos.x, 0f, endPos.y - startPos.y);
            animation.setAnimationListener(new ResetPositionListener(this, card, endPos));
            animation.setDuration(500L);
            card.startAnimation(animation);
        }
    }

    /**
     * Recycles each view in the list and then clears the list; the views themselves are not
     * removed from this layout here.
     */
    public void recycleViews(List list) {
        for (int i = 0; i < list.size(); i++) {
            recycleView((View) list.get(i));
        }
        list.clear();
    }

    /**
     * The point a seat's cards fly from when no start is known. Seat 0 is centered in the top band
     * of height bottomInset, and seats 3 and 9 are centered in their side strip and vertically.
     * Any other seat, including 6, gets (0, 0).
     */
    public Point getDefaultPosition(int seat) {
        int containerWidth = getWidth();
        int containerHeight = getHeight();
        int startX = 0;
        int startY = 0;

        switch (seat) {
            case 0:
                startX = (containerWidth - cardWidth) / 2;
                startY = (bottomInset - cardHeight) / 2;
                break;
            case 3:
                // The right strip's center is width - sideInset / 2; minus half a card this is
                // width - (sideInset + cardWidth) / 2.
                startX = containerWidth - (sideInset + cardWidth) / 2;
                startY = (containerHeight - cardHeight) / 2;
                break;
            case 9:
                startX = (sideInset - cardWidth) / 2;
                startY = (containerHeight - cardHeight) / 2;
                break;
        }
        return new Point(startX, startY);
    }

    /**
     * Fills each seat's hand with four fixed ids through setSeatCards, replacing what was there.
     */
    public void setupSampleHands() {
        int[] sample1 = new int[]{1, 2, 3, 4};
        int[] sample2 = new int[]{5, 6, 7, 8};
        int[] sample3 = new int[]{9, 10, 11, 12};
        int[] sample4 = new int[]{13, 14, 15, 16};
        setSeatCards(0, Arrays.asList(new Integer[]{sample1[0], sample1[1], sample1[2], sample1[3]}));
        setSeatCards(3, Arrays.asList(new Integer[]{sample2[0], sample2[1], sample2[2], sample2[3]}));
        setSeatCards(6, Arrays.asList(new Integer[]{sample3[0], sample3[1], sample3[2], sample3[3]}));
        setSeatCards(9, Arrays.asList(new Integer[]{sample4[0], sample4[1], sample4[2], sample4[3]}));
    }

    /**
     * Flies a card from one hand to the next hand slot of another seat (move type 3) and closes
     * the gap in the source hand; does nothing if the source seat is unknown or lacks the card.
     */
    public void passCardToSeat(int fromSeat, int toSeat, int cardId) {
        List list = null;
        if (fromSeat == 0) {
            list = seat0Hand;
        } else if (fromSeat == 9) {
            list = seat9Hand;
        } else if (fromSeat == 3) {
            list = seat3Hand;
        } else if (fromSeat == 6) {
            list = seat6Hand;
        }
        if (list != null) {
            PlayingCardView card = findCardById(list, cardId);
            if (card != null) {
                // The flying copy starts from the original's laid-out position, read before the
                // original is removed.
                dealCardAnimated(cardId, 3, toSeat, new Point(card.getLeft(), card.getTop()), getNextHandPosition(toSeat));
                card.clearAnimation();
                removeView(card);
                list.remove(card);
                layoutHand(fromSeat, true);
            }
        }
    }

    /**
     * Appends a new card at startPos to a seat's hand and animates the whole hand into place, so
     * the new card slides from startPos to the last slot.
     */
    public void addCardToHand(int seat, int cardId, Point startPos) {
        PlayingCardView card = new PlayingCardView(getContext(), cardId, cardWidth, cardHeight, true);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) card.getLayoutParams();
        params.leftMargin = startPos.x;
        params.topMargin = startPos.y;
        card.setLayoutParams(params);
        addView(card);
        switch (seat) {
            case 0:
                seat0Hand.add(card);
                break;
            case 3:
                seat3Hand.add(card);
                break;
            case 6:
                seat6Hand.add(card);
                break;
            case 9:
                seat9Hand.add(card);
                break;
        }
        layoutHand(seat, true);
    }

    /**
     * Like setSeatCards but for seats 0, 3 and 9 only, laid out by layoutSeatCards in animated
     * rows of up to five. The inner synchronized block re-enters the monitor already held, and
     * layoutSeatCards synchronizes on the same object.
     */
    public void setSeatCardsInRows(int seat, List cardIds) {
        synchronized (this) {
            List list = null;
            switch (seat) {
                case 0:
                    list = seat0Hand;
                    break;
                case 3:
                    list = seat3Hand;
                    break;
                case 9:
                    list = seat9Hand;
                    break;
            }
            if (list != null) {
                synchronized (this) {
                    int count = list.size();
                    for (int i = 0; i < count; i++) {
                        PlayingCardView card = (PlayingCardView) list.get(0);
                        card.clearAnimation();
                        list.remove(card);
                        removeView(card);
                    }
                    for (Integer cardId : (List<Integer>) cardIds) {
                        PlayingCardView card = new PlayingCardView(getContext(), cardId.intValue(), cardWidth, cardHeight, true);
                        list.add(card);
                        addView(card);
                    }
                    layoutSeatCards(seat, true);
                }
            }
        }
    }

    /**
     * Places a seat's hand in a single row stepping cardSpacingX, either snapping margins or
     * animating from each card's current margins.
     */
    public void layoutHand(int seat, boolean animated) {
        int containerWidth = getWidth();
        int containerHeight = getHeight();
        int startX = 0;
        int startY = 0;
        List list = null;

        switch (seat) {
            case 0:
                // Centered row of width (n - 1) * cardSpacingX + cardWidth; 4 cards 74 px wide
                // with step 48 give 218, so startX = (width - 218) / 2.
                startX = (containerWidth - ((seat0Hand.size() - 1) * cardSpacingX + cardWidth)) / 2;
                startY = margin + bottomInset;
                list = seat0Hand;
                break;
            case 3:
                // Seat 3's row starts where a four-card row would end at width - sideInset -
                // margin; more cards extend further right.
                int handWidth = cardWidth + cardSpacingX * 3;
                startX = containerWidth - sideInset - margin - handWidth;
                startY = (containerHeight - cardHeight) / 2;
                list = seat3Hand;
                break;
            case 6:
                startX = (containerWidth - ((seat6Hand.size() - 1) * cardSpacingX + cardWidth)) / 2;
                // Seat 6's row sits bottomGap above the bottomArea strip.
                startY = containerHeight - bottomArea - cardHeight - bottomGap;
                list = seat6Hand;
                break;
            case 9:
                startX = sideInset + margin;
                startY = (containerHeight - cardHeight) / 2;
                list = seat9Hand;
                break;
        }

        if (list != null) {
            for (Iterator iterator = list.iterator(); iterator.hasNext(); ) {
                PlayingCardView card = (PlayingCardView) iterator.next();
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) card.getLayoutParams();
                if (animated) {
                    animateCard(card, new Point(params.leftMargin, params.topMargin), new Point(startX, startY), 300);
                } else {
                    params.leftMargin = startX;
                    params.topMargin = startY;
                    card.setLayoutParams(params);
                }
                startX += cardSpacingX;
            }
        }
    }

    /**
     * Moves existing CardItemView views into rows anchored at the bottom right. Each card's move
     * is posted 50 ms after the previous one across all rows, so rows of 3 and 4 cards run from 0
     * ms to 300 ms.
     */
    public void arrangeFinalCards(List layout) {
        // maxRows holds the longest row's card count, which sets the block width.
        int maxRows = 0;
        Iterator initialIterator = layout.iterator();
        do {
            if (!initialIterator.hasNext())
                break;
            List row = (List) initialIterator.next();
            if (row.size() > maxRows)
                maxRows = row.size();
        } while (true);
        int totalWidth = cardWidth + (maxRows - 1) * cardSpacingX;
        int totalHeight = cardHeight + (layout.size() - 1) * rowSpacing;
        int containerWidth = getWidth();
        int containerHeight = getHeight();
        // The block's right edge lands at width - margin and its bottom edge lowerGap above the
        // container bottom.
        int startX = containerWidth - margin - totalWidth;
        int startY = containerHeight - totalHeight - lowerGap;
        // An empty layout shows seat 6's empty effect only while seat6HandOpened is false; every
        // other call sets the flag, so a later empty call stays quiet.
        if (layout.size() == 0 && !seat6HandOpened) {
            if (phomLayout != null) {
                phomLayout.showChayEffect(handContainer, 6);
            }
        } else {
            seat6HandOpened = true;
        }
        if (layout.size() != 0) {
            AssetPreloader.onMeldsShown(getContext());
            // Existing seat 6 meld cards slide up one rowSpacing to make room.
            for (PlayingCardView card : (List<PlayingCardView>) seat6Melds) {
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) card.getLayoutParams();
                animateCard(card, new Point(params.leftMargin, params.topMargin), new Point(params.leftMargin, params.topMargin - rowSpacing), 500);
            }
            int delay = 0;
            int rowOffset = startY;
            for (Iterator rowIterator = layout.iterator(); rowIterator.hasNext(); rowOffset += rowSpacing) {
                List row = (List) rowIterator.next();
                int colOffset = startX;
                for (Iterator cardIterator = row.iterator(); cardIterator.hasNext(); delay += 50) {
                    CardItemView cardItem = (CardItemView) cardIterator.next();
                    // Each card starts from its current laid-out position.
                    Point start = new Point(cardItem.getLeft(), cardItem.getTop());
                    Point end = new Point(colOffset, rowOffset);
                    postDelayed(new CardItemMoveTask(this, cardItem, start, end), delay);
                    colOffset += cardSpacingX;
                }
            }
        }
    }

    /**
     * Slot for the next card joining a seat's meld row, read from layout margins: right of the
     * last card for seats 0 and 9, left of the first card for seats 6 and 3.
     */
    public Point getNextMeldPosition(int seat) {
        Point nextPos;
        switch (seat) {
            case 0:
                if (seat0Melds.size() > 0) {
                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) ((PlayingCardView) seat0Melds.get(seat0Melds.size() - 1))
                            .getLayoutParams();
                    nextPos = new Point(params.leftMargin + cardSpacingX, params.topMargin);
                    break;
                }
                // no melds at this seat yet: falls through to the next case
            case 9:
                if (seat9Melds.size() > 0) {
                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) ((PlayingCardView) seat9Melds.get(seat9Melds.size() - 1))
                            .getLayoutParams();
                    nextPos = new Point(params.leftMargin + cardSpacingX, params.topMargin);
                    break;
                }
            case 6:
                if (seat6Melds.size() > 0) {
                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) ((PlayingCardView) seat6Melds.get(0))
                            .getLayoutParams();
                    nextPos = new Point(params.leftMargin - cardSpacingX, params.topMargin);
                    break;
                }
            case 3:
                if (seat3Melds.size() > 0) {
                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) ((PlayingCardView) seat3Melds.get(0))
                            .getLayoutParams();
                    nextPos = new Point(params.leftMargin - cardSpacingX, params.topMargin);
                    break;
                }
            // (0, 0) when the checked lists are empty or the seat is unknown; dealCardAnimated
            // hides a card sent there.
            default:
                nextPos = new Point(0, 0);
                break;
        }
        return nextPos;
    }

    /**
     * Puts three fixed ids into the meld rows of seats 0, 3 and 9 through setMeldCards.
     */
    public void setupSampleMelds() {
        int[] pile1 = new int[]{1, 2, 3};
        int[] pile2 = new int[]{5, 6, 7};
        int[] pile3 = new int[]{13, 14, 15};
        setMeldCards(0, Arrays.asList(new Integer[]{pile1[0], pile1[1], pile1[2]}));
        setMeldCards(3, Arrays.asList(new Integer[]{pile2[0], pile2[1], pile2[2]}));
        setMeldCards(9, Arrays.asList(new Integer[]{pile3[0], pile3[1], pile3[2]}));
    }

    /**
     * Adds one card at startPos to a seat's meld row and animates the row into place; seats 0, 3
     * and 9 accept it only before setSeatMelds has opened them.
     */
    public void addCardToMeld(int seat, int cardId, Point startPos) {
        boolean canAdd = false;
        switch (seat) {
            case 0:
                if (!seat0MeldsOpened) {
                    canAdd = true;
                    break;
                }
                break;
            case 3:
                if (!seat3MeldsOpened) {
                    canAdd = true;
                    break;
                }
                break;
            case 9:
                if (!seat9MeldsOpened) {
                    canAdd = true;
                    break;
                }
                break;
            default:
                canAdd = true;
                break;
        }
        if (canAdd) {
            PlayingCardView card = new PlayingCardView(getContext(), cardId, cardWidth, cardHeight, true);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) card.getLayoutParams();
            params.leftMargin = startPos.x;
            params.topMargin = startPos.y;
            card.setLayoutParams(params);
            addView(card);
            switch (seat) {
                case 0:
                    seat0Melds.add(card);
                    break;
                case 3:
                    seat3Melds.add(card);
                    break;
                case 9:
                    seat9Melds.add(card);
                    break;
            }
            layoutMelds(seat, true);
        }
    }

    /**
     * Replaces the meld row of seat 0, 3 or 9 with views for cardIds and snaps them into one row;
     * the opened flags are left as they are.
     */
    public void setMeldCards(int seat, List cardIds) {
        List list = null;
        switch (seat) {
            case 0:
                list = seat0Melds;
                break;
            case 3:
                list = seat3Melds;
                break;
            case 9:
                list = seat9Melds;
                break;
        }
        if (list != null) {
            int count = list.size();
            for (int i = 0; i < count; i++) {
                PlayingCardView card = (PlayingCardView) list.get(0);
                card.clearAnimation();
                list.remove(card);
                removeView(card);
            }
            Integer cardId;
            for (Iterator iterator = cardIds.iterator(); iterator.hasNext(); ) {
                cardId = (Integer) iterator.next();
                PlayingCardView card = new PlayingCardView(getContext(), cardId, cardWidth, cardHeight, true);
                list.add(card);
                addView(card);
            }
            layoutMelds(seat, false);
        }
    }

    /**
     * Lays a hand out in rows of up to five, each row one rowSpacing below the last, with the
     * block centered vertically for seats 3 and 9.
     */
    public synchronized void layoutSeatCards(int seat, boolean animated) {
        int containerWidth = getWidth();
        int containerHeight = getHeight();
        int startX = 0;
        int startY = 0;
        List list = null;

        switch (seat) {
            case 0:
                int count = seat0Hand.size();
                // Seat 0's width uses at most five cards, one full row.
                if (count > 5) {
                    count = 5;
                }
                int maxWidth = (count - 1) * cardSpacingX;
                startX = (containerWidth - (cardWidth + maxWidth)) / 2;
                startY = bottomInset + margin;
                list = seat0Hand;
                break;
            case 3:
                int total = seat3Hand.size();
                // Ceiling division: 12 cards give 12 / 5 = 2 plus 1 for the remainder, so 3 rows
                // and totalHeight = 2 * rowSpacing + cardHeight.
                int rows = (total / 5) + ((total % 5 > 0) ? 1 : 0);
                int totalHeight = ((rows - 1) * rowSpacing) + cardHeight;
                int count2 = total > 5 ? 5 : total;
                // Seat 3 right-aligns its widest row, at most five cards, to width - sideInset -
                // margin.
                startX = (containerWidth - sideInset - margin) - (cardWidth + (count2 - 1) * cardSpacingX);
                startY = (containerHeight - totalHeight) / 2;
                list = seat3Hand;
                break;
            case 9:
                int total9 = seat9Hand.size();
                int rows9 = (total9 / 5) + ((total9 % 5 > 0) ? 1 : 0);
                int totalHeight9 = ((rows9 - 1) * rowSpacing) + cardHeight;
                startX = sideInset + margin;
                startY = (containerHeight - totalHeight9) / 2;
                list = seat9Hand;
                break;
        }

        if (list != null) {
            int offsetX = startX;
            int offsetY = startY;
            int colCount = 0;
            for (Iterator iterator = list.iterator(); iterator.hasNext(); ) {
                PlayingCardView card = (PlayingCardView) iterator.next();
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) card.getLayoutParams();
                if (animated) {
                    // Animated cards slide from the first slot of their row, since startY advances
                    // with each row.
                    animateCard(card, new Point(startX, startY), new Point(offsetX, offsetY), 300);
                } else {
                    params.leftMargin = offsetX;
                    params.topMargin = offsetY;
                    card.setLayoutParams(params);
                }
                offsetX += cardSpacingX;
                colCount++;
                // After the fifth card of a row, x returns to the start and y drops one row.
                if (colCount >= 5) {
                    colCount = 0;
                    offsetX = startX;
                    offsetY += rowSpacing;
                    startY += rowSpacing;
                }
            }
        }
    }

    /**
     * Slot after the seat's last hand card, read from its layout margins. With an empty hand it is
     * the slot layoutHand gives a single card, so a first deal lands where the hand will be laid
     * out.
     */
    public Point getNextHandPosition(int seat) {
        Point nextPos = null;
        int containerWidth = getWidth();
        int containerHeight = getHeight();

        switch (seat) {
            case 0:
                if (seat0Hand.size() > 0) {
                    PlayingCardView last = (PlayingCardView) seat0Hand.get(seat0Hand.size() - 1);
                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) last.getLayoutParams();
                    nextPos = new Point(params.leftMargin + cardSpacingX, params.topMargin);
                } else {
                    nextPos = new Point((containerWidth - cardWidth) / 2, margin + bottomInset);
                }
                break;
            case 3:
                if (seat3Hand.size() > 0) {
                    PlayingCardView last = (PlayingCardView) seat3Hand.get(seat3Hand.size() - 1);
                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) last.getLayoutParams();
                    nextPos = new Point(params.leftMargin + cardSpacingX, params.topMargin);
                } else {
                    int totalWidth = cardWidth + cardSpacingX * 3;
                    nextPos = new Point((containerWidth - sideInset - margin) - totalWidth, (containerHeight - cardHeight) / 2);
                }
                break;
            case 6:
                if (seat6Hand.size() > 0) {
                    PlayingCardView last = (PlayingCardView) seat6Hand.get(seat6Hand.size() - 1);
                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) last.getLayoutParams();
                    nextPos = new Point(params.leftMargin + cardSpacingX, params.topMargin);
                } else {
                    nextPos = new Point((containerWidth - cardWidth) / 2, containerHeight - bottomArea - cardHeight - bottomGap);
                }
                break;
            case 9:
                if (seat9Hand.size() > 0) {
                    PlayingCardView last = (PlayingCardView) seat9Hand.get(seat9Hand.size() - 1);
                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) last.getLayoutParams();
                    nextPos = new Point(params.leftMargin + cardSpacingX, params.topMargin);
                } else {
                    nextPos = new Point(margin + sideInset, (containerHeight - cardHeight) / 2);
                }
                break;
            default:
                nextPos = new Point(0, 0);
                break;
        }
        return nextPos;
    }

    /**
     * Appends a card at startPos to a seat's meld list without relaying out, so it stays where
     * placed; seat 6 is included.
     */
    public void addMeldCard(int seat, int cardId, Point startPos) {
        PlayingCardView card = new PlayingCardView(getContext(), cardId, cardWidth, cardHeight, true);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) card.getLayoutParams();
        params.leftMargin = startPos.x;
        params.topMargin = startPos.y;
        card.setLayoutParams(params);
        addView(card);
        switch (seat) {
            case 0:
                seat0Melds.add(card);
                break;
            case 3:
                seat3Melds.add(card);
                break;
            case 6:
                seat6Melds.add(card);
                break;
            case 9:
                seat9Melds.add(card);
                break;
        }
    }

    /**
     * Like getNextMeldPosition, but every seat extends right of its last meld card, and empty rows
     * fall back to the origin layoutMelds uses for that seat. Seat 6 and unknown seats get (0, 0).
     */
    public Point getMeldPositionAnchor(int seat) {
        Point anchor = null;
        int containerWidth = getWidth();
        int containerHeight = getHeight();

        switch (seat) {
            case 0:
                if (seat0Melds.size() > 0) {
                    PlayingCardView last = (PlayingCardView) seat0Melds.get(seat0Melds.size() - 1);
                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) last.getLayoutParams();
                    anchor = new Point(params.leftMargin + cardSpacingX, params.topMargin);
                } else {
                    anchor = new Point((containerWidth + sideInset) / 2 + margin, margin);
                }
                break;
            case 3:
                if (seat3Melds.size() > 0) {
                    PlayingCardView last = (PlayingCardView) seat3Melds.get(seat3Melds.size() - 1);
                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) last.getLayoutParams();
                    anchor = new Point(params.leftMargin + cardSpacingX, params.topMargin);
                } else {
                    int totalWidth = cardWidth + cardSpacingX * 2;
                    anchor = new Point((containerWidth - margin) - totalWidth, (containerHeight - bottomInset) / 2 - cardHeight);
                }
                break;
            case 9:
                if (seat9Melds.size() > 0) {
                    PlayingCardView last = (PlayingCardView) seat9Melds.get(seat9Melds.size() - 1);
                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) last.getLayoutParams();
                    anchor = new Point(params.leftMargin + cardSpacingX, params.topMargin);
                } else {
                    anchor = new Point(margin, (containerHeight - bottomInset) / 2 - cardHeight);
                }
                break;
            default:
                anchor = new Point(0, 0);
                break;
        }
        return anchor;
    }

    /**
     * Flies a card with id -1 (move type 8) from the table center to the seat's default spot; for
     * seat 6 that spot is (0, 0), so dealCardAnimated keeps the card invisible.
     */
    public void dropCardAtCenter(int seat) {
        AssetPreloader.playCardSound(getContext());
        int containerWidth = getWidth();
        int containerHeight = getHeight();
        Point centerPos = new Point((containerWidth - cardWidth) / 2, (containerHeight - cardHeight) / 2);
        Point endPos = getDefaultPosition(seat);
        dealCardAnimated(-1, 8, seat, centerPos, endPos);
    }

    /**
     * Returns the id of the last card in the first non-empty hand among seats 9, 0 and 3, checked
     * in that order, or -1; seat 6's hand is never consulted.
     */
    public int getLastOffhandCardDropFor6h() {
        List handList = null;
        if (seat9Hand.size() > 0) {
            handList = seat9Hand;
        } else if (seat0Hand.size() > 0) {
            handList = seat0Hand;
        } else if (seat3Hand.size() > 0) {
            handList = seat3Hand;
        }
        int lastCardId = -1;
        if (handList != null) {
            lastCardId = ((PlayingCardView) handList.get(handList.size() - 1)).getCardId();
        }
        return lastCardId;
    }

    /**
     * A new array each call, width then height, in pixels.
     */
    public int[] getSmallCardSize() {
        return new int[]{cardWidth, cardHeight};
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
    }

    /**
     * Builds the same bottom-right block as arrangeFinalCards, but creates cards from ids through
     * CardIdMoveTask. It does not shift seat 6 melds or show the empty effect, and seat6HandOpened
     * simply tracks whether the layout is empty.
     */
    public void setPhom6h(List layout) {
        int maxRows = 0;
        Iterator initIterator = layout.iterator();
        do {
            if (!initIterator.hasNext())
                break;
            List row = (List) initIterator.next();
            if (row.size() > maxRows)
                maxRows = row.size();
        } while (true);
        int totalWidth = cardWidth + (maxRows - 1) * cardSpacingX;
        int totalHeight = cardHeight + (layout.size() - 1) * rowSpacing;
        int containerWidth = getWidth();
        int containerHeight = getHeight();
        int startX = containerWidth - margin - totalWidth;
        int startY = containerHeight - totalHeight - lowerGap;
        if (layout.size() == 0) {
            seat6HandOpened = false;
        } else {
            seat6HandOpened = true;
        }
        if (layout.size() != 0) {
            int delay = 0;
            int rowOffset = startY;
            for (Iterator rowIterator = layout.iterator(); rowIterator.hasNext(); rowOffset += rowSpacing) {
                List row = (List) rowIterator.next();
                // Every card in a row starts from the row's first slot and slides sideways to its
                // own.
                Point start = new Point(startX, rowOffset);
                int colOffset = startX;
                Integer cardId;
                for (Iterator cardIterator = row.iterator(); cardIterator.hasNext(); delay += 50) {
                    cardId = (Integer) cardIterator.next();
                    Point end = new Point(colOffset, rowOffset);
                    // The delay grows 50 ms per card across all rows, as in arrangeFinalCards.
                    postDelayed(new CardIdMoveTask(this, cardId, start, end), delay);
                    colOffset += cardSpacingX;
                }
            }
        }
    }
}
