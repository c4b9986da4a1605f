/*
 * Decodes an Answer from bytes, holds it immutably, and encodes it again by field number.
 * parseFrom reads tags until readTag gives zero or less, hands each one to readField to fill an
 * AnswerBuilder, and then calls build(), so a decoded message is checked the same way as one built
 * by hand. a() writes the fields, and b() adds one term per written field, leaving field 5 to
 * computeFieldsSize. The two methods must cover the same fields under the same conditions.
 */
package com.k2.vmg.fenrazo.message;

import b.a.a.a.c_2;

import java.io.UnsupportedEncodingException;
import java.util.Vector;

/**
 * Answer message with four required fields (numbers 1 to 4) and an optional embedded question at
 * number 5. As in MailMessage, the constructor refuses a builder missing any required field.
 */
public final class Answer extends b.a.a.a.a_2
{

  Answer(AnswerBuilder builder)
  {
    super();
    // Only the set-flags are tested, not the values, so a setter called with null or 0 passes. For
    // example, a builder with only setUserGiveAnswer and setCorrect called throws with text ending
    // "userGiveAnswer:true correct:true answer:false moveNext:false".
    if ((!builder.hasUserGiveAnswer) || (!builder.hasCorrect) || (!builder.hasAnswer) || (!builder.hasMoveNext))
  	{    
  		   throw new b.a.a.a.e("Not all required fields were included (false = not included in message), "
  	    		       + " userGiveAnswer:" +builder.hasUserGiveAnswer
  				       + " correct:" +builder.hasCorrect
  				       + " answer:" +builder.hasAnswer
  				       + " moveNext:" +builder.hasMoveNext 				    		 
                         );
  	}
    this.userGiveAnswer = builder.userGiveAnswer;
    this.correct = builder.correct;
    this.answer = builder.answer;
    this.moveNext = builder.moveNext;
    this.nextQuestion = builder.nextQuestion;
    this.hasNextQuestion = builder.hasNextQuestion;
  }

  /**
   * Tags that readField returns false for go to _input_.b(), and the loop goes on. Because build()
   * runs at the end, input that never carries tag 4 fails here instead of giving a partial Answer.
   */
  static Answer parseFrom(b.a.a.a.a.a_2 _input_)
  {
    int tag;
    AnswerBuilder builder = newBuilder();
    for (tag = readTag(_input_); tag > 0; tag = readTag(_input_))
      if (!Answer.readField(_input_, builder, tag))
        _input_.b();

    return builder.build();
  }

  public static Answer parseFrom(byte[] data)
  {
    return Answer.parseFrom(new b.a.a.a.a.a_2(data, extensionRegistry));
  }

  public static AnswerBuilder newBuilder()
  {
    return new AnswerBuilder();
  }

  static boolean readField(b.a.a.a.a.a_2 input_, AnswerBuilder builder, int tag)
  {
    switch (tag)
    {
    case 1:
    {
      
    	builder.setUserGiveAnswer(input_.b(tag));
      return true;
    }
    case 2:
    {
      
    	builder.setCorrect(input_.a(tag));
      return true;
    }
    case 3:
    {
      
    	builder.setAnswer(input_.a(tag));
      return true;
    }
    case 4:
    {
     
    	builder.setMoveNext(input_.a(tag));
      return true;
    }
    case 5:
    {
    	// Each byte array in the Vector is read into its own AnswerMessage, and setNextQuestion is
    	// called once for each, so with several entries only the last one is kept. The inner loop
    	// ends only when AnswerMessage.mergeField returns false.
    	Vector data = input_.e(5);
        for (int i = 0; i < data.size(); i++) {
          byte[] byte_data = (byte[]) data.elementAt(i);
          AnswerMessageBuilder dataBuilder = AnswerMessage.newBuilder();
          b.a.a.a.a.a_2 input = new b.a.a.a.a.a_2(byte_data, extensionRegistry);
          boolean notEndOfData = true;
          while (notEndOfData) {
            int tag2 = readTag(input);
            notEndOfData = AnswerMessage.mergeField(input, dataBuilder, tag2);
          }
          builder.setNextQuestion(dataBuilder.build());
        }
      return true;
    }
    }
    return false;
  }

  static int readTag(b.a.a.a.a.a_2 input)
  {
    return input.a();
  }

  /**
   * Field 5 is the only optional field, so it is the only term that depends on a flag; b() counts
   * fields 1 to 4 without checks.
   */
  private int computeFieldsSize()
  {
    int size = 0;

    if (this.hasNextQuestion)
      size += c_2.b(5, this.nextQuestion.b());
    return size;
  }

  
  /**
   * Fields go out in ascending number. For field 5, _output_.b gets the nested message's own b()
   * result before the nested a() writes its fields through the same _output_.
   */
  @Override
  public void a(b.a.a.a.c.a_2 _output_) throws UnsupportedEncodingException
  {
    _output_.a(1, this.userGiveAnswer);
    _output_.a(2, this.correct);
    _output_.a(3, this.answer);
    _output_.a(4, this.moveNext);
    if (this.hasNextQuestion)
    {
      _output_.b(5, this.nextQuestion.b());
      this.nextQuestion.a(_output_);
    }
  }

  @Override
  public int b()
  {
    int size = 0;
    size += c_2.a(1, this.userGiveAnswer);
    size += c_2.a(2, this.correct);
    size += c_2.a(3, this.answer);
    size += c_2.a(4, this.moveNext);
    size += computeFieldsSize();
    return size;
  }


  public String getUserGiveAnswer()
  {
    return this.userGiveAnswer;
  }

  public int getCorrect()
  {
    return this.correct;
  }

  
  public int getAnswer()
  {
    return this.answer;
  }

 
  public AnswerMessage getNextQuestion()
  {
    return this.nextQuestion;
  }

  
  public String toString()
  {
    String _s = "";
    _s = _s + getClass().getName() + "(";
    _s = _s + "userGiveAnswer = " + this.userGiveAnswer + "   ";
    _s = _s + "correct = " + this.correct + "   ";
    _s = _s + "answer = " + this.answer + "   ";
    _s = _s + "moveNext = " + this.moveNext + "   ";
    if (this.hasNextQuestion)
      _s = _s + "nextQuestion = " + this.nextQuestion + "   ";
    return _s + ")";
  }
  
  private final String userGiveAnswer;
  private final int correct;
  private final int answer;
  private final int moveNext;
  private final AnswerMessage nextQuestion;
  private final boolean hasNextQuestion;

  /**
   * A single instance is made when the class initializes and is shared by parseFrom(byte[]) and by
   * every nested reader in readField.
   */
  private static b.a.a.a.a.a.b_2 extensionRegistry = b.a.a.a.a.a.a_2.a();
}
