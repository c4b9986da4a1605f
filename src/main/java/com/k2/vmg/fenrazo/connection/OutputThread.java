/*
 * Runs one consumer thread that drains a first-in-first-out queue of ServicePacket objects. It
 * hands each packet to the ConnectionWatcher's processPacket and pauses 100 ms before taking the
 * next. Producers call enqueue, which wakes the thread blocked in take, and shutdown ends the
 * loop.
 */
package com.k2.vmg.fenrazo.connection;

import com.k2.vmg.fenrazo.billing.Logger;

import java.util.Vector;

public class OutputThread extends Thread
{
	public boolean    stopped = false;
	private Vector    queue = new Vector();
	private ConnectionWatcher handler;
	
	private long      lastTime = 0;
	
	public OutputThread(ConnectionWatcher h)
	{
		handler = h;
		// The handler is set first because run uses it as soon as the thread starts.
		this.start();
		
		Logger.log("-------- Started output thread");
	}
	
	public synchronized ServicePacket take() throws InterruptedException
	{
		while (queue.size() == 0)
		{
			wait();
		}
		
		ServicePacket obj = (ServicePacket)queue.elementAt(0);
		queue.removeElementAt(0);
		
		return obj;
	}
	
	public synchronized void enqueue(ServicePacket obj)
	{	
		long now = System.currentTimeMillis();
		long deltaTime = now - lastTime;
		lastTime = now;
		
		queue.addElement(obj);
		notify();
	}
	
	public void shutdown()
	{
		// The flag is checked only between packets; the interrupt wakes a thread waiting in take.
		stopped = true;
		interrupt();
	}
	
	public void run()
	{
		try
		{
			while (!stopped)
			{	
				ServicePacket obj = this.take();
				
				handler.processPacket(obj);
				
				this.sleep(100);
			}
		}
		catch (Exception ex)
		{	
			Logger.log(ex.getMessage());
		}
	}
	
}
