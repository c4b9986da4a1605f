package com.k2.vmg.fenrazo.gambling;

/**
 * A question of the quiz game (trieuphu) as the table or a deal gives it: its id, its text, and
 * the answer choices in the order they are shown.
 */
public class HouseInfo {
    /**
     * The names do not match the content: type holds the question id, cards the text and header
     * the choices.
     */
    public int type;
    public String cards;
    public String[] header;

    public HouseInfo(int type, String cards, String[] header) {
        this.type = type;
        this.cards = cards;
        this.header = header;
    }
}
