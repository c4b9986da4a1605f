/*
 * Stores an id, a name, three integer sizes and a tag in private fields set only by the
 * constructor, with no setters, so they stay fixed after construction.
 */
package com.k2.vmg.fenrazo.protocol;

public class Record {
    private int id;
    private String name;
    private int width;
    private int height;
    private int depth;
    private String tag;
    public Record(int aId,String aName,int aWidth,int aHeight,int aDepth,String aTag) {
        id=aId;
        name=aName;
        width=aWidth;
        height=aHeight;
        depth=aDepth;
        tag=aTag;
    }
}
