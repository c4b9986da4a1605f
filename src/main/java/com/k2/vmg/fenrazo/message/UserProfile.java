/*
 * Holds a user record of 41 tagged fields, read from a byte array and written to the output given
 * to a(...). parseFrom wraps the bytes in a stream that shares the static registry, and readFrom
 * hands each tag to parseField, which routes it to one UserProfileBuilder setter. build() runs the
 * constructor, which rejects a record lacking tag 1, 2 or 5 and then copies every builder field.
 * Tags 3 and 17 are embedded ListValues and MatchConfig messages, each parsed from its own stream.
 * Every field except tags 1, 2, 5 and 17 has a has-flag, and a(...), b() and toString all test the
 * same flags, so such a field is written, counted and printed only when it was set.
 */
package com.k2.vmg.fenrazo.message;

import b.a.a.a.c_2;

import java.io.UnsupportedEncodingException;
import java.util.Vector;

public final class UserProfile extends b.a.a.a.a_2 {
    /**
     * Created once at class load and passed to every stream this class opens, including the nested
     * ones for tags 3 and 17.
     */
    private static b.a.a.a.a.a.b_2 extensionRegistry = b.a.a.a.a.a.a_2.a();
    /**
     * userId, username and gender have no has-flag because the constructor refuses to build
     * without them, so a built profile always holds all three.
     */
    private final int userId;
    private final String username;
    /**
     * Only one ListValues is kept even though tag 3 may carry several entries; parseField keeps
     * the last one it reads.
     */
    private final ListValues avatar;
    /**
     * Each has-flag belongs to the field declared just before it and decides whether that field is
     * written in a(...), counted in b() and printed by toString. When the flag is false, the field
     * holds the builder's Java default of 0, 0L or null.
     */
    private final boolean hasAvatar;
    private final long balance;
    private final boolean hasBalance;
    private final int gender;
    private final int status;
    private final boolean hasStatus;
    private final int online;
    private final boolean hasOnline;
    private final int roomId;
    private final boolean hasRoomId;
    private final String roomName;
    private final boolean hasRoomName;
    private final int tableId;
    private final boolean hasTableId;
    private final String tableName;
    private final boolean hasTableName;
    private final String gameName;
    private final boolean hasGameName;
    private final int god;
    private final boolean hasGod;
    private final int winMatch;
    private final boolean hasWinMatch;
    private final int looseMatch;
    private final boolean hasLooseMatch;
    private final int level;
    private final boolean hasLevel;
    /**
     * Tag-17 entries in arrival order; the list has no flag and always goes to output and c_2,
     * even when it is empty.
     */
    private final Vector expList;
    private final int quiter;
    private final boolean hasQuiter;
    private final String guildName;
    private final boolean hasGuildName;
    private final String guildIcon;
    private final boolean hasGuildIcon;
    private final String imgAvatar;
    private final boolean hasImgAvatar;
    private final String experience;
    private final boolean hasExperience;
    private final int deuceMatch;
    private final boolean hasDeuceMatch;
    private final String mobile;
    private final boolean hasMobile;
    private final String userStatus;
    private final boolean hasUserStatus;
    private final String name;
    private final boolean hasName;
    private final String relationship;
    private final boolean hasRelationship;
    private final String birthday;
    private final boolean hasBirthday;
    private final String address;
    private final boolean hasAddress;
    private final String addtionInfor;
    private final boolean hasAddtionInfor;
    private final String screenName;
    private final boolean hasScreenName;
    private final String session;
    private final boolean hasSession;
    private final int avatarId;
    private final boolean hasAvatarId;
    private final String email;
    private final boolean hasEmail;
    private final int vipLevel;
    private final boolean hasVipLevel;
    private final int groupId;
    private final boolean hasGroupId;
    private final int groupLevel;
    private final boolean hasGroupLevel;
    private final int groupRank;
    private final boolean hasGroupRank;
    private final int groupType;
    private final boolean hasGroupType;
    private final long lastLoginTime;
    private final boolean hasLastLoginTime;
    private final String avatarFrame;
    private final boolean hasAvatarFrame;

    /**
     * The required tags are checked before any field is copied, so a failed build throws b.a.a.a.e
     * and makes no object. The message shows each flag; for example, a record with only tags 1 and
     * 5 reports id:true username:false gender:true.
     */
    UserProfile(UserProfileBuilder builder) {
        if (!builder.hasUserId || !builder.hasUsername || !builder.hasGender) {
            throw new b.a.a.a.e("Not all required fields were included (false = not included in message),  id:" + builder.hasUserId + " username:" + builder.hasUsername + " gender:" + builder.hasGender);
        }
        // Every value and flag is copied one for one, so a new field must be added here as well as
        // in the builder, parseField, a(...), b() and toString.
        this.userId = builder.userId;
        this.username = builder.username;
        // The avatar and expList references are stored as they are, so this profile shares those
        // objects with the builder that made it.
        this.avatar = builder.avatar;
        this.hasAvatar = builder.hasAvatar;
        this.balance = builder.balance;
        this.hasBalance = builder.hasBalance;
        this.gender = builder.gender;
        this.status = builder.status;
        this.hasStatus = builder.hasStatus;
        this.online = builder.online;
        this.hasOnline = builder.hasOnline;
        this.roomId = builder.roomId;
        this.hasRoomId = builder.hasRoomId;
        this.roomName = builder.roomName;
        this.hasRoomName = builder.hasRoomName;
        this.tableId = builder.tableId;
        this.hasTableId = builder.hasTableId;
        this.tableName = builder.tableName;
        this.hasTableName = builder.hasTableName;
        this.gameName = builder.gameName;
        this.hasGameName = builder.hasGameName;
        this.god = builder.god;
        this.hasGod = builder.hasGod;
        this.winMatch = builder.winMatch;
        this.hasWinMatch = builder.hasWinMatch;
        this.looseMatch = builder.looseMatch;
        this.hasLooseMatch = builder.hasLooseMatch;
        this.level = builder.level;
        this.hasLevel = builder.hasLevel;
        this.expList = builder.expList;
        this.quiter = builder.quiter;
        this.hasQuiter = builder.hasQuiter;
        this.guildName = builder.guildName;
        this.hasGuildName = builder.hasGuildName;
        this.guildIcon = builder.guildIcon;
        this.hasGuildIcon = builder.hasGuildIcon;
        this.imgAvatar = builder.imgAvatar;
        this.hasImgAvatar = builder.hasImgAvatar;
        this.experience = builder.experience;
        this.hasExperience = builder.hasExperience;
        this.deuceMatch = builder.deuceMatch;
        this.hasDeuceMatch = builder.hasDeuceMatch;
        this.mobile = builder.mobile;
        this.hasMobile = builder.hasMobile;
        this.userStatus = builder.userStatus;
        this.hasUserStatus = builder.hasUserStatus;
        this.name = builder.name;
        this.hasName = builder.hasName;
        this.relationship = builder.relationship;
        this.hasRelationship = builder.hasRelationship;
        this.birthday = builder.birthday;
        this.hasBirthday = builder.hasBirthday;
        this.address = builder.address;
        this.hasAddress = builder.hasAddress;
        this.addtionInfor = builder.addtionInfor;
        this.hasAddtionInfor = builder.hasAddtionInfor;
        this.screenName = builder.screenName;
        this.hasScreenName = builder.hasScreenName;
        this.session = builder.session;
        this.hasSession = builder.hasSession;
        this.avatarId = builder.avatarId;
        this.hasAvatarId = builder.hasAvatarId;
        this.email = builder.email;
        this.hasEmail = builder.hasEmail;
        this.vipLevel = builder.vipLevel;
        this.hasVipLevel = builder.hasVipLevel;
        this.groupId = builder.groupId;
        this.hasGroupId = builder.hasGroupId;
        this.groupLevel = builder.groupLevel;
        this.hasGroupLevel = builder.hasGroupLevel;
        this.groupRank = builder.groupRank;
        this.hasGroupRank = builder.hasGroupRank;
        this.groupType = builder.groupType;
        this.hasGroupType = builder.hasGroupType;
        this.lastLoginTime = builder.lastLoginTime;
        this.hasLastLoginTime = builder.hasLastLoginTime;
        this.avatarFrame = builder.avatarFrame;
        this.hasAvatarFrame = builder.hasAvatarFrame;
    }

    /**
     * Supplies the terms for the two embedded-message tags, which b() leaves out of its own chain.
     * Tag 3 is counted only when hasAvatar is set, using avatar.b(). Tag 17 is always counted,
     * with the same 8 that a(...) passes for the list.
     */
    private int sizeOfAvatarAndExp() {
        int size = 0;
        if (this.hasAvatar) {
            size = 0 + c_2.b(3, this.avatar.b());
        }
        // With no avatar, size is still 0 here and only the tag-17 term is returned.
        return size + c_2.a(17, 8, this.expList);
    }

    /**
     * Reads tags until readTag gives 0 or less, then builds once. The required-field check
     * therefore runs only after the whole stream has been consumed, and a missing tag 1, 2 or 5
     * surfaces as the constructor's exception.
     */
    static UserProfile readFrom(b.a.a.a.a.a_2 input) {
        int tag = readTag(input);
        UserProfileBuilder builder = newBuilder();
        while (tag > 0) {
            // Tags this message does not know are skipped
            if (!parseField(input, builder, tag)) {
                input.b();
            }
            tag = readTag(input);
        }
        return builder.build();
    }

    /**
     * Each call makes a new stream over the given array; only the static registry is shared
     * between calls.
     */
    public static UserProfile parseFrom(byte[] data) {
        return readFrom(new b.a.a.a.a.a_2(data, extensionRegistry));
    }

    /**
     * The builder's constructor is package-private, so code outside this package obtains builders
     * here; each call returns a fresh one with every flag false.
     */
    public static UserProfileBuilder newBuilder() {
        return new UserProfileBuilder();
    }

    /**
     * Returns true for tags 1 to 41 and false for any other tag, which readFrom takes as the
     * signal to skip it. The reader call follows the setter's parameter type: input.a for int,
     * input.b for String, input.d for long, and input.e for the embedded tags 3 and 17.
     */
    static boolean parseField(b.a.a.a.a.a_2 input, UserProfileBuilder builder, int tag) {
        boolean done = false;
        Vector messages;
        int i;
        switch (tag) {
            case 1:
                // Tag 1 sets hasUserId, one of the three flags the constructor requires.
                builder.setUserId(input.a(tag));
                done = true;
                break;
            case 2:
                // setUsername raises hasUsername whatever String comes back, so an empty name
                // still passes the required check.
                builder.setUsername(input.b(tag));
                done = true;
                break;
            case 3:
                // Each entry is an embedded message in its own byte array
                messages = input.e(3);
                // Every entry is parsed, but each setAvatar call replaces the one before it, so
                // with two tag-3 entries only the second survives.
                for (i = 0; i < messages.size(); i++) {
                    byte[] field = (byte[]) messages.elementAt(i);
                    ListValuesBuilder subBuilder = ListValues.newBuilder();
                    b.a.a.a.a.a_2 dataStream = new b.a.a.a.a.a_2(field, extensionRegistry);
                    boolean flag = true;
                    // mergeField is fed tags from the entry's own stream until it returns false;
                    // the outer input is not read inside this loop.
                    while (flag) {
                        flag = ListValues.mergeField(dataStream, subBuilder, readTag(dataStream));
                    }
                    builder.setAvatar(subBuilder.build());
                }
                done = true;
                break;
            case 4:
                // Tags 4 and 40 are the only ones read through input.d, matching their long
                // fields.
                builder.setBalance(input.d(tag));
                done = true;
                break;
            case 5:
                // Gender is the third required tag, and reading it here is what raises hasGender.
                builder.setGender(input.a(tag));
                done = true;
                break;
            case 6:
                builder.setStatus(input.a(tag));
                done = true;
                break;
            case 7:
                builder.setOnline(input.a(tag));
                done = true;
                break;
            case 8:
                // A repeated tag overwrites, since the setter keeps the later value; for example,
                // tag 8 read as 3 and then as 9 leaves roomId at 9.
                builder.setRoomId(input.a(tag));
                done = true;
                break;
            case 9:
                builder.setRoomName(input.b(tag));
                done = true;
                break;
            case 10:
                builder.setTableId(input.a(tag));
                done = true;
                break;
            case 11:
                builder.setTableName(input.b(tag));
                done = true;
                break;
            case 12:
                builder.setGameName(input.b(tag));
                done = true;
                break;
            case 13:
                builder.setGod(input.a(tag));
                done = true;
                break;
            case 14:
                builder.setWinMatch(input.a(tag));
                done = true;
                break;
            case 15:
                builder.setLooseMatch(input.a(tag));
                done = true;
                break;
            case 16:
                builder.setLevel(input.a(tag));
                done = true;
                break;
            case 17:
                // Unlike tag 3, each tag-17 entry is appended through addExp, so every entry is
                // kept in arrival order.
                messages = input.e(17);
                for (i = 0; i < messages.size(); i++) {
                    byte[] field = (byte[]) messages.elementAt(i);
                    MatchConfigBuilder subBuilder = MatchConfig.newBuilder();
                    b.a.a.a.a.a_2 dataStream = new b.a.a.a.a.a_2(field, extensionRegistry);
                    boolean flag = true;
                    while (flag) {
                        flag = MatchConfig.mergeField(dataStream, subBuilder, readTag(dataStream));
                    }
                    builder.addExp(subBuilder.build());
                }
                done = true;
                break;
            case 18:
                builder.setQuiter(input.a(tag));
                done = true;
                break;
            case 19:
                builder.setGuildName(input.b(tag));
                done = true;
                break;
            case 20:
                builder.setGuildIcon(input.b(tag));
                done = true;
                break;
            case 21:
                builder.setImgAvatar(input.b(tag));
                done = true;
                break;
            case 22:
                builder.setExperience(input.b(tag));
                done = true;
                break;
            case 23:
                builder.setDeuceMatch(input.a(tag));
                done = true;
                break;
            case 24:
                builder.setMobile(input.b(tag));
                done = true;
                break;
            case 25:
                builder.setUserStatus(input.b(tag));
                done = true;
                break;
            case 26:
                builder.setName(input.b(tag));
                done = true;
                break;
            case 27:
                builder.setRelationship(input.b(tag));
                done = true;
                break;
            case 28:
                builder.setBirthday(input.b(tag));
                done = true;
                break;
            case 29:
                builder.setAddress(input.b(tag));
                done = true;
                break;
            case 30:
                builder.setAddtionInfor(input.b(tag));
                done = true;
                break;
            case 31:
                builder.setScreenName(input.b(tag));
                done = true;
                break;
            case 32:
                builder.setSession(input.b(tag));
                done = true;
                break;
            case 33:
                builder.setAvatarId(input.a(tag));
                done = true;
                break;
            case 34:
                builder.setEmail(input.b(tag));
                done = true;
                break;
            case 35:
                builder.setVipLevel(input.a(tag));
                done = true;
                break;
            case 36:
                builder.setGroupId(input.a(tag));
                done = true;
                break;
            case 37:
                builder.setGroupLevel(input.a(tag));
                done = true;
                break;
            case 38:
                builder.setGroupRank(input.a(tag));
                done = true;
                break;
            case 39:
                builder.setGroupType(input.a(tag));
                done = true;
                break;
            case 40:
                builder.setLastLoginTime(input.d(tag));
                done = true;
                break;
            case 41:
                builder.setAvatarFrame(input.b(tag));
                done = true;
                break;
        }
        return done;
    }

    /**
     * Used both by readFrom on the outer input and by parseField on each nested stream, so all tag
     * reads go through one place.
     */
    static int readTag(b.a.a.a.a.a_2 input) {
        return input.a();
    }

    /**
     * These getters return the stored value even when its has-flag is false, giving null for a
     * String and 0 for a number; no getter in this class reports the flags.
     */
    public String getAddress() {
        return this.address;
    }

    public String getAddtionInfor() {
        return this.addtionInfor;
    }

    public String getScreenName() {
        return this.screenName;
    }

    public String getSession() {
        return this.session;
    }

    public int getAvatarId() {
        return this.avatarId;
    }

    public String getEmail() {
        return this.email;
    }

    public int getVipLevel() {
        return this.vipLevel;
    }

    public int getGroupId() {
        return this.groupId;
    }

    public int getGroupLevel() {
        return this.groupLevel;
    }

    public int getGroupRank() {
        return this.groupRank;
    }

    public int getGroupType() {
        return this.groupType;
    }

    public long getLastLoginTime() {
        return this.lastLoginTime;
    }

    public String getAvatarFrame() {
        return this.avatarFrame;
    }

    /**
     * Writes fields in ascending tag order from 1 to 41. Tags 1, 2, 5 and 17 go out with no flag
     * test, and every other field goes out only when its has-flag is set.
     */
    @Override
    public void a(b.a.a.a.c.a_2 output) throws UnsupportedEncodingException {
        // The constructor guarantees that tags 1, 2 and 5 were set, which is why they need no flag
        // test here.
        output.a(1, this.userId);
        output.a(2, this.username);
        if (this.hasAvatar) {
            // The value of avatar.b() goes under tag 3 first, and then the avatar writes its own
            // fields to the same output. b() counts tag 3 from the same avatar.b(), so these two
            // spots must change together.
            output.b(3, this.avatar.b());
            this.avatar.a(output);
        }
        if (this.hasBalance) {
            output.a(4, this.balance);
        }
        output.a(5, this.gender);
        if (this.hasStatus) {
            output.a(6, this.status);
        }
        if (this.hasOnline) {
            output.a(7, this.online);
        }
        if (this.hasRoomId) {
            output.a(8, this.roomId);
        }
        if (this.hasRoomName) {
            output.a(9, this.roomName);
        }
        if (this.hasTableId) {
            output.a(10, this.tableId);
        }
        if (this.hasTableName) {
            output.a(11, this.tableName);
        }
        if (this.hasGameName) {
            output.a(12, this.gameName);
        }
        if (this.hasGod) {
            output.a(13, this.god);
        }
        if (this.hasWinMatch) {
            output.a(14, this.winMatch);
        }
        if (this.hasLooseMatch) {
            output.a(15, this.looseMatch);
        }
        if (this.hasLevel) {
            output.a(16, this.level);
        }
        // The whole list is handed over with the same 8 used in sizeOfAvatarAndExp, and an empty
        // list still makes this call.
        output.a(17, 8, this.expList);
        if (this.hasQuiter) {
            output.a(18, this.quiter);
        }
        if (this.hasGuildName) {
            output.a(19, this.guildName);
        }
        if (this.hasGuildIcon) {
            output.a(20, this.guildIcon);
        }
        if (this.hasImgAvatar) {
            output.a(21, this.imgAvatar);
        }
        if (this.hasExperience) {
            output.a(22, this.experience);
        }
        if (this.hasDeuceMatch) {
            output.a(23, this.deuceMatch);
        }
        if (this.hasMobile) {
            output.a(24, this.mobile);
        }
        if (this.hasUserStatus) {
            output.a(25, this.userStatus);
        }
        if (this.hasName) {
            output.a(26, this.name);
        }
        if (this.hasRelationship) {
            output.a(27, this.relationship);
        }
        if (this.hasBirthday) {
            output.a(28, this.birthday);
        }
        if (this.hasAddress) {
            output.a(29, this.address);
        }
        if (this.hasAddtionInfor) {
            output.a(30, this.addtionInfor);
        }
        if (this.hasScreenName) {
            output.a(31, this.screenName);
        }
        if (this.hasSession) {
            output.a(32, this.session);
        }
        if (this.hasAvatarId) {
            output.a(33, this.avatarId);
        }
        if (this.hasEmail) {
            output.a(34, this.email);
        }
        if (this.hasVipLevel) {
            output.a(35, this.vipLevel);
        }
        if (this.hasGroupId) {
            output.a(36, this.groupId);
        }
        if (this.hasGroupLevel) {
            output.a(37, this.groupLevel);
        }
        if (this.hasGroupRank) {
            output.a(38, this.groupRank);
        }
        if (this.hasGroupType) {
            output.a(39, this.groupType);
        }
        if (this.hasLastLoginTime) {
            output.a(40, this.lastLoginTime);
        }
        if (this.hasAvatarFrame) {
            output.a(41, this.avatarFrame);
        }
    }

    /**
     * Sums one c_2 term per field that a(...) writes, under the same flag tests, and adds the
     * tag-3 and tag-17 terms from sizeOfAvatarAndExp last. A field added to a(...) needs a
     * matching term here.
     */
    @Override
    public int b() {
        // The two required tags open the sum with no flag test, as gender does below.
        int size = ((0 + c_2.a(1, this.userId)) + c_2.a(2, this.username));
        if (this.hasBalance) {
            size += c_2.a(4, this.balance);
        }
        size += c_2.a(5, this.gender);
        if (this.hasStatus) {
            size += c_2.a(6, this.status);
        }
        if (this.hasOnline) {
            size += c_2.a(7, this.online);
        }
        if (this.hasRoomId) {
            size += c_2.a(8, this.roomId);
        }
        if (this.hasRoomName) {
            size += c_2.a(9, this.roomName);
        }
        if (this.hasTableId) {
            size += c_2.a(10, this.tableId);
        }
        if (this.hasTableName) {
            size += c_2.a(11, this.tableName);
        }
        if (this.hasGameName) {
            size += c_2.a(12, this.gameName);
        }
        if (this.hasGod) {
            size += c_2.a(13, this.god);
        }
        if (this.hasWinMatch) {
            size += c_2.a(14, this.winMatch);
        }
        if (this.hasLooseMatch) {
            size += c_2.a(15, this.looseMatch);
        }
        if (this.hasLevel) {
            size += c_2.a(16, this.level);
        }
        // Tag 17 falls between 16 and 18 in a(...) but is counted in sizeOfAvatarAndExp, not here.
        if (this.hasQuiter) {
            size += c_2.a(18, this.quiter);
        }
        if (this.hasGuildName) {
            size += c_2.a(19, this.guildName);
        }
        if (this.hasGuildIcon) {
            size += c_2.a(20, this.guildIcon);
        }
        if (this.hasImgAvatar) {
            size += c_2.a(21, this.imgAvatar);
        }
        if (this.hasExperience) {
            size += c_2.a(22, this.experience);
        }
        if (this.hasDeuceMatch) {
            size += c_2.a(23, this.deuceMatch);
        }
        if (this.hasMobile) {
            size += c_2.a(24, this.mobile);
        }
        if (this.hasUserStatus) {
            size += c_2.a(25, this.userStatus);
        }
        if (this.hasName) {
            size += c_2.a(26, this.name);
        }
        if (this.hasRelationship) {
            size += c_2.a(27, this.relationship);
        }
        if (this.hasBirthday) {
            size += c_2.a(28, this.birthday);
        }
        if (this.hasAddress) {
            size += c_2.a(29, this.address);
        }
        if (this.hasAddtionInfor) {
            size += c_2.a(30, this.addtionInfor);
        }
        if (this.hasScreenName) {
            size += c_2.a(31, this.screenName);
        }
        if (this.hasSession) {
            size += c_2.a(32, this.session);
        }
        if (this.hasAvatarId) {
            size += c_2.a(33, this.avatarId);
        }
        if (this.hasEmail) {
            size += c_2.a(34, this.email);
        }
        if (this.hasVipLevel) {
            size += c_2.a(35, this.vipLevel);
        }
        if (this.hasGroupId) {
            size += c_2.a(36, this.groupId);
        }
        if (this.hasGroupLevel) {
            size += c_2.a(37, this.groupLevel);
        }
        if (this.hasGroupRank) {
            size += c_2.a(38, this.groupRank);
        }
        if (this.hasGroupType) {
            size += c_2.a(39, this.groupType);
        }
        if (this.hasLastLoginTime) {
            size += c_2.a(40, this.lastLoginTime);
        }
        if (this.hasAvatarFrame) {
            size += c_2.a(41, this.avatarFrame);
        }
        return size + sizeOfAvatarAndExp();
    }

    public String getUsername() {
        return this.username;
    }

    /**
     * Returns 0 when tag 4 was absent, which the getters alone cannot tell apart from a real zero
     * balance.
     */
    public long getBalance() {
        return this.balance;
    }

    public int getGender() {
        return this.gender;
    }

    public int getStatus() {
        return this.status;
    }

    public int getOnline() {
        return this.online;
    }

    public int getRoomId() {
        return this.roomId;
    }

    public String getRoomName() {
        return this.roomName;
    }

    public int getTableId() {
        return this.tableId;
    }

    public String getTableName() {
        return this.tableName;
    }

    public String getGameName() {
        return this.gameName;
    }

    public int getGod() {
        return this.god;
    }

    public int getWinMatch() {
        return this.winMatch;
    }

    public int getLooseMatch() {
        return this.looseMatch;
    }

    public int getLevel() {
        return this.level;
    }

    /**
     * Returns the live list, the same object the builder holds, so changes made through either are
     * seen by both.
     */
    public Vector getExpList() {
        return this.expList;
    }

    public String getGuildName() {
        return this.guildName;
    }

    public String getGuildIcon() {
        return this.guildIcon;
    }

    public String getImgAvatar() {
        return this.imgAvatar;
    }

    public String getExperience() {
        return this.experience;
    }

    public String getMobile() {
        return this.mobile;
    }

    public String getUserStatus() {
        return this.userStatus;
    }

    public String getName() {
        return this.name;
    }

    public String getRelationship() {
        return this.relationship;
    }

    public String getBirthday() {
        return this.birthday;
    }

    /**
     * Builds the class name followed by label = value pairs in tag order, each pair followed by
     * three spaces. Optional fields appear only when set, and the list always appears. For
     * example, a profile with only tags 1, 2 and 5 gives com.k2.vmg.fenrazo.message.UserProfile(id
     * = 7   username = bo   gender = 1   exp = []   ).
     */
    @Override
    public String toString() {
        String output = "" + getClass().getName() + "(";
        output = ((output + "id = " + this.userId + "   ") + "username = " + this.username + "   ");
        if (this.hasAvatar) {
            // The avatar is printed through its own toString under the label lstAvatarId, just as
            // userId appears under the label id.
            output = output + "lstAvatarId = " + this.avatar + "   ";
        }
        if (this.hasBalance) {
            output = output + "balance = " + this.balance + "   ";
        }
        output = output + "gender = " + this.gender + "   ";
        if (this.hasStatus) {
            output = output + "status = " + this.status + "   ";
        }
        if (this.hasOnline) {
            output = output + "online = " + this.online + "   ";
        }
        if (this.hasRoomId) {
            output = output + "roomId = " + this.roomId + "   ";
        }
        if (this.hasRoomName) {
            output = output + "roomName = " + this.roomName + "   ";
        }
        if (this.hasTableId) {
            output = output + "tableId = " + this.tableId + "   ";
        }
        if (this.hasTableName) {
            output = output + "tableName = " + this.tableName + "   ";
        }
        if (this.hasGameName) {
            output = output + "gameName = " + this.gameName + "   ";
        }
        if (this.hasGod) {
            output = output + "god = " + this.god + "   ";
        }
        if (this.hasWinMatch) {
            output = output + "winMatch = " + this.winMatch + "   ";
        }
        if (this.hasLooseMatch) {
            output = output + "looseMatch = " + this.looseMatch + "   ";
        }
        if (this.hasLevel) {
            output = output + "level = " + this.level + "   ";
        }
        // The list is printed even when empty, through Vector's own toString.
        output = output + "exp = " + this.expList + "   ";
        if (this.hasQuiter) {
            output = output + "quiter = " + this.quiter + "   ";
        }
        if (this.hasGuildName) {
            output = output + "guildName = " + this.guildName + "   ";
        }
        if (this.hasGuildIcon) {
            output = output + "guildIcon = " + this.guildIcon + "   ";
        }
        if (this.hasImgAvatar) {
            output = output + "imgAvatar = " + this.imgAvatar + "   ";
        }
        if (this.hasExperience) {
            output = output + "experience = " + this.experience + "   ";
        }
        if (this.hasDeuceMatch) {
            output = output + "deuceMatch = " + this.deuceMatch + "   ";
        }
        if (this.hasMobile) {
            output = output + "mobile = " + this.mobile + "   ";
        }
        if (this.hasUserStatus) {
            output = output + "userStatus = " + this.userStatus + "   ";
        }
        if (this.hasName) {
            output = output + "name = " + this.name + "   ";
        }
        if (this.hasRelationship) {
            output = output + "relationship = " + this.relationship + "   ";
        }
        if (this.hasBirthday) {
            output = output + "birthday = " + this.birthday + "   ";
        }
        if (this.hasAddress) {
            output = output + "address = " + this.address + "   ";
        }
        if (this.hasAddtionInfor) {
            output = output + "addtionInfor = " + this.addtionInfor + "   ";
        }
        if (this.hasScreenName) {
            output = output + "screenName = " + this.screenName + "   ";
        }
        if (this.hasSession) {
            output = output + "session = " + this.session + "   ";
        }
        if (this.hasAvatarId) {
            output = output + "avatarId = " + this.avatarId + "   ";
        }
        if (this.hasEmail) {
            output = output + "email = " + this.email + "   ";
        }
        if (this.hasVipLevel) {
            output = output + "vipLevel = " + this.vipLevel + "   ";
        }
        if (this.hasGroupId) {
            output = output + "groupId = " + this.groupId + "   ";
        }
        if (this.hasGroupLevel) {
            output = output + "groupLevel = " + this.groupLevel + "   ";
        }
        if (this.hasGroupRank) {
            output = output + "groupRank = " + this.groupRank + "   ";
        }
        if (this.hasGroupType) {
            output = output + "groupType = " + this.groupType + "   ";
        }
        if (this.hasLastLoginTime) {
            output = output + "lastLoginTime = " + this.lastLoginTime + "   ";
        }
        if (this.hasAvatarFrame) {
            output = output + "avatarFrame = " + this.avatarFrame + "   ";
        }
        return output + ")";
    }
}
