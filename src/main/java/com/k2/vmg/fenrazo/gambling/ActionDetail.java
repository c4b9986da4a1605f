package com.k2.vmg.fenrazo.gambling;

/**
 * The next question of the quiz game (trieuphu) that comes with an answer's result: its id, its
 * text and the answer choices in the order they are shown.
 */
public class ActionDetail {
    public int id;
    public String content;
    /**
     * Each choice's index in menu is its position on screen.
     */
    public String[] menu;

    public ActionDetail(int id, String content, String[] menu) {
        this.id = id;
        this.content = content;
        this.menu = menu;
    }
}
