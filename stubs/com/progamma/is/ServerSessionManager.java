// Stand-in for the com.progamma runtime, which no registry serves: the server's session manager.
package com.progamma.is;

public class ServerSessionManager
{
	public void Terminate()
	{
		System.out.println("ServerSessionManager: terminated");
	}
}
