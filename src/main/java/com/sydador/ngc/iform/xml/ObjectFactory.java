package com.sydador.ngc.iform.xml;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/**
 * This object contains factory methods for each Java content interface and Java element interface generated in the com.sydador.ngc.iform.xml package. 
 * <p>An ObjectFactory allows you to programatically construct new instances of the Java representation for XML content. The Java representation of XML content can consist of schema derived interfaces and classes representing the binding of schema type definitions, element declarations and model groups.  Factory methods for each of these are provided in this class.
 * 
 */
@XmlRegistry
public class ObjectFactory {

    private final static QName _FormElement_QNAME = new QName("http://www.sydador.com/NGXMLSchema", "FormElement");

    /**
     * Create a new ObjectFactory that can be used to create new instances of schema derived classes for package: com.sydador.ngc.iform.xml
     * 
     */
    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link BitmapType }
     * 
     */
    public BitmapType createBitmapType() {
        // Each create method returns a new instance with every field at its Java default; nothing
        // is filled in from schema defaults. A class of this package that JAXB should reach
        // through this registry needs a factory method here.
        return new BitmapType();
    }

    /**
     * Create an instance of {@link TabType }
     * 
     */
    public TabType createTabType() {
        return new TabType();
    }

    /**
     * Create an instance of {@link ConnectionType }
     * 
     */
    public ConnectionType createConnectionType() {
        return new ConnectionType();
    }

    /**
     * Create an instance of {@link PosType }
     * 
     */
    public PosType createPosType() {
        return new PosType();
    }

    /**
     * Create an instance of {@link HiddenType }
     * 
     */
    public HiddenType createHiddenType() {
        return new HiddenType();
    }

    /**
     * Create an instance of {@link ScriptType }
     * 
     */
    public ScriptType createScriptType() {
        return new ScriptType();
    }

    /**
     * Create an instance of {@link HotkeyType }
     * 
     */
    public HotkeyType createHotkeyType() {
        return new HotkeyType();
    }

    /**
     * Create an instance of {@link ButtonType }
     * 
     */
    public ButtonType createButtonType() {
        return new ButtonType();
    }

    /**
     * Create an instance of {@link TabListType }
     * 
     */
    public TabListType createTabListType() {
        return new TabListType();
    }

    /**
     * Create an instance of {@link FontType }
     * 
     */
    public FontType createFontType() {
        return new FontType();
    }

    /**
     * Create an instance of {@link HeaderType }
     * 
     */
    public HeaderType createHeaderType() {
        return new HeaderType();
    }

    /**
     * Create an instance of {@link GroupboxType }
     * 
     */
    public GroupboxType createGroupboxType() {
        return new GroupboxType();
    }

    /**
     * Create an instance of {@link LabelType }
     * 
     */
    public LabelType createLabelType() {
        return new LabelType();
    }

    /**
     * Create an instance of {@link IncludeType }
     * 
     */
    public IncludeType createIncludeType() {
        return new IncludeType();
    }

    /**
     * Create an instance of {@link FrameType }
     * 
     */
    public FrameType createFrameType() {
        return new FrameType();
    }

    /**
     * Create an instance of {@link ViewerType }
     * 
     */
    public ViewerType createViewerType() {
        return new ViewerType();
    }

    /**
     * Create an instance of {@link OutlinerType }
     * 
     */
    public OutlinerType createOutlinerType() {
        return new OutlinerType();
    }

    /**
     * Create an instance of {@link PaneLayoutType }
     * 
     */
    public PaneLayoutType createPaneLayoutType() {
        return new PaneLayoutType();
    }

    /**
     * Create an instance of {@link DatabindingType }
     * 
     */
    public DatabindingType createDatabindingType() {
        return new DatabindingType();
    }

    /**
     * Create an instance of {@link GroupType }
     * 
     */
    public GroupType createGroupType() {
        return new GroupType();
    }

    /**
     * Create an instance of {@link EditFieldType }
     * 
     */
    public EditFieldType createEditFieldType() {
        return new EditFieldType();
    }

    /**
     * Create an instance of {@link LevelType }
     * 
     */
    public LevelType createLevelType() {
        return new LevelType();
    }

    /**
     * Create an instance of {@link ThumbnailType }
     * 
     */
    public ThumbnailType createThumbnailType() {
        return new ThumbnailType();
    }

    /**
     * Create an instance of {@link MashupType }
     * 
     */
    public MashupType createMashupType() {
        return new MashupType();
    }

    /**
     * Create an instance of {@link ColumnType }
     * 
     */
    public ColumnType createColumnType() {
        return new ColumnType();
    }

    /**
     * Create an instance of {@link ResultType }
     * 
     */
    public ResultType createResultType() {
        return new ResultType();
    }

    /**
     * Create an instance of {@link Form }
     * 
     */
    public Form createForm() {
        // Form is the only type that also has an element wrapper, since the schema declares
        // FormElement as a global element of this type.
        return new Form();
    }

    /**
     * Create an instance of {@link ToolbarType }
     * 
     */
    public ToolbarType createToolbarType() {
        return new ToolbarType();
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Form }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.sydador.com/NGXMLSchema", name = "FormElement")
    public JAXBElement<Form> createFormElement(Form value) {
        // Wraps a Form with the FormElement name so it can be marshalled under that root element.
        // The null scope marks the declaration as global rather than local to some type.
        return new JAXBElement<Form>(_FormElement_QNAME, Form.class, null, value);
    }

}
