/*
 * Holds a session message immutably, decodes it from bytes and encodes it again across seventeen
 * field numbers. parseFrom sends each tag to readField. readField reads scalar fields directly and
 * reads fields 1, 2, 3 and 11 by running the nested type's field reader over each of their byte
 * arrays. a() writes the fields in number order. b() adds the matching terms, with fields 1, 2, 3
 * and 11 counted in computeFieldsSize. Adding a field means updating readField, a(), b() or
 * computeFieldsSize, toString and the builder together.
 */
package com.k2.vmg.fenrazo.message;

import b.a.a.a.c_2;

import java.io.UnsupportedEncodingException;
import java.util.Vector;

public final class SessionInfo extends b.a.a.a.a_2
{

  /**
   * No field is required here. Values and flags are copied as they are. smsNap and lstDisableGame
   * have no flag and are the builder's own Vector objects, so elements added to the builder after
   * build() also show up in this instance.
   */
  SessionInfo(SessionInfoBuilder builder)
  {
    super();
    
    this.version = builder.version;
    this.hasVersion = builder.hasVersion;
    
    this.smsNap = builder.smsNap;
    
    this.user = builder.user;
    this.hasUser = builder.hasUser;
    
    this.seedCode = builder.seedCode;
    this.hasSeedCode = builder.hasSeedCode;
    
    this.genSeed = builder.genSeed;
    this.hasGenSeed = builder.hasGenSeed;
    
    this.eventType = builder.eventType;
    this.hasEventType = builder.hasEventType;
    
    this.eventDesc = builder.eventDesc;
    this.hasEventDesc = builder.hasEventDesc;
    
    this.eventUrl = builder.eventUrl;
    this.hasEventUrl = builder.hasEventUrl;
    
    this.lstDisableGame = builder.lstDisableGame;
    
    /**
     * Authentic
     */
    this.authentic = builder.authentic;
    this.hasAuthentic = builder.hasAuthentic;
    
    /**
     * VipSms
     */
    this.vipSms = builder.vipSms;
    this.hasVipSms = builder.hasVipSms;
    
    /**
     * Thecao
     */
    this.thecao = builder.thecao;
    this.hasThecao = builder.hasThecao;
    
    /**
     * VipMsg
     */
    this.vipMsg = builder.vipMsg;
    this.hasVipMsg = builder.hasVipMsg;
    
    this.lagInfor = builder.lagInfor;
    this.hasLagInfor = builder.hasLagInfor;
    this.km = builder.km;
    this.hasKm = builder.hasKm;
    this.payment = builder.payment;
    this.hasPayment = builder.hasPayment;
    this.unreadMsg = builder.unreadMsg;
    this.hasUnreadMsg = builder.hasUnreadMsg;
  }

  /**
   * Tags are read until readTag gives zero or less. If the first call already does, the result has
   * every has-flag false and both Vectors empty. Tags that readField returns false for go to
   * _input_.b().
   */
  static SessionInfo parseFrom(b.a.a.a.a.a_2 _input_)
  {
    int tag;
    SessionInfoBuilder builder = newBuilder();
    for (tag = readTag(_input_); tag > 0; tag = readTag(_input_))
      if (!SessionInfo.readField(_input_, builder, tag))
        _input_.b();

    return builder.build();
  }

  public static SessionInfo parseFrom(byte[] data)
  {
    return SessionInfo.parseFrom(new b.a.a.a.a.a_2(data, extensionRegistry));
  }

  public static SessionInfoBuilder newBuilder()
  {
    return new SessionInfoBuilder();
  }

  /**
   * Returns true for tags 1 to 17 and false for any other, which tells parseFrom to pass the tag
   * to _input_.b().
   */
  static boolean readField(b.a.a.a.a.a_2 input_, SessionInfoBuilder builder, int tag)
  {
	 
    switch (tag)
    {
    case 1:
    {
    	// Each byte array is read into its own VersionInfo and passed to setVersion, so with
    	// several entries only the last one is kept. The inner loop stops only when
    	// VersionInfo.mergeField returns false.
    	Vector data = input_.e(1);
        for (int i = 0; i < data.size(); i++) {
          byte[] byte_data = (byte[]) data.elementAt(i);
          VersionInfoBuilder dataBuilder = VersionInfo.newBuilder();
          b.a.a.a.a.a_2 input = new b.a.a.a.a.a_2(byte_data, extensionRegistry);
          boolean notEndOfData = true;
          while (notEndOfData) {
            int tag2 = readTag(input);
            notEndOfData = VersionInfo.mergeField(input, dataBuilder, tag2);
          }
          builder.setVersion(dataBuilder.build());
        }
      return true;
    }
    case 2:
    {
      Vector _ds = input_.e(2);
      int _de = _ds.size();
      for (int _d = 0;_d < _de; ++_d)
      {
        // The local named b is the nested builder. The qualified b.a.a.a.a.a_2 on the next line
        // still names a type because it stands in a type position. Unlike case 1, each
        // ServiceMessage is appended through addSmsNap, so every entry is kept in order.
        ServiceMessageBuilder b = ServiceMessage.newBuilder();
        byte[] data = (byte[])_ds.elementAt(_d); b.a.a.a.a.a_2 input = new b.a.a.a.a.a_2(data, extensionRegistry);
        boolean read = true;
        while (read)
          read = ServiceMessage.mergeField(input, b, readTag(input));
        builder.addSmsNap(b.build());
      }
      return true;
    }
    case 3:
    {
    	Vector data = input_.e(3);
        for (int i = 0; i < data.size(); i++) {
          byte[] byte_data = (byte[]) data.elementAt(i);
          UserProfileBuilder dataBuilder = UserProfile.newBuilder();
          b.a.a.a.a.a_2 input = new b.a.a.a.a.a_2(byte_data, extensionRegistry);
          boolean notEndOfData = true;
          while (notEndOfData) {
            int tag2 = readTag(input);
            // Case 3 uses UserProfile.parseField rather than a mergeField. As in case 1, the last
            // entry replaces earlier ones.
            notEndOfData = UserProfile.parseField(input, dataBuilder, tag2);
          }
          builder.setUser(dataBuilder.build());
        }
      return true;
    }
    case 4:
    {
      
    	// The reader must match the setter's type: a(tag) feeds the int setters (4, 6, 16, 17),
    	// c(tag) the boolean ones (5, 12, 15) and b(tag) the String ones (7, 8, 9, 10, 13, 14).
    	builder.setSeedCode(input_.a(tag));
      return true;
    }
    case 5:
    {
      
    	builder.setGenSeed(input_.c(tag));
      return true;
    }
    case 6:
    {
      
    	builder.setEventType(input_.a(tag));
      return true;
    }
    case 7:
    {
     
    	builder.setEventDesc(input_.b(tag));
      return true;
    }
    case 8:
    {
      
    	builder.setEventUrl(input_.b(tag));
      return true;
    }
    case 9:{
    	// Tag 9 is appended rather than set, so each occurrence adds one element to
    	// lstDisableGame.
    	builder.addLstDisableGame(input_.b(tag));
    	return true;
    }
    case 10:{
    	builder.setAuthentic(input_.b(tag));
    	return true;
    }
    /**
     * Vip sms
     */
    case 11:{
    	// This has the same shape as case 2, but setVipSms replaces the value for each entry, so
    	// only the last ServiceMessage is kept.
    	Vector _ds = input_.e(11);
      int _de = _ds.size();
      for (int _d = 0;_d < _de; ++_d)
      {
        ServiceMessageBuilder b = ServiceMessage.newBuilder();
        byte[] data = (byte[])_ds.elementAt(_d); b.a.a.a.a.a_2 input = new b.a.a.a.a.a_2(data, extensionRegistry);
        boolean read = true;
        while (read)
          read = ServiceMessage.mergeField(input, b, readTag(input));
        builder.setVipSms(b.build());
      }
      return true;
    }
    /**
     * Thecao
     */
    case 12:
    {
      
    	builder.setThecao(input_.c(tag));
      return true;
    }
    /**
     * vipMsg
     */
    case 13:{
    	builder.setVipMsg(input_.b(tag));
    	return true;
    }
    case 14:{
    	builder.setLagInfor(input_.b(tag));
    	return true;
    }
    case 15:{
    	builder.setKm(input_.c(tag));
    	return true;
    }
    case 16:{
    	builder.setPayment(input_.a(tag));
    	return true;
    }
    case 17:{
    	builder.setUnreadMsg(input_.a(tag));
    	return true;
    }
    default:
      return false;
    }
  }

  static int readTag(b.a.a.a.a.a_2 input)
  {
    return input.a();
  }

  /**
   * Counts the fields b() leaves out: fields 1, 3 and 11 only when their flags are set, and field
   * 2 always. The extra argument 8 must stay equal to the one passed for field 2 in a().
   */
  private int computeFieldsSize()
  {
    int size = 0;
    
    if (this.hasVersion)
      size += c_2.b(1, this.version.b());
    size += c_2.a(2, 8, this.smsNap);
    if (this.hasUser)
      size += c_2.b(3, this.user.b());
    
    /**
     * Vip Sms
     */
    if(this.hasVipSms){
    	size += c_2.b(11, this.vipSms.b());
    }
    return size;
  }

  /**
   * Fields are written in ascending number. Each nested message (1, 3, 11) gets _output_.b with
   * its own b() result first, and then writes its fields through the same _output_.
   */
  @Override
  public void a(b.a.a.a.c.a_2 _output_) throws UnsupportedEncodingException
  {
    if (this.hasVersion)
    {
      _output_.b(1, this.version.b());
      this.version.a(_output_);
    }
    // Fields 2 and 9 have no flag and are written even when their Vector is empty. The middle
    // arguments 8 and 1 must match the ones used in the c_2 calls.
    _output_.a(2, 8, this.smsNap);
    if (this.hasUser)
    {
      _output_.b(3, this.user.b());
      this.user.a(_output_);
    }
    if (this.hasSeedCode)
      _output_.a(4, this.seedCode);
    if (this.hasGenSeed)
      _output_.a(5, this.genSeed);
    if (this.hasEventType)
      _output_.a(6, this.eventType);
    if (this.hasEventDesc)
      _output_.a(7, this.eventDesc);
    if (this.hasEventUrl)
      _output_.a(8, this.eventUrl);
    _output_.a(9, 1, this.lstDisableGame);
    /**
     * Authentic
     */
    if(this.hasAuthentic){
    	_output_.a(10, this.authentic);
    }
    /**
     * Vip sms
     */
    if(this.hasVipSms){
    	_output_.b(11, this.vipSms.b());
    	this.vipSms.a(_output_);
    }
    /**
     * Thecao
     */
    if(this.hasThecao){
    	_output_.a(12, this.thecao);
    }
    /**
     * vipMsg
     */
    if(this.hasVipMsg){
    	_output_.a(13, this.vipMsg);
    }
    if(this.hasLagInfor){
    	_output_.a(14, this.lagInfor);
    }
    if(this.hasKm){
    	_output_.a(15, this.km);
    }
    if(this.hasPayment){
    	_output_.a(16, this.payment);
    }
    if(this.hasUnreadMsg){
    	_output_.a(17, this.unreadMsg);
    }
  }

  /**
   * Adds one term per field that a() writes, with the nested and repeated fields coming in through
   * computeFieldsSize. A field written in a() but not counted here, or counted but not written,
   * makes the two disagree.
   */
  @Override
  public int b()
  {
    int size = 0;
    
    if (this.hasSeedCode)
      size += c_2.a(4, this.seedCode);
    if (this.hasGenSeed)
      size += c_2.a(5, this.genSeed);
    if (this.hasEventType)
      size += c_2.a(6, this.eventType);
    if (this.hasEventDesc)
      size += c_2.a(7, this.eventDesc);
    if (this.hasEventUrl)
      size += c_2.a(8, this.eventUrl);
    size += c_2.a(9, 1, this.lstDisableGame);
    /**
     * Authentic
     */
    if(this.hasAuthentic){
    	size += c_2.a(10,this.authentic);
    }
    /**
     * Thecao
     */
    if(this.hasThecao){
    	size += c_2.a(12,this.thecao);
    }
    /**
     * vipMsg
     */
    if(this.hasVipMsg){
    	size += c_2.a(13,this.vipMsg);
    }
    if(this.hasLagInfor){
    	size += c_2.a(14,this.lagInfor);
    }
    if(this.hasKm){
    	size += c_2.a(15,this.km);
    }
    if(this.hasPayment){
    	size += c_2.a(16,this.payment);
    }
    if(this.hasUnreadMsg){
    	size += c_2.a(17,this.unreadMsg);
    }
    size += computeFieldsSize();
    return size;
  }

  
  /**
   * Getters return the stored values directly. When the matching has-flag is false, the value is
   * the builder's Java default: null, 0 or false.
   */
  public VersionInfo getVersion()
  {
    return this.version;
  }

  
  /**
   * Returns the same Vector object this instance has held since construction, so a caller's
   * changes show up in later a(), b() and toString results.
   */
  public Vector getSmsNap()
  {
    return this.smsNap;
  }

  
  public UserProfile getUser()
  {
    return this.user;
  }

  
  public int getSeedCode()
  {
    return this.seedCode;
  }

  
  public boolean getGenSeed()
  {
    return this.genSeed;
  }

  
  public int getEventType()
  {
    return this.eventType;
  }

  
  public String getEventDesc()
  {
    return this.eventDesc;
  }

  
  public String getEventUrl()
  {
    return this.eventUrl;
  }

  
  public Vector getLstDisableGame()
  {
    return this.lstDisableGame;
  }

  
  public boolean getKm()
  {
    return this.km;
  }

  
  public int getUnreadMsg()
  {
    return this.unreadMsg;
  }

  /**
   * Lists only the fields whose flags are set, plus the two Vectors, which always appear. The km
   * value is printed under the label "hasKM".
   */
  public String toString()
  {
    String _s = "";
    _s = _s + getClass().getName() + "(";
    if (this.hasVersion)
      _s = _s + "version = " + this.version + "   ";
    _s = _s + "smsNap = " + this.smsNap + "   ";
    if (this.hasUser)
      _s = _s + "user = " + this.user + "   ";
    if (this.hasSeedCode)
      _s = _s + "seedCode = " + this.seedCode + "   ";
    if (this.hasGenSeed)
      _s = _s + "genSeed = " + this.genSeed + "   ";
    if (this.hasEventType)
      _s = _s + "eventType = " + this.eventType + "   ";
    if (this.hasEventDesc)
      _s = _s + "eventDesc = " + this.eventDesc + "   ";
    if (this.hasEventUrl)
      _s = _s + "eventUrl = " + this.eventUrl + "   ";
    _s = _s + "lstDisableGame = " + this.lstDisableGame + "   ";
    /**
     * Authentic
     */
    if(this.hasAuthentic)
    	_s = _s + "authentic = " + this.authentic + "   ";
    /**
     * VipSMS
     */
    if(this.hasVipSms)
    	_s = _s + "vipSMS = " + this.vipSms + "   ";
    /**
     * thecao
     */
    if(this.hasThecao)
    	_s = _s + "thecao = " + this.thecao + "   ";
    /**
     * vipMsg
     */
    if(this.hasVipMsg)
    	_s = _s + "vipMsg = " + this.vipMsg + "   ";
    if(this.hasLagInfor)
    	_s = _s + "lagInfor = " + this.lagInfor + "   ";
    if(this.hasKm)
    	_s = _s + "hasKM = " + this.km + "   ";
    if(this.hasPayment)
    	_s = _s + "payment = " + this.payment + "   ";
    if(this.hasUnreadMsg)
    	_s = _s + "unreadMsg = " + this.unreadMsg + "   ";
    return _s + ")";
  }

  /**
   * Each has-flag records whether its setter was called on the builder. The flag, not the value,
   * decides whether a() writes the field and b() counts it.
   */
  private final VersionInfo version;
  private final boolean hasVersion;
  private final Vector smsNap;
  
  private final UserProfile user;
  private final boolean hasUser;
  private final int seedCode;
  private final boolean hasSeedCode;
  private final boolean genSeed;
  private final boolean hasGenSeed;
  private final int eventType;
  private final boolean hasEventType;
  private final String eventDesc;
  private final boolean hasEventDesc;
  private final String eventUrl;
  private final boolean hasEventUrl;
  private final Vector lstDisableGame;
  /**
   * Authentic
   */
  private final String authentic;
  private final boolean hasAuthentic;
  /**
   * Vip sms
   */
  private final ServiceMessage vipSms;
  private final boolean hasVipSms;
  /**
   * Thecao
   */
  private final boolean thecao;
  private final boolean hasThecao;
  /**
   * vip Msg
   */
  private final String vipMsg;
  private final boolean hasVipMsg;
  private final String lagInfor;
  private final boolean hasLagInfor;
  private final boolean km;
  private final boolean hasKm;
  private final int payment;
  private final boolean hasPayment;
  private final int unreadMsg;
  private final boolean hasUnreadMsg;

  /**
   * One instance is created at class initialization and shared by parseFrom(byte[]) and every
   * nested reader in readField.
   */
  private static b.a.a.a.a.a.b_2 extensionRegistry = b.a.a.a.a.a.a_2.a();
}
