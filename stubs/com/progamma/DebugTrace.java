// Stand-in for the com.progamma runtime, which no registry serves: the debug trace, one line a message.
package com.progamma;

import java.util.LinkedList;

public class DebugTrace
{
	public LinkedList<String> Lines= new LinkedList<String>();

	public void Add(String Message, int Code, int Level)
	{
		Lines.add(Message);
	}

	public void AddMsg(int Type, String Obj, int Code, String Proc, String Message)
	{
		Lines.add(Proc + ": " + Message);
	}

	public void AddParameter(String Obj, String Proc, String Name, String Value)
	{
		Lines.add(Name + "= " + Value);
	}
}
