/*
 * Encodes UserProfile and SessionInfo messages with E() and reads them back with parseFrom,
 * checking that scalar, string, nested and unknown fields survive and that a message without a
 * required field is rejected. Each test compares toString() of input and output and also checks a
 * few getters, so a dropped or mis-decoded field fails either way.
 */
package com.k2.vmg.fenrazo.message;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;

import org.junit.Test;

public class MessageRoundTripTest {

    private static UserProfile profile() {
        // These values stress the encoding: the accented username takes more UTF-8 bytes than it
        // has chars, gender -1 is a negative varint, and the balance does not fit in an int.
        return UserProfile.newBuilder().setUserId(42).setUsername("Nguyễn").setGender(-1)
                .setBalance(12345678901L).setRoomName("phòng 1").setTableId(300).build();
    }

    @Test
    public void scalarFieldsSurviveEncodeAndParse() throws Exception {
        UserProfile in = profile();
        UserProfile out = UserProfile.parseFrom(in.E());
        assertEquals(in.toString(), out.toString());
        assertEquals("Nguyễn", out.getUsername());
        assertEquals(12345678901L, out.getBalance());
        assertEquals(-1, out.getGender());
    }

    @Test
    public void nestedMessageSurvivesRoundTrip() throws Exception {
        SessionInfo in = SessionInfo.newBuilder().setUser(profile()).setEventType(3)
                .setEventDesc("event").build();
        SessionInfo out = SessionInfo.parseFrom(in.E());
        assertEquals(in.toString(), out.toString());
        assertEquals("Nguyễn", out.getUser().getUsername());
        assertEquals(300, out.getUser().getTableId());
    }

    @Test
    public void unknownFieldsAreSkipped() throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // The unknown fields come before the real ones, so parsing must skip both a varint and a
        // length-delimited value before it reaches the profile's own fields.
        bytes.write(new byte[] {(byte) 0xD0, 0x05, (byte) 0x96, 0x01}); // field 90, varint 150
        bytes.write(new byte[] {(byte) 0xDA, 0x05, 2, 'x', 'y'});        // field 91, 2 bytes
        bytes.write(profile().E());
        assertEquals(profile().toString(), UserProfile.parseFrom(bytes.toByteArray()).toString());
    }

    @Test(expected = b.a.a.a.e.class)
    public void missingRequiredFieldThrows() {
        UserProfile.parseFrom(new byte[] {0x08, 0x2A, 0x28, 0x01}); // id and gender, no username
    }
}
