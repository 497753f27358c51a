package com.sydador.rmi;

import com.sydador.intf.SaFailoverInfo;
import com.sydador.intf.SaSystemInfo;

import java.util.List;

/**
 * Implementation object containing system information of the server.
 * 
 */
public class SaSystemInfoImpl implements SaSystemInfo {
    private static final long serialVersionUID = 8677670467749682049L; // NOSONAR

    /** the current JMX port, <code>-1</code> if not usable */
    private final int jmxPort;
    /** the number of open semaphores */
    private final int semaphoreCount;
    /**
     * the number of open wrappers
     */
    private final int wrapperCount;
    /** the maximum number of threads defined for the ThreadPool */
    private final int maxThreads;
    /** the running features */
    private final List<SaSystemInfo.RMIFeatures> runningFeatures;
    /** TRUE, if this is a multimandant server */
    private final boolean multiMandant;
    /** the state of the failover-feature */
    private final SaFailoverInfo failover;

    /**
     * Constructor 
     * 
     * @param jmxPort the current JMX port, <code>-1</code> if not usable
     * @param semaphoreCount the number of open semaphores
     * @param wrapperCount the number of open wrappers
     * @param maxThreads the maximum number of threads defined for the ThreadPool
     * @param features the running features
     * @param multiMandant TRUE, if this is a multimandant server
     * @param failover the state of the failover-feature
     */
    public SaSystemInfoImpl(final int jmxPort, final int semaphoreCount, final int wrapperCount, final int maxThreads,
            final List<SaSystemInfo.RMIFeatures> features, final boolean multiMandant, final SaFailoverInfo failover) {
        // All values are stored as given without checks; the features list is not copied, so later
        // changes by the caller show through getRunningFeatures.
        super();

        this.jmxPort = jmxPort;
        this.semaphoreCount = semaphoreCount;
        this.wrapperCount = wrapperCount;
        this.maxThreads = maxThreads;
        this.runningFeatures = features;
        this.multiMandant = multiMandant;
        this.failover = failover;
    }
    
    /* (non-Javadoc)
     * @see com.sydador.intf.SaSystemInfo#getJMXPort()
     */
    @Override
    public final int getJMXPort() {
        // -1 means JMX is not usable, so callers must check for it before using the port.
        return this.jmxPort;
    }

    /* (non-Javadoc)
     * @see com.sydador.intf.SaSystemInfo#getSemaphoreCount()
     */
    @Override
    public final int getSemaphoreCount() {
        return this.semaphoreCount;
    }

    /* (non-Javadoc)
     * @see com.sydador.intf.SaSystemInfo#getWrapperCount()
     */
    @Override
    public final int getWrapperCount() {
        return this.wrapperCount;
    }

    /* (non-Javadoc)
     * @see com.sydador.intf.SaSystemInfo#getMaxThreads()
     */
    @Override
    public final int getMaxThreads() {
        return this.maxThreads;
    }

    /* (non-Javadoc)
     * @see com.sydador.intf.SaSystemInfo#getRunningFeatures()
     */
    @Override
    public final List<SaSystemInfo.RMIFeatures> getRunningFeatures() {
        // Returns the list passed to the constructor, which may be null.
        return this.runningFeatures;
    }

    /* (non-Javadoc)
     * @see com.sydador.intf.SaSystemInfo#isMultiMandant()
     */
    @Override
    public final boolean isMultiMandant() {
        return this.multiMandant;
    }

    @Override
    public SaFailoverInfo getFailoverInfo() {
        // May be null, because the constructor does not check failover.
        return failover;
    }
}
