/*
 * Servlet that passes every GET and POST to WebEntryPoint.HandleComRequest. After each request is
 * handled it invalidates the HTTP session, so no session state carries over from one COM call to
 * the next.
 */
package IDUnit;

import com.progamma.is.WebEntryPoint;

import jakarta.servlet.ServletException;
import jakarta.servlet.http.HttpServlet;
import jakarta.servlet.http.HttpServletRequest;
import jakarta.servlet.http.HttpServletResponse;

import java.io.IOException;

public final class IDServletCOM extends HttpServlet 
{

  public void doGet(HttpServletRequest req, HttpServletResponse resp) 
                 throws ServletException, IOException { 
    WebEntryPoint.HandleComRequest(req, resp);
    // getSession() creates a session if none exists, so this line always finds one to invalidate.
    req.getSession().invalidate();
  }
  
  public void doPost(HttpServletRequest req, HttpServletResponse resp) 
                  throws ServletException, IOException { 
	    WebEntryPoint.HandleComRequest(req, resp);
	    req.getSession().invalidate();
  }
  
}
