/*
 * Collects table state for a TableInfo message through chained calls, each returning the builder.
 * The scalar setters store their value and raise the matching has-flag, while the two adders
 * append to a Vector and raise their flag on the first call. build() passes the builder itself to
 * the TableInfo constructor, so the builder can still be changed afterwards and built again.
 */
package com.k2.vmg.fenrazo.message;

import java.util.Vector;

/**
 * Mutable accumulator for TableInfo. Each setter also sets the field's has-flag so that build()
 * carries presence along with the value. Calling a setter twice keeps the last value.
 */
public class TableInfoBuilder {

    /**
     * Handed to TableInfo by reference in build(), so elements added after build() still show in
     * the built message.
     */
    Vector players = new Vector();
    /**
     * Stays false until the first addPlayer call, even though players already exists as an empty
     * Vector.
     */
    private boolean hasPlayers = false;

    long blind;
    boolean hasBlind = false;

    int speedType;
    boolean hasSpeedType = false;

    int olpCurrentQuestionNumber;
    boolean hasOlpCurrentQuestionNumber = false;

    int olpTotalQuestion;
    boolean hasOlpTotalQuestion = false;

    AnswerMessage olpCurrentQuestion;
    boolean hasOlpCurrentQuestion = false;

    long maxTo;
    boolean hasMaxTo = false;

    long chickenKoin;
    boolean hasChickenKoin = false;

    int roomId;
    boolean hasRoomId = false;

    String tableName;
    boolean hasTableName = false;

    String turn;
    boolean hasTurn = false;

    Vector aCards = new Vector();
    /**
     * Set only by addACard; stays false while no card has been added.
     */
    private boolean hasACards = false;

    /**
     * Package-private: create instances through TableInfo.newBuilder().
     */
    TableInfoBuilder() {
    }

    /**
     * Each call makes a new TableInfo from this same builder, so two calls give two messages built
     * from shared state.
     */
    public TableInfo build() {
        return new TableInfo(this);
    }

    public TableInfoBuilder setSpeedType(int value) {
        speedType = value;
        hasSpeedType = true;
        return this;
    }

    public TableInfoBuilder setBlind(long value) {
        blind = value;
        hasBlind = true;
        return this;
    }

    /**
     * A null value is stored as is and still marks the question as present.
     */
    public TableInfoBuilder setOlpCurrentQuestion(AnswerMessage value) {
        olpCurrentQuestion = value;
        hasOlpCurrentQuestion = true;
        return this;
    }

    public TableInfoBuilder addPlayer(PlayerInfo pi) {

        // The flag only ever moves from false to true; a null pi is still appended, since Vector
        // accepts null, and still sets it.
        if (!hasPlayers)
            hasPlayers = true;

        players.addElement(pi);

        return this;
    }

    public TableInfoBuilder setTableName(String value) {
        tableName = value;
        hasTableName = true;
        return this;
    }

    public TableInfoBuilder setOlpCurrentQuestionNumber(int value) {
        olpCurrentQuestionNumber = value;
        hasOlpCurrentQuestionNumber = true;
        return this;
    }

    public TableInfoBuilder setMaxTo(long value) {
        maxTo = value;
        hasMaxTo = true;
        return this;
    }

    public TableInfoBuilder setTurn(String value) {
        turn = value;
        hasTurn = true;
        return this;
    }

    public TableInfoBuilder setOlpTotalQuestion(int value) {
        olpTotalQuestion = value;
        hasOlpTotalQuestion = true;
        return this;
    }

    public TableInfoBuilder setChickenKoin(long value) {
        chickenKoin = value;
        hasChickenKoin = true;
        return this;
    }

    public TableInfoBuilder setRoomId(int value) {
        roomId = value;
        hasRoomId = true;
        return this;
    }

    public TableInfoBuilder addACard(int obj) {

        if (!hasACards)
            hasACards = true;

        // The int is boxed because a Vector holds objects; duplicates are kept, so addACard(5)
        // called twice leaves two equal Integers in aCards.
        aCards.addElement(new Integer(obj));

        return this;

    }

}
