/*
 * Immutable mail message built from a MessageBuilder, read field by field through an input object
 * and written through an output object. readField decodes one tagged field into a builder. a()
 * writes the fields in ascending number and b() returns the byte count that a() will produce, so
 * the two must always list the same fields. The optional title and avatar are written, sized and
 * printed only when their has-flags were set on the builder.
 */
package com.k2.vmg.fenrazo.message;

import b.a.a.a.c_2;

import java.io.UnsupportedEncodingException;

/**
 * Chat-style message with five required fields (id, message, sender, date, status) and two
 * optional ones (title, avatar). The constructor rejects a builder missing any required field, so
 * a built MailMessage always has all five set.
 */
public final class MailMessage extends b.a.a.a.a_2
{

  MailMessage(MessageBuilder builder)
  {
    super();
    // Throws on the first build attempt that lacks a required field. The text lists a flag per
    // field, and false marks each one that was absent.
    if ((!builder.hasId) || (!builder.hasMessage) || (!builder.hasSender) || (!builder.hasDate) || (!builder.hasStatus))
	{    
		   throw new b.a.a.a.e("Not all required fields were included (false = not included in message), "
	    		       + " id:" +builder.hasId
				       + " message:" +builder.hasMessage
				       + " sender:" +builder.hasSender
				       + " date:" +builder.hasDate
				       + " status:" +builder.hasStatus 				    		 
                       );
	}
    this.id = builder.id;
    this.message = builder.message;
    this.sender = builder.sender;
    this.date = builder.date;
    this.status = builder.status;
    // title and avatar are copied even when unset. Their has-flags, not null checks, decide
    // whether they are written.
    this.title = builder.title;
    this.hasTitle = builder.hasTitle;
    this.avatar = builder.avatar;
    this.hasAvatar = builder.hasAvatar;
  }

  /**
   * Each call returns a fresh, empty builder.
   */
  public static MessageBuilder newBuilder()
  {
    return new MessageBuilder();
  }

  /**
   * Recognised field numbers are 1, 2, 3 and 5 to 8. Number 4 is not handled and returns false
   * like any unknown tag.
   */
  static boolean readField(b.a.a.a.a.a_2 input_, MessageBuilder builder, int tag)
  {
    switch (tag)
    {
    case 1:
    {
     
      // The int fields (1 and 6) are read with input_.a and the string fields (2, 3, 5, 7 and 8)
      // with input_.b, matching the types the setters store.
      builder.setId(input_.a(tag));
      return true;
    }
    case 2:
    {
      
      builder.setMessage(input_.b(tag));
      return true;
    }
    case 3:
    {
     
      builder.setSender(input_.b(tag));
      return true;
    }
    case 5:
    {
      
      builder.setDate(input_.b(tag));
      return true;
    }
    case 6:
    {
      
      builder.setStatus(input_.a(tag));
      return true;
    }
    case 7:
    {
      
      builder.setTitle(input_.b(tag));
      return true;
    }
    case 8:
    {
     
      builder.setAvatar(input_.b(tag));
      return true;
    }
    }
    return false;
  }

  /**
   * Returns 0 because this message has no embedded or list fields. It is kept so b() has the same
   * shape as the other messages.
   */
  private int computeFieldsSize()
  {
    int size = 0;
   
    return size;
  }

  
  /**
   * Required fields are written without a flag check, which relies on the constructor having
   * rejected incomplete builders.
   */
  @Override
  public void a(b.a.a.a.c.a_2 _output_) throws UnsupportedEncodingException
  {
    // The five required fields are written every time. With no title and no avatar, for example,
    // only numbers 1, 2, 3, 5 and 6 appear.
    _output_.a(1, this.id);
    _output_.a(2, this.message);
    _output_.a(3, this.sender);
    _output_.a(5, this.date);
    _output_.a(6, this.status);
    if (this.hasTitle)
      _output_.a(7, this.title);
    if (this.hasAvatar)
      _output_.a(8, this.avatar);
  }

  /**
   * Must list exactly the fields that a() writes, including the gap at number 4, or a parent's
   * length prefix will be wrong.
   */
  @Override
  public int b()
  {
    int size = 0;
    
    size += c_2.a(1, this.id);
    size += c_2.a(2, this.message);
    size += c_2.a(3, this.sender);
    size += c_2.a(5, this.date);
    size += c_2.a(6, this.status);
    if (this.hasTitle)
      size += c_2.a(7, this.title);
    if (this.hasAvatar)
      size += c_2.a(8, this.avatar);
    size += computeFieldsSize();
    return size;
  }

  
  public int getId()
  {
    return this.id;
  }

  
  public String getMessage()
  {
    return this.message;
  }

  
  public String getSender()
  {
    return this.sender;
  }

  
  public String getDate()
  {
    return this.date;
  }

 
  public int getStatus()
  {
    return this.status;
  }

  
  /**
   * The class has no hasTitle accessor, so an unset title simply comes back as whatever the
   * builder held. The same holds for getAvatar.
   */
  public String getTitle()
  {
    return this.title;
  }

  
  public String getAvatar()
  {
    return this.avatar;
  }

  /**
   * Optional fields are left out unless their has-flag is set, matching what a() writes.
   */
  public String toString()
  {
    String _s = "";
    _s = _s + getClass().getName() + "(";
    _s = _s + "id = " + this.id + "   ";
    _s = _s + "message = " + this.message + "   ";
    _s = _s + "sender = " + this.sender + "   ";
    _s = _s + "date = " + this.date + "   ";
    _s = _s + "status = " + this.status + "   ";
    if (this.hasTitle)
      _s = _s + "title = " + this.title + "   ";
    if (this.hasAvatar)
      _s = _s + "avatar = " + this.avatar + "   ";
    return _s + ")";
  }

  private final int id;
  private final String message;
  private final String sender;
  private final String date;
  private final int status;
  private final String title;
  private final boolean hasTitle;
  private final String avatar;
  private final boolean hasAvatar;

  private static b.a.a.a.a.a.b_2 extensionRegistry = b.a.a.a.a.a.a_2.a();
}
