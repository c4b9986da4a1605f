package com.k2.vmg.fenrazo.protocol;

/**
 * One exchange rate the server sends: a top-up price (an SMS or a card value) and the coins each
 * unit of that price buys, so price * rate coins are credited.
 */
public class PriceItem {
    private final int price;
    private final int rate;

    /**
     * Worked example: price 10000 at rate 2 credits 10000 * 2 = 20000 coins.
     */
    public PriceItem(int price, int rate) {
        this.price = price;
        this.rate = rate;
    }

    public int getPrice() {
        return price;
    }

    public int getRate() {
        return rate;
    }
}
