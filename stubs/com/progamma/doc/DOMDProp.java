// Stand-in for the com.progamma runtime, which no registry serves: a property's metadata.
package com.progamma.doc;

public class DOMDProp
{
	public String Concept;
}
