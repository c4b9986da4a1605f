/*
 * Collects UserProfile values one field at a time and hands itself to the UserProfile constructor,
 * which copies its package-private fields. Each setter stores its value and raises a matching
 * has-flag, and those flags later decide whether a field is written, counted and printed; addExp
 * instead appends to a list. parseField in UserProfile drives these setters while reading a
 * stream. build() must come after userId, username and gender have been set, or it throws.
 */
package com.k2.vmg.fenrazo.message;

import java.util.Vector;

/**
 * Fields carry no access modifier so that UserProfile, in the same package, can read them directly
 * in its constructor.
 */
public class UserProfileBuilder {
    /**
     * Value fields start at Java's defaults of 0, 0L or null and keep them until a setter runs;
     * UserProfile copies them even when they are unset.
     */
    int winMatch;
    int looseMatch;
    int level;
    int quiter;
    String guildName;
    String guildIcon;
    String imgAvatar;
    String experience;
    int deuceMatch;
    String mobile;
    String userStatus;
    String name;
    int userId;
    String relationship;
    String birthday;
    String address;
    String addtionInfor;
    String screenName;
    String session;
    int avatarId;
    String email;
    int vipLevel;
    int groupId;
    int groupLevel;
    int groupRank;
    int groupType;
    long lastLoginTime;
    String avatarFrame;
    String username;
    ListValues avatar;
    long balance;
    int gender;
    int status;
    int online;
    int roomId;
    String roomName;
    int tableId;
    String tableName;
    String gameName;
    int god;
    /**
     * Each flag starts false and is set true only by its setter, never reset; UserProfile's
     * constructor demands hasUserId, hasUsername and hasGender.
     */
    boolean hasUserId = false;
    boolean hasUsername = false;
    boolean hasAvatar = false;
    boolean hasBalance = false;
    boolean hasGender = false;
    boolean hasStatus = false;
    boolean hasOnline = false;
    boolean hasRoomId = false;
    boolean hasRoomName = false;
    boolean hasTableId = false;
    boolean hasTableName = false;
    boolean hasGameName = false;
    boolean hasGod = false;
    boolean hasWinMatch = false;
    boolean hasLooseMatch = false;
    boolean hasLevel = false;
    /**
     * Starts as an empty Vector, so a profile built with no tag-17 entries gets an empty list
     * rather than null. Every UserProfile built from this builder receives this same object.
     */
    Vector expList = new Vector();
    /**
     * Private and set only in addExp; UserProfile copies no flag for the list.
     */
    private boolean hasExp = false;
    boolean hasQuiter = false;
    boolean hasGuildName = false;
    boolean hasGuildIcon = false;
    boolean hasImgAvatar = false;
    boolean hasExperience = false;
    boolean hasDeuceMatch = false;
    boolean hasMobile = false;
    boolean hasUserStatus = false;
    boolean hasName = false;
    boolean hasRelationship = false;
    boolean hasBirthday = false;
    boolean hasAddress = false;
    boolean hasAddtionInfor = false;
    boolean hasScreenName = false;
    boolean hasSession = false;
    boolean hasAvatarId = false;
    boolean hasEmail = false;
    boolean hasVipLevel = false;
    boolean hasGroupId = false;
    boolean hasGroupLevel = false;
    boolean hasGroupRank = false;
    boolean hasGroupType = false;
    boolean hasLastLoginTime = false;
    boolean hasAvatarFrame = false;

    /**
     * Package-private, so code outside the package gets a builder through
     * UserProfile.newBuilder().
     */
    UserProfileBuilder() {
    }

    /**
     * May run more than once, and each call makes a new UserProfile sharing this builder's expList
     * and avatar. It throws b.a.a.a.e while userId, username or gender is unset.
     */
    public UserProfile build() {
        return new UserProfile(this);
    }

    /**
     * Setters overwrite any earlier value and return this for chaining; for example,
     * newBuilder().setUserId(7).setUsername("bo").setGender(1).build() is the shortest chain that
     * builds.
     */
    public UserProfileBuilder setUserId(int userId) {
        this.userId = userId;
        this.hasUserId = true;
        return this;
    }

    public UserProfileBuilder setBalance(long balance) {
        this.balance = balance;
        this.hasBalance = true;
        return this;
    }

    /**
     * Replaces any earlier avatar; parseField calls this once per tag-3 entry, so the last entry
     * wins.
     */
    public UserProfileBuilder setAvatar(ListValues value) {
        this.avatar = value;
        this.hasAvatar = true;
        return this;
    }

    /**
     * Appends rather than replaces, so repeated tag-17 entries accumulate in order and duplicates
     * are kept; the hasExp test flips the flag at most once.
     */
    public UserProfileBuilder addExp(MatchConfig em) {
        if (!this.hasExp) {
            this.hasExp = true;
        }
        this.expList.addElement(em);
        return this;
    }

    /**
     * Raises the flag for any String, null or empty included, and that is enough for the required
     * check in UserProfile.
     */
    public UserProfileBuilder setUsername(String username) {
        this.username = username;
        this.hasUsername = true;
        return this;
    }

    public UserProfileBuilder setGender(int gender) {
        this.gender = gender;
        this.hasGender = true;
        return this;
    }

    public UserProfileBuilder setRoomName(String roomName) {
        this.roomName = roomName;
        this.hasRoomName = true;
        return this;
    }

    public UserProfileBuilder setStatus(int status) {
        this.status = status;
        this.hasStatus = true;
        return this;
    }

    public UserProfileBuilder setTableName(String tableName) {
        this.tableName = tableName;
        this.hasTableName = true;
        return this;
    }

    public UserProfileBuilder setOnline(int online) {
        this.online = online;
        this.hasOnline = true;
        return this;
    }

    public UserProfileBuilder setGameName(String gameName) {
        this.gameName = gameName;
        this.hasGameName = true;
        return this;
    }

    public UserProfileBuilder setRoomId(int roomId) {
        this.roomId = roomId;
        this.hasRoomId = true;
        return this;
    }

    public UserProfileBuilder setGuildName(String guildName) {
        this.guildName = guildName;
        this.hasGuildName = true;
        return this;
    }

    public UserProfileBuilder setTableId(int tableId) {
        this.tableId = tableId;
        this.hasTableId = true;
        return this;
    }

    public UserProfileBuilder setGuildIcon(String guildIcon) {
        this.guildIcon = guildIcon;
        this.hasGuildIcon = true;
        return this;
    }

    public UserProfileBuilder setGod(int god) {
        this.god = god;
        this.hasGod = true;
        return this;
    }

    public UserProfileBuilder setImgAvatar(String imgAvatar) {
        this.imgAvatar = imgAvatar;
        this.hasImgAvatar = true;
        return this;
    }

    public UserProfileBuilder setWinMatch(int winMatch) {
        this.winMatch = winMatch;
        this.hasWinMatch = true;
        return this;
    }

    public UserProfileBuilder setExperience(String experience) {
        this.experience = experience;
        this.hasExperience = true;
        return this;
    }

    public UserProfileBuilder setLooseMatch(int looseMatch) {
        this.looseMatch = looseMatch;
        this.hasLooseMatch = true;
        return this;
    }

    public UserProfileBuilder setMobile(String mobile) {
        this.mobile = mobile;
        this.hasMobile = true;
        return this;
    }

    public UserProfileBuilder setLevel(int level) {
        this.level = level;
        this.hasLevel = true;
        return this;
    }

    public UserProfileBuilder setUserStatus(String userStatus) {
        this.userStatus = userStatus;
        this.hasUserStatus = true;
        return this;
    }

    public UserProfileBuilder setQuiter(int quiter) {
        this.quiter = quiter;
        this.hasQuiter = true;
        return this;
    }

    public UserProfileBuilder setName(String name) {
        this.name = name;
        this.hasName = true;
        return this;
    }

    public UserProfileBuilder setDeuceMatch(int deuceMatch) {
        this.deuceMatch = deuceMatch;
        this.hasDeuceMatch = true;
        return this;
    }

    public UserProfileBuilder setRelationship(String relationship) {
        this.relationship = relationship;
        this.hasRelationship = true;
        return this;
    }

    public UserProfileBuilder setBirthday(String birthday) {
        this.birthday = birthday;
        this.hasBirthday = true;
        return this;
    }

    public UserProfileBuilder setAddress(String address) {
        this.address = address;
        this.hasAddress = true;
        return this;
    }

    public UserProfileBuilder setAddtionInfor(String addtionInfor) {
        this.addtionInfor = addtionInfor;
        this.hasAddtionInfor = true;
        return this;
    }

    public UserProfileBuilder setScreenName(String screenName) {
        this.screenName = screenName;
        this.hasScreenName = true;
        return this;
    }

    public UserProfileBuilder setSession(String session) {
        this.session = session;
        this.hasSession = true;
        return this;
    }

    public UserProfileBuilder setAvatarId(int avatarId) {
        this.avatarId = avatarId;
        this.hasAvatarId = true;
        return this;
    }

    public UserProfileBuilder setEmail(String email) {
        this.email = email;
        this.hasEmail = true;
        return this;
    }

    public UserProfileBuilder setVipLevel(int vipLevel) {
        this.vipLevel = vipLevel;
        this.hasVipLevel = true;
        return this;
    }

    public UserProfileBuilder setGroupId(int groupId) {
        this.groupId = groupId;
        this.hasGroupId = true;
        return this;
    }

    public UserProfileBuilder setGroupLevel(int groupLevel) {
        this.groupLevel = groupLevel;
        this.hasGroupLevel = true;
        return this;
    }

    public UserProfileBuilder setGroupRank(int groupRank) {
        this.groupRank = groupRank;
        this.hasGroupRank = true;
        return this;
    }

    public UserProfileBuilder setGroupType(int groupType) {
        this.groupType = groupType;
        this.hasGroupType = true;
        return this;
    }

    /**
     * Takes a long to match the input.d read for tag 40 in parseField.
     */
    public UserProfileBuilder setLastLoginTime(long lastLoginTime) {
        this.lastLoginTime = lastLoginTime;
        this.hasLastLoginTime = true;
        return this;
    }

    public UserProfileBuilder setAvatarFrame(String avatarFrame) {
        this.avatarFrame = avatarFrame;
        this.hasAvatarFrame = true;
        return this;
    }
}
