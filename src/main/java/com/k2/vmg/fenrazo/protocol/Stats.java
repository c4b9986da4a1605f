/*
 * Holds a name, a text, win, loss and draw counts and a level, each changed only through its
 * setter; counts and level start at zero, text at an empty string and name at null.
 */
package com.k2.vmg.fenrazo.protocol;

public class Stats {
    private String text="";
    private int wins=0;
    private int losses=0;
    private int draws=0;
    private String name;
	/**
	 * Name has a setter only; no getter is shown for it.
	 */
	private int level=0;
	public Stats() {
		
	}
	public void setLevel(int aLevel) {
		level=aLevel;
	}
	public int getLevel() {
		return level;
	}
	public void setName(String theName) {
		name=theName;
	}	
    public String getText() {
       return text;
     }
    /**
     * Stores null as given, so getText may return null despite the empty default.
     */
    public void setText(String aText) {
        text=aText;
    }
    public int getWins() {
      return wins;
    }
   /**
    * No range check here or in the other count setters; negative values are stored unchanged.
    */
   public void setWins(int aWins) {
       wins=aWins;
   }
   public int getLosses() {
     return losses;
   }
   public void setLosses(int aLosses) {
       losses=aLosses;
   }
   public int getDraws() {
     return draws;
   }
 	public void setDraws(int aDraws) {
 		draws=aDraws;
 	}   	
   
}
