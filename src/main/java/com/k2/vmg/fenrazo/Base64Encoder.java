/*
 * Base64-encodes a string, treating each char as one byte: encode takes three chars per pass and
 * toBase64Char maps each 6-bit group to A–Z, a–z, 0–9, '+' or '/', with '=' padding a short final
 * group.
 */
package com.k2.vmg.fenrazo;

public class Base64Encoder
{
  public static int toBase64Char(int value)
  {
    value &= 63;
    if (value < 26)
      return value + 65;
    if (value < 52)
      return value + 97 - 26;
    if (value < 62)
      return value + 48 - 52;
    if (value == 62)
      return 43;

    return 47;
  }

  public static String encode(String input)
  {
    if ((input == null) || (input.length() <= 0))
      return "";
    int size = input.length();
    StringBuffer buffer = new StringBuffer((size / 3 + 1) << 2);

    int i = 0; int bits = 0;
    while (i < size) {
      // E.g. "Ma" (77, 97) gives 19 'T', (1232|6)&63 = 22 'W', 388&63 = 4 'E', then '=', so
      // "TWE=".
      bits = input.charAt(i) >> 2;
      buffer.append((char)toBase64Char(bits));
      bits = input.charAt(i) << 4;
      if (++i < size)
        bits |= input.charAt(i) >> 4;
      buffer.append((char)toBase64Char(bits));
      if (i < size) {
        bits = input.charAt(i) << 2;
        if (++i < size)
          bits |= input.charAt(i) >> 6;
        buffer.append((char)toBase64Char(bits));
      }
      else {
        buffer.append('=');
        i++;
      }
      if (i < size)
        buffer.append((char)toBase64Char(input.charAt(i)));
      else
        buffer.append('=');
      i++;
    }
    return buffer.toString();
  }
}
