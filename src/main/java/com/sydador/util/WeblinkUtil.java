package com.sydador.util;

import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.codec.binary.Base64;
import org.apache.log4j.Logger;

/**
 * This class capsulates a Weblink functionality. Weblink allows to generate links that represent a unique
 * link to an element. Secure links carry a hash of the link in the secure request parameter, which can be
 * checked with {@link #validate(String, String, long)}.
 * <p/>
 * Links have the form /weblink/$archive$/$field$/$id$/$element$/$filename$ or, for all elements as zip,
 * /weblink/zip/$archive$/$field$/$id$/$filename$, followed by optional parameters in name value pairs
 * (seperated by &amp;).
 * <p/>
 * Optional Parameters:
 * 1. mandant
 * 2. currentRevision
 * 3. released
 * 4. extern
 * 5. secure: The hashed value of the current link.
 * 6. timeout: The link is only valid up to this date. If no timeout is set, the link never expires.
 */
public class WeblinkUtil {

  public static final String REQ_PARAM_LINK = "weblink";
  public static final String REQ_PARAM_ZIP_LINK = "zip";
  public static final String REQ_PARAM_ARCHIVE = "archive";
  public static final String REQ_PARAM_FIELD = "field";
  public static final String REQ_PARAM_ID = "id";
  public static final String REQ_PARAM_ELEMENT = "element";
  public static final String REQ_PARAM_FILENAME = "filename";
  public static final String REQ_PARAM_RELEASED = "released";
  public static final String REQ_PARAM_SECURE = "secure";
  public static final String REQ_PARAM_MANDANT = "mandant";
  public static final String REQ_PARAM_CURRENTREVISION = "currentRevision";
  public static final String REQ_PARAM_TIMEOUT = "timeout";
  public static final String REQ_PARAM_EXTERN = "extern";
  public static final int ALL_ELEMENT = -1;
  /**
   * This one key is used both to hash and to validate. A link only validates against the key it
   * was hashed with.
   */
  private static final byte[] KEY = Base64.decodeBase64("WEBLINK_KEY_PLACEHOLDER");

  private static final Logger LOGGER = Logger.getLogger(WeblinkUtil.class.getName());

  /**
   * Validates the given hash against the rest of the parameters.
   *
   * @param url url
   * @param hash hash
   * @param timeout timeout
   * @return true if the url matches the given hash and the timeout date.
   */
  public static boolean validate(String url, String hash, long timeout) {
    try {
      // The url must be exactly the string that was hashed, without the secure parameter.
      if (!CryptoUtil.valid(KEY, url, hash)) {
        return false;
      }
      // -1 means the link never expires.
      if (timeout == -1) {
        return true;
      }
      Date now = new Date();
      // timeout is an absolute time in epoch milliseconds. The link is valid only while now is
      // strictly before it.
      return now.before(new Date(timeout));
    } catch (Exception ex) {
      LOGGER.info("URL \"" + url + "\" was not valid.", ex);
    }
    return false;
  }

  public static String weblink(String archive, String field, String id, int element, String filename, boolean release) {
    List<String> paths = null;
    if (element == ALL_ELEMENT) {
      paths = Arrays.asList("weblink", "zip", archive, field, id, filename);
    } else {
      paths = Arrays.asList("weblink", archive, field, id, Integer.toString(element), filename);
    }
    // Plain links are not hashed and always carry released, even when it is false.
    return url(paths, Collections.singletonMap(REQ_PARAM_RELEASED, Boolean.toString(release)));
  }

  public static String secureWeblink(String archive, String field, String id, int element, String filename, boolean release) throws LinkCreationException {
    return secureWeblink(archive, field, id, element, filename, release, false, null, true, null);
  }

  public static String secureWeblink(String archive, String field, String id, int element, String filename, boolean release, boolean current,
          String mandant, boolean extern, Long timeout) throws LinkCreationException {
    // HashMap order decides the parameter order in the URL. The hash covers the string as built,
    // so a validator must use that string rather than rebuild it from the parameters.
    Map<String, String> params = new HashMap<String, String>();
    if (mandant != null) {
      params.put(REQ_PARAM_MANDANT, mandant);
    }
    // Flags that are false are left out rather than written as false.
    if (current) {
      params.put(REQ_PARAM_CURRENTREVISION, Boolean.toString(current));
    }
    if (release) {
      params.put(REQ_PARAM_RELEASED, Boolean.toString(release));
    }
    if (extern) {
      params.put(REQ_PARAM_EXTERN, "true");
    }
    if (timeout != null) {
      // The relative timeout is turned into an absolute time. Example: 3600000 gives a link valid
      // for one hour from now.
      params.put(REQ_PARAM_TIMEOUT, "" + (new Date().getTime() + timeout));
    }
    List<String> paths = null;
    // ALL_ELEMENT gives the zip form, which has no element segment.
    if (element == ALL_ELEMENT) {
      paths = Arrays.asList("weblink", "zip", archive, field, id, filename);
    } else {
      paths = Arrays.asList("weblink", archive, field, id, Integer.toString(element), filename);
    }
    return secureURL(paths, params);
  }

  /**
   * Creates a secure URL for all links. That means the URL is ended with a secure=hash parameter to validate the given URL.
   *
   * @param paths The paths of the URL.
   * @param queryParameter Extra parameters.
   * @return String
   * @throws LinkCreationException
   */
  public static String secureURL(List<String> paths, Map<String, String> queryParameter) throws LinkCreationException {
    String url = url(paths, queryParameter);
    // The hash covers the URL without the secure parameter, which is then appended last.
    String hash = hash(url);
    int position = url.indexOf('?');
    // The url always starts with "/", so a '?' found here is never at position 0.
    if (position > 0) {
      url += "&" + REQ_PARAM_SECURE + "=" + hash;
    } else {
      url += "?" + REQ_PARAM_SECURE + "=" + hash;
    }
    return url;
  }

  public static String url(List<String> paths, Map<String, String> queryParameter) {
    StringBuilder sb = new StringBuilder();
    sb.append("/");
    for (String path : paths) {
      sb.append(path);
      sb.append("/");
    }
    // Example: ["a", "b"] gives "/a/b". Empty paths give "".
    sb.deleteCharAt(sb.length() - 1); // Remove last /
    if (queryParameter != null && queryParameter.size() > 0) {
      sb.append("?");
      boolean first = true;
      for (Map.Entry<String, String> entry : queryParameter.entrySet()) {
        if (!first) {
          sb.append("&");
        } else {
          first = false;
        }
        sb.append(entry.getKey());
        sb.append("=");
        sb.append(entry.getValue());
      }
    }
    return sb.toString();
  }

  /**
   * Creates a secure URL for bookmarks. That means the URL is ended with a secure=hash parameter to validate the given URL.
   *
   * @param paths The paths of the URL.
   * @param queryParameter Extra parameters.
   * @return String
   * @throws LinkCreationException
   */
  public static String secureBookmark(List<String> paths, Map<String, String> queryParameter) throws LinkCreationException {
    String url = bookmark(paths, queryParameter);
    String hash = hash(url);
    int position = url.indexOf('#');
    if (position > 0) {
      url += "&" + REQ_PARAM_SECURE + "=" + hash;
    } else {
      url += "#" + REQ_PARAM_SECURE + "=" + hash;
    }
    return url;
  }

  public static String bookmark(List<String> paths, Map<String, String> queryParameter) {
    String string = url(paths, queryParameter);
    // Turns the query into a fragment, e.g. /a?b=1 becomes /a#b=1. The hash in secureBookmark is
    // taken over this form.
    string = string.replace("?", "#");
    return string;
  }

  public static String hash(String url) throws LinkCreationException {
    try {
      // Any failure is wrapped in LinkCreationException.
      return CryptoUtil.compute(KEY, url);
    } catch (Exception e) {
      throw new LinkCreationException(e);
    }
  }

}
