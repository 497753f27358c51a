package com.sydador.jms.sender;

import com.sydador.intf.SaEvent;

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
 * This implements Singleton design pattern. This sends the remove event msg to
 * the remove event JMS queue.
 */
public final class SaRemoveEventSender extends Thread {
	
	private Properties jndiProperties = null;
	private static final Logger LOGGER = Logger.getLogger(SaRemoveEventSender.class);	
	private QueueConnectionFactory connectionFactory;
	private static SaRemoveEventSender saRemoveEventSender = null;	
	private Queue queue = null;
	private QueueConnection queueConnection = null; 
	private QueueSession qSession = null;
	private QueueSender qSender = null;	
	/**
	 * @param jndiProps props required to init the initial context
	 */
	private SaRemoveEventSender(final Properties jndiProps) {
		super();
		this.jndiProperties = jndiProps;
		
	}
	
	/**
	 * @param jndiProps props required to init the initial context
	 * @return static obj of this class
	 */
	public static synchronized SaRemoveEventSender getInstance(final Properties jndiProps) {
		// A null properties object on the first call creates nothing and returns null. Once the
		// instance exists, later properties are ignored.
		if (null == saRemoveEventSender && null != jndiProps) {
			saRemoveEventSender = new SaRemoveEventSender(jndiProps);
			saRemoveEventSender.start();
		}
		return saRemoveEventSender;
	}
	
	/**
	 * Start method is overridden to initialise the queue and sender
	 */
	@Override
	public void start() {
		// start() is overridden without calling super.start(), so no separate thread runs. The
		// setup executes on the caller's thread and may be called again after a failure.
		try {
			Context ctx = new InitialContext(jndiProperties);
			connectionFactory = (QueueConnectionFactory)ctx.lookup("SCRconnectionFactory") ;
			queue = (Queue)ctx.lookup("RemoveEventQueue") ;	
			queueConnection = connectionFactory.createQueueConnection();
			qSession = queueConnection.createQueueSession(false, Session.AUTO_ACKNOWLEDGE);
			qSender = qSession.createSender(queue);
		}catch (Throwable e) {
			LOGGER.error(" Failed to init the JMS Broker due to: ",e );
			// A null sender marks the setup as failed, so the next send tries again.
			qSender = null;
			if (queueConnection != null) {
				try {
					queueConnection.close();
				} catch (JMSException ce) {
					LOGGER.error(" Failed to close the JMS connection : ", ce);
				}
				queueConnection = null;
			}
		}
	}
	
	/**
	 * @param event the event to send; ignored unless it has a hDoc and a sysRowId
	 */
	public void send(final SaEvent event) {
		try {
			synchronized (this) {
				// Setup is retried under the lock so that two callers do not build connections at
				// once.
				if (qSender == null) {
					start();
				}
			}
			// Events without hDoc or sysRowId are dropped without a log entry. So are all events
			// while the setup keeps failing.
			if(qSender != null && event.getHDoc() != null && event.getSysRowId() != null){
				MapMessage msg = qSession.createMapMessage();
				msg.setString("SysRowId", event.getSysRowId());
				msg.setString("XHDOC",event.getHDoc());
				msg.setInt("EventNumber", event.getEventNumber());
				msg.setString("OperationName", "RemoveEvent");
				if(LOGGER.isDebugEnabled()){
					LOGGER.debug(" Sending Removing event  hdoc " + event);
				}
				qSender.send(msg);
			}
		}catch (JMSException e) {
			LOGGER.error(" Failed to send the message : ", e);
		}
	}
	
	/**
	 * Destroy method.
	 */
	public void stopSender() {
		try{			
			qSender.close();
			qSession.close();
			queueConnection.close();
		}
		catch(JMSException e){
			LOGGER.error(" the JMS provider fails to close the connection due to some internal error. For example, a failure to release resources or to close a socket connection can cause this exception to be thrown. " ,e );
		}
	}
}
