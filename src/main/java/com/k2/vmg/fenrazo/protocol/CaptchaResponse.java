package com.k2.vmg.fenrazo.protocol;

/**
 * A captcha the server hands out for registration: its id, sent back with the answer, and the
 * text the user must type.
 */
public class CaptchaResponse {
    private String id;
    private String text;
    /**
     * Both values are fixed after construction; there are no setters.
     */
    public CaptchaResponse(String anId,String aText) {
        id=anId;
        text=aText;
    }
    public String getId() {
        return id;
    }
    public String getText() {
        return text;
    }
}
