/*
 * Mutable collector for Answer: each setter stores its value, marks it as set and returns the
 * builder for chaining. Answer's constructor reads these package-private fields and flags
 * directly.
 */
package com.k2.vmg.fenrazo.message;

public class AnswerBuilder
{


	int correct;
	int answer;
	int moveNext;
	AnswerMessage nextQuestion ;
	String userGiveAnswer;
	
	
	AnswerBuilder(){
	}
	
	public Answer build(){
		return new Answer(this);
	}
	public AnswerBuilder setCorrect(int correct){
		this.correct = correct;
		this.hasCorrect = true;
		return this;
	}
	
	public AnswerBuilder setAnswer(int answer){
		this.answer = answer;
		this.hasAnswer = true;
		return this;
	}
	
	public AnswerBuilder setMoveNext(int moveNext){
		this.moveNext = moveNext;
		this.hasMoveNext = true;
		return this;
	}
	
	public AnswerBuilder setNextQuestion(AnswerMessage as){
		this.nextQuestion = as;
		this.hasNextQuestion = true;
		return this;
	}
	
	public AnswerBuilder setUserGiveAnswer(String userGiveAnswer){
		this.userGiveAnswer = userGiveAnswer;
		this.hasUserGiveAnswer = true;
		return this;
	}
	
	/**
	 * Flags start false and only the setters turn them true; a setter never clears one. Calling a
	 * setter twice keeps the last value, and build() checks the first four flags.
	 */
	boolean hasUserGiveAnswer = false;
	boolean hasCorrect  = false;
	boolean hasAnswer = false;
	boolean hasMoveNext = false;
	boolean hasNextQuestion = false;
	
}
