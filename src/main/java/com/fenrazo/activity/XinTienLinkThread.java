/*
 * Runs on a background thread. It fills the single argument into the format string, opens the
 * resulting text with the activity's openUrlStream, and prints it only when a stream comes back.
 */
package com.fenrazo.activity;

class XinTienLinkThread extends Thread
{
	final XinTienActivity activity;
	private final String urlFormat;
	private final String argument;

	XinTienLinkThread(XinTienActivity activity, String urlFormat,
			String argument){
		this.activity = activity;
		this.urlFormat = urlFormat;
		this.argument = argument;
	}

	@Override
	public void run() {
		String urlText = String.format(urlFormat, argument);
		if(activity.openUrlStream(urlText) != null){
			System.out.println("---------LINK ="+urlText);
		}
	}
}
