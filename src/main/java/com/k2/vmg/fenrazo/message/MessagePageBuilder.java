/*
 * Accumulates a MessagePage: addMessage appends to the messages Vector, and each int setter stores
 * its value and raises the has-flag that MessagePage's constructor checks for all four ints. Every
 * method returns this for chaining before build(), and calling a setter again replaces its earlier
 * value.
 */
package com.k2.vmg.fenrazo.message;

import java.util.Vector;

public class MessagePageBuilder
{
  MessagePageBuilder() {  }


  Vector messages = new Vector(); private boolean hasMessages = false;
  int total;
  boolean hasTotal = false;
  int messageConfig;
  boolean hasMessageConfig = false;
  int page;
  boolean hasPage = false;
  int totalPage;
  boolean hasTotalPage = false;

  public MessagePage build() {
    return new MessagePage(this);
  }

  public MessagePageBuilder setTotal(int t) {
    this.total = t;
    this.hasTotal = true;
    return this;
  }

  public MessagePageBuilder addMessage(MailMessage m) {
    if (!this.hasMessages) {
      this.hasMessages = true;
    }
    this.messages.addElement(m);
    return this;
  }

  public MessagePageBuilder setMessageConfig(int m) {
    this.messageConfig = m;
    this.hasMessageConfig = true;
    return this;
  }

  public MessagePageBuilder setPage(int p) {
    this.page = p;
    this.hasPage = true;
    return this;
  }

  public MessagePageBuilder setTotalPage(int t) {
    this.totalPage = t;
    this.hasTotalPage = true;
    return this;
  }
}
