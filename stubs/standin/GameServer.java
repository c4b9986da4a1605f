// Stand-in for the game server (a game's server, not rebuilt): listens on 127.0.0.1, speaks the
// client's framing (see connection.ConnectionWatcher), logs every packet it receives, answers the
// handshake and the logins on its own, and sends whatever a caller in the same JVM queues.
package standin;

import com.k2.vmg.fenrazo.connection.ByteConstants;
import com.k2.vmg.fenrazo.connection.ServicePacket;
import com.k2.vmg.fenrazo.message.ListValues;
import com.k2.vmg.fenrazo.message.ServiceMessage;
import com.k2.vmg.fenrazo.message.SessionInfo;
import com.k2.vmg.fenrazo.message.SmsResponse;
import com.k2.vmg.fenrazo.message.UserProfile;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

public class GameServer {
	private final ServerSocket server;
	private final List<ServicePacket> outbox = new ArrayList<ServicePacket>();
	private final BlockingQueue<ServicePacket> received = new LinkedBlockingQueue<ServicePacket>();
	private final Map<String, Integer> userIds = new HashMap<String, Integer>();
	private final SecureRandom random = new SecureRandom();
	private DataOutputStream client;
	/** False: logins get no answer of the stand-in's own, a caller queues it (e.g. a refusal). */
	public volatile boolean answersLogins = true;

	/** Port 0 picks a free one (see getPort). */
	public GameServer(int port) throws IOException {
		server = new ServerSocket(port, 50, InetAddress.getByName("127.0.0.1"));
		Thread accept = new Thread(new Runnable() {
			public void run() {
				acceptLoop();
			}
		}, "stand-in game server");
		accept.setDaemon(true);
		accept.start();
	}

	public int getPort() {
		return server.getLocalPort();
	}

	public void close() throws IOException {
		server.close();
	}

	/** Sends a packet built with the message builders (null: no payload), now or once a client is in. */
	public synchronized void queue(int serviceId, b.a.a.a.a_2 message) throws IOException {
		outbox.add(new ServicePacket(serviceId, message == null ? null : message.E()));
		flush();
	}

	/** The next packet a client sent, or null when none came within the time. */
	public ServicePacket nextReceived(long timeoutMillis) throws InterruptedException {
		return received.poll(timeoutMillis, TimeUnit.MILLISECONDS);
	}

	private void acceptLoop() {
		while (!server.isClosed()) {
			try {
				final Socket socket = server.accept();
				Thread reader = new Thread(new Runnable() {
					public void run() {
						serve(socket);
					}
				}, "stand-in game server client");
				reader.setDaemon(true);
				reader.start();
			} catch (IOException e) {
				// closed
			}
		}
	}

	private void serve(Socket socket) {
		try {
			DataInputStream in = new DataInputStream(new BufferedInputStream(socket.getInputStream()));
			DataOutputStream out = new DataOutputStream(new BufferedOutputStream(socket.getOutputStream()));
			byte[] hello = new byte[ByteConstants.magicBytes.length + 2];
			in.readFully(hello);
			if (!Arrays.equals(Arrays.copyOf(hello, ByteConstants.magicBytes.length), ByteConstants.magicBytes)) {
				socket.close();
				return;
			}
			synchronized (this) {
				client = out;
				flush();
			}
			while (true) {
				byte[] magic = new byte[ByteConstants.magicBytes.length];
				in.readFully(magic);
				if (!Arrays.equals(magic, ByteConstants.magicBytes))
					break;
				int serviceId = in.readInt();
				byte[] data = new byte[in.readInt()];
				in.readFully(data);
				ServicePacket packet = new ServicePacket(serviceId, data);
				Object parsed = data.length == 0 ? null : packet.parseObject();
				System.out.println("stand-in game server <- " + serviceId + ": "
						+ (parsed != null ? parsed : data.length + " bytes"));
				received.add(packet);
				answer(packet);
			}
		} catch (IOException e) {
			// the client went away
		}
	}

	private void answer(ServicePacket packet) throws IOException {
		String username = null;
		switch (packet.serviceId) {
		case 150: // the handshake: client's cp and version
			queue(150, handshakeReply());
			return;
		case 1:
			if (packet.data.length == 0) {
				// first step: the client then logs in with its password transformed by this seed
				queue(1, SessionInfo.newBuilder().setGenSeed(true).setSeedCode(random.nextInt(1000000)).build());
				return;
			}
			username = (String) ListValues.parseFrom(packet.data).getStringValues().elementAt(0);
			break;
		case 100: // Facebook login
		case 357: // guest login
			username = (String) ListValues.parseFrom(packet.data).getStringValues().elementAt(1);
			break;
		default:
			return;
		}
		if (!answersLogins)
			return;
		queue(1, SessionInfo.newBuilder().setGenSeed(false).setUser(profile(username)).build());
	}

	private synchronized UserProfile profile(String username) {
		Integer id = userIds.get(username);
		if (id == null) {
			id = userIds.size() + 1;
			userIds.put(username, id);
		}
		return UserProfile.newBuilder().setUserId(id).setUsername(username).setScreenName(username)
				.setGender(1).setBalance(0).build();
	}

	private SmsResponse handshakeReply() {
		ServiceMessage none = ServiceMessage.newBuilder().setServiceNumber(0).setServiceCode("").build();
		return SmsResponse.newBuilder().setHasError(false).setSmsRecoverPwd(none).build();
	}

	private synchronized void flush() {
		if (client == null)
			return;
		try {
			for (ServicePacket packet : outbox) {
				client.write(ByteConstants.magicBytes);
				client.writeInt(packet.serviceId);
				client.writeInt(packet.data == null ? 0 : packet.data.length);
				if (packet.data != null)
					client.write(packet.data);
			}
			client.flush();
			outbox.clear();
		} catch (IOException e) {
			client = null;
		}
	}
}
