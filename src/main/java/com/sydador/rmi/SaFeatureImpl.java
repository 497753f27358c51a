package com.sydador.rmi;

import com.sydador.jni.SaJNIFeatures;

import java.util.Properties;

/**
 * Implementation for a simple class to hold information about the features of a server.
 */
public class SaFeatureImpl implements SaFeature {

    private static final long serialVersionUID = 5676173511547569932L;

    private final SaJNIFeatures features;

    /**
     * Standard constructor.
     *
     * @param values
     *            Value-obj with all relevant data from the server.
     */
    public SaFeatureImpl(final SaJNIFeatures values) {
        // Keeps the given object, and every query delegates to it. A null argument fails only on
        // the first query.
        this.features = values;
    }

    @Override
    public Properties getNamedList() {
        return this.features.getNamedList();
    }

    @Override
    public boolean hasFeature(final FeatureKind kind) {
        return this.features.hasFeature(kind);
    }

}
