// Stand-in for the com.progamma runtime, which no registry serves: the base of application objects.
package com.progamma.doc;

public class IDObject
{
	public void SetMainFrm(Object mainfrm, Object imdb)
	{
	}
}
