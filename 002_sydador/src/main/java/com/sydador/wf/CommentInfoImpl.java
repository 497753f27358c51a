package com.sydador.wf;

import com.sydador.intf.wf.CommentInfo;
import com.sydador.jni.SaJNIWfComment;
import com.sydador.util.SaDateHelper;

import java.util.Date;

import org.xml.sax.ContentHandler;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.AttributesImpl;

/**
 * Implementation of the CommentInfo interface.
 */
public final class CommentInfoImpl implements CommentInfo {
	/** serialVersionUID. */
	private static final long serialVersionUID = -3252939754882801719L;
	/** comment index.  */
	private final int index;
	/** comment date.  */
	private final Date date;
	/** comment user.  */
	private final String user;
	/** comment kind.  */
	private final int commentKind;
	/** comment level.  */
	private final int commentLevel;
	/** history id.  */
	private final int histId;
	/** comment text.  */
	private final String commentString;
	
	/**
	 * Constructor.
	 * @param idx comment index 
	 * @param kind comment kind
	 * @param level comment level
	 * @param comment text
	 * @param createDate creation date
	 * @param historyId history id
	 * @param userName user name
	 */
	public CommentInfoImpl(final int idx, final int kind, final int level, final String comment,
			final Date createDate, final int historyId, final String userName) {
		// The index comes from the caller and is not derived from any other argument.
		this.index = idx;
		this.commentKind = kind;
		this.commentLevel = level;
		this.commentString = comment;
		this.date = createDate;
		this.histId = historyId;
		this.user = userName;
	}
	
	/**
	 * Constructor.
	 * Use values from a SaJNIWfComment object.
	 * @param jniComment SaJNIWfComment object
	 * @param idx comment index
	 */
	public CommentInfoImpl(final SaJNIWfComment jniComment, final int idx) {
		// The index is supplied by the caller rather than read from the JNI comment; all other
		// fields are copied from it.
		this.index = idx;
		this.commentKind = jniComment.getType();
		this.commentLevel = jniComment.getLevel();
		this.commentString = jniComment.getComment();
		this.date = jniComment.getDate();
		this.histId = jniComment.getHistoryId();
		this.user = jniComment.getUser();
	}	
	
	/**
	 * Gets the comment index.
	 * @return the comment index
	 */
	@Override
	public int getIndex() {
		return this.index;
	}

	/**
	 * Gets the comment date.
	 * @return comment date
	 */
	@Override
	public Date getDate() {
		// Returns the stored Date reference itself, so a caller that modifies it also changes this
		// comment.
		return this.date;
	}

	/**
	 * Gets the comment user.
	 * @return comment user
	 */
	@Override
	public String getUser() {
		return this.user;
	}

	/**
	 * Gets the comment kind.
	 * @return the comment kind
	 */
	@Override
	public int getCommentKind() {
		return this.commentKind;
	}

	/**
	 * Gets the comment level.
	 * @return the comment level
	 */
	@Override
	public int getCommentLevel() {
		return this.commentLevel;
	}

	/**
	 * Gets the history id of the comment.
	 * @return the history id of the comment
	 */
	@Override
	public int getHistId() {
		return this.histId;
	}

	/**
	 * Gets the text of the comment.
	 * @return the text of the comment
	 */
	@Override
	public String getCommentString() {
		return this.commentString;
	}

	/**
	 * Writes the information to a xml structure.
	 * @param hd the ContentHandler
	 * @param partName - local name of the xml tag
	 * @throws SAXException exception
	 */
	@Override
	public void writeXML(final ContentHandler hd, final String partName) throws SAXException  {
		// Attributes are written in a fixed order with empty namespace and local name. The date
		// goes through SaDateHelper.getDateString and ints become decimal text.
		AttributesImpl atts = new AttributesImpl();
		atts.addAttribute("", "", "index", "CDATA", "" + this.index);
		atts.addAttribute("", "", "date", "CDATA", SaDateHelper.getDateString(this.date));
		atts.addAttribute("", "", "user", "CDATA", this.user);
		atts.addAttribute("", "", "commentKind", "CDATA", "" + this.commentKind);
		atts.addAttribute("", "", "commentLevel", "CDATA", "" + this.commentLevel);
		atts.addAttribute("", "", "histId", "CDATA", "" + this.histId);
		atts.addAttribute("", "", "commentString", "CDATA", this.commentString);
		hd.startElement("", "", partName, atts);
		hd.endElement("", "", partName);
	}
}
