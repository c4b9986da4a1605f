/*
 * Carries display data for one entry: texts, indexes, layout counts, an icon, selection and
 * visibility flags, group details and a child Vector. Setters store values as given, except
 * setFirst, setSecond, setThird, setFourth, setAlias, setUrl, setSummary and setExtraText, which
 * ignore null and keep the previous value, and setPrice, which stores "0" for null. Several fields
 * are public and can be written directly, bypassing these rules.
 */
package com.k2.vmg.fenrazo.protocol;

import android.graphics.drawable.Drawable;

import java.util.Vector;

public class Item {

    /**
     * Starts empty, but setText stores null as given, so getText can return null.
     */
    private String text="";
    public String content="";
    private String alias="";
    /**
     * Starts null, and because setUrl ignores null, the setter cannot clear a url once it is set.
     */
    public String url;
    private int state=0;
    private int index;
    private int position;
    /**
     * Read through isSelected by CardGroups when it moves selected items to the front.
     */
    private boolean selected=false;
    private int rows;
    public int columns;
    public int spacing;
    /**
     * Null until setIcon is called.
     */
    private Drawable icon;
    private boolean visible=false;
    private String hint;
    public String caption="";
    public String summary="";
    /**
     * Package-private and empty by default; their setters skip null, so they stay non-null unless
     * written directly within the package.
     */
    String first="";
    String second="";
    String third="";
    String fourth="";
    public String title;
    public String subtitle;
    private String header;
    private String footer;
    String price="";
    public int index2;
    public int weight;
    public String description;
    /**
     * Defaults to the string "0", not null.
     */
    public String code="0";
    private long timeMillis;
    public String groupName;
    public String groupLabel;
    public int groupLevel;
    public int groupRank;
    public int groupType;
    public int groupId;
    public String avatarFrame;
    private int avatarId;
    /**
     * Leaves every field at its declared default, so callers fill the item through setters or
     * public fields.
     */
    public Item() {
    }
    public void setAvatarId(int anId) {
        avatarId=anId;
    }
    public void setState(int aState) {
        state=aState;
    }
    public void setTimeMillis(long mTimeMillis) {
        timeMillis=mTimeMillis;
    }

    public void setIcon(Drawable aDrawable) {
        icon=aDrawable;
    }
    public void setFirst(String aText) {
        if (aText!=null) first=aText;
    }

    public void setVisible(boolean aFlag) {
        visible=aFlag;
    }
    public boolean isVisible() {
        return visible;
    }
    public String getSecond() {
        return second;
    }

    public void setColumns(int aColumns) {
        columns=aColumns;
    }

    public void setSecond(String text) {
        if (text!=null) second=text;
    }
    public void setSelected(boolean aState) {
        selected=aState;
    }
     public String getPrice() {
        return price;
     }
 	public void setRows(int aRows) {
		rows=aRows;
	}
    public void setThird(String aText) {
        if (aText!=null) third=aText;
    }
    public String getFooter() {
       return footer;
    }
	public void setSpacing(int aSpacing) {
		spacing=aSpacing;
	}
    public void setFourth(String aText) {
        if (aText!=null) fourth=aText;
    }
    public String getText() {
       return text;
    }

    public void setIndex(int anIndex) {
        index=anIndex;
    }

    public void setPrice(String aPrice) {
    	// A price stored through this setter is never null.
    	if (aPrice!=null) price=aPrice;
        else price="0";
    }
    public int getState() {
       return state;
    }

    public void setPosition(int aPosition) {
        position=aPosition;
    }

    public void setSummary(String aString) {
        if (aString!=null) summary=aString;
    }

    public Drawable getIcon() {
        return icon;
    }
    public void setHeader(String aString) {
        header=aString;
    }
    public void setFooter(String aString) {
        footer=aString;
    }
    public long getTimeMillis() {
       return timeMillis;
    }
    public boolean isSelected() {
        return selected;
    }
    public int getColumns() {
       return columns;
    }


    public void setText(String theText) {
        text=theText;
    }

    public int getRows() {
       return rows;
    }
    public void setAlias(String theText) {
        if (theText!=null) alias=theText;
    }

    public int getSpacing() {
      return spacing;
    }
    public void setUrl(String theText) {
        if (theText!=null) url=theText;
    }

    public int getIndex() {
       return index;
    }
    /**
     * Each Item gets its own empty raw Vector, with no check on element type.
     */
    public Vector children=new Vector();

    public void setHint(String theHint) {
        hint=theHint;
    }
    public String getUrl() {
        return url;
    }
    public String getHint() {
        return hint;
    }
    public int getPosition() {
        return position;
    }
    private String extraText="";
    public void setExtraText(String theText) {
        if (theText!=null) extraText=theText;
    }

}
