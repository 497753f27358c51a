/*
 * Collects failover entries for endpoint servers and works out which addresses the own server
 * should fail over to. addElement stores each entry under its normalized server name and remembers
 * the name of the entry flagged as own. getFailoverIP and getAllFailoverIP both start from that
 * own entry and look up its failover partner by name. getAllFailoverIP also accepts "*" to mean
 * every other entry, and it cleans each address with fixIPAdress.
 */
package com.sydador.rmi;

import com.sydador.intf.SaFailoverInfo;
import com.sydador.util.SaStringHelper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SaFailoverInfoImpl implements SaFailoverInfo {

    private static final long serialVersionUID = -8333585319727646745L;

    private class SaFOInfoImpl implements Serializable {

        private static final long serialVersionUID = -3728327015452375090L;
        private final String name;
        private final String failover;
        private final String ipAdress;
        private final boolean ownEntry;

        /**
         * Constructor.
         *
         * @param serverName
         *            Name of this endpointserver.
         * @param failoverName
         *            Name of failover endpointserver.
         * @param ip
         *            The ip adress of the server.
         * @param own
         *            IsMyName.
         */
        public SaFOInfoImpl(final String serverName, final String failoverName, final String ip, final boolean own) {
            this.name = serverName;
            this.failover = failoverName;
            this.ipAdress = ip;
            this.ownEntry = own;
        }

        /**
         * Get the server name.
         *
         * @return The name of the endpointserver.
         */
        public final String getName() {
            return this.name;
        }

        /**
         * Get failover server name.
         *
         * @return The name of the failover endpointserver.
         */
        public final String getFailover() {
            return this.failover;
        }

        /**
         * Get ipadress.
         *
         * @return Of the server.
         */
        public final String getIpAdress() {
            return this.ipAdress;
        }

        /**
         * Is this endpointserver.
         *
         * @return True if own data.
         */
        public final boolean isOwnEntry() {
            return this.ownEntry;
        }

    }

    private String myName = "";
    /**
     * A HashMap, so adding the same normalized name twice keeps only the newer entry, and
     * iteration order is unspecified.
     */
    private final Map<String, SaFOInfoImpl> elements = new HashMap<>();

    /**
     * Standard constructor.
     */
    public SaFailoverInfoImpl() {

    }

    private SaFOInfoImpl getMyInfo() {
        // The remembered name is tried first; otherwise the map is scanned for an own entry, and
        // its name is cached for the next call.
        if (this.elements.containsKey(this.myName)) {
            return this.elements.get(this.myName);
        }
        for (final SaFOInfoImpl info : this.elements.values()) {
            if (info.isOwnEntry()) {
                this.myName = SaStringHelper.toLowerCaseUnicode(info.getName());
                return info;
            }
        }
        return null;
    }

    @Override
    public void addElement(final String serverName, final String failoverName, final String ip, final boolean own) {
        this.elements.put(SaStringHelper.toLowerCaseUnicode(serverName), new SaFOInfoImpl(serverName, failoverName, ip, own));
        // If several entries are added as own, the last one added decides myName.
        if (own) {
            this.myName = SaStringHelper.toLowerCaseUnicode(serverName);
        }
    }

    @Override
    public String getFailoverIP() {
        final SaFOInfoImpl myInfo = this.getMyInfo();
        if (null == myInfo) {
            return null;
        }

        // Returns the raw stored address without fixIPAdress, and returns null when the failover
        // partner was never added.
        if (this.elements.containsKey(SaStringHelper.toLowerCaseUnicode(myInfo.getFailover()))) {
            return this.elements.get(SaStringHelper.toLowerCaseUnicode(myInfo.getFailover())).getIpAdress();
        }
        return null;
    }

    private String fixIPAdress(String ip) {
        if (ip.contains(";")) {
            String[] ips = ip.split(";");
            for (String value : ips) {
                String[] parts = value.split(":");
                String val = parts[0];
                if (val.matches("\\b(?:(?:25[0-5]|2[0-4][0-9]|[01]?[0-9][0-9]?)\\.){3}(?:25[0-5]|2[0-4][0-9]|[01]?[0-9][0-9]?)\\b")) {
                    ip = val;
                    break;
                }
            }
        }
        // Any port after a colon is dropped. If no candidate matched above, the whole string is
        // kept, so "localhost:5000;hostB" becomes "localhost", which is then mapped to 127.0.0.1.
        String[] parts = ip.split(":");
        String result = parts[0];
        if (result.equalsIgnoreCase("localhost")) {
            result = "127.0.0.1";
        }
        return result;
    }

    @Override
    public List<String> getAllFailoverIP() {
        List<String> result = new ArrayList<>();
        final SaFOInfoImpl myInfo = this.getMyInfo();
        if (null == myInfo) {
            return result;
        }
        // "*" means every entry except the own ones, in the map's unspecified order.
        if (myInfo.getFailover().equalsIgnoreCase("*")) {
            for (SaFOInfoImpl ele : this.elements.values()) {
                if (!ele.isOwnEntry()) {
                    result.add(this.fixIPAdress(ele.getIpAdress()));
                }
            }
        } else if (this.elements.containsKey(SaStringHelper.toLowerCaseUnicode(myInfo.getFailover()))) {
            result.add(this.fixIPAdress(this.elements.get(SaStringHelper.toLowerCaseUnicode(myInfo.getFailover())).getIpAdress()));
        }
        return result;
    }

}
