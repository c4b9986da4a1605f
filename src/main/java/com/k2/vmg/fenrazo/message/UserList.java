/*
 * Decodes a list of UserProfile entries carried in tag 1, the class's only field. parseFrom reads
 * tags while they are positive and passes them to parseField, which turns each byte array of tag 1
 * into one UserProfile through a nested input and a UserProfileBuilder; any other tag goes to
 * input.b(). a(...) writes the list with code 8, and b() reports only unknownSize, which is where
 * that list is counted.
 */
package com.k2.vmg.fenrazo.message;

import b.a.a.a.c_2;

import java.io.UnsupportedEncodingException;
import java.util.Vector;

public final class UserList extends b.a.a.a.a_2
{
  private static b.a.a.a.a.a.b_2 parser = b.a.a.a.a.a.a_2.a();
  private final Vector users;

  UserList(UserListBuilder strc_builder)
  {
    this.users = strc_builder.users;
  }

  static UserList parseFrom(b.a.a.a.a.a_2 input) {
    int tag = readTag(input);
    UserListBuilder builder = newBuilder();
    while (tag > 0) {
      if (!parseField(input, builder, tag)) {
        input.b();
      }
      tag = readTag(input);
    }
    return builder.build();
  }

  public static UserList parseFrom(byte[] data) {
    return parseFrom(new b.a.a.a.a.a_2(data, parser));
  }

  public static UserListBuilder newBuilder()
  {
    return new UserListBuilder();
  }

  /**
   * Returns true for tag 1 only, after every entry in its list has been built and added in order;
   * any other tag returns false.
   */
  static boolean parseField(b.a.a.a.a.a_2 input, UserListBuilder strc_builder, int tag) {
    switch (tag) {
    case 1:
      Vector list = input.e(1);
      for (int i = 0; i < list.size(); i++) {
        byte[] data = (byte[])list.elementAt(i);
        UserProfileBuilder nestedBuilder = UserProfile.newBuilder();
        b.a.a.a.a.a_2 nestedInput = new b.a.a.a.a.a_2(data, parser);
        boolean hasMore;
        // Stops at the first sub-tag that UserProfile.parseField does not handle, then builds the
        // profile.
        do {
          int subTag = readTag(nestedInput);
          hasMore = UserProfile.parseField(nestedInput, nestedBuilder, subTag);
        }while (hasMore);
        strc_builder.addUser(nestedBuilder.build());
      }
      return true;
    }return false;
  }

  static int readTag(b.a.a.a.a.a_2 input)
  {
    return input.a();
  }

  private int unknownSize() {
    return 0 + c_2.a(1, 8, this.users);
  }

  @Override
  public void a(b.a.a.a.c.a_2 output) throws UnsupportedEncodingException
  {
    output.a(1, 8, this.users);
  }

  @Override
  public int b() {
    // size starts and stays at 0 because users is the only field and unknownSize already counts
    // it.
    int size = 0;
    return size + unknownSize();
  }

  public Vector getUsers() {
    return this.users;
  }

  public String toString() {
    String format = String.valueOf(new StringBuilder(String.valueOf("")).append(getClass().getName()).append("(").toString());
    format = String.valueOf(new StringBuilder(String.valueOf(format)).append("lstUser = ").append(this.users).append("   ").toString());
    return new StringBuilder(String.valueOf(format)).append(")").toString();
  }
}
