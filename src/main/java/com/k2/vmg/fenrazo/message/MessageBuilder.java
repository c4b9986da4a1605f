/*
 * Mutable collector whose build() passes this builder to MailMessage's constructor. Each setter
 * stores a value, marks a flag and returns this, so calls chain in any order.
 */
package com.k2.vmg.fenrazo.message;

/**
 * Collector for MailMessage. build() throws unless setId, setMessage, setSender, setDate and
 * setStatus were all called, even when a value is zero or null.
 */
public class  MessageBuilder
{
	MessageBuilder(){
	}
	public MailMessage build(){
		return new MailMessage(this);
	}
	/**
	 * The fields are package-private with no getters, so only code in this package can read them;
	 * an unset field keeps Java's default, 0 or null.
	 */
	int id;
  String message;
  String sender;
  String date;
  String title;
  String avatar;
 
  public MessageBuilder setId(int id){
	  this.id = id;
	  this.hasId = true;
	  return this;
  }
  public MessageBuilder setMessage(String message){
	  this.message = message;
	  this.hasMessage  = true;
	  return this;
  }
  public MessageBuilder setSender(String sender){
	  this.sender = sender;
	  this.hasSender = true;
	  return this;
  }
  public MessageBuilder setDate(String date){
	  this.date = date;
	  this.hasDate = true;
	  return this;
  }
  /**
   * status is declared here beside its setter rather than with the other fields, but it is read
   * like them.
   */
  int status;
  public MessageBuilder setStatus(int status){
	  this.status = status;
	  this.hasStatus = true;
	  return this;
  }
  public MessageBuilder setTitle(String title){
	  this.title = title;
	  this.hasTitle = true;
	  return this;
  }
  public MessageBuilder setAvatar(String avatar){
	  this.avatar = avatar;
	  this.hasAvatar = true;
	  return this;
  }
  
  /**
   * A flag turns true only in its own setter and is never reset, so repeating a setter just
   * replaces the value. hasTitle and hasAvatar are set the same way, but the required check does
   * not include them.
   */
  boolean hasId = false;
  boolean hasMessage = false;
  boolean hasSender = false;
  boolean hasDate = false;
  boolean hasStatus = false;
  boolean hasTitle = false;
  boolean hasAvatar = false;
}
