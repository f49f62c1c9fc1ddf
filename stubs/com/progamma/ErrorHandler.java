// Stand-in for the com.progamma runtime, which no registry serves: the error handler, one line an error.
package com.progamma;

import java.util.LinkedList;

public class ErrorHandler
{
	public LinkedList<String> Lines= new LinkedList<String>();

	public void ProcError(String ClassName, String Method, Exception e)
	{
		Lines.add(ClassName + "." + Method + ": " + e);
	}
}
