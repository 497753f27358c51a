/*
 * Records which feature kinds are allowed: setFeature fills the map from an ordinal, hasFeature
 * queries it, and getNamedList exports it by kind name.
 */
package com.sydador.jni;

import com.sydador.rmi.SaFeature;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

public class SaJNIFeatures implements Serializable {
	

	private static final long serialVersionUID = 9089593412357705927L;
	
	private Map<SaFeature.FeatureKind, Boolean> features = new HashMap<SaFeature.FeatureKind, Boolean>();
	
	public boolean hasFeature(SaFeature.FeatureKind kind) {
		// A kind that was never set counts as not allowed.
		if (!features.containsKey(kind)) {
			return false;
		}
		return features.get(kind).booleanValue();
	}
	
	public void setFeature(int kind, boolean allowed) {
		// kind is an index into FeatureKind.values(), so it must lie between 0 and one less than
		// the number of kinds.
		features.put(SaFeature.FeatureKind.values()[kind], allowed);
		
	}

	public Properties getNamedList() {
		Properties result = new Properties();
		for (Map.Entry<SaFeature.FeatureKind, Boolean> entry : features.entrySet()) {
		    result.put(entry.getKey().name(), String.valueOf(entry.getValue()));
		}
		return result;
	}


}
