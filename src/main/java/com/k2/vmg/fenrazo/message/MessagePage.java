/*
 * Decodes one page of MailMessage entries plus four required ints: total (tag 2), messageConfig
 * (tag 3), page (tag 4) and totalPage (tag 5). parseFrom reads tags while they are positive and
 * feeds parseField, which fills a MessagePageBuilder; build() then throws if any of the four ints
 * is missing. Tag 1 repeats, and each of its byte arrays is decoded by a nested input into one
 * MailMessage. a(...) writes tags 1 to 5 in order, while the size of the message list is counted
 * through unknownSize rather than directly in b().
 */
package com.k2.vmg.fenrazo.message;

import b.a.a.a.c_2;

import java.io.UnsupportedEncodingException;
import java.util.Vector;

public final class MessagePage extends b.a.a.a.a_2
{
  private static b.a.a.a.a.a.b_2 parser = b.a.a.a.a.a.a_2.a();
  private final Vector messages;
  private final int total;
  private final int messageConfig;
  private final int page;
  private final int totalPage;

  /**
   * The messages list may be empty, but all four has-flags must be true; a message with tags 1 to
   * 4 but no tag 5, for example, fails with " totalPage:false".
   */
  MessagePage(MessagePageBuilder strc_builder)
  {
    if ((!strc_builder.hasTotal) || (!strc_builder.hasMessageConfig) || (!strc_builder.hasPage) || (!strc_builder.hasTotalPage)) {
      throw new b.a.a.a.e("Not all required fields were included (false = not included in message), " + " total:" + strc_builder.hasTotal + " messageConfig:" + strc_builder.hasMessageConfig + " page:" + strc_builder.hasPage + " totalPage:" + strc_builder.hasTotalPage);
    }

    this.messages = strc_builder.messages;
    this.total = strc_builder.total;
    this.messageConfig = strc_builder.messageConfig;
    this.page = strc_builder.page;
    this.totalPage = strc_builder.totalPage;
  }

  static MessagePage parseFrom(b.a.a.a.a.a_2 input) {
    int tag = readTag(input);
    MessagePageBuilder builder = newBuilder();
    // Tags that parseField rejects are passed to input.b() before the next tag is read.
    while (tag > 0) {
      if (!parseField(input, builder, tag)) {
        input.b();
      }
      tag = readTag(input);
    }
    return builder.build();
  }

  public static MessagePage parseFrom(byte[] data) {
    return parseFrom(new b.a.a.a.a.a_2(data, parser));
  }

  public static MessagePageBuilder newBuilder()
  {
    return new MessagePageBuilder();
  }

  /**
   * Returns true for tags 1 to 5 and false otherwise; tags 2 to 5 overwrite any earlier value, so
   * when one repeats the last value wins.
   */
  static boolean parseField(b.a.a.a.a.a_2 input, MessagePageBuilder strc_builder, int tag) {
    switch (tag) {
    case 1:
      Vector list = input.e(1);
      // Entries are appended with addMessage as each is built, so the page keeps the order of the
      // byte arrays in the list.
      for (int i = 0; i < list.size(); i++) {
        byte[] data = (byte[])list.elementAt(i);
        MessageBuilder nestedBuilder = MailMessage.newBuilder();
        b.a.a.a.a.a_2 nestedInput = new b.a.a.a.a.a_2(data, parser);
        boolean hasMore;
        do {
          int subTag = readTag(nestedInput);
          // Nested messages use MailMessage.readField and stop at the first tag it does not handle.
          hasMore = MailMessage.readField(nestedInput, nestedBuilder, subTag);
        }while (hasMore);
        strc_builder.addMessage(nestedBuilder.build());
      }
      return true;
    case 2:
      strc_builder.setTotal(input.a(tag));
      return true;
    case 3:
      strc_builder.setMessageConfig(input.a(tag));
      return true;
    case 4:
      strc_builder.setPage(input.a(tag));
      return true;
    case 5:
      strc_builder.setTotalPage(input.a(tag));
      return true;
    }return false;
  }

  static int readTag(b.a.a.a.a.a_2 input)
  {
    return input.a();
  }

  /**
   * Counts only tag 1, the message list; b() adds it to the four int fields so the total covers
   * everything a(...) writes.
   */
  private int unknownSize() {
    return 0 + c_2.a(1, 8, this.messages);
  }

  @Override
  public void a(b.a.a.a.c.a_2 output)
    throws UnsupportedEncodingException
  {
    output.a(1, 8, this.messages);
    output.a(2, this.total);
    output.a(3, this.messageConfig);
    output.a(4, this.page);
    output.a(5, this.totalPage);
  }

  @Override
  public int b()
  {
    int size = 0 + c_2.a(2, this.total);
    size += c_2.a(3, this.messageConfig);
    size += c_2.a(4, this.page);
    size += c_2.a(5, this.totalPage);
    return size + unknownSize();
  }

  /**
   * Returns the stored Vector itself, so changes made through it are seen by this object.
   */
  public Vector getMessages() {
    return this.messages;
  }

  public int getTotalPage() {
    return this.totalPage;
  }

  public String toString() {
    String format = String.valueOf(new StringBuilder(String.valueOf("")).append(getClass().getName()).append("(").toString());
    format = String.valueOf(new StringBuilder(String.valueOf(format)).append("lstMessage = ").append(this.messages).append("   ").toString());
    format = String.valueOf(new StringBuilder(String.valueOf(format)).append("total = ").append(this.total).append("   ").toString());
    format = String.valueOf(new StringBuilder(String.valueOf(format)).append("messageConfig = ").append(this.messageConfig).append("   ").toString());
    format = String.valueOf(new StringBuilder(String.valueOf(format)).append("page = ").append(this.page).append("   ").toString());
    format = String.valueOf(new StringBuilder(String.valueOf(format)).append("totalPage = ").append(this.totalPage).append("   ").toString());
    return new StringBuilder(String.valueOf(format)).append(")").toString();
  }
}
