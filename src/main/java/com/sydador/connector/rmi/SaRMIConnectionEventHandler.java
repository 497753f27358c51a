/*
 * Relays connector events arriving over JMS to registered in-process listeners, then acknowledges
 * each event by queuing a removal message. When the startjmsserver setting is on, construction
 * builds a topic receiver for plain and workflow events and worker threads that send removal
 * messages, then asks the connector to start event handling. Incoming map messages become event
 * objects and are dispatched under the handler lock, plain ones matched by filter number and
 * workflow ones to every workflow listener. Registering a listener installs its filter on the
 * connector and replays events already pending there. restart() rebuilds the JMS objects for a new
 * connector and reinstalls the saved filters, and isJmsServerToStart gates most public operations.
 */
package com.sydador.connector.rmi;

import com.sydador.config.SaJMXConfiguration;
import com.sydador.config.SaJMXConstants;
import com.sydador.event.SaEventImpl;
import com.sydador.event.SaWfEventImpl;
import com.sydador.exception.SaSystemException;
import com.sydador.intf.SaEvent;
import com.sydador.intf.SaEventFilter;
import com.sydador.intf.SaEventListener;
import com.sydador.intf.wf.SaWfEvent;
import com.sydador.intf.wf.SaWfEventListener;
import com.sydador.jms.sender.SaWfRemoveEventSender;
import com.sydador.rmi.SaRMIEventFilter;

import java.rmi.RemoteException;
import java.sql.Date;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Properties;
import java.util.Set;
import java.util.Vector;

import javax.jms.JMSException;
import javax.jms.MapMessage;
import javax.jms.Message;
import javax.jms.MessageListener;
import javax.jms.Queue;
import javax.jms.QueueConnection;
import javax.jms.QueueConnectionFactory;
import javax.jms.QueueSender;
import javax.jms.QueueSession;
import javax.jms.Session;
import javax.jms.Topic;
import javax.jms.TopicConnection;
import javax.jms.TopicConnectionFactory;
import javax.jms.TopicSession;
import javax.jms.TopicSubscriber;
import javax.naming.Context;
import javax.naming.InitialContext;

import org.apache.log4j.Logger;

/**
 * One handler serves one connector at a time. The listener, filter and dispatch methods all
 * synchronize on the handler, so JMS delivery threads and callers changing listeners never run
 * those sections at once.
 */
public class SaRMIConnectionEventHandler {
	/**
	 * Log-Component
	 */
	private static final Logger LOGGER = Logger.getLogger(SaRMIConnectionEventHandler.class);

	/**
	 * Configuration
	 */
	private static SaJMXConfiguration config = SaJMXConfiguration.getInstance();
	/**
	 * Listeners.
	 */
	private Set<SaEventListener> listeners = new HashSet<SaEventListener>();

	/**
	 * Workflow listeners
	 */
	private Set<SaWfEventListener> wflisteners = new HashSet<SaWfEventListener>();

	/**
	 * Filters
	 */
	private Set<SaEventFilter> filters = new HashSet<SaEventFilter>();

	/**
	 * Connector
	 */
	private SaRMISystemConnector sysConnector;

	/**
	 * Is there an internal jms server available?
	 */
	private boolean isJmsServerToStart = false;

	/**
	 * removes all message if the event listener completed with success.
	 */
	private RemoveSender removeSender;

	/**
	 * Worker thread for workflow removal messages on a separate queue. It is created, started and
	 * stopped together with removeSender, and stays null while JMS is off.
	 */
	private WfRemoveSender wfRemoveSender;
	/**
	 * Receieve all events on topic.
	 */
	private TopicReceiver topicReceiver;

	/**
	 * Producer-consumer thread: send() appends under the queueList lock and notifies, and run()
	 * drains the list. The JMS objects are built once in the constructor and closed by
	 * stopSender().
	 */
	private class RemoveSender extends Thread {
		/**
		 * Connection factory
		 */
		private QueueConnectionFactory connectionFactory;
		/**
		 * the queue to store the message if there is no consumer
		 */
		private Queue queue = null;
		/**
		 * registry of the connection
		 */
		private QueueConnection queueConnection = null;

		/**
		 * registry of the queue session
		 */
		private QueueSession qSession = null;

		/**
		 * registry of the sender
		 */
		private QueueSender qSender = null;

		/**
		 * Pending removals, guarded by their own monitor, which is also the wait/notify object for
		 * run().
		 */
		private List<SaEvent> queueList = new ArrayList<SaEvent>();

		/**
		 * Started?
		 */
		private boolean isStarted = false;

		/**
		 * constructs a remove senders and notify
		 *
		 */
		public RemoveSender(Properties jndiProperties) {
			// Any failure during lookup or setup is only logged. isStarted then stays false and
			// send() discards every event without reporting an error.
			try {
				Context ctx = new InitialContext(jndiProperties);
				this.connectionFactory = (QueueConnectionFactory) ctx.lookup("SCRconnectionFactory");
				this.queue = (Queue) ctx.lookup("RemoveEventQueue");
				this.queueConnection = connectionFactory.createQueueConnection();
				this.qSession = queueConnection.createQueueSession(false, Session.AUTO_ACKNOWLEDGE);
				this.qSender = qSession.createSender(queue);
				isStarted = true;
			} catch (Throwable e) {
				LOGGER.error(" Failed to init the JMS Broker due to: ", e);

			}

		}

		/**
		 * Sends a event.
		 *
		 * @param event
		 *
		 */
		public void send(SaEvent event) {
			// Only enqueues; the JMS send happens later on the worker thread, so returning does
			// not mean the message reached the broker.
			if (isStarted) {
				synchronized (queueList) {
					queueList.add(event);
					queueList.notify();
				}
			}
		}

		/**
		 * Send remove event.
		 *
		 * @param event
		 */
		private void internalSend(SaEvent event) {
			// Events lacking an hdoc or a row id produce no message, but run() still removes them
			// from queueList.
			if (event.getHDoc() != null && event.getSysRowId() != null) {
				try {
					// creates a map message
					MapMessage msg = qSession.createMapMessage();
					// add the event data to the message
					msg.setString("SysRowId", event.getSysRowId());
					msg.setString("XHDOC", event.getHDoc());
					msg.setInt("EventNumber", event.getEventNumber());
					msg.setString("OperationName", "RemoveEvent");
					if (LOGGER.isDebugEnabled()) {
						LOGGER.debug(" Sending Removing event  hdoc " + event);
					}
					// send the message
					qSender.send(msg);

				} catch (JMSException e) {
					LOGGER.error(" Failed to send the message : ", e);
				}
			}

		}

		/**
		 * stop the sender
		 */
		public void stopSender() {
			// Closes in reverse order of creation: sender, session, connection. It is called by
			// run() on interrupt and directly by the owning handler.
			try {
				qSender.close();
				qSession.close();
				queueConnection.close();
			} catch (JMSException e) {
				LOGGER
						.error(
								" the JMS provider fails to close the connection due to some internal error. For example, a failure to release resources or to close a socket connection can cause this exception to be thrown. ",
								e);
			}

		}

		/* (non-Javadoc)
		 * @see java.lang.Runnable#run()
		 */
		@Override
		public void run() {
			// Each pass copies the pending list so the JMS sends run without holding the lock, and
			// send() can keep adding meanwhile. Each event is removed only after its send attempt,
			// whether or not that attempt succeeded.
			while (true) {
				List<SaEvent> runList = new ArrayList<SaEvent>();
				synchronized (queueList) {
					runList.addAll(queueList);
				}
				for (SaEvent event : runList) {
					internalSend(event);
					synchronized (queueList) {
						queueList.remove(event);
					}
				}
				// The emptiness check and the wait share one lock with send(). An event added
				// during the sending pass is therefore seen here, and the loop runs again instead
				// of sleeping past its notify.
				try {
					synchronized (queueList) {
						if (queueList.isEmpty()) {
							queueList.wait();
						}
					}
				} catch (InterruptedException e) {
					// An interrupt closes the JMS objects and ends the thread. This happens
					// whether it arrives during wait or was already pending, in which case wait
					// throws at once. Events still in queueList are not sent.
					stopSender();
					return;
				}
			}
		}
	}

	/**
	 * Remove Sender for WF-Events
	 *
	 */
	private class WfRemoveSender extends Thread {
		/**
		 * Connection factory
		 */
		private QueueConnectionFactory connectionFactory;
		/**
		 * the queue to store the message if there is no consumer
		 */
		private Queue queue = null;
		/**
		 * registry of the connection
		 */
		private QueueConnection queueConnection = null;

		/**
		 * registry of the queue session
		 */
		private QueueSession qSession = null;

		/**
		 * registry of the sender
		 */
		private QueueSender qSender = null;

		/**
		 * Pending workflow removals, using the same locking and wait/notify scheme as
		 * RemoveSender.
		 */
		private List<SaWfEvent> queueList = new ArrayList<SaWfEvent>();

		/**
		 * Started?
		 */
		private boolean isStarted = false;

		/**
		 * constructs a remove senders and notify
		 *
		 */
		public WfRemoveSender(Properties jndiProperties) {
			// Same setup as RemoveSender, but bound to the workflow removal queue. On failure
			// isStarted stays false and send() discards events.
			try {
				Context ctx = new InitialContext(jndiProperties);
				this.connectionFactory = (QueueConnectionFactory) ctx.lookup("SCRconnectionFactory");
				this.queue = (Queue) ctx.lookup("RemoveWFEventQueue");
				this.queueConnection = connectionFactory.createQueueConnection();
				this.qSession = queueConnection.createQueueSession(false, Session.AUTO_ACKNOWLEDGE);
				this.qSender = qSession.createSender(queue);
				isStarted = true;
			} catch (Throwable e) {
				LOGGER.error(" Failed to init the JMS Broker due to: ", e);

			}

		}

		/**
		 * Sends a event.
		 *
		 * @param event
		 *
		 */
		public void send(SaWfEvent event) {
			if (isStarted) {
				synchronized (queueList) {
					queueList.add(event);
					queueList.notify();
				}
			}
		}

		/**
		 * Send remove event.
		 *
		 * @param event
		 */
		private void internalSend(SaWfEvent event) {
			// Unlike RemoveSender there is no null check, so every queued event is sent with its
			// hdoc and node id.
			try {
				// creates a map message
				MapMessage msg = qSession.createMapMessage();
				// add the hdoc and node id to the message
				msg.setString("XHDOC", event.getHDoc());
				msg.setInt("NodeId", event.getNodeId());
				if (LOGGER.isDebugEnabled()) {
					LOGGER.debug(" Sending Removing event  hdoc " + event);
				}
				// send the message
				qSender.send(msg);

			} catch (JMSException e) {
				LOGGER.error(" Failed to send the message : ", e);
			}

		}

		/**
		 * stop the sender
		 */
		public void stopSender() {
			try {
				qSender.close();
				qSession.close();
				queueConnection.close();
			} catch (JMSException e) {
				LOGGER
						.error(
								" the JMS provider fails to close the connection due to some internal error. For example, a failure to release resources or to close a socket connection can cause this exception to be thrown. ",
								e);
			}

		}

		/* (non-Javadoc)
		 * @see java.lang.Runnable#run()
		 */
		@Override
		public void run() {
			// Same drain loop as RemoveSender.run(): snapshot, send, remove, then wait only if
			// nothing arrived meanwhile.
			while (true) {
				List<SaWfEvent> runList = new ArrayList<SaWfEvent>();
				synchronized (queueList) {
					runList.addAll(queueList);
				}
				for (SaWfEvent event : runList) {
					internalSend(event);
					synchronized (queueList) {
						queueList.remove(event);
					}
				}
				try {
					synchronized (queueList) {
						if (queueList.isEmpty()) {
							queueList.wait();
						}
					}
				} catch (InterruptedException e) {
					stopSender();
					return;
				}
			}
		}
	}

	/**
	 * it is to receieve the topic message
	 *
	 *
	 */
	private class TopicReceiver implements MessageListener {
		/**
		 * the JMS `Connection` provides a specific "stream" connection with
		 * JMS provider.
		 */
		private TopicConnection topicConnection;
		/**
		 * the JMS TopicConnectionFactory object to create the topic connection
		 */
		private TopicConnectionFactory topicConnectionFactory;

		/**
		 * the JMS session
		 */
		private TopicSession topicSession = null;

		/**
		 * get the topic message
		 *
		 * @param jndiProperties
		 */
		public TopicReceiver(Properties jndiProperties) {
			// Both subscriptions share one session; plain events go to this object and workflow
			// events to a WfTopicReceiver. Delivery begins only with topicConnection.start(),
			// after both listeners are set. Any failure is logged and leaves a receiver that
			// delivers nothing.
			try {
				Context ctx = new InitialContext(jndiProperties);
				this.topicConnectionFactory = (TopicConnectionFactory) ctx
						.lookup("topicConnectionFactory");

				topicConnection = topicConnectionFactory.createTopicConnection();
				topicSession = topicConnection.createTopicSession(false, Session.AUTO_ACKNOWLEDGE);
				Topic top = (Topic) ctx.lookup("getEvents");
				TopicSubscriber topSub = topicSession.createSubscriber(top);
				topSub.setMessageListener(this);

				Topic wftop = (Topic) ctx.lookup("getWFEvents");
				TopicSubscriber wftopSub = topicSession.createSubscriber(wftop);
				wftopSub.setMessageListener(new WfTopicReceiver());

				topicConnection.start();
			} catch (Exception e) {
				LOGGER.error("Error while subscriber the topic ' getEvents'", e);
			}
		}

		/**
		 * stop the JMS connection
		 */
		public void stop() {
			// Only stops delivery; the session and connection are not closed here. topicConnection
			// is null when construction failed before the connection was created.
			try {
				if (topicConnection != null) {
					topicConnection.stop();
				}
			} catch (JMSException e) {
				LOGGER.error("Error while stopping connection.", e);
			}
		}

		/* (non-Javadoc)
		 * @see javax.jms.MessageListener#onMessage(javax.jms.Message)
		 */
		@Override
		public void onMessage(Message msg) {
			// Expects a MapMessage, and SysTimeStamp must hold a Long because it is unboxed
			// directly. This runs on the provider's delivery thread and hands off to fireEvent(),
			// which waits while another thread holds the handler lock.
			MapMessage message = (MapMessage) msg;
			try {
				String transcationId = message.getString("TranscationId");
				String xsysrowid = message.getString("SysRowId");
				String xhdoc = message.getString("XHDOC");
				int eventNum = message.getInt("EventNumber");
				int status = message.getInt("Status");
				long time = (Long) message.getObject("SysTimeStamp");
				String[] fieldnames = new String[0];
				// FieldNames is optional. If it is absent or unreadable, the event gets an empty
				// array and is still fired.
				try {
					List<String> names = (List<String>) message.getObject("FieldNames");
					if (null != names) {
						fieldnames = names.toArray(new String[names.size()]);
					}
				} catch (JMSException e) {
					LOGGER.error("the JMS provider fails to read the message due to " + e.getMessage());
				}
				// The epoch-millisecond timestamp is wrapped in the java.sql.Date that the event
				// constructor takes.
				Date date = new Date(time);
				SaEventImpl saEvent = new SaEventImpl(xsysrowid, xhdoc, eventNum, status, date,
						transcationId, fieldnames);

				if (LOGGER.isDebugEnabled()) {
					String string = " The Event for hdoc " + xhdoc + " is fired";
					LOGGER.debug(string);
				}
				fireEvent(saEvent);
			} catch (JMSException e) {
				LOGGER.error("the JMS provider fails to read the message due to " + e.getMessage());
			}

		}

	}

	/**
	 * Converts workflow topic messages into workflow events and passes them to fireWfEvent(). It
	 * has the same MapMessage and Long timestamp expectations as TopicReceiver.
	 */
	private class WfTopicReceiver implements MessageListener {

		@Override
		public void onMessage(Message msg) {
			MapMessage message = (MapMessage) msg;
			try {
				String eventId = message.getString("EventId");
				String sysRowId = message.getString("SysRowId");
				String hDoc = message.getString("XHDOC");
				int nodeId = message.getInt("NodeId");
				String processId = message.getString("Process");
				long sysTimeStamp = (Long) message.getObject("SysTimeStamp");

				SaWfEventImpl saEvent = new SaWfEventImpl(eventId, hDoc, nodeId, processId,
						sysRowId, sysTimeStamp);

				if (LOGGER.isDebugEnabled()) {
					String string = " The Event for hdoc " + hDoc + " is fired";
					LOGGER.debug(string);
				}
				fireWfEvent(saEvent);
			} catch (JMSException e) {
				LOGGER.error("the JMS provider fails to read the message due to " + e.getMessage());
			}
		}

	}

	/**
	 * Queues a removal message for the event, and event number 1 is never removed and yields
	 * false. Otherwise true only means the event was handed to removeSender. Any exception,
	 * including one from a sender that was never created, is logged and wrapped in
	 * SaSystemException.
	 */
	private boolean internalRemoveEvent(SaEvent event) throws SaSystemException {
		if (event.getEventNumber() == 1) {
			return false;
		}
		boolean deleted = false;
		try {
			removeSender.send(event);
			deleted = true;
		} catch (Exception e) {
			deleted = false;
			LOGGER.error(" Failed to remove the Event" + event.getTransactionId());
			throw new SaSystemException(" Failed to remove the Events ID ", e);
		}
		return deleted;
	}

	/**
	 * Workflow counterpart that goes through the shared SaWfRemoveEventSender instance rather than
	 * an inner worker thread. True means its send() returned without an exception.
	 */
	private boolean internalWfRemoveEvent(SaWfEvent event) throws SaSystemException {
		boolean deleted = false;
		try {
			SaWfRemoveEventSender saRemoveEventSender = SaWfRemoveEventSender.getInstance(null);
			saRemoveEventSender.send(event);
			deleted = true;
		} catch (Exception e) {
			deleted = false;
			LOGGER.error(" Failed to remove the Event.");
			throw new SaSystemException(" Failed to remove the Events ID ", e);
		}
		return deleted;
	}

	/**
	 * Constructor. Starts the JMS-Server if required.
	 *
	 * @param sysConn
	 */
	public SaRMIConnectionEventHandler(SaRMISystemConnector sysConn) {
		// Setup runs only when the startjmsserver flag is set. Otherwise the JMS fields stay null
		// and isJmsServerToStart stays false, so registerListener and removeEvent(SaEvent) throw.
		sysConnector = sysConn;

		isJmsServerToStart = config.getBooleanProperty(
				SaJMXConstants.ConfigKey.CC_BASIC, "startjmsserver", false);
		if (isJmsServerToStart) {
			Properties jndiProperties = config
					.getProperties(SaJMXConstants.ConfigKey.CC_JMSJNDI);
			// Both the broker URL and the JNDI provider URL point at the connector's broker host
			// on a fixed port, replacing any values the configuration supplied for those keys.
			jndiProperties.put("connection.localConnectionFactory.brokerURL", "tcp://"
					+ sysConn.getBrokerName() + ":61616");
			jndiProperties.put("java.naming.provider.url", "tcp://" + sysConn.getBrokerName() + ":61616");

			// The removal worker starts before the topic receiver, which can deliver events and
			// queue removals once its constructor has started the connection.
			removeSender = new RemoveSender(jndiProperties);
			removeSender.start();
			topicReceiver = new TopicReceiver(jndiProperties);

			// Start WorkFlow-Senders.
			wfRemoveSender = new WfRemoveSender(jndiProperties);
			wfRemoveSender.start();
			// If the connector cannot start event handling, everything just built is torn down and
			// JMS is marked off. The constructor itself does not throw.
			try {
				sysConnector.startEventHandling();
			} catch (SaSystemException e) {
				topicReceiver.stop();
				removeSender.stopSender();
				removeSender.interrupt();
				wfRemoveSender.stopSender();
				wfRemoveSender.interrupt();
				isJmsServerToStart = false;
			}
		}
	}

	/**
	 * adds the listener to the handler
	 *
	 * @param listener
	 * @throws SaSystemException
	 */
	public synchronized void registerListener(SaEventListener listener, String mandant)
			throws SaSystemException {
		// Registration needs a running JMS setup. A null or already registered listener is
		// ignored.
		if (!isJmsServerToStart) {
			throw new SaSystemException("JMS not started.");
		}
		if (listener != null && !listeners.contains(listener)) {
			SaEventFilter filter = listener.getEventFilter();
			int filterNumber = -1;
			if (filter != null) {
				try {
					// The filter first gets the mandant id resolved for its database, then the
					// connector assigns its number. A result of -1 means no number was assigned,
					// which is only logged. The cast requires the filter to be an
					// SaRMIEventFilter.
					filter.setMandant(sysConnector.getMandantIdForDDC(mandant, filter.getDbName()));
					filterNumber = sysConnector.setEventFilter(filter);
					((SaRMIEventFilter) filter).setFilterNumber(filterNumber);
					filters.add(filter);
				} catch (RemoteException e) {
					LOGGER.error("Can't assign the event filter. ", e);
					throw new SaSystemException(" Failed to set the Filter ", e);
				}
				if (filterNumber == -1) {
					LOGGER.error("Can't set the filter.");
				}

			}
			listeners.add(listener);
			// Replays events already pending on the connector to this new listener only. If
			// fetching fails, the list stays empty and nothing is replayed.
			Vector<SaEvent> events = new Vector<SaEvent>();
			try {
				events = sysConnector.getAllEvents();
			} catch (RemoteException e) {
				LOGGER.error("Error getting events.", e);
			}
			// With no filter, every pending event is delivered and queued for removal; with a
			// filter, only events whose number equals the filter number are. The useFilterNumber
			// fallback from fireEvent() is not applied here. Example: filter number 3 with pending
			// events 1, 3, 3 gives two deliveries and two removals.
			if (filter == null) {
				for (SaEvent event : events) {
					listener.fireEvent(event);
					// remove from event queue
					try {
						internalRemoveEvent(event);
					} catch (SaSystemException e) {
						LOGGER.error("Error removing events.", e);
					}
				}
			} else {
				for (SaEvent event : events) {
					if (filter.getNumber() == event.getEventNumber()) {
						listener.fireEvent(event);
						// remove from event queue
						try {
							internalRemoveEvent(event);
						} catch (SaSystemException e) {
							LOGGER.error("Error removing events.", e);
						}
					}
				}
			}

		}
	}

	/**
	 * Adds a workflow listener whether or not JMS is started. Adding one already present has no
	 * effect, since wflisteners is a set.
	 */
	public synchronized void registerListener(SaWfEventListener listener) throws SaSystemException {
		if (listener != null && !listeners.contains(listener)) {
			wflisteners.add(listener);
		}
	}

	/**
	 * Removes the listener from the handler
	 *
	 * @param listener
	 */
	public synchronized void removeListener(SaEventListener listener) {
		// While JMS is off, nothing is removed, not even from the local set.
		if (!isJmsServerToStart) {
			return;
		}
		if (listeners.contains(listener)) {
			SaEventFilter filter = listener.getEventFilter();

			// Unregisters the filter on the connector and drops it from filters, so restart() will
			// not reinstall it. A false result or a RemoteException is only logged, and the
			// listener is still removed.
			if (filter != null) {
				try {
					if (!this.sysConnector.removeEventFilter(filter)) {
						LOGGER.error("Can't remove the event filter. Return is false.");
					}
					filters.remove(filter);
				} catch (RemoteException e) {
					LOGGER.error("Can't remove the event filter. ", e);
				}
			}
			listeners.remove(listener);
		}

	}

	/**
	 * Also does nothing while JMS is off.
	 */
	public synchronized void removeListener(SaWfEventListener listener) {
		if (!isJmsServerToStart) {
			return;
		}
		if (wflisteners.contains(listener)) {
			wflisteners.remove(listener);
		}

	}

	/**
	 * Removes all listeners
	 */
	public synchronized void removeAllListeners() {
		if (!isJmsServerToStart) {
			return;
		}
		// Iterates over a copy because removeListener() removes from listeners, which would break
		// iteration over the live set. The reentrant lock lets the nested synchronized call
		// proceed.
		Vector<SaEventListener> removeList = new Vector<SaEventListener>();
		removeList.addAll(this.listeners);
		for (SaEventListener listener : removeList) {
			removeListener(listener);
		}
	}

	/**
	 * Removes all workflow listeners
	 */
	public synchronized void removeAllWfListeners() {
		// Same copy-then-remove pattern. Each removal does nothing while JMS is off, since
		// removeListener returns early.
		Vector<SaWfEventListener> removeList = new Vector<SaWfEventListener>();
		removeList.addAll(this.wflisteners);
		for (SaWfEventListener listener : removeList) {
			removeListener(listener);
		}
	}

	/**
	 * Handles a restart.
	 *
	 * @param sysConn
	 * @throws SaSystemException
	 */
	public synchronized void restart(SaRMISystemConnector sysConn) throws SaSystemException {
		// The new connector replaces the old one first. The old JMS objects are shut down only if
		// JMS was on before, because otherwise they were never built.
		sysConnector = sysConn;
		// close the previous Jms Msg server services (there are none if JMS was not started)
		if (isJmsServerToStart) {
			topicReceiver.stop();
			removeSender.stopSender();
			removeSender.interrupt();
			wfRemoveSender.stopSender();
			wfRemoveSender.interrupt();
		}
		// The flag is read again, so a restart can switch JMS on or off. When it is off, the old
		// workers stay stopped and nothing is rebuilt.
		isJmsServerToStart = config.getBooleanProperty(
				SaJMXConstants.ConfigKey.CC_BASIC, "startjmsserver", false);
		if (isJmsServerToStart) {
			Properties jndiProperties = config
					.getProperties(SaJMXConstants.ConfigKey.CC_JMSJNDI);
			jndiProperties.put("connection.localConnectionFactory.brokerURL", "tcp://"
					+ sysConn.getBrokerName() + ":61616");
			jndiProperties.put("java.naming.provider.url", "tcp://" + sysConn.getBrokerName() + ":61616");

			removeSender = new RemoveSender(jndiProperties);
			removeSender.start();
			topicReceiver = new TopicReceiver(jndiProperties);

			// Install the eventfilters
			sysConn.startEventHandling();
			// Filters kept from earlier registrations are reinstalled on the new connector and get
			// fresh numbers. Listeners hold the same filter objects, so their matching follows the
			// new numbers. A RemoteException stops the loop and is rethrown with its message only,
			// and the workflow worker below is then not recreated.
			if (filters.size() > 0) {
				for (SaEventFilter filter : filters) {
					try {
						int filterNumber = sysConnector.setEventFilter(filter);
						((SaRMIEventFilter) filter).setFilterNumber(filterNumber);
					} catch (RemoteException e) {
						throw new SaSystemException(e.getMessage());
					}
				}
			}
			wfRemoveSender = new WfRemoveSender(jndiProperties);
			wfRemoveSender.start();
		}
	}

	/**
	 * fire the event to register listener
	 *
	 * @param event
	 */
	private synchronized void fireEvent(SaEvent event) {
		// Called from the topic receiver's delivery thread; it holds the handler lock while
		// notifying listeners.
		if (LOGGER.isInfoEnabled()) {
			LOGGER.info("Received event. " + event.toString());
		}

		try {
			if (event != null) {
				boolean handled = false;
				// First pass: a listener with a filter gets the event only when the filter number
				// equals the event number, and a listener without a filter gets it
				// unconditionally.
				for (SaEventListener listener : listeners) {
					SaEventFilter filter = listener.getEventFilter();
					if (filter != null) {
						if (filter.getNumber() == event.getEventNumber()) {
							listener.fireEvent(event);
							handled = true;
						}
					} else {
						listener.fireEvent(event);
						handled = true;
					}
				}
				// The second pass runs only when nobody matched, and gives the event to listeners
				// whose filter does not use the filter number. Example with A (filter 5), B (no
				// filter) and C (filter not using numbers): event 5 reaches A and B. With only A
				// and C registered, event 7 reaches C alone.
				if (!handled) {
					// Try all listeners whose filter doesn't use the filter number.
					for (SaEventListener listener : listeners) {
						SaEventFilter filter = listener.getEventFilter();
						if (filter != null && filter.useFilterNumber() == false) {
							listener.fireEvent(event);
							handled = true;
						}
					}
				}
				// The removal below is queued whether or not a listener took the event, so an
				// unmatched event is still removed. If a listener throws, the catch skips the
				// removal.
				if (!handled && LOGGER.isInfoEnabled()) {
					LOGGER.info("No listener found.");
				}

				// remove event from queue
				internalRemoveEvent(event);

			}
		} catch (Exception e) {
			LOGGER.error("Error fire event.", e);
		}

	}

	/**
	 * Each workflow listener receives the event in turn, with no filtering. The removal is then
	 * queued through internalWfRemoveEvent even when no listener exists, unless a listener throws
	 * first.
	 */
	private synchronized void fireWfEvent(SaWfEvent event) {
		if (LOGGER.isInfoEnabled()) {
			LOGGER.info("Received event. " + event.toString());
		}

		try {
			if (event != null) {
				boolean handled = false;
				for (SaWfEventListener listener : wflisteners) {
					listener.fireEvent(event);
					handled = true;
				}
				if (!handled && LOGGER.isInfoEnabled()) {
					LOGGER.info("No listener found.");
				}

				// remove event from queue
				internalWfRemoveEvent(event);

			}
		} catch (Exception e) {
			LOGGER.error("Error fire event.", e);
		}

	}

	/**
	 * Removes an events manually.
	 *
	 * @param event
	 * @return whether the removal was queued
	 *
	 * @throws SaSystemException
	 */
	public boolean removeEvent(SaEvent event) throws SaSystemException {
		// Manual removal requires JMS to be running, and event number 1 still returns false.
		if (!isJmsServerToStart) {
			throw new SaSystemException("JMS not started.");
		}
		return internalRemoveEvent(event);
	}

	/**
	 * No JMS check here, since workflow removals go through SaWfRemoveEventSender.
	 */
	public boolean removeEvent(SaWfEvent event) throws SaSystemException {
		return internalWfRemoveEvent(event);
	}

	/**
	 * Returns the live set rather than a copy. Changes made through it affect dispatch and are not
	 * guarded by the handler lock once it has been returned.
	 */
	public synchronized Set<SaEventListener> getListeners() {
		return listeners;
	}

	/**
	 * Also returns the live workflow set, with the same consequences as getListeners().
	 */
	public synchronized Set<SaWfEventListener> getWfListeners() {
		return wflisteners;
	}

}
