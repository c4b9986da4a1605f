/*
 * Mutable collector for SessionInfo. Each setter stores a value, marks its flag and returns this,
 * while addSmsNap and addLstDisableGame append to Vectors created with the builder. No setter is
 * required: build() hands this builder to SessionInfo, whose constructor reads these package
 * fields directly.
 */
package com.k2.vmg.fenrazo.message;

import java.util.Vector;

public class SessionInfoBuilder
{

  VersionInfo version;
  boolean hasVersion = false;


  SessionInfoBuilder()
  {
    
  }

  /**
   * build() can be called more than once. Each result receives the same two Vector objects, so
   * later add calls change every SessionInfo already built.
   */
  public SessionInfo build()
  {
    return new SessionInfo(this);
  }

  public SessionInfoBuilder setSeedCode(int seedCode)
  {
    this.seedCode = seedCode;
    this.hasSeedCode = true;
    return this;
  }

  
  /**
   * hasSmsNap is private and SessionInfo cannot read it; field 2 is written whether or not it is
   * set. Repeated calls keep every element in call order.
   */
  public SessionInfoBuilder addSmsNap(ServiceMessage smsNap)
  {
    if (!this.hasSmsNap)
      this.hasSmsNap = true;
    this.smsNap.addElement(smsNap);
    return this;
  }

  
  public SessionInfoBuilder setUser(UserProfile user)
  {
    this.user = user;
    this.hasUser = true;
    return this;
  }

  
  public SessionInfoBuilder setVersion(VersionInfo version)
  {
    this.version = version;
    this.hasVersion = true;
    return this;
  }

  
  
  public SessionInfoBuilder setEventDesc(String eventDesc)
  {
    this.eventDesc = eventDesc;
    this.hasEventDesc = true;
    return this;
  }

  
  
  public SessionInfoBuilder setGenSeed(boolean genSeed)
  {
    this.genSeed = genSeed;
    this.hasGenSeed = true;
    return this;
  }

  public SessionInfoBuilder setEventType(int eventType)
  {
    this.eventType = eventType;
    this.hasEventType = true;
    return this;
  }
  /**
   * VipSMs
   */
	public SessionInfoBuilder setVipSms(ServiceMessage vipSms){
		this.vipSms = vipSms;
		this.hasVipSms = true;
		return this;
	}
  
  /**
   * Eventurl
   * @param eventUrl
   * 
   */
  public SessionInfoBuilder setEventUrl(String eventUrl)
  {
    this.eventUrl = eventUrl;
    this.hasEventUrl = true;
    return this;
  }
  /**
   * Authentic
   * @param authentic
   */
  public SessionInfoBuilder setAuthentic(String authentic){
  	this.authentic = authentic;
  	this.hasAuthentic = true;
  	return this;
  }
  
  /**
   * Thecao
   * @param thecao
   */
  public SessionInfoBuilder setThecao(boolean thecao){
  	this.thecao = thecao;
  	this.hasThecao = true;
  	return this;
  }
  /**
   * vipMsg
   * @param vipMsg
   */
  public SessionInfoBuilder setVipMsg(String vipMsg){
  	this.vipMsg = vipMsg;
  	this.hasVipMsg = true;
  	return this;
  }
  
  public SessionInfoBuilder setLagInfor(String lagInfor){
  	this.lagInfor = lagInfor;
  	this.hasLagInfor = true;
  	return this;
  }
  
  public SessionInfoBuilder setKm(boolean KM){
  	this.km = KM;
  	this.hasKm = true;
  	return this;
  }
  
  public SessionInfoBuilder setPayment(int payment){
  	this.payment = payment;
  	this.hasPayment = true;
  	return this;
  }
  
  
  public SessionInfoBuilder setUnreadMsg(int unreadMsg){
	  this.unreadMsg = unreadMsg;
	  this.hasUnreadMsg = true;
	  return this;
  }

  
  /**
   * Elements are appended in call order, and readField calls this once per tag 9. As with
   * hasSmsNap, hasLstDisableGame is private and never read outside this class.
   */
  public SessionInfoBuilder addLstDisableGame(String lstDisableGame)
  {
    if (!this.hasLstDisableGame)
      this.hasLstDisableGame = true;
    this.lstDisableGame.addElement(lstDisableGame);
    return this;
  }

  /**
   * Fields left unset keep Java defaults, 0, false or null, and those defaults are what
   * SessionInfo's getters return when the flag is false.
   */
  int seedCode;
  boolean hasSeedCode = false;
  /**
   * Created together with the builder so the add methods never meet null. The same object is
   * handed by reference to each SessionInfo that build() produces.
   */
  Vector smsNap = new Vector();
  private boolean hasSmsNap = false;
  UserProfile user;
  boolean hasUser = false;
  boolean genSeed;
  boolean hasGenSeed = false;
  int eventType;
  boolean hasEventType = false;
  String eventDesc;
  boolean hasEventDesc = false;
  String eventUrl;
  boolean hasEventUrl = false;
  Vector lstDisableGame = new Vector();
  private boolean hasLstDisableGame = false;
  /**
   * Authentic
   */
  String authentic;
  boolean hasAuthentic = false;
  /**
   * vip sms
   */
  ServiceMessage vipSms;
  boolean hasVipSms = false;
  /**
   * Thecao
   */
  boolean thecao;
  boolean hasThecao = false;
  /**
   * vipMsg
   */
  String vipMsg;
  boolean hasVipMsg = false;
  /**
   * KM
   */
  boolean km;
  boolean hasKm = false;
  /*
   * lagInfor
   */
  String lagInfor;
  boolean hasLagInfor = false;
  /**
   * payment
   */
  int payment;
  boolean hasPayment = false;
  
  /**
   * unread messages
   */
  int unreadMsg;
  boolean hasUnreadMsg = false;
}
