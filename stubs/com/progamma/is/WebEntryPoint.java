// Stand-in for the com.progamma runtime, which no registry serves: the web application's entry point.
package com.progamma.is;

import com.progamma.DebugTrace;
import com.progamma.ErrorHandler;
import com.progamma.IDConnectionPool;
import com.progamma.IWebEntryPoint;
import com.progamma.doc.IDDocHelper;
import com.progamma.doc.IDDocument;

import jakarta.servlet.http.HttpServletRequest;
import jakarta.servlet.http.HttpServletResponse;

import java.io.IOException;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;

public class WebEntryPoint implements IWebEntryPoint
{
	public static IDConnectionPool Pool;
	public static ServerSessionManager SSManager;
	private static String ComPassword= null;

	public DebugTrace DTTObj= new DebugTrace();
	public ErrorHandler ErrObj= new ErrorHandler();
	public IDDocHelper DocHelper= new IDDocHelper();
	public LinkedList DOModifiedList= new LinkedList();
	public HashMap SchemaCache= new HashMap();
	public HashMap<String, WebEntryPoint> Components= new HashMap<String, WebEntryPoint>();

	public static void set_ComPassword(String Password)
	{
		ComPassword= Password;
	}

	// Answers a COM call: 200 and one line with the method and the parameters when the Password
	// parameter matches, else 403. The response is left uncommitted.
	public static void HandleComRequest(HttpServletRequest req, HttpServletResponse resp) throws IOException
	{
		String Password= req.getParameter("Password");
		if (Password == null || !Password.equals(ComPassword))
		{
			resp.setStatus(HttpServletResponse.SC_FORBIDDEN);
			return;
		}
		StringBuilder Line= new StringBuilder(req.getMethod());
		for (Map.Entry<String, String[]> p : req.getParameterMap().entrySet())
			Line.append(" ").append(p.getKey()).append("=").append(String.join(",", p.getValue()));
		resp.setContentType("text/plain");
		resp.getWriter().println(Line);
	}

	public void set_RefreshUI(boolean v)
	{
	}

	public IDDocument CreateDocument(String ClassName)
	{
		return null;
	}

	public IWebEntryPoint GetApplication()
	{
		return this;
	}

	public WebEntryPoint GetCompFromNameSpace(String NameSpace)
	{
		return Components.get(NameSpace);
	}

	public DebugTrace getDTTObj()
	{
		return DTTObj;
	}
}
