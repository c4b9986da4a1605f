package com.k2.vmg.fenrazo.protocol;

/**
 * The group (guild) a player belongs to, as the server describes it in a profile: its name, the
 * short label shown next to the player, and its level, rank, type and id.
 */
public class GroupInfo {
    public String name;
    public String label;
    public int level;
    public int rank;
    public int type;
    public int id;
    /**
     * Arguments follow the profile's order: name, label, level, rank, type, id, then two member
     * counts.
     */
    public GroupInfo(String aName,String aLabel,int aLevel,int aRank,int aType,int anId,int aMembers,int aMaxMembers) {
        name=aName;
        label=aLabel;
        level=aLevel;
        rank=aRank;
        type=aType;
        id=anId;
    }
}
