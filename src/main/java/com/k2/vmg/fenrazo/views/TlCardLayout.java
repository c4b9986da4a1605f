/*
 * Draws a table's cards as child views placed by margins. Dealt cards go into a central row, and
 * each of three seats keeps its own list of smaller cards. animateDeal builds full-size cards at a
 * seat point or at given origins and animates them into a row centred on the view, either tilted
 * at random or fanned in an arc. setSeatCards replaces a seat's cards and hands off to layoutSeat,
 * which lays them out in rows of up to five. Sizes come from dimension resources read in the
 * constructors, while positions use getWidth and getHeight, so calls made before the view is
 * measured compute from 0. animateDeal, layoutSeat and setSeatCards lock on the layout itself.
 */
package com.k2.vmg.fenrazo.views;

import android.content.Context;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationSet;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import com.k2.vmg.fenrazo.AppUtils;
import com.k2.vmg.fenrazo.settings.AssetPreloader;

import vn.dommedia.gamebaiviet.R;

public class TlCardLayout extends RelativeLayout
{
  /**
   * Full-size cards added by animateDeal. clearMainCards and clearAll empty this list and also
   * remove these cards from the view.
   */
  List<PlayingCardView> cards;
  private List<PlayingCardView> extraCards;
  /**
   * Small cards for each seat, filled by setSeatCards: seat 0 uses bottomCards, 3 uses rightCards
   * and 9 uses leftCards.
   */
  private List<PlayingCardView> rightCards;
  private List<PlayingCardView> bottomCards;
  private List<PlayingCardView> leftCards;
  /**
   * The switches below use literal seat codes rather than these constants. animateDeal treats seat
   * 6 as the only seat whose cards start scaled and may start from custom origins.
   */
  private final int typeSix = 6;
  private final int seatBottom = 0;
  private final int seatRight = 3;
  private final int seatLeft = 9;
  private final float density;
  private final int bigCardWidth;
  private final int cardWidth;
  private final int cardHeight;
  private final int smallCardWidth;
  private final int smallCardHeight;
  private final float scaleRatio;
  private final int overlapX;
  private final int smallOverlapX;
  private final int smallOverlapY;
  private final int seatMargin;
  private final int rightSeatOffset;
  private final int bottomSeatOffset;
  private final int animDuration;
  private int[] seatOrder;

  /**
   * The three constructors set the same values in the same order. A change to one must be copied
   * to the other two, and initLists must run before any list is used.
   */
  public TlCardLayout(Context context)
  {
    super(context);
    this.density = getResources().getDisplayMetrics().density;
    this.bigCardWidth = ((int)getResources().getDimension(R.dimen.dp_55));
    this.cardWidth = ((int)getResources().getDimension(R.dimen.dp_50));
    this.cardHeight = ((int)getResources().getDimension(R.dimen.dp_62));
    this.smallCardWidth = ((int)getResources().getDimension(R.dimen.dp_38));
    this.smallCardHeight = ((int)getResources().getDimension(R.dimen.dp_46));
    // Start scale for cards dealt to seat 6. For example, widths of 110 and 100 px give 1.1, so
    // such a card begins 10% larger and shrinks to its normal size.
    this.scaleRatio = (1.0F * this.bigCardWidth / this.cardWidth);
    // Gap between the left edges of neighbouring dealt cards, set to 80% of a card width. With a
    // 100 px card, each card starts 80 px after the previous one, so the next card covers 20 px of
    // it.
    this.overlapX = ((int)(0.8D * this.cardWidth));
    this.smallOverlapX = ((int)(0.8D * this.smallCardWidth));
    // Vertical step between rows of seat cards. A 92 px small card gives 92/1.8 = 51.1, which is
    // truncated to 51.
    this.smallOverlapY = ((int)(this.smallCardHeight / 1.8F));
    // 3 dp converted to pixels; at density 2.0 this is 6.
    this.seatMargin = ((int)(3.0F * this.density));
    this.rightSeatOffset = ((int)getResources().getDimension(R.dimen.dp_80));
    this.bottomSeatOffset = ((int)getResources().getDimension(R.dimen.dp_90));
    this.animDuration = 500;
    // Deal styles drawn at random in animateDeal. Style 2 is always turned into 1 there, so only
    // styles 1 and 3 are animated.
    this.seatOrder = new int[] { 3, 1, 2 };
    initLists();
  }

  public TlCardLayout(Context context, AttributeSet attrs)
  {
    super(context, attrs);
    this.density = getResources().getDisplayMetrics().density;
    this.bigCardWidth = ((int)getResources().getDimension(R.dimen.dp_55));
    this.cardWidth = ((int)getResources().getDimension(R.dimen.dp_50));
    this.cardHeight = ((int)getResources().getDimension(R.dimen.dp_62));
    this.smallCardWidth = ((int)getResources().getDimension(R.dimen.dp_38));
    this.smallCardHeight = ((int)getResources().getDimension(R.dimen.dp_46));
    this.scaleRatio = (1.0F * this.bigCardWidth / this.cardWidth);
    this.overlapX = ((int)(0.8D * this.cardWidth));
    this.smallOverlapX = ((int)(0.8D * this.smallCardWidth));
    this.smallOverlapY = ((int)(this.smallCardHeight / 1.8F));
    this.seatMargin = ((int)(3.0F * this.density));
    this.rightSeatOffset = ((int)getResources().getDimension(R.dimen.dp_80));
    this.bottomSeatOffset = ((int)getResources().getDimension(R.dimen.dp_90));
    this.animDuration = 500;
    this.seatOrder = new int[] { 3, 1, 2 };
    initLists();
  }

  public TlCardLayout(Context context, AttributeSet attrs, int defStyle)
  {
    super(context, attrs, defStyle);
    this.density = getResources().getDisplayMetrics().density;
    this.bigCardWidth = ((int)getResources().getDimension(R.dimen.dp_55));
    this.cardWidth = ((int)getResources().getDimension(R.dimen.dp_50));
    this.cardHeight = ((int)getResources().getDimension(R.dimen.dp_62));
    this.smallCardWidth = ((int)getResources().getDimension(R.dimen.dp_38));
    this.smallCardHeight = ((int)getResources().getDimension(R.dimen.dp_46));
    this.scaleRatio = (1.0F * this.bigCardWidth / this.cardWidth);
    this.overlapX = ((int)(0.8D * this.cardWidth));
    this.smallOverlapX = ((int)(0.8D * this.smallCardWidth));
    this.smallOverlapY = ((int)(this.smallCardHeight / 1.8F));
    this.seatMargin = ((int)(3.0F * this.density));
    this.rightSeatOffset = ((int)getResources().getDimension(R.dimen.dp_80));
    this.bottomSeatOffset = ((int)getResources().getDimension(R.dimen.dp_90));
    this.animDuration = 500;
    this.seatOrder = new int[] { 3, 1, 2 };
    initLists();
  }

  /**
   * Returns count independent values from AppUtils.randomInRange(-20, 20). animateDeal uses them
   * as rotation angles in degrees for the tilt style.
   */
  private int[] randomOffsets(int count)
  {
    int[] offsets = new int[count];
    int i = 0;
    while (i < count)
    {
      offsets[i] = AppUtils.randomInRange(-20, 20);
      i++;
    }
    return offsets;
  }

  private void initLists()
  {
    this.cards = new ArrayList();
    this.extraCards = new ArrayList();
    this.rightCards = new ArrayList();
    this.bottomCards = new ArrayList();
    this.leftCards = new ArrayList();
  }

  /**
   * Rotation angles for the fanned style, spaced by one random step from the middle card outward:
   * negative on the left, positive on the right. The step is drawn from 18–25 for up to four cards
   * and from 10–17 above four. With 5 cards and a step of 12 the result is [-24, -12, 0, 12, 24].
   * With 4 cards and a step of 20 the middle index is 2, giving [-40, -20, 0, 20]. count must be
   * at least 1, or offsets[middle] is out of range.
   */
  private int[] computeSpreadOffsets(int count)
  {
    int right = 0;
    int[] offsets = new int[count];
    int step = AppUtils.randomInRange(18, 25);
    if (count > 4)
      step = AppUtils.randomInRange(10, 17);
    int middle = count / 2;
    offsets[middle] = 0;
    int left = 0;
    for (int i = middle - 1; i >= 0; i--)
    {
      left -= step;
      offsets[i] = left;
    }
    for (int i = middle + 1; i <= count - 1; i++)
    {
      right += step;
      offsets[i] = right;
    }
    return offsets;
  }

  /**
   * Vertical offsets for the fanned style: each card sits 10 px lower per place away from the
   * middle, so the row bends into an arc. With 5 cards the result is [20, 10, 0, 10, 20].
   */
  private int[] computeFanOffsets(int count)
  {
    int right = 0;
    int[] offsets = new int[count];
    int middle = count / 2;
    offsets[middle] = 0;
    int left = 0;
    for (int i = middle - 1; i >= 0; i--)
    {
      left += 10;
      offsets[i] = left;
    }
    for (int i = middle + 1; i <= count - 1; i++)
    {
      right += 10;
      offsets[i] = right;
    }
    return offsets;
  }

  /**
   * Top-left point from which cards leave a seat. Seat -1 is the view's centre. Seat 0 is centred
   * horizontally and also centred vertically within a strip bottomSeatOffset tall at the top edge.
   * Seat 3 centres the card on a point rightSeatOffset/2 in from the right edge, and seat 9 does
   * the same from the left, both at mid-height. Any other seat, including 6, gets (0, 0).
   */
  public Point getSeatPosition(int seat)
  {
    int y = 0;
    int width = getWidth();
    int height = getHeight();
    if (seat == -1)
      return new Point((width - this.cardWidth) / 2, (height - this.cardHeight) / 2);
    int x;
    switch (seat)
    {
    case 0:
      x = (width - this.cardWidth) / 2;
      y = (this.bottomSeatOffset - this.cardHeight) / 2;
      break;
    case 3:
      x = width - (this.rightSeatOffset + this.cardWidth) / 2;
      y = (height - this.cardHeight) / 2;
      break;
    case 9:
      x = (this.rightSeatOffset - this.cardWidth) / 2;
      y = (height - this.cardHeight) / 2;
      break;
    default:
      x = 0;
      break;
    }
    return new Point(x, y);
  }

  /**
   * Clears animations and releases every child first. It then releases the views in each list,
   * empties the lists and finally removes all children.
   */
  public void clearAll()
  {
    for (int i = 0; i < getChildCount(); i++)
    {
      View child = getChildAt(i);
      child.clearAnimation();
      releaseView(child);
    }
    for (int i = 0; i < this.cards.size(); i++)
      releaseView((View)this.cards.get(i));
    this.cards.clear();
    for (int i = 0; i < this.extraCards.size(); i++)
      releaseView((View)this.extraCards.get(i));
    this.extraCards.clear();
    for (int i = 0; i < this.rightCards.size(); i++)
      releaseView((View)this.rightCards.get(i));
    this.rightCards.clear();
    for (int i = 0; i < this.bottomCards.size(); i++)
      releaseView((View)this.bottomCards.get(i));
    this.bottomCards.clear();
    for (int i = 0; i < this.leftCards.size(); i++)
      releaseView((View)this.leftCards.get(i));
    this.leftCards.clear();
    removeAllViews();
  }

  /**
   * Replaces the small cards shown at seat 0, 3 or 9 with new ones built from cardIds, then slides
   * them into place with layoutSeat. A null or empty list, or any other seat, changes nothing, so
   * the old cards stay.
   */
  public void setSeatCards(int seat, List<Integer> cardIds)
  {
    synchronized (this)
    {
      if ((cardIds != null) && (cardIds.size() != 0))
      {
        AssetPreloader.preload(getContext());
        List<PlayingCardView> seatCards;
        switch (seat)
        {
        case 0:
          seatCards = this.bottomCards;
          break;
        case 3:
          seatCards = this.rightCards;
          break;
        case 9:
          seatCards = this.leftCards;
          break;
        default:
          seatCards = null;
          break;
        }
        if (seatCards != null)
        {
          synchronized (this)
          {
            int size = seatCards.size();
            for (int i = 0; i < size; i++)
            {
              // The list shrinks on each pass, so the loop count is fixed beforehand and the head
              // element is taken every time.
              PlayingCardView card = seatCards.get(0);
              card.clearAnimation();
              seatCards.remove(card);
              removeView(card);
            }
            for (Integer cardId : cardIds)
            {
              PlayingCardView card = new PlayingCardView(getContext(), cardId.intValue(), this.smallCardWidth, this.smallCardHeight, false);
              seatCards.add(card);
              addView(card);
            }
            layoutSeat(seat, true);
          }
        }
      }
    }
  }

  /**
   * Origins are used only for seat 6, and only when there is one origin per card; otherwise every
   * card starts at getSeatPosition(seat). cardIds must not be null.
   */
  public synchronized void animateDeal(int seat, List<Integer> cardIds, List<Point> origins)
  {
    if ((seat != 6) || (origins == null) || (cardIds.size() != origins.size()))
      origins = null;
    // cards already on the table are flagged before the new ones arrive
    Iterator<PlayingCardView> iterator = this.cards.iterator();
    while (iterator.hasNext())
      iterator.next().touchable = true;

    Point seatPoint = getSeatPosition(seat);
    int size = cardIds.size();
    int width = getWidth();
    int startY = (getHeight() - this.cardHeight) / 2;
    // The target row is centred. For example, 3 cards 100 px wide with an 80 px step span 100 +
    // 2·80 = 260 px, so on an 800 px view the cards land at 270, 350 and 430.
    int startX = (width - (this.cardWidth + (size - 1) * this.overlapX)) / 2;

    // 1 = random tilt, 3 = fanned arc
    int dealStyle = this.seatOrder[AppUtils.randomInRange(0, 2)];
    // Half the time the cards are staggered through DelayedCardMove; otherwise each card's 500 ms
    // move starts at once.
    boolean certainly = AppUtils.randomChance(50);

    // The fanned style needs between two and six cards. Outside that range, and for style 2, the
    // tilt style is used instead.
    if ((dealStyle == 3) && (size == 1))
      dealStyle = 1;
    if (dealStyle == 2)
      dealStyle = 1;
    if ((size > 6) && (dealStyle == 3))
      dealStyle = 1;
    int[] angles;
    int[] offsetsY;
    // The default branch, with no tilt and no arc, applies only if seatOrder holds a value other
    // than 1, 2 or 3.
    switch (dealStyle)
    {
    case 1:
      angles = randomOffsets(size);
      offsetsY = null;
      break;
    case 3:
      angles = computeSpreadOffsets(size);
      offsetsY = computeFanOffsets(size);
      // The arc pushes the outer cards down, so the whole row is raised by a fifth of a card
      // height.
      startY -= this.cardHeight / 5;
      break;
    default:
      angles = null;
      offsetsY = null;
      break;
    }
    int delay = 0;
    for (int i = 0; i < cardIds.size(); i++)
    {
      int cardId = cardIds.get(i).intValue();
      PlayingCardView card = new PlayingCardView(getContext(), cardId, this.cardWidth, this.cardHeight, true);
      Point point = seatPoint;
      if (origins != null)
        point = origins.get(i);
      // The cast requires the new card to carry RelativeLayout.LayoutParams before it is added.
      RelativeLayout.LayoutParams layout = (RelativeLayout.LayoutParams)card.getLayoutParams();
      layout.leftMargin = point.x;
      layout.topMargin = point.y;
      card.setLayoutParams(layout);
      addView(card);
      this.cards.add(card);
      int angle = 0;
      int targetY = startY;
      if (offsetsY != null)
        targetY = startY + offsetsY[i];
      if (angles != null)
        angle = angles[i];
      boolean scale = (seat == 6);
      if (!certainly)
      {
        animateCard(card, point.x, point.y, startX, targetY, 500, angle, scale);
      }
      else
      {
        // Card i is posted i × 100 ms after the call, so with six cards the last one starts at 500
        // ms.
        postDelayed(new DelayedCardMove(this, card, point, startX, targetY, angle, scale), delay);
        delay += 100;
      }
      // The target slot advances for every card, whichever way it is animated.
      startX += this.overlapX;
    }
    // Runs 1500 ms after the call, regardless of the number of cards or their delays.
    postDelayed(new DealEndRunnable(this), 1500L);
  }

  /**
   * Places a seat's small cards in rows of at most five, each card smallOverlapX right of the
   * previous one and each row smallOverlapY below the last. Seat 0 is a single row, centred
   * horizontally, at bottomSeatOffset plus the margin. Seats 3 and 9 are centred vertically as a
   * block: seat 3 ends rightSeatOffset plus the margin from the right edge, and seat 9 starts that
   * far from the left. Other seats do nothing.
   */
  public synchronized void layoutSeat(int seat, boolean animate)
  {
    int viewWidth = getWidth();
    int viewHeight = getHeight();
    int startX = 0;
    List<PlayingCardView> seatCards;
    int startY;

    switch (seat)
    {
    case 0:
    {
      int size = this.bottomCards.size();
      if (size > 5)
        size = 5;
      startX = (viewWidth - (this.smallCardWidth + (size - 1) * this.smallOverlapX)) / 2;
      startY = this.seatMargin + this.bottomSeatOffset;
      seatCards = this.bottomCards;
      break;
    }
    case 3:
    {
      int size = this.rightCards.size();
      // Rows are rounded up: 7 cards give 7/5 = 1 plus 1 for the remainder, so 2 rows and a block
      // height of smallCardHeight + smallOverlapY.
      int rows = (size / 5 + (size % 5 > 0 ? 1 : 0));
      int height = this.smallCardHeight + (rows - 1) * this.smallOverlapY;
      // The width is capped at one full row, so the right edge of the block stays at the same
      // place however many rows there are.
      if (size > 5)
        size = 5;
      int width = this.smallCardWidth + (size - 1) * this.smallOverlapX;
      startX = viewWidth - this.rightSeatOffset - this.seatMargin - width;
      startY = (viewHeight - height) / 2;
      seatCards = this.rightCards;
      break;
    }
    case 9:
    {
      int size = this.leftCards.size();
      int rows = (size / 5 + (size % 5 > 0 ? 1 : 0));
      int height = this.smallCardHeight + (rows - 1) * this.smallOverlapY;
      startX = this.rightSeatOffset + this.seatMargin;
      startY = (viewHeight - height) / 2;
      seatCards = this.leftCards;
      break;
    }
    default:
      seatCards = null;
      startY = 0;
      break;
    }

    if (seatCards != null)
    {
      Iterator<PlayingCardView> iterator = seatCards.iterator();
      int y = startY;
      int x = startX;
      int column = 0;
      while (iterator.hasNext())
      {
        PlayingCardView card = iterator.next();
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)card.getLayoutParams();
        if (!animate)
        {
          layoutParams.leftMargin = x;
          layoutParams.topMargin = y;
          card.setLayoutParams(layoutParams);
        }
        else
        {
          // Each animated card is first placed at the start of its current row and slides to its
          // own slot. startY moves down on each wrap, so cards in later rows slide from the start
          // of their own row.
          moveCard(card, new Point(startX, startY), new Point(x, y), 300);
        }
        x += this.smallOverlapX;
        column++;
        // at most five cards per row
        if (column >= 5)
        {
          y += this.smallOverlapY;
          startY = y;
          x = startX;
          column = 0;
        }
      }
    }
  }

  /**
   * Detaches the background drawable's callback and, for a group, releases and removes its
   * children depth-first. Any exception, including one from a null view, is printed and swallowed,
   * so the caller carries on.
   */
  public void releaseView(View view)
  {
    try
    {
      if (view.getBackground() != null)
        view.getBackground().setCallback(null);
      if ((view instanceof ViewGroup))
      {
        int i = 0;
        while (i < ((ViewGroup)view).getChildCount())
        {
          releaseView(((ViewGroup)view).getChildAt(i));
          i++;
        }
        ((ViewGroup)view).removeAllViews();
      }
    }
    catch (Exception exception)
    {
      exception.printStackTrace();
    }
  }

  /**
   * Sets the margins to the start point and animates from there. The set combines a translate by
   * the difference, a rotation to angle degrees about the centre of a full-size card and, when
   * scale is set, a change from scaleRatio to 1. AnimationSet(true) makes all parts share one
   * interpolator. fillAfter keeps the card drawn at its end pose, while its margins stay at the
   * start point.
   */
  public void animateCard(PlayingCardView card, int fromX, int fromY, int toX, int toY, int duration, int angle, boolean scale)
  {
    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)card.getLayoutParams();
    layoutParams.leftMargin = fromX;
    layoutParams.topMargin = fromY;
    card.setLayoutParams(layoutParams);
    TranslateAnimation translateAnimation = new TranslateAnimation(0.0F, toX - fromX, 0.0F, toY - fromY);
    translateAnimation.setAnimationListener(new AnimationEndListener(this));
    translateAnimation.setDuration(duration);
    RotateAnimation rotateAnimation = new RotateAnimation(0.0F, angle, this.cardWidth / 2, this.cardHeight / 2);
    rotateAnimation.setDuration(duration);
    AnimationSet animationSet = new AnimationSet(true);
    animationSet.addAnimation(rotateAnimation);
    animationSet.addAnimation(translateAnimation);
    if (scale)
    {
      ScaleAnimation scaleAnimation = new ScaleAnimation(this.scaleRatio, 1.0F, this.scaleRatio, 1.0F, card.getWidth() / 2, card.getHeight() / 2);
      scaleAnimation.setDuration(duration);
      scaleAnimation.setFillAfter(true);
      animationSet.addAnimation(scaleAnimation);
    }
    animationSet.setFillAfter(true);
    card.startAnimation(animationSet);
  }

  /**
   * Puts the card at from and translates it to to over 500 ms, giving a MoveEndListener the card
   * and its target. A target of exactly (0, 0) skips the animation and leaves the card at from.
   */
  public void moveCard(PlayingCardView card, Point from, Point to, int duration)
  {
    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)card.getLayoutParams();
    layoutParams.leftMargin = from.x;
    layoutParams.topMargin = from.y;
    card.setLayoutParams(layoutParams);
    if ((to.x == 0) && (to.y == 0))
      return;
    TranslateAnimation translateAnimation = new TranslateAnimation(0.0F, to.x - from.x, 0.0F, to.y - from.y);
    translateAnimation.setAnimationListener(new MoveEndListener(this, card, to));
    translateAnimation.setDuration(500L);
    card.startAnimation(translateAnimation);
  }

  /**
   * Removes only the dealt cards and leaves the seat lists alone; each card's animation is cleared
   * before it is removed.
   */
  public void clearMainCards()
  {
    int i = 0;
    while (i < this.cards.size())
    {
      View view = (View)this.cards.get(i);
      view.clearAnimation();
      removeView(view);
      i++;
    }
    this.cards.clear();
  }

  /**
   * Same as animateDeal with no origins, so every card starts at the seat's point.
   */
  public void dealCards(int seat, List<Integer> cardIds)
  {
    animateDeal(seat, cardIds, null);
  }
}
