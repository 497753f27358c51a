/*
 * Describes the server features that can be queried: a name-to-value list of all installed
 * features, plus a yes/no check for a single kind. FeatureKind lists the kinds that can be asked
 * about, each with a number and an English display name. Because the interface extends
 * Serializable, implementations can be passed as values.
 */
package com.sydador.rmi;

import java.io.Serializable;
import java.util.Properties;

/**
 * Interface for features/modules currently installed.
 */
public interface SaFeature extends Serializable {

    /**
     * All installed features with current values.
     *
     * @return Hash with key:name of the feature, value:string value.
     */
    Properties getNamedList();

    /**
     * Query for installed feature.
     *
     * @param kind
     *            The kind of feature queried.
     * @return True if installed.
     */
    boolean hasFeature(FeatureKind kind);

    /**
     * Features currently possible to query.
     */
    public enum FeatureKind {
        /**
         * The numbers run from 0 to 55 and match each constant's declaration position. Inserting
         * or reordering constants without renumbering would break that match.
         */
        NETWORK (0, "Network"),
        DRIVERS(1, "Drivers"),
        OPTICALDISK(2, "Optical disk"),
        JUKEBOX(3, "Jukebox"),
        DEMO(4, "Demo"),
        USERS(5, "Users"),
        DIRECTSCSI(6, "Direct SCSI"),
        SCANCLIENT(7, "Scanclient"),
        SCANNINGENABLED(8, "Scanning enabled"),
        LOGGING(9, "Logging"),
        EXPRESSEDITION(10, "Expressedition"),
        QBEEDITENABLED(11, "QBE edit enabled"),
        DRUDAT(12, "Drudat"),
        NOTES(13, "Notes"),
        EVENTSCRIPT(14, "Eventscript"),
        OCR(15, "OCR"),
        ODBC(16, "ODBC"),
        BARCODE(17, "Barcode"),
        WWW(18, "Web"),
        SAPR3(19, "SAP R3"),
        GENREADER(20, "GenReader"),
        READERONCD(21, "ReaderOnCD"),
        HIDDENUI(22, "Hidden UI"),
        COLDMODULE(23, "COLD module"),
        DEALERKIT(24, "Dealerkit"),
        CRYPTO(25, "Crypto"),
        SIGNATURE(26, "Signature"),
        OUTLOOK(27, "Outlook"),
        NT(28, "NT"),
        RENDERING(29, "Rendering"),
        CADEDIT(30, "CAD edit"),
        FINEREADER(31, "Finereader"),
        AUTONOMY(32, "Autonomy"),
        DOCFLOW(33, "Workflow"),
        OFFLINE(34, "Offline"),
        OFFICEINTEGRATION(35, "Office integration"),
        RINDEX(36, "RIndex"),
        NOTESRENDERING(37, "Notes rendering"),
        IMPORTDRIVER(38, "Import driver"),
        VERITY(39, "Verity"),
        DOMEA(40, "Domea"),
        AUTONOMYLITE(41, "Autonomy lite"),
        EXCHANGESERVER(42, "Excangeserver"),
        DOKUSTAR(43, "DokuStar"),
        WATCHER(44, "Watcher"),
        MULTICLIENT(45, "Multi client"),
        SIZ(46, "SIZ"),
        SOLUTIONOFFICE(47, "Solution office"),
        SOLUTIONCONTRACTS(48, "Solution contracts"),
        SOLUTIONHR(49, "Solution HR"),
        SQLFULLTEXT(50, "SQL fulltext"),
        FASTLINK(51, "Fastlink"),
        STREAMSTORAGE(52, "Stream storage"),
        SNMP(53, "SNMP"),
        RECORDSMANAGEMENT(54, "Recordsmanagement"),
        SRS(55, "SRS");

        /**
         * Set only by the constructor, which gives each constant its number and display name.
         */
        private int nr;

        private String itemName;

        /**
         * An enum constructor is run only for the constants declared above.
         */
        FeatureKind(final int number, final String name) {
            this.nr = number;
            this.itemName = name;
        }

        /**
         * Number of the feature.
         *
         * @return The index.
         */
        public int getNumber() {
            // Returns the explicit number given in the declaration, not ordinal(), although in the
            // current list the two are equal.
            return this.nr;
        }

        /**
         * Name of the feature.
         *
         * @return The english name for display.
         */
        public String getName() {
            // Returns the display text exactly as declared, which may differ from the constant's
            // name.
            return this.itemName;
        }
    }
}
