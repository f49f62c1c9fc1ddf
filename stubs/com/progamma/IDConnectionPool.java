// Stand-in for the com.progamma runtime, which no registry serves: the connection pool.
package com.progamma;

public class IDConnectionPool
{
	public void StopThread()
	{
		System.out.println("IDConnectionPool: thread stopped");
	}
}
