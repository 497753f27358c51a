/*
 * Holds a duration, a working time and an estimated working time read from a property map, and
 * writes them as an attribute-only SAX element named by the caller. A flag chosen at construction
 * decides which of two key sets is read.
 */
package com.sydador.wf;

import com.sydador.intf.wf.TimeInfo;

import java.util.Map;

import org.xml.sax.ContentHandler;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.AttributesImpl;

/**
 * <p>Time information</p>
 * <p>Implementation of the TimeInfo interface.</p>
 */
public final class TimeInfoImpl extends AbstractInfo implements TimeInfo {

    private static final long serialVersionUID = 7793303274378854804L;
    private final int duration;
    private final int workingTime;
    private final int estWorkingTime;

    /**
     * isBC true reads the keys ending in BC and false reads those ending in AC; for example, true
     * takes the duration from DURATIONBC.
     */
    public TimeInfoImpl(Map<String, Object> propertyList, boolean isBC) {
        if (isBC) {
            duration = getIntValue("DURATIONBC", propertyList);
            estWorkingTime = getIntValue("ESTWORKINGTIMEBC", propertyList);
            workingTime = getIntValue("WORKINGTIMEBC", propertyList);
        }
        else {
            duration = getIntValue("DURATIONAC", propertyList);
            estWorkingTime = getIntValue("ESTWORKINGTIMEAC", propertyList);
            workingTime = getIntValue("WORKINGTIMEAC", propertyList);
        }
    }

    public void writeXML(ContentHandler hd, String partName) throws SAXException {
        AttributesImpl atts = new AttributesImpl();

        atts.addAttribute("", "", "duration", "CDATA", "" + duration);
        atts.addAttribute("", "", "estworkingtime", "CDATA", "" + estWorkingTime);
        atts.addAttribute("", "", "workingtime", "CDATA", "" + workingTime);

        // The element has no children, so it is closed right after it is opened.
        hd.startElement("", "", partName, atts);
        hd.endElement("", "", partName);
    }

    public int getDuration() {
        return duration;
    }

    public int getWorkingTime() {
        return workingTime;
    }

    public int getEstWorkingTime() {
        return estWorkingTime;
    }

}
