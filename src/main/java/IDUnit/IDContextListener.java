/*
 * Creates the web entry point's shared connection pool and server session manager when the servlet
 * context starts, and sets the COM password. When the context is destroyed it stops them, so the
 * pool and manager exist only between these two events.
 */
package IDUnit;

import com.progamma.IDConnectionPool;
import com.progamma.is.ServerSessionManager;
import com.progamma.is.WebEntryPoint;

import jakarta.servlet.ServletContextEvent;
import jakarta.servlet.ServletContextListener;

public class IDContextListener implements ServletContextListener 
{
	public void contextInitialized (ServletContextEvent contextEvent)
	{
		WebEntryPoint.Pool = new IDConnectionPool();
     	WebEntryPoint.SSManager = new ServerSessionManager();
		WebEntryPoint.set_ComPassword("");
	}	

	public void contextDestroyed(ServletContextEvent contextEvent) 
	{
		// The session manager is terminated before the pool thread is stopped.
		WebEntryPoint.SSManager.Terminate();
		WebEntryPoint.Pool.StopThread();

	}

}
