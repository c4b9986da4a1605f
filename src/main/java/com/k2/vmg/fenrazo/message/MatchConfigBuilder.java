/*
 * Gathers the seven MatchConfig values plus a presence flag for each; every setter stores its
 * value and sets that flag. MatchConfig requires the flags for level, looseMatch, winMatch, rate
 * and gameTitle, and reads the other two flags to decide what to write.
 */
package com.k2.vmg.fenrazo.message;

public class MatchConfigBuilder {
    int level;
    int looseMatch;
    int winMatch;
    int rate;
    String gameTitle;
    String experience;
    boolean hasExperience;
    String deuceMatch;
    boolean hasDeuceMatch;
    boolean hasLevel;
    boolean hasLooseMatch;
    boolean hasWinMatch;
    boolean hasRate;
    boolean hasGameTitle;
    /**
     * All flags start false, so a fresh builder passed to build() throws.
     */
    MatchConfigBuilder() {
        this.hasLevel = false;
        this.hasLooseMatch = false;
        this.hasWinMatch = false;
        this.hasRate = false;
        this.hasGameTitle = false;
        this.hasExperience = false;
        this.hasDeuceMatch = false;
    }
    public MatchConfig build() {
        return new MatchConfig(this);
    }
    public MatchConfigBuilder setLevel(final int value) {
        this.level = value;
        this.hasLevel = true;
        return this;
    }
    public MatchConfigBuilder setGameTitle(final String value) {
        this.gameTitle = value;
        this.hasGameTitle = true;
        return this;
    }
    /**
     * Setting experience to null still marks it present.
     */
    public MatchConfigBuilder setExperience(final String value) {
        this.experience = value;
        this.hasExperience = true;
        return this;
    }
    public MatchConfigBuilder setLooseMatch(final int value) {
        this.looseMatch = value;
        this.hasLooseMatch = true;
        return this;
    }
    public MatchConfigBuilder setDeuceMatch(final String value) {
        this.deuceMatch = value;
        this.hasDeuceMatch = true;
        return this;
    }
    public MatchConfigBuilder setWinMatch(final int value) {
        this.winMatch = value;
        this.hasWinMatch = true;
        return this;
    }
    public MatchConfigBuilder setRate(final int value) {
        this.rate = value;
        this.hasRate = true;
        return this;
    }
}
