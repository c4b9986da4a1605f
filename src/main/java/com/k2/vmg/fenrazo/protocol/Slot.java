/*
 * Describes one selectable choice with an index, three texts, a kind, a code and its first five
 * characters, plus selected and enabled flags and an optional icon.
 */
package com.k2.vmg.fenrazo.protocol;

import android.graphics.drawable.Drawable;

public class Slot {
    public int index;
    public String title;
    public String subtitle;
    public String caption;
    public boolean selectedFlag=false;
    public boolean enabledFlag=false;
    public Slot(int anIndex,String aTitle,String aSubtitle,String aCaption,String aKind,String aCode,int aFlag) {
        index=anIndex;
        title=aTitle;
        subtitle=aSubtitle;
        caption=aCaption;
        code=aCode;
        kind=aKind;
        // aCode must be non-null and at least five characters long, or this throws; "ABCDEFG"
        // gives "ABCDE".
        shortCode=aCode.substring(0, 5);

        // Only the value 1 selects the slot; any other value leaves it unselected.
        if (aFlag==1)  selectedFlag=true;
    }

    public Drawable icon;
    /**
     * Declared after the constructor but without initialisers, so the constructor's values are not
     * overwritten.
     */
    public String kind;
    public String code;
    public String shortCode;

	public void setIcon(Drawable drawable) {
		icon=drawable;
	}
    public void setEnabled(boolean aFlag) {
        enabledFlag=aFlag;
    }
    public boolean isEnabled() {
        return enabledFlag;
    }

	public Drawable getIcon() {
		return icon;
	}
}
