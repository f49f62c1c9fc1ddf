// Stand-in for the com.progamma runtime, which no registry serves: a collection of documents.
package com.progamma.doc;

public class IDCollection
{
	public void set_MainFrm(Object mainfrm)
	{
	}

	public void set_imdb(Object imdb)
	{
	}
}
