/*
 * Tests how events for documents created through the connector reach registered listeners. One
 * logon in the class setup gives a connector that every test shares. Each test adds Recorder
 * listeners, creates LETTER documents and waits in Recorder.next for the event whose document
 * handle matches. The server command's getAllEvents is then checked for events that a listener
 * threw on. Because the session is shared, each test removes its listeners before it ends, so
 * later events don't reach them. The 60 s timeouts bound the waits, since next can block for 20 s
 * on each poll.
 */
package com.sydador.connector;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.sydador.connector.rmi.SaRMIConnectionHandler;
import com.sydador.connector.rmi.SaRMISystemConnector;
import com.sydador.intf.SaEvent;
import com.sydador.intf.SaEventFilter;
import com.sydador.intf.SaEventListener;
import com.sydador.intf.SaFilterValue;
import com.sydador.jni.SaJNIFilterValue;
import com.sydador.rmi.SaRMIEventFilter;
import com.sydador.stubs.StandInFixture;
import com.sydador.stubs.StandInServer;

import java.io.InputStream;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Event listeners of the classic connector, fed over JMS by the stand-in server's broker.
 */
public class ClassicEventTest {

	/**
	 * Set once by logon and used by every test and helper.
	 */
	private static SaClassicConnectorImpl connector;

	@BeforeClass
	public static void logon() throws Exception {
		connector = StandInFixture.logon("jdoe", "secret");
	}

	/** Records the events it gets; a failing one throws after recording, so the client keeps the event. */
	private static final class Recorder implements SaEventListener {
		/**
		 * The blocking queue lets the test thread wait for events that fireEvent adds.
		 */
		private final BlockingQueue<SaEvent> events = new LinkedBlockingQueue<SaEvent>();
		/**
		 * Every handle in arrival order, including events of other documents that next discards;
		 * tests read it while fireEvent may still be adding.
		 */
		private final List<String> hdocs = new CopyOnWriteArrayList<String>();
		/**
		 * volatile because the test thread sets it and fireEvent reads it.
		 */
		private volatile boolean failing;
		private SaEventFilter filter;

		Recorder(SaEventFilter filter) {
			this.filter = filter;
		}

		@Override
		public void fireEvent(SaEvent evt) {
			// Recording comes before the throw, so an event the listener fails on still shows up
			// in hdocs and the queue.
			hdocs.add(evt.getHDoc());
			events.add(evt);
			if (failing) {
				throw new IllegalStateException("listener failed");
			}
		}

		@Override
		public SaEventFilter getEventFilter() {
			return filter;
		}

		@Override
		public void setEventFilter(SaEventFilter eventFilter) {
			filter = eventFilter;
		}

		/** @return the next event of the document; fails after 20 s */
		SaEvent next(String hdoc) throws InterruptedException {
			// Each poll waits up to 20 s, and events for other handles are dropped. The loop ends
			// on a matching event or on a poll that times out with null, so the whole wait can
			// exceed 20 s while unrelated events keep arriving.
			for (SaEvent event = events.poll(20, TimeUnit.SECONDS); event != null; event = events.poll(20,
					TimeUnit.SECONDS)) {
				if (event.getHDoc().equals(hdoc)) {
					return event;
				}
			}
			throw new AssertionError("no event for " + hdoc);
		}
	}

	private static String createLetter(String sender) throws Exception {
		// No content streams are passed; the helper returns the new document's handle.
		return connector.createDocument("LETTER", ClassicDocumentTest.fields("SUBJECT", "events", "SENDER", sender),
				new InputStream[0], "created").getHdoc();
	}

	private static boolean inBacklog(SaEvent event) throws Exception {
		for (SaEvent kept : SaRMIConnectionHandler.getInstance().getServerCommand().getAllEvents()) {
			// A backlog entry counts as the same event when both its handle and its event number
			// match.
			if (kept.getHDoc().equals(event.getHDoc()) && kept.getEventNumber() == event.getEventNumber()) {
				return true;
			}
		}
		return false;
	}

	@Test(timeout = 60000)
	public void listenerGetsNewAndBacklogEventsUntilRemoved() throws Exception {
		Recorder failing = new Recorder(null);
		connector.addListener(failing);
		// Set after adding and before any letter is created, so the first letter's event throws in
		// fireEvent.
		failing.failing = true;
		String first = createLetter("A");
		SaEvent kept = failing.next(first);
		connector.removeListener(failing);
		// The event the listener threw on stays in the backlog after that listener is removed.
		assertTrue(inBacklog(kept));

		Recorder recorder = new Recorder(null);
		connector.addListener(recorder);
		// A newly added listener first gets the kept backlog event, with the same row id, and then
		// new events.
		assertEquals(kept.getSysRowId(), recorder.next(first).getSysRowId());
		String second = createLetter("B");
		assertEquals(1, recorder.next(second).getStatus());
		connector.removeListener(recorder);

		Recorder later = new Recorder(null);
		connector.addListener(later);
		String third = createLetter("C");
		later.next(third);
		connector.removeListener(later);
		// After removeListener, recorder gets nothing from the third letter, though a listener
		// added later does.
		assertFalse(recorder.hdocs.contains(third));
	}

	@Test(timeout = 60000)
	public void filteredListenerGetsMatchingEventsAndRemoveEventDropsThem() throws Exception {
		// Matches only LETTER documents whose SENDER is "Filtered".
		SaRMIEventFilter filter = new SaRMIEventFilter(new SaFilterValue[] { new SaJNIFilterValue("SENDER",
				"Filtered") }, "LETTER", 0);
		Recorder filtered = new Recorder(filter);
		connector.addListener(filtered);
		// Failing keeps the matching event in the backlog, so removeEvent has something to drop.
		filtered.failing = true;
		createLetter("Other");
		String matching = createLetter("Filtered");
		SaEvent event = filtered.next(matching);
		connector.removeListener(filtered);
		// The event carries the filter's number, which shows it arrived through that filter.
		assertEquals(filter.getNumber(), event.getEventNumber());
		// The "Other" letter never reached this listener; only the matching handle was recorded.
		assertEquals(1, filtered.hdocs.size());

		assertTrue(inBacklog(event));
		assertTrue(connector.removeEvent(event));
		// The backlog entry disappears some time after removeEvent returns, so this polls, bounded
		// by the test timeout.
		while (inBacklog(event)) {
			Thread.sleep(50);
		}
	}

	@Test(timeout = 60000)
	public void filterIsRemovedWhenAnotherSystemConnectorWasMadeMeanwhile() throws Exception {
		SaRMIEventFilter filter = new SaRMIEventFilter(new SaFilterValue[] { new SaJNIFilterValue("SENDER", "Later") },
				"LETTER", 0);
		Recorder filtered = new Recorder(filter);
		connector.addListener(filtered);
		// A new system connector is made while the filtered listener is still registered, before
		// it is removed.
		new SaRMISystemConnector("localhost", StandInServer.configuredPort(), false, null);
		connector.removeListener(filtered);

		Recorder all = new Recorder(null);
		connector.addListener(all);
		String hdoc = createLetter("Later");
		// An unfiltered listener's event doesn't carry the old filter's number, showing the filter
		// is gone.
		assertNotEquals(filter.getNumber(), all.next(hdoc).getEventNumber());
		connector.removeListener(all);
	}
}
