package com.sydador.connector.rmi;

import com.sydador.exception.SaSystemException;
import com.sydador.intf.SaSystemInfo;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import org.apache.log4j.Logger;

/**
 * represents server info 
 */
public class SaRMIServerInfo 
{
  /**
   * Port used for every failover server.
   */
  @SuppressWarnings("hiding")
  private static final int DEFAULT_BROKER_PORT = 1099;
  /** logger */
  private static final Logger LOGGER = Logger.getLogger(SaRMIServerInfo.class);
  /** Constant for percentage */
  private static final int PERCENTAGE = 100;
  /** Constant for hashcode */
  private static final int HASH = 37;
  
  /**
   * server name 
   */
  private final String name;
  /**
   * port number 
   */
  private final int port;
  /**
   * the state of the server 
   */
  private ServerState state;
  
  /**
   * server state 
   * 
   */
  public enum ServerState 
  { 
    /** server starting */
    NEW, 
    /** server running */
    RUNNING, 
    /** server overloaded */
    OVERLOAD, 
    /** server is stopped */
    STOPPED ,
    /** wrong state */
    WRONG
  }

  /**
   * Time in milliseconds of the last switch to OVERLOAD; reset to 0 when the server runs or stops.
   */
  private long lastOverLoad = 0;
  
  /** system connector belonging to the server */
  private SaRMISystemConnector sysConnector = null;
  
  /** failover flag, is true, if this server is a failover server */
  private boolean isFailOver = false;
  /** failover servers */
  private List<SaRMIServerInfo> failovers = new ArrayList<SaRMIServerInfo>();
  /** parent */
  private SaRMIServerInfo parent = null;
  /**
   * flag for ssl activation
   */
  private boolean isWithSSL;
  
  /** the listener for the connection */
  private SaRMIConnectionEventHandler eventHandler;
  
  /**
   * Info from the last successful read; null if the server never answered.
   */
  private SaSystemInfo lastSystemInfo = null;
  
  /**
   * constructor for failover servers
   * @param serverName the name of the failover server
   * @param parentServer the main server
   * @param withSSL true, if ssl is used
   */
  private SaRMIServerInfo(final String serverName, final SaRMIServerInfo parentServer, final boolean withSSL ) 
  {
    super();
    name = serverName;
    port = DEFAULT_BROKER_PORT;
    state = ServerState.NEW;
    isFailOver = true;
    parent = parentServer;
    isWithSSL = withSSL;
    try 
    {
      sysConnector = new SaRMISystemConnector( name, port, isWithSSL, this );
      lastSystemInfo = sysConnector.getSaSystemCommand().getSystemInfo();
      setRunning();
      this.eventHandler = new SaRMIConnectionEventHandler( sysConnector );
      sysConnector.setEventHandler( eventHandler );
    } 
    catch( final SaSystemException e ) 
    {
      LOGGER.info( e.getLocalizedMessage() );
      setStopped();
    }
    catch( RemoteException e )
    {
      LOGGER.info( e.getLocalizedMessage() );
      setStopped();
    }
  }

  /**
   * constructor for primary servers
   * 
   * @param serverName the name of the server
   * @param serverPort the port of the server
   * @param withSSL true, if ssl is used
   */
  public SaRMIServerInfo(final String serverName, int serverPort, final boolean withSSL ) 
  {
    super();
    name = serverName;
    port = serverPort;
    state = ServerState.NEW;
    isWithSSL = withSSL;
    try 
    {
      // Failovers are not read here; readFailover runs only from restart. On failure the server is
      // STOPPED and has no event handler.
      sysConnector = new SaRMISystemConnector( name, port, withSSL, this );
      lastSystemInfo = sysConnector.getSaSystemCommand().getSystemInfo();
      setRunning();
      this.eventHandler = new SaRMIConnectionEventHandler( sysConnector );
      sysConnector.setEventHandler( eventHandler );
    } 
    catch( final SaSystemException e ) 
    {
      LOGGER.info( e.getLocalizedMessage() );
      setStopped();
    }
    catch( RemoteException e )
    {
      LOGGER.info( e.getLocalizedMessage() );
      setStopped();
    }
  }

  /**
   * get the ip address
   * @param hostIP the ip address
   * @return reduced ip address
   */
  private String getHostIP( final String hostIP ) 
  {
    if( null != hostIP )
    {
      String mainHostIpReduced = "";
      int lastIndexOf = hostIP.lastIndexOf(';');
      if(( -1) == lastIndexOf )
      {
        mainHostIpReduced = hostIP;
        if( mainHostIpReduced.contains( ":" ) )
        {
          final String [] parts = mainHostIpReduced.split( ":" );
          mainHostIpReduced = parts[ 0 ];  
        }
        return mainHostIpReduced;
      }
      else
      {
        // Only the last ';'-separated entry is used, and anything from its first ':' on is
        // dropped, e.g. "h1;h2:4000" gives "h2". A null input gives "".
        mainHostIpReduced = hostIP.substring( lastIndexOf + 1 );
        if( mainHostIpReduced.contains( ":" ) )
        {
          final String [] parts = mainHostIpReduced.split( ":" );
          mainHostIpReduced = parts[ 0 ];  
        }
        return mainHostIpReduced;
      }
    }
    return "";    
  }
  
  /**
   * add failover to the server  
   * @param serverName the name of the failover
   */
  private void addFailover( final String serverName ) 
  {
    // Names are compared ignoring case, so neither this server nor an already known failover is
    // added twice.
    if( getName().equalsIgnoreCase( serverName ))
    {
      return;// no failover server belonging a main server can be the main server too
    }
    for ( SaRMIServerInfo info : failovers ) 
    {
      if( info.getName().equalsIgnoreCase( serverName ))
      {
        return;  
      }
    }
    synchronized ( failovers ) 
    {
      if( serverName.length() > 0 )
      {
        // Constructing a failover connects at once, on the default broker port, so it may already
        // be RUNNING or STOPPED when added.
        failovers.add( new SaRMIServerInfo( serverName, this, isWithSSL));
      }
    }
  }
  
  /**
   * read the failover servers from the connection
   */
  @SuppressWarnings("boxing")
  private void readFailover() 
  {
    try 
    {
      final Properties mainInfo = sysConnector.loadSettings( "Broker" );
      final String nrBrokerHostsStr = (String) mainInfo.get( "BackupCount" );
      int noFailoverHosts = 0;
      // An empty BackupCount means no failover servers.
      if( !"".equals( nrBrokerHostsStr ) )
      {
    	  noFailoverHosts = Integer.parseInt( nrBrokerHostsStr );  
      } 
      // Backup sections are numbered from 1 to BackupCount inclusive; a missing section stops
      // reading the remaining ones.
      for (int i = 1; i < noFailoverHosts + 1; i++) 
      {
        final Properties foInfo = sysConnector.loadSettings( "Broker.Backup." + i );
        if( null == foInfo )
        {
          return;  
        }
        final String foHostIP = (String) foInfo.get( "IpHost" );
        final String failover = getHostIP( foHostIP );
        if( failover.length() > 0 )
        {
          addFailover( failover );
        }
      }
    } 
    catch( RemoteException e ) 
    {
      LOGGER.error( e.getLocalizedMessage() );
    }
  }

  /**
   * returns the system connector for this server
   * @return connector
   */
  public SaRMISystemConnector getSystemApplication() 
  {
    // A failover always answers with its main server's choice, so every server of a group hands
    // out the same connector.
    if( null != parent )
    {
      return parent.getSystemApplication();
    }
    else
    {
      final SaRMIServerInfo info = getActualServer();
      if( null != info )
      {
        return info.sysConnector;  
      }
    }
    return null;
  }
  
  /**
   * restart self
   */
  public void restart() 
  {
    LOGGER.info( "SaRMIServerInfo.restart started: state: " + state );
    // Servers that are RUNNING or OVERLOAD are left untouched.
    if( (state == ServerState.NEW) || (state == ServerState.STOPPED) ) 
    {
      SaRMIConnectionEventHandler eHandler = null;
      if( null != sysConnector )
      {
        // The old event handler is kept and moved to the new connector, so its listeners survive
        // the restart.
        eHandler = sysConnector.getEventHandler();
        sysConnector = null;
      }
      try 
      {
        // If this constructor throws, sysConnector stays null.
        sysConnector = new SaRMISystemConnector(name, port, isWithSSL, this );
        lastSystemInfo = sysConnector.getSaSystemCommand().getSystemInfo();
        setRunning();
        if( LOGGER.isDebugEnabled() )
        {
          LOGGER.debug( "isFailOver: " + isFailOver );
        }
        // Only a main server reads failovers; a failover never gets failovers of its own.
        if( !isFailOver )
        {
          readFailover();  
        }
        if( null == eHandler )
        {
          eHandler = new SaRMIConnectionEventHandler( sysConnector );
        }
        sysConnector.setEventHandler( eHandler );
        eHandler.restart( sysConnector );
      } 
      catch( SaSystemException e ) 
      {
        LOGGER.info( "Server restart failed: " + e.getLocalizedMessage() );
        setStopped();
      }
      catch( RemoteException e )
      {
        LOGGER.info( "Server restart failed: " + e.getLocalizedMessage() );
        setStopped();
      }
    }
  }

  /**
   * server name 
   * @return the name
   */
  public String getName() 
  {
    return name;
  }

  /**
   * port of the server
   * @return the port the port
   */
  public int getPort() 
  {
    return port;
  }

  /**
   * get the state of the server
   * @return the state
   */
  public ServerState getState() 
  {
    return state;
  }
  
  /**
   * true if this server {@link SaRMIServerInfo} is a failover server of the {@link #failovers}.
   * @return true is a failover server
   */
  public boolean isFailOverServer() 
  {
    return isFailOver;
  }

  /**
   * set it to running
   */
  public void setRunning() 
  {
    lastOverLoad = 0;
    state = ServerState.RUNNING;
     LOGGER.info( "server " + getName() + " is running..." );
  }

  /**
   * set it to overload
   */
  public void setOverload() 
  {
    lastOverLoad = System.currentTimeMillis();
    state = ServerState.OVERLOAD;
     LOGGER.info( "server " + getName() + " is overloaded..." );
  }

  /**
   * set it to stopped
   */
  public void setStopped() 
  {
    lastOverLoad = 0;
    state = ServerState.STOPPED;
     LOGGER.info( "server " + getName() + " stopped..." );
  }
  
  /**
   * give back, when the server was overloaded for the last time
   * @return last time of overload
   */
  public long getLastOverload() 
  {
    return lastOverLoad;
  }
  
  /**
   * Find the server with the given state in the server and its failovers
   * @param serverState the state to find
   * @return server or null
   */
  private SaRMIServerInfo findServer( final ServerState serverState ) 
  {
    // This server is checked before its failovers, which are checked in list order.
    if( state == serverState )
    {
      return this;  
    }
    else
    {
      for ( SaRMIServerInfo info : failovers ) 
      {
        if( info.getState() == serverState )
        {
          return info;  
        }    
      }
    }
    return null;  
  }
  
  /**
   * restart stopped server or failover servers
   * @return server
   */
  private SaRMIServerInfo restartStopped() 
  {
    if( LOGGER.isDebugEnabled() )
    {
      LOGGER.debug( "restartStopped started" );
    }
    // This server is restarted first, then the failovers in list order; the first one that reaches
    // RUNNING is used.
    restart();
    if( state == ServerState.RUNNING )
    {
      return this;  
    }
    else
    {
      for ( SaRMIServerInfo info : failovers ) 
      {
    	if( LOGGER.isDebugEnabled() )
        {
          LOGGER.debug( "failovers restartStopped started" );
        }
        info.restart();
        if( info.getState() == ServerState.RUNNING )
        {
          return info;  
        }    
      }
    }
    return null;  
  }
  
  
  /**
   * get actual server from the server itself and the failover servers.
   * priority:
   * 1. running 
   * 2. overload
   * 3. stopped
   * 4. new
   * 
   * @return the server
   */
  public SaRMIServerInfo getActualServer() 
  {
    // Running servers win over overloaded ones; only if neither exists are stopped or new servers
    // restarted. If every restart fails, this server is returned even though it is not running.
    SaRMIServerInfo result = findServer( ServerState.RUNNING );
    if( null == result )
    {
      result = findServer( ServerState.OVERLOAD );    
      if( null == result )
      {
        result = restartStopped();    
        if( null == result )
        {
          result = this;  
        }
      }
    }
    return result;
  }

  /**
   * give back the failover servers
   * @return the failovers
   */
  public List<SaRMIServerInfo> getFailOvers() 
  {
    // The live list is returned, so changes by the caller affect this server.
    return failovers;
  }

  /**
   * give back the connector of this server
   * @return the connector
   */
  public SaRMISystemConnector getConnector() 
  {
    return sysConnector;
  }
  
  /**
   * get the event handler for foreign events from the server
   * @return the handler
   */
  public SaRMIConnectionEventHandler getEventHandler()
  {
    return eventHandler;
  }

  /**
   * read the state of the serves. This could take long, if host-address is wrong
   * 
   * @param threshold semaphore count below which the server counts as overloaded
   * @return last system info
   */
  public SaSystemInfo readSystemInfo( final int threshold ) 
  {
    try 
    {
      lastSystemInfo = sysConnector.getSaSystemCommand().getSystemInfo();
      // Fewer free semaphores than the threshold counts as overload, e.g. threshold 5 and a count
      // of 3.
      if( lastSystemInfo.getSemaphoreCount() < threshold )
      {
        LOGGER.info( "set server to overload: " + getName() + ", available semaphore count:" + lastSystemInfo.getSemaphoreCount() + ", threshold: " + threshold );
        setOverload(); 
      }
      else
      {
        setRunning();  
      }
    } 
    catch( Exception e ) 
    {
      setStopped();
    }
    return lastSystemInfo;
  }

  /**
   * current load of the server in percent
   * @return load percentage
   */
  public int getLoad() 
  {
    if( null == lastSystemInfo )
    {
      return 0;  
    }
    final int maxThreads = lastSystemInfo.getMaxThreads();
    final int semCount = lastSystemInfo.getSemaphoreCount();
    // Integer percentage of busy threads, truncated, e.g. 20 max threads and 5 free semaphores
    // give 75. Requires maxThreads greater than zero.
    return ((maxThreads - semCount) * PERCENTAGE) / maxThreads;
  }
  
  /* (non-Javadoc)
   * @see java.lang.Object#equals(java.lang.Object)
   */
  @Override
  public boolean equals(Object obj) 
  {
    if( obj instanceof SaRMIServerInfo )
    {
      final SaRMIServerInfo other = (SaRMIServerInfo) obj;
      // Name is compared case-sensitively here, unlike the failover duplicate check.
      return this.name.equals( other.getName() ) && this.port == other.getPort();  
    }
    return super.equals(obj);
  }

  /* (non-Javadoc)
   * @see java.lang.Object#hashCode()
   */
  @Override
  public int hashCode() 
  {
    // Uses the same fields as equals, name and port, so equal servers hash alike.
    return HASH * this.name.hashCode() + this.port;
  }
}
