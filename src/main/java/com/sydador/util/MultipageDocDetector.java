package com.sydador.util;

import com.sydador.intf.SaDocInfo;
import com.sydador.intf.SaDocInfo.ElementInfo;
import com.sydador.intf.SaDocInfo.ElementType;

import java.util.List;

import org.apache.log4j.Logger;

/**
 * This class can be used to detect multi-element/-page docs.<br>
 * It is used for auto deciding, what kind of docu-get methods might be called for a doc.
 *
 */
public final class MultipageDocDetector {
	private final static Logger LOGGER = Logger.getLogger(MultipageDocDetector.class);
	
	
	
	private MultipageDocDetector() {
	}

	
	/**
	 * Returns the current document's only element number if the document a single page doc, else -1
	 * is returned which means that the document is a multi-page doc!
	 * 
	 * @param elements all {@link SaDocInfo.ElementInfo ElementInfo} objects of a {@link SaDocInfo.DocInfo DocInfo} object
	 * @return -1 if document has multiple elements, else the current document's only element number
	 */
	public static int autoGetElementNumber(final List<ElementInfo> elements) {
		// An empty list is rejected here, while isMultipageDoc on its own returns false for it.
		if(elements.size() == 0) {
			throw new IllegalArgumentException("Document has no content.");
		}

		boolean isMultipage = isMultipageDoc(elements);
		if(isMultipage) {
			return -1;
		} else {
			// Only the first element's number is returned; in this branch the list either holds
			// one element or mixes element types.
			return elements.get(0).getNumber();
		}
	}

	/**
	 * Detects pages of documents, this can be multipage-tiff or scans.
	 * 
	 * @param elements all {@link SaDocInfo.ElementInfo ElementInfo} objects of a {@link SaDocInfo.DocInfo DocInfo} object
	 * @return <code>true</code> if the doc has at least two pages, else <code>false</code>
	 */
	public static boolean isMultipageDoc(final List<SaDocInfo.ElementInfo> elements) {
		if(elements.size() == 0) {
			return false;
		}

		boolean onlyBitmaps = true;
		boolean onlyScanpages = true;
		for(ElementInfo e : elements) {
			ElementType type = e.getType();
			
			if(LOGGER.isDebugEnabled()) {
				LOGGER.debug(e.getFullName() + ", " + type.name());
			}
			
			// A bitmap counts only if its full name ends in "@" and digits, e.g. "page@3". One
			// element that fails a test clears that flag for the whole list, so mixed lists are
			// never multipage.
			onlyBitmaps &= (type == ElementType.DATAOBJECTFILEBITMAP) && isMpTiffPage(e);
			onlyScanpages &= (type == ElementType.DATAOBJECTSCANNED);
		}

		if(LOGGER.isDebugEnabled()) {
			LOGGER.debug("onlyBitmaps: " + onlyBitmaps + ", onlyScanpages: " + onlyScanpages);
		}
		
		// The element count is never checked, so a single matching bitmap or scanned element
		// already returns true.
		if(onlyBitmaps) {
			if(LOGGER.isDebugEnabled()) {
				LOGGER.debug("Found multipage-tiff.");
			}
			return true;
		}

		if(onlyScanpages) {
			if(LOGGER.isDebugEnabled()) {
				LOGGER.debug("Found scanned pages.");
			}
			return true;
		}
		
		if(LOGGER.isDebugEnabled()) {
			LOGGER.debug("Found generic document.");
		}
		
		return false;
	}

	private static boolean isMpTiffPage(final ElementInfo e) {
		return e.getFullName().matches(".+@\\d+");
	}
}
