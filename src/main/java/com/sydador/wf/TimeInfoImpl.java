/*
 * Holds the duration, working time and estimated working time of a task. The constructor picks
 * either the BC or the AC column set from the shared row map, and writeXML writes the three values
 * as one attribute-only XML element.
 */
package com.sydador.wf;

import com.sydador.intf.wf.TimeInfo;

import java.util.Map;

import org.xml.sax.ContentHandler;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.AttributesImpl;

public final class TimeInfoImpl extends WorkflowDataHolder implements TimeInfo {

    private static final long serialVersionUID = 7793303274378854804L;
    private final int duration;
    private final int workingTime;
    private final int estWorkingTime;

    /**
     * isBC picks the column suffix. For example, true reads DURATIONBC, ESTWORKINGTIMEBC and
     * WORKINGTIMEBC, and any missing or non-Integer column yields 0.
     */
    public TimeInfoImpl(final Map<String, Object> propertyMap, final boolean isBC) {
        super(propertyMap);
        if (isBC) {
            duration = getIntValue("DURATIONBC");
            estWorkingTime = getIntValue("ESTWORKINGTIMEBC");
            workingTime = getIntValue("WORKINGTIMEBC");
        } else {
            duration = getIntValue("DURATIONAC");
            estWorkingTime = getIntValue("ESTWORKINGTIMEAC");
            workingTime = getIntValue("WORKINGTIMEAC");
        }
    }

    /**
     * partName is the element name chosen by the caller. The element has no content: it carries
     * the three values as decimal attributes and is opened and closed immediately.
     */
    public void writeXML(final ContentHandler hd, final String partName) throws SAXException {
        final AttributesImpl atts = new AttributesImpl();
        atts.addAttribute("", "", "duration", "CDATA", "" + duration);
        atts.addAttribute("", "", "estworkingtime", "CDATA", "" + estWorkingTime);
        atts.addAttribute("", "", "workingtime", "CDATA", "" + workingTime);
        hd.startElement("", "", partName, atts);
        hd.endElement("", "", partName);
    }

    /**
     * The duration of the task.
     *
     * @return
     */
    @Override
    public int getDuration() {
        return duration;
    }

    /**
     * The working time of the task.
     *
     * @return
     */
    @Override
    public int getWorkingTime() {
        return workingTime;
    }

    /**
     * The est working time of the task.
     *
     * @return
     */
    @Override
    public int getEstWorkingTime() {
        return estWorkingTime;
    }
}
