package com.sydador.util;

import java.io.InputStream;
import java.net.URL;

import javax.activation.MimetypesFileTypeMap;

import org.apache.log4j.Logger;

/**
 * Utility class for finding the mime type of files.
 *
 */
public final class MimeUtil {
	
	/** the default mime type used if retrieved type cannot be resolved for whatever reason. */
	public static final String DEFAULT_MIMETYPE = "application/octet-stream";
	
	/**
	 * Built lazily on the first lookup and left null if building failed.
	 */
	private static MimetypesFileTypeMap mimeMap;
	private final static Logger LOGGER = Logger.getLogger(MimeUtil.class.getName());
	
	
	
	private MimeUtil() {
	}
	

	/**
	 * Tries to lookup the mime.types file to load a MimetypesFileTypeMap.
	 *
	 */
	protected static void initialize() {
		try {
			// Read from the classpath root; without it the activation framework's default map is
			// used.
			final URL url = MimeUtil.class.getResource("/config/mime.types");
			
			if(url != null) {
				final InputStream is = url.openStream();
				
				mimeMap = new MimetypesFileTypeMap(is);
			} else {
				mimeMap = new MimetypesFileTypeMap();
				
				LOGGER.warn("\"mime.types\" couldn't be found.");
			}
		} catch(Exception e) {
			// mimeMap stays null, so every later lookup retries and returns DEFAULT_MIMETYPE
			// meanwhile.
			LOGGER.error("Failure while trying to initialize the MimetypesFileTypeMap", e);
		}
	}
	
	/**
	 * Returns the mime type of a given filename (only determined by
	 * the file ending!).
	 * <br><br>
	 * If no mime type can be retrieved, "application/octet-stream" will be returned.
	 *
	 */
	public static String getMimeType(final String filename) {
		if(null == mimeMap) {
			initialize();
		}

		if(null != mimeMap) {
			// Unknown extensions get the map's default, "application/octet-stream".
			return mimeMap.getContentType(filename);	
		}
		
		return DEFAULT_MIMETYPE;
	}

	
	/**
	 * Returns the file's mime type by finding only the filename (all
	 * after the last backslash) and then calling the {@link #getMimeType(String)}
	 * method with the reduced filename (only the filename itself).<br>
	 * <br>
     * If no mime type can be retrieved, "application/octet-stream" will be returned.
	 * @see #getMimeType(String)
	 *
	 */
	public static String getMimeTypeByPath(final String fullPath) {
		return getMimeType(getFilename(fullPath));
	}

	
	/**
	 * This method cuts the full path until the <code>\</code> backslash.<br>
	 * The resulting substring is connection together without that segment and which is delimited by an <code>@</code>.<br>
	 * <br>
	 * <code>"foo\bar\blub.sf"</code> -&gt; <code>"blub.sf"</code><br>
	 * <code>"blub.sf"</code> -&gt; <code>"blub.sf"</code><br>
	 * <code>"blub.sf@foo"</code> -&gt; <code>"blub.sf"</code><br>
	 *
	 */
	public static String getFilename(final String fullPath) {
		String ret = fullPath;
		// Only backslash counts as a separator, so a path with '/' keeps its directories.
		int pos = ret.lastIndexOf('\\');
		if(pos > -1) {
			ret = ret.substring(pos+1);
		}
		
		// Cut after the separator, so an '@' in a directory name is ignored: "a@b\c.txt" gives
		// "c.txt". A null path throws NullPointerException.
		pos = ret.lastIndexOf('@');
		if(pos > -1) {
			ret = ret.substring(0, pos); 
		}
		
		return ret;
	}
}
