// Stand-in for the com.progamma runtime, which no registry serves: the runtime's document initialization.
package com.progamma.doc;

import com.progamma.IDVariant;

public class MDOInit
{
	public static void Init(IDDocument doc)
	{
	}

	public static void InternalValidate(IDDocument doc, int Reason, IDVariant bError)
	{
	}
}
