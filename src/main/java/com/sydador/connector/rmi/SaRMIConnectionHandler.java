package com.sydador.connector.rmi;

import com.sydador.config.SaJMXConfiguration;
import com.sydador.config.SaJMXConstants;
import com.sydador.constants.SaConstants;

import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.apache.log4j.Logger;

/**
 * class handling the connection build up, manages the connector and checks the connection
 * 
 */
public final class SaRMIConnectionHandler 
{
  /** logger  */
  private static final Logger LOGGER = Logger.getLogger(SaRMIConnectionHandler.class);
  /** Heartbeat time */
  private static final int RESTART_TIME = 10000;
  /**
   * Used when "loadbalancing.threshold" is not configured.
   */
  private static final int DEFAULT_LOADBALANCING_THRESHOLD = 20;
  private static SaJMXConfiguration config = SaJMXConfiguration.getInstance();
  
  /** singleton instance */
  private static SaRMIConnectionHandler instance = null;
  
  private static final Boolean MONITOR = false;
  
  /**
   * Holds the brokers configured at construction; the heartbeat refreshes their state every
   * RESTART_TIME ms.
   */
  private static final List<SaRMIServerInfo> SERVER_INFOS = new ArrayList<SaRMIServerInfo>();
  private static int overloadThreshold = 0;
  /**
   * Round-robin position into the sorted candidate list. It changes only inside getServerCommand's
   * synchronized block.
   */
  private static int activeRunner = 0;
  private boolean hasLoadBalancing = false;
  
  /**
   * create a connector
   * try to connect to the handler  
   */
  @SuppressWarnings("boxing")
  private SaRMIConnectionHandler() 
  {
    try 
    {
      synchronized( this )
      {
        // The CC config and log4j are set up only if no config variant has been chosen yet, so an
        // existing setup is kept.
        if( config.getConfigType() == SaJMXConstants.ConfigVariant.NONE )
        {
          config.setConfigType( SaJMXConstants.ConfigVariant.CC, null );
          config.configureLog4j( SaJMXConstants.ConfigKey.CC_LOG4J );
        }
      }
    }
    catch (final FileNotFoundException e) 
    {
      LOGGER.error( "configuration file not found: " + e.getLocalizedMessage() );
    }
    // serverCount is 1 when "brokerhost" is set, plus the number of "loadbalancing.servers"
    // entries. For example, brokerhost=a:2000 with servers "b,c" gives 3 against 2 tokens, so a is
    // added before b and c.
    int serverCount = 0;
    final ConnectInfo primaryServer = new ConnectInfo();
    if( config.hasProperty( SaJMXConstants.ConfigKey.CC_BASIC, "brokerhost" ))
    {
      primaryServer.setName( config.getFirstToken( config.getProperty( SaJMXConstants.ConfigKey.CC_BASIC, "brokerhost" ), ":" ));
      primaryServer.setPort( getPortFromConfig() );
      serverCount = 1;
    }
    serverCount += config.getNumberOfTokens( SaJMXConstants.ConfigKey.CC_BASIC, "loadbalancing.servers", "," );
    if( serverCount > 0 )
    {
      // Without any configured server, threshold and load balancing keep their initial values of 0
      // and false.
      readLoadBalanceConfiguration();
      final String [] serverTokens = config.getTokens( SaJMXConstants.ConfigKey.CC_BASIC, "loadbalancing.servers", "," );
      if( serverCount > serverTokens.length )
      {
        addPrimaryServer( primaryServer, "primary broker was separately specified: " );
      }
      for (int i = 0; i < serverTokens.length; i++) 
      {
        addLoadBalanceServer( serverTokens[ i ] );  
      }
    }
    else
    {
      // With nothing configured, a single server at localhost and DEFAULT_BROKER_PORT is used.
      addPrimaryServer( primaryServer, "no server specified, default is used: " );
    }
    // add thread checking restart of server periodically
    final ScheduledThreadPoolExecutor scheduler = new ScheduledThreadPoolExecutor(1);
    final Heartbeat restarter = new Heartbeat();
    // The first heartbeat runs 10 s after construction, then every 10 s.
    scheduler.scheduleAtFixedRate( restarter, RESTART_TIME, RESTART_TIME, TimeUnit.MILLISECONDS );
  }
  
  /**
   * get instance of the connection handler
   * 
   * @return handler
   */
  public static SaRMIConnectionHandler getInstance()
  {
    if (null == instance) 
    {
      synchronized (MONITOR) 
      {
        if (null == instance) 
        {
          instance = new SaRMIConnectionHandler();
        }
        else
        {
          return instance;
        }
      }
    }    
    return instance;
  }
  
  /**
   * Find a running server. A running server is a server which is set to "running" and it has 
   * semaphore count under the threshold value.
   * @return a running server; note that it could be the main server or a failover server 
   */
  public SaRMISystemConnector getServerCommand()
  {
    synchronized( this ) 
    {
      final List<SaRMIServerInfo> runningServers = new ArrayList<SaRMIServerInfo>(); 
      final List<SaRMIServerInfo> overloadServers = new ArrayList<SaRMIServerInfo>(); 
      for ( SaRMIServerInfo info : SERVER_INFOS ) 
      {
        // The state comes from getActualServer(), but the entry collected is the listed info,
        // whose connector is returned later.
        final SaRMIServerInfo inf = info.getActualServer();
        if( inf.getState() == SaRMIServerInfo.ServerState.RUNNING )
        {
          runningServers.add( info );
        }
        else if( inf.getState() == SaRMIServerInfo.ServerState.OVERLOAD )
        {
          overloadServers.add( info );  
        }
      }
      // RUNNING servers are preferred and OVERLOAD ones are used only when none run. If neither
      // exists, null is returned and callers must handle it.
      if( runningServers.size() > 0 )
      {
        return getSaRMISystemConnector( runningServers );
      }
      else if( overloadServers.size() > 0 )
      {
        if( LOGGER.isDebugEnabled() )
        {
          LOGGER.debug( "nr of overloaded servers: " + overloadServers.size() );
        }
        return getSaRMISystemConnector( overloadServers );  
      }
      else
      {
        return null;  
      }
    } 
  }
  ///////////////////////////////////////////////////////////////////////////////////////////////
  /**
   * comparator class
   */
  private class InfoSorter implements Comparator<SaRMIServerInfo>
  {

    /* (non-Javadoc)
     * @see java.util.Comparator#compare(java.lang.Object, java.lang.Object)
     */
    @SuppressWarnings("boxing")
    @Override
    public int compare(SaRMIServerInfo o1, SaRMIServerInfo o2) 
    {
      // Sorts ascending, so the least-loaded server comes first.
      final Integer load1 = o1.getLoad();
      final Integer load2 = o2.getLoad();
      return load1.compareTo( load2 );
    }
    
  }
  
  /**
   * connect informations for the server
   */
  @SuppressWarnings("unused")
  private final class ConnectInfo
  {
    /** host name */
    private String hostName;
    /** port number */
    private int portNumber;
    
    /**
     * constructor
     */
    private ConnectInfo()
    {
      super();
      hostName = "localhost";
      portNumber = SaConstants.DEFAULT_BROKER_PORT;
    }
    
    /**
     * get host name
     * @return the name
     */
    private String getName() 
    {
      return hostName;
    }

    /**
     * set host name
     * @param name the name to set
     */
    private void setName(String name) 
    {
      this.hostName = name;
    }

    /**
     * get port 
     * @return the port
     */
    private int getPort() 
    {
      return portNumber;
    }

    /**
     * set port
     * @param port the port to set
     */
    private void setPort(int port) 
    {
      this.portNumber = port;
    }
  }
  
  /**
   * Add a load balance server 
   * @param serverToken a server from the info line
   */
  private void addLoadBalanceServer(String serverToken) 
  {
    final ConnectInfo loadBalanceServer = new ConnectInfo();
    loadBalanceServer.setName( config.getFirstToken( serverToken, ":" ));
    // A token such as "hostB:2000" gives hostB and port 2000; "hostC" alone gets
    // DEFAULT_BROKER_PORT.
    loadBalanceServer.setPort( config.getSecondIntToken( serverToken, ":", SaConstants.DEFAULT_BROKER_PORT)); 
    if( LOGGER.isDebugEnabled() )
    {
      LOGGER.debug( "Additional broker: " + loadBalanceServer.getName() + ":" + loadBalanceServer.getPort() );
    }
    SERVER_INFOS.add( new SaRMIServerInfo( loadBalanceServer.getName(), loadBalanceServer.getPort(), hasSsl()));
  }
  
  /**
   * Read load balancing related config
   */
  private void readLoadBalanceConfiguration() 
  {
    overloadThreshold = config.getIntProperty( SaJMXConstants.ConfigKey.CC_BASIC, "loadbalancing.threshold", DEFAULT_LOADBALANCING_THRESHOLD );
    hasLoadBalancing =  config.getBooleanProperty( SaJMXConstants.ConfigKey.CC_BASIC, "loadbalancing.activated", false );
    if( LOGGER.isDebugEnabled() )
    {
      LOGGER.debug( "overloadThreshold: " + overloadThreshold );
      LOGGER.debug( "hasLoadBalancing: " + hasLoadBalancing );
    }
  }
  
  /**
   * add primary server
   * @param serverConnectInfo the primary server informations
   * @param comment a comment
   */
  private void addPrimaryServer( final ConnectInfo serverConnectInfo, final String comment )
  {
    if( LOGGER.isDebugEnabled() )
    {
      LOGGER.debug( comment + serverConnectInfo.getName() + ":" + serverConnectInfo.getPort() );
    }
    SERVER_INFOS.add( new SaRMIServerInfo( serverConnectInfo.getName(), serverConnectInfo.getPort(), hasSsl() ));
  }

  /**
   * get port from the config. If port is not specified on the host field, then the port is read from the 
   * "brokerport" field. If that it is empty too, then the default port 1099
   * is used 
   * 
   * @return the port
   */
  private int getPortFromConfig() 
  {
    final String server = config.getProperty( SaJMXConstants.ConfigKey.CC_BASIC, "brokerhost" );
    // A port inside brokerhost wins over "brokerport". For example, brokerhost=a:2000 with
    // brokerport=3000 gives 2000.
    if( config.getNumberOfTokens( SaJMXConstants.ConfigKey.CC_BASIC, "brokerhost", ":" ) > 1)
    {
      return config.getSecondIntToken( server, ":", SaConstants.DEFAULT_BROKER_PORT); 
    }
    else
    {
      return config.getIntProperty( SaJMXConstants.ConfigKey.CC_BASIC, "brokerport", SaConstants.DEFAULT_BROKER_PORT );
    }
  }

  /**
   * 
   * @return true, if there is a key for ssl communication is set 
   */
  private boolean hasSsl() 
  {
    //JVM parameter
    final String sslKey = config.getProperty( SaJMXConstants.ConfigKey.SYSTEM, "javax.net.ssl.keyStore" );
    
    // SSL is chosen when a non-empty keystore property is set; it applies to every server added.
    if(  null != sslKey && sslKey.length() > 0 )
    {
        return true;
    }
    return false;
  }

  /**
   * Loadbalancing of servers. The servers are sorted by their load, then the next
   * server in turn is chosen.
   * 
   * @param serverList list of the servers
   * @return a found server
   */
  private SaRMISystemConnector getSaRMISystemConnector( final List<SaRMIServerInfo> serverList ) 
  {
    if( LOGGER.isDebugEnabled() )
    {
      LOGGER.debug( "nr of running servers: " + serverList.size() );
    }
    // Without balancing, the index is reset on every call, so the least-loaded server is always
    // chosen. With balancing, the index walks 0, 1, 2 over three servers and then wraps to 0. The
    // list is re-sorted each call, so the index names a load rank, not a fixed server.
    if( ( !hasLoadBalancing ) || ( activeRunner >= serverList.size() ))
    {
      activeRunner = 0;
    }
    Collections.sort( serverList, new InfoSorter() );
    LOGGER.info( "active used server: " + serverList.get(activeRunner).getName() );
    return serverList.get( activeRunner++ ).getSystemApplication();
  }
  ////////////////////////////////////////////////////////////////////////////////////////////////////
  /**
   * heartbeat; we need it, because the machine could be restarted, network problems resolved, etc.
   */
  private class Heartbeat implements Runnable
  {
    @Override
    public void run() 
    {
      // Each server and each of its failovers is refreshed against the threshold; any found
      // STOPPED is restarted.
      for ( SaRMIServerInfo info : SERVER_INFOS ) 
      {
        info.readSystemInfo( overloadThreshold );
        if ( info.getState() == SaRMIServerInfo.ServerState.STOPPED ) 
        {
          if( LOGGER.isDebugEnabled() )
          {
            LOGGER.debug( "heartbeat info.restart started: " + info.getName() );
            LOGGER.debug( "nr of failovers: " + info.getFailOvers().size() );
          }
          info.restart();
        }
        for ( SaRMIServerInfo failoverInfo : info.getFailOvers() ) 
        {
          failoverInfo.readSystemInfo( overloadThreshold );
          if ( failoverInfo.getState() == SaRMIServerInfo.ServerState.STOPPED ) 
          {
            if( LOGGER.isDebugEnabled() )
            {
              LOGGER.debug( "heartbeat failoverinfo.restart started: " + failoverInfo.getName() );
            }
            failoverInfo.restart();
          }
        }
      }
    }
  }
}
