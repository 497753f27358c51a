/*
 * Sends workflow remove events as JMS map messages to the queue found under "RemoveWFEventQueue".
 * getInstance builds one shared sender and runs start, which uses JNDI to look up the connection
 * factory and queue, then opens a connection, a session and a sender. send retries start whenever
 * the sender is null before building and sending the message. stopSender closes the sender, the
 * session and the connection, in that order.
 */
package com.sydador.jms.sender;

import com.sydador.intf.wf.SaWfEvent;

import java.util.Properties;

import javax.jms.JMSException;
import javax.jms.MapMessage;
import javax.jms.Queue;
import javax.jms.QueueConnection;
import javax.jms.QueueConnectionFactory;
import javax.jms.QueueSender;
import javax.jms.QueueSession;
import javax.jms.Session;
import javax.naming.Context;
import javax.naming.InitialContext;

import org.apache.log4j.Logger;

/**
 * Singleton that sends workflow remove event messages to the workflow remove
 * event JMS queue.
 */
public final class SaWfRemoveEventSender extends Thread {
	
	private Properties jndiProperties = null;
	private static final Logger LOGGER = Logger.getLogger(SaWfRemoveEventSender.class);	
	private QueueConnectionFactory connectionFactory;
	private static SaWfRemoveEventSender saRemoveEventSender = null;	
	private Queue queue = null;
	private QueueConnection queueConnection = null;
	private QueueSession qSession = null;
	private QueueSender qSender = null;	
	
	/**
	 * @param jndiProps properties
	 */
	private SaWfRemoveEventSender(final Properties jndiProps) {
		super();
		this.jndiProperties = jndiProps;
	}
	
	/**
	 * @param jndiProps props required to init the initial context
	 * @return obj of this class
	 */
	public static synchronized SaWfRemoveEventSender getInstance(final Properties jndiProps) {
		// A null properties argument never creates the instance, so this returns null until it is
		// first called with properties; later calls ignore their argument.
		if (null == saRemoveEventSender && null != jndiProps) {
			saRemoveEventSender = new SaWfRemoveEventSender(jndiProps);
			saRemoveEventSender.start();
		}
		return saRemoveEventSender;
	}
	
	/**
	 * Start method is overridden to initialise the queue and sender
	 */
	@Override
	public void start() {
		try {
			final Context ctx = new InitialContext(jndiProperties);
			connectionFactory = (QueueConnectionFactory)ctx.lookup("SCRconnectionFactory") ;
			queue = (Queue)ctx.lookup("RemoveWFEventQueue") ;
			queueConnection = connectionFactory.createQueueConnection();
			qSession = queueConnection.createQueueSession(false, Session.AUTO_ACKNOWLEDGE);
			qSender = qSession.createSender(queue);
		}catch (Throwable e) {
			LOGGER.error(" Failed to init the JMS Broker due to: ",e );
			if (null != queueConnection) {
				try {
					queueConnection.close();
				} catch (JMSException ce) {
					LOGGER.error(" Failed to close the JMS connection : ", ce);
				}
				queueConnection = null;
			}
			// After any failure the connection is closed and the session and sender are cleared,
			// which leaves qSender null so the next send retries the whole setup.
			qSession = null;
			qSender = null;
		}
	}
	
	/**
	 * @param event event
	 */
	public void send(final SaWfEvent event) {
		// Checking and starting under the instance lock stops two callers from setting up at once;
		// the null check after it catches a retry that failed again.
		synchronized (this) {
			if (null == qSender) {
				start();
			}
		}
		if (null == qSender) {
			LOGGER.error(" JMS sender is not initialised, message not sent : " + event);
			return;
		}
		try {
			MapMessage msg = qSession.createMapMessage();
			msg.setString("XHDOC",event.getHDoc());
			msg.setInt("NodeId", event.getNodeId());
			if(LOGGER.isDebugEnabled()){
				LOGGER.debug(" Sending Removing event  hdoc " + event);
			}
			qSender.send(msg);
		}catch (JMSException e) {
			LOGGER.error(" Failed to send the message : ", e);
		}
	}
	
	/**
	 * destroy-method.
	 */
	public void stopSender() {
		try{			
			qSender.close();
			qSession.close();
			queueConnection.close();
		}
		catch(JMSException e){
			LOGGER.error(" the JMS provider fails to close the connection due to some internal error. " +
					 "For example, a failure to release resources or to close a socket connection can cause this exception to be thrown. " ,e );
		}
	}
}
