// Stand-in for the Sydador server (not product code): see the class comment.
package com.sydador.stubs;

import com.sydador.common.lang.encapsulation.Pair;
import com.sydador.event.SaEventImpl;
import com.sydador.intf.SaEvent;
import com.sydador.intf.SaEventFilter;
import com.sydador.intf.SaFilterValue;
import com.sydador.jni.SaJNIFieldDescription;

import java.io.IOException;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.Vector;
import java.util.concurrent.atomic.AtomicInteger;

import javax.jms.Connection;
import javax.jms.DeliveryMode;
import javax.jms.JMSException;
import javax.jms.MapMessage;
import javax.jms.Message;
import javax.jms.MessageProducer;
import javax.jms.Session;

import org.apache.activemq.ActiveMQConnectionFactory;
import org.apache.activemq.broker.BrokerService;
import org.apache.log4j.Logger;

/**
 * Stands in for the event service of the Sydador server: an embedded ActiveMQ broker on
 * {@value #BROKER_URL} (the port the client's {@code SaRMIConnectionEventHandler} connects to), event filters
 * per client session, and the backlog of events. Each document change becomes one event per matching filter
 * (its event number is the filter number), or one event with number 0 if no filter matches; the event is kept
 * in the backlog ({@link #getAllEvents()}) and published as a MapMessage on the topic {@value #EVENT_TOPIC}. A
 * "RemoveEvent" message on the queue {@value #REMOVE_QUEUE} (sent by a client that has handled the event)
 * drops it from the backlog. The destination names are the ones {@code jmsjndi.properties} binds.
 */
public class StandInEvents {

	private static final Logger LOGGER = Logger.getLogger(StandInEvents.class);

	/** Transport of the broker: loopback, the port the client hard-codes. */
	public static final String BROKER_URL = "tcp://localhost:61616";

	/** Topic the events are published on. */
	public static final String EVENT_TOPIC = "getEvents";

	/** Queue the clients send "RemoveEvent" messages to. */
	public static final String REMOVE_QUEUE = "RemoveEventQueue";

	/** Event number of a change no filter matches. */
	public static final int NO_FILTER = 0;

	private static final AtomicInteger BROKERS = new AtomicInteger();

	/** The kinds of document change the store reports; the code is the event's status and the filter type bit. */
	public enum Change {
		/** a document was created */
		CREATE(1),
		/** a document was stored again (new version) */
		UPDATE(2),
		/** a document was deleted */
		DELETE(4);

		/** status of the event; a filter whose type has this bit set (or type 0) reports the change */
		public final int code;

		Change(int code) {
			this.code = code;
		}
	}

	private final Map<String, Map<Integer, SaEventFilter>> filters = new HashMap<String, Map<Integer, SaEventFilter>>();
	private final List<SaEventImpl> backlog = new ArrayList<SaEventImpl>();
	private final AtomicInteger transactions = new AtomicInteger();
	private StandInStore store;
	private BrokerService broker;
	private Connection connection;
	private Session session;
	private MessageProducer producer;

	/**
	 * Starts the broker and the connection that publishes the events and receives the remove messages.
	 *
	 * @param store the store whose changes are reported
	 * @throws IOException if the broker can't be started (e.g. the port is in use)
	 */
	public synchronized void start(StandInStore store) throws IOException {
		this.store = store;
		try {
			broker = new BrokerService();
			broker.setBrokerName("standin-" + BROKERS.incrementAndGet());
			broker.setPersistent(false);
			broker.setUseJmx(false);
			broker.setUseShutdownHook(false);
			broker.addConnector(BROKER_URL);
			broker.start();
			broker.waitUntilStarted();
			connection = new ActiveMQConnectionFactory("vm://" + broker.getBrokerName() + "?create=false")
					.createConnection();
			session = connection.createSession(false, Session.AUTO_ACKNOWLEDGE);
			producer = session.createProducer(session.createTopic(EVENT_TOPIC));
			producer.setDeliveryMode(DeliveryMode.NON_PERSISTENT);
			Session removeSession = connection.createSession(false, Session.AUTO_ACKNOWLEDGE);
			removeSession.createConsumer(removeSession.createQueue(REMOVE_QUEUE))
					.setMessageListener(this::removeMessage);
			connection.start();
		} catch (Exception e) {
			stop();
			throw new IOException("can't start the event broker on " + BROKER_URL + ": " + e.getMessage(), e);
		}
		LOGGER.info("event broker running on " + BROKER_URL);
	}

	/** Stops the connection and the broker. */
	public synchronized void stop() {
		try {
			if (connection != null) {
				connection.close();
			}
			if (broker != null) {
				broker.stop();
				broker.waitUntilStopped();
			}
		} catch (Exception e) {
			LOGGER.warn("stopping the event broker: " + e.getMessage());
		}
		connection = null;
		broker = null;
	}

	/**
	 * Called by the store (inside its lock) for each document create, update and delete: makes the events,
	 * keeps them in the backlog and publishes them.
	 *
	 * @param ddc the data folder of the document
	 * @param hdoc the XHDOC of the document
	 * @param sysRowId the SYSROWID of the document
	 * @param kind what happened
	 * @param user the login of the user who changed it
	 */
	public void documentChanged(String ddc, String hdoc, String sysRowId, Change kind, String user) {
		try {
			Map<String, String> values = new HashMap<String, String>();
			List<String> changed = changedFields(ddc, sysRowId, kind, values);
			String transaction = String.valueOf(transactions.incrementAndGet());
			synchronized (this) {
				Set<Integer> numbers = new LinkedHashSet<Integer>();
				for (Map<Integer, SaEventFilter> sessionFilters : filters.values()) {
					for (Map.Entry<Integer, SaEventFilter> entry : sessionFilters.entrySet()) {
						if (matches(entry.getValue(), ddc, kind, values)) {
							numbers.add(entry.getKey());
						}
					}
				}
				if (numbers.isEmpty()) {
					numbers.add(NO_FILTER);
				}
				for (int number : numbers) {
					SaEventImpl event = new SaEventImpl(sysRowId, hdoc, number, kind.code, new Date(), transaction,
							changed.toArray(new String[changed.size()]));
					event.setDDCName(ddc);
					backlog.add(event);
					publish(event, changed);
				}
			}
			LOGGER.debug(kind + " of " + ddc + " " + hdoc + " by " + user);
		} catch (RemoteException | JMSException e) {
			LOGGER.error("can't report the " + kind + " of document " + hdoc, e);
		}
	}

	/**
	 * Publishes a custom event (the native core's {@code FireCustomEvent}) on the events topic: a MapMessage with
	 * the string fields {@code EventName}, {@code User} and one a property.
	 *
	 * @return false if it could not be published
	 */
	public synchronized boolean customEvent(String name, List<Pair<String, String>> properties, String user) {
		try {
			MapMessage message = session.createMapMessage();
			message.setString("EventName", name);
			message.setString("User", user);
			for (Pair<String, String> property : properties) {
				message.setString(property.getFirst(), property.getSecond());
			}
			producer.send(message);
			return true;
		} catch (JMSException e) {
			LOGGER.error("can't publish the custom event " + name, e);
			return false;
		}
	}

	/**
	 * @param values filled with the document's current field values (field name to text)
	 * @return the fields whose values differ from the previous version (all filled fields of a new document)
	 */
	private List<String> changedFields(String ddc, String sysRowId, Change kind, Map<String, String> values)
			throws RemoteException {
		List<String> changed = new ArrayList<String>();
		if (kind == Change.DELETE) {
			return changed;
		}
		Map<String, Object> row = store.query("SELECT * FROM " + store.table(ddc) + " WHERE SYSROWID = ?",
				Integer.valueOf(sysRowId)).get(0);
		List<Map<String, Object>> previous = store.query("SELECT * FROM " + store.versionTable(ddc)
				+ " WHERE SYSROWID = ? AND XVERSION = ?", row.get("SYSROWID"), (Integer) row.get("XVERSION") - 1);
		for (SaJNIFieldDescription field : store.fields(ddc)) {
			String column = field.getDbName().toUpperCase();
			Object value = row.get(column);
			values.put(column, value == null ? null : String.valueOf(value));
			if (!Objects.equals(value, previous.isEmpty() ? null : previous.get(0).get(column))) {
				changed.add(field.getDbName());
			}
		}
		return changed;
	}

	/**
	 * Whether a filter reports a change: data folder (none: all), type bits (0: all) and field values (a deleted
	 * document has none) agree.
	 */
	private static boolean matches(SaEventFilter filter, String ddc, Change kind, Map<String, String> values) {
		if (filter.getDbName() != null && !filter.getDbName().isEmpty() && !filter.getDbName().equalsIgnoreCase(ddc)) {
			return false;
		}
		if (filter.getType() != 0 && (filter.getType() & kind.code) == 0) {
			return false;
		}
		for (SaFilterValue value : filter.getFilters()) {
			String actual = values.get(value.getFieldName().toUpperCase());
			if (actual == null || !actual.equalsIgnoreCase(value.getFilterValue())) {
				return false;
			}
		}
		return true;
	}

	/** Publishes an event with the fields the client's topic receiver reads. */
	private void publish(SaEventImpl event, List<String> fieldNames) throws JMSException {
		MapMessage message = session.createMapMessage();
		message.setString("TranscationId", event.getTransactionId());
		message.setString("SysRowId", event.getSysRowId());
		message.setString("XHDOC", event.getHDoc());
		message.setInt("EventNumber", event.getEventNumber());
		message.setInt("Status", event.getStatus());
		message.setLong("SysTimeStamp", event.getTimestamp().getTime());
		message.setObject("FieldNames", fieldNames);
		producer.send(message);
	}

	/** Handles a message of the remove queue: a "RemoveEvent" drops the event it names from the backlog. */
	private void removeMessage(Message message) {
		try {
			MapMessage map = (MapMessage) message;
			if ("RemoveEvent".equals(map.getString("OperationName"))) {
				remove(map.getString("SysRowId"), map.getString("XHDOC"), map.getInt("EventNumber"));
			}
		} catch (JMSException | ClassCastException e) {
			LOGGER.warn("unreadable message on " + REMOVE_QUEUE + ": " + e.getMessage());
		}
	}

	/** Drops the oldest backlog event of the document with the event number; false if there is none. */
	private synchronized boolean remove(String sysRowId, String hdoc, int number) {
		for (Iterator<SaEventImpl> it = backlog.iterator(); it.hasNext();) {
			SaEventImpl event = it.next();
			if (event.getEventNumber() == number && event.getSysRowId().equals(sysRowId)
					&& event.getHDoc().equals(hdoc)) {
				it.remove();
				return true;
			}
		}
		return false;
	}

	/**
	 * See {@code SaRMISystemCommand#startEventConnection}. The events go over the broker, so there is no
	 * connection to open: the client's filters are kept under "address|port" (see {@link #setEventFilter}).
	 */
	public void startEventConnection(String address, int portNumber) throws RemoteException {
		LOGGER.info("event connection of " + address + "|" + portNumber);
	}

	/** See {@code SaRMISystemCommand#removeEventConnection}: drops the filters of the client. */
	public synchronized void removeEventConnection(String address, int port) throws RemoteException {
		filters.remove(address + "|" + port);
	}

	/**
	 * See {@code SaRMISystemCommand#setEventFilter}.
	 *
	 * @return the filter number (the events of the filter carry it); -1 if the filter names an unknown data folder
	 */
	public int setEventFilter(String sessionId, SaEventFilter eventFilter) throws RemoteException {
		if (eventFilter.getDbName() != null && !eventFilter.getDbName().isEmpty()
				&& !Arrays.asList(store.ddcNames()).contains(eventFilter.getDbName().toUpperCase())) {
			return -1;
		}
		synchronized (this) {
			filters.computeIfAbsent(sessionId, k -> new LinkedHashMap<Integer, SaEventFilter>())
					.put(eventFilter.getNumber(), eventFilter);
		}
		return eventFilter.getNumber();
	}

	/** See {@code SaRMISystemCommand#removeEventFilter}; false if the client has no such filter. */
	public synchronized boolean removeEventFilter(String sessionId, SaEventFilter eventFilter) throws RemoteException {
		Map<Integer, SaEventFilter> sessionFilters = filters.get(sessionId);
		return sessionFilters != null && sessionFilters.remove(eventFilter.getNumber()) != null;
	}

	/** See {@code SaRMISystemCommand#removeAllEventFilters}. */
	public synchronized void removeAllEventFilters(String sessionId) throws RemoteException {
		filters.remove(sessionId);
	}

	/** See {@code SaRMISystemCommand#removeEvent}: drops the event from the backlog. */
	public boolean removeEvent(SaEvent event) throws RemoteException {
		return remove(event.getSysRowId(), event.getHDoc(), event.getEventNumber());
	}

	/** See {@code SaRMISystemCommand#getAllEvents}: a copy of the backlog, oldest first. */
	public synchronized Vector<SaEvent> getAllEvents() throws RemoteException {
		return new Vector<SaEvent>(backlog);
	}

	/** See {@code SaRMISystemCommand#getMandantIdForDDC}; the stand-in has one mandant, 0. */
	public int getMandantIdForDDC(String sessionId, String ddcId) throws RemoteException {
		return 0;
	}
}
