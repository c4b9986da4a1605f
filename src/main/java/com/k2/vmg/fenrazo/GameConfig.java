package com.k2.vmg.fenrazo;

/**
 * Table settings that the Chắn screen reads when it opens.
 */
public class GameConfig {
    /**
     * Chắn timing and law packed in one number: seconds for a draw or play turn × 10^6, seconds to
     * look at the nọc × 10^4, seconds to declare Ù × 100, plus the law type (0 or 4). The value is
     * the screen's own defaults: 20 s, 8 s, 15 s and law 0.
     */
    public static int chanSetting = 20081500;
}
