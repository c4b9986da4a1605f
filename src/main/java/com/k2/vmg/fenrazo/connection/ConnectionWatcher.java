/*
 * Manages one blocking TCP link: open() connects and sends the handshake, nextPacket() reads whole
 * framed packets, processPacket() writes them and close() ends the link. connected drops to false
 * on any failed connect, read or write, while running changes only in open() and close(), so
 * callers must check both flags. Opening and writing are synchronized on this object, but reading
 * is not, so two threads reading at once would interleave frames.
 */
package com.k2.vmg.fenrazo.connection;

import com.k2.vmg.fenrazo.AppConfig;
import com.k2.vmg.fenrazo.billing.Logger;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.net.Socket;
import java.util.Arrays;

/**
 * Owns the socket to the game server chosen in AppConfig (host serverHost, port serverPort).
 * Right after connecting the client sends the magic and the protocol flags. Every packet, both
 * ways, is the "K2TP" magic, the service id and the payload length (4-byte big-endian ints), then
 * the payload; a packet without payload carries a zero length.
 */
public class ConnectionWatcher {
	public boolean connected = false;
	public boolean running = false;
	private Socket socket;
	private DataInputStream in;
	private DataOutputStream out;

	/**
	 * On failure, running is left as it was and the streams may still be null. A later nextPacket
	 * or processPacket then hits the null stream, which their catch blocks log and turn into
	 * connected = false.
	 */
	public synchronized void open() {
		try {
			socket = new Socket(AppConfig.serverHost, AppConfig.serverPort);
			in = new DataInputStream(new BufferedInputStream(socket.getInputStream()));
			out = new DataOutputStream(new BufferedOutputStream(socket.getOutputStream()));
			out.write(ByteConstants.magicBytes);
			out.write(ByteConstants.flagBytes);
			out.flush();
			connected = true;
			running = true;
		} catch (Exception e) {
			Logger.error("------ Can not connect " + AppConfig.serverHost + ":" + AppConfig.serverPort + " " + e);
			connected = false;
		}
	}

	/**
	 * Leaves connected as it is. A reader blocked in nextPacket gets an exception from the closed
	 * socket and clears connected there.
	 */
	public void close() {
		running = false;
		try {
			if (socket != null)
				socket.close();
		} catch (Exception e) {
		}
	}

	/**
	 * Blocks until a whole packet has arrived. Returns null when the link fails or the stream
	 * does not start with the magic.
	 */
	public ServicePacket nextPacket() {
		try {
			byte[] magic = new byte[ByteConstants.magicBytes.length];
			in.readFully(magic);
			if (!Arrays.equals(magic, ByteConstants.magicBytes))
				throw new java.io.IOException("bad magic");
			int serviceId = in.readInt();
			// The length is used as read. A negative value makes the array allocation throw, and
			// the catch below treats that as a failed read.
			byte[] data = new byte[in.readInt()];
			in.readFully(data);
			return new ServicePacket(serviceId, data);
		} catch (Exception e) {
			Logger.error("------ Read packet fail: " + e);
			connected = false;
			return null;
		}
	}

	public synchronized void processPacket(ServicePacket packet) {
		try {
			out.write(ByteConstants.magicBytes);
			out.writeInt(packet.serviceId);
			if (packet.data == null) {
				// Written in place of writeInt(length), so the frame stays aligned only if
				// emptyBuffer is exactly four bytes long.
				out.write(ByteConstants.emptyBuffer);
			} else {
				out.writeInt(packet.data.length);
				out.write(packet.data);
			}
			// Without the flush, the buffered stream could keep a small packet in memory instead
			// of sending it.
			out.flush();
		} catch (Exception e) {
			Logger.error("------ Write packet fail: " + e);
			connected = false;
		}
	}
}
