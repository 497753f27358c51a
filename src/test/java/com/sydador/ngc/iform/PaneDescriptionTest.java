/*
 * Tests PaneDescription on an XML layout string whose top container, pane 1, lists its child panes
 * by element number. Each kept pane gets an equal share of the width or height, rounded down: two
 * give 50%, three 33% and four 25%. With four panes the first takes a side and the rest nest in
 * the center, each level splitting what is left. A pane with ID 10001 is dropped, while the same
 * pane with ID 9 is kept.
 */
package com.sydador.ngc.iform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

/**
 * The pane layout job: a horizontal collection of two panes and the property pane becomes a west and a center
 * pane; the property pane is dropped.
 */
public class PaneDescriptionTest {

	/**
	 * Pane 1 holds panes 2, 3 and 4; pane 4 carries ID 10001.
	 */
	private static final String LAYOUT = "<Layout><Common>"
			+ "<Summary Panes=\"4\" TopContainer=\"1\" Client=\"3\"/>"
			+ "<Pane-1 Type=\"2\" Horiz=\"1\" Panes=\"3\" Pane-1=\"2\" Pane-2=\"3\" Pane-3=\"4\"/>"
			+ "<Pane-2 Type=\"0\" ID=\"7\" Title=\"Tree\"/>"
			+ "<Pane-3 Type=\"0\" ID=\"8\" Title=\"Result\"/>"
			+ "<Pane-4 Type=\"0\" ID=\"10001\" Title=\"Properties\"/>"
			+ "</Common></Layout>";

	@Test
	public void splitsAHorizontalCollectionIntoWestAndCenter() throws Exception {
		PaneDescription description = new PaneDescription(LAYOUT);
		PaneDescription.Layout layout = description.getLayout();
		assertEquals("Tree", layout.getWest().getTitle());
		// Dropping pane 4 leaves two panes, so each gets 100/2 = 50%.
		assertEquals("50%", layout.getWest().getWidth());
		assertEquals(8, layout.getCenter().getId());
		assertNull(layout.getEast());
		// The count still comes from the Summary's Panes value, 4, after the drop.
		assertEquals(4, description.getPaneCount());

		// the same layout indented over several lines
		layout = new PaneDescription(LAYOUT.replace("><", ">\n  <")).getLayout();
		assertEquals("Tree", layout.getWest().getTitle());
		assertEquals(8, layout.getCenter().getId());
	}

	@Test
	public void splitsAVerticalCollectionOfThreeIntoNorthCenterAndSouth() throws Exception {
		// With Horiz 0 and ID 9, all three panes are kept and stack north, center and south at
		// 100/3 = 33% each.
		PaneDescription.Layout layout = new PaneDescription(LAYOUT.replace("Horiz=\"1\"", "Horiz=\"0\"")
				.replace("ID=\"10001\"", "ID=\"9\"")).getLayout();
		assertEquals("33%", layout.getNorth().getHeight());
		assertEquals("33%", layout.getSouth().getHeight());
		assertEquals("Properties", layout.getSouth().getTitle());
	}

	@Test
	public void nestsTheFurtherPanesOfACollectionOfFourInTheCenter() throws Exception {
		PaneDescription.Layout layout = new PaneDescription(LAYOUT
				.replace("Panes=\"3\" Pane-1=\"2\" Pane-2=\"3\" Pane-3=\"4\"", "Panes=\"4\" Pane-1=\"2\" Pane-2=\"3\" Pane-3=\"4\" Pane-4=\"5\"")
				.replace("ID=\"10001\"", "ID=\"9\"").replace("</Common>", "<Pane-5 Type=\"0\" ID=\"11\"/></Common>")).getLayout();
		assertEquals("Tree", layout.getWest().getTitle());
		// With four kept panes: 100/4 = 25% for the west pane; the center then holds three, 33%;
		// then two, 50%; and pane 5 (ID 11) is the last center.
		assertEquals("25%", layout.getWest().getWidth());
		PaneDescription.Layout rest = layout.getCenter();
		assertEquals(8, rest.getWest().getId());
		assertEquals("33%", rest.getWest().getWidth());
		assertEquals(9, rest.getCenter().getWest().getId());
		assertEquals("50%", rest.getCenter().getWest().getWidth());
		assertEquals(11, rest.getCenter().getCenter().getId());
	}
}
