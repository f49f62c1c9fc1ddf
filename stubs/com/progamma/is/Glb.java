// Stand-in for the com.progamma runtime, which no registry serves: global helpers.
package com.progamma.is;

public class Glb
{
	public static boolean ClassWithPackage(Class c)
	{
		return c.getName().indexOf('.') >= 0;
	}
}
