/*
 * Thread that builds a link by formatting the pattern with one argument, opens it through the
 * mission activity off the main thread, and prints the link only if a stream came back.
 */
package com.fenrazo.activity;

class LinkCheckThread extends Thread {
	final MissionActivity2 activity;
    private final String formatPattern;
    private final String argument;

    LinkCheckThread(MissionActivity2 activity, String formatPattern, String argument) {
    	super();
		this.activity = activity;
        this.formatPattern = formatPattern;
        this.argument = argument;
	}

	@Override
	public void run() {
		String link = String.format(formatPattern, argument);
		if (activity.openUrlStream(link) != null) {
			System.out.println("LINK =" + link);
		}
	}
}
