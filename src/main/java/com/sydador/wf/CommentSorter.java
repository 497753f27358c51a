/*
 * Comparator that sorts comments by ascending index. It is Serializable, so a serialized sorted
 * collection that holds it can be serialized too.
 */
package com.sydador.wf;

import com.sydador.intf.wf.CommentInfo;

import java.io.Serializable;
import java.util.Comparator;

public class CommentSorter implements Comparator<CommentInfo>,Serializable {

	private static final long serialVersionUID = 8279286727881552009L;

	public CommentSorter(){

	}

	@Override
	public int compare(CommentInfo o1, CommentInfo o2) {
		// Integer.compareTo gives the order without subtracting the indices, so extreme values
		// cannot overflow. Equal indices compare as 0.
		return (Integer.valueOf(o1.getIndex())).compareTo(Integer.valueOf(o2.getIndex()));
	}

}
