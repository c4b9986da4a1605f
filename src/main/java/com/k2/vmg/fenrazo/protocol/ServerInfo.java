package com.k2.vmg.fenrazo.protocol;

/**
 * One game server from the server list: its id, shown name, address and load status (-1 when it
 * is full).
 */
public class ServerInfo {
	public int id;
	public String name;
	public String host;
	public int port;
	public int status;

	/**
	 * host and port together form the address of this server.
	 */
	public ServerInfo(int id, String name, String host, int port, int status) {
		this.id = id;
		this.name = name;
		this.host = host;
		this.port = port;
		this.status = status;
	}
}
