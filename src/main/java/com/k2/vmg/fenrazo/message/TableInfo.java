/*
 * Decodes and encodes the state of one table: a list of PlayerInfo entries, several optional
 * numeric and string fields, an optional nested AnswerMessage and a list of aCard values.
 * parseFrom walks the tag stream and hands each tag to parseField, which fills a TableInfoBuilder.
 * The nested PlayerInfo and AnswerMessage payloads are decoded with their own child inputs.
 * Writing is split the same way: a() produces the bytes, while b() together with computeExtraSize
 * predicts their count. Any change to a field must therefore be made in parseField, a(), b() and
 * toString together.
 */
package com.k2.vmg.fenrazo.message;

import b.a.a.a.c_2;

import java.io.UnsupportedEncodingException;
import java.util.Vector;

/**
 * Immutable message read from and written to a protobuf-style tag stream. Every optional scalar
 * has a has-flag, and only fields whose flag is set are written, sized or printed. The two
 * repeated fields are always emitted, even when empty.
 */
public final class TableInfo extends b.a.a.a.a_2 {

    /**
     * Reads tags until readTag returns zero or less, which ends the message. Any tag parseField
     * does not recognize is passed to input.b(), so the whole field is consumed and later tags
     * stay aligned.
     */
    static TableInfo parseFrom(b.a.a.a.a.a_2 input) {
        // The first tag is read before the loop. An empty input, whose first read returns zero or
        // less, therefore goes straight to build() with nothing set.
        int tag = readTag(input);

        TableInfoBuilder builder = TableInfo.newBuilder();

        while (tag > 0) {
            // unknown tags are skipped
            if (!parseField(input, builder, tag)) {
                // Skips the unknown field's body. Without this the next readTag would land inside
                // that field's bytes.
                input.b();
            }

            tag = readTag(input);

        }

        // Reached even when no tag was read, in which case every has-flag is false and the vectors
        // are the builder's initial ones.
        return builder.build();
    }

    /**
     * Parses a complete serialized TableInfo from a byte array, using the shared extension
     * registry.
     */
    public static TableInfo parseFrom(byte[] data) {

        // Each call wraps the array in a fresh input. The shared extensionRegistry is the only
        // state reused between calls.
        return TableInfo.parseFrom(new b.a.a.a.a.a_2(data, extensionRegistry));

    }

    public static TableInfoBuilder newBuilder() {
        return new TableInfoBuilder();
    }

    /**
     * Built PlayerInfo objects, one for each nested field-1 payload, in stream order.
     */
    private final Vector players;

    /**
     * Each optional value below is paired with a has-flag. The value counts only when its flag is
     * true, because a(), b() and toString skip it otherwise.
     */
    private final long blind;
    private final boolean hasBlind;
    private final int speedType;
    private final boolean hasSpeedType;

    private final int olpCurrentQuestionNumber;
    private final boolean hasOlpCurrentQuestionNumber;
    private final int olpTotalQuestion;
    private final boolean hasOlpTotalQuestion;
    private final AnswerMessage olpCurrentQuestion;
    private final boolean hasOlpCurrentQuestion;

    private final long maxTo;
    private final boolean hasMaxTo;
    private final long chickenKoin;
    private final boolean hasChickenKoin;
    private final int roomId;
    private final boolean hasRoomId;
    private final String tableName;
    private final boolean hasTableName;
    private final String turn;
    private final boolean hasTurn;
    /**
     * Boxed Integer values from field 12, in the order they arrived.
     */
    private final Vector aCards;

    /**
     * Copies the builder's state. The players and aCards vectors are shared with the builder, not
     * copied, so adding to the builder after build() also changes this message.
     */
    TableInfo(TableInfoBuilder b) {
        this.players = b.players;

        this.blind = b.blind;
        this.hasBlind = b.hasBlind;

        this.speedType = b.speedType;
        this.hasSpeedType = b.hasSpeedType;

        this.olpCurrentQuestionNumber = b.olpCurrentQuestionNumber;
        this.hasOlpCurrentQuestionNumber = b.hasOlpCurrentQuestionNumber;

        this.olpTotalQuestion = b.olpTotalQuestion;
        this.hasOlpTotalQuestion = b.hasOlpTotalQuestion;

        this.olpCurrentQuestion = b.olpCurrentQuestion;
        this.hasOlpCurrentQuestion = b.hasOlpCurrentQuestion;

        this.maxTo = b.maxTo;
        this.hasMaxTo = b.hasMaxTo;

        this.chickenKoin = b.chickenKoin;
        this.hasChickenKoin = b.hasChickenKoin;

        this.roomId = b.roomId;
        this.hasRoomId = b.hasRoomId;

        this.tableName = b.tableName;
        this.hasTableName = b.hasTableName;

        this.turn = b.turn;
        this.hasTurn = b.hasTurn;

        this.aCards = b.aCards;

    }

    /**
     * One registry shared by the top-level input and every nested child input created in
     * parseField.
     */
    private static b.a.a.a.a.a.b_2 extensionRegistry = b.a.a.a.a.a.a_2.a();

    /**
     * Returns true when the tag was handled and false for an unknown tag, so the caller knows to
     * skip it. Cases 1 and 6 read all pending entries for their field number at once through
     * input.e, not one entry per call.
     */
    static boolean parseField(b.a.a.a.a.a_2 input, TableInfoBuilder builder, int tag) {
        switch (tag) {
            case 1: {

                Vector vectors = input.e(1);

                // Each element is the raw byte payload of one nested PlayerInfo, parsed with its
                // own child input. The inner loop stops at the first tag PlayerInfo.parseField
                // rejects, which includes the end of the buffer.
                for (int i = 0; i < vectors.size(); i++) {
                    byte[] buf = ((byte[]) vectors.elementAt(i));

                    PlayerInfoBuilder playerBuilder = PlayerInfo.newBuilder();

                    b.a.a.a.a.a_2 childInput = new b.a.a.a.a.a_2(buf, extensionRegistry);

                    boolean result = true;
                    while (result) {
                        int childTag = readTag(childInput);

                        result = PlayerInfo.parseField(childInput, playerBuilder, childTag);
                    }

                    // Each player is built and appended at once, so players keeps the order of the
                    // payloads. For three payloads A, B and C, getPlayers returns [A, B, C].
                    builder.addPlayer(playerBuilder.build());
                }

                return true;
            }
            case 2: {
                // Fields 2, 7 and 8 are read with input.d and passed to long setters. The int
                // fields 3, 4, 5 and 9 use input.a instead.
                builder.setBlind(input.d(tag));
                return true;
            }
            case 3: {
                builder.setSpeedType(input.a(tag));
                return true;
            }

            case 4: {
                int structType = input.a(tag);

                builder.setOlpCurrentQuestionNumber(structType);
                return true;
            }
            case 5: {
                int structType = input.a(tag);
                builder.setOlpTotalQuestion(structType);
                return true;
            }

            // Field 6 is optional, yet input.e may return several payloads. Each one replaces the
            // previous question, so the last payload wins.
            case 6: {

                Vector vectors = input.e(6);

                for (int i = 0; i < vectors.size(); i++) {
                    byte[] buf = ((byte[]) vectors.elementAt(i));

                    AnswerMessageBuilder answerBuilder = AnswerMessage.newBuilder();

                    b.a.a.a.a.a_2 childInput = new b.a.a.a.a.a_2(buf, extensionRegistry);

                    boolean result = true;
                    while (result) {
                        int childTag = readTag(childInput);

                        result = AnswerMessage.mergeField(childInput, answerBuilder, childTag);
                    }

                    builder.setOlpCurrentQuestion(answerBuilder.build());
                }

                return true;
            }
            case 7: {
                builder.setMaxTo(input.d(tag));
                return true;
            }
            case 8: {
                builder.setChickenKoin(input.d(tag));
                return true;
            }

            case 9: {
                builder.setRoomId(input.a(tag));
                return true;
            }

            case 10: {

                // Both string fields, 10 and 11, are read with input.b, the same reader
                // MailMessage uses for its strings.
                String value = input.b(tag);
                builder.setTableName(value);

                return true;
            }

            case 11: {
                String value = input.b(tag);
                builder.setTurn(value);
                return true;
            }

            // One aCard value per tag. Values are appended in stream order and boxed as Integer.
            case 12: {
                builder.addACard(input.a(tag));
                return true;
            }

            default: {
                // Returning false makes parseFrom call input.b() to skip the field. A tag with
                // field number 13, for example, is passed over and parsing continues with the next
                // tag.
                return false;
            }
        }
    }

    /**
     * A return value of zero or less means the stream has ended.
     */
    static int readTag(b.a.a.a.a.a_2 input) {
        // parseField switches directly on this value, so input.a() must yield the plain numbers 1
        // to 12 for the known fields.
        int tag = input.a();
        return tag;
    }

    /**
     * Size of the length-delimited parts: the repeated player messages and the nested question.
     * b() adds this to the scalar sizes, so it must stay in step with what a() writes for fields 1
     * and 6.
     */
    private int computeExtraSize() {

        int total = 0;
        // The 8 passed here must match the 8 that a() passes for field 1, or the size and the
        // written bytes will differ.
        total += c_2.a(1, 8, players);

        if (hasOlpCurrentQuestion)
            total += c_2.b(6, olpCurrentQuestion.b());
        return total;
    }

    /**
     * Writes fields in ascending field number. Each branch must match a matching branch in b(), or
     * the computed size and the bytes actually written will differ.
     */
    @Override
    public void a(b.a.a.a.c.a_2 output) throws UnsupportedEncodingException {

        // Players come first and in vector order, which is the order parseField appended them.
        output.a(1, 8, players);

        if (hasBlind) {
            output.a(2, blind);
        }

        if (hasSpeedType) {
            output.a(3, speedType);
        }

        if (hasOlpCurrentQuestionNumber) {
            output.a(4, olpCurrentQuestionNumber);
        }

        if (hasOlpTotalQuestion) {
            output.a(5, olpTotalQuestion);
        }

        if (hasOlpCurrentQuestion) {
            // The length prefix must come before the nested body so a reader knows where field 6
            // ends.
            output.b(6, olpCurrentQuestion.b());
            // The nested message writes itself into the same output, directly after its length
            // prefix.
            olpCurrentQuestion.a(output);
        }

        if (hasMaxTo) {
            output.a(7, maxTo);
        }

        if (hasChickenKoin) {
            output.a(8, chickenKoin);
        }

        if (hasRoomId) {
            output.a(9, roomId);
        }

        if (hasTableName) {
            output.a(10, tableName);
        }

        if (hasTurn) {
            output.a(11, turn);
        }

        // Always writes the repeated aCard field. With an empty vector this is assumed to write
        // nothing.
        output.a(12, 2, aCards);
    }

    /**
     * Serialized size of this message. It covers the same fields as a(): scalars here, and fields
     * 1 and 6 in computeExtraSize.
     */
    @Override
    public int b() {
        // Fields 1 and 6 are not counted here; computeExtraSize adds them at the end.
        int totalSize = 0;

        if (hasBlind) {
            totalSize += c_2.a(2, blind);
        }

        if (hasSpeedType) {
            totalSize += c_2.a(3, speedType);
        }

        if (hasOlpCurrentQuestionNumber) {
            totalSize += c_2.a(4, olpCurrentQuestionNumber);
        }

        if (hasOlpTotalQuestion) {
            totalSize += c_2.a(5, olpTotalQuestion);
        }

        if (hasMaxTo) {
            totalSize += c_2.a(7, maxTo);
        }

        if (hasChickenKoin) {
            totalSize += c_2.a(8, chickenKoin);
        }

        if (hasRoomId) {
            totalSize += c_2.a(9, roomId);
        }

        if (hasTableName) {
            totalSize += c_2.a(10, tableName);
        }

        if (hasTurn) {
            totalSize += c_2.a(11, turn);
        }

        // Uses the same 2 that a() passes for field 12. Changing one without the other breaks the
        // size.
        totalSize += c_2.a(12, 2, aCards);

        totalSize += computeExtraSize();
        return totalSize;
    }

    /**
     * <code>repeated .PlayerInfo lstPlayer = 1;</code>
     */

    public Vector getPlayers() {
        // Returns the live vector shared with the builder, so a caller that modifies it changes
        // this message too.
        return players;
    }

    /**
     * <code>optional int64 blind = 2;</code>
     */

    public long getBlind() {
        return blind;
    }

    /**
     * <code>optional int32 speedType = 3;</code>
     */

    public int getSpeedType() {
        return speedType;
    }

    /**
     * <code>optional int32 olpCurrentQuestionNumber = 4;</code>
     */

    public int getOlpCurrentQuestionNumber() {
        return olpCurrentQuestionNumber;
    }

    /**
     * <code>optional int32 olpTotalQuestion = 5;</code>
     */

    public int getOlpTotalQuestion() {
        return olpTotalQuestion;
    }

    /**
     * <code>optional .AnswerMessage olpCurrentQuestion = 6;</code>
     */

    public AnswerMessage getOlpCurrentQuestion() {
        // Meaningful only when field 6 was present; otherwise it is whatever the builder held.
        return olpCurrentQuestion;
    }

    /**
     * <code>optional int64 maxTo = 7;</code>
     */

    public long getMaxTo() {
        return maxTo;
    }

    /**
     * <code>optional int64 chickenKoin = 8;</code>
     */

    public long getChickenKoin() {
        return chickenKoin;
    }

    /**
     * <code>optional string tableName = 10;</code>
     */

    public String getTableName() {
        return tableName;
    }

    /**
     * <code>optional string turn = 11;</code>
     */

    public String getTurn() {
        return turn;
    }

    /**
     * <code>repeated int32 aCard = 12;</code>
     */

    public Vector getACards() {
        // Live vector of boxed Integer values, shared with the builder in the same way as
        // getPlayers.
        return aCards;
    }

    /**
     * Debug text. lstPlayer and aCard are always printed; optional fields appear only when their
     * has-flag is set.
     */
    public String toString() {
        String result = "";
        result = result + getClass().getName() + "(";

        // The players vector is printed with Vector.toString, which calls each PlayerInfo's own
        // toString.
        result = result + "lstPlayer = " + players + "   ";

        if (hasBlind) {
            result = result + "blind = " + blind + "   ";
        }

        if (hasSpeedType) {
            result = result + "speedType = " + speedType + "   ";
        }

        if (hasOlpCurrentQuestionNumber) {
            result = result + "olpCurrentQuestionNumber = " + olpCurrentQuestionNumber + "   ";
        }

        if (hasOlpTotalQuestion) {
            result = result + "olpTotalQuestion = " + olpTotalQuestion + "   ";
        }

        if (hasOlpCurrentQuestion) {
            result = result + "olpCurrentQuestion = " + olpCurrentQuestion + "   ";
        }

        if (hasMaxTo) {
            result = result + "maxTo = " + maxTo + "   ";
        }

        if (hasChickenKoin) {
            result = result + "chickenKoin = " + chickenKoin + "   ";
        }

        if (hasRoomId) {
            result = result + "roomId = " + roomId + "   ";
        }

        if (hasTableName) {
            result = result + "tableName = " + tableName + "   ";
        }

        if (hasTurn) {
            result = result + "turn = " + turn + "   ";
        }
        result = result + "aCard = " + aCards + "   ";

        result = result + ")";

        return result;
    }
}
