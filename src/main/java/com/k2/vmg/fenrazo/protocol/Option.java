/*
 * Stores a title, a detail and a flag; the constructor takes them in the order flag, detail,
 * title.
 */
package com.k2.vmg.fenrazo.protocol;

public class Option {
    public String title;
    public String detail;
    public boolean flag;
    public Option(boolean aFlag,String aDetail,String aTitle) {
        flag=aFlag;
        title=aTitle;
        detail=aDetail;
    }
}
