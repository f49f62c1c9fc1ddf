// Stand-in for the com.progamma runtime, which no registry serves: a database connection.
package com.progamma;

public class IDConnection
{
}
