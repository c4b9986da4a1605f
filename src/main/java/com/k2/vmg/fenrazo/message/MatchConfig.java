/*
 * A message describing a match configuration with five required fields and two optional strings.
 * mergeField maps field numbers 1–7 onto builder setters. The constructor copies the values once
 * their presence flags check out. a(output) writes fields 1–5 always and 6–7 only when flagged,
 * and b() and toString follow the same rule. Any field added must be handled in all four places in
 * matching order.
 */
package com.k2.vmg.fenrazo.message;

import b.a.a.a.c_2;

import java.io.UnsupportedEncodingException;

public final class MatchConfig extends b.a.a.a.a_2 {
    private static b.a.a.a.a.a.b_2 schema;
    private final int level;
    private final int looseMatch;
    private final int winMatch;
    private final int rate;
    private final String gameTitle;
    private final String experience;
    private final boolean hasExperience;
    private final String deuceMatch;
    private final boolean hasDeuceMatch;
    
    static {
        MatchConfig.schema = b.a.a.a.a.a.a_2.a();
    }
    
    MatchConfig(final MatchConfigBuilder builder) {
        // Any one of fields 1–5 unset throws. The message lists each flag, for example
        // "rate:false" when setRate was never called.
        if (!builder.hasLevel || !builder.hasLooseMatch || !builder.hasWinMatch || !builder.hasRate || !builder.hasGameTitle) {
            throw new b.a.a.a.e("Not all required fields were included (false = not included in message),  level:" + builder.hasLevel + " looseMatch:" + builder.hasLooseMatch + " winMatch:" + builder.hasWinMatch + " rate:" + builder.hasRate + " gameTitle:" + builder.hasGameTitle);
        }
        this.level = builder.level;
        this.looseMatch = builder.looseMatch;
        this.winMatch = builder.winMatch;
        this.rate = builder.rate;
        this.gameTitle = builder.gameTitle;
        // Optional values are copied with their flags; an unset experience stays null and
        // getExperience returns it.
        this.experience = builder.experience;
        this.hasExperience = builder.hasExperience;
        this.deuceMatch = builder.deuceMatch;
        this.hasDeuceMatch = builder.hasDeuceMatch;
    }
    
    public static MatchConfigBuilder newBuilder() {
        return new MatchConfigBuilder();
    }
    
    /**
     * Numbers 1–4 read ints via input.a and 5–7 read strings via input.b; number 8 returns false
     * and the builder is untouched.
     */
    static boolean mergeField(final b.a.a.a.a.a_2 input, final MatchConfigBuilder builder, final int number) {
        boolean rt = true;
        switch (number) {
            case 1: {
                builder.setLevel(input.a(number));
                break;
            }
            case 2: {
                builder.setLooseMatch(input.a(number));
                break;
            }
            case 3: {
                builder.setWinMatch(input.a(number));
                break;
            }
            case 4: {
                builder.setRate(input.a(number));
                break;
            }
            case 5: {
                builder.setGameTitle(input.b(number));
                break;
            }
            case 6: {
                builder.setExperience(input.b(number));
                break;
            }
            case 7: {
                builder.setDeuceMatch(input.b(number));
                break;
            }
            default: {
                rt = false;
                break;
            }
        }
        return rt;
    }
    
    private int unknownSize() {
        final int size = 0;
        return size;
    }
    
    @Override
    public void a(final b.a.a.a.c.a_2 output) throws UnsupportedEncodingException {
        output.a(1, this.level);
        output.a(2, this.looseMatch);
        output.a(3, this.winMatch);
        output.a(4, this.rate);
        output.a(5, this.gameTitle);
        // Optional fields are left out of the output entirely when unset, not written as empty.
        if (this.hasExperience) {
            output.a(6, this.experience);
        }
        if (this.hasDeuceMatch) {
            output.a(7, this.deuceMatch);
        }
    }
    
    @Override
    public int b() {
        int size = 0;
        size += c_2.a(1, this.level);
        size += c_2.a(2, this.looseMatch);
        size += c_2.a(3, this.winMatch);
        size += c_2.a(4, this.rate);
        size += c_2.a(5, this.gameTitle);
        // Must mirror the conditions in a(output) so the size matches what is written.
        if (this.hasExperience) {
            size += c_2.a(6, this.experience);
        }
        if (this.hasDeuceMatch) {
            size += c_2.a(7, this.deuceMatch);
        }
        size += this.unknownSize();
        return size;
    }
    
    public int getLevel() {
        return this.level;
    }
    
    public int getLooseMatch() {
        return this.looseMatch;
    }
    
    public int getWinMatch() {
        return this.winMatch;
    }
    
    public int getRate() {
        return this.rate;
    }
    
    public String getGameTitle() {
        return this.gameTitle;
    }
    
    public String getExperience() {
        return this.experience;
    }
    
    public String toString() {
        String ret = "";
        ret += this.getClass().getName() + "(";
        ret = ret + "level = " + this.level + "   ";
        ret = ret + "looseMatch = " + this.looseMatch + "   ";
        ret = ret + "winMatch = " + this.winMatch + "   ";
        ret = ret + "rate = " + this.rate + "   ";
        ret = ret + "gameTitle = " + this.gameTitle + "   ";
        // Only present optional fields appear in the text.
        if (this.hasExperience) {
            ret = ret + "experience = " + this.experience + "   ";
        }
        if (this.hasDeuceMatch) {
            ret = ret + "deuceMatch = " + this.deuceMatch + "   ";
        }
        ret += ")";
        return ret;
    }
}
