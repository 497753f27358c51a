/*
 * Immutable workflow comment: a position index, kind, level, text, creation date, history id and
 * user name. It is built from explicit values or from a JNI comment object plus an index supplied
 * by the caller. writeXML emits every field as an attribute of one empty SAX element.
 */
package com.sydador.wf;

import com.sydador.intf.wf.CommentInfo;
import com.sydador.jni.SaJNIWfComment;
import com.sydador.util.SaDateHelper;

import java.util.Date;

import org.xml.sax.ContentHandler;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.AttributesImpl;

public final class CommentInfoImpl implements CommentInfo {

	private static final long serialVersionUID = -3252939754882801719L;
	private final int index;
	private final Date date;
	private final String user;
	private final int commentKind;
	private final int commentLevel;
	private final int histId;
	private final String commentString;

	public CommentInfoImpl(final int idx,final int kind,final int level,final String comment,final Date createDate,final int historyId,final String userName){
		index = idx;
		commentKind = kind;
		commentLevel = level;
		commentString = comment;
		date = createDate;
		histId = historyId;
		user = userName;
	}

	/**
	 * The index comes from the caller, not from the JNI comment. CommentSorter orders comments by
	 * this value.
	 */
	public CommentInfoImpl(final SaJNIWfComment jniComment,final int idx) {
		index = idx;
		commentKind = jniComment.getType();
		commentLevel = jniComment.getLevel();
		commentString = jniComment.getComment();
		date = jniComment.getDate();
		histId = jniComment.getHistoryId();
		user = jniComment.getUser();
	}


	@Override
	public int getIndex() {
		return index;
	}

	@Override
	public Date getDate() {
		return date;
	}

	@Override
	public String getUser() {
		return user;
	}

	@Override
	public int getCommentKind() {
		return commentKind;
	}

	@Override
	public int getCommentLevel() {
		return commentLevel;
	}

	@Override
	public int getHistId() {
		return histId;
	}

	@Override
	public String getCommentString() {
		return commentString;
	}

	public void writeXML(ContentHandler hd, String partName) throws SAXException {

		final AttributesImpl atts = new AttributesImpl();
		atts.addAttribute("", "", "index",
				"CDATA", ""+index);
		// The date is formatted by SaDateHelper.getDateString, while the int fields become strings
		// by concatenation with an empty string.
		atts.addAttribute("", "", "date",
				"CDATA", SaDateHelper.getDateString(date));
		atts.addAttribute("", "", "user",
				"CDATA", user);
		atts.addAttribute("", "", "commentKind",
				"CDATA", ""+commentKind);
		atts.addAttribute("", "", "commentLevel",
				"CDATA", ""+commentLevel);
		atts.addAttribute("", "", "histId",
				"CDATA", ""+histId);
		atts.addAttribute("", "", "commentString",
				"CDATA", commentString);

		// The element has no content; all data is carried in its attributes.
		hd.startElement("", "", partName, atts);
		hd.endElement("", "", partName);

	}

}
