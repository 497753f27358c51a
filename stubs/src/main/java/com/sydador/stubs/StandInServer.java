// Stand-in for the Sydador server (not product code): see the class comment.
package com.sydador.stubs;

import com.sydador.rmi.InstanceHolder;
import com.sydador.rmi.common.SaRMIServerCommand;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.rmi.NoSuchObjectException;
import java.rmi.Remote;
import java.rmi.registry.LocateRegistry;
import java.rmi.registry.Registry;
import java.rmi.server.RMIServerSocketFactory;
import java.rmi.server.UnicastRemoteObject;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.concurrent.CountDownLatch;

import org.apache.log4j.BasicConfigurator;
import org.apache.log4j.Logger;
import org.apache.log4j.PropertyConfigurator;

/**
 * Stands in for the Sydador server process (the "backoffice" the client library talks to over RMI): an RMI
 * registry on the loopback interface binding "SaRMISystem" ({@link StandInSystemCommand}) and "SaRMIServer"
 * ({@link StandInServerCommand}), with the data in a {@link StandInStore}. Start it with {@link #main(String[])}
 * or in-process with {@link #start(int)}; {@link #stop()} (or a client's stopServer) unexports it and closes all
 * its connections, as if the server process had ended.
 */
public final class StandInServer {

	private static final Logger LOGGER = Logger.getLogger(StandInServer.class);

	/** The data file on the class path (next to this class). */
	public static final String DATA_FILE = "standin-data.txt";

	/** Default RMI registry port. */
	public static final int DEFAULT_PORT = 1099;

	private final int port;
	private final StandInEvents events = new StandInEvents();
	private final StandInStore store;
	private final StandInServerCommand serverCommand;
	private final StandInSystemCommand systemCommand;
	private final Sockets sockets = new Sockets();
	private final Registry registry;
	private final CountDownLatch stopped = new CountDownLatch(1);

	private StandInServer(int port, InputStream data) throws IOException {
		this.port = port;
		if (System.getProperty("java.rmi.server.hostname") == null) {
			System.setProperty("java.rmi.server.hostname", "127.0.0.1");
		}
		try {
			store = new StandInStore(data, events);
		} finally {
			data.close();
		}
		events.start(store);
		serverCommand = new StandInServerCommand(store);
		systemCommand = new StandInSystemCommand(this, store, events);
		InstanceHolder.put(serverCommand, SaRMIServerCommand.class);
		registry = LocateRegistry.createRegistry(port, null, sockets);
		registry.rebind("SaRMISystem", UnicastRemoteObject.exportObject(systemCommand, 0, null, sockets));
		registry.rebind("SaRMIServer", UnicastRemoteObject.exportObject(serverCommand, 0, null, sockets));
		LOGGER.info("stand-in server running on port " + port);
	}

	/**
	 * Starts a stand-in server with the data file from the class path.
	 *
	 * @param port the RMI registry port
	 * @return the running server
	 * @throws IOException if the data file can't be read or the port can't be used
	 */
	public static StandInServer start(int port) throws IOException {
		InputStream data = StandInServer.class.getResourceAsStream(DATA_FILE);
		if (data == null) {
			throw new IOException("stand-in data file not on the class path: com/sydador/stubs/" + DATA_FILE);
		}
		return new StandInServer(port, data);
	}

	/**
	 * Starts a stand-in server with the given data file.
	 *
	 * @param port the RMI registry port
	 * @param dataFile the data file (format: see standin-data.txt)
	 * @return the running server
	 * @throws IOException if the data file can't be read or the port can't be used
	 */
	public static StandInServer start(int port, File dataFile) throws IOException {
		return new StandInServer(port, new FileInputStream(dataFile));
	}

	/** Unexports the server, closes its connections and drops its database. Does nothing if stopped. */
	public synchronized void stop() {
		if (!isRunning()) {
			return;
		}
		for (Remote remote : new Remote[] { serverCommand, systemCommand, registry }) {
			try {
				UnicastRemoteObject.unexportObject(remote, true);
			} catch (NoSuchObjectException e) {
				LOGGER.debug("not exported: " + remote);
			}
		}
		sockets.close();
		events.stop();
		store.close();
		if (InstanceHolder.get(SaRMIServerCommand.class) == serverCommand) {
			InstanceHolder.put(null, SaRMIServerCommand.class);
		}
		stopped.countDown();
		LOGGER.info("stand-in server on port " + port + " stopped");
	}

	/** Stops the server in a moment, after the running remote call (stopServer) has answered. */
	void stopLater() {
		Thread thread = new Thread(() -> {
			try {
				Thread.sleep(200);
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
			}
			stop();
		}, "stand-in stop");
		thread.setDaemon(true);
		thread.start();
	}

	/** @return whether the server runs */
	public boolean isRunning() {
		return stopped.getCount() > 0;
	}

	/** Waits until the server is stopped. */
	public void awaitStop() throws InterruptedException {
		stopped.await();
	}

	/** @return the registry port */
	public int getPort() {
		return port;
	}

	/** @return the store */
	public StandInStore getStore() {
		return store;
	}

	/**
	 * @return the registry port of sydador.properties in the configuration directory {@code -Dsydador.config}
	 *         names (the client's configuration): that of brokerhost (host:port), else brokerport, else 1099
	 */
	public static int configuredPort() {
		File file = configFile("sydador.properties");
		Properties props = new Properties();
		if (file != null && file.isFile()) {
			try (InputStream in = new FileInputStream(file)) {
				props.load(in);
			} catch (IOException e) {
				LOGGER.warn("can't read " + file + ": " + e.getMessage());
			}
		}
		String host = props.getProperty("brokerhost", "");
		return Integer.parseInt(host.contains(":") ? host.substring(host.lastIndexOf(':') + 1).trim()
				: props.getProperty("brokerport", String.valueOf(DEFAULT_PORT)).trim());
	}

	private static File configFile(String name) {
		String config = System.getProperty("sydador.config");
		if (config == null) {
			return null;
		}
		File dir = new File(config);
		return new File(dir.isDirectory() ? dir : dir.getAbsoluteFile().getParentFile(), name);
	}

	/**
	 * Runs the stand-in server until a client stops it.
	 *
	 * @param args [port [data file]]; the port defaults to the configured brokerport (see
	 *            {@link #configuredPort()}), the data file to the one on the class path
	 */
	public static void main(String[] args) throws Exception {
		File log4j = configFile("log4j.properties");
		if (log4j != null && log4j.isFile()) {
			PropertyConfigurator.configure(log4j.getPath());
		} else {
			BasicConfigurator.configure();
		}
		int port = args.length > 0 ? Integer.parseInt(args[0]) : configuredPort();
		StandInServer server = args.length > 1 ? start(port, new File(args[1])) : start(port);
		System.out.println("Stand-in Sydador server running on localhost:" + port + "; stop it with stopServer.");
		server.awaitStop();
		System.exit(0);
	}

	/**
	 * Server sockets on the loopback interface that remember every socket they open, so that stopping can close
	 * the connections clients keep open.
	 */
	private static final class Sockets implements RMIServerSocketFactory {
		private final List<Closeable> open = new ArrayList<Closeable>();

		@Override
		public ServerSocket createServerSocket(int port) throws IOException {
			ServerSocket server = new ServerSocket(port, 50, InetAddress.getLoopbackAddress()) {
				@Override
				public Socket accept() throws IOException {
					Socket socket = super.accept();
					remember(socket);
					return socket;
				}
			};
			remember(server);
			return server;
		}

		private synchronized void remember(Closeable closeable) {
			open.add(closeable);
		}

		synchronized void close() {
			for (Closeable closeable : open) {
				try {
					closeable.close();
				} catch (IOException e) {
					LOGGER.debug("closing: " + e.getMessage());
				}
			}
			open.clear();
		}
	}
}
