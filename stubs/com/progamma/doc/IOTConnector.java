// Stand-in for the com.progamma runtime, which no registry serves: the metadata connector.
package com.progamma.doc;

public class IOTConnector
{
	public static void InitMetadata(Object mainfrm, DOMDObj MD)
	{
	}
}
